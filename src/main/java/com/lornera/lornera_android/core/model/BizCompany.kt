/*
 * Gson-mapped business company record; its logo_image field may be absent or null.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class BizCompany(
    @SerializedName("idx") val idx: Int,
    @SerializedName("company_name") val companyName: String,
    @SerializedName("logo_image") val logoImage: String?
)
