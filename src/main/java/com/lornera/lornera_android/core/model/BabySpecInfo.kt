/*
 * Gson model of one measurement of weight, height and head size taken on specDate. Its helpers
 * report how far specDate lies from another date, counted in whole months or in days. Both parse
 * their dates with Joda LocalDate.
 */
package com.lornera.lornera_android.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.Months

@Keep
data class BabySpecInfo(
    @SerializedName("weight")
    val weight: Float,

    @SerializedName("height")
    val height: Float,

    @SerializedName("head_size", alternate = ["head"])
    val headSize: Float,

    @SerializedName("spec_date")
    val specDate: String
) {
    /**
     * The count is measured from the argument to specDate, so it is negative when specDate comes
     * earlier. A malformed date on either side returns 0, the same as a same-month result.
     */
    fun getMonthFromDate(month: String): Int {
        return try {
            val baseJodaTime = LocalDate(month)
            val targetJodaTime = LocalDate(specDate)
            Months.monthsBetween(baseJodaTime, targetJodaTime).months
        } catch (ex: IllegalArgumentException) {
            0
        }
    }

    /**
     * Same direction and failure rule as getMonthFromDate, but counted in days: a specDate ten
     * days after the argument gives 10.
     */
    fun getDayFromDate(date: String): Int {
        return try {
            val baseJodaTime = LocalDate(date)
            val targetJodaTime = LocalDate(specDate)
            Days.daysBetween(baseJodaTime, targetJodaTime).days
        } catch (ex: IllegalArgumentException) {
            0
        }
    }
}
