/*
 * Wraps the wage list response, keeping its items as untyped Gson-parsed values.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class WageInfoResponseModel(
    @SerializedName(value = "wage_list")
    val wageList : Array<Any>,
)
