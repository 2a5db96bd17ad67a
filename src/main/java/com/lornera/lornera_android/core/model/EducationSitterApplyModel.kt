/*
 * Carries one education application row parsed by Gson, with ids and flags as Ints and dates and
 * address as strings.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * The meanings of the status and isPaidFee numbers are not defined by this type.
 */
data class EducationSitterApplyModel(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("apply_idx")
    val applyIdx: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("is_paid_fee")
    val isPaidFee: Int,
    @SerializedName("education_title")
    val educationTitle: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("address")
    val address: String,
)
