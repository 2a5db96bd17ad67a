/*
 * Gson-mapped single total credit value read from the total_credit key.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class PedometerTotalCreditModel(@SerializedName("total_credit") val totalCredit: Int)
