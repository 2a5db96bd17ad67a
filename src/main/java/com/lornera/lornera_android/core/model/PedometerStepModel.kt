/*
 * Gson-mapped daily step total for one walk date string, where daySum is mutable.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class PedometerStepModel(@SerializedName("walk_date") val walkDate: String, @SerializedName("day_sum") var daySum: Int)
