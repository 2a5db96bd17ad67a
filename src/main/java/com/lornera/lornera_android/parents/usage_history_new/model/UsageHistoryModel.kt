/*
 * Holds one usage history entry as Gson reads it: the inherited contract info plus review_idx,
 * with the same getType rule as the detail model, mapping contracts whose isContractLong is 0 to 4
 * or 0.
 */
package com.lornera.lornera_android.parents.usage_history_new.model

import com.lornera.lornera_android.core.model.ContractInfoModel
import com.google.gson.annotations.SerializedName

class UsageHistoryModel : ContractInfoModel() {
    @SerializedName("review_idx")
    var reviewIdx: Int? = null
        private set

    override fun getType(): Int {
        return if(isContractLong == 0) {
            if (isEmergency == true) 4
            else 0
        } else _type
    }
}
