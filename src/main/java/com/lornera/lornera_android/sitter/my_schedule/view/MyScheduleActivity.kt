/*
 * Shows the sitter's schedules on a month calendar, from which the user can open contract details
 * or a weekly timetable. onCreate observes the view model, shows a progress dialog and requests
 * page info. The first callFinish emission hides that dialog, and once callFinish holds a value it
 * unlocks month changes and the timetable button. A month change fetches schedules only for months
 * not yet in cachedSchedules, and results come back through schedules into the calendar.
 */
package com.lornera.lornera_android.sitter.my_schedule.view

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ContractScheduleInfo
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.spannable.MarginImageSpan
import com.lornera.lornera_android.databinding.ActivityMyScheduleBinding
import com.lornera.lornera_android.sitter.contract_info.view.ContractInfoForSitterActivity
import com.lornera.lornera_android.sitter.my_schedule.viewmodel.MyScheduleViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import org.jetbrains.anko.startActivity
import org.joda.time.LocalDate

class MyScheduleActivity : BaseActivity<ActivityMyScheduleBinding>(), View.OnClickListener {
    private val viewModel by viewModels<MyScheduleViewModel>()

    override fun inflateBinding() = ActivityMyScheduleBinding.inflate(layoutInflater)

    companion object {
        // Accepts either a Fragment, which is started from its host activity, or an Activity; any
        // other object does nothing.
        fun startActivity(context: Any) {
            if (context is Fragment) {
                context.requireActivity().startActivity<MyScheduleActivity>()
            }
            if (context is Activity) {
                context.startActivity<MyScheduleActivity>()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdgeWithAdjustResize()

        bind.apply {
            with(viewModel) {
                schedules.observe(this@MyScheduleActivity, ::handleSchedules)
                yearMonths.observe(this@MyScheduleActivity, ::handleYearMonths)
                callFinish.observe(this@MyScheduleActivity) {
                    removeProgressDialog()
                }
            }

            toolbar.setNavigationOnClickListener {
                finish()
            }
            goWeeklyTimetable.setOnClickListener(this@MyScheduleActivity)
            calendar.apply {
                onMonthChange = onMonthChange@{
                    // While callFinish has no value yet, because page info is still loading, month
                    // changes are ignored entirely.
                    if (this@MyScheduleActivity.viewModel.callFinish.value == null) return@onMonthChange

                    // The month key uses the yyyy-MM form, the same key cachedSchedules is checked
                    // with; a month already cached only stops the loading indicator and is not
                    // fetched again.
                    val month = DateUtils.getDateWithFormat(it.toDate(), "yyyy-MM")
                    if (this@MyScheduleActivity.viewModel.cachedSchedules[month] != null) {
                        this@MyScheduleActivity.bind.calendar.stopLoading()
                        return@onMonthChange
                    }

                    this@MyScheduleActivity.bind.calendar.startLoading()
                    this@MyScheduleActivity.viewModel.getSchedules(month)
                }

                // Contract details open in info-only mode, and a contract without productInfo
                // falls back to the LORNERA product type value.
                onContractSelect = {
                    ContractInfoForSitterActivity.startActivity(
                        this@MyScheduleActivity,
                        it.cidx,
                        it.type,
                        it.productInfo?.productType ?: ProductInfoModel.ProductType.LORNERA.value,
                        onlyShowInfo = true
                    )
                }
            }

            val marginImageSpan = MarginImageSpan(
                context = this@MyScheduleActivity,
                drawableId = R.drawable.ic_oval_red,
                marginRight = CommonUtils.getDp(4).toInt(),
                marginTop = CommonUtils.getDp(2).toInt()
            )
            //setSpan : 해당 영역만 지정된 Span 객체를 부여
            description.text = SpannableString("일정이 변경된 날에는 날짜 옆에 이 표시 됩니다.").apply {

                // The span covers exactly one character (start 17 inclusive, end 18 exclusive),
                // which is drawn as the red oval; editing the text means recomputing these
                // offsets.
                setSpan(
                    marginImageSpan,       //span부여
                    17,                   //text start
                    18,                   //text end
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // This dialog is removed only by the callFinish observer.
        executeProgressDialog()
        viewModel.getPageInfo()
    }

    override fun onClick(v: View?) {
        bind.apply {
            // The button acts only after callFinish has a value; a null yearMonths means there are
            // no schedules, so a notice is shown instead.
            if (v?.id == goWeeklyTimetable.id && viewModel.callFinish.value != null) {
                if (viewModel.yearMonths.value == null) {
                    showNoticeDialog("일정이 없어요.")
                    return
                }

                val displayedDate = calendar.currentDate
                val todayDate = LocalDate()
                // In the current month the selected date is used, or today if none is selected. In
                // any other month the selected date is used only if it falls in the displayed
                // month. Otherwise the earliest scheduled date is used, and failing that the first
                // day of the displayed month. For example, viewing a future month with nothing
                // selected and no schedules gives that month's first day, formatted with "-"
                // separators.
                val targetDate = if (displayedDate.year == todayDate.year && displayedDate.monthOfYear == todayDate.monthOfYear) {
                    var dateValue = calendar.selectedDate?.date ?: ""
                    if (dateValue.isEmpty()) {
                        dateValue = DateUtils.getDate(todayDate.toDate(), "-")
                    }
                    dateValue
                } else {
                    val dateValue = calendar.selectedDate?.date
                    if (dateValue != null && dateValue.isNotEmpty()) {
                        val selectedDate = LocalDate(dateValue)
                        if (selectedDate.year != displayedDate.year || selectedDate.monthOfYear != displayedDate.monthOfYear) {
                            var date = calendar.getMinimumScheduleDate()
                            if (date.isEmpty()) {
                                date = DateUtils.getDate(
                                    displayedDate.dayOfMonth().withMinimumValue().toDate(),
                                    "-"
                                )
                            }
                            date
                        } else {
                            dateValue
                        }
                    } else {
                        var date = calendar.getMinimumScheduleDate()
                        if (date.isEmpty()) {
                            date = DateUtils.getDate(
                                displayedDate.dayOfMonth().withMinimumValue().toDate(),
                                "-"
                            )
                        }
                        date
                    }
                }

                // Only the month array of the yearMonths pair is passed on; the first element goes
                // only to the calendar.
                WeeklyTimetableActivity.startActivity(this@MyScheduleActivity, focusedDate = targetDate, yearMonths = viewModel.yearMonths.value?.second)
            }
        }
    }

    private fun handleYearMonths(info: Pair<String, Array<String>>?) {
        // A null pair leaves the calendar's year-month range unchanged.
        info ?: return
        bind.calendar.setYearMonths(info.first, info.second)
    }

    /**
     * The whole map, even when it is null, is handed straight to the calendar.
     */
    private fun handleSchedules(schedules: Map<String, Array<ContractScheduleInfo>?>?) {
        bind.apply {
            calendar.setSchedules(schedules)
        }
    }
}
