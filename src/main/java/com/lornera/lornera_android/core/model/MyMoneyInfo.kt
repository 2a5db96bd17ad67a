/*
 * Carries the cash balance that Gson reads as a Long from my_cash.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class MyMoneyInfo(
    @SerializedName("my_cash")
    val myCash: Long
    )
