/*
 * Holds one contract parsed by Gson from server JSON, with alternate keys letting several response
 * shapes fill the same field, and derives display text, calendar days, working-time totals and
 * schedules from it. getType is the hub: it picks the contract kind from whether payPerMonth is
 * present and from isEmergency, and most derived methods branch on that kind. One-day kinds read
 * startDate and endDate, weekly kinds expand the date range day by day against the timetable and
 * workingExceptDayList, and short kinds group shortTimeTable entries by date. Schedules from
 * getSchedules can then be overlaid with approved time changes in getSchedulesWithDiffList, which
 * ORs bit flags into ScheduleInfo.scheduleType.
 */
package com.lornera.lornera_android.core.model

import com.lornera.lornera_android.core.ui.calendar.model.CalendarModel
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.GsonUtils
import com.google.gson.annotations.SerializedName
import kotlin.math.abs
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * Open so that subclasses can override getType and getScheduleTitle, the two open methods; every
 * kind-dependent branch below goes through getType, so an override changes all of them together.
 */
open class ContractInfoModel {

    /**
     * A var, unlike most fields, so callers can reassign it after parsing. Gson fills it from
     * whichever of the three keys is present.
     */
    @SerializedName(value = "idx", alternate = ["contract_idx", "cidx"])
    var idx: Int = 0
    /**
     * Raw contract kind from the server. It is only exposed through getType when isLong is true;
     * for other contracts getType replaces it with 4 or 0.
     */
    @SerializedName(value = "type", alternate = ["contract_type"])
    val _type: Int = 0

    @SerializedName("status", alternate = ["contract_status"])
    val status: Int = 0

    @SerializedName("pidx")
    val pidx: Int = 0

    /**
     * isLong below does not read this field; it is derived from payPerMonth instead.
     */
    @SerializedName("is_long", alternate = [])
    val isContractLong: Int = 0

    /**
     * Null and empty arrays are treated alike by both baby-text methods, which return the same
     * placeholder text for either.
     */
    @SerializedName(value = "babies", alternate = ["baby_list"])
    val babies: Array<BabyInfoModel>? = null

    /**
     * Weekly entries keyed by dayOfWeek. Several entries may share a day, and each becomes its own
     * time pair on that day through getSortedTimeTable and the schedule builders.
     */
    @SerializedName("timetable")
    val timetable: Array<TimeTableModel>? = null

    /**
     * Read by isExistTodayWork and getNearlyWorkInWorkList, which only count entries with status
     * 0. sortAllWorkTable reorders this array in place.
     */
    @SerializedName("working_days")
    val workingDaysList: Array<WorkingDaysModel>? = null

    /**
     * Dates checked by isExcludeDate and the schedule builders. An except date removes the whole
     * day, whatever its time pairs.
     */
    @SerializedName("working_except_days")
    val workingExceptDayList: Array<WorkingExceptDayModel>? = null

    /**
     * Each entry is one time span; entries on the same calendar date are grouped into one day by
     * getWorkingDaysForShort and getShortSchedules.
     */
    @SerializedName(value = "short_time_table", alternate = ["short_time_time_table", "working_date"])
    val shortTimeTable: Array<ShortTimeTableResponseModel>? = null

    @SerializedName("duration_info")
    val durationInfo: ContractDurationInfo? = null

    @SerializedName("product_info")
    val productInfoModel: Array<ProductInfoModel>? = null

    @SerializedName("product_type")
    val productType: Int? = null

    @SerializedName("working_boundary_info")
    val workingBoundaryInfo: Array<WorkingBoundaryCategoryModel>? = null

    @SerializedName("pay_per_hour")
    val payPerHour: Int = 0

    /**
     * Its presence alone makes isLong true, and that switches getType from the 0/4 fallback to
     * _type.
     */
    @SerializedName("pay_per_month")
    val payPerMonth: Int? = null

    @SerializedName("sitter_pay_per_hour")
    val sitterPayPerHour: Int = 0

    @SerializedName("invoice_tax")
    val invoiceTax: Double? = null

    @SerializedName("sitter_will_get_paid")
    val sitterWillGetPaid: Double? = null

    @SerializedName("sitter_will_get_paid_without_tax")
    val sitterWillGetPaidWithoutTax: Double? = null

    @SerializedName("sitter_will_get_paid_include_tax")
    val sitterWillGetPaidIncludeTax: Double? = null

    @SerializedName("sitter_will_get_paid_include_tax_with_cancel_fee")
    val sitterWillGetPaidIncludeTaxWithCancel: Double? = null

    @SerializedName("sitter_will_get_paid_include_diff_working")
    val sitterWillGetPaidIncludeDiffWorking: Double? = null

    @SerializedName("foreign_sitter_will_get_paid")
    val foreignSitterWillGetPaid: Double? = null

    @SerializedName("sitter_will_get_paid_date")
    val sitterWillGetPaidDate: String? = null

    @SerializedName("cancel_fee_info")
    val cancelFeeInfo: CancelFeeInfo? = null

    @SerializedName(value = "extra_pay_info", alternate = ["extra_pay"])
    val extraPayInfo: Array<ContractExtraPayModel>? = null

    @SerializedName(value = "extra_cleaning_services", alternate = ["extra_services"])
    val extraCleaningServices: Array<ExtraCleaningServiceInfo>? = null

    @SerializedName("cleaning_service_option")
    val cleaningServiceOption: ContractCleaningServiceOption? = null

    @SerializedName("is_new_seoul_cleaning")
    val isNewSeoulCleaning: Int? = null

    @SerializedName("is_seoul_cleaning")
    val isOriginalSeoulCleaning: Int? = null

    @SerializedName("total_cost")
    val totalCost: Int = 0

    @SerializedName("expected_pay")
    val expectedPay: Long = 0

    @SerializedName("expected_pay_for_foreign_sitter")
    val expectedPayForForeignSitter: Long = 0

    @SerializedName("is_sitter_already_join")
    val isAlreadyJoin: Boolean = false
    @SerializedName("is_selected_sitter_foreigner")
    val isSelectedSitterForeigner: Boolean = false

    @SerializedName("contract_possible_change_time_type")
    val contractPossibleChangeTimeType: Int? = null

    @SerializedName("available_seoul_childcare_ticket")
    val availableSeoulChildCareTicket: SeoulChildCareTicketInfo? = null

    @SerializedName("seoul_childcare_applicant_info")
    val seoulChildcareApplicantInfo: SeoulChildCareApplicantInfo? = null

    @SerializedName("selected_sitter_info")
    @JvmField
    var selectedSitterInfo: SelectedSitterInfoModel? = null

    @SerializedName("related_contract_sitter_info")
    @JvmField
    var relatedContractSitterInfo: SelectedSitterInfoModel? = null

    @SerializedName("parents_name")
    val parentsName: String? = null

    @SerializedName("parents_phone")
    val parentsPhone: String? = null

    /**
     * Typed Any because the server may send a Boolean here instead of an object; getParentsEmail
     * turns either shape into a plain String or null.
     */
    @SerializedName("parents_email")
    @JvmField
    var parentsEmail: Any? = null

    @SerializedName("total_lornera_time")
    val totalLorneraTime: Double = 0.0

    @SerializedName("working_diff_time")
    val workingDiffTime: Double? = null

    @SerializedName("working_diff_time_pay")
    val workingDiffTimePay: Double? = null

    /**
     * No SerializedName, so Gson matches the field name itself. It is passed to DateUtils when
     * totalling working time outside daycare hours.
     */
    var holidays: Array<HolidayInfo>? = null

    @SerializedName("is_cctv_installed")
    val isCCCTVinstalled: Int = 0

    @SerializedName("kb_small_business_ticket")
    val kbSmallBusinessTicket: KBTicketInfo? = null

    /**
     * Same model nested one level, so every derived method here also works on the accompanying
     * contract.
     */
    @SerializedName("accompanying_contract")
    val accompanyingContractInfo: ContractInfoModel? = null

    @SerializedName("accompanying_contract_status")
    val accompanyingContractStatus: Int? = null

    @SerializedName("is_seoul_childcare")
    val isSeoulContract: Int? = null

    @SerializedName("is_pet_inhouse")
    val isPetInHouse: Int = 0
    /**
     * Only consulted by getType when the contract is not long; a null value counts as false there.
     */
    @SerializedName("is_emergency")
    var isEmergency: Boolean? = null

    @SerializedName("is_inhouse_provide_meal")
    val isInhouseProvieMeal: Int? = null
    @SerializedName("inhouse_provide_sleep_room")
    val inhouseProvieSleepRoomText: String? = null

    @SerializedName("recording_day_idx")
    val recordingDayIdx: Int? = null

    @SerializedName("recording_day_status")
    val recordingDayStatus: String? = null

    @SerializedName("recording_days")
    val recordingDays: Array<RecordingDay>? = null

    @SerializedName("emergency_status")
    val emergencyStatus: Int? = null

    @SerializedName("sub_partner")
    val subPartnerList: Array<SubPartnerModel>? = null

    var isManagerRecommend: Boolean = false

    var expandedAccompanyingContract: Boolean = false

    // 결제 카드
    @SerializedName("payment_card")
    val paymentCard: PaymentCardModel? = null

    // 할인 내역
    @SerializedName("sales_info")
    val salesInfo: ContractSalesInfo? = null

    /**
     * The all-zero default stands when the key is absent. One-day kinds take both the date and the
     * time slot from this value, while weekly kinds use only its date as the first day of the
     * range.
     */
    @SerializedName("start_date")
    val startDate: String = "0000-00-00 00:00:00"

    /**
     * For one-day kinds only the time part of this value is used; the date of the slot always
     * comes from startDate.
     */
    @SerializedName("end_date")
    val endDate: String = "0000-00-00 00:00:00"

    @SerializedName("address")
    val address: String = ""

    @SerializedName("address_eng")
    val addressEng: String = ""

    @SerializedName("location_address")
    val locationAddress: String = ""

    @SerializedName("detail_address")
    val detailAddress: String = ""

    @SerializedName("address_depth_1")
    val addressDepth1: String = ""

    @SerializedName("address_depth_2")
    val addressDepth2: String = ""

    @SerializedName("address_depth_3")
    val addressDepth3: String = ""

    @SerializedName("latitude")
    val latitude: String = "0.0"

    @SerializedName("longitude")
    val longitude: String = "0.0"

    /**
     * -1 marks a missing key, since 0 may be a real status.
     */
    @SerializedName("apply_status")
    val applyStatus: Int = -1

    @SerializedName("description")
    val description: String = ""

    @SerializedName("register_date")
    val registerDate: String = "0000-00-00 00:00:00"

    /**
     * Nullable with a default of false, because an explicit JSON null would still overwrite it;
     * getJsonStringForChatCard turns null back into false.
     */
    @SerializedName("is_re_paid_contract", alternate = ["is_repaid_contract"])
    val isRePaidContract: Boolean? = false

    @SerializedName("will_paid_date")
    val willPaidDate: String = "0000-00-00 00:00:00"

    @SerializedName("is_billed")
    val isBilled: Int? = 0

    @SerializedName("is_commute_record_check_required")
    val isCommuteRecordCheckRequired: Boolean? = isRePaidContract

    @SerializedName("is_schedule_change_check_required")
    val isScheduleChangeCheckRequired: Boolean? = isCommuteRecordCheckRequired

    @SerializedName("applied_sitter_count")
    val appliedSitterCount: Int? = isBilled

    @SerializedName("unread_sitter_count")
    val unreadSitterCount: Int? = appliedSitterCount

    @SerializedName("is_working_today")
    val isWorkingToday: Boolean? = isScheduleChangeCheckRequired


    // 장기 계약이 아니면 긴급(4) 또는 하루(0) 계약
    open fun getType() : Int {
        // isLong is true only when payPerMonth is non-null. For example, with payPerMonth null and
        // isEmergency true this returns 4 even if _type is 2, so kinds 1, 2 and 3 only ever appear
        // for monthly-paid contracts.
        return if (isLong) {
            _type
        } else if (isEmergency == true) {
            4
        } else {
            0
        }
    }

    fun getParentsEmail(): String? {
        // A Boolean value yields null directly. Any other value is converted by GsonUtils into
        // ParentsEmailResponseModel, and its email is returned, or null when the conversion gives
        // null.
        return if (parentsEmail is Boolean) {
            null
        } else {
            val response =
                GsonUtils().getParsedData(this.parentsEmail, ParentsEmailResponseModel::class.java)
            response?.email
        }
    }


    /**
     * Lists at most two children inline. For each child, isPregnant 0 shows age and sex; any other
     * value shows expected-birth text in place of the age.
     */
    fun getBabyTextForList(): String {
        babies?.let {
            // The let handles the empty array and the elvis handles null, so both return the
            // placeholder before the !! below can run.
            if (it.isEmpty()) return "아이 정보 없음"
        } ?: return "아이 정보 없음"
        // With three or more children only the first two are shown, followed by a count of the
        // rest; for example, 4 children show two entries and the count 2.
        return if (babies!!.size >= 3) {
            babies!!.slice(0..1).joinToString(", ") { baby ->
                if (baby.isPregnant == 0) {
                    "${baby.name}˙${baby.getAgeText()} ${baby.getSexText()}"
                } else {
                    "${baby.name}˙출산 예정 ${baby.getSexText()}"
                }
            } + " 외 ${babies?.let { it.size - 2 }}명"
        } else {
            // With one or two children all of them are joined with commas and no count is
            // appended.
            babies!!.joinToString(", ") { baby ->
                if (baby.isPregnant == 0) {
                    "${baby.name}˙${baby.getAgeText()} ${baby.getSexText()}"
                } else {
                    "${baby.name}˙출산 예정 ${baby.getSexText()}"
                }
            }!!
        }
    }

    /**
     * Same per-child choice as getBabyTextForList, but every child is listed, one per line, with
     * slash-separated parts.
     */
    fun getBabyTextForDetailOfContract(): String {
        babies?.let {
            if (it.isEmpty()) return "아이 정보 없음"
        } ?: return "아이 정보 없음"
        return babies!!.joinToString("\n") { baby ->
            if (baby.isPregnant == 0) {
                "${baby.name} / ${baby.getAgeText()} / ${baby.getSexText()}"
            } else {
                "${baby.name} / 출산 예정 / ${baby.getSexText()}"
            }
        }!!
    }

    /**
     * Builds a weekly title from the distinct weekdays in the timetable, each turned into text by
     * DateUtils and joined with the given separator.
     */
    open fun getScheduleTitle(separator: String = ", "): String {
        timetable?.let {
            if (it.isEmpty()) return "시간표 정보 없음"
        } ?: return "시간표 정보 없음"

        // distinctBy keeps the first entry for each dayOfWeek, so several time slots on one day
        // give that day only once in the title.
        val distinctList = timetable!!.distinctBy { it.dayOfWeek }
        val distinctTimeTable = distinctList
            .filter { it.dayOfWeek != 0 }
            .sortedBy { it.dayOfWeek }
            .toMutableList()
        // Day value 0 is moved after all other days, which are sorted ascending; for example, days
        // 0, 3, 1 and 3 come out as 1, 3, 0.
        distinctTimeTable.addAll(distinctList.filter { it.dayOfWeek == 0 })

        val dayOfWeek = distinctTimeTable.joinToString(separator) {
            DateUtils.getDayOfWeekFromTimeTable(it.dayOfWeek)
        }

        return "매주 ${dayOfWeek}"
    }

    /**
     * Titles a short contract by its earliest working date and the number of further distinct
     * dates.
     */
    fun getShortContractTitle(): String {
        shortTimeTable?.let {
            if (it.isEmpty()) return "시간표 정보 없음"
        } ?: return "시간표 정보 없음"

        // Duplicates are removed by calendar date, then entries are sorted by the raw startDate
        // string, which orders correctly while the strings keep the fixed-width form of the
        // default value.
        val sortedList = shortTimeTable!!.distinctBy { DateUtils.getDate(it.startDate, "-") }.sortedBy { it.startDate }
        // One distinct date gives just that date; three entries spread over two dates give the
        // first date plus a count of 1.
        return if (sortedList.size == 1) DateUtils.getDateWithFormat(sortedList.first().startDate, "M월 d일") else "${DateUtils.getDateWithFormat(sortedList.first().startDate, "M월 d일")} 외 ${sortedList.size - 1}일"
    }

    /**
     * Derived from payPerMonth rather than from isContractLong; getType, getJsonStringForChatCard
     * and getContractTableType all depend on it.
     */
    val isLong: Boolean
        get() {
            return payPerMonth != null
        }

    /**
     * Returns one CalendarModel per working date, or null when the data the chosen builder needs
     * is missing.
     */
    fun getWorkingListWithTimeTable() : List<CalendarModel>? {
        // Kinds 0 and 4 use the single start/end slot, 1 and 2 expand the weekly timetable, and 3
        // or any other value falls to the short-table builder.
        val workingDaysList = when (getType()) {
            0, 4 -> { getWorkingDaysForOneDay() }
            1, 2 -> { getWorkingDaysForPeriodicInHouseByTimeTable() }
            else -> { getWorkingDaysForShort() }
        }

        // Sorting happens here because the short builder keeps first-seen order and the weekly
        // builder emits days in range order.
        return workingDaysList?.sortedBy { it.getDate() }
    }

    /**
     * Walks every date from startDate to endDate and adds a day whenever its weekday has timetable
     * entries; returns null only when timetable is null.
     */
    private fun getWorkingDaysForPeriodicInHouseByTimeTable() : List<CalendarModel>? {
        if (timetable == null) return null
        val workingDaysList = arrayListOf<CalendarModel>()

        // Only the dates of startDate and endDate matter here; the weekly times come from the
        // timetable.
        val start = LocalDate(DateUtils.getTimeStampFromDate(startDate))
        val end = LocalDate(DateUtils.getTimeStampFromDate(endDate))

        // The loop below runs 0..daysCount inclusive, so a range from the 1st to the 7th gives
        // daysCount 6 and visits 7 dates; an end before the start gives a negative count and no
        // days at all.
        val daysCount: Int = Days.daysBetween(start, end).days
        val sortedTimetable: Map<Int, MutableList<TimePairModel>> = getSortedTimeTable()
        var workingDayDate: LocalDate

        for (i in 0..daysCount) {
            workingDayDate = start.plusDays(i)
            // Excluded dates are still added, but with the map values swapped (key 4 false, key 5
            // true) and no time pairs, so they appear on the calendar without working time.
            val isExcludeDate = isExcludeDate(workingDayDate)
            sortedTimetable.forEach {
                // getSortedTimeTable has one key per weekday, so at most one CalendarModel is
                // added for each date.
                if (DateUtils.convertJodaDayOfWeekToLorneraDayOfWeek(workingDayDate.dayOfWeek) == it.key) {
                    workingDaysList.add(
                        CalendarModel(
                            workingDayDate.year,
                            workingDayDate.monthOfYear,
                            workingDayDate.dayOfMonth,
                            5,
                            mutableMapOf(
                                4 to isExcludeDate.not(),
                                5 to isExcludeDate,
                            ),
                            "",
                            timeParis = arrayListOf<TimePairModel>().apply {
                                // Skipping the pairs on excluded days keeps them out of later
                                // sums, such as getTotalWorkingTimeExceptUsingDaycareCenter.
                                if (isExcludeDate.not()) {
                                    it.value.forEach {
                                        add(it)
                                    }
                                }
                            }
                        )
                    )
                }
            }
        }
        return workingDaysList
    }

    /**
     * Builds a single calendar day from startDate, with one time pair running from startDate's
     * time to endDate's time.
     */
    private fun getWorkingDaysForOneDay() : List<CalendarModel>? {
        return if (startDate != null && endDate != null) {
            // This local shadows the String field, which is why the two lines below use
            // this.startDate and this.endDate to reach the raw strings.
            val startDate = LocalDate(DateUtils.getTimeStampFromDate(startDate))
            val startTime = DateUtils.getDateWithFormat(this.startDate, "HH:mm:ss")
            val endTime = DateUtils.getDateWithFormat(this.endDate, "HH:mm:ss")

            listOf<CalendarModel>(
                CalendarModel(
                    startDate.year,
                    startDate.monthOfYear,
                    startDate.dayOfMonth,
                    5,
                    mutableMapOf(
                        4 to true
                    ),
                    "",
                    timeParis = mutableListOf<TimePairModel>(
                        TimePairModel(
                            startTime,
                            endTime,
                        )
                    ),
                )
            )
        } else null
    }

    /**
     * Groups shortTimeTable entries by calendar date, giving one CalendarModel per date that holds
     * all of that date's time pairs; returns null for a null or empty table.
     */
    private fun getWorkingDaysForShort() : List<CalendarModel>? {
        if (shortTimeTable.isNullOrEmpty()) return null
        val workingDaysList = arrayListOf<CalendarModel>()

        //날짜 추출
        val workingDate = linkedMapOf<String, MutableList<TimePairModel>>()
        shortTimeTable!!.forEach { shortTime ->
            val startDate = "${DateUtils.getDate(shortTime.startDate, "-")} 00:00:00"
            val startTime = DateUtils.getDateWithFormat(shortTime.startDate, "HH:mm:ss")
            val endTime = DateUtils.getDateWithFormat(shortTime.endDate, "HH:mm:ss")

            // linkedMapOf keeps dates in first-seen order. Two entries on one date, such as
            // 09:00-12:00 and 14:00-18:00, end up as two pairs under one key.
            if (workingDate[startDate] == null) {
                workingDate[startDate] = mutableListOf<TimePairModel>(
                    //date start and endtime
                    TimePairModel(
                        startTime,
                        endTime,
                    )
                )
            } else {
                workingDate[startDate]!!.add(
                    TimePairModel(
                        startTime,
                        endTime,
                    )
                )
            }
        }

        //추출된 날짜 계산
        workingDate.forEach {
            val startDate = LocalDate(DateUtils.getTimeStampFromDate(it.key))
            workingDaysList.add(
                CalendarModel(
                    startDate.year,
                    startDate.monthOfYear,
                    startDate.dayOfMonth,
                    5,
                    mutableMapOf(
                        4 to true
                    ),
                    "",
                    timeParis = it.value,
                )
            )
        }
        return workingDaysList
    }

    /**
     * Reports whether the contract has work on the device's current date, using a rule that
     * differs per kind.
     */
    fun isExistTodayWork() : Boolean {
        // Built with the same DateUtils.getDate call as the dates it is compared with, so plain
        // string equality is enough.
        val today = DateUtils.getDate(System.currentTimeMillis(), "-")
        return when (getType()) {
            1, 2 -> {
                var isExistTodayWork = false
                // Weekly kinds need a status-0 workingDaysList entry dated today.
                workingDaysList?.firstOrNull { DateUtils.getDate(it.startDate, "-") == today && it.status == 0 }?.let {
                    // The elvis sets the flag only when no except date matches today, so an except
                    // entry cancels a matching work day.
                    workingExceptDayList?.firstOrNull { today == DateUtils.getDate(it.exceptDate, "-") }?:run {
                        isExistTodayWork = true
                    }
                }
                isExistTodayWork
            }
            // Only the date of startDate counts; endDate is not checked, even if the slot runs
            // past midnight.
            4, 0 -> today == DateUtils.getDate(startDate, "-")
            3 -> {
                // Short kind counts only status-0 entries; a null or empty table gives false.
                shortTimeTable?.let {
                    if (it.isNotEmpty()) {
                        it.firstOrNull {
                            today == DateUtils.getDate(it.startDate, "-") && it.status == 0
                        } != null
                    } else {
                        false
                    }
                } ?: false
            }
            else -> false
        }
    }

    /**
     * Sorts both arrays in place by the raw startDate string. The getNearlyWork methods return the
     * first qualifying entry in array order, so calling this first makes that entry the earliest
     * one.
     */
    fun sortAllWorkTable() {
        workingDaysList?.let {
            if (it.isNotEmpty() && it.size > 1) {
                // Arrays are mutable even though the fields are vals, so this reordering is seen
                // by every later reader of the model.
                it.sortBy { it.startDate }
            }
        }

        shortTimeTable?.let {
            if (it.isNotEmpty() && it.size > 1) {
                it.sortBy { it.startDate }
            }
        }
    }

    /**
     * Returns the first entry in array order that starts now or later, has status 0 and is not on
     * an except date; returns null for a null or empty list.
     */
    fun getNearlyWorkInWorkList() : WorkingDaysModel? {
        return workingDaysList?.let {
            if (it.isNotEmpty()) {
                val now = System.currentTimeMillis()
                workingDaysList?.forEach {
                    // The except check uses the entry's date at midnight, so any exception on that
                    // calendar date skips the entry whatever its time.
                    if (DateUtils.getTimeStampFromDate(it.startDate) >= now && it.status == 0 && !isExcludeDate(workDate = LocalDate(DateUtils.getTimeStampFromDate(DateUtils.getMidNightDate(it.startDate))))) {
                        return it
                    }
                }

                //만약 해당하는 workingdays가 없다면 가장 마지막 날을 가져온다.
                it.lastOrNull()?.let { working ->
                    if (working.status == 0) {
                        // Fallback when nothing lies ahead: the last entry in array order, but
                        // only if its status is 0, so a finished contract whose last day was
                        // cancelled yields null.
                        working
                    } else null
                }
            } else null
        }
    }

    /**
     * Same search as getNearlyWorkInWorkList over shortTimeTable, except that except dates are not
     * checked here.
     */
    fun getNearlyWorkInShortList() : ShortTimeTableResponseModel? {
        return shortTimeTable?.let {
            if (it.isNotEmpty()) {
                val now = System.currentTimeMillis()

                it.forEach {
                    // Returns the first entry in array order, not the nearest by time, so the
                    // result depends on sortAllWorkTable having run.
                    if (DateUtils.getTimeStampFromDate(it.startDate) >= now && it.status == 0) {
                        return it
                    }
                }

                //만약 해당하는 workingdays가 없다면 가장 마지막 날을 가져온다.
                it.lastOrNull()?.let { working ->
                    if (working.status == 0) {
                        // Same fallback as the working-days search: the last entry only when its
                        // status is 0.
                        working
                    } else null
                }
            } else null
        }
    }


    /**
     * Groups timetable entries by dayOfWeek into lists of time pairs; the linked map keeps the
     * weekdays in first-seen order and a null timetable gives an empty map.
     */
    private fun getSortedTimeTable(): Map<Int, MutableList<TimePairModel>> {
        val sortedTimetable = linkedMapOf<Int, MutableList<TimePairModel>>()

        timetable?.forEach {
            // A repeated weekday appends its slot, so Monday 09:00-12:00 and Monday 13:00-17:00
            // become one key with two pairs.
            if (sortedTimetable.containsKey(it.dayOfWeek)) {
                sortedTimetable[it.dayOfWeek]?.add(
                    TimePairModel(
                        it.startTime,
                        it.endTime,
                    )
                )
            } else {
                sortedTimetable[it.dayOfWeek] = mutableListOf<TimePairModel>(
                    TimePairModel(
                        it.startTime,
                        it.endTime,
                    )
                )
            }
        }
        return sortedTimetable
    }

    /**
     * Compares dates through LocalDate.toString, so the times on the except entries are ignored;
     * returns true at the first match and false for a null list.
     */
    private fun isExcludeDate(workDate: LocalDate) : Boolean {
        return workingExceptDayList?.let {
            it.forEach { exceptDay ->
                if (LocalDate(DateUtils.getTimeStampFromDate(exceptDay.exceptDate)).toString() == workDate.toString()) return true
            }
            false
        } ?: false
    }

    /**
     * Sums the hours that DateUtils gives for each timetable pair on every matching weekday from
     * startDate to endDate, inclusive of both ends.
     */
    fun getTotalWorkingTimeForPayPerMonth(): Double {
        // A null timetable gives 0.0 at once; an empty one reaches the loop and also sums to 0.0.
        if (timetable == null) return 0.0

        var result = 0.0
        val start = LocalDate(DateUtils.getTimeStampFromDate(startDate))
        val end = LocalDate(DateUtils.getTimeStampFromDate(endDate))

        // Same inclusive count as in the weekly calendar builder: a start on the 1st and an end on
        // the 7th visit 7 days.
        val daysCount: Int = Days.daysBetween(start, end).days
        var workingDay: LocalDate
        val sortedTimetable: Map<Int, MutableList<TimePairModel>> = getSortedTimeTable()

        // Unlike the weekly calendar builder, this loop does not call isExcludeDate, so every
        // matching weekday counts. A Monday 09:00-13:00 slot over a range with two Mondays adds
        // the value for that pair twice.
        for (i in 0..daysCount) {
            workingDay = start.plusDays(i)

            sortedTimetable.forEach {
                if (DateUtils.convertJodaDayOfWeekToLorneraDayOfWeek(workingDay.dayOfWeek) == it.key) {
                    it.value.forEach { timePair ->
                        result += DateUtils.getHowManyTimeForLorneraTimesFromTimeTable(timePair.startTime, timePair.endTime)
                    }
                }
            }
        }

        return result
    }

    /**
     * Serializes a small summary of the contract for a chat card; the linked map keeps the keys in
     * insertion order in the JSON string.
     */
    fun getJsonStringForChatCard(pidx: Int? = null, sidx: Int? = null): String? {
        return GsonUtils().getJsonString(
            linkedMapOf<String, Any?>().apply {
                put("contract_idx", idx)
                // contract_type here only tells long from not long, while the separate type key
                // carries the raw _type.
                put("contract_type", if (isLong) 1 else 0)
                put("type", _type)
                put("address", address)
                // The title follows the kind from getType: weekdays for 1 and 2, first date plus a
                // count for 3, and the start date for 0 and 4.
                put("contract_title",
                    when (getType()) {
                        1,
                        2 -> {
                            getScheduleTitle()
                        }
                        3 -> {
                            getShortContractTitle()
                        }
                        4,
                        0 -> {
                            DateUtils.getDateWithFormat(startDate, "M월 d일")
                        }
                        else -> {
                            "시간표 정보 없음"
                        }
                    }
                )
                put("baby_title", getBabyTextForList())
                put("is_emergency", isEmergency)
                put("is_repaid_contract", isRePaidContract ?: false)
                // sidx and pidx are left out entirely when not given, instead of being written as
                // null.
                if (sidx != null) put("sidx", sidx)
                if (pidx != null) put("pidx", pidx)
            }
        )
    }

    /**
     * Adds up, through DateUtils and the holidays list, the time of every pair in
     * getWorkingListWithTimeTable; a null list gives 0.
     */
    fun getTotalWorkingTimeExceptUsingDaycareCenter() : Long {
        return getWorkingListWithTimeTable()?.let { workingDaysListWithTimeTable ->
            var result: Long = 0
            workingDaysListWithTimeTable.forEach { workingDay ->
                workingDay.timeParis.forEach { timePair ->
                    val startTime = DateUtils.getTimeStampFromDate(workingDay.getDate() + " " + timePair.startTime)
                    // Both ends are timestamps on the calendar day itself, built from the date
                    // string and the pair's time.
                    var endTime = DateUtils.getTimeStampFromDate(workingDay.getDate() + " " + timePair.endTime)
                    // An end at or before the start is read as crossing midnight: 22:00-06:00 gets
                    // one day added to its end, giving an 8-hour span.
                    if (endTime <= startTime) {
                        endTime += 24 * 60 * 60 * 1000
                    }
                    // Excluded weekly days carry no time pairs, so they add nothing to this sum.
                    result += DateUtils.getLorneraTimeExceptUsingDaycareCenter(startTime, endTime, holidays)
                }
            }
            result
        } ?: 0
    }

    /**
     * Recorded days take precedence over the contract's planned schedule for every kind; a kind
     * outside 0 to 4 gives null.
     */
    fun getSchedules() : List<ScheduleInfo>? {
        // The emptiness check here means getScheduleFromRecordingDays is only reached with a
        // non-empty array.
        return if (recordingDays.isNullOrEmpty().not()) getScheduleFromRecordingDays()
        else {
            when (getType()) {
                0, 4 -> { getOnedaySchedules() }
                1 -> { getPeriodicSchedules() }
                2 -> { getInHouseSchedules() }
                3 -> { getShortSchedules() }
                else -> { null }
            }
        }
    }

    /**
     * Groups recordingDays by date in first-seen order and emits one work schedule per date,
     * followed by an extra-service schedule when that date has cleaning services.
     */
    private fun getScheduleFromRecordingDays() : List<ScheduleInfo> {
        val result = arrayListOf<ScheduleInfo>()
        val timeTableMaps = linkedMapOf<String, MutableList<RecordingDay>>()

        //날짜 별로 타임페어 추출
        recordingDays?.let {
            it.forEach { day ->
                val date = DateUtils.getDate(day.startDate, "-")

                // getOrPut creates the list the first time a date is seen, so later records on the
                // same date are appended to it.
                val timePairs = timeTableMaps.getOrPut(date) { arrayListOf() }
                timePairs.add(day)
            }

            timeTableMaps.forEach {
                val date = it.key

                val timePairs = arrayListOf<TimePairModel>().apply {
                    it.value.forEach {
                        val timePair = TimePairModel(
                            DateUtils.getDateWithFormat(it.startDate, "HH:mm:ss"),
                            DateUtils.getDateWithFormat(it.endDate, "HH:mm:ss")
                        )
                        this.add(timePair)
                    }
                }

                result.add(ScheduleInfo(date).apply {
                    // Housekeeping products get flag 0b1000000 and all others 0b0100;
                    // getSchedulesWithDiffList later ORs more flags onto these values.
                    scheduleType = if (getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) 0b1000000 else 0b0100
                    this.timePairs.clear()
                    this.timePairs.addAll(timePairs)
                })

                //추가 청소 서비스 입력
                extraCleaningServices?.filter { it.startDate == date }
                    ?.distinctBy { "${it.idx}_${it.startDate}" }
                    ?.let { cleaningServiceInfos ->
                        if (cleaningServiceInfos.isNotEmpty()) {
                            // Only services whose startDate string equals the date key are taken,
                            // once per idx and date. Setting amount from quantity changes the
                            // shared service objects, not copies.
                            cleaningServiceInfos.forEach { it.amount = it.quantity }
                            result.add(ScheduleInfo(date).apply {
                                scheduleType = 0b10
                                extraServices.clear()
                                extraServices.addAll(cleaningServiceInfos)
                            })
                        }
                    }
            }
            return result
        }?:run {
            return emptyList()
        }
    }

    /**
     * Overlays approved time changes (diff status 1) on getSchedules, flagging changed dates and
     * adding dates that have no schedule yet; returns null when there are no schedules.
     */
    fun getSchedulesWithDiffList(productType: Int, diffList: Array<ContractDiffTimeModel>?) : List<ScheduleInfo>? {
        val schedules = getSchedules()?.toMutableList()
        if (schedules.isNullOrEmpty()) return null
        // Diffs with any status other than 1 are ignored; a null or all-ignored list returns the
        // schedules unchanged.
        diffList?.filter { it.status == 1 }?.let { diffTimeList ->
            if (diffTimeList.isNotEmpty()) {
                schedules.forEach { schedule ->
                    val selectedDiffs = diffTimeList.filter { diffModel -> DateUtils.getDate(diffModel.startDate, "-") == schedule.date }
                    // Every schedule on a matching date is flagged, including extra-service
                    // entries, which have no time pairs.
                    if (selectedDiffs.isNotEmpty()) {
                        //총 알바시간에서 제외시간으로 계산
                        var originWorkTime: Double = 0.0
                        // Planned hours for the date, summed over the schedule's own pairs.
                        schedule.timePairs.forEach { timePair ->
                            originWorkTime += DateUtils.getHowManyTimeForLorneraTimesFromTimeTable(timePair.startTime, timePair.endTime)
                        }
                        var totalWorkTime = 0.0
                        // Type 1 diffs add hours and all other types subtract them, so the net
                        // change can be negative.
                        selectedDiffs.forEach {
                            var workTime = DateUtils.getHowManyTimeForLorneraTimes(it.startDate, it.endDate)
                            if (it.type != 1) {
                                workTime = -workTime
                            }
                            totalWorkTime += workTime
                        }
                        // A net reduction that exactly cancels the planned hours gets flag
                        // 0b100000. For example, a planned 4 hours with one diff removing 4 hours
                        // gives -4, whose absolute value equals 4. Removing 2 hours, or any net
                        // addition, gets 0b1000 instead.
                        if (totalWorkTime < 0) {
                            // The equality is an exact Double comparison, so it holds only when
                            // both sums come out identical.
                            if (abs(totalWorkTime) == originWorkTime) {
                                schedule.scheduleType = schedule.scheduleType or 0b100000
                                schedule.diffList.clear()
                                schedule.diffList.addAll(selectedDiffs)
                            } else {
                                // In all three branches the schedule's diffList is replaced with
                                // the matching diffs, so a repeated call does not pile them up.
                                schedule.scheduleType = schedule.scheduleType or 0b1000
                                schedule.diffList.clear()
                                schedule.diffList.addAll(selectedDiffs)
                            }
                        } else {
                            schedule.scheduleType = schedule.scheduleType or 0b1000
                            schedule.diffList.clear()
                            schedule.diffList.addAll(selectedDiffs)
                        }
                    }
                }

                //원근무표에 없는 근무시간표 같은경우 새로 추가해야함.
                diffTimeList.forEach {
                    // Second pass: dates that have diffs but no original schedule get schedules
                    // built from the diff times.
                    val date = DateUtils.getDate(it.startDate, "-")
                    // Original schedules never carry bit 0b10000 while added ones always do, so
                    // this is true only when every schedule on the date was added by this loop, or
                    // the date has none.
                    if (schedules.filter { it.date == date }.filter { (it.scheduleType and 0b10000) == 0 }.isEmpty()) {
                        // A date already added here has a schedule, so further diffs on the same
                        // date append pairs to it instead of adding another schedule.
                        val schedule = schedules.firstOrNull { it.date == date }
                        val timePair = TimePairModel(
                            DateUtils.getDateWithFormat(it.startDate, "HH:mm:ss"),
                            DateUtils.getDateWithFormat(it.endDate, "HH:mm:ss")
                        )
                        // New schedules use the productType argument, not getContractProductType,
                        // to choose between 0b01010000 and 0b10100; both values contain bit
                        // 0b10000.
                        if (schedule == null) {
                            //새로 추가
                            schedules.add(ScheduleInfo(date).apply {
                                scheduleType = if (productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) 0b01010000 else 0b10100
                                timePairs.add(timePair)
                            })
                        } else {
                            // The diff's own start and end times become a new time pair on the
                            // schedule that this loop already added.
                            schedule.timePairs.add(timePair)
                        }
                    }
                }
            }
        }
        return schedules
    }
    

    /**
     * Builds the one-day schedule from startDate and endDate, followed by one extra-service
     * schedule on the same date when any services exist.
     */
    private fun getOnedaySchedules() : List<ScheduleInfo> {
        return arrayListOf<ScheduleInfo>().apply {
            // The date comes from startDate only, matching getWorkingDaysForOneDay.
            val date = DateUtils.getDate(startDate, "-")
            val startTime = DateUtils.getDateWithFormat(startDate, "HH:mm:ss")
            val endTime = DateUtils.getDateWithFormat(endDate, "HH:mm:ss")

            this.add(ScheduleInfo(date).apply {
                scheduleType = if (getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) 0b1000000 else 0b0100
                timePairs.clear()
                timePairs.add(TimePairModel(startTime, endTime))
            })

            //추가 청소 서비스 입력
            extraCleaningServices?.distinctBy { "${it.idx}_${it.startDate}" }?.let { cleaningServiceInfos ->
                if (cleaningServiceInfos.isNotEmpty()) {
                    // Unlike the other builders, services are not filtered by date here, so every
                    // distinct service lands on the single working date.
                    cleaningServiceInfos.forEach { it.amount = it.quantity }
                    this.add(ScheduleInfo(date).apply {
                        scheduleType = 0b10
                        extraServices.clear()
                        extraServices.addAll(cleaningServiceInfos)
                    })
                }
            }
        }
    }

    /**
     * Walks the dates from startDate to endDate given by DateUtils.betweenTwoDates and adds a
     * schedule for each date whose weekday has timetable entries and is not an except date.
     */
    private fun getPeriodicSchedules() : List<ScheduleInfo> {
        val result = arrayListOf<ScheduleInfo>()
        // The ISO-style date string from DateUtils is parsed straight into a LocalDate, so the
        // time part of startDate plays no role.
        val start = LocalDate(DateUtils.getDate(startDate, "-"))
        val end = LocalDate(DateUtils.getDate(endDate, "-"))
        // All timetable entries for the weekday become pairs on the date, and their times are
        // copied as they are.
        DateUtils.betweenTwoDates(start, end).forEach { jodaDate ->
            val date = DateUtils.getDate(jodaDate.toDate(), "-")
            val lorneraDayOfWeek = DateUtils.convertJodaDayOfWeekToLorneraDayOfWeek(jodaDate.dayOfWeek)
            val timePairs = timetable?.filter {
                it.dayOfWeek == lorneraDayOfWeek
            }?.map {
                TimePairModel(
                    it.startTime,
                    it.endTime
                )
            }

            // Days without timetable entries are skipped before the except check, so they produce
            // nothing at all, not even an extra-service entry.
            if (timePairs.isNullOrEmpty().not()) {
                //제외날짜가 있으면 넣지 않는다.
                if (workingExceptDayList?.any { DateUtils.getDate(it.exceptDate, "-") == date } == true) return@forEach

                // The except check above returns to the next date, so an excluded day also loses
                // its extra cleaning services.
                result.add(ScheduleInfo(date).apply {
                    scheduleType = if (getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) 0b1000000 else 0b0100
                    this.timePairs.clear()
                    this.timePairs.addAll(timePairs!!)
                })

                //추가 청소 서비스 입력
                extraCleaningServices?.filter { it.startDate == date }
                    ?.distinctBy { "${it.idx}_${it.startDate}" }
                    ?.let { cleaningServiceInfos ->
                        if (cleaningServiceInfos.isNotEmpty()) {
                            cleaningServiceInfos.forEach { it.amount = it.quantity }
                            result.add(ScheduleInfo(date).apply {
                                scheduleType = 0b10
                                extraServices.clear()
                                extraServices.addAll(cleaningServiceInfos)
                            })
                        }
                    }
            }
        }
        return result
    }

    /**
     * Same steps as getPeriodicSchedules, reached for kind 2; a change to either method does not
     * carry over to the other.
     */
    private fun getInHouseSchedules() : List<ScheduleInfo> {
        val result = arrayListOf<ScheduleInfo>()
        val start = LocalDate(DateUtils.getDate(startDate, "-"))
        val end = LocalDate(DateUtils.getDate(endDate, "-"))
        DateUtils.betweenTwoDates(start, end).forEach { jodaDate ->
            val date = DateUtils.getDate(jodaDate.toDate(), "-")
            val lorneraDayOfWeek = DateUtils.convertJodaDayOfWeekToLorneraDayOfWeek(jodaDate.dayOfWeek)
            val timePairs = timetable?.filter {
                it.dayOfWeek == lorneraDayOfWeek
            }?.map {
                TimePairModel(
                    it.startTime,
                    it.endTime
                )
            }

            if (timePairs.isNullOrEmpty().not()) {
                //제외날짜가 있으면 넣지 않는다.
                if (workingExceptDayList?.any { DateUtils.getDate(it.exceptDate, "-") == date } == true) return@forEach

                result.add(ScheduleInfo(date).apply {
                    scheduleType = if (getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) 0b1000000 else 0b0100
                    this.timePairs.clear()
                    this.timePairs.addAll(timePairs!!)
                })

                //추가 청소 서비스 입력
                extraCleaningServices?.filter { it.startDate == date }
                    ?.distinctBy { "${it.idx}_${it.startDate}" }
                    ?.let { cleaningServiceInfos ->
                        if (cleaningServiceInfos.isNotEmpty()) {
                            cleaningServiceInfos.forEach { it.amount = it.quantity }
                            result.add(ScheduleInfo(date).apply {
                                scheduleType = 0b10
                                extraServices.clear()
                                extraServices.addAll(cleaningServiceInfos)
                            })
                        }
                    }
            }
        }
        return result
    }

    /**
     * One schedule per distinct date in shortTimeTable, in first-seen order rather than sorted,
     * with every span on that date as a time pair and extra services added afterwards.
     */
    private fun getShortSchedules() : List<ScheduleInfo> {
        val result = arrayListOf<ScheduleInfo>()
        // Only the first entry per date is kept here; the filter below gathers all entries on that
        // date again.
        val selectedDates = shortTimeTable?.distinctBy { DateUtils.getDate(it.startDate, "-") }
        selectedDates?.let { shortTimes ->
            if (shortTimes.isNotEmpty()) {
                shortTimes.forEach { shortTime ->
                    val date = DateUtils.getDate(shortTime.startDate, "-")
                    // The !! holds because selectedDates is non-null only when shortTimeTable is
                    // non-null.
                    val timePairs = shortTimeTable!!.filter { DateUtils.getDate(it.startDate, "-") == date }.map {
                                TimePairModel(
                                    DateUtils.getDateWithFormat(it.startDate, "HH:mm:ss"),
                                    DateUtils.getDateWithFormat(it.endDate, "HH:mm:ss")
                                )
                            }

                    if (timePairs.isNotEmpty()) {
                        result.add(ScheduleInfo(date).apply {
                            scheduleType = if (getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) 0b1000000 else 0b0100
                            this.timePairs.clear()
                            this.timePairs.addAll(timePairs)
                        })

                        //추가 청소 서비스 입력
                        extraCleaningServices?.filter { it.startDate == date }
                            ?.distinctBy { "${it.idx}_${it.startDate}" }
                            ?.let { cleaningServiceInfos ->
                                if (cleaningServiceInfos.isNotEmpty()) {
                                    cleaningServiceInfos.forEach { it.amount = it.quantity }
                                    result.add(ScheduleInfo(date).apply {
                                        scheduleType = 0b10
                                        extraServices.clear()
                                        extraServices.addAll(cleaningServiceInfos)
                                    })
                                }
                            }
                    }
                }
            }
        }

        return result
    }

    /**
     * Null on either flag counts as not set; only a value of exactly 1 on either of the two gives
     * 1.
     */
    fun isSeoulCleaning() : Int {
        return if (isOriginalSeoulCleaning == 1 || isNewSeoulCleaning == 1) 1 else 0
    }

    fun getContractProductType() : Int {
        // Falls back from the first product's type to productType and then to LORNERA.
        return productInfoModel?.firstOrNull()?.productType?:productType?:ProductInfoModel.ProductType.LORNERA.value
    }

    /**
     * Presence of the ticket object alone decides the result; its contents are not checked.
     */
    fun isKBContract() : Int {
        return if (kbSmallBusinessTicket != null) 1 else 0
    }

    /**
     * Splits the kinds into two table layouts: 0 and 4 give 0, and every other kind, including any
     * long contract whose _type is 1, 2 or 3, gives 1.
     */
    fun getContractTableType() : Int {
        return when (getType()) {
            0, 4 -> {
                0
            }
            else -> {
                1
            }
        }
    }

}
