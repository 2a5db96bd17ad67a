/*
 * Profile of a selected sitter mapped by Gson, with contact details, reviews, profile image and
 * favorite flag.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * The sidx property is filled from JSON key sidx or idx; Gson sets fields without the Kotlin
 * constructor, so nationality's default of 1 holds only for direct construction.
 */
data class SelectedSitterInfoModel(
    @SerializedName("cscidx") val cscidx: Int,
    @SerializedName(value = "sidx", alternate = ["idx"]) val sidx: Int,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("birthdate") val birthDate: String,
    @SerializedName("sex") val sex: Int,
    @SerializedName("profile_image") val profileImage: FileResponseModel?,
    @SerializedName("review") val review: Array<ReviewModel>,
    @SerializedName("sitter_email") val sitterEmail: String,
    @SerializedName("is_favorite") val isFavorite: Boolean,
    @SerializedName("nationality") val nationality: Int? = 1
)
