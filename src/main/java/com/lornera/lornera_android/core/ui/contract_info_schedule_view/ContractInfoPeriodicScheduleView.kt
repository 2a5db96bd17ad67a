/*
 * Renders a contract's periodic work schedule into an inflated layout. It shows a title, one row
 * per group of weekdays sharing identical time slots, the excluded days off, and the service start
 * date. It also wires a button to the full schedule screen. setContractInfo is the single entry
 * point: it calls drawTimeTable to rebuild the rows and getExceptDaysDetail to format the
 * off-days.
 */
package com.lornera.lornera_android.core.ui.contract_info_schedule_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.model.TimeTableModel
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewContractInfoPeriodicScheduleBinding
import com.lornera.lornera_android.databinding.ViewContractShortPeriodicTimeTableItemForSitterBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class ContractInfoPeriodicScheduleView : FrameLayout {
    /**
     * Inflated lazily with attachToRoot false, so each constructor must call addView itself; the
     * first access happens inside the constructor.
     */
    private val bind by lazy { ViewContractInfoPeriodicScheduleBinding.inflate(LayoutInflater.from(context), this, false) }

    constructor(context: Context) : super(context) {
        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(bind.root)
    }

    @SuppressLint("SetTextI18n")
    fun setContractInfo(contractInfo: ContractInfoModel, includeDiffList: Boolean) {
        // The title is the model's schedule title with a fixed suffix appended.
        bind.titleView.text = "${contractInfo.getScheduleTitle()} 출근"
        drawTimeTable(contractInfo.timetable)
        if (contractInfo.workingExceptDayList.isNullOrEmpty()) {
            bind.exceptDaysTitleView.text = "휴무일 : 휴무일 없음"
            bind.exceptDaysDetailView.visibility = View.GONE
        } else {
            // The dates are sorted by their raw exceptDate strings, so ordering follows string
            // comparison of whatever format the model holds.
            val dateList = contractInfo.workingExceptDayList.sortedBy { it.exceptDate }.map { it.exceptDate }
            // The count is the raw list size, so duplicate entries are each counted.
            bind.exceptDaysTitleView.text = "휴무일 : ${contractInfo.workingExceptDayList.size}일"
            bind.exceptDaysDetailView.text = getExceptDaysDetail(dateList)
            bind.exceptDaysDetailView.visibility = View.VISIBLE
        }

        // When start and end are equal, only the start date is shown; otherwise the range is
        // appended in parentheses and styled.
        if (contractInfo.startDate == contractInfo.endDate) {
            val startDate = DateUtils.getDateWithFormat(contractInfo.startDate, "M월 d일")
            bind.startDate.text = "서비스 시작일 : $startDate"
        } else {
            val startDate = DateUtils.getDateWithFormat(contractInfo.startDate, "M월 d일")
            val endDate = DateUtils.getDateWithFormat(contractInfo.startDate, "M/d") + " ~ " + DateUtils.getDateWithFormat(contractInfo.endDate, "M/d")
            // Only the parenthesised range gets the emphasis styling; the rest keeps the view's
            // default style.
            bind.startDate.text = TextStyleBuilder(context).setText("서비스 시작일 : $startDate ($endDate)").setEmphasizedText("($endDate)")
                .setTextSize(15).setTypeFace(R.font.noto_sans_medium)
                .setTextColor("#5a5b6b").text
        }

        // Each call replaces the listener, so the button always uses the contractInfo and
        // includeDiffList from the latest call.
        bind.contractPeriodicCalendarButton.setOnClickListener {
            ContractScheduleActivity.startActivity(
                context,
                contractInfo.idx,
                contractInfo.getContractTableType(),
                includeDiffList,
                contractInfo.getSchedules()?.toTypedArray()
            )
        }
    }

    private fun getExceptDaysDetail(exceptDays: List<String>): String {
        return "- " + exceptDays.joinToString(", ") { DateUtils.getDateWithFormat(it, "M/d") }
    }

    @SuppressLint("SetTextI18n")
    private fun drawTimeTable(timeTable: Array<TimeTableModel>?) {
        // On null or empty input this returns before removeAllViews, so rows from an earlier call
        // stay visible.
        if (timeTable.isNullOrEmpty()) return

        bind.timeListContainer.removeAllViews()

        // Entries with dayOfWeek 0 are moved after all others; for days 0, 1 and 3 the order
        // becomes 1, 3, 0. mutableMapOf keeps insertion order, so this order carries into the
        // rows.
        val timeTables = timeTable.filter { it.dayOfWeek != 0 }
            .sortedBy { it.dayOfWeek }.toMutableList()
        timeTables.addAll(timeTable.filter { it.dayOfWeek == 0 })

        // 요일 별 출근 리스트
        val weekTimeTables = mutableMapOf<Int, MutableList<TimePairModel>>()
        for (t in timeTables) {
            if (weekTimeTables.containsKey(t.dayOfWeek)) {
                weekTimeTables[t.dayOfWeek]?.add(TimePairModel(t.startTime, t.endTime))
            } else {
                weekTimeTables[t.dayOfWeek] = mutableListOf(TimePairModel(t.startTime, t.endTime))
            }
        }

        // Sorting each day's slots by startTime makes identical schedules given in different input
        // orders produce equal lists, which the grouping below needs.
        weekTimeTables.forEach { map ->
            if (map.value.size > 1) {
                map.value.sortBy { it.startTime }
            }
        }

        // 출근 패턴 별 요일 리스트
        val patternDateTables = mutableMapOf<List<TimePairModel>, MutableList<Int>>()
        for (t in weekTimeTables) {
            if (patternDateTables.containsKey(t.value)) {
                patternDateTables[t.value]?.add(t.key)
            } else {
                patternDateTables[t.value] = mutableListOf(t.key)
            }
        }

        // Converts 8dp to pixels; at density 2.0 this is 16px.
        val divider =
            (8 * context.resources.displayMetrics.density).toInt()

        val inflater = LayoutInflater.from(context)

        patternDateTables.onEach { item ->
            val itemBind =
                ViewContractShortPeriodicTimeTableItemForSitterBinding.inflate(
                    inflater,
                    bind.timeListContainer,
                    false
                )

            itemBind.dayOfWeekDateTitle.text =
                item.value.joinToString(", ") { DateUtils.getDayOfWeekFromTimeTable(it) }

            for (i in item.key.indices) {
                val textView = VectorDrawableTextView(context)
                val layoutParams =
                    LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
                // Only the second and later slots get a top margin, so the spacing appears between
                // slots and not above the first.
                if (i != 0) {
                    layoutParams.topMargin = divider
                }
                textView.layoutParams = layoutParams
                textView.text =
                    DateUtils.getTime24HourTermFromTimeTable(
                        item.key[i].startTime,
                        item.key[i].endTime
                    )
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                textView.setTextColor(Color.parseColor("#5a5b6b"))
                textView.typeface = ResourcesCompat.getFont(textView.context, R.font.noto_sans_medium)

                itemBind.timeContainer.addView(textView)
            }

            // Rows are added in the order each pattern was first seen, which follows the day order
            // built above.
            bind.timeListContainer.addView(itemBind.root)
        }
    }
}
