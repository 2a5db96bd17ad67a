package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

class ClockInout : ContractInfoModel() {

    /**
     * Setters are private, so only Gson's reflective field writes fill these.
     */
    @SerializedName("clock_in_record")
    var clockInRecord: ClockRecord? = null
        private set

    @SerializedName("clock_out_record")
    var clockOutRecord: ClockRecord? = null
        private set
}
