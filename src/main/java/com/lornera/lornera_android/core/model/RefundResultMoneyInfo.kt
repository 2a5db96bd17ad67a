/*
 * Holds one Gson-mapped settlement record whose optional detail entries each hold optional usage
 * entries. The computed total walks both levels and sums the additional-saving deductions of the
 * usages that have no positive cash amount.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

//정산내역 데이터 모델
data class RefundResultMoneyInfo(
    @SerializedName("refund_amount") val refundAmount : Long,
    @SerializedName("request_refund_amount") val requestRefundAmount : Long,
    @SerializedName("status") val status: Int,
    @SerializedName("request_date") val requestDate: String,
    @SerializedName("detail_list") var detailList : Array<RefundResultMoneyDetailInfo>? = null
    //정산 상세 데이터 리스트들
){
    //현금 금액이 없는 사용 내역들의 추가 적립 차감 금액 합계
    val totalAdditionalSavingSubtractAmount : Long
        get(){
            // A null detail list, like an empty one, totals 0.
            val detailInfoList = detailList ?: return 0L
            // Example: detail A has usages (cash 0, deduction 100) and (cash 500, deduction 30),
            // and detail B has a null usage list, so the total is 100 + 0 = 100.
            return detailInfoList.fold(0L){total,current ->
                val usingValue = current.childUsingDetails?.fold(0L){ usingTotal, usingCurrent ->
                    if(usingCurrent.cashAmount <= 0)
                        // Zero and negative cash amounts both count as cash-free.
                        usingTotal + usingCurrent.subtractAdditionalAmount
                    else
                        usingTotal
                } ?: 0L
                total + usingValue
            }
        }
    /**
     * The total reads only the nested usages, never this entry's own deduction fields.
     */
    data class RefundResultMoneyDetailInfo(
        @SerializedName("idx") val idx: Int,
        @SerializedName("record_date") val recordDate: String,
        @SerializedName("additional_saving_subtract_amount") val additionalSavingSubtractAmount : Long,
        @SerializedName("original_saving_subtract_amount") val originalSavingSubtractAmount : Long,
        //사용 내역 리스트
        @SerializedName("child_list") var childUsingDetails: Array<MoneyRefundResultUsingInfo>? = null
    )

    data class MoneyRefundResultUsingInfo(
        @SerializedName("idx") val idx: Int,
        @SerializedName("cash_amount") val cashAmount: Long,
        @SerializedName("subtract_additional_amount") val subtractAdditionalAmount : Long,
        @SerializedName("subtract_original_amount") val subtractOriginalAmount : Long,
        @SerializedName("additional_charge_amount") val additionalChargeAmount : Long,
        @SerializedName("saving_ts") val savingDate: String,
    )
}
