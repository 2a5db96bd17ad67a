/*
 * Lets the user pick the start and end time of a one-day contract, keeping every value in a
 * WriteOnedayContractViewModel shared with the host activity. Time picking goes through
 * OnePhaseSeoul2024ContractTimeDialog, whose callback writes startTime and endTime into the view
 * model and then calls restoreView, which redraws the date, times, remaining-time widget and
 * daycare notes from view-model state alone. The next button checks the chosen times before
 * advancing with onNextPage, sometimes after a confirmation dialog. Both restoreView and
 * showTimePicker cast businessType to BusinessType.Seoul2024Type, so any other type throws
 * ClassCastException.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.oneday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteSeoul2024ContractOnedayInputTimeBinding
import com.lornera.lornera_android.parents.write_contract.oneday.viewmodel.WriteOnedayContractViewModel
import com.lornera.lornera_android.parents.write_contract.seoul2024.view.OnePhaseSeoul2024ContractTimeDialog
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import java.util.Locale

class WriteSeoul2024ContractOnedayInputTimeFragment: BaseFragment<FragmentWriteSeoul2024ContractOnedayInputTimeBinding>(), View.OnClickListener {

    companion object {
        fun newInstance() = WriteSeoul2024ContractOnedayInputTimeFragment()
    }

    override fun inflateBinding(): FragmentWriteSeoul2024ContractOnedayInputTimeBinding =
        FragmentWriteSeoul2024ContractOnedayInputTimeBinding.inflate(layoutInflater)

    /**
     * Scoped to the activity, so the date, times and business type chosen on other screens of the
     * flow are visible here and changes made here outlive this fragment.
     */
    private val viewModel: WriteOnedayContractViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply{
            bind.toolbar.setNavigationOnClickListener {
                parentBaseActivity?.onBackPressedCompat()
            }

            bind.nextButton.setOnClickListener(this@WriteSeoul2024ContractOnedayInputTimeFragment)
            bind.closeButton.setOnClickListener(this@WriteSeoul2024ContractOnedayInputTimeFragment)
            bind.startTime.setOnClickListener (this@WriteSeoul2024ContractOnedayInputTimeFragment)
            bind.endTime.setOnClickListener (this@WriteSeoul2024ContractOnedayInputTimeFragment)

            // The close button is hidden exactly when FragmentExtension.isFirstFragmentFromStack
            // returns true for this fragment in parentFragmentManager.
            bind.closeButton.isVisible = !FragmentExtension.isFirstFragmentFromStack(this@WriteSeoul2024ContractOnedayInputTimeFragment, parentFragmentManager)

            val nextStepText = viewModel.getNextStepText(this@WriteSeoul2024ContractOnedayInputTimeFragment)
            if (nextStepText.isNotEmpty()) {
                bind.subText.text = nextStepText
                bind.subText.visibility = View.VISIBLE
            }
            else bind.subText.visibility = View.GONE

            // Runs before the startTime check below, so fields already set on an earlier visit are
            // drawn before any picker opens.
            this@WriteSeoul2024ContractOnedayInputTimeFragment.restoreView()

            // With no start time yet, the picker opens at once with focus 0, the same focus the
            // start-time field uses; if selectedDate is null, showTimePicker returns and nothing
            // opens.
            if(startTime == null) {
                this@WriteSeoul2024ContractOnedayInputTimeFragment.showTimePicker(0)
            }
        }
    }

    override fun onClick(v: View?) {
        if(v != null) {
            when (v.id) {
                bind.startTime.id -> {
                    showTimePicker(0)
                }
                bind.endTime.id -> {
                    showTimePicker(1)
                }
                bind.closeButton.id -> {
                    // Picks the wording of the exit prompt from isModificationMode; the activity
                    // finishes only when the dialog reports result 0.
                    val text= if(viewModel.isModificationMode) "수정" else "작성"
                    CheckActionDialogFragment.newInstance("신청서 ${text}을 종료할까요?") {
                        if (it == 0) parentBaseActivity?.finish()
                    }.show(parentFragmentManager, null)
                }
                bind.nextButton.id -> {
                    // Checks run in order: both times must be set, then in modification mode
                    // requireEmergencyContract must be false; each failure shows a notice and
                    // stays on this screen.
                    if(viewModel.startTime == null || viewModel.endTime == null)
                        showNoticeDialog("시간을 선택해 주세요.")
                    else if(viewModel.isModificationMode && viewModel.requireEmergencyContract())
                        showNoticeDialog("하루 신청서는 시작 시간을 현재 시간으로부터 24시간 이내로 수정할 수 없어요.")
                    else {
                        // With time left on the remaining-time widget, the user must confirm the
                        // monthly minimum of ticket.lorneraHours before moving on; with zero or
                        // less, onNextPage runs directly.
                        if(bind.seoulRemainTime.getRemainTime() > 0) {
                            val ticket = (viewModel.businessType as BusinessType.Seoul2024Type).ticket

                            CheckActionDialogFragment.newInstance(
                                "지원금을 받기 위해서는 월 ${
                                    StringUtils.formatIntOrDoubleNumber(ticket.lorneraHours)
                                }시간 이상 사용해야 합니다."
                            ) {
                                if (it == 0) viewModel.onNextPage()
                            }.show(parentFragmentManager, null)
                        }
                        else
                            viewModel.onNextPage()
                    }
                }
            }
        }
    }

    /**
     * Returns early when no date is selected, leaving every field as it was, so nothing here needs
     * a null check on selectedDate after the first line.
     */
    private fun restoreView() = viewModel.run{
        if(selectedDate == null) return@run

        bind.lorneraDate.text = "${selectedDate!!.toString("M.d")} (${DateUtils.dayOfWeeksKorean(selectedDate!!)})"
        if(startTime != null)
            bind.startTime.text = startTime!!.toString("a hh:mm", Locale.KOREAN)
        if(endTime != null)
            bind.endTime.text = endTime!!.toString("a hh:mm", Locale.KOREAN)

        (businessType as BusinessType.Seoul2024Type).ticket.let {
            // Gives the widget the ticket's hour allowance and hours already used, both in
            // milliseconds, from which getRemainTime is read in onClick.
            bind.seoulRemainTime.setTime(
                it.lorneraHoursToMils,
                it.totalUsedHoursToMils,
            )
        }

        // Both daycare descriptions are shown or hidden together, decided by isUsingDayCareCenter
        // on the calendar's holidays.
        if(isUsingDayCareCenter(holidaysOfCalendar)) {
            bind.usingDaycareCenterDescription1.visibility = View.VISIBLE
            bind.usingDaycareCenterDescription2.visibility = View.VISIBLE
        }
        else {
            bind.usingDaycareCenterDescription1.visibility = View.GONE
            bind.usingDaycareCenterDescription2.visibility = View.GONE
        }

        // Converts hours to milliseconds: 2.5 hours gives 2.5 × 60 × 60 × 1000 = 9,000,000 ms,
        // shown as the time this booking adds.
        bind.seoulRemainTime.setAddTime(
            (getSeoul2024UseTime(holidaysOfCalendar) * 60f * 60f * 1000f).toLong()
        )
    }

    /**
     * focusType 0 is sent by the start-time field and 1 by the end-time field; it is passed to the
     * dialog unchanged.
     */
    private fun showTimePicker(focusType: Int) {
        if(viewModel.selectedDate == null) return
        val minWorkTime = viewModel.businessType.minWorkTime
        val type = viewModel.businessType as BusinessType.Seoul2024Type
        val ticket = type.ticket
        // Daycare users on a weekday that is not a holiday
        val isUsingDaycareCenter = type.applicantInfo.isUsingDaycare == 1 && (!listOf(7,6).contains(viewModel.selectedDate!!.dayOfWeek) && viewModel.holidaysOfCalendar.none { it.isEqual(viewModel.selectedDate) })

        // Current startTime and endTime go in, possibly null, so the dialog opens on the previous
        // choice when there is one.
        OnePhaseSeoul2024ContractTimeDialog.newInstance(
            isUsingDaycareCenter,
            ticket.lorneraHoursToMils,
            ticket.totalUsedHoursToMils,
            minWorkTime,
            viewModel.selectedDate!!,
            viewModel.startTime,
            viewModel.endTime,
            focusType
        ) { start, end->
                viewModel.startTime = start
                viewModel.endTime = end
                // Redraw after both fields are written so the remaining-time widget and labels
                // reflect the new range.
                restoreView()
            }.
        show(parentFragmentManager, null)
    }
}
