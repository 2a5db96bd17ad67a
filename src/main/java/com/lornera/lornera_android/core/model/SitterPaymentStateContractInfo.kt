/*
 * Gson-mapped record of one contract in a sitter's payment state, holding dates, pay, working-time
 * figures, wage amounts, extra pays and product info. Computed properties turn these fields into
 * display values: a product type with fallbacks, a contract type code and schedule labels.
 * Recurring contracts are labeled by weekday from timetable, and short-term ones by their first
 * date plus a count of further dates. The type code depends on the mutable isEmergency, so
 * changing that flag changes what getType returns.
 */
package com.lornera.lornera_android.core.model

import com.lornera.lornera_android.utils.DateUtils
import com.google.gson.annotations.SerializedName

data class SitterPaymentStateContractInfo(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("type")
    val _type: Int,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("pay_per_hour")
    val payPerHour: Int,
    @SerializedName("pay_per_month")
    val payPerMonth: Int?,
    @SerializedName("product_type")
    val productType: Int?,
    @SerializedName("timetable")
    val timetable: Array<TimeTableModel>?,
    @SerializedName("short_time_table")
    val shortTimeTable: Array<ShortTimeTableResponseModel>?,
    @SerializedName("is_emergency")
    var isEmergency: Boolean?,
    @SerializedName("working_days")
    val workingDays: Int? = null,
    @SerializedName("diff_working_days")
    val diffWorkingDays: Int? = null,
    @SerializedName("working_time")
    val workingTime: Long? = null,
    @SerializedName("diff_working_time")
    val diffWorkingTime: Long? = null,
    @SerializedName("cancel_fee")
    val cancelFee: Long,
    @SerializedName("wage")
    val wage: Long,
    @SerializedName("unpaid_diff_wage")
    val unpaidDiffWage: Long,
    @SerializedName("paid_diff_wage")
    val paidDiffWage: Long,
    @SerializedName("extra_pay")
    val extraPays: Array<ContractExtraPayModel>? = null,
    @SerializedName("product_info")
    val productInfoModel: Array<ProductInfoModel>? = null,
) {
    /**
     * Never null: the first product_info entry's type wins, then product_type, then LORNERA as the
     * default.
     */
    val contractProductType: Int get() = productInfoModel?.firstOrNull()?.productType
        ?: productType
        ?: ProductInfoModel.ProductType.LORNERA.value

    /**
     * A contract counts as long-term exactly when pay_per_month is present, even when its value is
     * zero.
     */
    private val isLong: Boolean
        get() = payPerMonth != null

    // Contracts without a monthly pay are short-term: 4 if emergency, otherwise 0
    fun getType() = if (isLong) _type else if(isEmergency == true) 4 else 0

    /**
     * Builds the weekly label from timetable, keeping only the first entry for each dayOfWeek so
     * repeated slots on one day are named once; e.g. days 3, 1, 3, 0 give 1, 3, then 0.
     */
    val scheduleTitle: String
        get() {
            // A null or empty timetable returns the fallback label instead of "매주" followed by
            // nothing.
            if (timetable.isNullOrEmpty()) {
                return "시간표 정보 없음"
            }

            val uniqueList = HashSet<Int>()
            val filteredTimeTable = ArrayList<TimeTableModel>()

            for (item in timetable) {
                if (uniqueList.add(item.dayOfWeek)) {
                    filteredTimeTable.add(item)
                }
            }

            // Days with value 0 are listed after the sorted remaining days
            val sortedListConditional = filteredTimeTable.filter { it.dayOfWeek != 0 }
            val sortedListNotConditional = filteredTimeTable.filter { it.dayOfWeek == 0 }
            val scheduleStr =
                sortedListConditional.sortedBy { it.dayOfWeek }.toMutableList().apply {
                    addAll(sortedListNotConditional)
                }.joinToString(", ") { DateUtils.getDayOfWeekFromTimeTable(it.dayOfWeek) }

            return "매주 $scheduleStr"
        }

    /**
     * Label for short-term contracts: the earliest start date as month and day, plus a count of
     * the other distinct dates.
     */
    val shortContractTitle: String
        get() {
            if (shortTimeTable.isNullOrEmpty()) {
                return "시간표 정보 없음"
            }

            val uniqueList = HashSet<Any?>()
            val filteredTimeTable = ArrayList<ShortTimeTableResponseModel>()

            for (item in shortTimeTable) {
                // Entries are deduplicated by the key DateUtils.getDate returns for startDate, and
                // the first entry seen for each key is kept, before sorting.
                if (uniqueList.add(DateUtils.getDate(item.startDate, "-"))) {
                    filteredTimeTable.add(item)
                }
            }

            // sortedBy compares the raw startDate strings, so the order is lexicographic.
            val sortedList = filteredTimeTable.sortedBy { it.startDate }

            // E.g. three distinct dates give the earliest date followed by " 외 2일", and a single
            // date gives the date alone.
            return if (sortedList.size == 1) {
                "${DateUtils.getDateWithFormat(sortedList.first().startDate, "M월 d일")}"
            } else {
                "${DateUtils.getDateWithFormat(sortedList.first().startDate, "M월 d일")}"
                    .plus(" 외 ${sortedList.size - 1}일")
            }


        }
}
