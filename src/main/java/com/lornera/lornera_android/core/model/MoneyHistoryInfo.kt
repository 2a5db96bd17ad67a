/*
 * Describes one entry of a cash history as Gson reads it from JSON, with each property bound to
 * the key named in its @SerializedName. An entry can also carry a refund record, a cash-receipt
 * record and a list of extra charges, and each of these is null when absent. childList can hold
 * further entries beneath this one.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class MoneyHistoryInfo(
        @SerializedName("idx")
        val idx: Int,
        @SerializedName("status") val status: Int,
        @SerializedName("cash_type") val cashType: Int,
        @SerializedName("cash_amount") val cashAmount: Long,
        @SerializedName("cash_saving_detail") val cashSavingDetail: String,
        @SerializedName("saving_ts") val savingDate: String,
        @SerializedName("merchant_uid") val merchantUid: String,
        @SerializedName("refund_info") val refundInfo: RefundInfo?,
        @SerializedName("cash_receipt_info") val cashReceiptInfo: CashReceiptInfo?,
        @SerializedName("addtional_charge_list")
        val additionalChargeList: Array<AdditionalChargeInfo>?,
) {
    /**
     * Declared in the body rather than the constructor, so the generated equals, hashCode,
     * toString and copy ignore it, and it stays null until code assigns it.
     */
    var childList: Array<MoneyHistoryInfo>? = null

    data class CashReceiptInfo(
        @SerializedName("idx") val idx: Int,
        @SerializedName("amount") val amount: Long,
        @SerializedName("status") val status: Int,
        @SerializedName("contract_type") val contractType: Int,
        @SerializedName("cidx") val cidx: Int,
        @SerializedName("publish_date") val publishDate: String?,
    )

    /**
     * Dates are kept as the strings received; refundCompleteDate may be null while requestDate may
     * not.
     */
    data class RefundInfo(
        @SerializedName("idx") val idx: Int,
        @SerializedName("uidx") val uidx: Int,
        @SerializedName("status") val status: Int,
        @SerializedName("imp_uid") val impUid: String,
        @SerializedName("merchant_uid") val merchantUid: String,
        @SerializedName("refund_amount") val refundAmount: Long,
        @SerializedName("request_refund_amount") val requestRefundAmount: Long,
        @SerializedName("refund_bank_account") val refundBankAccount: String,
        @SerializedName("refund_bank_code") val refundBankCode: String,
        @SerializedName("refund_account_owner") val refundAccountOwner: String,
        @SerializedName("refund_complete_date") val refundCompleteDate: String?,
        @SerializedName("request_date") val requestDate: String
    )

    data class AdditionalChargeInfo(
        @SerializedName("idx") val idx: Int,
        @SerializedName("cash_amount") val cashAmount: Long,
        @SerializedName("cash_saving_detail") val cashSavingDetail: String?,
        @SerializedName("saving_ts") val savingDate: String
    )
}
