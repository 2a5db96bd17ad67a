/*
 * Lets the user mark which contract terms are negotiable: work time, start date, or neither. Three
 * checkbox-style views flip private flags in onClick, and after each flip checkNegotiableType
 * folds the flags into a single code on the shared WriteContractViewModel. When the view is
 * created, restoreViews rebuilds the flags and check drawables from that stored code, so earlier
 * choices show again when the screen is revisited. The next button calls viewModel.onNextPage only
 * once a code is stored, while the close button asks for confirmation before finishing the host
 * activity.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteContractNegotiableSelectionBinding
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModelFactory
import com.lornera.lornera_android.utils.FragmentExtension

class WriteContractNegotiableSelectionFragment :
    BaseFragment<FragmentWriteContractNegotiableSelectionBinding>(), OnClickListener {
    /**
     * Scoped to the activity, so negotiableType written here is shared with the other
     * contract-writing screens and survives leaving and re-entering this fragment.
     */
    private val viewModel: WriteContractViewModel by activityViewModels {
        WriteContractViewModelFactory(requireActivity())
    }

    /**
     * These flags only mirror the checkboxes; viewModel.negotiableType is the value that persists.
     * The "none" flag excludes the other two, but work time and start date may both be set.
     */
    private var isSelectedPossibleWorkTimeChange: Boolean = false
    private var isSelectedPossibleStartDateChange: Boolean = false
    private var isSelectedNoneChange: Boolean = false

    override fun inflateBinding(): FragmentWriteContractNegotiableSelectionBinding {
        return FragmentWriteContractNegotiableSelectionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The passed inflater and container are unused; the returned view is the root of bind.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel
        val fragment = this@WriteContractNegotiableSelectionFragment
        bind.apply {
            toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }
            possibleWorkTimeChange.apply {
                setOnClickListener(fragment)
            }
            possibleStartTimeChange.apply {
                setOnClickListener(fragment)
            }
            possibleNone.apply {
                setOnClickListener(fragment)
            }
            nextButton.setOnClickListener(fragment)
            closeButton.apply {
                setOnClickListener(fragment)
                visibility =
                    if (FragmentExtension.isFirstFragmentFromStack(fragment, parentFragmentManager))
                        View.GONE
                    else View.VISIBLE
            }
            // An empty step text hides subText completely instead of leaving a blank line.
            vm.getNextStepText(fragment).also {
                if (it.isNotEmpty()) {
                    subText.text = it
                    subText.visibility = View.VISIBLE
                } else subText.visibility = View.GONE
            }
        }
        // Runs after every listener is attached, so the restored state comes only from the view
        // model's stored code.
        restoreViews()
    }

    override fun onClick(v: View?) {
        v?.let {
            if (it.id == bind.closeButton.id) {
                // The prompt's wording changes with isModificationMode.
                val action =
                    "신청서 " + (if (viewModel.isModificationMode) "수정" else "작성") + "을 종료할까요?"
                CheckActionDialogFragment.newInstance(action) { result ->
                    if (result == 0)
                        parentBaseActivity?.finish()
                }.show(parentFragmentManager, null)
            } else if (it.id == bind.nextButton.id) {
                // The code stays null until a checkbox click stores one or an earlier visit stored
                // one, so moving on is blocked with a notice.
                if (viewModel.negotiableType == null)
                    showNoticeDialog("조율 가능 여부를 선택해 주세요.")
                else
                    viewModel.onNextPage()
            } else if (it.id == bind.possibleWorkTimeChange.id) {
                // Turning work time on clears the none flag. The none drawable is reset in both
                // branches, even when work time is turned off. Example: with none checked, a tap
                // gives work=true and none=false, so code 2 is stored.
                isSelectedPossibleWorkTimeChange = !isSelectedPossibleWorkTimeChange
                if (isSelectedPossibleWorkTimeChange) {
                    isSelectedNoneChange = false
                    bind.possibleWorkTimeChange
                        .setDrawable(R.drawable.ic_check_square_purple_18_18, 0, 0, 0)
                } else
                    bind.possibleWorkTimeChange
                        .setDrawable(R.drawable.ic_check_square_empty_18_18, 0, 0, 0)
                bind.possibleNone
                    .setDrawable(R.drawable.ic_check_square_empty_18_18, 0, 0, 0)
                checkNegotiableType()
            } else if (it.id == bind.possibleStartTimeChange.id) {
                // Mirrors the work-time branch. Example: with work time already on, a tap here
                // sets start=true, and checkNegotiableType stores 3.
                isSelectedPossibleStartDateChange = !isSelectedPossibleStartDateChange
                if (isSelectedPossibleStartDateChange) {
                    isSelectedNoneChange = false
                    bind.possibleStartTimeChange
                        .setDrawable(R.drawable.ic_check_square_purple_18_18, 0, 0, 0)
                } else
                    bind.possibleStartTimeChange
                        .setDrawable(R.drawable.ic_check_square_empty_18_18, 0, 0, 0)
                bind.possibleNone
                    .setDrawable(R.drawable.ic_check_square_empty_18_18, 0, 0, 0)
                checkNegotiableType()
            } else if (it.id == bind.possibleNone.id) {
                // Checking none clears both other flags. Unchecking it leaves all three false, so
                // null is stored and the next button is blocked again.
                isSelectedNoneChange = !isSelectedNoneChange
                if (isSelectedNoneChange) {
                    isSelectedPossibleWorkTimeChange = false
                    isSelectedPossibleStartDateChange = false
                    bind.possibleNone
                        .setDrawable(R.drawable.ic_check_square_purple_18_18, 0, 0, 0)
                    bind.possibleWorkTimeChange
                        .setDrawable(R.drawable.ic_check_square_empty_18_18, 0, 0, 0)
                    bind.possibleStartTimeChange
                        .setDrawable(R.drawable.ic_check_square_empty_18_18, 0, 0, 0)
                } else
                    bind.possibleNone
                        .setDrawable(R.drawable.ic_check_square_empty_18_18, 0, 0, 0)
                checkNegotiableType()
            }
        }
    }

    /**
     * Maps the stored code back onto the flags. For null or any value outside 0..3, no branch runs
     * and the flags keep their current values, which are false on a new instance.
     */
    private fun restoreViews() {
        when (viewModel.negotiableType) {
            0 -> {
                isSelectedNoneChange = true
                isSelectedPossibleStartDateChange = false
                isSelectedPossibleWorkTimeChange = false
            }

            1 -> {
                isSelectedNoneChange = false
                isSelectedPossibleStartDateChange = true
                isSelectedPossibleWorkTimeChange = false
            }

            2 -> {
                isSelectedNoneChange = false
                isSelectedPossibleStartDateChange = false
                isSelectedPossibleWorkTimeChange = true
            }

            3 -> {
                isSelectedNoneChange = false
                isSelectedPossibleStartDateChange = true
                isSelectedPossibleWorkTimeChange = true
            }
        }
        // Contract type 0 hides the start-date option and clears its flag, so the next checkbox
        // click cannot report 1 or 3 for it. The stored negotiableType is recomputed to match.
        if (viewModel.contractType == 0) {
            isSelectedPossibleStartDateChange = false
            checkNegotiableType()
            bind.titleView.visibility = View.GONE
            bind.possibleStartTimeChange.visibility = View.GONE
        } else {
            bind.titleView.visibility = View.VISIBLE
            bind.possibleStartTimeChange.visibility = View.VISIBLE
        }
        // When none is set, only its drawable is updated here; the other two drawables are left
        // untouched in this branch.
        if (isSelectedNoneChange) {
            bind.possibleNone
                .setDrawable(R.drawable.ic_check_square_purple_18_18, 0, 0, 0)
        } else {
            bind.possibleNone
                .setDrawable(R.drawable.ic_check_square_empty_18_18, 0, 0, 0)
            if (isSelectedPossibleStartDateChange)
                bind.possibleStartTimeChange
                    .setDrawable(R.drawable.ic_check_square_purple_18_18, 0, 0, 0)
            else bind.possibleStartTimeChange
                .setDrawable(R.drawable.ic_check_square_empty_18_18, 0, 0, 0)
            if (isSelectedPossibleWorkTimeChange)
                bind.possibleWorkTimeChange
                    .setDrawable(R.drawable.ic_check_square_purple_18_18, 0, 0, 0)
            else bind.possibleWorkTimeChange
                .setDrawable(R.drawable.ic_check_square_empty_18_18, 0, 0, 0)
        }
        // Shows the completion label when businessType.isLastModificationPage reports this as the
        // last page to edit, and the plain next label otherwise.
        bind.nextButton.text =
            if (viewModel.businessType.isLastModificationPage(this, viewModel))
                "수정 완료하기" else "다음"
    }

    // 3: work time and start date, 2: work time, 1: start date, 0: none, null: nothing selected
    private fun checkNegotiableType() {
        // Order matters: both options together are checked before each one alone, and none comes
        // last. Example: work=true and start=true yields 3, not 2. If no flag is set, the stored
        // code becomes null.
        viewModel.negotiableType = when {
            isSelectedPossibleWorkTimeChange && isSelectedPossibleStartDateChange -> 3

            isSelectedPossibleWorkTimeChange -> 2

            isSelectedPossibleStartDateChange -> 1

            isSelectedNoneChange -> 0

            else -> null
        }
    }

    companion object {
        /**
         * Takes no arguments; all selection state is read from the activity-scoped view model.
         */
        fun newInstance() = WriteContractNegotiableSelectionFragment()
    }
}
