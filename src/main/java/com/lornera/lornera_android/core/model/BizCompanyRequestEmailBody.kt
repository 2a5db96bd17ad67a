/*
 * Gson-serialized body pairing a business company idx with an email address.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class BizCompanyRequestEmailBody(
    @SerializedName("biz_company_idx") val bizCompanyIdx: Int,
    @SerializedName("email") val email: String
)
