/*
 * Collects the start and end time of a one-day contract for a date chosen earlier in the flow,
 * keeping both times in the activity-scoped WriteOnedayContractViewModel so they survive moving
 * between pages. On creation it restores any stored date and times into the views, and opens the
 * time dialog if no start time exists yet. The dialog writes both times back to the view model and
 * to the labels together. The next button checks the stored times, records the emergency flag and
 * hands control to the view model's onNextPage.
 */
package com.lornera.lornera_android.parents.write_contract.oneday.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteHubrizContractOnedayInputTimeBinding
import com.lornera.lornera_android.parents.write_contract.oneday.viewmodel.WriteOnedayContractViewModel
import com.lornera.lornera_android.parents.write_contract.view.OnePhaseContractTimeDialog
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension

import java.util.Locale

class WriteContractOnedayInputTimeFragment :
    BaseFragment<FragmentWriteHubrizContractOnedayInputTimeBinding>(), View.OnClickListener {

    /**
     * Scoped to the host activity, so every page of the contract flow reads and writes the same
     * instance.
     */
    private val viewModel: WriteOnedayContractViewModel by activityViewModels()

    override fun inflateBinding(): FragmentWriteHubrizContractOnedayInputTimeBinding {
        return FragmentWriteHubrizContractOnedayInputTimeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the binding's root rather than inflating with the given inflater, since the
        // binding comes from inflateBinding.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.startTime.setOnClickListener(this)
        bind.endTime.setOnClickListener(this)

        // The close button is shown only when this fragment is not the first one on the back
        // stack.
        bind.closeButton.isVisible = !FragmentExtension.isFirstFragmentFromStack(
            this,
            parentFragmentManager,
        )

        // An empty next-step text hides the subtitle instead of leaving a blank line.
        viewModel.getNextStepText(this).apply {
            if (isNotEmpty()) {
                bind.subText.text = this
                bind.subText.isVisible = true
            } else {
                bind.subText.isVisible = false
            }
        }

        restoreView()

        // Opens the picker automatically only on a fresh entry; returning with a stored start time
        // keeps the restored labels.
        if (viewModel.startTime == null) {
            showTimePicker(0)
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            bind.startTime.id -> {
                showTimePicker(0)
                return
            }

            bind.endTime.id -> {
                showTimePicker(1)
                return
            }

            bind.closeButton.id -> {
                // Picks one of two words for the exit prompt depending on whether an existing
                // contract is being modified.
                val type = if (viewModel.isModificationMode) "수정" else "작성"

                CheckActionDialogFragment.newInstance("신청서 ${type}을 종료할까요?")
                { id ->
                    if (id == 0) {
                        // Only the dialog result 0 closes the activity; any other result just
                        // dismisses the dialog.
                        parentBaseActivity?.finish()
                    }

                }.show(parentFragmentManager, null)
                return
            }

            bind.nextButton.id -> {
                if (viewModel.startTime == null || viewModel.endTime == null) {
                    showNoticeDialog("시간을 선택해 주세요.")
                    return
                }

                // In modification mode, times that would require an emergency contract are
                // rejected instead of being converted into one.
                if (viewModel.isModificationMode && viewModel.requireEmergencyContract()) {
                    showNoticeDialog("하루 신청서는 시작 시간을 현재 시간으로부터 24시간 이내로 수정할 수 없어요.")
                    return
                }

                // Computed from the current times just before navigating, so changes made after an
                // earlier visit to this page are reflected.
                viewModel.isEmergencyContract = viewModel.requireEmergencyContract()
                viewModel.onNextPage()
            }
        }
    }

    private fun restoreView() {
        if (viewModel.selectedDate != null) {
            val lorneraDate = viewModel.selectedDate!!.toString("M.d") + " (" + DateUtils.dayOfWeeksKorean(
                viewModel.selectedDate!!
            ) + ")"
            bind.lorneraDate.text = lorneraDate

            if (viewModel.startTime != null) {
                bind.startTime.text = viewModel.startTime!!.toString("a hh:mm", Locale.KOREAN)
            }

            if (viewModel.endTime != null) {
                bind.endTime.text = viewModel.endTime!!.toString("a hh:mm", Locale.KOREAN)
            }
        }
    }

    private fun showTimePicker(focusType: Int) {
        // Without a selected date no dialog is shown, so no time can be entered.
        if (viewModel.selectedDate == null) return
        // The click handler passes focusType 0 for the start label and 1 for the end label.
        OnePhaseContractTimeDialog.newInstance(
            viewModel.businessType.minWorkTime,
            dateTime = viewModel.selectedDate!!,
            startTime = viewModel.startTime,
            endTime = viewModel.endTime,
            focusType = focusType,
        ) { sT, eT ->
            viewModel.startTime = sT
            viewModel.endTime = eT
            bind.startTime.text = sT.toString("a h:mm", Locale.KOREAN)
            bind.endTime.text = eT.toString("a h:mm", Locale.KOREAN)
        }.show(parentFragmentManager, null)
    }

    companion object {
        fun newInstance(): WriteContractOnedayInputTimeFragment {
            return WriteContractOnedayInputTimeFragment()
        }
    }
}
