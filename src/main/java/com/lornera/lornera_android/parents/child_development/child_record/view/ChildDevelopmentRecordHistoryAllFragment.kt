/*
 * Shows a child's growth records for a chosen month, the latest height, weight, head-size and BMI
 * standings, and a BMI chart. All data arrives through LiveData on a view model scoped to the
 * activity. onViewCreated connects each stream to a handler that redraws one part of the screen,
 * and restores the month, chart period and percent-or-BMI mode kept in the view model. onClick and
 * the calendar callbacks write new state back to the view model and ask it to reload, showing a
 * progress dialog first, so the observers redraw when results arrive. Tapping a record or an empty
 * day opens a dialog that can lead to ChildDevelopmentRecordActivity, and a successful result from
 * it reloads the page.
 */
package com.lornera.lornera_android.parents.child_development.child_record.view

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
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
import com.lornera.lornera_android.databinding.FragmentChildDevelopmentRecordAllBinding
import com.lornera.lornera_android.parents.child_development.child_record.viewmodel.ChildDevelopmentRecordHistoryViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

import kotlin.math.max
import kotlin.math.min

/**
 * Acts as the single click listener for every button it wires in onViewCreated and tells them
 * apart by view id. Of the FragmentListener hooks, only onRefresh does anything.
 */
class ChildDevelopmentRecordHistoryAllFragment : BaseFragment<FragmentChildDevelopmentRecordAllBinding>(), OnClickListener, FragmentListener {
    companion object { fun newInstance() = ChildDevelopmentRecordHistoryAllFragment() }
    /**
     * Scoped to the activity, so allPageMonth, showPercent, bmiChartType and the LiveData values
     * are shared with the host and outlive this fragment's view. When the view is rebuilt, the
     * cached values are drawn again.
     */
    private val viewModel by activityViewModels<ChildDevelopmentRecordHistoryViewModel>()
    /**
     * A one-point chart set with a null value, drawn whenever there is no real BMI data. Being
     * lazy, its timestamp is fixed on first access and then reused for the fragment's lifetime.
     */
    private val sampleBmi by lazy { arrayOf( RecordChartDataSetModel(DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), null) ) }

    override fun inflateBinding(): FragmentChildDevelopmentRecordAllBinding = FragmentChildDevelopmentRecordAllBinding.inflate(layoutInflater)

    /**
     * Returns the root of the binding held by BaseFragment instead of inflating here, so the
     * layout comes from inflateBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //init live data
        viewModel.babyInfo.observe(viewLifecycleOwner) { handleBabyInfo( it ) }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // get the latest cached value again when it is recreated.
        viewModel.babySpecInfoByMonthForAllPage.observe(viewLifecycleOwner) { handleBabySpecInfoByMonth( it ) }
        viewModel.sortedSpecInfoByMonthForAllPage.observe(viewLifecycleOwner) { handleMonthRecordData( it ) }
        viewModel.recentBabySpecForBmi.observe(viewLifecycleOwner) { handleRecentBmiInfo( it ) }
        // The second argument picks the section in handleRecentBabySpec: 0 is height, 1 is weight
        // and 2 is head size.
        viewModel.recentBabySpecForHeight.observe(viewLifecycleOwner) { handleRecentBabySpec( it, 0 ) }
        viewModel.recentBabySpecForWeight.observe(viewLifecycleOwner) { handleRecentBabySpec( it, 1 ) }
        viewModel.recentBabySpecForHeadSize.observe(viewLifecycleOwner) { handleRecentBabySpec( it, 2 ) }
        viewModel.chartBabySpecForBmi.observe(viewLifecycleOwner) { handleBmiChart( it ) }

        //init view
        bind.bmiDayButtonView.setOnClickListener( this )
        bind.bmiWeekButtonView.setOnClickListener( this )
        bind.bmiMonthButtonView.setOnClickListener( this )
        bind.bmiYearButtonView.setOnClickListener( this )
        bind.bmiChangeShowTypeButton.setOnClickListener( this )
        bind.calendarSelectedDateView.setOnClickListener( this )
        bind.showMoreButton.setOnClickListener( this )
        // The chart's own tap callback is set to do nothing. The allowed-zone flag follows the
        // current percent mode and is set again in every handleBmiChart call.
        bind.bmiChart.run { clickListener = {  }; setAllowdZone( viewModel.showPercent ) }

        //init bmi-graph
        if (viewModel.chartBabySpecForBmi.value.isNullOrEmpty()) bind.bmiChart.run { setData(sampleBmi);drawChart() }
        // Restores the highlighted period button from the view model. Any value other than day,
        // week or month highlights the year button.
        handleSelectChartButton(containerView = bind.bmiSelectContainer, view = when( viewModel.bmiChartType ) {
            "day" -> bind.bmiDayButtonView
            "week" -> bind.bmiWeekButtonView
            "month" -> bind.bmiMonthButtonView
            else -> bind.bmiYearButtonView
        })

        //init show-type text
        bind.bmiChangeShowTypeText.text = if (viewModel.showPercent) "BMI지수로 보기" else "퍼센트로 보기"
        (if (viewModel.showPercent) VISIBLE else GONE).let { bind.overWeightLegend.visibility = it; bind.obesityLegend.visibility = it }

        //set selection-date text
        bind.calendarSelectedDateView.text = (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear("${viewModel.allPageMonth}-01 00:00:00")).let {
            // The month label leaves out the year when the selected month falls in the current
            // year. Otherwise it adds a two-digit year prefix. handleSelectDate builds the label
            // the same way.
            if (it) DateUtils.getDateWithFormat("${viewModel.allPageMonth}-01 00:00:00", "M월")
            else DateUtils.getDateWithFormat("${viewModel.allPageMonth}-01 00:00:00", "yy년 M월")
        }

        //set calendar view
        bind.calendarView.setDate( DateUtils.getDateWithFormat("${viewModel.allPageMonth}-01 00:00:00", "yyyy-MM-dd HH:mm:ss") )
    }

    /**
     * onActivityResult is deprecated in AndroidX Fragment but still called for results requested
     * by this fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only on RESULT_OK for the record activity's request code, and only when baby
        // info is loaded, because its idx is needed. The reload covers the currently selected
        // month.
        if (resultCode == RESULT_OK && requestCode == ChildDevelopmentRecordActivity.REQUEST_CODE) viewModel.babyInfo.value?.let { executeProgressDialog(); viewModel.refreshPageInfo( bidx = it.idx.toInt(), date = viewModel.allPageMonth ) }
    }

    override fun onClick(v: View?) {
        if ( v == null ) return
        // Buttons are matched by id. An id that is not listed falls through the when and does
        // nothing.
        when ( v.id ) {
            //기록 더보기 버튼
            bind.showMoreButton.id -> "${viewModel.allPageMonth}-01".let { baseString ->
                DateUtils.getMonth("$baseString 00:00:00").let { month -> DateUtils.getYear("$baseString 00:00:00").let { year ->
                    if ( month == 0 ) "${year - 1}-12-01" else "$year-${String.format("%02d", month)}-01"
                } }.run { handleSelectDate( this ) }
            }
            //메인 캘린더 날짜 클릭
            bind.calendarSelectedDateView.id -> ChildDevelopmentRecordHistoryDateSelectDialog.newInstance( currentDate = viewModel.allPageMonth, birthDate = viewModel.babyInfo.value?.birthDate ?: "" ) { date -> handleSelectDate( date ) }.show( requireActivity().supportFragmentManager, null )
            //백분위, bmi지수로 보기 선택 버튼
            bind.bmiChangeShowTypeButton.id -> {
                // Switching modes is refused when BMI is unsupported or no chart data is loaded.
                // In that case the flag, legends and label stay as they are.
                if ( !viewModel.supportBmi ) return
                if ( viewModel.chartBabySpecForBmi.value.isNullOrEmpty() ) return
                viewModel.showPercent = !viewModel.showPercent
                if (viewModel.showPercent) {
                    bind.overWeightLegend.visibility = VISIBLE
                    bind.obesityLegend.visibility = VISIBLE
                    bind.bmiChangeShowTypeText.text = "BMI지수로 보기"
                } else {
                    bind.overWeightLegend.visibility = GONE
                    bind.obesityLegend.visibility = GONE
                    bind.bmiChangeShowTypeText.text = "퍼센트로 보기"
                }
                // Both BMI views are redrawn from their cached LiveData values, so a mode switch
                // needs no reload.
                handleRecentBmiInfo(  viewModel.recentBabySpecForBmi.value )
                handleBmiChart(        viewModel.chartBabySpecForBmi.value )
            }
            //bmi 일 버튼
            bind.bmiDayButtonView.id -> {
                // Each period button follows the same pattern, differing only in the period string
                // it requests.
                if ( !viewModel.supportBmi ) return
                // The button is highlighted before the data check. If no recent BMI record exists,
                // the highlight changes but nothing is fetched.
                handleSelectChartButton( containerView = bind.bmiSelectContainer, view = bind.bmiDayButtonView )
                // The progress dialog is shown only when a request is actually made. The new chart
                // data comes back through the chartBabySpecForBmi observer.
                viewModel.recentBabySpecForBmi.value?.let { executeProgressDialog(); viewModel.getBmiChartData(  "day" ) }
            }
            //bmi 주 버튼
            bind.bmiWeekButtonView.id -> {
                if ( !viewModel.supportBmi ) return
                handleSelectChartButton( containerView = bind.bmiSelectContainer, view = bind.bmiWeekButtonView )
                viewModel.recentBabySpecForBmi.value?.let { executeProgressDialog(); viewModel.getBmiChartData(  "week" ) }
            }
            //bmi 월 버튼
            bind.bmiMonthButtonView.id -> {
                if ( !viewModel.supportBmi ) return
                handleSelectChartButton( containerView = bind.bmiSelectContainer, view = bind.bmiMonthButtonView )
                viewModel.recentBabySpecForBmi.value?.let { executeProgressDialog(); viewModel.getBmiChartData(  "month" ) }
            }
            //bmi 년 버튼
            bind.bmiYearButtonView.id -> {
                if ( !viewModel.supportBmi ) return
                handleSelectChartButton( containerView = bind.bmiSelectContainer, view = bind.bmiYearButtonView )
                viewModel.recentBabySpecForBmi.value?.let { executeProgressDialog(); viewModel.getBmiChartData(  "year" ) }
            }
        }
    }

    /**
     * Only scrolls back to the top. forceRefresh is ignored and no data is reloaded.
     */
    override fun onRefresh(forceRefresh: Boolean) { bind.recordAllScrollView.smoothScrollTo(0, 0) }

    override fun onChangedFragment(className: String) {}

    override fun getPageInfo() {}

    /**
     * Expects a date in yyyy-MM-dd form. The date is reduced to yyyy-MM and stored in the view
     * model, so later reloads and the show-more logic use the new month.
     */
    private fun handleSelectDate( date: String ) {
        viewModel.allPageMonth = DateUtils.getDateWithFormat("$date 00:00:00", "yyyy-MM")
        //set selection-date text
        bind.calendarSelectedDateView.text = (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear("${viewModel.allPageMonth}-01 00:00:00")).let {
            if (it) DateUtils.getDateWithFormat("${viewModel.allPageMonth}-01 00:00:00", "M월")
            else DateUtils.getDateWithFormat("${viewModel.allPageMonth}-01 00:00:00", "yy년 M월")
        }
        //set calendar view
        bind.calendarView.setDate("$date 00:00:00")
        //refresh calendar data
        executeProgressDialog()
        // Type 0 matches the filter type 0 that this page sets on its calendar and record views.
        // Results come back through the month observers.
        viewModel.refreshMonthCalendar( type = 0, month = viewModel.allPageMonth )
    }
    /**
     * Styles every VectorDrawableTextView child of the container: the one whose id matches the
     * given view gets the bold font and accent color, and the rest get the medium font and grey.
     * Children of any other type are skipped.
     */
    private fun handleSelectChartButton( containerView: LinearLayoutCompat, view: VectorDrawableTextView ) {
        containerView.run { repeat( childCount ) { index -> (getChildAt(index) as? VectorDrawableTextView)?.let {
            if (it.id == view.id) it.run { typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold); setTextColor( Color.parseColor("#cd00ff") ) }
            else it.run { typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_medium); setTextColor( Color.parseColor("#868e96") ) }
        } } }
    }
    /**
     * Rebuilds the per-day record list for the selected month. It first clears the old rows, then
     * sets up the show-more button, then adds one row per day.
     */
    private fun handleMonthRecordData( data: Map<Int, List<BabySpecInfo>>?) {
        //기록을 삭제하고 재생성해야 할 경우, 기존의 뷰를 우선 삭제
        bind.calendarMonthRecordListView.removeAllViews()

        //더보기 필요한 달일 경우 더보기 텍스트 생성 및 활성화
        "${viewModel.allPageMonth}-01".let { baseString ->
            if ( viewModel.requireShowMoreButton(baseString) ) {
                // Only the date string in the Triple is used. Its month is worked out the same way
                // as the show-more click, so the button text names the month that the click will
                // load.
                DateUtils.getMonth("$baseString 00:00:00").let { month -> DateUtils.getYear("$baseString 00:00:00").let { year ->
                    if ( month == 0 ) Triple( year - 1, 12, "${year - 1}-12-01 00:00:00" ) else Triple( year, month, "$year-${String.format("%02d", month)}-01 00:00:00" )
                } }.let { (_, _, nextMonthString): Triple<Int, Int, String> ->
                    bind.showMoreText.text = if ( DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear(nextMonthString) ) DateUtils.getDateWithFormat(nextMonthString, "M월 기록 더보기") else DateUtils.getDateWithFormat(nextMonthString, "yy년 M월 기록 더보기")
                    // Visibility is set on every call, so moving to a month that does not need the
                    // button hides it again.
                    bind.showMoreButton.visibility = VISIBLE
                }
            } else bind.showMoreButton.visibility = GONE
        }

        // With null data, both the divider and the list are hidden. The show-more button keeps the
        // state set above, so it can still offer another month.
        data ?: let { bind.calendarDividerView.visibility = GONE; bind.calendarMonthRecordListView.visibility = GONE; return }

        // These carry the last height, weight and head size from the day before into the next row.
        // The first day starts from 0.
        var previousHeightValue: Float = 0f; var previousWeightValue: Float = 0f; var previousHeadSizeValue: Float = 0f
        //날짜 배열에 순으로 정렬
        data.keys.sortedBy { it }.forEach { dayValue ->
            //해당하는 날짜의 정보 불러오기
            val specList = data[ dayValue ] ?: return
            // Filter type 0 and the carried-over values are set before setData, so each row can
            // compare its values with the previous day.
            val weeklyRecordView = ChildDevelopmentMonthRecordView( requireContext() ).apply {
                setFilterType(0)
                setPreviousValue(previousHeightValue, previousWeightValue, previousHeadSizeValue)
                setBabyInfo( viewModel.babyInfo.value )
                setData( dayValue, specList )
                // Tapping a record opens a confirm dialog. Confirming opens the record activity
                // for that spec date, with a midnight time added. Nothing happens if baby info is
                // missing.
                listener = { babySpecInfo -> viewModel.babyInfo.value?.let { babyIdx ->
                    ChildDevelopmentRecordConfirmDialog.newInstance( info = babySpecInfo ) { ChildDevelopmentRecordActivity.startActivity( context =  this@ChildDevelopmentRecordHistoryAllFragment, babyIdx = babyIdx.idx.toInt(), babyBirthDate = babyIdx.birthDate, specDate = "${babySpecInfo.specDate} 00:00:00" ) }
                        .show(requireActivity().supportFragmentManager, null)
                } }
            }
            // Days are processed in ascending order but each row goes in at index 0, so the newest
            // day ends up on top while the carried-over values still flow from older to newer.
            bind.calendarMonthRecordListView.addView( weeklyRecordView, 0 )
            //다음 주 view 생성시 필요한 직전 기록값 갱신
            previousHeightValue = specList.maxByOrNull { it.specDate }?.height ?: 0f
            previousWeightValue = specList.maxByOrNull { it.specDate }?.weight ?: 0f
            previousHeadSizeValue = specList.maxByOrNull { it.specDate }?.headSize ?: 0f
        }
        bind.calendarDividerView.visibility = VISIBLE; bind.calendarMonthRecordListView.visibility = VISIBLE
    }

    //아기 기본정보와 아기 이름 렌더링
    private fun handleBabyInfo( info: BabyInfoModel? ) {
        // Null info leaves the name, title and ranking text as they were.
        info ?: return
        bind.bmiBabyName.text = info.name //bmi 그래프 윗 이름 출력
        bind.calendarTitleView.text = "${info.name}의 성장 기록" //캘린더 위 이름 출력
        //최신 건강기록 랭킹 텍스트 생성
        bind.recentTitle.text = TextStyleBuilder( requireContext() )
            .setText( "${info.name}${if ( StringUtils.isFinishJongsung(info.name.last()) ) "은" else "는"} 100명 중에" )
            .setEmphasizedText( "${info.name}${if ( StringUtils.isFinishJongsung(info.name.last()) ) "은" else "는"}" )
            .setTextColor( Color.parseColor("#3c3c3c") ).getText()
    }

    //월별 모든 기록의 리스트를 가져와 캘린더 뷰에 적용
    private fun handleBabySpecInfoByMonth( list: Array<BabySpecInfo>?) {
        //calendarView
        bind.calendarView.run {
            // The calendar gets the same filter type 0 as the record rows. Its click listener does
            // nothing unless baby info is loaded.
            setFilterType(0)
            setData( list )
            listener = { date -> viewModel.babyInfo.value?.let {
                //클릭한 날짜에 기록이 있을 경우
                if ( date.data != null ) date.data?.let { data ->
                    ChildDevelopmentRecordConfirmDialog.newInstance( info = data ) { _ -> ChildDevelopmentRecordActivity.startActivity( context =  this@ChildDevelopmentRecordHistoryAllFragment, babyIdx = it.idx.toInt(), babyBirthDate = it.birthDate, specDate = date.date ) }
                        .show(requireActivity().supportFragmentManager, null)
                }
                //기록이 없는 날
                else {
                    //오늘 이후 일자 선택 방지
                    if ( DateUtils.getTimeStampFromDate(date.date) > DateUtils.getTimeStampFromDate(DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd 00:00:00")) ) { toast( text = "오늘 이후의 날짜를 선택할 수 없어요." ); return@let }

                    //해당 아이 생일보다 빠른 날짜 선택 방지
                    if ( DateUtils.getTimeStampFromDate(viewModel.babyInfo.value?.birthDate + " 00:00:00") > DateUtils.getTimeStampFromDate(date.date) ) { toast( text = "아이 생일 이전의 날짜를 선택할 수 없어요." ); return@let }

                    // The date text is built first so the same string can be both part of the
                    // message and its emphasized span.
                    val clickedDate = DateUtils.getDateWithFormat(date.date, "yyyy년 M월 dd일")
                    val messageText = TextStyleBuilder( requireContext() ).setText( "${clickedDate}\n아이가 얼마나 자랐는지 기록할까요?" ).setEmphasizedText( clickedDate ).setTypeFace( R.font.noto_sans_bold ).getText()
                    // Only action 0 opens the record activity for the tapped day. Any other action
                    // closes the dialog without doing anything.
                    CheckActionDialogFragment.newInstance( notice = messageText, completion = { action -> when (action){
                        0 ->  it.let { baby -> ChildDevelopmentRecordActivity.startActivity( context =  this@ChildDevelopmentRecordHistoryAllFragment, babyIdx = baby.idx.toInt(), babyBirthDate = baby.birthDate, specDate = date.date ) }
                        else -> {  }
                    } } ).show(requireActivity().supportFragmentManager, null)
                }
            } }
        }
    }

    //아기 최신기록에 따라 bmi 수치 갱신
    private fun handleRecentBmiInfo(info: BabySpecRecentInfo?) {
        // Shows placeholder text when there is no record or BMI is unsupported. The not-supported
        // overlay is shown only in the unsupported case, so a missing record alone leaves its
        // visibility as it was.
        if ( info == null || !viewModel.supportBmi ) { bind.currentBmi.text = "현재 -%"; bind.currentBmiEvaluationText.text = ""; if ( !viewModel.supportBmi ) bind.notSupportView.visibility = VISIBLE; return }

        //bmi 퍼센트 데이터 갱신
        (info.specPercent * 100f ).let {
            bind.currentBmiEvaluationText.text = if ( it >= 95f ) "비만" else if ( it >= 85f ) "과체중" else "정상"
            if ( viewModel.showPercent ) bind.currentBmi.text = "현재 ${it.toInt()}%" else bind.currentBmi.text = "현재 ${info.bmi}"
        }
        // The overlay is hidden only when a supported record has been drawn.
        bind.notSupportView.visibility = GONE
    }

    //아기 최신기록에 따라 백분율 갱신
    private fun handleRecentBabySpec(info: BabySpecRecentInfo?, type: Int) { when ( type ) {
        //height 업데이트
        0 -> info?.run {
            (info.specPercent * 100f).let { percent ->
                //data 로딩
                bind.heightProgress.run { this.percent = percent.toFloat(); drawProgress() }
                //텍스트 로딩
                (100 - percent.toInt()).let { value -> if ( value < 1 ) 1 else value }.let { per ->
                    //강조 텍스트 색 설정
                    bind.recentHeightFirst.text = TextStyleBuilder( requireContext() )
                        .setText( "${per}번째로" ).setEmphasizedText( "${per}번째" ).setTextColor(
                            Color.parseColor("#b019ea")
                        ).getText()
                    //날짜 적용 및 view 활성화
                    bind.recentHeightDate.let {
                        // The date is shown as yyyy.MM.dd in parentheses, and the view is made
                        // visible again after an earlier reset may have hidden it.
                        it.text = "(" + DateUtils.getDateWithFormat("${info.specDate} 00:00:00", "yyyy.MM.dd" ) + ")"
                        it.visibility = VISIBLE
                    }
                }
            }
        } ?: run {
            //data 초기화
            bind.heightProgress.run { percent = null; drawProgress() }
            //텍스트 초기화
            bind.recentHeightFirst.text = "- 로"
            // INVISIBLE rather than GONE keeps the date's space, so the layout does not shift
            // between empty and filled states.
            bind.recentHeightDate.visibility = INVISIBLE
        }
        //weight 업데이트
        1 -> info?.run {
            (info.specPercent * 100f).let { percent ->
                //data 로딩
                bind.weightProgress.run { this.percent = percent; drawProgress() }
                //텍스트 로딩
                (100 - percent.toInt()).let { value -> if ( value < 1 ) 1 else value }.let { per ->
                    //강조 텍스트 색 설정
                    bind.recentWeightFirst.text = TextStyleBuilder( requireContext() )
                        .setText( "${per}번째로" ).setEmphasizedText( "${per}번째" ).setTextColor(
                            Color.parseColor("#b019ea")
                        ).getText()
                    //날짜 적용 및 view 활성화
                    bind.recentWeightDate.let {
                        it.text = "(" + DateUtils.getDateWithFormat("${info.specDate} 00:00:00", "yyyy.MM.dd" ) + ")"
                        it.visibility = VISIBLE
                    }
                }
            }

        } ?: run {
            //data 초기화
            bind.weightProgress.run { percent = null; drawProgress() }
            //텍스트 초기화
            bind.recentWeightFirst.text = "- 로"
            bind.recentWeightDate.visibility = INVISIBLE
        }
        //headSize 업데이트
        2 -> info?.run {
            (info.specPercent * 100f).let { percent ->
                //data 로딩
                bind.headProgress.run { this.percent = percent; drawProgress() }
                //텍스트 로딩
                (100 - percent.toInt()).let { value -> if ( value < 1 ) 1 else value }.let { per ->
                    //강조 텍스트 색 설정
                    bind.recentHeadsizeFirst.text = TextStyleBuilder( requireContext() )
                        .setText( "${per}번째로" ).setEmphasizedText( "${per}번째" ).setTextColor(
                            Color.parseColor("#b019ea")
                        ).getText()
                    //날짜 적용 및 view 활성화
                    bind.recentHeadsizeDate.let {
                        it.text = "(" + DateUtils.getDateWithFormat("${info.specDate} 00:00:00", "yyyy.MM.dd" ) + ")"
                        it.visibility = VISIBLE
                    }
                }

            }
        } ?: run {
            //data 초기화
            bind.headProgress.run { percent = null; drawProgress() }
            //텍스트 초기화
            bind.recentHeadsizeFirst.text = "- 로"
            bind.recentHeadsizeDate.visibility = INVISIBLE
        }
    } }

    //bmi 그래프 갱신
    private fun handleBmiChart(data: Array<BabySpecChartInfo>?) {
        // Empty or unsupported data falls back to the one-point sample. The zone and unit are
        // still applied so the empty chart matches the current mode.
        if ( data.isNullOrEmpty() || !viewModel.supportBmi ) {
            //그래프 초기화
            bind.bmiChart.run {
                setAllowdZone( viewModel.showPercent )
                setUnitText( if ( viewModel.showPercent ) "%" else "" )
                setData( sampleBmi )
                drawChart()
            }
            return
        }

        // Points are sorted by specDate string. In percent mode the value is percent scaled by
        // 100, otherwise bmi. The title format follows bmiChartType, and any other type leaves the
        // title unset.
        val originData: List<RecordChartDataSetModel> = data.sortedBy { it.specDate }.map { info ->
            RecordChartDataSetModel(info.specDate + " 00:00:00", if (viewModel.showPercent) info.percent * 100f else info.bmi).apply {
                when (viewModel.bmiChartType) {
                    "day" -> title = DateUtils.getDateWithFormat(info.specDate + " 00:00:00", "MM.dd") // 01.01
                    "week" -> title = info.dateString
                    "month" -> title = info.dateString
                    "year" -> title = DateUtils.getDateWithFormat(info.specDate + " 00:00:00", "yyyy년") // 2022년
                }
            }
        }

        (if (viewModel.showPercent) data.first().percent else data.first().bmi).let { initValue: Float? -> (if (viewModel.showPercent) data.first().percent else data.first().bmi).let { initValue2: Float? ->
            ( 1..data.lastIndex ).fold( initial = Pair( initValue, initValue2 ) ) { acc, index -> data[ index ].run { Pair(
                min( acc.first ?: 0f, if ( viewModel.showPercent ) percent else bmi ),
                max( acc.second ?: 0f, if ( viewModel.showPercent ) percent else bmi )
            ) } }
            //Pair(calculatedMinValue, calculatedMaxValue)
        } }.let { (minValue, maxValue) ->
            bind.bmiChart.run {
                // The zone and unit are set before the range and data, just as in the empty path,
                // so drawChart uses settings that match the mode.
                setAllowdZone( viewModel.showPercent )
                setUnitText( if ( viewModel.showPercent ) "%" else "" )
                //set min & max
                if ( viewModel.showPercent ) { setMin(0); setMax(100) }
                else setCalculatedMinMax( minValue ?: 0f, maxValue ?: 0f )
                // The sorted list is converted to an array because setData takes the same array
                // type as sampleBmi.
                setData( originData.toTypedArray() )
                drawChart()
            }
        }
    }
}
