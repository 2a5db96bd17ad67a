/*
 * Turns a contract record, filled by Gson from its JSON keys, into calendar data for the
 * contract's start date. getSchedule parses startDate and adds one ScheduleInfo entry whose
 * scheduleType bits depend on the product type, diffType, workingDiffs and the time pairs in
 * times. It adds a second entry when extra cleaning services start on that date. Callers must set
 * times before calling getSchedule, because that is the only source of the entry's time pairs.
 */
package com.lornera.lornera_android.core.model

import android.graphics.Color
import android.graphics.Region

import com.lornera.lornera_android.core.ui.contract_schedule_view.model.ContractScheduleCalendarModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ViewUtils
import com.google.gson.annotations.SerializedName

import org.joda.time.LocalDate
import kotlin.math.abs

/**
 * extraCleaningServices also accepts the key extra_services. Fields without a default must be
 * present in the JSON.
 */
data class ContractScheduleInfo(
    @SerializedName("cidx"                           ) val cidx                      : Int,
    @SerializedName("is_long"                        ) val isLong                    : Int,
    @SerializedName("type"                           ) private val _type             : Int,
    @SerializedName("is_emergency"                   ) private val isEmergency       : Boolean,
    @SerializedName("address_eng"                    ) val addressEng                : String,
    @SerializedName("address"                        ) val address                   : String,
    @SerializedName("detail_address"                 ) val detailAddress             : String,
    @SerializedName("start_date"                     ) val startDate                 : String,
    @SerializedName("end_date"                       ) val endDate                   : String,
    @SerializedName("babies"                         ) val babies                    : Array<ContractScheduleBabyInfoModel>?,
    @SerializedName("product_info"                         ) val productInfo                    : ProductInfoModel?,
    @SerializedName("contract_long_recording_day_idx") val contractLongRecordingDayIdx: Int?  = null,
    @SerializedName("is_seoul_childcare"             ) val isSeoulContract           : Int?  = null,
    @SerializedName("is_seoul_cleaning"             ) val isOriginalSeoulCleaning  : Int? = null,
    @SerializedName("is_new_seoul_cleaning"        ) val isNewSeoulCleaning        : Int? = null,
    @SerializedName("working_diffs"                  ) val workingDiffs              : Array<ContractDiffTimeModel>?,
    @SerializedName("diff_type"                  ) val diffType                       : Int?,
    @SerializedName(value = "extra_cleaning_services", alternate = ["extra_services"]) val extraCleaningServices: Array<ExtraCleaningServiceInfo>? = null,
): Cloneable {

    companion object {
        const val NONE = 0
        const val TIME_ADD = 1
        const val TIME_SUB = 2
        const val DAY_ADD = 3
        const val DAY_SUB = 4
    }

    var region: Region? = null
    var drawType = 0
    var times : List<Pair<String, String>> = listOf()
    var calDiffType = 0
    var diffTimeSum : Double = 0.0
    // The palette colour is chosen by cidx modulo the palette size, so with five colours a cidx of
    // 7 uses index 2.
    val color : Int
        get() = Color.parseColor(ViewUtils.colorArrays[cidx % ViewUtils.colorArrays.size])
    val textColor : Int
        get() = Color.parseColor(ViewUtils.textColorArrays[cidx % ViewUtils.textColorArrays.size])


    // Object.clone makes a shallow copy, so the clone shares the same arrays, region and times
    // list as the original.
    public override fun clone(): ContractScheduleInfo {
        return super.clone() as ContractScheduleInfo
    }

    // A contract whose isLong is 0 reports 4 if it is an emergency and 0 otherwise. A long
    // contract reports its raw _type.
    val type: Int
        get() {
            return if (isLong == 0) {
                if (isEmergency) 4 else 0
            } else
                _type
        }

    // Any type other than 1 to 4, including 0, takes the last label. Type 1 with product name P
    // and the default space gives "(정기) P".
    fun getTitle(space: String = " "): String {
        val mContractCode = when(type) {
            1 -> "정기"
            2 -> "입주"
            3 -> "단기"
            4 -> "긴급"
            else -> "하루"
        }
        return "($mContractCode)$space${productInfo?.productName ?: ""}"
    }


    fun getSchedule(): ContractScheduleCalendarModel {

        val schedule = ContractScheduleCalendarModel()
        // startDate is parsed as a dash-separated date and used for the calendar fields and every
        // entry added here.
        val date = DateUtils.getDate(startDate, "-")
        val localDate = LocalDate(date)
        schedule.year = localDate.year
        schedule.month = localDate.monthOfYear
        schedule.day = localDate.dayOfMonth
        // A missing productInfo is treated as LORNERA, so it never takes the housekeeping codes.
        val productInfoType = productInfo?.productType ?: ProductInfoModel.ProductType.LORNERA.value
        if(diffType == null) {
            val scheduleInfo = ScheduleInfo(date).apply {
                // The base code is 64 for housekeeping products and 4 for all others. Later steps
                // may OR extra bits onto it.
                this.scheduleType =  if(productInfoType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) 64  else 4
                if(!workingDiffs.isNullOrEmpty()) {
                    diffList.addAll(workingDiffs)
                }
                if (times.isNotEmpty()) {
                    timePairs.addAll(times.map { TimePairModel(DateUtils.getDateWithFormat(it.first, "HH:mm:ss"), DateUtils.getDateWithFormat(it.second, "HH:mm:ss"))})
                }

                // The hours from the time pairs are compared with the net hours from the diffs,
                // where diffs of type 1 add and all others subtract. With 4.0 scheduled hours and
                // a net of -4.0, the whole day is removed and bit 0x20 is set. A net of -2.0 or
                // +1.0 sets bit 8 instead. The test is exact equality of doubles.
                if (diffList.isNotEmpty()) {
                    var time = 0.0
                    timePairs.map { DateUtils.getHowManyTimeForLorneraTimesFromTimeTable(it.startTime, it.endTime) }.map { time += it }
                    var plusS = 0.0
                    diffList.forEach {
                        val target = DateUtils.getHowManyTimeForLorneraTimes(it.startDate, it.endDate)
                        val d = if(it.type == 1) target else -target
                        plusS += d
                    }
                    if(plusS < 0) {
                        if(abs(plusS) == time) {
                            this.scheduleType = this.scheduleType or 0x20 // 나가버리는것이 강한가 아니면 이동이 강한가?
                        } else {
                            this.scheduleType = this.scheduleType or 8 // 나가버리는것이 강한가 아니면 이동이 강한가?
                        }
                    } else {
                        this.scheduleType = this.scheduleType or 8 // 나가버리는것이 강한가 아니면 이동이 강한가?
                    }

                }
            }
            schedule.schedules.add(scheduleInfo)
        } else schedule.schedules.add(
            ScheduleInfo(date).apply {
                // When diffType is set, the codes are 80 (64 | 16) for housekeeping and 20 (4 |
                // 16) otherwise. workingDiffs are not read in this branch.
                this.scheduleType = if (productInfoType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) 80 else 20
                if (times.isNotEmpty()) {
                    timePairs.addAll(times.map { TimePairModel(DateUtils.getDateWithFormat(it.first, "HH:mm:ss"), DateUtils.getDateWithFormat(it.second, "HH:mm:ss")) })
                }
            })

        // Only services that start on this date are kept, and duplicates sharing the same idx and
        // start date are dropped.
        val cleaningServices = extraCleaningServices?.filter { it.startDate == date }?.distinctBy { "${it.idx}_${it.startDate}" }
        if(!cleaningServices.isNullOrEmpty()){
            cleaningServices.forEach {
                // This writes amount on the service objects themselves, which the array and any
                // clone still refer to.
                it.amount = it.quantity
            }
            schedule.schedules.add(
                ScheduleInfo(date).apply {
                    // Type 2 marks the separate entry that carries the day's extra services.
                    scheduleType = 2
                    extraServices.clear()
                    extraServices.addAll(cleaningServices)
                }
            )
        }
        return schedule
    }

    // A null flag counts as not set. The result is 1 when either the original or the new cleaning
    // flag equals 1.
    fun isSeoulCleaning() : Int {
        if(isOriginalSeoulCleaning == 1 || isNewSeoulCleaning == 1)
            return 1
        return 0
    }
}
