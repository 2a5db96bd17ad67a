/*
 * Shows the first page of the foreigner housekeeping contract flow. It shares
 * WriteRegularContractViewModel with its host activity and leaves paging to that view model. The
 * close button is shown only when this page is not the first in the fragment stack, and it asks
 * for confirmation before finishing the host activity. The subtext comes from the view model and
 * is hidden when it is empty.
 */
package com.lornera.lornera_android.parents.write_contract.foreigner_gasa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteForeignerGasaContractWatchVideoBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.utils.FragmentExtension

/**
 * First page of the foreigner housekeeping flow (RegularContractType): the guide video, then the
 * pre-registration information page.
 */
class WriteForeignerGasaWatchVideoFragment : BaseFragment<FragmentWriteForeignerGasaContractWatchVideoBinding>(), View.OnClickListener {

    /**
     * activityViewModels() returns the instance scoped to the host activity, so this page and the
     * activity share one state.
     */
    private val viewModel: WriteRegularContractViewModel by activityViewModels()

    companion object {
        fun newInstance(): WriteForeignerGasaWatchVideoFragment = WriteForeignerGasaWatchVideoFragment()
    }

    override fun inflateBinding() = FragmentWriteForeignerGasaContractWatchVideoBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the binding's root rather than inflating from inflater and container.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        // The close button is hidden when isFirstFragmentFromStack reports this page as first in
        // parentFragmentManager's stack.
        bind.closeButton.visibility = if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE

        val text = viewModel.getNextStepText(this)
        bind.subText.text = text
        // An empty string from getNextStepText hides the subtext entirely.
        bind.subText.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                // The prompt reads "수정" in modification mode and "작성" otherwise.
                val string = if (viewModel.isModificationMode) "수정" else "작성"

                CheckActionDialogFragment.newInstance("신청서 ${string}을 종료할까요?") { action ->
                    if (action == 0) {
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }

            // Moving to the next page is left to the shared view model.
            bind.nextButton.id -> viewModel.onNextPage()
        }
    }
}
