/*
 * Shows a child's weight history: a summary of the latest weight and its percentile, a weight
 * chart with day, week, month and year views, a month calendar of records, and a list of monthly
 * record cards. The data comes from LiveData on a view model scoped to the activity, and each
 * stream is sent to its own handle method, which rebuilds its part of the screen. Clicks and
 * calendar taps change viewModel.weightPageMonth or the chart type and then ask the view model to
 * reload. Each reload shows a progress dialog first. Tapping a record or an empty day opens a
 * dialog, which may lead to the record-entry activity; when that activity returns RESULT_OK, the
 * page is refreshed.
 */
package com.lornera.lornera_android.parents.child_development.child_record.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.listener.FragmentListener
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.BabySpecChartInfo
import com.lornera.lornera_android.core.model.BabySpecInfo
import com.lornera.lornera_android.core.model.BabySpecRecentInfo
import com.lornera.lornera_android.core.model.RecordChartDataSetModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.ChildDevelopmentMonthRecordView
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentChildDevelopmentRecordWeightBinding
import com.lornera.lornera_android.parents.child_development.child_record.viewmodel.ChildDevelopmentRecordHistoryViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

import kotlin.math.max
import kotlin.math.min

class ChildDevelopmentRecordHistoryWeightFragment: BaseFragment<FragmentChildDevelopmentRecordWeightBinding>(), View.OnClickListener, FragmentListener {
    companion object {
        fun newInstance() = ChildDevelopmentRecordHistoryWeightFragment()
    }

    /**
     * Scoped to the hosting activity, so the chart type, page month and loaded data are shared
     * with any other fragment that takes the same view model from that activity.
     */
    private val viewModel: ChildDevelopmentRecordHistoryViewModel by activityViewModels()

    /**
     * A single placeholder point with a null value, so the chart still draws when there is no
     * data. Because it is lazy, its timestamp is fixed at first use and not updated on later
     * redraws.
     */
    private val sampleWeight: Array<RecordChartDataSetModel> by lazy {
        arrayOf(
            RecordChartDataSetModel(
                DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                null
            )
        )
    }

    override fun inflateBinding(): FragmentChildDevelopmentRecordWeightBinding {
        return FragmentChildDevelopmentRecordWeightBinding.inflate(layoutInflater)
    }

    /**
     * Returns the root of bind and does not use the given inflater, so the view comes from the
     * binding rather than from a new inflation here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again if the view is recreated.
        viewModel.babyInfo.observe(this.viewLifecycleOwner) {
            handleBabyInfo(it)
        }
        viewModel.babySpecInfoByMonthForWeightPage.observe(this.viewLifecycleOwner) {
            handleBabySpecInfoByMonth(it)
        }
        viewModel.sortedSpecInfoByMonthForWeightPage.observe(this.viewLifecycleOwner) {
            handleMonthRecordData(it)
        }
        viewModel.recentBabySpecForWeight.observe(this.viewLifecycleOwner) {
            handleRecentWeightInfo(it)
        }
        viewModel.chartBabySpecForWeight.observe(this.viewLifecycleOwner) {
            handleChart(it)
        }
        bind.also { binding ->
            binding.dayButtonView.setOnClickListener(this)
            binding.weekButtonView.setOnClickListener(this)
            binding.monthButtonView.setOnClickListener(this)
            binding.yearButtonView.setOnClickListener(this)
            binding.calendarSelectedDateView.setOnClickListener(this)
            binding.showMoreButton.setOnClickListener(this)
            binding.weightChart.also { chart ->
                chart.clickListener = { data ->

                }
                // Draws the placeholder only when no chart data is loaded yet; otherwise the
                // chartBabySpecForWeight observer draws the real data.
                if(viewModel.chartBabySpecForWeight.value.isNullOrEmpty()){
                    chart.setData(sampleWeight)
                    chart.drawChart()
                }
            }
            // Restores the highlighted button from the stored chart type. Any value other than
            // day, week or month highlights the year button.
            val selectedButton = when(viewModel.weightChartType){
                "day"-> binding.dayButtonView
                "week"-> binding.weekButtonView
                "month"-> binding.monthButtonView
                else-> binding.yearButtonView
            }
            handleSelectChartButton(selectedButton)
            // When the page month is in the current year, the label shows only the month;
            // otherwise it also shows a two-digit year. For example, month 5 of the current year
            // shows as "5월", and month 5 of an earlier year shows as "yy년 5월".
            binding.calendarSelectedDateView.text =
                if(DateUtils.getYear(System.currentTimeMillis()) ==
                    DateUtils.getYear(viewModel.weightPageMonth + "-01 00:00:00")) {
                    DateUtils.getDateWithFormat(
                        viewModel.weightPageMonth + "-01 00:00:00",
                        "M월"
                    )
                } else {
                    DateUtils.getDateWithFormat(
                        viewModel.weightPageMonth + "-01 00:00:00",
                        "yy년 M월"
                    )
                }

            binding.calendarView.setDate(
                DateUtils.getDateWithFormat(
                    viewModel.weightPageMonth + "-01 00:00:00",
                    "yyyy-MM-dd HH:mm:ss"
                )
            )
        }
    }

    override fun getPageInfo() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the record-entry activity started with this request code reports
        // success. A cancelled result, or a baby info that has not loaded yet, leaves the page as
        // it is.
        if (resultCode == Activity.RESULT_OK && requestCode == ChildDevelopmentRecordActivity.REQUEST_CODE) {
            viewModel.babyInfo.value?.also { baby ->
                executeProgressDialog()
                viewModel.refreshPageInfo(baby.idx.toInt(), viewModel.weightPageMonth)
            }
        }
    }

    override fun onChangedFragment(className: String) {

    }

    override fun onClick(v: View?) {
        if (v != null) {
            // If DateUtils.getMonth yields 0, the month is wrapped to December of the previous
            // year before the date is rebuilt. For example, month 0 of year Y becomes
            // "(Y-1)-12-01". Any other month passes through unchanged and is zero-padded to two
            // digits.
            if(v.id == bind.showMoreButton.id) {
                val targetMonth = viewModel.weightPageMonth + "-01"
                var month = DateUtils.getMonth("$targetMonth 00:00:00")
                var year = DateUtils.getYear("$targetMonth 00:00:00")
                if (month == 0) {
                    month = 12
                    year--
                }
                handleSelectDate("$year-${String.format("%02d", month)}-01")
            } else if (v.id == bind.calendarSelectedDateView.id) {
                // The dialog starts on the current page month and receives the birth date, or an
                // empty string when baby info has not loaded. Its callback feeds the picked date
                // into handleSelectDate.
                val dialog = ChildDevelopmentRecordHistoryDateSelectDialog.newInstance(viewModel.weightPageMonth, viewModel.babyInfo.value?.birthDate ?: "") {
                    handleSelectDate(it)
                }
                dialog.show(this.requireActivity().supportFragmentManager, null)
            } else if (v.id == bind.dayButtonView.id) {
                // The highlight changes at once, but chart data is fetched only when a recent
                // weight record exists, so a baby with no records keeps the placeholder chart.
                handleSelectChartButton(bind.dayButtonView)
                viewModel.also {
                    if(viewModel.recentBabySpecForWeight.value != null) {
                        executeProgressDialog()
                        it.getWeightChartData("day")
                    }
                }
            } else if (v.id == bind.weekButtonView.id) {
                handleSelectChartButton(bind.weekButtonView)
                viewModel.also {
                    if(viewModel.recentBabySpecForWeight.value != null) {
                        executeProgressDialog()
                        it.getWeightChartData("week")
                    }
                }
            } else if (v.id == bind.monthButtonView.id) {
                handleSelectChartButton(bind.monthButtonView)
                viewModel.also {
                    if(viewModel.recentBabySpecForWeight.value != null) {
                        executeProgressDialog()
                        it.getWeightChartData("month")
                    }
                }
            } else if (v.id == bind.yearButtonView.id) {
                handleSelectChartButton(bind.yearButtonView)
                viewModel.also {
                    if(viewModel.recentBabySpecForWeight.value != null) {
                        executeProgressDialog()
                        it.getWeightChartData("year")
                    }
                }
            }
        }
    }

    /**
     * Only scrolls the page back to the top; forceRefresh is not read.
     */
    override fun onRefresh(forceRefresh: Boolean) {
        bind.recordWeightScrollView.also { view ->
            view.smoothScrollTo(0,0)
        }
    }

    /**
     * Expects date as "yyyy-MM-dd". The month part is stored as the page month, but the calendar
     * is given the full day. The progress dialog is shown before the reload call so that it covers
     * the request.
     */
    private fun handleSelectDate(date: String){
        viewModel.weightPageMonth = DateUtils.getDateWithFormat(date + " 00:00:00", "yyyy-MM")
        bind.calendarSelectedDateView.text =
            if(DateUtils.getYear(System.currentTimeMillis()) ==
                DateUtils.getYear(viewModel.weightPageMonth + "-01 00:00:00")) {
                DateUtils.getDateWithFormat(
                    viewModel.weightPageMonth + "-01 00:00:00",
                    "M월"
                )
            } else {
                DateUtils.getDateWithFormat(
                    viewModel.weightPageMonth + "-01 00:00:00",
                    "yy년 M월"
                )
            }
        bind.calendarView.setDate(
            date + " 00:00:00"
        )
        executeProgressDialog()
        viewModel.refreshMonthCalendar(2, viewModel.weightPageMonth)
    }

    /**
     * Styles every VectorDrawableTextView child of the selector container, giving the bold font
     * and highlight color only to the child whose id matches view. Children of other types are
     * skipped.
     */
    private fun handleSelectChartButton(view: VectorDrawableTextView) {
        for(i in 0 until bind.weightSelectContainer.childCount){
            val childView = bind.weightSelectContainer.getChildAt(i)
            if(childView is VectorDrawableTextView){
                if(childView.id == view.id) {
                    childView.typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                    childView.setTextColor(Color.parseColor("#cd00ff"))
                } else {
                    childView.typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_medium)
                    childView.setTextColor(Color.parseColor("#868e96"))
                }
            }
        }

    }

    /**
     * A null model returns without touching the views, so the name shown earlier stays in place.
     */
    private fun handleBabyInfo(model: BabyInfoModel?) {
        model?.also { info ->
            bind.weightBabyName.text = info.name
            bind.calendarTitleView.text = info.name+"의 성장 기록"
        } ?: return
    }

    private fun handleMonthRecordData(data: Map<Int, List<BabySpecInfo>>?) {
        // Clears the old month cards first so that each new emission rebuilds the list instead of
        // adding to it.
        bind.calendarMonthRecordListView.removeAllViews()

        val targetMonth = viewModel.weightPageMonth + "-01"
        // The show-more label names the month from the same month-0 wrap as onClick, so the label
        // matches the month that the button loads.
        if(viewModel.requireShowMoreButton(targetMonth)) {
            var month = DateUtils.getMonth("$targetMonth 00:00:00")
            var year = DateUtils.getYear("$targetMonth 00:00:00")
            if (month == 0) {
                month = 12
                year--
            }
            val date = "$year-${String.format("%02d", month)}-01 00:00:00"
            bind.showMoreText.text =
                if(DateUtils.getYear(System.currentTimeMillis()) ==
                    DateUtils.getYear(date)) {
                    DateUtils.getDateWithFormat(date, "M월 기록 더보기")
                } else {
                    DateUtils.getDateWithFormat(date, "yy년 M월 기록 더보기")
                }

            bind.showMoreButton.visibility = View.VISIBLE
        } else {
            bind.showMoreButton.visibility = View.GONE
        }

        // Null data hides both the divider and the list, but the show-more button state chosen
        // above still applies.
        if (data == null) {
            bind.calendarDividerView.visibility = View.GONE
            bind.calendarMonthRecordListView.visibility = View.GONE
            return
        }

        // These carry the last record of the month before into each card, so a card can compare
        // with it. The first card gets zeros.
        var prevHeight = 0f
        var prevWeight = 0f
        var prevHeadSize = 0f

        // Months are processed in ascending key order and each card is inserted at index 0, so the
        // newest month ends up at the top. For example, keys 3, 1, 2 are handled as 1, 2, 3 and
        // shown as 3, 2, 1.
        for (month in data.keys.sorted()) {
            val items: List<BabySpecInfo> = data[month] ?: return
            ChildDevelopmentMonthRecordView(requireContext()).also { view ->
                view.setFilterType(2)
                view.setPreviousValue(prevHeight, prevWeight, prevHeadSize)
                view.setBabyInfo(viewModel.babyInfo.value)
                view.setData(month, items)
                // Tapping a record in a card asks for confirmation and then opens the entry
                // activity for that record's date. Nothing happens if baby info is not loaded.
                view.listener = { info ->
                    viewModel.babyInfo.value?.also { baby ->
                        ChildDevelopmentRecordConfirmDialog.newInstance(info) {
                            ChildDevelopmentRecordActivity.startActivity(
                                this,
                                baby.idx.toInt(),
                                baby.birthDate,
                                info.specDate + " 00:00:00"
                            )
                        }.also { dialog ->
                            dialog.show(this.requireActivity().supportFragmentManager, null)
                        }
                    }
                }
                bind.calendarMonthRecordListView.addView(view, 0)
            }
            // The record with the greatest specDate in this month becomes the baseline for the
            // next card. A missing height, weight or head size falls back to 0.
            items.maxByOrNull { it.specDate }.also { lastItem ->
                prevHeight = lastItem?.height ?: 0f
                prevWeight = lastItem?.weight ?: 0f
                prevHeadSize = lastItem?.headSize ?: 0f
            }
        }
        bind.calendarDividerView.visibility = View.VISIBLE
        bind.calendarMonthRecordListView.visibility = View.VISIBLE
    }

    private fun handleBabySpecInfoByMonth(data: Array<BabySpecInfo>?) {
        bind.calendarView.also { view ->
            view.setFilterType(2)
            view.setData(data)
            // A tap on a day that has a record opens the confirm dialog and then the entry
            // activity for that date. A tap on an empty day goes through the date checks below.
            view.listener = {
                viewModel.babyInfo.value?.also { baby ->
                    val date = it.date
                    if (it.data != null) {
                        val dataInfo = it.data ?: return@also
                        ChildDevelopmentRecordConfirmDialog.newInstance(dataInfo) {
                            ChildDevelopmentRecordActivity.startActivity(
                                this,
                                baby.idx.toInt(), baby.birthDate, date
                            )
                        }.also {
                            it.show(this.requireActivity().supportFragmentManager, null)
                        }
                    } else {
                        // Compares with midnight today, so today is allowed and only later days
                        // are rejected. Any time after midnight of the next day is greater.
                        if (DateUtils.getTimeStampFromDate(it.date) > DateUtils.getTimeStampFromDate(
                                DateUtils.getDateWithFormat(
                                    System.currentTimeMillis(),
                                    "yyyy-MM-dd 00:00:00"
                                )
                            )
                        ) {
                            toast("오늘 이후의 날짜를 선택할 수 없어요.")
                        } else if (DateUtils.getTimeStampFromDate(baby.birthDate + " 00:00:00") >
                            DateUtils.getTimeStampFromDate(it.date)
                        ) {
                            toast("아이 생일 이전의 날짜를 선택할 수 없어요.")
                        } else {
                            // Asks for confirmation with the date shown in bold. Only the choice
                            // at position 0 launches the entry activity.
                            CheckActionDialogFragment.newInstance(
                                TextStyleBuilder(requireContext())
                                    .setText(DateUtils.getDateWithFormat(
                                        it.date,
                                        "yyyy년 M월 dd일"
                                    ) + "\n아이가 얼마나 자랐는지 기록할까요?")
                                    .setEmphasizedText(DateUtils.getDateWithFormat(
                                        it.date,
                                        "yyyy년 M월 dd일"
                                    ))
                                    .setTypeFace(R.font.noto_sans_bold)
                                    .getText()
                            ) { position ->
                                if (position == 0) {
                                    ChildDevelopmentRecordActivity.startActivity(
                                        this,
                                        baby.idx.toInt(), baby.birthDate, date
                                    )
                                }
                            }.also {
                                it.show(this.requireActivity().supportFragmentManager, null)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleRecentWeightInfo(latestInfo: BabySpecRecentInfo?) {
        bind.also { binding ->
            if (latestInfo == null) {
                binding.currentWeight.text = "현재 - kg"
                binding.weightDescription.text = "몸무게 정보를 입력해주세요"
                binding.weightDate.text = ""
                binding.weightProgress.also { chart ->
                    chart.percent = null
                    chart.drawProgress()
                }
            } else {
                binding.currentWeight.text = "현재 ${latestInfo.specAtDate}kg"
                binding.weightDate.text = DateUtils.getDateWithFormat(latestInfo.specDate + " 00:00:00", "yyyy.MM.dd 기준")
                // specPercent is treated as a fraction and scaled to 0–100 for the progress bar.
                // For example, 0.734 becomes 73.4.
                val percent = latestInfo.specPercent * 100
                binding.weightProgress.also { chart ->
                    chart.percent = percent
                    chart.drawProgress()
                }
                // The rank out of 100 is 100 minus the truncated percent, with a floor of 1. For
                // example, 73.4 gives 100 − 73 = 27, and 100 or more gives 1.
                var subPercent = 100 - percent.toInt()
                if(subPercent < 1) subPercent = 1
                binding.weightDescription.text = TextStyleBuilder(requireContext())
                    .setText("100명 중에 ${subPercent}번째로 무거워요")
                    .setEmphasizedText("${subPercent}번째")
                    .setTextColor(Color.parseColor("#b019ea"))
                    .getText()
            }
        }
    }

    private fun handleChart(data: Array<BabySpecChartInfo>?) {
        // Null or empty data shows the placeholder point, and the early return protects the minOf
        // and maxOf calls below from an empty array.
        if (data.isNullOrEmpty()) {
            bind.weightChart.also { chart ->
                chart.setData(sampleWeight)
                chart.drawChart()
            }
            return
        }
        val chartData = ArrayList<RecordChartDataSetModel>()

        // Points are sorted by specDate so the chart draws them in time order, whatever order the
        // input arrives in.
        for (one in data.sortedBy { it.specDate }) {
            chartData.add(RecordChartDataSetModel("${one.specDate} 00:00:00", one.weight).also { model ->
                model.avgValue = one.averageAtSpecDate
                // The axis title depends on the current chart type. Day uses month.day, week and
                // month use the server's dateString, and year uses the year. Any other type leaves
                // the title unset.
                when(viewModel.weightChartType){
                    "day"-> {
                        model.title = DateUtils.getDateWithFormat("${one.specDate} 00:00:00", "MM.dd")
                    }
                    "week"-> {
                        model.title = one.dateString
                    }
                    "month"-> {
                        model.title = one.dateString
                    }
                    "year"-> {
                        model.title = DateUtils.getDateWithFormat("${one.specDate} 00:00:00", "yyyy년")
                    }
                }
            })
        }
        // The range spans both the weight line and the average line, so neither is clipped. For
        // example, weights 7.2–9.1 and averages 7.5–9.4 give a range of 7.2–9.4.
        val minWeight = data.minOf { it.weight }
        val maxWeight = data.maxOf { it.weight }
        val minAvgValue = data.minOf { it.averageAtSpecDate }
        val maxAvgValue = data.maxOf { it.averageAtSpecDate }

        // The calculated range is set before setData and drawChart so that the draw uses it.
        bind.weightChart.also { chart ->
            chart.setCalculatedMinMax(
                min(minWeight, minAvgValue),
                max(maxWeight, maxAvgValue),
            )
            chart.setData(chartData.toTypedArray())
            chart.drawChart()
        }
    }
}
