/*
 * Shows a calendar of contract schedules grouped by year-month. Its data comes either from a
 * schedule array passed in the launching intent or from a contract index and type that the view
 * model uses to fetch page info. Callers use one of the companion start functions, which write
 * intent extras; lazy properties read them back when onCreate first touches them. setSchedules
 * renders the intent array and every value the view model emits, and picks the month to show
 * first. Tapping a date opens a detail dialog for it.
 */
package com.lornera.lornera_android.core.ui.contract_schedule_view.view

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.contract_schedule_view.viewmodel.ContractScheduleViewModel
import com.lornera.lornera_android.databinding.ActivityContractScheduleBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import com.lornera.lornera_android.utils.DateUtils
import org.jetbrains.anko.startActivity

class ContractScheduleActivity : BaseActivity<ActivityContractScheduleBinding>() {

    override fun inflateBinding(): ActivityContractScheduleBinding {
        return ActivityContractScheduleBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<ContractScheduleViewModel> {
        defaultViewModelProviderFactory
    }

    companion object {
        private const val SCHEDULES_EXTRA_KEY = "SCHEDULES_EXTRA_KEY"
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val REQUIRE_DIFF_DATA_EXTRA_KEY = "REQUIRE_DIFF_DATA_EXTRA_KEY"

        /**
         * The context is untyped, so only a Fragment (through its host activity) or an Activity
         * launches the screen; any other object does nothing.
         */
        fun startActivity(context: Any, schedules: Array<ScheduleInfo>?) {

            if (context is Fragment)
                context.requireActivity().startActivity<ContractScheduleActivity>(
                    SCHEDULES_EXTRA_KEY to schedules
                )
            if (context is Activity)
                context.startActivity<ContractScheduleActivity>(
                    SCHEDULES_EXTRA_KEY to schedules
                )
        }

        /**
         * No schedules extra is sent, so the calendar stays empty until the view model delivers
         * data.
         */
        fun startActivity(
            context: Any,
            contractIdx: Int,
            contractType: Int,
            requireDiffData: Boolean,
        ) {

            if (context is Fragment)
                context.requireActivity().startActivity<ContractScheduleActivity>(
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    REQUIRE_DIFF_DATA_EXTRA_KEY to requireDiffData
                )
            if (context is Activity)
                context.startActivity<ContractScheduleActivity>(
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    REQUIRE_DIFF_DATA_EXTRA_KEY to requireDiffData
                )
        }

        /**
         * Shows the passed schedules at once and then also fetches, so the fetched data redraws
         * the calendar.
         */
        fun startActivity(
            context: Any,
            contractIdx: Int,
            contractType: Int,
            requireDiffData: Boolean,
            schedules: Array<ScheduleInfo>?
        ) {

            if (context is Fragment)
                context.requireActivity().startActivity<ContractScheduleActivity>(
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    REQUIRE_DIFF_DATA_EXTRA_KEY to requireDiffData,
                    SCHEDULES_EXTRA_KEY to schedules
                )
            if (context is Activity)
                context.startActivity<ContractScheduleActivity>(
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    REQUIRE_DIFF_DATA_EXTRA_KEY to requireDiffData,
                    SCHEDULES_EXTRA_KEY to schedules
                )
        }
    }

    /**
     * On API 33 and later the typed overload is used; older versions cast the untyped result with
     * as?, so a value of another type reads as null instead of throwing.
     */
    private val schedules: Array<ScheduleInfo>? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable(
                SCHEDULES_EXTRA_KEY,
                Array<ScheduleInfo>::class.java
            )
        } else {
            intent.extras?.getSerializable(
                SCHEDULES_EXTRA_KEY
            ) as? Array<ScheduleInfo>?
        }
    }

    /**
     * -1 stands for a missing extra or a missing bundle, and onCreate fetches only when neither
     * the index nor the type is -1.
     */
    private val cidx by lazy { intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1 }

    private val contractType by lazy { intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1 }

    private val requireDiffData by lazy { intent.extras?.getBoolean(REQUIRE_DIFF_DATA_EXTRA_KEY, false) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Registered before the fetch starts, so each emitted array goes through setSchedules,
        // which also closes the progress dialog.
        viewModel.schedules.observe(this) {
            setSchedules(it)
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        // A null or empty intent array leaves the calendar unset.
        setSchedules(schedules)

        if (cidx != -1 && contractType != -1) {
            executeProgressDialog()
            viewModel.getPageInfo(cidx, contractType, requireDiffData)
        }

    }

    private fun setSchedules(schedules: Array<ScheduleInfo>?) {

        // Runs before the empty check so that an empty fetch result still dismisses the dialog.
        removeProgressDialog()

        if (schedules.isNullOrEmpty()) return

        val contractScheduleMap = mutableMapOf<String, MutableList<ScheduleInfo>>()

        schedules.forEach {
            // A midnight time is appended before parsing, and the value is formatted back as a
            // "yyyy-MM" key, so schedules in the same month share one list.
            val date = DateUtils.getDateWithFormat("${it.date} 00:00:00", "yyyy-MM")
            val scheduleList = contractScheduleMap.getOrPut(date) { mutableListOf() }
            scheduleList.add(it)
        }

        // With zero-padded "yyyy-MM" keys, string sorting matches chronological order.
        val dateList = contractScheduleMap.keys.sorted()
        val dateArr = dateList.toTypedArray()

        val scheduleView = bind.scheduleView
        var initSchedule: String? = null

        // Start on the first month that is not before the current month
        for (yearMonth in dateArr) {
            // Each part is padded to five digits and the parts are joined, so month "03" becomes
            // "00003" after the padded year. The result compares year first and then month, and it
            // stays under Int's maximum.
            val date = yearMonth.split("-").joinToString("") { it.padStart(5, '0') }.toInt()
            val currentDate = System.currentTimeMillis()
            val currentDateInt = DateUtils
                .getDateWithFormat(currentDate, "yyyy-MM")
                .split("-").joinToString("") { it.padStart(5, '0') }.toInt()

            // Takes the earliest month that is the current month or later, because dateArr is
            // sorted.
            if (date >= currentDateInt) {
                initSchedule = yearMonth
                break
            }
        }

        // If every month is in the past, the view falls back to the earliest one. dateArr has at
        // least one key because schedules was non-empty.
        if (initSchedule != null) {
            scheduleView.setDate(initSchedule)
        } else {
            scheduleView.setDate(dateArr[0])
        }

        scheduleView.setSchedules(schedules)
        // The value the view reports for the tapped date is passed straight to the detail dialog.
        scheduleView.onSelectedDate = {
            val fragment = ContractScheduleDetailDialog.newInstance(it)
            fragment.show(supportFragmentManager, null)
        }

        if (dateArr.isNotEmpty()) {
            bind.scheduleView.setYearMonths(dateArr)
        }
    }


}
