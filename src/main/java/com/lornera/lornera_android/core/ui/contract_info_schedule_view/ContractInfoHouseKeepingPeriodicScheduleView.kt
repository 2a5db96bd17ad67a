/*
 * Shows a contract's periodic housekeeping schedule: a title, the weekly timetable rows, the
 * extra-cleaning rows, the days off, the service start date and a button that opens the full
 * schedule screen. Each constructor adds the lazily inflated binding root once. setContractInfo
 * then fills every field. It calls drawTimeTable to rebuild both row lists and getExceptDaysDetail
 * to format the days-off line. Both lists are cleared before they are refilled, so calling
 * setContractInfo again replaces the earlier rows instead of appending to them.
 */
package com.lornera.lornera_android.core.ui.contract_info_schedule_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.databinding.ViewContractInfoCleaningTableBinding
import com.lornera.lornera_android.databinding.ViewContractInfoHouseKeepingPeriodicScheduleBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class ContractInfoHouseKeepingPeriodicScheduleView : FrameLayout {
    /**
     * The layout is inflated with attachToRoot false, so each constructor must add the root
     * itself. The first access to bind happens in the constructor, which forces the inflation at
     * that point.
     */
    private val bind by lazy {
        ViewContractInfoHouseKeepingPeriodicScheduleBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    constructor(context: Context) : super(context) {
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        addView(bind.root)
    }

    /**
     * includeDiffList has no effect on what this view shows. It is only forwarded to the schedule
     * screen when the calendar button is tapped.
     */
    fun setContractInfo(
        contractInfo: ContractInfoModel,
        includeDiffList: Boolean
    ) {
        bind.titleView.text = "${contractInfo.getScheduleTitle()} 출근"
        drawTimeTable(contractInfo)
        // A null list and an empty list both fall through to the "no days off" branch. Otherwise
        // the dates are sorted by their exceptDate string value and the count comes from the same
        // list, so it equals the number of dates shown.
        contractInfo.workingExceptDayList?.takeIf { it.isNotEmpty() }?.let { exceptDays ->
            exceptDays.sortedBy { it.exceptDate }.map { it.exceptDate }.also {
                bind.exceptDaysTitleView.text = "휴무일 : ${exceptDays.size}일"
                bind.exceptDaysDetailView.text = getExceptDaysDetail(it)
                bind.exceptDaysDetailView.visibility = VISIBLE
            }
        } ?: run {
            bind.exceptDaysTitleView.text = "휴무일 : 휴무일 없음"
            bind.exceptDaysDetailView.visibility = GONE
        }

        // Start and end are compared by value. If they are equal, only the single formatted start
        // date is shown. Otherwise the start date is followed by a parenthesised start~end range.
        bind.startDate.text =
            if (contractInfo.startDate == contractInfo.endDate) {
                "서비스 시작일 : ${
                    DateUtils.getDateWithFormat(
                        contractInfo.startDate,
                        "M월 d일"
                    )
                }"
            } else {
                val parsedStartDate = DateUtils.getDateWithFormat(contractInfo.startDate, "M월 d일")
                val parsedAllDates =
                    "${DateUtils.getDateWithFormat(contractInfo.startDate, "M/d")} ~ ${
                        DateUtils.getDateWithFormat(
                            contractInfo.endDate,
                            "M/d"
                        )
                    }"
                // The parenthesised range is passed as the emphasized part, so the builder can
                // style it apart from the rest of the line.
                TextStyleBuilder(this.context)
                    .setText("서비스 시작일 : $parsedStartDate ($parsedAllDates)")
                    .setEmphasizedText("($parsedAllDates)")
                    .setTextSize(15)
                    .setTypeFace(R.font.noto_sans_medium)
                    .setTextColor("#5a5b6b")
                    .getText()
            }
        // The listener captures this call's contractInfo and includeDiffList. A later
        // setContractInfo replaces the listener, so a tap always uses the latest data. If
        // getSchedules returns null, null is forwarded.
        bind.contractPeriodicCalendarButton.setOnClickListener {
            ContractScheduleActivity.startActivity(
                this.context,
                contractInfo.idx,
                contractInfo.getContractTableType(),
                includeDiffList,
                contractInfo.getSchedules()?.toTypedArray()
            )
        }
    }

    /**
     * Example: two date strings become "- " followed by their M/d forms joined by ", ". The "- "
     * prefix is always present, but the only caller passes a non-empty list.
     */
    private fun getExceptDaysDetail(exceptDays: List<String>): String =
        StringBuilder("- ").apply {
            append(exceptDays.joinToString(", ") {
                DateUtils.getDateWithFormat(it, "M/d")
            })
        }.toString()

    /**
     * Both lists are emptied and the extra section is hidden first. If the timetable is null or
     * empty, nothing further runs, so extra services are never shown without a timetable.
     */
    private fun drawTimeTable(contractInfo: ContractInfoModel) {
        bind.extraCleaningContainer.visibility = GONE
        bind.basicCleaningList.removeAllViews()
        bind.extraCleaningList.removeAllViews()

        // Sorting puts dayOfWeek 0 last, so days 0, 3, 1 come out as 1, 3, 0. groupBy keeps the
        // order in which keys are first seen, so the rows follow this order.
        contractInfo.timetable?.takeIf { it.isNotEmpty() }?.let { timetable ->
            // Entries with dayOfWeek 0 are placed after the sorted other days
            timetable.filter { it.dayOfWeek != 0 }
                .sortedBy { it.dayOfWeek }
                .toMutableList()
                .also { group ->
                    group.addAll(timetable.filter { it.dayOfWeek == 0 })
                }.let { data ->
                    data.groupBy { it.dayOfWeek }.mapValues {
                        // Each day's slots are mapped to TimePairModel. Days with more than one
                        // slot are sorted in place by startTime. A sorted list is needed for days
                        // with the same slots to compare equal below, because list equality checks
                        // the elements in order using TimePairModel's equals.
                        it.value.map { timetableInfo ->
                            TimePairModel(timetableInfo.startTime, timetableInfo.endTime)
                        }.toMutableList()
                    }.also { dayOfWeekMap ->
                        dayOfWeekMap.entries.filter { it.value.size > 1 }.forEach { map ->
                            map.value.sortBy { it.startTime }
                        }
                    }.entries.toList().groupBy(
                        // Days sharing the same time slots are shown in one row
                        keySelector = { it.value },
                        valueTransform = { it.key }
                    ).let { group ->
                        val layoutInflater = LayoutInflater.from(this.context)
                        // Each group becomes one row. Example: if days 1 and 3 both have the same
                        // single slot and day 5 has a different one, two rows result: one titled
                        // with days 1 and 3, and one with day 5.
                        group.entries.forEach { entry ->
                            ViewContractInfoCleaningTableBinding
                                .inflate(layoutInflater, bind.basicCleaningList, false)
                                .also { basicCleaningSubBinding ->
                                    val timePairs = entry.key
                                    basicCleaningSubBinding.root.apply {
                                        updateLayoutParams<MarginLayoutParams> {
                                            // Every row gets a 10dp start margin. Rows after the
                                            // first also get a 6dp top margin. This relies on
                                            // childCount being read before the row is added.
                                            setMargins(
                                                CommonUtils.getDp(10).toInt(),
                                                (if (bind.basicCleaningList.childCount > 0)
                                                    CommonUtils.getDp(6)
                                                else
                                                    CommonUtils.getDp(0)).toInt(),
                                                0,
                                                0
                                            )
                                        }
                                    }

                                    // Each slot of the group is formatted on its own line of the
                                    // row's contents.
                                    val prefixText =
                                        timePairs.joinToString("\n") { timePair ->
                                            DateUtils.getTime24HourTermFromTimeTable(
                                                timePair.startTime,
                                                timePair.endTime
                                            )
                                        }
                                    basicCleaningSubBinding.apply {
                                        title.text =
                                            entry.value.joinToString(", ") { dayOfWeek ->
                                                DateUtils.getDayOfWeekFromTimeTable(dayOfWeek)
                                            }
                                        contents.text = prefixText
                                    }
                                }.also {
                                    // The row is added only after its margins are set, which keeps
                                    // the childCount check above counting only earlier rows.
                                    bind.basicCleaningList.addView(it.root)
                                }
                        }
                    }
                }

            // groupBy counts how many entries share an idx. distinctBy keeps the first entry for
            // each idx, so the name, quantity and hours come from that first entry. Example:
            // entries with idx 7, 7 and 9 give two rows, and the row for idx 7 shows a total of 2.
            contractInfo.extraCleaningServices?.takeIf { it.isNotEmpty() }?.let { extraCleaningServices ->
                extraCleaningServices.groupBy { it.idx }.also { group ->
                    extraCleaningServices.distinctBy { it.idx }.let { uniqueServices ->
                        LayoutInflater.from(this.context).also { layoutInflater ->
                            uniqueServices.forEachIndexed { index, item ->
                                val countTotalExtraCleaning = group[item.idx]?.size ?: 0
                                val extraCleaningDetailInfo = item
                                val extraCleaningQuantity = extraCleaningDetailInfo.quantity
                                val extraCleaningWorkingHourPerUnit =
                                    extraCleaningDetailInfo.workingHourPerUnit

                                ViewContractInfoCleaningTableBinding
                                    .inflate(layoutInflater, bind.extraCleaningList, false)
                                    .also { extraCleaningInfoBinding ->
                                        extraCleaningInfoBinding.root.apply {
                                            updateLayoutParams<MarginLayoutParams> {
                                                // Unlike the timetable rows, the top margin here is
                                                // chosen by the loop index. The first row gets 0dp
                                                // and each later row gets 6dp.
                                                setMargins(
                                                    CommonUtils.getDp(10).toInt(),
                                                    (if (index > 0)
                                                        CommonUtils.getDp(6)
                                                    else
                                                        CommonUtils.getDp(0)).toInt(),
                                                    0,
                                                    0
                                                )
                                            }
                                        }

                                        extraCleaningInfoBinding.apply {
                                            title.text =
                                                "${extraCleaningDetailInfo.name} (총 ${countTotalExtraCleaning}회)"
                                            // The added hours are quantity times
                                            // workingHourPerUnit. For example, quantity 2 with 1
                                            // hour per unit shows "+2시간".
                                            contents.text =
                                                "기본청소 +${extraCleaningQuantity * extraCleaningWorkingHourPerUnit}시간"
                                        }
                                    }.also {
                                        bind.extraCleaningList.addView(it.root)
                                    }
                            }
                        }
                    }
                }

                // The extra section is shown only when at least one extra service exists.
                // Otherwise it stays hidden, as set at the start.
                bind.extraCleaningContainer.visibility = VISIBLE
            } ?: run {
                bind.extraCleaningContainer.visibility = GONE
            }
        }
    }
}
