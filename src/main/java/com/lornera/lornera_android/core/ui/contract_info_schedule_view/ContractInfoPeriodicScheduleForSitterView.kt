/*
 * Shows a contract's work schedule for a sitter as a FrameLayout that holds one inflated binding.
 * setContractInfo fills in the title, the days-off summary and the start-date line, and sets up
 * the calendar button. It calls drawTimeTable, which rebuilds the weekday list so that days with
 * identical sorted time ranges share one row. Every constructor attaches the binding's root, so
 * the child views exist before setContractInfo is called.
 */
package com.lornera.lornera_android.core.ui.contract_info_schedule_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.model.TimeTableModel
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewContractInfoPeriodicScheduleForSitterBinding
import com.lornera.lornera_android.databinding.ViewContractShortPeriodicTimeTableItemForSitterBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class ContractInfoPeriodicScheduleForSitterView : FrameLayout {
    /**
     * Inflated with attachToRoot false and created on first access. Each constructor then adds its
     * root once, making it the only direct child.
     */
    private val bind: ViewContractInfoPeriodicScheduleForSitterBinding by lazy {
        ViewContractInfoPeriodicScheduleForSitterBinding.inflate(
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

    fun setContractInfo(contractInfo: ContractInfoModel, includeDiffList: Boolean) {
        // 타이틀
        bind.titleView.text = "${contractInfo.getScheduleTitle()} 출근"
        // 주기 스케쥴
        drawTimeTable(contractInfo.timetable)
        // The count uses the unsorted list's size, so duplicate entries are each counted, while
        // the detail line lists dates after sorting by the raw exceptDate value.
        val exceptDays = contractInfo.workingExceptDayList
        if (!exceptDays.isNullOrEmpty()) {
            val exceptDateString = exceptDays.sortedBy { it.exceptDate }.map { it.exceptDate }
            bind.exceptDaysTitleView.text = "휴무일 : ${exceptDays.size}일"
            bind.exceptDaysDetailView.text = getExceptDaysDetail(exceptDateString)
            bind.exceptDaysDetailView.visibility = VISIBLE
        } else {
            bind.exceptDaysTitleView.text = "휴무일 : 휴무일 없음"
            bind.exceptDaysDetailView.visibility = GONE
        }

        // 출근 시작일(종료일)
        val startDate = if (contractInfo.startDate == contractInfo.endDate) {
            "출근 시작일 : ${DateUtils.getDateWithFormat(contractInfo.startDate, "M월 d일")}"
        } else {
            val dateString = DateUtils.getDateWithFormat(contractInfo.startDate, "M월 d일")
            val dateRange =
                "${DateUtils.getDateWithFormat(contractInfo.startDate, "M/d")} ~ ${
                    DateUtils.getDateWithFormat(
                        contractInfo.endDate,
                        "M/d"
                    )
                }"
            TextStyleBuilder(context)
                .setText("출근 시작일 : $dateString ($dateRange)")
                .setEmphasizedText(
                    "($dateRange)"
                )
                .setTextSize(15)
                .setTypeFace(R.font.noto_sans_medium)
                .setTextColor("#5a5b6b")
                .getText()
        }
        bind.startDate.text = startDate

        // Each call replaces the listener, and the lambda captures this call's contractInfo and
        // includeDiffList. A null from getSchedules is passed on as a null array.
        bind.contractPeriodicCalendarButton.setOnClickListener {
            ContractScheduleActivity.startActivity(
                context,
                contractIdx = contractInfo.idx,
                contractType = contractInfo.getContractTableType(),
                requireDiffData = includeDiffList,
                schedules
                // 스케쥴 정보
                = contractInfo.getSchedules()?.toTypedArray()
            )
        }
    }


    /**
     * Builds a single line: "- " followed by every date reformatted to M/d and joined with ", ".
     * An empty list yields just "- ".
     */
    private fun getExceptDaysDetail(exceptDays: List<String>): String {
        return "- " + exceptDays.joinToString(", ") { DateUtils.getDateWithFormat(it, "M/d") }
    }


    private fun drawTimeTable(timeTable: Array<TimeTableModel>?) {
        // Null or empty input returns before the container is cleared or touched.
        if (timeTable.isNullOrEmpty()) return
        bind.timeListContainer.removeAllViews()
        // Days are sorted ascending with dayOfWeek 0 moved to the end, so input days 0, 3, 1 come
        // out as 1, 3, 0. mutableMapOf keeps insertion order, so the rows follow this order.
        val sortedTimetable =
            timeTable.filter { it.dayOfWeek != 0 }.sortedBy { it.dayOfWeek }.toMutableList()
        sortedTimetable.addAll(timeTable.filter { it.dayOfWeek == 0 })
        // Collects every start/end pair for each day, so one day can hold several ranges.
        val convertedTimetable = mutableMapOf<Int, MutableList<TimePairModel>>()
        sortedTimetable.forEach {
            if (convertedTimetable.containsKey(it.dayOfWeek)) {
                convertedTimetable[it.dayOfWeek]?.add(
                    TimePairModel(
                        it.startTime,
                        it.endTime
                    )
                )
            } else {
                convertedTimetable[it.dayOfWeek] =
                    mutableListOf(TimePairModel(it.startTime, it.endTime))
            }
        }


        // 하루에 여러 시간 범위를 설정한 경우 start time을 기준으로 정렬
        convertedTimetable.forEach {
            // Sorting by start time makes two days with the same ranges in a different input order
            // hold equal lists for the grouping below.
            if (it.value.size > 1) {
                it.value.sortBy { it.startTime }
            }
        }

        // 같은 시간 범위를 가진 요일끼리 묶음
        var resultTimeTableData = mutableMapOf<MutableList<TimePairModel>, MutableList<Int>>()
        convertedTimetable.forEach {
            if (resultTimeTableData.containsKey(it.value)) {
                resultTimeTableData[it.value]?.add(it.key)
            } else {
                resultTimeTableData[it.value] = mutableListOf(it.key)
            }
        }


        // Converts 8 dp to pixels. At a density of 2.0 this gives 16 px.
        val topMargin = (8 * context.resources.displayMetrics.density).toInt()
        resultTimeTableData.forEach {
            val item = ViewContractShortPeriodicTimeTableItemForSitterBinding.inflate(
                LayoutInflater.from(context),
                bind.timeListContainer,
                false
            )

            // Lists the grouped days in the order they were added, each converted by
            // getDayOfWeekFromTimeTable.
            item.dayOfWeekDateTitle.text =
                it.value.joinToString(", ") { DateUtils.getDayOfWeekFromTimeTable(it) }

            // Adds one text view per time range in the row. Only views after the first get the top
            // margin, so the spacing falls between lines and not above the first one.
            repeat(it.key.size) { index ->
                val tv = VectorDrawableTextView(context).apply {
                    // 레이아웃 파라미터 설정
                    val params = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
                    if (index != 0)
                        params.topMargin = topMargin
                    layoutParams = params
                    text = DateUtils.getTime24HourTermFromTimeTable(
                        it.key[index].startTime,
                        it.key[index].endTime
                    )
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        15f
                    )
                    setTextColor(Color.parseColor("#5a5b6b"))
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                }
                item.timeContainer.addView(tv)
            }
            // The row is attached only after all of its time views have been added.
            bind.timeListContainer.addView(item.root)
        }
    }
}
