/*
 * Renders a child's head-circumference history page from LiveData in an activity-scoped
 * ChildDevelopmentRecordHistoryViewModel: the latest value with a percentile bar, a chart of head
 * size against the average for a chosen period, a month calendar, and a list of that month's
 * records by day. The period buttons call getHeadSizeChartData. Picking a date writes
 * headSizePageMonth and calls refreshMonthCalendar. Returning OK from
 * ChildDevelopmentRecordActivity reloads everything through refreshPageInfo. Page month
 * ("yyyy-MM") and chart type live in the view model, so onViewCreated rebuilds the labels and
 * button highlight from them.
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
import androidx.core.view.forEach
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
import com.lornera.lornera_android.databinding.FragmentChildDevelopmentRecordHeadBinding
import com.lornera.lornera_android.parents.child_development.child_record.viewmodel.ChildDevelopmentRecordHistoryViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

/**
 * One onClick handles every button on the page by matching the view id. The FragmentListener hooks
 * are how a host drives the page, and only onRefresh does anything here.
 */
class ChildDevelopmentRecordHistoryHeadSizeFragment : BaseFragment<FragmentChildDevelopmentRecordHeadBinding>(), View.OnClickListener,
    FragmentListener {

    companion object {
        fun newInstance(): ChildDevelopmentRecordHistoryHeadSizeFragment {
            return ChildDevelopmentRecordHistoryHeadSizeFragment()
        }
    }

    /**
     * Scoped to the activity, so the month, chart type and loaded data are shared with sibling
     * pages and outlive this fragment's view.
     */
    private val viewModel: ChildDevelopmentRecordHistoryViewModel by activityViewModels()


    /**
     * Placeholder data set: a single point stamped with the current time and a null value, drawn
     * whenever there is no real chart data. Lazy, so the timestamp is taken on first use and then
     * reused.
     */
    private val sampleHead: Array<RecordChartDataSetModel> by lazy {
        arrayOf(
            RecordChartDataSetModel(
                DateUtils.getDateWithFormat(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm:ss"
                ), null
            )
        )
    }

    override fun inflateBinding(): FragmentChildDevelopmentRecordHeadBinding =
        FragmentChildDevelopmentRecordHeadBinding.inflate(layoutInflater)

    /**
     * The inflater and container are not used; the returned view is the root of bind.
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
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed, and
        // each receives the current value again when the view is recreated.
        viewModel.babyInfo.observe(viewLifecycleOwner) { it?.let { model -> handleBabyInfo(model) } }
        viewModel.babySpecInfoByMonthForHeadSizePage.observe(viewLifecycleOwner) { handleBabySpecInfoByMonth(it) }
        viewModel.sortedSpecInfoByMonthForHeadSizePage.observe(viewLifecycleOwner) { handleMonthRecordData(it) }
        viewModel.recentBabySpecForHeadSize.observe(viewLifecycleOwner) { handleRecentHeadSizeInfo(it) }
        viewModel.chartBabySpecForHeadSize.observe(viewLifecycleOwner) { handleChart(it) }

        bind.dayButtonView.setOnClickListener(this)
        bind.weekButtonView.setOnClickListener(this)
        bind.monthButtonView.setOnClickListener(this)
        bind.yearButtonView.setOnClickListener(this)
        bind.calendarSelectedDateView.setOnClickListener(this)
        bind.showMoreButton.setOnClickListener(this)
        // Chart taps need no action on this page
        bind.headChart.clickListener = { }
        // The placeholder is drawn only when no chart data is loaded yet. Otherwise the
        // handleChart observer draws the real data.
        if (viewModel.chartBabySpecForHeadSize.value.isNullOrEmpty()) {
            bind.headChart.setData(sampleHead)
            bind.headChart.drawChart()
        }

        // Restores the highlighted period button from the view model. Any value other than day,
        // week or month highlights year.
        val selectButton = when (viewModel.headSizeChartType) {
            "day" -> bind.dayButtonView
            "week" -> bind.weekButtonView
            "month" -> bind.monthButtonView
            else -> bind.yearButtonView
        }
        handleSelectChartButton(selectButton)

        // Appending "-01 00:00:00" to the "yyyy-MM" page month gives a full timestamp for the
        // first of that month. The label shows only the month when that year is the current year,
        // and a two-digit year plus the month otherwise.
        val pageMonthDate = "${viewModel.headSizePageMonth}-01 00:00:00"
        val dateText = if (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear(pageMonthDate)) {
            DateUtils.getDateWithFormat(pageMonthDate, "M월")
        } else {
            DateUtils.getDateWithFormat(pageMonthDate, "yy년 M월")
        }
        bind.calendarSelectedDateView.text = dateText

        // Points the calendar at the first day of the page month.
        bind.calendarView.setDate(DateUtils.getDateWithFormat(pageMonthDate, "yyyy-MM-dd HH:mm:ss"))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to an OK result from the record activity's request code, and reloads only
        // when baby info is loaded. The spinner is shown before the request so the observers can
        // replace the data afterwards.
        if (resultCode == Activity.RESULT_OK && requestCode == ChildDevelopmentRecordActivity.REQUEST_CODE) {
            viewModel.babyInfo.value?.let {
                executeProgressDialog()
                viewModel.refreshPageInfo(it.idx.toInt(), viewModel.headSizePageMonth)
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.showMoreButton.id -> {
                    // Same month arithmetic as in handleMonthRecordData, so the button opens the
                    // month its label names. A month of 0 becomes 12 of the previous year, and the
                    // month is zero-padded so the result stays "yyyy-MM-01".
                    val date = viewModel.headSizePageMonth + "-01"
                    var month = DateUtils.getMonth("$date 00:00:00")
                    var year = DateUtils.getYear("$date 00:00:00")
                    if (month == 0) {
                        month = 12
                        year -= 1
                    }
                    handleSelectDate("$year-${String.format("%02d", month)}-01")
                }
                bind.calendarSelectedDateView.id -> {
                    // The dialog receives the current page month and the birth date, or an empty
                    // string when baby info is missing. The chosen date then goes through the same
                    // path as show-more.
                    ChildDevelopmentRecordHistoryDateSelectDialog.newInstance(
                        viewModel.headSizePageMonth,
                        viewModel.babyInfo.value?.birthDate ?: ""
                    ) { date ->
                        handleSelectDate(date)
                    }.show(requireActivity().supportFragmentManager, null)
                }
                // The highlight always moves, but data is requested only when a recent head-size
                // record exists. With none, the chart keeps its placeholder. The week, month and
                // year branches below follow the same rule.
                bind.dayButtonView.id -> {
                    handleSelectChartButton(bind.dayButtonView)
                    if (viewModel.recentBabySpecForHeadSize.value != null) {
                        executeProgressDialog()
                        viewModel.getHeadSizeChartData("day")
                    }
                }
                bind.weekButtonView.id -> {
                    handleSelectChartButton(bind.weekButtonView)
                    if (viewModel.recentBabySpecForHeadSize.value != null) {
                        executeProgressDialog()
                        viewModel.getHeadSizeChartData("week")
                    }
                }
                bind.monthButtonView.id -> {
                    handleSelectChartButton(bind.monthButtonView)
                    if (viewModel.recentBabySpecForHeadSize.value != null) {
                        executeProgressDialog()
                        viewModel.getHeadSizeChartData("month")
                    }
                }
                bind.yearButtonView.id -> {
                    handleSelectChartButton(bind.yearButtonView)
                    if (viewModel.recentBabySpecForHeadSize.value != null) {
                        executeProgressDialog()
                        viewModel.getHeadSizeChartData("year")
                    }
                }
            }
        }
    }

    override fun onChangedFragment(className: String) {

    }

    override fun getPageInfo() {

    }

    /**
     * forceRefresh is ignored; a refresh only scrolls the page back to the top.
     */
    override fun onRefresh(forceRefresh: Boolean) {
        bind.recordHeadSizeScrollView.smoothScrollTo(0, 0)
    }

    /**
     * Expects "yyyy-MM-dd". The month is stored in the view model first because the label below
     * reads it back from there. The calendar gets the exact day, while the reload uses filter 3,
     * the same value this page passes to setFilterType.
     */
    private fun handleSelectDate(date: String) {
        viewModel.headSizePageMonth = DateUtils.getDateWithFormat("$date 00:00:00", "yyyy-MM")
        val pageMonthDate = "${viewModel.headSizePageMonth}-01 00:00:00"

        val dateText = if (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear(pageMonthDate)) {
            DateUtils.getDateWithFormat(pageMonthDate, "M월")
        } else {
            DateUtils.getDateWithFormat(pageMonthDate, "yy년 M월")
        }
        bind.calendarSelectedDateView.text = dateText

        bind.calendarView.setDate("$date 00:00:00")
        executeProgressDialog()
        viewModel.refreshMonthCalendar(3, viewModel.headSizePageMonth)
    }

    /**
     * Walks the children of headSizeSelectContainer and skips any that are not
     * VectorDrawableTextView. The child whose id matches gets the bold font and the highlight
     * colour, and every other one gets the medium font and grey.
     */
    private fun handleSelectChartButton(view: VectorDrawableTextView) {
        bind.headSizeSelectContainer.forEach { item ->
            val innerView = item as? VectorDrawableTextView
            if (innerView != null) {
                if (innerView.id == view.id) {
                    innerView.typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                    innerView.setTextColor(Color.parseColor("#cd00ff"))
                } else {
                    innerView.typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_medium)
                    innerView.setTextColor(Color.parseColor("#868e96"))
                }
            }
        }
    }

    private fun handleBabyInfo(info: BabyInfoModel?) {
        info ?: return

        bind.headBabyName.text = info.name
        // The calendar title embeds the baby's name in a fixed "growth record" phrase.
        bind.calendarTitleView.text = "${info.name}의 성장 기록"
    }

    /**
     * The list is cleared and rebuilt on every emission. Show-more visibility is decided before
     * the null check, so it stays current even when the month has no records.
     */
    private fun handleMonthRecordData(info: Map<Int, List<BabySpecInfo>>?) {
        bind.calendarMonthRecordListView.removeAllViews()

        val date = viewModel.headSizePageMonth + "-01"

        if (viewModel.requireShowMoreButton(date)) {
            var month = DateUtils.getMonth("$date 00:00:00")
            var year = DateUtils.getYear("$date 00:00:00")
            if (month == 0) {
                month = 12
                year -= 1
            }
            val targetDate = "$year-${String.format("%02d", month)}-01 00:00:00"
            bind.showMoreText.text = if (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear(targetDate)) {
                DateUtils.getDateWithFormat(targetDate, "M월 기록 더보기")
            } else {
                DateUtils.getDateWithFormat(targetDate, "yy년 M월 기록 더보기")
            }
            bind.showMoreButton.visibility = View.VISIBLE
        } else {
            bind.showMoreButton.visibility = View.GONE
        }

        // A null map hides both the divider and the list.
        if (info == null) {
            bind.calendarDividerView.visibility = View.GONE
            bind.calendarMonthRecordListView.visibility = View.GONE
            return
        }

        // The first day is compared against zeros; each later day is compared against the latest
        // record of the day before it.
        var prevHeight = 0f
        var prevWeight = 0f
        var prevHeadSize = 0f

        // Days are walked in ascending order so the previous values flow forward, but each view is
        // inserted at index 0, so the list reads newest-first. For days 3, 10 and 21 the order
        // shown is 21, 10, 3, and day 10's view receives day 3's latest values.
        info.keys.sortedBy { it }.forEach { day ->
            val value = info[day] ?: return
            val view = ChildDevelopmentMonthRecordView(requireContext()).apply {
                setFilterType(3)
                setPreviousValue(prevHeight, prevWeight, prevHeadSize)
                setBabyInfo(viewModel.babyInfo.value)
                setData(day, value)
                // Tapping a record opens a confirm dialog. Confirming starts the record activity
                // for that record's date, passing this fragment as the caller along with the
                // baby's idx and birth date. Nothing happens if baby info is missing.
                listener = setListener@{ item ->
                    val babyInfo = viewModel.babyInfo.value ?: return@setListener
                    ChildDevelopmentRecordConfirmDialog.newInstance(item) {
                        ChildDevelopmentRecordActivity.startActivity(
                            this@ChildDevelopmentRecordHistoryHeadSizeFragment,
                            babyInfo.idx.toInt(),
                            babyInfo.birthDate,
                            "${item.specDate} 00:00:00"
                        )
                    }.show(requireActivity().supportFragmentManager, null)
                }
            }

            bind.calendarMonthRecordListView.addView(view, 0)

            // The latest record of the day is the one with the greatest specDate. An empty list
            // resets the carried values to 0.
            val item = value.maxByOrNull { it.specDate }

            prevHeight = item?.height ?: 0f
            prevWeight = item?.weight ?: 0f
            prevHeadSize = item?.headSize ?: 0f
        }

        bind.calendarDividerView.visibility = View.VISIBLE
        bind.calendarMonthRecordListView.visibility = View.VISIBLE
    }

    /**
     * A calendar cell that already has a record goes through the confirm dialog to the record
     * activity. An empty cell is first checked against today and the birth date.
     */
    private fun handleBabySpecInfoByMonth(list: Array<BabySpecInfo>?) {
        bind.calendarView.apply {
            setFilterType(3)
            setData(list)
            listener = setListener@{ item ->
                val babyInfo = viewModel.babyInfo.value ?: return@setListener
                val babySpecInfo = item.data
                val specDate = item.date
                if (babySpecInfo != null) {
                    ChildDevelopmentRecordConfirmDialog.newInstance(babySpecInfo) {
                        ChildDevelopmentRecordActivity.startActivity(
                            this@ChildDevelopmentRecordHistoryHeadSizeFragment,
                            babyInfo.idx.toInt(),
                            babyInfo.birthDate,
                            specDate
                        )
                    }.show(requireActivity().supportFragmentManager, null)
                } else {
                    val itemDate = item.date
                    // Today is taken at midnight, so any time today counts as not in the future.
                    // Future dates and dates before the birth date are rejected with a toast.
                    // Otherwise a yes/no dialog with the date emphasised is shown.
                    val otherDate = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd 00:00:00")
                    val currentDate = DateUtils.getTimeStampFromDate(itemDate)
                    val currentDateStamp = DateUtils.getTimeStampFromDate(otherDate)
                    val birthDate = DateUtils.getTimeStampFromDate(viewModel.babyInfo.value?.birthDate + " 00:00:00")
                    if (currentDate > currentDateStamp) {
                        toast("오늘 이후의 날짜를 선택할 수 없어요.")
                    } else if (birthDate > currentDate) {
                        toast("아이 생일 이전의 날짜를 선택할 수 없어요.")
                    } else {
                        val text = DateUtils.getDateWithFormat(item.date, "yyyy년 M월 dd일")
                        val builder = TextStyleBuilder(requireContext())
                            .setText("$text\n아이가 얼마나 자랐는지 기록할까요?")
                            .setEmphasizedText(text)
                            .setTypeFace(R.font.noto_sans_bold)

                        // Only answer 0 opens the record activity; any other value leaves the page
                        // unchanged.
                        CheckActionDialogFragment.newInstance(builder.getText()) {
                            if (it == 0) {
                                ChildDevelopmentRecordActivity.startActivity(
                                    this@ChildDevelopmentRecordHistoryHeadSizeFragment,
                                    babyInfo.idx.toInt(),
                                    babyInfo.birthDate,
                                    specDate
                                )
                            }
                        }.show(requireActivity().supportFragmentManager, null)
                    }
                }
            }
        }
    }

    private fun handleRecentHeadSizeInfo(info: BabySpecRecentInfo?) {
        // With no recent record, the page shows "-" for the value, a prompt to enter head size,
        // and an empty progress bar.
        if (info == null) {
            bind.currentHeight.text = "현재 - cm"
            bind.heightDescription.text = "머리둘레 정보를 입력해주세요"
            bind.heightDate.text = ""

            bind.heightProgress.percent = null
            bind.heightProgress.drawProgress()
            return
        }

        bind.currentHeight.text = "현재 ${info.specAtDate}cm"
        bind.heightDate.text = DateUtils.getDateWithFormat("${info.specDate} 00:00:00", "yyyy.MM.dd 기준")

        // specPercent is scaled by 100 for the progress bar.
        val percent = info.specPercent * 100f
        bind.heightProgress.percent = percent
        bind.heightProgress.drawProgress()

        // The rank among 100 is 100 minus the truncated percent, with a floor of 1. For example,
        // 0.726 becomes 72.6, which truncates to 72 and gives rank 28. A value of 1.0 gives 0,
        // which is raised to 1.
        var higherCount = 100 - percent.toInt()
        if (higherCount < 1) {
            higherCount = 1
        }
        bind.heightDescription.text = TextStyleBuilder(requireContext())
            .setText("100명 중에 ${higherCount}번째로 커요")
            .setEmphasizedText("${higherCount}번째")
            .setTextColor(Color.parseColor("#b019ea"))
            .getText()
    }

    /**
     * A null or empty array falls back to the placeholder, the same as at startup.
     */
    private fun handleChart(data: Array<BabySpecChartInfo>?) {
        if (data.isNullOrEmpty()) {
            bind.headChart.setData(sampleHead)
            bind.headChart.drawChart()
            return
        }

        val list = arrayListOf<RecordChartDataSetModel>()
        // Points are sorted by specDate, and each carries the head size plus the average at that
        // date. The x label depends on the current chart type: day uses "MM.dd", year uses the
        // year, and week and month use the supplied dateString. Any other type leaves the title
        // unset.
        data.sortedBy { it.specDate }.forEach { item ->
            val dataSetModel = RecordChartDataSetModel(
                "${item.specDate} 00:00:00",
                item.headSize
            ).also {
                it.avgValue = item.averageAtSpecDate
                when (viewModel.headSizeChartType) {
                    "day" -> {
                        it.title = DateUtils.getDateWithFormat("${item.specDate} 00:00:00", "MM.dd")
                    }
                    "week" -> {
                        it.title = item.dateString
                    }
                    "month" -> {
                        it.title = item.dateString
                    }
                    "year" -> {
                        it.title = DateUtils.getDateWithFormat("${item.specDate} 00:00:00", "yyyy년")
                    }
                }
            }
            list.add(dataSetModel)
        }

        // The y-range spans both series, so neither line is clipped. Head sizes of 40 to 44 with
        // averages of 41 to 45 give a range of 40 to 45.
        val min = data.minOf { it.headSize }
        val max = data.maxOf { it.headSize }

        val averageMin = data.minOf { it.averageAtSpecDate }
        val averageMax = data.maxOf { it.averageAtSpecDate }
        bind.headChart.setCalculatedMinMax(min.coerceAtMost(averageMin), max.coerceAtLeast(averageMax))
        bind.headChart.setData(list.toTypedArray())
        bind.headChart.drawChart()
    }
}
