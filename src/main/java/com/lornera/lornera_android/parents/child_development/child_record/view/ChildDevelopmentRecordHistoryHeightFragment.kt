/*
 * Shows a child's height history page: the current height with its rank, a chart of height against
 * average, a month calendar of records and a list of monthly records. All data comes from an
 * activity-scoped ChildDevelopmentRecordHistoryViewModel, whose LiveData observers are registered
 * in onViewCreated and each redraw one section. heightPageMonth ("yyyy-MM") and heightChartType
 * are read and written directly on that view model. Choosing a month, through the dialog or the
 * show-more button, rewrites heightPageMonth and calls refreshMonthCalendar. A chart period button
 * calls getHeightChartData once a recent height exists. Tapping a day or a record can open
 * ChildDevelopmentRecordActivity, and a RESULT_OK return with its request code calls
 * refreshPageInfo.
 */
package com.lornera.lornera_android.parents.child_development.child_record.view

import android.annotation.SuppressLint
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
import com.lornera.lornera_android.databinding.FragmentChildDevelopmentRecordHeightBinding
import com.lornera.lornera_android.parents.child_development.child_record.viewmodel.ChildDevelopmentRecordHistoryViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class ChildDevelopmentRecordHistoryHeightFragment :
    BaseFragment<FragmentChildDevelopmentRecordHeightBinding>(), View.OnClickListener, FragmentListener {
    override fun inflateBinding(): FragmentChildDevelopmentRecordHeightBinding =
        FragmentChildDevelopmentRecordHeightBinding.inflate(layoutInflater)

    /**
     * Scoped to the host activity, so heightPageMonth, heightChartType and the LiveData outlive
     * this fragment's view and are shared with other fragments of the same activity.
     */
    private val viewModel by activityViewModels<ChildDevelopmentRecordHistoryViewModel>()

    companion object {
        fun newInstance() = ChildDevelopmentRecordHistoryHeightFragment()
    }

    /**
     * A single placeholder point with the time of first use and a null value. It is drawn whenever
     * there is no real chart data, and because of lazy its timestamp stays fixed for this fragment
     * instance.
     */
    private val sampleHeight by lazy {
        arrayOf(
            RecordChartDataSetModel(
                DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), null
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bind.root

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer below feeds one handler. LiveData delivers the current value once the view
        // lifecycle starts, so a recreated view is repopulated without a new request.
        viewModel.babyInfo.observe(viewLifecycleOwner) {
            handleBabyInfo(it)
        }
        viewModel.babySpecInfoByMonthForHeightPage.observe(viewLifecycleOwner) {
            handleBabySpecInfoByMonth(it)
        }
        viewModel.sortedSpecInfoByMonthForHeightPage.observe(viewLifecycleOwner) {
            handleMonthRecordData(it)
        }
        viewModel.recentBabySpecForHeight.observe(viewLifecycleOwner) {
            handleRecentHeightInfo(it)
        }
        viewModel.chartBabySpecForHeight.observe(viewLifecycleOwner) {
            handleChart(it)
        }
        bind.dayButtonView.setOnClickListener(this)
        bind.weekButtonView.setOnClickListener(this)
        bind.monthButtonView.setOnClickListener(this)
        bind.yearButtonView.setOnClickListener(this)
        bind.calendarSelectedDateView.setOnClickListener(this)
        bind.showMoreButton.setOnClickListener(this)
        // The chart's click callback is set to a lambda that does nothing.
        bind.heightChart.clickListener = {

        }
        // If chartBabySpecForHeight was never set, its observer never fires, so the placeholder is
        // drawn here to keep the chart from staying blank. handleChart repeats this for a null or
        // empty value.
        if (viewModel.chartBabySpecForHeight.value.isNullOrEmpty()) {
            bind.heightChart.setData(
                sampleHeight
            )
            bind.heightChart.drawChart()
        }
        // Restores the highlight of the period stored in the view model. Any value other than
        // "day", "week" or "month" highlights the year button.
        handleSelectChartButton(
            when (viewModel.heightChartType) {
                "day" -> {
                    bind.dayButtonView
                }

                "week" -> {
                    bind.weekButtonView
                }

                "month" -> {
                    bind.monthButtonView
                }

                else -> {
                    bind.yearButtonView
                }
            }
        )
        // The label shows only the month when heightPageMonth falls in the current year, and a
        // two-digit year plus month otherwise. handleSelectDate repeats the same rule.
        bind.calendarSelectedDateView.text =
            if (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear("${viewModel.heightPageMonth}-01 00:00:00")) {
                DateUtils.getDateWithFormat(
                    "${viewModel.heightPageMonth}-01 00:00:00",
                    "M월"
                )
            } else {
                DateUtils.getDateWithFormat(
                    "${viewModel.heightPageMonth}-01 00:00:00",
                    "yy년 M월"
                )
            }
        // Passes the first day of heightPageMonth, reformatted to the full timestamp pattern the
        // calendar's setDate receives elsewhere.
        bind.calendarView.setDate(
            DateUtils.getDateWithFormat(
                "${viewModel.heightPageMonth}-01 00:00:00",
                "yyyy-MM-dd HH:mm:ss"
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to a successful return carrying ChildDevelopmentRecordActivity.REQUEST_CODE.
        // Nothing is reloaded if babyInfo has no value yet.
        if (resultCode == Activity.RESULT_OK && requestCode == ChildDevelopmentRecordActivity.REQUEST_CODE) {
            viewModel.babyInfo.value?.let {
                executeProgressDialog()
                viewModel.refreshPageInfo(it.idx.toInt(), viewModel.heightPageMonth)
            }
        }
    }

    override fun onClick(view: View?) {
        view?.let {
            when (view.id) {
                bind.showMoreButton.id -> {
                    // Builds a "yyyy-MM-01" string from DateUtils.getMonth and getYear of the
                    // page's first day. A month value of 0 becomes 12 of the previous year, so
                    // year Y with month 0 gives "(Y-1)-12-01". Any other value is zero-padded as
                    // is, so 5 gives "-05-".
                    val prevYearAndMonth = "${viewModel.heightPageMonth}-01".let {
                        var month = DateUtils.getMonth("$it 00:00:00")
                        var year = DateUtils.getYear("$it 00:00:00")
                        if (month == 0) {
                            month = 12
                            year -= 1
                        }
                        "$year-${String.format("%02d", month)}-01"
                    }
                    handleSelectDate(
                        prevYearAndMonth
                    )
                }

                bind.calendarSelectedDateView.id -> {
                    // The dialog receives the current page month and the birth date, or an empty
                    // string when babyInfo is unset. Its callback routes the chosen date through
                    // handleSelectDate.
                    ChildDevelopmentRecordHistoryDateSelectDialog.newInstance(
                        viewModel.heightPageMonth,
                        viewModel.babyInfo.value?.birthDate ?: ""
                    ) {
                        handleSelectDate(
                            it
                        )
                    }.show(requireActivity().supportFragmentManager, null)
                }

                bind.dayButtonView.id -> {
                    // The highlight changes even when no recent height exists, but data is
                    // requested only when recentBabySpecForHeight has a value. The three branches
                    // below follow the same pattern.
                    handleSelectChartButton(bind.dayButtonView)
                    viewModel.recentBabySpecForHeight.value?.let {
                        executeProgressDialog()
                        viewModel.getHeightChartData("day")
                    }
                }

                bind.weekButtonView.id -> {
                    handleSelectChartButton(bind.weekButtonView)
                    viewModel.recentBabySpecForHeight.value?.let {
                        executeProgressDialog()
                        viewModel.getHeightChartData("week")
                    }
                }

                bind.monthButtonView.id -> {
                    handleSelectChartButton(bind.monthButtonView)
                    viewModel.recentBabySpecForHeight.value?.let {
                        executeProgressDialog()
                        viewModel.getHeightChartData("month")
                    }
                }

                bind.yearButtonView.id -> {
                    handleSelectChartButton(bind.yearButtonView)
                    viewModel.recentBabySpecForHeight.value?.let {
                        executeProgressDialog()
                        viewModel.getHeightChartData("year")
                    }
                }
            }
        }
    }

    override fun onRefresh(forceRefresh: Boolean) {
        // Scrolls back to the top on a refresh; forceRefresh is not used.
        bind.recordHeightScrollView.smoothScrollTo(0, 0)
    }

    /**
     * selectedDate is expected as "yyyy-MM-dd", because " 00:00:00" is appended before it is
     * parsed. The month is stored as "yyyy-MM", then the label and calendar are updated before the
     * month's records are requested.
     */
    private fun handleSelectDate(selectedDate: String) {
        viewModel.heightPageMonth = DateUtils.getDateWithFormat(
            "${selectedDate} 00:00:00",
            "yyyy-MM"
        )
        bind.calendarSelectedDateView.text =
            if (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear("${viewModel.heightPageMonth}-01 00:00:00")) {
                DateUtils.getDateWithFormat(
                    "${viewModel.heightPageMonth}-01 00:00:00",
                    "M월"
                )
            } else {
                DateUtils.getDateWithFormat(
                    "${viewModel.heightPageMonth}-01 00:00:00",
                    "yy년 M월"
                )
            }
        bind.calendarView.setDate(
            "${selectedDate} 00:00:00"
        )
        executeProgressDialog()
        // The first argument, 1, matches the filter type that the calendar and the record views
        // are given in this fragment.
        viewModel.refreshMonthCalendar(
            1,
            viewModel.heightPageMonth
        )
    }

    /**
     * Walks every child of heightSelectContainer and skips any that is not a
     * VectorDrawableTextView. The child whose id matches gets the bold font and the selected
     * colour, and every other child gets the medium font and the default colour.
     */
    private fun handleSelectChartButton(view: VectorDrawableTextView) {
        for (i in 0 until bind.heightSelectContainer.childCount) {
            val selectView = bind.heightSelectContainer.getChildAt(i) as? VectorDrawableTextView
            if (selectView != null) {
                if (selectView.id == view.id) {
                    selectView.typeface =
                        ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                    selectView.setTextColor(Color.parseColor("#cd00ff"))
                } else {
                    selectView.typeface =
                        ResourcesCompat.getFont(requireContext(), R.font.noto_sans_medium)
                    selectView.setTextColor(Color.parseColor("#868e96"))
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleMonthRecordData(data: Map<Int, List<BabySpecInfo>>?) {
        // Old month views are removed first so that each emission rebuilds the list from scratch.
        bind.calendarMonthRecordListView.removeAllViews()
        val currentFullDate = "${viewModel.heightPageMonth}-01"
        // The show-more button and its label for the previous month are computed before data is
        // checked, so they update even when data is null.
        if (viewModel.requireShowMoreButton(currentFullDate)) {
            // Same month wrap as the show-more click handler: a month value of 0 maps to 12 of the
            // previous year, otherwise the values pass through unchanged.
            var (year, month) = currentFullDate.let {
                val m = DateUtils.getMonth("$it 00:00:00")
                val y = DateUtils.getYear("$it 00:00:00")
                if (m == 0) {
                    y - 1 to 12
                } else {
                    y to m
                }
            }
            val prevYearAndMonth: String = "$year-${String.format("%02d", month)}-01 00:00:00"
            // 년이 다를시 년도 표시
            bind.showMoreText.text =
                if (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear(prevYearAndMonth)) {
                    DateUtils.getDateWithFormat(prevYearAndMonth, "M월 기록 더보기")
                } else {
                    DateUtils.getDateWithFormat(prevYearAndMonth, "yy년 M월 기록 더보기")
                }
            bind.showMoreButton.visibility = View.VISIBLE
        } else {
            bind.showMoreButton.visibility = View.GONE
        }
        if (data == null) {
            bind.calendarDividerView.visibility = View.GONE
            bind.calendarMonthRecordListView.visibility = View.GONE
            return
        }
        // Month keys are sorted ascending. Each view is inserted at index 0, so the list shows the
        // latest month first.
        val sortedEnglishDateMap = data.keys.sortedBy {
            it
        }
        // Holds the height, weight and head size of the previous month's latest record. The oldest
        // month is compared against zeros.
        var prevRecordData: Triple<Float, Float, Float> = Triple(0f, 0f, 0f)
        sortedEnglishDateMap.forEach { month ->
            val monthRecords = data[month] ?: return
            // The record with the greatest specDate stands for this month when the following month
            // is compared. It is null when the month's list is empty.
            val curRecordData = monthRecords.maxByOrNull {
                it.specDate
            }
            bind.calendarMonthRecordListView.addView(
                ChildDevelopmentMonthRecordView(requireContext()).apply {
                    setFilterType(1)
                    setPreviousValue(
                        prevRecordData.first,
                        prevRecordData.second,
                        prevRecordData.third
                    )
                    setBabyInfo(viewModel.babyInfo.value)
                    setData(
                        month,
                        monthRecords
                    )
                    // Tapping a record shows its confirm dialog. Confirming opens the record
                    // activity for that record's date, and its result comes back to
                    // onActivityResult.
                    listener = { babySpecInfo ->
                        viewModel.babyInfo.value?.let { babyInfo ->
                            ChildDevelopmentRecordConfirmDialog.newInstance(
                                babySpecInfo
                            ) {
                                ChildDevelopmentRecordActivity.startActivity(
                                    this@ChildDevelopmentRecordHistoryHeightFragment,
                                    babyInfo.idx.toInt(),
                                    babyInfo.birthDate,
                                    "${babySpecInfo.specDate} 00:00:00"
                                )
                            }.show(requireActivity().supportFragmentManager, null)
                        }
                    }
                },
                0
            )
            // A month without records resets the carried values to zeros, not to the last month
            // that had records.
            prevRecordData =
                curRecordData?.let {
                    Triple(
                        it.height,
                        it.weight,
                        it.headSize
                    )
                } ?: Triple(0f, 0f, 0f)
        }
        // Reached only after the loop completes, so the divider and list are shown only once the
        // views are built.
        bind.calendarDividerView.visibility = View.VISIBLE
        bind.calendarMonthRecordListView.visibility = View.VISIBLE
    }

    private fun handleBabyInfo(babyInfo: BabyInfoModel?) {
        // A null value leaves the existing name and title text unchanged.
        if (babyInfo == null) {
            return
        }
        bind.heightBabyName.text = babyInfo.name
        bind.calendarTitleView.text = "${babyInfo.name}의 성장 기록"
    }

    private fun handleBabySpecInfoByMonth(data: Array<BabySpecInfo>) {
        // setFilterType is called before setData, in the same order as for the month record views.
        bind.calendarView.setFilterType(1)
        bind.calendarView.setData(data)
        // A day with no record goes through date checks before an add prompt. A day with a record
        // opens its confirm dialog directly.
        bind.calendarView.listener = { dto ->
            viewModel.babyInfo.value?.let { babyInfo ->
                if (dto.data == null) {
                    // Today is taken at midnight. A tapped date is rejected only if it is after
                    // today's midnight, so today itself can be recorded.
                    val todayStamp = DateUtils.getTimeStampFromDate(
                        DateUtils.getDateWithFormat(
                            System.currentTimeMillis(),
                            "yyyy-MM-dd 00:00:00"
                        )
                    )
                    val clickDateStamp = DateUtils.getTimeStampFromDate(dto.date)

                    val clickDateWithFormat =
                        DateUtils.getDateWithFormat(dto.date, "yyyy년 M월 dd일")
                    // The birth date is also taken at midnight, so the birth day itself passes and
                    // only earlier dates are refused.
                    val birthDate = DateUtils.getTimeStampFromDate("${babyInfo.birthDate} 00:00:00")
                    if (clickDateStamp > todayStamp) {
                        toast("오늘 이후의 날짜를 선택할 수 없어요.")
                    } else if (birthDate > clickDateStamp) {
                        toast("아이 생일 이전의 날짜를 선택할 수 없어요.")
                    } else {
                        // The formatted date is emphasized in bold inside the prompt text.
                        var content =
                            TextStyleBuilder(requireContext())
                                .setText("${clickDateWithFormat}\n아이가 얼마나 자랐는지 기록할까요?")
                                .setEmphasizedText(
                                    *arrayOf(
                                        clickDateWithFormat
                                    )
                                ).setTypeFace(R.font.noto_sans_bold).getText()
                        CheckActionDialogFragment.newInstance(
                            content
                        ) {
                            // Only a dialog result of 0 opens the record activity. Any other
                            // result does nothing.
                            if (it == 0) {
                                ChildDevelopmentRecordActivity.startActivity(
                                    this,
                                    babyInfo.idx.toInt(),
                                    babyInfo.birthDate,
                                    dto.date
                                )
                            }
                        }.show(requireActivity().supportFragmentManager, null)
                    }
                } else {
                    ChildDevelopmentRecordConfirmDialog.newInstance(
                        dto.data!!
                    ) {
                        ChildDevelopmentRecordActivity.startActivity(
                            this,
                            babyInfo.idx.toInt(),
                            babyInfo.birthDate,
                            dto.date
                        )
                    }.show(requireActivity().supportFragmentManager, null)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleRecentHeightInfo(data: BabySpecRecentInfo?) {
        // With no recent height, the texts fall back to placeholders and the progress is redrawn
        // with a null percent, clearing any earlier value.
        if (data == null) {
            bind.currentHeight.text = "현재 - cm"
            bind.heightDescription.text = "키 정보를 입력해주세요"
            bind.heightDate.text = ""
            bind.heightProgress.percent = null
            bind.heightProgress.drawProgress()
            return
        }
        bind.currentHeight.text = "현재 ${data.specAtDate}cm"
        bind.heightDate.text =
            DateUtils.getDateWithFormat("${data.specDate} 00:00:00", "yyyy.MM.dd 기준")
        // specPercent is a fraction scaled to a percent for the progress view. For example, 0.735
        // becomes 73.5.
        val percent = data.specPercent * 100
        bind.heightProgress.percent = percent
        bind.heightProgress.drawProgress()
        // 100명 중 몇번째로 큰지 (최소 1번째)
        val order = (100 - (percent.toInt())).let {
            if (it < 1) {
                1
            } else {
                it
            }
        }
        bind.heightDescription.text =
            TextStyleBuilder(requireContext()).setText("100명 중에 ${order}번째로 커요")
                .setEmphasizedText("${order}번째").setTextColor(
                    Color.parseColor("#b019ea")
                ).getText()
    }

    private fun handleChart(data: Array<BabySpecChartInfo>?) {
        // Null or empty data falls back to the same placeholder point used in onViewCreated.
        if (data == null || data.isEmpty()) {
            bind.heightChart.setData(sampleHeight)
            bind.heightChart.drawChart()
            return
        }
        val dataSet = arrayListOf<RecordChartDataSetModel>()
        // Points are ordered by specDate so that the chart is drawn in date order whatever order
        // the server used.
        data.sortedBy {
            it.specDate
        }.forEach {
            val dataModel = RecordChartDataSetModel(
                "${it.specDate} 00:00:00",
                it.height
            )
            dataModel.avgValue = it.averageAtSpecDate
            // The point label depends on the period currently stored in the view model. An
            // unmatched value leaves title at its default.
            when (viewModel.heightChartType) {
                "day" -> {
                    dataModel.title = DateUtils.getDateWithFormat(
                            "${it.specDate} 00:00:00",
                            "MM.dd"
                        )
                }

                "week" -> {
                    dataModel.title = it.dateString
                }

                "year" -> {
                    dataModel.title = DateUtils.getDateWithFormat(
                            "${it.specDate} 00:00:00",
                            "yyyy년"
                        )
                }

                "month" -> {
                    dataModel.title = it.dateString

                }
            }
            dataSet.add(dataModel)
        }
        // Each extreme falls back to 0f only if the array were empty, which the early return above
        // rules out.
        val dataMinValue = data.minOfOrNull {
            it.height
        } ?: 0f
        val dataMaxValue = data.maxOfOrNull {
            it.height
        } ?: 0f
        val avgMinValue = data.minOfOrNull {
            it.averageAtSpecDate
        } ?: 0f
        val avgMaxValue = data.maxOfOrNull {
            it.averageAtSpecDate
        } ?: 0f
        // The chart range spans both series. For example, heights of 70 to 80 with averages of 72
        // to 85 give a range of 70 to 85, so neither line is clipped.
        bind.heightChart.setCalculatedMinMax(
            dataMinValue.coerceAtMost(avgMinValue),
            dataMaxValue.coerceAtLeast(avgMaxValue)
        )
        bind.heightChart.setData(dataSet.toTypedArray())
        bind.heightChart.drawChart()
    }

    /**
     * Left empty: this page receives its data through the observers registered in onViewCreated.
     */
    override fun getPageInfo() {

    }

    /**
     * Left empty: a change of fragment has no effect on this page.
     */
    override fun onChangedFragment(className: String) {

    }
}
