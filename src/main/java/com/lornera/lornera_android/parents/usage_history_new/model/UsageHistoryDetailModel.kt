/*
 * Holds one usage record's detail as Gson reads it from JSON by the serialized names, adding
 * payment, card, coupon, refund, allowance and working-difference data to the inherited contract
 * info. Most fields have private setters, so code outside the class can only read them. getType
 * reworks the parent's type for contracts whose isContractLong is 0. groupedExtraAllowances builds
 * a fresh per-rate summary of the extra allowances on every read.
 */
package com.lornera.lornera_android.parents.usage_history_new.model

import com.lornera.lornera_android.core.model.CashReceiptsInfo
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ExtraAllowance
import com.lornera.lornera_android.core.model.KBRefundInfo
import com.lornera.lornera_android.core.model.SeoulChildCareTicketUsingDetailInfo
import com.lornera.lornera_android.parents.coupon_box.model.CouponModel
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.utils.DateUtils
import com.google.gson.annotations.SerializedName

class UsageHistoryDetailModel : ContractInfoModel() {
    @SerializedName("card_info")
    var cardInfo: PaymentCardModel? = null
        private set

    @SerializedName("coupon_info")
    var couponInfo: CouponModel? = null
        private set

    @SerializedName("review_idx")
    var reviewIdx: Int? = null
        private set

    @SerializedName("receipt_url")
    var receiptUrl: String? = null
        private set

    @SerializedName("cash_amount")
    var cashAmount: CashAmountInfo? = null
        private set

    @SerializedName("cash_receipt")
    val cashReceiptInfo: CashReceiptsInfo? = null

    @SerializedName("paid_date")
    val paidDate = "0000-00-00 00:00:00"

    @SerializedName("credit_info")
    var creditInfo: CreditInfoModel? = null
        private set

    @SerializedName("kb_small_business_refunds")
    var refunds: Array<KBRefundInfo>? = null
        private set

    @SerializedName("kb_small_business_expected_refund_amount")
    var kbSmallBusinessExpectedRefundAmount: Int? = null
        private set

    @SerializedName("paid_amount")
    var paidAmount: Int = 0
        private set

    @SerializedName("extra_allowances")
    var extraAllowances: Array<ExtraAllowance>? = null
        private set

    @SerializedName("diff_working_info")
    val diffWorkingInfo: DiffWorkingInfo? = null

    @SerializedName("additional_paid_info")
    var additionalPaidInfo: Array<AdditionalPaidInfo>? = null
        private set
    @SerializedName("seoul_childcare_using_detail")
    var ticket: SeoulChildCareTicketUsingDetailInfo? = null
        private set
    /**
     * When isContractLong is 0 the result is 4 if isEmergency is true and 0 if it is false or
     * null; any other isContractLong returns the parent's _type unchanged, e.g. isContractLong 0
     * with isEmergency null gives 0.
     */
    override fun getType(): Int {
        return if(isContractLong == 0) {
            if (isEmergency == true) 4
            else 0
        } else _type
    }

    // Merges allowances sharing the same rate, summing their time and pay amount
    val groupedExtraAllowances: Array<ExtraAllowance>? get() {
        // A null list and an empty list both give null, so callers handle a single no-data case.
        extraAllowances?.let { allowances ->
            if(allowances.isEmpty()) return null

            val groupedExtras = mutableMapOf<Float, ExtraAllowance>()

            // Sorting by rate before filling the insertion-ordered map returns the groups in
            // ascending rate, e.g. rates 2.0, 1.5, 2.0 give a 1.5 group then a 2.0 group.
            val sortedAllowances = allowances.sortedBy { it.rate }
            for(extra in sortedAllowances) {
                // Each allowance's time comes from its startAt and endAt, not from its stored
                // totalTime.
                val totalTime = DateUtils.getHowManyTimeForLorneraTimes(extra.startAt, extra.endAt)

                // A copy of the first allowance seen for each rate becomes that group's entry, so
                // the allowances themselves stay unchanged. For example, two 1.5 entries with
                // times 2 and 3 leave one 1.5 entry with totalTime 5 and their pay amounts summed.
                if(groupedExtras[extra.rate] == null) {
                    groupedExtras[extra.rate] = extra.copy().apply { this.totalTime = totalTime }
                } else {
                    groupedExtras[extra.rate]!!.totalTime += totalTime
                    groupedExtras[extra.rate]!!.totalPayAmount += extra.totalPayAmount
                }
            }

            // Only the copies are summed, so reading this property again starts over and does not
            // add to earlier totals.
            return groupedExtras.values.toTypedArray()
        }

        return null
    }

    data class CashAmountInfo (
        @SerializedName("amount")
        val amount: Long
    )

    data class DiffWorkingInfo(
        @SerializedName("diff_working_time")
        val diffWorkingTime: Int?,

        @SerializedName("total_paid_added_time")
        val totalPaidAddedTime: Int?,

        @SerializedName("total_paid_deducted_time")
        val totalPaidDeductedTime: Int?,

        @SerializedName("diff_working_days")
        val diffWorkingDays: Int?,

        @SerializedName("total_paid_added_days")
        val totalPaidAddedDays: Int?,

        @SerializedName("total_paid_deducted_days")
        val totalPaidDeductedDays: Int?,

        @SerializedName("total_paid_added_wage")
        val totalPaidAddedWage: Float?,

        @SerializedName("total_paid_deducted_wage")
        val totalPaidDeductedWage: Float?,
    ) {
        /**
         * True when any added or deducted time or day total is above zero, with null counted as 0;
         * diffWorkingTime, diffWorkingDays and both wage totals are not checked, so e.g. only
         * totalPaidDeductedDays = 1 still gives true.
         */
        fun existsDiffTime() : Boolean {
            return ((totalPaidAddedTime ?: 0) > 0) || ((totalPaidDeductedTime ?: 0) > 0) ||
                    ((totalPaidAddedDays ?: 0) > 0) || ((totalPaidDeductedDays ?: 0) > 0)
        }
    }
}
