/*
 * Lets the user pick dates for one extra cleaning service within a regular cleaning contract
 * period, then returns the edited service info to the caller. The companion's startActivity packs
 * the service info, contract start and end dates, weekdays and excluded dates into intent extras,
 * and the lazy properties read them back. onCreate closes the screen at once when required values
 * are missing; otherwise it builds the calendar from those values with a selection strategy. Each
 * selection replaces the info's useDates list in place, and the next button returns that same
 * object as a RESULT_OK extra.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ExtraCleaningServiceInfo
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.DateRangeInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.RegularCleaningContractExtraCleaningDateSelectionStrategy
import com.lornera.lornera_android.databinding.ActivityHouseKeepingAddExtraServiceScheduleBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivityForResult

/**
 * Implements View.OnClickListener itself so the next button's clicks are handled in onClick.
 */
class HouseKeepingAddExtraServiceScheduleActivity :
    BaseActivity<ActivityHouseKeepingAddExtraServiceScheduleBinding>(), View.OnClickListener {

    companion object {
        private const val START_DATE_EXTRA_KEY = "START_DATE_EXTRA_KEY"
        private const val END_DATE_EXTRA_KEY = "END_DATE_EXTRA_KEY"
        private const val DAY_OF_WEEKS_EXTRA_KEY = "DAY_OF_WEEKS_EXTRA_KEY"
        private const val EXCEPT_DATES_EXTRA_KEY = "EXCEPT_DATES_EXTRA_KEY"
        /**
         * Public because callers read the returned info from the result intent under this key.
         */
        const val EXTRA_CLEANING_SERVICE_INFO_EXTRA_KEY = "EXTRA_CLEANING_SERVICE_INFO_EXTRA_KEY"

        /**
         * Callers match this code in their result handler to recognise this screen's result.
         */
        const val REQUEST_CODE = 9048

        fun startActivity(
            context: Any,
            info: ExtraCleaningServiceInfo,
            startDate: String,
            endDate: String,
            dayOfWeeks: IntArray,
            exceptDates: Array<String>,
        ) {
            // The two checks are independent; a Fragment is never an Activity, so at most one
            // branch runs, and any other context starts nothing.
            if (context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        HouseKeepingAddExtraServiceScheduleActivity::class.java,
                        arrayOf(
                            EXTRA_CLEANING_SERVICE_INFO_EXTRA_KEY to info,
                            START_DATE_EXTRA_KEY to startDate,
                            END_DATE_EXTRA_KEY to endDate,
                            DAY_OF_WEEKS_EXTRA_KEY to dayOfWeeks,
                            EXCEPT_DATES_EXTRA_KEY to exceptDates,
                        ),
                    ),
                    REQUEST_CODE,
                )
            }
            if (context is Activity) {
                context.startActivityForResult<HouseKeepingAddExtraServiceScheduleActivity>(
                    REQUEST_CODE,
                    EXTRA_CLEANING_SERVICE_INFO_EXTRA_KEY to info,
                    START_DATE_EXTRA_KEY to startDate,
                    END_DATE_EXTRA_KEY to endDate,
                    DAY_OF_WEEKS_EXTRA_KEY to dayOfWeeks,
                    EXCEPT_DATES_EXTRA_KEY to exceptDates,
                )
            }
        }
    }

    override fun inflateBinding() = ActivityHouseKeepingAddExtraServiceScheduleBinding.inflate(layoutInflater)

    /**
     * Keeps the calendar's bottom inner padding equal to the bottom container's height plus
     * getDp(40), so the last rows can scroll clear of the container; e.g. a height of 160 plus 120
     * gives 280, truncated to Int after the addition.
     */
    private val listener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            bind.contractWriteCalendar?.setInnerPadding(
                0,
                0,
                0,
                ((bind.bottomContainer?.height ?: 0) + CommonUtils.getDp(40)).toInt(),
            )
        }
    }

    /**
     * A missing extra falls back to an empty string, which onCreate treats as invalid input.
     */
    private val startDate by lazy {
        intent.extras?.getString(START_DATE_EXTRA_KEY, "") ?: ""
    }

    private val endDate by lazy {
        intent.extras?.getString(END_DATE_EXTRA_KEY, "") ?: ""
    }

    /**
     * Null when the extra is absent; onCreate rejects it only when it is present but empty.
     */
    private val dayOfWeeks by lazy {
        intent.extras?.getIntArray(DAY_OF_WEEKS_EXTRA_KEY)
    }

    /**
     * Optional; it may stay null and is passed to the strategy after mapping.
     */
    private val exceptDates by lazy {
        intent.extras?.getStringArray(EXCEPT_DATES_EXTRA_KEY)
    }

    /**
     * API 33 added the typed getSerializable overload. Older versions use the untyped call plus an
     * is check, so a value of another type gives null on both paths.
     */
    private val extraCleaningServiceInfo by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable(
                EXTRA_CLEANING_SERVICE_INFO_EXTRA_KEY,
                ExtraCleaningServiceInfo::class.java,
            )
        } else {
            val item = intent.extras?.getSerializable(EXTRA_CLEANING_SERVICE_INFO_EXTRA_KEY)
            if (item is ExtraCleaningServiceInfo) {
                item
            } else {
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Stops before any view setup when a date string is empty, the weekday array is present
        // but empty, or the service info is missing.
        if (startDate.isEmpty() ||
            endDate.isEmpty() ||
            (dayOfWeeks != null && dayOfWeeks!!.isEmpty()) || extraCleaningServiceInfo == null
        ) {
            finish()
            return
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }
        bind.nextButton.setOnClickListener(this)
        // Removed again in onDestroy; the lazy delegate makes both calls use the same listener
        // instance.
        bind.bottomContainer.viewTreeObserver.addOnGlobalLayoutListener(listener)

        bind.title.text = "추가 청소(${extraCleaningServiceInfo!!.name})를 받을\n날짜를 선택해 주세요."

        // The block runs while the activity is at least in the CREATED state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Both contract dates are parsed with the yyyy-MM-dd pattern, and the !! throws if
                // parsing yields null.
                val start = DateUtils.toLocalDate(DateUtils.getDateWithFormat(startDate, "yyyy-MM-dd"))!!
                val end = DateUtils.toLocalDate(DateUtils.getDateWithFormat(endDate, "yyyy-MM-dd"))!!
                val dayOfWeeks = dayOfWeeks!!.toList()
                // Excluded date strings that toLocalDate cannot parse are dropped rather than
                // failing the screen.
                val exceptDate = exceptDates?.mapNotNull {
                    DateUtils.toLocalDate(it)
                }
                // Dates already stored on the service info preselect the calendar, so reopening
                // the screen shows the earlier choice; unparseable entries are skipped.
                val alreadySelectedDates = extraCleaningServiceInfo?.useDates?.mapNotNull { it ->
                    DateUtils.toLocalDate(it)
                }?.toMutableList() ?: arrayListOf()
                val dateStrategy = RegularCleaningContractExtraCleaningDateSelectionStrategy(
                    start,
                    end,
                    dayOfWeeks,
                    exceptDate,
                    alreadySelectedDates,
                )
                // The calendar's visible range is the same contract start-to-end span that the
                // strategy was given.
                bind.contractWriteCalendar.initialize(
                    initializer = DateRangeInitializer(
                        DateUtils.toLocalDate(DateUtils.getDateWithFormat(startDate, "yyyy-MM-dd"))!!,
                        DateUtils.toLocalDate(DateUtils.getDateWithFormat(endDate, "yyyy-MM-dd"))!!,
                        null,
                    ),
                    selectionStrategy = dateStrategy,
                )
                // The calendar reports the full current selection, so useDates is cleared and
                // refilled rather than appended to, using LocalDate.toString in ISO yyyy-MM-dd
                // form. This mutates the very object that onClick later returns.
                bind.contractWriteCalendar.contractCalendarListener = object : ContractCalendarListener {
                    override fun onDateSelected(dates: List<LocalDate>) {
                        extraCleaningServiceInfo?.useDates?.clear()
                        extraCleaningServiceInfo?.useDates?.addAll(dates.map { it.toString() })
                    }

                    override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {

                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bind.bottomContainer.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onClick(v: View?) {
        if (v?.id == bind.nextButton.id) {
            // A missing or empty useDates list blocks the return and shows a notice dialog
            // instead.
            if (extraCleaningServiceInfo?.useDates.isNullOrEmpty()) {
                showNoticeDialog("날짜를 선택해 주세요.")
                return
            }
            // The result carries the same info object whose useDates the calendar listener
            // updated.
            Intent().apply {
                putExtra(EXTRA_CLEANING_SERVICE_INFO_EXTRA_KEY, extraCleaningServiceInfo)
            }.also {
                setResult(Activity.RESULT_OK, it)
            }
            finish()
        }
    }
}
