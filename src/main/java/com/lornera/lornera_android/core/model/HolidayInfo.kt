/*
 * Holds one calendar day's holiday data read from JSON.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other keys, dateName is camelCase, and isHoliday is an Int, not a Boolean.
 */
data class HolidayInfo(
    @SerializedName("is_holiday")
    val isHoliday : Int, // 1이면 홀리데이
    @SerializedName("date")
    val date : String, // 날짜
    @SerializedName("dateName")
    val dateName : String, // 공휴일이름
)
