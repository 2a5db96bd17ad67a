/*
 * Shows a weekly timetable of contract schedules, opened at a date passed in the launch intent.
 * The focused date and an optional array of year-month strings come from intent extras. If that
 * array is non-empty, it goes straight to the timetable view. Otherwise a progress dialog is shown
 * and the view model's page info is requested; its yearMonths and callFinish LiveData then set up
 * the view and dismiss the dialog. Each month the view switches to is fetched by its "yyyy-MM" key
 * unless the view model has already cached it, and the schedules LiveData passes the results back
 * to the view.
 */
package com.lornera.lornera_android.sitter.my_schedule.view

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ContractScheduleInfo
import com.lornera.lornera_android.core.spannable.MarginImageSpan
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleDetailDialog
import com.lornera.lornera_android.databinding.ActivityWeeklyTimetableBinding
import com.lornera.lornera_android.sitter.my_schedule.viewmodel.WeeklyTimetableViewModel
import com.lornera.lornera_android.utils.CommonUtils.dp
import com.lornera.lornera_android.utils.DateUtils.getDateWithFormat
import org.jetbrains.anko.startActivity

class WeeklyTimetableActivity : BaseActivity<ActivityWeeklyTimetableBinding>() {

    companion object {

        private const val FOCUSED_DATE_EXTRA_KEY: String = "FOCUSED_DATE_EXTRA_KEY"

        private const val YEAR_MONTH_ARRAY_EXTRA_KEY: String = "YEAR_MONTH_ARRAY_EXTRA_KEY"

        /**
         * Takes Any so callers can pass either a Fragment or an Activity; for any other type
         * nothing is started.
         */
        fun startActivity(
            context: Any,
            focusedDate: String,
            yearMonths: Array<String>?,
        ) {
            if (context is Fragment) {
                context.requireActivity().startActivity<WeeklyTimetableActivity>(
                    FOCUSED_DATE_EXTRA_KEY to focusedDate,
                    YEAR_MONTH_ARRAY_EXTRA_KEY to yearMonths,
                )
            }

            if (context is Activity) {
                context.startActivity<WeeklyTimetableActivity>(
                    FOCUSED_DATE_EXTRA_KEY to focusedDate,
                    YEAR_MONTH_ARRAY_EXTRA_KEY to yearMonths,
                )
            }
        }
    }

    private val viewModel: WeeklyTimetableViewModel by viewModels()

    /**
     * Falls back to an empty string when the extras or the key are absent.
     */
    private val focusedDate: String by lazy {
        intent.extras?.getString(
            FOCUSED_DATE_EXTRA_KEY,
            "",
        ) ?: ""
    }

    private val yearMonths: Array<String>? by lazy {
        intent.extras?.getStringArray(
            YEAR_MONTH_ARRAY_EXTRA_KEY,
        )
    }

    override fun inflateBinding(): ActivityWeeklyTimetableBinding {
        return ActivityWeeklyTimetableBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()

        viewModel.apply {
            callFinish.observe(this@WeeklyTimetableActivity) {
                removeProgressDialog()
            }
            // Inside apply, yearMonths refers to the view model's LiveData, not to the activity's
            // extras property of the same name.
            yearMonths.observe(this@WeeklyTimetableActivity) {
                setYearMonths(it)
            }
            schedules.observe(this@WeeklyTimetableActivity) {
                handleSchedules(it)
            }
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        val markSpan = MarginImageSpan(
            context = this@WeeklyTimetableActivity,
            drawableId = R.drawable.ic_oval_red,
            marginRight = 4.dp.toInt(),
            marginTop = 2.dp.toInt(),
        )
        bind.description.text = SpannableString("일정이 변경된 날에는 날짜 옆에 이 표시 됩니다.").apply {
            // The span covers exactly one character, at index 17, so the red oval image is drawn
            // in its place; changing the text means moving these indices too.
            setSpan(markSpan, 17, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        bind.timetable.apply {
            onMonthChange = {
                if (yearMonths?.isEmpty() == false || viewModel.callFinish.value != null) {
                    // The focused date is turned into a cache key of four-digit year, dash,
                    // two-digit month, which is also the argument passed to getSchedules.
                    getDateWithFormat(it.toDate(), "yyyy-MM").let { yearMonth ->
                        if (viewModel.cachedSchedules[yearMonth] != null) {
                            stopLoading()
                        } else {
                            startLoading()
                            viewModel.getSchedules(yearMonth)
                        }
                    }
                }
            }
            onClickSchedule = {
                ContractScheduleDetailDialog.newInstance(it!!.getSchedule()).show(
                    supportFragmentManager,
                    null,
                )
            }
        }

        // The early return skips both the progress dialog and the page-info request when the
        // extras already carry year-months.
        yearMonths?.let {
            if (it.isNotEmpty()) {
                setYearMonths(yearMonths)
                return
            }
        }

        executeProgressDialog()
        viewModel.getPageInfo()
    }

    private fun setYearMonths(yearMonths: Array<String>?) {
        bind.timetable.setYearMonths(focusedDate, yearMonths)
    }

    private fun handleSchedules(schedules: Map<String, Array<ContractScheduleInfo>>?) {
        bind.timetable.setSchedules(schedules)
    }
}
