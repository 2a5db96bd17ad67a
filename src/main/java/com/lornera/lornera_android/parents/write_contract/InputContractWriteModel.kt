/*
 * Holds the form state for writing or modifying a care contract as one process-wide object:
 * voucher ticket data, address, pay, product, and the weekly and per-date schedules.
 * setContractInfo calls init and then fills the fields from a ContractInfoModel. The editing
 * methods change timeTable, which holds weekly slots, and selectedDateTimeTable, which holds
 * per-date groups. The remaining methods turn these tables, startDate/endDate and contractType
 * into working days, ScheduleInfo lists and millisecond totals. Where the Seoul and KB ticket
 * fields are both read, the Seoul value is used first; nothing here resets the state on its own
 * between forms.
 */
package com.lornera.lornera_android.parents.write_contract

import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.CarePartnerResponseModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.HolidayInfo
import com.lornera.lornera_android.core.model.KBTicketInfo
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.SeoulChildCareApplicantInfo
import com.lornera.lornera_android.core.model.SeoulChildCareTicketInfo
import com.lornera.lornera_android.core.model.ShortTimeTableModel
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.model.WorkingBoundaryCategoryModel
import com.lornera.lornera_android.core.ui.calendar.model.CalendarModel
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * A Kotlin object, so every caller shares these values until init() or setContractInfo() replaces
 * them.
 */
object InputContractWriteModel {

    // 예약 폼 요청 데이터
    var kbTicketInfo: KBTicketInfo? = null
    var seoulChildCareApplicantInfo: SeoulChildCareApplicantInfo? = null
    var seoulChildCareTicketInfo: SeoulChildCareTicketInfo? = null
    /**
     * Passed to DateUtils when working time is computed without daycare hours.
     */
    var holidays: Array<HolidayInfo>? = null

    // 사용한 시간 (밀리초)
    var appliedTime: Long = 0L
        get() { return ((seoulChildCareTicketInfo?.totalUsedHours
            ?: kbTicketInfo?.totalUsedHours ?: return 0L) * 60f * 60f * 1000f).toLong() }

    /**
     * Uses the Seoul ticket's lorneraHours first, then KB's; toInt drops any fraction, and it is 0
     * when neither ticket is set.
     */
    val minRequiredTime: Int get() { return (seoulChildCareTicketInfo?.lorneraHours ?: kbTicketInfo?.lorneraHours ?: return 0).toInt() }

    // 필요한 총 시간 (밀리초)
    val requiredTotalTime: Long get() { return ((seoulChildCareTicketInfo?.lorneraHours
        ?: kbTicketInfo?.lorneraHours ?: return 0L) * 60f * 60f * 1000f).toLong() }
    /**
     * Holds a yyyy-MM-dd text from getForceStartDate, or "" when no ticket applies or that method
     * returns null.
     */
    var forceStartDate: String = ""

    /**
     * Assigns new empty collections rather than clearing the old ones, so a list reference taken
     * before this call keeps its old content.
     */
    fun init() {
        kbTicketInfo = null
        holidays = null
        seoulChildCareApplicantInfo = null
        seoulChildCareTicketInfo = null
        forceStartDate = ""
        // -1 is the unset value for these int fields; setContractInfo restores it when the
        // contract has no product.
        productIdxForModify = -1
        productTypeForModify = -1
        subCarePartnersForModify = mutableListOf()
        selectedDateList = mutableListOf()
        selectedExceptDateList = mutableListOf()
        selectedBabyList = mutableListOf()
        selectedDayOfWeeks = mutableListOf()
        selectedCareModel = mutableListOf()
        timeTable = mutableMapOf()
        selectedDateTimeTable = mutableListOf()
        selectedWorkingBoundaryCategoryList = mutableListOf()
        homeAddress = ""
        detailAddress = ""
        addressEng = ""
        addressDepth1 = ""
        addressDepth2 = ""
        addressDepth3 = ""
        payPerHour = 0
        payPerMonth = 0
        startDate = ""
        endDate = ""
        description = ""
        selectedProductModel = null
        isEmergencyContract = false
        isCCTVInstalled = -1
        isPetInHouse = -1
        isExistPartner = -1
        contractType = -1
        selectedPaymentCard = null
        latitude = ""
        longitude = ""
        epidx = 0
        apartIdx = 0
        isInhouseProvieMeal = -1
        inhouseProvieSleepRoomText = ""
        contractPossibleChangeTimeType = -1
        requireParentsAddressUpdate = false
    }

    /**
     * setContractInfo stores only the contract's start date here.
     */
    var selectedDateList: MutableList<CalendarModel> = mutableListOf()
    /**
     * Read by isExcludeDate, which keeps matching dates out of periodic working days and totals.
     */
    var selectedExceptDateList: MutableList<CalendarModel> = mutableListOf()
    var selectedBabyList: MutableList<BabyInfoModel> = mutableListOf()
    var selectedWorkingBoundaryCategoryList: MutableList<WorkingBoundaryCategoryModel> = mutableListOf()

    /**
     * Weekday numbers in the same numbering as timeTable keys, which periodic code compares with
     * convertJodaDayOfWeekToLorneraDayOfWeek.
     */
    var selectedDayOfWeeks = mutableListOf<Int>()
    var selectedCareModel: MutableList<CarePartnerResponseModel.CarePartnerModel> = mutableListOf()

    /**
     * Each element is one group of dates that share a time list. A new group holds the single key
     * "none" until a real date is added.
     */
    var selectedDateTimeTable: MutableList<MutableMap<String, MutableList<TimePairModel>>> = mutableListOf()
    /**
     * Weekly schedule: weekday number to its list of start/end time pairs.
     */
    var timeTable: MutableMap<Int, MutableList<TimePairModel>> = mutableMapOf()
    var homeAddress = ""
    var addressEng = ""
    var detailAddress = ""
    var addressDepth1 = ""
    var addressDepth2 = ""
    var addressDepth3 = ""
    var startDate = ""
    var endDate = ""
    var isCCTVInstalled: Int = -1
    var isPetInHouse: Int = -1
    /**
     * setContractInfo sets 1 when the contract has sub-partners and 0 otherwise; -1 means not set.
     */
    var isExistPartner: Int = -1
    var description = ""
    /**
     * getWorkingDays routes 0 and 4 to one-day, 1 and 2 to periodic and 3 to short handling; 4
     * also sets isEmergencyContract.
     */
    var contractType: Int = -1
    var selectedProductModel: ProductInfoModel? = null
    var isEmergencyContract: Boolean = false
    var latitude: String = ""
    var longitude: String = ""
    var epidx: Int = 0
    var apartIdx: Int = 0
    var selectedPaymentCard: PaymentCardModel? = null

    var payPerHour: Int = 0
    var payPerMonth: Int = 0

    // 수정 요청 리스트
    var subCarePartnersForModify: MutableList<String> = mutableListOf()

    /**
     * Taken from the first product of the loaded contract only.
     */
    var productIdxForModify: Int = -1
    var productTypeForModify: Int = -1

    var isInhouseProvieMeal: Int = -1
    var inhouseProvieSleepRoomText: String = ""

    var contractPossibleChangeTimeType: Int = -1

    var requireParentsAddressUpdate: Boolean = false

    /**
     * A null contract returns early and leaves the existing state untouched. Otherwise the whole
     * form is rebuilt from the contract.
     */
    fun setContractInfo(contractInfo: ContractInfoModel?) {
        if (contractInfo == null) return
        // Must run before any field is filled, because the grouping below adds to timeTable,
        // selectedExceptDateList and selectedDateTimeTable instead of replacing them.
        init()
        holidays = contractInfo.holidays
        val date = LocalDate(DateUtils.getTimeStampFromDate(contractInfo.startDate))
        kbTicketInfo = contractInfo.kbSmallBusinessTicket
        seoulChildCareApplicantInfo = contractInfo.seoulChildcareApplicantInfo
        seoulChildCareTicketInfo = contractInfo.availableSeoulChildCareTicket
        seoulChildCareTicketInfo?.let {
            // Seoul tickets pass validAt unchanged, so it must already be a date text that Joda
            // LocalDate can parse.
            forceStartDate = getForceStartDate(contractInfo.getType(), it.validAt) ?: ""
        }
        kbTicketInfo?.let {
            // Runs after the Seoul branch, so when a contract has both tickets, the KB date
            // overwrites forceStartDate.
            forceStartDate = getForceStartDate(
                contractInfo.getType(),
                DateUtils.getDateWithFormat(it.availableContractStartAt, "yyyy-MM-dd")
            ) ?: ""
        }
        contractType = contractInfo.getType()
        isEmergencyContract = contractType == 4
        homeAddress = contractInfo.address ?: ""
        detailAddress = contractInfo.detailAddress ?: ""
        addressEng = contractInfo.addressEng ?: ""
        addressDepth1 = contractInfo.addressDepth1 ?: ""
        addressDepth2 = contractInfo.addressDepth2 ?: ""
        addressDepth3 = contractInfo.addressDepth3 ?: ""
        latitude = contractInfo.latitude
        longitude = contractInfo.longitude
        description = contractInfo.description ?: ""
        isCCTVInstalled = contractInfo.isCCCTVinstalled
        isPetInHouse = contractInfo.isPetInHouse
        payPerHour = contractInfo.payPerHour
        payPerMonth = contractInfo.payPerMonth ?: 0
        // A missing date becomes an all-zero date-time text instead of "".
        startDate = contractInfo.startDate ?: "0000-00-00 00:00:00"
        endDate = contractInfo.endDate ?: "0000-00-00 00:00:00"
        isInhouseProvieMeal = contractInfo.isInhouseProvieMeal ?: -1
        inhouseProvieSleepRoomText = contractInfo.inhouseProvieSleepRoomText ?: ""
        contractPossibleChangeTimeType = contractInfo.contractPossibleChangeTimeType ?: -1
        // The selected date is the start date parsed at the top, before the null fallback on
        // startDate above.
        selectedDateList = mutableListOf(CalendarModel(date.year, date.monthOfYear, date.dayOfMonth))

        // Only the first product is used.
        val productModel = contractInfo.productInfoModel?.firstOrNull()
        if (productModel != null) {
            selectedProductModel = productModel
            productIdxForModify = productModel.idx
            productTypeForModify = productModel.productType ?: -1
        } else {
            productIdxForModify = -1
            productTypeForModify = -1
        }

        // Copies into a new list so later edits do not change the contract's own collection.
        contractInfo.babies?.let { babies ->
            val babyList = mutableListOf<BabyInfoModel>()
            babyList.addAll(babies.toMutableList())
            selectedBabyList = babyList
        }

        val subPartnerList = contractInfo.subPartnerList
        // Keeps only each sub-partner's partnerCategory.
        isExistPartner = if (!subPartnerList.isNullOrEmpty()) {
            subCarePartnersForModify = contractInfo.subPartnerList!!.map { it.partnerCategory }.toMutableList()
            1
        } else {
            0
        }

        val timetable = contractInfo.timetable
        if (!timetable.isNullOrEmpty()) {
            // Sorting first makes selectedDayOfWeeks follow the sorted order; distinctBy keeps the
            // first row of each weekday.
            contractInfo.sortAllWorkTable()
            selectedDayOfWeeks = contractInfo.timetable!!
                .distinctBy { it.dayOfWeek }
                .map { it.dayOfWeek }
                .toMutableList()
            // Groups rows by weekday. For example, two Monday rows of 09:00–12:00 and 14:00–18:00
            // become one key with two TimePairModels.
            contractInfo.timetable!!.forEach {
                if (timeTable.containsKey(it.dayOfWeek)) {
                    timeTable[it.dayOfWeek]?.add(TimePairModel(it.startTime, it.endTime))
                } else {
                    timeTable[it.dayOfWeek] = mutableListOf(TimePairModel(it.startTime, it.endTime))
                }
            }
            // Except dates are only loaded when the contract has a weekly timetable.
            contractInfo.workingExceptDayList?.forEach {
                val exceptDate = LocalDate(DateUtils.getTimeStampFromDate(it.exceptDate))
                selectedExceptDateList.add(
                    CalendarModel(exceptDate.year, exceptDate.monthOfYear, exceptDate.dayOfMonth)
                )
            }
        }

        val shortTimeTable = contractInfo.shortTimeTable
        if (!shortTimeTable.isNullOrEmpty()) {
            // 날짜별 시간 목록
            val dateTimeMap = mutableMapOf<String, MutableList<TimePairModel>>()
            // Groups short rows by calendar date. The time of day is kept as HH:mm:ss from
            // startDate and endDate, so a row ending after midnight keeps only its clock time.
            contractInfo.shortTimeTable!!.forEach {
                val shortDate = DateUtils.getDate(it.startDate, "-")
                val startTime = DateUtils.getDateWithFormat(it.startDate, "HH:mm:ss")
                val endTime = DateUtils.getDateWithFormat(it.endDate, "HH:mm:ss")
                if (dateTimeMap.containsKey(shortDate)) {
                    dateTimeMap[shortDate]?.add(TimePairModel(startTime, endTime))
                } else {
                    dateTimeMap[shortDate] = mutableListOf(TimePairModel(startTime, endTime))
                }
            }
            // 같은 시간 목록을 가진 날짜끼리 묶음
            val timeDateMap = mutableMapOf<MutableList<TimePairModel>, MutableList<String>>()
            // The map is keyed by the time list itself, and list equality compares content. For
            // example, day A and day B that both hold [10:00–14:00] end up under one key with two
            // dates.
            dateTimeMap.forEach { entry ->
                if (timeDateMap.containsKey(entry.value)) {
                    timeDateMap[entry.value]?.add(entry.key)
                } else {
                    timeDateMap[entry.value] = mutableListOf(entry.key)
                }
            }
            timeDateMap.forEach { entry ->
                val groupMap = mutableMapOf<String, MutableList<TimePairModel>>()
                entry.value.forEach { groupDate ->
                    if (groupMap.containsKey(groupDate)) {
                        groupMap[groupDate]?.addAll(entry.key)
                    } else {
                        // Every date in a group is mapped to the same list instance, so editing
                        // one date's times changes them all.
                        groupMap[groupDate] = entry.key
                    }
                }
                // Adds one selectedDateTimeTable group for each distinct time list.
                selectedDateTimeTable.add(groupMap)
            }
        }

        val workingBoundaryInfo = contractInfo.workingBoundaryInfo
        if (!workingBoundaryInfo.isNullOrEmpty()) {
            val boundaryList = mutableListOf<WorkingBoundaryCategoryModel>()
            boundaryList.addAll(contractInfo.workingBoundaryInfo!!)
            selectedWorkingBoundaryCategoryList = boundaryList
        }
    }

    /**
     * Either way the day's list is replaced with a copy of timeList, so later edits to the
     * argument do not leak in.
     */
    fun addTimeTable(dayNumberOfWeek: Int, timeList: List<TimePairModel>) {
        if (timeTable.containsKey(dayNumberOfWeek)) {
            timeTable[dayNumberOfWeek] = timeList.toMutableList()
        } else {
            if (timeTable[dayNumberOfWeek] != null) {
                timeTable[dayNumberOfWeek]!!.clear()
                timeTable[dayNumberOfWeek]!!.addAll(timeList.toMutableList())
            } else {
                timeTable[dayNumberOfWeek] = timeList.toMutableList()
            }
        }
    }

    /**
     * Gives each selected weekday that has no slots a copy of one existing day's slots; days that
     * already have slots keep them.
     */
    fun batchTimeTable() {
        if (timeTable.isEmpty()) return
        // mutableMapOf keeps insertion order, so the template is the first day added. For example,
        // with {1: [09–18]} and selected days [1, 3, 5], days 3 and 5 get 09–18.
        val template = timeTable.asIterable().firstOrNull { it != null } ?: return
        selectedDayOfWeeks.forEach {
            if (!timeTable.containsKey(it)) {
                timeTable[it] = mutableListOf()
                timeTable[it]?.addAll(template.value)
            }
        }
    }

    /**
     * Adds a group without a date yet; its "none" key is removed once modifyDateTimeTable(index,
     * date) assigns a date.
     */
    fun addDateTimeTable(timeList: List<TimePairModel>) {
        val map = mutableMapOf<String, MutableList<TimePairModel>>()
        map["none"] = timeList.toMutableList()
        selectedDateTimeTable.add(map)
    }

    /**
     * Puts the same times on every date in the group at position; a position past the end is
     * ignored.
     */
    fun modifyDateTimeTable(position: Int, timeList: List<TimePairModel>) {
        if (position < selectedDateTimeTable.size) {
            selectedDateTimeTable[position].forEach {
                it.value.clear()
                it.value.addAll(timeList)
            }
        }
    }

    /**
     * Rebuilds timeTable from scratch with one whole-day pair per selected weekday; repeated
     * weekday numbers add only one entry.
     */
    fun initTimeTableByDayOfWeeks() {
        timeTable.clear()
        selectedDayOfWeeks.forEach {
            if (!timeTable.containsKey(it)) {
                timeTable[it] = mutableListOf(TimePairModel("00:00:00", "23:59:59"))
            }
        }
    }

    /**
     * Turns the date groups into date-time start/end rows, for example "D 22:00:00" to "D
     * 02:00:00", which the loop below moves to the next day.
     */
    fun getDateTimeToShortTimeTable(): MutableList<ShortTimeTableModel> {
        val shortTimeTable = mutableListOf<ShortTimeTableModel>()
        // Within a group, the loop stops at the first empty or "none" key and skips that group's
        // remaining dates, but later groups are still read.
        selectedDateTimeTable.forEach { map ->
            for (dateEntry in map) {
                // date가 비었거나 none인 경우는 반복문 종료
                if (dateEntry.key.isEmpty() || dateEntry.key == "none") break
                dateEntry.value.forEach { timeEntry ->
                    shortTimeTable.add(
                        ShortTimeTableModel(
                            "${dateEntry.key} ${timeEntry.startTime}",
                            "${dateEntry.key} ${timeEntry.endTime}"
                        )
                    )
                }
            }
        }

        // Only an end strictly before the start is moved forward 86,400,000 ms; unlike nextDayTS,
        // equal start and end are left as they are.
        shortTimeTable.forEach {
            val startTS = DateUtils.getTimeStampFromDate(it.startDate)
            val endTS = DateUtils.getTimeStampFromDate(it.endDate)
            if (startTS > endTS) {
                val newEndTS = endTS + 1000 * 60 * 60 * 24
                it.endDate = DateUtils.getDateAndTime(newEndTS)
            }
        }

        return shortTimeTable
    }

    /**
     * Toggles date in the group at index, carrying over the time list of that group's first entry.
     * Other groups that hold the date give it up first.
     */
    fun modifyDateTimeTable(index: Int, date: String) {
        if (selectedDateTimeTable.isNotEmpty()) {
            val value = selectedDateTimeTable.getOrNull(index)?.entries?.firstOrNull()?.value ?: return
            val size = selectedDateTimeTable.size
            for (i in 0 until size) {
                if (i != index) {
                    if (selectedDateTimeTable[i].containsKey(date)) {
                        // If another group has this date as its only key, the method returns at
                        // once; removals already made in earlier groups stay.
                        if (selectedDateTimeTable[i].size == 1) return
                        selectedDateTimeTable[i].remove(date)
                    }
                }
            }

            // A group never loses its last date: removing its only key returns without change.
            if (selectedDateTimeTable[index].containsKey(date)) {
                if (selectedDateTimeTable[index].size == 1) {
                    return
                } else {
                    selectedDateTimeTable[index].remove(date)
                }
            } else {
                // A copy, so the new date does not share the list instance the other dates use.
                selectedDateTimeTable[index][date] = value.toMutableList()
            }
            // Runs after both an add and a removal, so the group's "none" placeholder is gone once
            // it holds a real date.
            selectedDateTimeTable.getOrNull(index)?.remove("none")
        }
    }

    /**
     * True when any group holds date as a key, including the "none" placeholder text.
     */
    fun existsShortDate(date: String): Boolean {
        selectedDateTimeTable.forEach {
            it.keys.forEach { key ->
                if (key == date) return true
            }
        }
        return false
    }

    /**
     * Counts date keys across all groups, skipping any group that still has the "none"
     * placeholder.
     */
    fun getDaysCountForShortContract() : Int {
        var days = 0
        selectedDateTimeTable.forEach {
            if (it.keys.contains("none")) {
                // Do Nothing...
            } else {
                it.values.forEach {
                    days++
                }
            }
        }
        return days
    }

    /**
     * Sums each weekday's slots through DateUtils and returns the names of weekdays below
     * minWorkTime, joined with ", ". Returns null when every day passes or timeTable is empty.
     */
    fun minTimeCheck(minWorkTime: Int): String? {
        if (timeTable.isNotEmpty()) {
            val insufficientTimeDayString = mutableListOf<String>()
            timeTable.entries.forEach {
                val dayString = DateUtils.getDayOfWeekFromTimeTable(it.key)
                var total = 0.0
                it.value.forEach {
                    total += DateUtils.getHowManyTimeForLorneraTimesFromTimeTable(it.startTime, it.endTime)
                }
                if (total < minWorkTime) {
                    insufficientTimeDayString.add(dayString)
                }
            }
            return if (insufficientTimeDayString.isEmpty()) null
            else insufficientTimeDayString.joinToString(", ")
        }
        return null
    }

    /**
     * True as soon as any weekly slot's raw span differs from the DateUtils span that leaves out
     * daycare hours.
     */
    private fun includeDaycareCenterTime(): Boolean {
        if (timeTable.isNotEmpty()) {
            timeTable.entries.forEach { entry ->
                val dayOfWeek = entry.key
                val timePair = entry.value
                timePair.forEach {
                    val startTS = DateUtils.getTimeStampFromTimeTable(it.startTime)
                    val endTS = DateUtils.getTimeStampFromTimeTable(it.endTime)
                    // A slot whose end is at or before its start is read as running into the next
                    // day, so an equal start and end counts as 24 hours.
                    val seconds = if (endTS <= startTS) {
                        // Next day
                        (endTS + 1000 * 60 * 60 * 24) - startTS
                    } else {
                        endTS - startTS
                    }
                    // Both sides use the same next-day end, so any difference comes only from the
                    // daycare calculation.
                    val tempRequiredTime = DateUtils.getLorneraTimeExceptUsingDaycareCenterOnlyTimetable(startTS, nextDayTS(startTS, endTS), dayOfWeek)
                    if ((seconds) != tempRequiredTime) return true
                }
            }
        }
        return false
    }

    /**
     * Returns null for a contractType outside 0 to 4, which makes getSchedulesFromWorkingDays
     * return null too.
     */
    private fun getWorkingDays(): MutableList<CalendarModel>? {
        return when (contractType) {
            0, 4 -> getOnedayWorkingDays()
            1, 2 -> getPeriodicWorkingDays()
            3 -> getShortWorkingDays()
            else -> null
        }
    }

    /**
     * Returns one ScheduleInfo of scheduleType 4 for each working day, with that day's time pairs.
     */
    fun getSchedulesFromWorkingDays(): MutableList<ScheduleInfo>? {
        val schedules = mutableListOf<ScheduleInfo>()
        val workingDays = getWorkingDays() ?: return null
        workingDays.forEach {
            // Flag 5 is set only by the periodic builder, for excluded dates, so those dates
            // produce no schedule.
            if (it.flags[5] == true) return@forEach
            val scheduleInfo = ScheduleInfo(it.getDate())
            scheduleInfo.scheduleType = 4
            scheduleInfo.timePairs.addAll(it.timeParis)
            schedules.add(scheduleInfo)
        }
        return schedules
    }

    /**
     * Walks each date from startDate to endDate inclusive and keeps the short-table dates in that
     * range; dates outside it are dropped.
     */
    private fun getShortWorkingDays(): MutableList<CalendarModel> {
        val workingDays = mutableListOf<CalendarModel>()
        val startDate = LocalDate(DateUtils.getTimeStampFromDate(startDate))
        val endDate = LocalDate(DateUtils.getTimeStampFromDate(endDate))
        val days = Days.daysBetween(startDate, endDate).days + 1
        (0 until days).forEach {
            val now = startDate.plusDays(it)
            // The short table is rebuilt for every day in the range, and each match adds one
            // CalendarModel with a copy of that date's pairs.
            getSortShortTimeTable().forEach { timeTable ->
                val date = LocalDate(DateUtils.getTimeStampFromDate(timeTable.key + " 00:00:00"))
                val isSelectedDate = date.year == now.year
                        && date.monthOfYear == now.monthOfYear
                        && date.dayOfMonth == now.dayOfMonth
                if (isSelectedDate) {
                    workingDays.add(
                        CalendarModel(
                            now.year,
                            now.monthOfYear,
                            now.dayOfMonth,
                            5,
                            mutableMapOf(4 to true),
                            "",
                            mutableListOf<TimePairModel>().apply { addAll(timeTable.value) }
                        )
                    )
                }
            }
        }
        return workingDays
    }

    /**
     * Adds one CalendarModel for each date in the range whose weekday has a timeTable entry. For
     * example, a week with entries for weekdays 1 and 3 gives two models.
     */
    private fun getPeriodicWorkingDays(): MutableList<CalendarModel> {
        val workingDays = mutableListOf<CalendarModel>()
        val startDate = LocalDate(DateUtils.getTimeStampFromDate(startDate))
        val endDate = LocalDate(DateUtils.getTimeStampFromDate(endDate))
        val days = Days.daysBetween(startDate, endDate).days + 1
        (0 until days).forEach {
            val now = startDate.plusDays(it)
            timeTable.forEach { entry ->
                if (DateUtils.convertJodaDayOfWeekToLorneraDayOfWeek(now.dayOfWeek) == entry.key) {
                    // Excluded dates are still listed, with flag 5 true, flag 4 false and no time
                    // pairs, so callers can tell them apart.
                    val isExcludeDate = isExcludeDate(now)
                    workingDays.add(
                        CalendarModel(
                            now.year,
                            now.monthOfYear,
                            now.dayOfMonth,
                            5,
                            mutableMapOf(
                                4 to !isExcludeDate,
                                5 to isExcludeDate
                            ),
                            "",
                            if (!isExcludeDate) {
                                mutableListOf<TimePairModel>().apply { addAll(entry.value) }
                            } else {
                                mutableListOf()
                            }
                        )
                    )
                }
            }
        }
        return workingDays
    }

    /**
     * Builds a single day on startDate whose one time pair comes from the hours of startDate and
     * endDate, with ":00" added.
     */
    private fun getOnedayWorkingDays(): MutableList<CalendarModel> {
        val workingDays = mutableListOf<CalendarModel>()
        val timeParis = mutableListOf<TimePairModel>()
        timeParis.add(
            TimePairModel(
                "${DateUtils.getTime24Hour(startDate)}:00",
                "${DateUtils.getTime24Hour(endDate)}:00"
            )
        )
        val flags = mutableMapOf(4 to true, 5 to false)
        val date = LocalDate(DateUtils.getTimeStampFromDate(startDate))
        workingDays.add(
            CalendarModel(
                date.year,
                date.monthOfYear,
                date.dayOfMonth,
                5,
                flags,
                "",
                timeParis
            )
        )
        return workingDays
    }

    /**
     * True only when the applicant's isUsingDaycare is 1 and the contract's schedule overlaps
     * daycare time; false without Seoul applicant data.
     */
    fun getUsingDaycareCenter() = seoulChildCareApplicantInfo?.isUsingDaycare?.let { it == 1 && includeDaycareCenterWork() } ?: false

    /**
     * Same test as getUsingDaycareCenter, but it checks only the weekly timeTable slots and needs
     * no start or end date.
     */
    fun getUsingDaycareCenterIfNotExistDate() = seoulChildCareApplicantInfo?.isUsingDaycare?.let { it == 1 && includeDaycareCenterTime() } ?: false

    fun isSeoulOrKBContract() = seoulChildCareTicketInfo != null || kbTicketInfo != null

    fun isSeoulContract() = seoulChildCareTicketInfo != null

    fun isKBContract() = kbTicketInfo != null

    /**
     * Int form of isSeoulContract: 1 or 0.
     */
    fun isSeoulContractInt() = if(seoulChildCareTicketInfo != null) {
        1
    } else {
        0
    }

    /**
     * A match needs CalendarModel.getDate() to give the same text as Joda's ISO yyyy-MM-dd from
     * LocalDate.toString().
     */
    fun isExcludeDate(localDate: LocalDate): Boolean {
        selectedExceptDateList.forEach {
            if (it.getDate() == localDate.toString()) return true
        }
        return false
    }

    /**
     * Regroups the rows from getDateTimeToShortTimeTable by start date. Only clock times are kept,
     * so a pair rolled into the next day again ends before it starts.
     */
    private fun getSortShortTimeTable(): MutableMap<String, MutableList<TimePairModel>> {
        val sortedTimeTable = mutableMapOf<String, MutableList<TimePairModel>>()
        getDateTimeToShortTimeTable().forEach {
            val date = DateUtils.getDateWithFormat(it.startDate, "yyyy-MM-dd")
            val timePair = TimePairModel(
                DateUtils.getDateWithFormat(it.startDate, "HH:mm:ss"),
                DateUtils.getDateWithFormat(it.endDate, "HH:mm:ss")
            )
            if (sortedTimeTable[date] == null) {
                sortedTimeTable[date] = mutableListOf(timePair)
            } else {
                sortedTimeTable[date]?.add(timePair)
            }
        }
        return sortedTimeTable
    }

    /**
     * Daycare overlap exists when the full working time differs from the working time without
     * daycare hours.
     */
    private fun includeDaycareCenterWork() = when (contractType) {
        1, 2 -> {
            getSeoulPeriodicContractTotalWorkingTime() != getSeoulPeriodicContractTotalWorkingTimeExceptUsingDaycareCenter()
        }
        3 -> {
            getSeoulShortContractTotalWorkingTime() != getSeoulShortContractTotalWorkingTimeExceptUsingDaycareCenter()
        }
        else -> {
            if (startDate.isEmpty() || endDate.isEmpty()) {
                false
            } else {
                val startTS = DateUtils.getTimeStampFromDate(startDate)
                val endTS = DateUtils.getTimeStampFromDate(endDate)

                // For one-day contracts, an end at or before the start means the next day; for
                // example, start 00:00 and end 00:00 counts as a full 24 hours.
                val totalWorkingTime: Long = if (endTS > startTS) {
                    // 같은 날 종료
                    endTS - startTS
                } else {
                    // 다음 날 종료 (예: 0-0)
                    val nextDay = (endTS + 1000 * 60 * 60 * 24)
                    (nextDay) - startTS
                }

                // holidays are passed here and in the Seoul totals, but not in the weekly-only
                // check of includeDaycareCenterTime.
                val lorneraOnlyTime = DateUtils.getLorneraTimeExceptUsingDaycareCenter(startTS, nextDayTS(startTS, endTS), holidays)
                totalWorkingTime != lorneraOnlyTime
            }
        }
    }

    /**
     * Total milliseconds over all dated groups. Any group holding "none" or "" is skipped as a
     * whole. A 22:00–02:00 pair adds 4 hours, through nextDayTS.
     */
    fun getSeoulShortContractTotalWorkingTime(): Long {
        // The lazy value is computed only once, on the return line, so each call still recomputes
        // from the current state.
        val seoulTime: Long by lazy {
            var sumSeoulTime = 0L
            selectedDateTimeTable.forEach { map ->
                if (map.keys.contains("none") || map.keys.contains("")) return@forEach
                map.forEach { dateEntry ->
                    dateEntry.value.forEach { timePair ->
                        val startTS = DateUtils.getTimeStampFromDate("${dateEntry.key} ${timePair.startTime}")
                        val endTS = DateUtils.getTimeStampFromDate("${dateEntry.key} ${timePair.endTime}")
                        sumSeoulTime += nextDayTS(startTS, endTS) - startTS
                    }
                }
            }
            sumSeoulTime
        }
        return seoulTime
    }

    /**
     * Same walk as getSeoulShortContractTotalWorkingTime, but each slot adds the DateUtils time
     * without daycare hours instead of its raw span.
     */
    fun getSeoulShortContractTotalWorkingTimeExceptUsingDaycareCenter(): Long {
        val seoulTime: Long by lazy {
            var sumSeoulTime = 0L
            selectedDateTimeTable.forEach { map ->
                if (map.keys.contains("none") || map.keys.contains("")) return@forEach
                map.forEach { dateEntry ->
                    dateEntry.value.forEach { timePair ->
                        val startTS = DateUtils.getTimeStampFromDate("${dateEntry.key} ${timePair.startTime}")
                        val endTS = DateUtils.getTimeStampFromDate("${dateEntry.key} ${timePair.endTime}")
                        val nextDayTS = nextDayTS(startTS, endTS)
                        val tempRequiredTime = DateUtils.getLorneraTimeExceptUsingDaycareCenter(startTS, nextDayTS, holidays)
                        sumSeoulTime += tempRequiredTime
                    }
                }
            }
            sumSeoulTime
        }
        return seoulTime
    }

    /**
     * Adds up slot spans for every non-excluded date in the range whose weekday is in timeTable.
     * For example, 09:00–13:00 on four Mondays, one of them excluded, gives 3 × 14,400,000 =
     * 43,200,000 ms.
     */
    fun getSeoulPeriodicContractTotalWorkingTime(): Long {
        if (startDate.isEmpty() || endDate.isEmpty()) return 0
        val startDate = LocalDate(DateUtils.getTimeStampFromDate(startDate))
        val endDate = LocalDate(DateUtils.getTimeStampFromDate(endDate))
        val days = Days.daysBetween(startDate, endDate).days + 1

        var sumSeoulTime = 0L

        (0 until days).forEach { it ->
            val quitLocalDate = startDate.plusDays(it)
            timeTable.forEach { entry ->
                if (DateUtils.convertJodaDayOfWeekToLorneraDayOfWeek(quitLocalDate.dayOfWeek) == entry.key) {
                    // 만일 이게 예외 일이면 정보에 넣지 않도록...
                    if (!isExcludeDate(quitLocalDate)) {
                        entry.value.forEach {
                            // Each slot's clock times are joined to that calendar date before
                            // parsing, so nextDayTS can carry an overnight end into the next day.
                            val startTS = DateUtils.getTimeStampFromDate("${DateUtils.getDate(quitLocalDate.toDate(), "-")} ${it.startTime}")
                            val endTS = DateUtils.getTimeStampFromDate("${DateUtils.getDate(quitLocalDate.toDate(), "-")} ${it.endTime}")
                            val nextDayTS = nextDayTS(startTS, endTS)

                            sumSeoulTime += (nextDayTS - startTS)
                        }
                    }
                }
            }
        }

        return sumSeoulTime
    }

    /**
     * Covers the same days and slots as getSeoulPeriodicContractTotalWorkingTime, with each slot
     * measured without daycare hours, so both results can be compared directly.
     */
    fun getSeoulPeriodicContractTotalWorkingTimeExceptUsingDaycareCenter(): Long {
        if (startDate.isEmpty() || endDate.isEmpty()) return 0
        val startDate = LocalDate(DateUtils.getTimeStampFromDate(startDate))
        val endDate = LocalDate(DateUtils.getTimeStampFromDate(endDate))
        val days = Days.daysBetween(startDate, endDate).days + 1

        var sumSeoulTime = 0L

        (0 until days).forEach { it ->
            val quitLocalDate = startDate.plusDays(it)
            timeTable.forEach { entry ->
                if (DateUtils.convertJodaDayOfWeekToLorneraDayOfWeek(quitLocalDate.dayOfWeek) == entry.key) {
                    if (!isExcludeDate(quitLocalDate)) {
                        entry.value.forEach {
                            val startTS = DateUtils.getTimeStampFromDate("${DateUtils.getDate(quitLocalDate.toDate(), "-")} ${it.startTime}")
                            val endTS = DateUtils.getTimeStampFromDate("${DateUtils.getDate(quitLocalDate.toDate(), "-")} ${it.endTime}")

                            val nextDayTS = nextDayTS(startTS, endTS)
                            val tempRequiredTime = DateUtils.getLorneraTimeExceptUsingDaycareCenter(startTS, nextDayTS, holidays)

                            sumSeoulTime += tempRequiredTime
                        }
                    }
                }
            }
        }

        return sumSeoulTime
    }

    /**
     * Returns the earliest allowed start date, yyyy-MM-dd, for a ticket valid from validAt to the
     * end of that month. Returns null when validAt is empty, the month has already passed, or too
     * few days remain.
     */
    fun getForceStartDate(contractType: Int, validAt: String) : String? {
        // yyyy-MM-dd or null
        if (validAt.isEmpty()) return null

        // Minimum days that must remain before the month ends, by contract type. Any other type
        // gets 0, and the remaining-days check below can then never fail.
        val days = when (contractType) {
            0 -> 1
            1 -> 3
            3 -> 2
            else -> 0
        }

        val dtValidAt = LocalDate(validAt)
        val validAfter = DateUtils.getTimeStampFromDate(dtValidAt.toDate())
        // The month's last day is the upper bound, whatever day validAt falls on.
        val validBefore = DateUtils.getTimeStampFromDate(dtValidAt.dayOfMonth().withMaximumValue().toDate())
        // Today at midnight, so that the day differences below are whole days.
        val currentDate = DateUtils.getTimeStampFromDate(DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd 00:00:00"))

        // 이미 만료가 되었음
        if (currentDate > validBefore) return null

        // 남은 기간이 최소 일수보다 짧음
        val diffDays = validBefore - currentDate
        // Needs at least days - 1 whole days left. For type 1 (3 days), today must be 2 or more
        // days before month end; the 29th of a 30-day month gives 1 day and returns null.
        if (diffDays < (days - 1) * (1000 * 60 * 60 * 24)) return null

        // Starts from whichever is later, today or validAt.
        return if (currentDate > validAfter) {
            DateUtils.getDateWithFormat(currentDate, "yyyy-MM-dd")
        } else {
            DateUtils.getDateWithFormat(validAfter, "yyyy-MM-dd")
        }
    }

    /**
     * Treats an end at or before the start as falling on the next day by adding 86,400,000 ms;
     * 22:00 to 02:00 becomes a 4-hour span.
     */
    private fun nextDayTS(startTS: Long, endTS: Long) = if (endTS <= startTS) {
        (endTS + 1000 * 60 * 60 * 24)
    } else {
        endTS
    }
}
