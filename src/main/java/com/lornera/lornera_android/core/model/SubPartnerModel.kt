/*
 * Wraps a single partner category name decoded by Gson from JSON.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SubPartnerModel(
    @SerializedName("partner_category_name") val partnerCategory: String
)
