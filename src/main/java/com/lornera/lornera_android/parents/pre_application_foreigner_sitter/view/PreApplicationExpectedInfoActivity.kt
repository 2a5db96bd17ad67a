/*
 * Shows a read-only summary of a pre-application: the expected number of usage months and a weekly
 * timetable of time slots. The PreApplicationStatusDetailInfo arrives as a Serializable intent
 * extra, which the companion launch puts in and the lazy info property reads back. onCreate sets
 * up edge-to-edge layout and, when info is present, wires the toolbar and calls setupViews.
 * setupViews fills the time container with one inflated block per day, each holding one inflated
 * row per slot.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.PreApplicationStatusDetailInfo
import com.lornera.lornera_android.databinding.ActivityPreApplicationExpectedInfoBinding
import com.lornera.lornera_android.databinding.ViewContractTimeBinding
import com.lornera.lornera_android.databinding.ViewContractTimeItemBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import org.jetbrains.anko.startActivity

class PreApplicationExpectedInfoActivity :
    BaseActivity<ActivityPreApplicationExpectedInfoBinding>() {

    /**
     * Read once on first access. On API 33+ the typed getSerializable is used; older versions cast
     * with as?, so an extra of the wrong type gives null rather than a crash.
     */
    private val info by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable(INFO_EXTRA_KEY, PreApplicationStatusDetailInfo::class.java)
        } else {
            intent.extras?.getSerializable(INFO_EXTRA_KEY) as? PreApplicationStatusDetailInfo
        }
    }

    override fun inflateBinding() = ActivityPreApplicationExpectedInfoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdgeWithAdjustResize()

        // With no info, onCreate stops after the edge-to-edge setup, so neither the toolbar
        // listener nor any content is set up.
        if (info == null) {
            return
        }

        bind.toolbar.setNavigationOnClickListener { finish() }

        setupViews()
    }

    private fun setupViews() {
        info?.let { info ->
            // 예상 이용 개월 표시
            bind.month.text = "${info.expectedUsageMonth}개월"

            // 컨테이너 비우기
            bind.timeContainer.removeAllViews()

            // 타임테이블 표시
            info.timetable?.let { timetable ->
                // dayOfWeek 기준으로 정렬
                val sortedTimetable = timetable.sortedBy { it.dayOfWeek }

                // A single inflater is reused for every day block and slot row.
                val inflater = LayoutInflater.from(this)

                sortedTimetable.forEachIndexed { dayIndex, timeTable ->

                    val timeBind = ViewContractTimeBinding.inflate(inflater, bind.timeContainer, false)

                    // 요일 표시
                    timeBind.contractTimeDayOfWeek.text =
                        DateUtils.getDayOfWeekFromTimeTable(timeTable.dayOfWeek)

                    // 첫 번째 항목이 아닌 경우에만 margin 적용
                    if (dayIndex != 0) {
                        // Inflating with the container as parent but not attached still gives the
                        // root layout params of the container's kind, which this cast to
                        // MarginLayoutParams depends on.
                        timeBind.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            // Puts 20dp between day blocks, so the first block sits flush at the
                            // top.
                            topMargin = CommonUtils.getDp(20).toInt()
                        }
                    }

                    // 해당 요일의 시간 타임을 startTime 기준으로 정렬하여 표시
                    val sortedSlots = timeTable.slots.sortedBy { it.startTime }
                    // Within a day, rows are added in startTime order, independent of the order
                    // the server sent.
                    sortedSlots.forEachIndexed { timeIndex, slot ->

                        val timeItemBind = ViewContractTimeItemBinding.inflate(
                            inflater,
                            timeBind.contractTimeViewItemContainer,
                            false
                        )

                        // 시작 시간과 종료 시간 설정
                        timeItemBind.contractTimeItemStartTime.text =
                            DateUtils.getTime12Hour("2020-01-01 ${slot.startTime}")
                        // A fixed date prefix turns a bare time into a full date-time string for
                        // DateUtils; for example a slot time "14:00" is passed as that date
                        // followed by "14:00".
                        timeItemBind.contractTimeItemEndTime.text =
                            DateUtils.getTime12Hour("2020-01-01 ${slot.endTime}")

                        // 조회 화면이므로 버튼 숨김
                        timeItemBind.contractTimeItemButton.visibility = View.GONE

                        // 두 번째 이후 항목에 margin 적용
                        if (timeIndex != 0) {
                            timeItemBind.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                // Puts 8dp between slot rows, none above the first.
                                topMargin = CommonUtils.getDp(8).toInt()
                            }
                        }

                        // 아이템을 컨테이너에 직접 추가
                        timeBind.contractTimeViewItemContainer.addView(timeItemBind.root)
                    }

                    // 요일 바인딩된 최종 아이템을 컨테이너에 직접 추가
                    bind.timeContainer.addView(timeBind.root)
                }
            }
        }
    }

    companion object {
        /**
         * A context that is neither a Fragment nor an Activity starts nothing. A null info is
         * still put in the extras, and the screen then returns early in onCreate.
         */
        fun launch(context: Any, info: PreApplicationStatusDetailInfo?) {
            val pairs = arrayOf(INFO_EXTRA_KEY to info)
            if (context is Fragment) context.requireActivity()
                .startActivity<PreApplicationExpectedInfoActivity>(*pairs)
            if (context is Activity) context.startActivity<PreApplicationExpectedInfoActivity>(*pairs)
        }

        /**
         * The same key is used for writing in launch and reading in info, so the two must match.
         */
        private const val INFO_EXTRA_KEY = "DOCS_EXTRA_KEY"
    }
}
