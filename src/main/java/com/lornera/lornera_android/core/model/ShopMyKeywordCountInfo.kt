/*
 * Gson response carrying how many keywords the user has registered.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ShopMyKeywordCountInfo(
    @SerializedName("regist_count") val registCount: Int,
)
