/*
 * Lists contract time slots that lack a clock-in or clock-out record, grouped by date, and lets
 * the user request a manual time for each missing event. On create it observes the view model's
 * contract list and record results, shows a progress dialog and fetches contracts. handleContracts
 * rebuilds the whole list on every emission. A missing-event button opens a time picker, then a
 * confirmation dialog, and confirming sends a manual record through the view model. Result code 0
 * triggers a refetch, which redraws the list or closes the screen when it comes back empty, and
 * any other code hides the progress dialog and shows a toast.
 */
package com.lornera.lornera_android.sitter.commute_record.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ClockInout
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityMissedClockInoutBinding
import com.lornera.lornera_android.databinding.ViewMissedClockInoutContainerBinding
import com.lornera.lornera_android.databinding.ViewMissedClockInoutRecordBinding
import com.lornera.lornera_android.sitter.commute_record.viewmodel.MissedClockInoutViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.jetbrains.anko.startActivity
import java.util.concurrent.atomic.AtomicBoolean

class MissedClockInoutActivity: BaseActivity<ActivityMissedClockInoutBinding>(),
    View.OnClickListener {
    override fun inflateBinding(): ActivityMissedClockInoutBinding = ActivityMissedClockInoutBinding.inflate(layoutInflater)

    private val viewModel: MissedClockInoutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        viewModel.contracts.observe(this) {
            handleContracts(it)
        }

        viewModel.recordCommuteResult.observe(this) {
            // The result is a pair of (response code, event type), and a null value is skipped.
            if (it == null) return@observe
            handleRecordCommuteResult(it.first, it.second)
        }

        bind.toolbar.setNavigationOnClickListener { finish() }

        // This dialog is removed either in handleContracts or in the failure branches of
        // handleRecordCommuteResult.
        executeProgressDialog()
        viewModel.fetchContracts()
    }

    // (날짜, 계약 기록) 데이터가 주어지면 관련 UI 표시
    private fun handleContracts(contracts: Array<ClockInout>?) {
        removeProgressDialog()
        // A null or empty list closes the screen, so a refetch that returns nothing ends the
        // activity.
        if (contracts.isNullOrEmpty()) {
            finish()
            return
        }

        // This is a mutable flag the lambda can change: only the first date header keeps its
        // layout margin, and each later header gets a 16dp top margin.
        val isFirstItem = AtomicBoolean(true)
        // Clearing first keeps a refetch after a successful record from adding duplicate sections.
        bind.list.removeAllViews()
        val inflater = LayoutInflater.from(this)
        // groupBy keeps keys in first-seen order, so date sections follow the order of the fetched
        // contracts.
        contracts
            .groupBy { contract -> DateUtils.getDate(contract.startDate, "-") }
            .forEach { map ->
                val date = map.key
                val recordList = map.value

                // 날짜별 헤더
                val missedClockInoutContainerBinding = ViewMissedClockInoutContainerBinding.inflate(inflater, bind.list, false).apply {
                    if (!isFirstItem.getAndSet(false)) {
                        root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            topMargin = CommonUtils.getDp(16).toInt()
                        }
                    }
                    // A midnight time is appended so the date-only key can go through the
                    // date-time parsing helpers.
                    val dayOfWeek = DateUtils.getDayOfWeek("$date 00:00:00")
                    title.text = "${DateUtils.getDateWithFormat("$date 00:00:00", "M.d")} ${dayOfWeek.uppercase()}"
                }
                // Within each date section the first record has no extra margin and each later one
                // gets 32dp.
                var isFirstRecord = true
                recordList.forEach { record ->
                    val missedClockInoutRecordBinding = ViewMissedClockInoutRecordBinding.inflate(layoutInflater, missedClockInoutContainerBinding.list, false).apply clockInRecord@ {
                        if (!isFirstRecord) {
                            root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                topMargin = CommonUtils.getDp(32).toInt()
                            }
                        }
                        isFirstRecord = false

                        val startTime = DateUtils.getDateWithFormat(record.startDate, "a h:mm")
                        val endTime = DateUtils.getDateWithFormat(record.endDate, "a h:mm")
                        timeRange.text = "$startTime - $endTime"
                        /**
                         * Each button is shown only for a missing event, so a slot missing both
                         * records shows both buttons.
                         */
                        btnClockIn.visibility = if (record.clockInRecord == null) View.VISIBLE else View.GONE
                        btnClockOut.visibility = if (record.clockOutRecord == null) View.VISIBLE else View.GONE

                        btnClockIn.setOnClickListener {
                            // This repeats the visibility check, so a tap on an event that is
                            // already recorded does nothing.
                            if (record.clockInRecord != null) return@setOnClickListener
                            // Event type 1 means clock-in and 2 means clock-out, and the same
                            // value drives the picker, the dialog wording, the request and the
                            // result toast.
                            onClickManualClockInout(1, record)
                        }

                        btnClockOut.setOnClickListener {
                            if (record.clockOutRecord != null) return@setOnClickListener
                            onClickManualClockInout(2, record)
                        }
                    }
                    missedClockInoutContainerBinding.list.addView(missedClockInoutRecordBinding.root)
                }

                bind.list.addView(missedClockInoutContainerBinding.root)
            }
    }

    private fun onClickManualClockInout(eventType: Int, contract: ClockInout?) {
        if (contract == null) return

        // The picker's second value is ignored, and the picked time is always combined with the
        // contract's start date, for clock-out too.
        CommuteRecordTimePickerDialog.newInstance(eventType, null) { startTime, _ ->
            val eventTypeStr = if (eventType == 1) "출근 시간" else "퇴근 시간"
            val clockInoutDate = "${DateUtils.getDate(contract.startDate, "-")} $startTime"
            val text = TextStyleBuilder(this)
                .setText("${eventTypeStr}을 ${DateUtils.getDateWithFormat(clockInoutDate, "a h:mm")} 로\n요청하시겠습니까?")
                .setEmphasizedText(DateUtils.getDateWithFormat(clockInoutDate, "a h:mm"))
                .setTypeFace(R.font.noto_sans_bold)
                .text
            CheckActionDialogFragment.newInstance(text) { result ->
                if (result == 0) {
                    executeProgressDialog()
                    viewModel.manualRecordCommute(
                        contractIdx = contract.idx,
                        contractType = contract.isContractLong,
                        eventType = eventType,
                        recordingDayIdx = contract.recordingDayIdx,
                        latitude = 0.0,
                        longitude = 0.0,
                        eventDateTime = clockInoutDate
                    )
                }
            }.show(supportFragmentManager, null)
        }.show(supportFragmentManager, null)
    }

    private fun handleRecordCommuteResult(resCode: Int, eventType: Int) {
        when (resCode) {
            // On success the progress dialog stays up until the refetched contracts arrive and
            // handleContracts removes it.
            0 -> viewModel.fetchContracts()
            // Code 2 is shown as an event that cannot be done from the current location, with the
            // wording picked by event type.
            2 -> { removeProgressDialog(); toast("현재 위치에서 " + (if (eventType == 1) "출근하기" else "퇴근하기") + "를 할 수 없어요.") }
            else -> { removeProgressDialog(); toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.") }
        }
    }

    override fun onClick(v: View) {}

    companion object {
        /**
         * A Fragment starts the screen through its host activity, an Activity starts it directly,
         * and any other object starts nothing.
         */
        fun launch(context: Any) {
            if (context is Fragment) context.requireActivity().startActivity<MissedClockInoutActivity>()
            if (context is Activity) context.startActivity<MissedClockInoutActivity>()
        }
    }
}
