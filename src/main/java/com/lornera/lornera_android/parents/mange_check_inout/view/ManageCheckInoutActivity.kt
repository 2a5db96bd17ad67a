/*
 * Shows a contract's commute records: pending check-in/out requests, grouped by day with accept
 * and decline buttons, and confirmed check-in/out pairs, grouped by month. onCreate checks the
 * launch extras, subscribes to the view model's LiveData, shows a progress dialog and asks for a
 * fetch. The view model then publishes the two record arrays, and callFinish hides the progress
 * dialog and sets which sections are visible. An accept or decline goes through a confirmation
 * dialog and then changeCommuteRecordStatus. A success result sets RESULT_OK and fetches again,
 * and the list handlers rebuild their views from the new data.
 */
package com.lornera.lornera_android.parents.mange_check_inout.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.CheckInOutRecord
import com.lornera.lornera_android.core.model.CommuteRecord
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityManageCheckInoutBinding
import com.lornera.lornera_android.databinding.ViewCheckInoutConfimContainerBinding
import com.lornera.lornera_android.databinding.ViewCheckInoutConfirmItemBinding
import com.lornera.lornera_android.databinding.ViewCheckInoutRequestContainerBinding
import com.lornera.lornera_android.databinding.ViewCheckInoutRequestItemBinding
import com.lornera.lornera_android.parents.mange_check_inout.viewmodel.ManageCheckInoutViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.DateUtils.getDateWithFormat
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.support.v4.startActivityForResult

class ManageCheckInoutActivity: BaseActivity<ActivityManageCheckInoutBinding>() {
    /**
     * Scoped to this activity, so the view model and its LiveData values survive configuration
     * changes.
     */
    private val viewModel by viewModels<ManageCheckInoutViewModel>()
    /**
     * Falls back to -1 when the intent or the extra is missing; onCreate treats -1 as invalid
     * input.
     */
    private val contractIdx by lazy {
        intent?.getIntExtra(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1
    }
    /**
     * Read as an Int and passed straight through to fetchCommuteRecords; -1 marks it as missing.
     */
    private val isLong by lazy {
        intent?.getIntExtra(IS_LONG_EXTRA_KEY, -1) ?: -1
    }

    override fun inflateBinding(): ActivityManageCheckInoutBinding {
        return ActivityManageCheckInoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // If either extra is missing, this shows a toast and returns before observers are
        // registered or a fetch starts, so the screen stays empty and is not closed.
        if (contractIdx == -1 || isLong == -1) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The observers are registered before the fetch below, so the first published values reach
        // the handlers.
        viewModel.callFinish.observe(this) { handleCallFinish() }
        viewModel.checkedRecords.observe(this) { handleCheckedRecords(it) }
        viewModel.requireCheckRecords.observe(this){ handleRequestedRecords(it) }
        viewModel.changeResult.observe(this) { handleChangeResult(it) }

        // The progress dialog stays up until handleCallFinish runs, or until handleChangeResult
        // reports a failure.
        executeProgressDialog()
        viewModel.fetchCommuteRecords(contractIdx, isLong)
    }

    private fun handleRequestedRecords(records: Array<CommuteRecord>?) {
        // On null or empty data the old views are left in place; handleCallFinish hides the whole
        // requested container in that case.
        if (records == null || records.isEmpty()) return

        bind.requestedText.text = "요청 (${records.size})"

        // Groups by the date part of eventDatetime, keeping the order in which each date first
        // appears in the array, so each key becomes one day section.
        val groupedRecords = records.groupBy { DateUtils.getDate(it.eventDatetime, "-") }
        val inflater = LayoutInflater.from(this)
        // Clears earlier sections so that a refetch after an accept or decline does not add
        // duplicate rows.
        bind.requestedList.removeAllViews()
        groupedRecords.entries.forEachIndexed { index, (date, records) ->
            val containerBind = ViewCheckInoutRequestContainerBinding.inflate(
                inflater,
                bind.requestedList,
                false
            )

            // The same weekday string is used in the section title and in both confirmation
            // messages below.
            val dayOfWeek = DateUtils.getDayOfWeek("$date 00:00:00")
            containerBind.title.text = "${getDateWithFormat("$date 00:00:00", "M월 d일")} ($dayOfWeek)"
            // Only the first day section keeps its layout margin; each later one gets a 24dp top
            // gap, so the sections at indexes 1 and 2 each get 24dp.
            if (index != 0) containerBind.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = CommonUtils.getDp(24).toInt()
            }
            // Sorting by eventType puts type 1 (labeled clock-in) above higher types, so within a
            // day a clock-in row comes before the clock-out row.
            records.sortedBy { it.eventType }.forEachIndexed { index, record ->
                val itemBind = ViewCheckInoutRequestItemBinding.inflate(
                    inflater,
                    containerBind.list,
                    false
                )
                val actionStr = if (record.eventType == 1) "출근" else "퇴근"

                // Here index is the row index within the day and shadows the section index. Rows
                // after the first get a 14dp gap.
                if (index > 0) itemBind.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = CommonUtils.getDp(14).toInt()
                }

                itemBind.time.text = "${getDateWithFormat(record.eventDatetime, "a h:mm")} $actionStr"
                itemBind.time.isSelected = true

                itemBind.declineButton.setOnClickListener {
                    val formattedDate = getDateWithFormat(record.eventDatetime, "M월 d일")
                    val formattedTime = getDateWithFormat(record.eventDatetime, "a h:mm")
                    TextStyleBuilder(this)
                        .setText("$formattedDate ${dayOfWeek}요일\n$formattedTime $actionStr\n\n요청을 거절할까요?")
                        .setEmphasizedText("$formattedDate ${dayOfWeek}요일\n$formattedTime $actionStr")
                        .setTypeFace(R.font.noto_sans_bold)
                        .getText()
                        .run {
                            // The callback reacts only to result 0; any other result leaves the
                            // request unchanged.
                            CheckActionDialogFragment.newInstance(this) {
                                when(it){
                                    0 -> {
                                        executeProgressDialog()
                                        // Status 3 is sent for a decline. The progress dialog is
                                        // dismissed through handleCallFinish after the refetch, or
                                        // in handleChangeResult on failure.
                                        viewModel.changeCommuteRecordStatus(record.idx, 3)
                                    }
                                }
                            }
                        }
                        .run {
                            positiveText = "거절하기"
                            negativeText = "아니요"
                            show(supportFragmentManager, null)
                        }
                }

                itemBind.acceptButton.setOnClickListener {
                    val formattedDate = getDateWithFormat(record.eventDatetime, "M월 d일")
                    val formattedTime = getDateWithFormat(record.eventDatetime, "a h:mm")
                    TextStyleBuilder(this)
                        .setText("$formattedDate ${dayOfWeek}요일\n$formattedTime $actionStr\n\n요청을 승인할까요?")
                        .setEmphasizedText("$formattedDate ${dayOfWeek}요일\n$formattedTime $actionStr")
                        .setTypeFace(R.font.noto_sans_bold)
                        .getText()
                        .run{
                            CheckActionDialogFragment.newInstance(this){
                                when(it){
                                    0 -> {
                                        executeProgressDialog()
                                        // Status 2 is sent for an accept, through the same
                                        // progress and refetch path as a decline.
                                        viewModel.changeCommuteRecordStatus(record.idx, 2)
                                    }
                                }
                            }
                        }
                        .run {
                            positiveText = "승인하기"
                            negativeText = "아니요"
                            show(supportFragmentManager, null)
                        }

                }

                containerBind.list.addView(itemBind.root)
            }

            bind.requestedList.addView(containerBind.root)
        }
    }

    private fun handleCheckedRecords(records: Array<CheckInOutRecord>?) {
        if (records == null || records.isEmpty()) return

        // Builds a yyyy-MM key by formatting the date at midnight, so all days of one month share
        // a section.
        val monthlyRecords = records.groupBy { DateUtils.getDateWithFormat("${it.date} 00:00:00", "yyyy-MM") }
        val inflater = LayoutInflater.from(this)

        bind.recordedList.removeAllViews()
        monthlyRecords.entries.forEachIndexed { idx, (date, records) ->
            val containerBind = ViewCheckInoutConfimContainerBinding.inflate(
                inflater,
                bind.recordedList,
                false
            )
            // Adds "-01" to rebuild a full date from the month key. The day count is the number of
            // records in that month and is built into the format pattern.
            containerBind.title.text = DateUtils.getDateWithFormat("$date-01 00:00:00", "M월 (총 ${records.size}일 근무)")
            if (idx != 0) containerBind.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = CommonUtils.getDp(28).toInt()
            }
            // Counts the rows in this month so that only the first row has no top margin. With
            // three records, the second and third each get 20dp.
            var counter = 0
            // Rows are ordered with the greatest date value first.
            records.sortedByDescending { it.date }.forEach {
                val itemBind = ViewCheckInoutConfirmItemBinding.inflate(
                    layoutInflater,
                    containerBind.list,
                    false)
                    val dayOfWeek = DateUtils.getDayOfWeek("${it.date} 00:00:00")

                itemBind.date.text = "${DateUtils.getDateWithFormat("${it.date} 00:00:00", "M월 d일")} ($dayOfWeek)"
                if (counter > 0) itemBind.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = CommonUtils.getDp(20).toInt()
                }
                // A missing clockIn or clockOut shows "-" instead of a time.
                itemBind.checkIn.text = it.clockIn?.run { DateUtils.getDateWithFormat(eventDatetime, "a h:mm 출근") } ?: "-"
                itemBind.checkOut.text = it.clockOut?.run { DateUtils.getDateWithFormat(eventDatetime, "a h:mm 퇴근") } ?: "-"
                containerBind.list.addView(itemBind.root)
                counter++
            }
            bind.recordedList.addView(containerBind.root)
        }

    }

    private fun handleCallFinish() {
        removeProgressDialog()
        // A LiveData that has not been set counts as empty, just like an empty array.
        val isCheckedRecordEmpty: Boolean = viewModel.checkedRecords.value.let { it == null || it.isEmpty() }
        val isRequestRecordEmpty: Boolean = viewModel.requireCheckRecords.value.let { it == null || it.isEmpty() }

        bind.requestedContainer.isVisible = !isRequestRecordEmpty
        // The placeholder depends only on the confirmed records, so it can show while requests are
        // still visible.
        bind.notExsits.isVisible = isCheckedRecordEmpty
    }

    private fun handleChangeResult(resCode: Int) {
        // A code of 0 is success. setResult tells the caller that records changed, and the refetch
        // refreshes both lists and later dismisses the progress dialog through callFinish.
        if (resCode == 0) {
            setResult(RESULT_OK)
            viewModel.fetchCommuteRecords(contractIdx, isLong)
        } else {
            // On failure nothing is refetched, so the progress dialog is removed here directly.
            removeProgressDialog()
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    companion object {
        const val REQUEST_CODE = 9057
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val IS_LONG_EXTRA_KEY = "IS_LONG_EXTRA_KEY"

        /**
         * Accepts a Fragment or an Activity, so the result comes back to whichever one started it
         * under REQUEST_CODE. Any other type is ignored and nothing starts.
         */
        fun launch(context: Any, cidx: Int, isLong: Int) {
            when(context) {
                is Fragment -> context.startActivityForResult<ManageCheckInoutActivity>(
                    REQUEST_CODE,
                    CONTRACT_IDX_EXTRA_KEY to cidx,
                    IS_LONG_EXTRA_KEY to isLong
                )
                is Activity -> context.startActivityForResult<ManageCheckInoutActivity>(
                    REQUEST_CODE,
                    CONTRACT_IDX_EXTRA_KEY to cidx,
                    IS_LONG_EXTRA_KEY to isLong
                )
            }
        }
    }
}
