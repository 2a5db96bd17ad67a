/*
 * Gson maps a refund check response: top-level amounts plus an optional array of detail entries,
 * each of which may carry its own array of usage entries. JSON keys come only from
 * @SerializedName, so a property keeps its key even when its Kotlin name differs;
 * subractCashAmount, for example, reads "subtract_cash_amount".
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * The generated equals and hashCode compare detailList by array reference, not by content.
 * detailList may be null, so readers must handle a response without details.
 */
data class CheckRefundMoneyInfo(
    @SerializedName("real_refund_amount")
    val realRefundAmount: Long,
    @SerializedName("subtract_cash_amount")
    val subractCashAmount: Long,


    @SerializedName("detail_list")
    var detailList: Array<CheckRefundMoneyDetailInfo>? = null,
){


    /**
     * One detail entry; childUsingDetails may be null, like the outer list.
     */
    data class CheckRefundMoneyDetailInfo(
        @SerializedName("idx")
        val idx: Int,
        @SerializedName("saving_date")
        val savingDate: String,
        @SerializedName("original_amount")
        val originalAmount: Long,
        @SerializedName("additional_charge_amount")
        val additionalChargeAmount: Long,
        @SerializedName("subtract_additional_charge_amount")
        val subtractAdditionalChargeAmount: Long,
        @SerializedName("real_refund_amount")
        val realRefundAmount: Long,

        @SerializedName("child_using_details")
        var childUsingDetails:  Array<CheckRefundUsingInfo>? = null,
    )

    /**
     * savingDate is read from "saving_ts", and additionalCashAmount is the only nullable amount
     * here.
     */
    data class CheckRefundUsingInfo(
        @SerializedName("idx")
        val idx: Int,
        @SerializedName("status")
        val status: Int,
        @SerializedName("cash_type")
        val cashType: Int,
        @SerializedName("saving_ts")
        val savingDate: String,
        @SerializedName("cash_amount")
        val cashAmount: Long,
        @SerializedName("additional_cash_amount")
        val additionalCashAmount: Long?,
    )
}
