/*
 * Gson response flag telling whether a keyword is registered, as Int.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ShopMyKeywordIsRegistInfo(
    @SerializedName("is_regist") val isRegist: Int,
)
