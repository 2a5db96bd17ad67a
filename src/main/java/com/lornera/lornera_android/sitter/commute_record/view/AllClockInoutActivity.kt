/*
 * Shows a sitter's contracts in two lists, approval complete and approval pending, with each row
 * showing its clock-in and clock-out state and buttons to request a manual time. onCreate
 * registers two observers on AllClockInoutViewModel, shows a progress dialog and calls
 * fetchContracts. Each info value rebuilds both lists in handleClockInouts. A request button opens
 * a time picker, then a confirm dialog, and then calls manualRecordCommute. Its outcome comes back
 * through recordCommuteResult, and a success fetches the contracts again so the lists redraw. The
 * progress dialog is shown before each request and removed when info arrives or a request fails.
 */
package com.lornera.lornera_android.sitter.commute_record.view

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.AllClockInOut
import com.lornera.lornera_android.core.model.ClockInout
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityAllClockInoutBinding
import com.lornera.lornera_android.databinding.ViewAllClockInoutContainerBinding
import com.lornera.lornera_android.databinding.ViewAllClockInoutRecordBinding
import com.lornera.lornera_android.sitter.commute_record.viewmodel.AllClockInoutViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import java.util.Locale
import org.jetbrains.anko.startActivity

/**
 * Screen that hosts both contract lists and routes manual clock-in and clock-out requests through
 * the view model.
 */
class AllClockInoutActivity : BaseActivity<ActivityAllClockInoutBinding>(), View.OnClickListener {


    /**
     * Activity-scoped view model obtained through the viewModels delegate, so the same instance
     * and its LiveData outlive configuration changes.
     */
    private val viewModel by viewModels<AllClockInoutViewModel>()

    companion object {
        // Accepts Any so fragments and activities can both call it: a Fragment starts the screen
        // from its host activity, an Activity starts it directly, and any other object does
        // nothing.
        fun launch(context: Any) {
            if (context is Fragment) {
                context.requireActivity().startActivity<AllClockInoutActivity>()
            }
            if (context is Activity) {
                context.startActivity<AllClockInoutActivity>()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Every new info value, including a null one, goes straight to handleClockInouts, which
        // both redraws the lists and dismisses the progress dialog.
        viewModel.info.observe(this@AllClockInoutActivity) {
            handleClockInouts(it)
        }
        viewModel.recordCommuteResult.observe(this@AllClockInoutActivity) {
            // Null results are ignored; otherwise the pair carries the result code first and the
            // event type second.
            it?: return@observe
            handleRecordCommuteResult(it.first, it.second)
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The dialog shown here stays up until handleClockInouts runs for the fetched data.
        executeProgressDialog()
        viewModel.fetchContracts()
    }


    /**
     * Removes the progress dialog first so it never stays on screen, then closes the screen when
     * info is null. Both lists are cleared before they are filled, so a refetch after a manual
     * request replaces the rows instead of adding duplicates.
     */
    private fun handleClockInouts(info: AllClockInOut?) {
        removeProgressDialog()
        info ?: run {
            finish()
            return
        }
        bind.completeList.removeAllViews()
        bind.uncompleteList.removeAllViews()

        val inflater = LayoutInflater.from(this)
        // Null arrays are treated as empty, so a missing group just hides its container.
        val authCompletes = info.authComplete ?: arrayOf()
        val authUnCompletes = info.authUnComplete ?: arrayOf()
        if (authCompletes.isNotEmpty()) {
            // The header carries the group count, e.g. three approved contracts give "승인 완료 (3건)".
            bind.completeTitle.text = "승인 완료 (${authCompletes.size}건)"
            bind.completeContainer.visibility = View.VISIBLE
        } else {
            bind.completeContainer.visibility = View.GONE
        }

        if (authUnCompletes.isNotEmpty()) {
            bind.uncompleteTitle.text = "승인 대기 (${authUnCompletes.size}건)"
            bind.uncompleteContainer.visibility = View.VISIBLE
        } else {
            bind.uncompleteContainer.visibility = View.GONE
        }
        // 승인 완료
        for ((index, contract) in authCompletes.withIndex()) {
            // Inflated with attachToRoot false so the card gets layout params from the list
            // parent, which the margin update below needs before addView.
            val item = ViewAllClockInoutContainerBinding.inflate(
                inflater,
                bind.completeList,
                false
            )
            // Only cards after the first get a 16dp top margin, so spacing appears between cards
            // but not above the first one.
            if (index != 0) {
                item.root.updateLayoutParams<MarginLayoutParams> {
                    topMargin = CommonUtils.getDp(16).toInt()
                }
            }

            // The title joins the start date as month.day, the uppercased day-of-week with "요일",
            // and the start-end time range, both times in the "a h:mm" pattern.
            val dow = DateUtils.getDayOfWeek(contract.startDate)
            val time = "${
                DateUtils.getDateWithFormat(contract.startDate, "a h:mm")
            } - ${
                DateUtils.getDateWithFormat(contract.endDate, "a h:mm")
            }"
            item.title.text = "${
                DateUtils.getDateWithFormat(contract.startDate, "M.d")
            } ${
                dow.uppercase(Locale.ROOT)
            }요일 ・$time"

            // The address line is hidden for null or empty addresses; otherwise the detail address
            // is appended after a space.
            if (contract.address.isNullOrEmpty()) {
                item.address.visibility = View.GONE
            } else {
                item.address.visibility = View.VISIBLE
                item.address.text = "${contract.address} ${contract.detailAddress}"
            }

            // Each contract gets exactly one record view holding its clock-in and clock-out rows.
            val record = ViewAllClockInoutRecordBinding.inflate(
                layoutInflater,
                item.list,
                false
            )
            // Both request buttons always get listeners here; the status 1 branches below remove
            // them again.
            record.btnRequestClockIn.setOnClickListener {
                onClickManualClockInout(1, contract)
            }
            record.btnRequestClockOut.setOnClickListener {
                onClickManualClockInout(2, contract)
            }
            // Without a clock-in record the row is hidden and both the request button and the main
            // clock-in button use the accent colour. Both buttons start the same event type 1
            // request flow.
            if (contract.clockInRecord == null) {
                record.clockInContainer.visibility = View.GONE
                record.btnRequestClockIn.updateStrokeColor(Color.parseColor("#8d00af"))
                record.requestClockIn.setTextColor(Color.parseColor("#8d00af"))
                record.requestClockIn.text = "출근요청"
                record.btnClockIn.updateBackgroundColor(Color.parseColor("#8d00af"))
                record.btnClockIn.setOnClickListener {
                    onClickManualClockInout(1, contract)
                }
            } else {
                record.clockInContainer.visibility = View.VISIBLE
                record.btnClockIn.setOnClickListener(null)
                // Status 1 greys the request button and clears its listener, so no second request
                // can be sent. Status 2 keeps the button active with the "수정요청" label, and any
                // other status shows "출근요청".
                if (contract.clockInRecord.status == 1) {
                    record.btnRequestClockIn.updateStrokeColor(Color.parseColor("#868e96"))
                    record.requestClockIn.setTextColor(Color.parseColor("#868e96"))
                    record.requestClockIn.text = "요청완료"
                    record.btnRequestClockIn.setOnClickListener(null)
                } else {
                    record.btnRequestClockIn.updateStrokeColor(Color.parseColor("#8d00af"))
                    record.requestClockIn.setTextColor(Color.parseColor("#8d00af"))
                    if (contract.clockInRecord.status == 2) {
                        record.requestClockIn.text = "수정요청"
                    } else {
                        record.requestClockIn.text = "출근요청"
                    }
                }
                // Once a record exists the main button turns grey and, having lost its listener
                // above, no longer starts a request.
                record.btnClockIn.updateBackgroundColor(Color.parseColor("#868e96"))
                // The actual event time is shown only when status is not 1 and confirmedAt is
                // non-empty; every other case shows "출근 요청 완료".
                if (contract.clockInRecord.status == 1) {
                    record.clockIn.text = "출근 요청 완료"
                } else {
                    if (contract.clockInRecord.confirmedAt.isNullOrEmpty()) {
                        record.clockIn.text = "출근 요청 완료"
                    } else {
                        record.clockIn.text = "${DateUtils.getDateWithFormat(contract.clockInRecord.eventDatetime, "a h:mm")} 출근 완료"
                    }
                }
            }

            // Clock-out follows the same rules as clock-in, using event type 2 and the 퇴근 labels.
            if (contract.clockOutRecord == null) {
                record.clockOutContainer.visibility = View.GONE
                record.btnRequestClockOut.updateStrokeColor(Color.parseColor("#8d00af"))
                record.requestClockOut.setTextColor(Color.parseColor("#8d00af"))
                record.requestClockOut.text = "퇴근요청"
                record.btnClockOut.updateBackgroundColor(Color.parseColor("#8d00af"))
                record.btnClockOut.setOnClickListener {
                    onClickManualClockInout(2, contract)
                }
            } else {
                record.clockOutContainer.visibility = View.VISIBLE
                record.btnClockOut.setOnClickListener(null)
                if (contract.clockOutRecord.status == 1) {
                    record.btnRequestClockOut.updateStrokeColor(Color.parseColor("#868e96"))
                    record.requestClockOut.setTextColor(Color.parseColor("#868e96"))
                    record.requestClockOut.text = "요청완료"
                    record.btnRequestClockOut.setOnClickListener(null)
                } else {
                    record.btnRequestClockOut.updateStrokeColor(Color.parseColor("#8d00af"))
                    record.requestClockOut.setTextColor(Color.parseColor("#8d00af"))
                    if (contract.clockOutRecord.status == 2) {
                        record.requestClockOut.text = "수정요청"
                    } else {
                        record.requestClockOut.text = "퇴근요청"
                    }
                }
                record.btnClockOut.updateBackgroundColor(Color.parseColor("#868e96"))
                if (contract.clockOutRecord.status == 1) {
                    record.clockOut.text = "퇴근 요청 완료"
                } else {
                    if (contract.clockOutRecord.confirmedAt.isNullOrEmpty()) {
                        record.clockOut.text = "퇴근 요청 완료"
                    } else {
                        record.clockOut.text = "${DateUtils.getDateWithFormat(contract.clockOutRecord.eventDatetime, "a h:mm")} 퇴근 완료"
                    }
                }
            }
            // The record goes into the card's inner list and the card into the approved list, so
            // each card holds one record.
            item.list.addView(record.root)
            bind.completeList.addView(item.root)
        }

        // 승인 대기
        for ((index, contract) in authUnCompletes.withIndex()) {
            val item = ViewAllClockInoutContainerBinding.inflate(
                inflater,
                bind.uncompleteList,
                false
            )
            if (index != 0) {
                item.root.updateLayoutParams<MarginLayoutParams> {
                    topMargin = CommonUtils.getDp(16).toInt()
                }
            }
            val dow = DateUtils.getDayOfWeek(contract.startDate)
            val time = "${
                DateUtils.getDateWithFormat(contract.startDate, "a h:mm")
            } - ${
                DateUtils.getDateWithFormat(contract.endDate, "a h:mm")
            }"
            item.title.text = "${
                DateUtils.getDateWithFormat(contract.startDate, "M.d")
            } ${
                dow.uppercase(Locale.ROOT)
            }요일 ・$time"

            if (contract.address.isNullOrEmpty()) {
                item.address.visibility = View.GONE
            } else {
                item.address.visibility = View.VISIBLE
                item.address.text = "${contract.address} ${contract.detailAddress}"
            }

            val record = ViewAllClockInoutRecordBinding.inflate(
                layoutInflater,
                item.list,
                false
            )
            record.btnRequestClockIn.setOnClickListener {
                onClickManualClockInout(1, contract)
            }
            record.btnRequestClockOut.setOnClickListener {
                onClickManualClockInout(2, contract)
            }
            // Same clock-in states as the approved group: null hides the row, status 1 locks the
            // request button, and status 2 relabels it.
            if (contract.clockInRecord == null) {
                record.clockInContainer.visibility = View.GONE
                record.btnRequestClockIn.updateStrokeColor(Color.parseColor("#8d00af"))
                record.requestClockIn.setTextColor(Color.parseColor("#8d00af"))
                record.requestClockIn.text = "출근요청"
                record.btnClockIn.updateBackgroundColor(Color.parseColor("#8d00af"))
                record.btnClockIn.setOnClickListener {
                    onClickManualClockInout(1, contract)
                }
            } else {
                record.clockInContainer.visibility = View.VISIBLE
                record.btnClockIn.setOnClickListener(null)
                if (contract.clockInRecord.status == 1) {
                    record.btnRequestClockIn.updateStrokeColor(Color.parseColor("#868e96"))
                    record.requestClockIn.setTextColor(Color.parseColor("#868e96"))
                    record.requestClockIn.text = "요청완료"
                    record.btnRequestClockIn.setOnClickListener(null)
                } else {
                    record.btnRequestClockIn.updateStrokeColor(Color.parseColor("#8d00af"))
                    record.requestClockIn.setTextColor(Color.parseColor("#8d00af"))
                    if (contract.clockInRecord.status == 2) {
                        record.requestClockIn.text = "수정요청"
                    } else {
                        record.requestClockIn.text = "출근요청"
                    }
                }
                record.btnClockIn.updateBackgroundColor(Color.parseColor("#868e96"))
                if (contract.clockInRecord.status == 1) {
                    record.clockIn.text = "출근 요청 완료"
                } else {
                    if (contract.clockInRecord.confirmedAt.isNullOrEmpty()) {
                        record.clockIn.text = "출근 요청 완료"
                    } else {
                        record.clockIn.text = "${DateUtils.getDateWithFormat(contract.clockInRecord.eventDatetime, "a h:mm")} 출근 완료"
                    }
                }
            }

            // Same clock-out states as the approved group, with event type 2.
            if (contract.clockOutRecord == null) {
                record.clockOutContainer.visibility = View.GONE
                record.btnRequestClockOut.updateStrokeColor(Color.parseColor("#8d00af"))
                record.requestClockOut.setTextColor(Color.parseColor("#8d00af"))
                record.requestClockOut.text = "퇴근요청"
                record.btnClockOut.updateBackgroundColor(Color.parseColor("#8d00af"))
                record.btnClockOut.setOnClickListener {
                    onClickManualClockInout(2, contract)
                }
            } else {
                record.clockOutContainer.visibility = View.VISIBLE
                record.btnClockOut.setOnClickListener(null)
                if (contract.clockOutRecord.status == 1) {
                    record.btnRequestClockOut.updateStrokeColor(Color.parseColor("#868e96"))
                    record.requestClockOut.setTextColor(Color.parseColor("#868e96"))
                    record.requestClockOut.text = "요청완료"
                    record.btnRequestClockOut.setOnClickListener(null)
                } else {
                    record.btnRequestClockOut.updateStrokeColor(Color.parseColor("#8d00af"))
                    record.requestClockOut.setTextColor(Color.parseColor("#8d00af"))
                    if (contract.clockOutRecord.status == 2) {
                        record.requestClockOut.text = "수정요청"
                    } else {
                        record.requestClockOut.text = "퇴근요청"
                    }
                }
                record.btnClockOut.updateBackgroundColor(Color.parseColor("#868e96"))
                if (contract.clockOutRecord.status == 1) {
                    record.clockOut.text = "퇴근 요청 완료"
                } else {
                    if (contract.clockOutRecord.confirmedAt.isNullOrEmpty()) {
                        record.clockOut.text = "퇴근 요청 완료"
                    } else {
                        record.clockOut.text = "${DateUtils.getDateWithFormat(contract.clockOutRecord.eventDatetime, "a h:mm")} 퇴근 완료"
                    }
                }
            }
            // Completed pending cards go into uncompleteList.
            item.list.addView(record.root)
            bind.uncompleteList.addView(item.root)
        }
    }

    /**
     * Runs in two steps: the picker callback builds the request and opens a confirmation, and only
     * a confirmed choice sends it. A null contract returns before any dialog opens.
     */
    private fun onClickManualClockInout(eventType: Int, contract: ClockInout?) {
        contract ?: return
        // 출근 or 퇴근 시간 입력 받기
        val dialog = CommuteRecordTimePickerDialog.newInstance(
            eventType,
            null
        ) { startTime, endTime ->
            val time = "${DateUtils.getDate(contract.startDate, "-")} $startTime"
            // Event type 1 is labelled as clock-in time; every other value is labelled as
            // clock-out time.
            val time2 = if (eventType == 1) "출근 시간" else "퇴근 시간"
            // The picked time is joined to the contract's start date, and that full string is
            // reformatted for display. The same string is later sent unchanged as eventDateTime.
            val formattedTime = DateUtils.getDateWithFormat(time, "a h:mm")
            // Builds the confirmation question with the formatted time emphasized in the bold
            // font.
            val text = TextStyleBuilder(this)
                .setText("${time2}을 ${formattedTime} 로\n요청하시겠습니까?")
                .setEmphasizedText(formattedTime)
                .setTypeFace(R.font.noto_sans_bold)
                .text
            // Only a selection of 0 sends the request; any other selection closes without action.
            val fragment = CheckActionDialogFragment.newInstance(text) { selected ->
                if (selected == 0) {
                    // The progress dialog is shown here and removed later by
                    // handleRecordCommuteResult on failure or by handleClockInouts after the
                    // refetch.
                    executeProgressDialog()
                    // Sends 0.0 for both coordinates together with the contract's index, type and
                    // recording-day index.
                    viewModel.manualRecordCommute(
                        contractIdx = contract.idx,
                        contractType = contract.isContractLong,
                        eventType = eventType,
                        recordingDayIdx = contract.recordingDayIdx,
                        latitude = 0.0,
                        longitude = 0.0,
                        eventDateTime = time
                    )
                }
            }
            // Shown from inside the picker callback, so the confirmation appears only after a time
            // has been chosen.
            fragment.show(supportFragmentManager, null)
        }
        dialog.show(supportFragmentManager, null)
    }


    /**
     * Code 0 refetches the contracts while the progress dialog stays up until handleClockInouts
     * dismisses it. Any other code dismisses the dialog at once: code 2 reports that the action is
     * not possible at the current location, named by event type, and every other code shows a
     * generic retry message.
     */
    private fun handleRecordCommuteResult(resCode: Int, eventType: Int) {
        if (resCode == 0) {
            // 성공
            viewModel.fetchContracts()
        } else {
            removeProgressDialog()
            if (resCode == 2) {
                val text = if (eventType == 1) "출근하기" else "퇴근하기"
                toast("현재 위치에서 ${text}를 할 수 없어요.")
            } else {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }



    override fun onClick(v: View) {

    }

    /**
     * Supplies the binding inflated from this screen's layout.
     */
    override fun inflateBinding() = ActivityAllClockInoutBinding.inflate(layoutInflater)
}
