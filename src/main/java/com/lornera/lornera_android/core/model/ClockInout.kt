/*
 * Adds two nullable clock records, filled by Gson, to the fields inherited from ContractInfoModel.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

class ClockInout : ContractInfoModel() {

    @SerializedName("clock_in_record")
    val clockInRecord: ClockRecord? = null

    @SerializedName("clock_out_record")
    val clockOutRecord: ClockRecord? = null
}
