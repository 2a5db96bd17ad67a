/*
 * Presents contracts in a bottom-sheet list, with the DialogParentsEditableContractBinding layout,
 * and sends the picked one to a caller's callback. The factory puts the array and callback into
 * fields. On view creation they are checked, then the window is styled, dismiss taps are wired and
 * the RecyclerView gets an adapter that relays picks. The window size is set again at each start.
 */
package com.lornera.lornera_android.parents.new_home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.decoration.LinearVerticalSpacesItemDecoration
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.DialogParentsEditableContractBinding
import com.lornera.lornera_android.parents.new_home.adapter.ParentsAppliedContractAdapter
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.ViewUtils

class ParentsEditableContractDialog :
    BaseBottomDialogFragment<DialogParentsEditableContractBinding>(), View.OnClickListener {

    private var contracts: Array<ContractInfoModel>? = null
    private var listener: ((ContractInfoModel) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is the binding's root; the passed inflater and container go unused.
        return bind.root
    }

    override fun inflateBinding() = DialogParentsEditableContractBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Contracts and listener are gone when the system recreated the dialog: it closes
        // rather than stay open with nothing to pick.
        if (contracts?.isEmpty() ?: return dismissAllowingStateLoss()) {
            return
        }

        // A missing callback ends setup, leaving item picks unhandled.
        if (listener == null) {
            return
        }

        applyNavigationBarInsetPadding(bind.inner)

        // The window background is cleared so the layout's own drawing is all that shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(true)

        bind.close.setOnClickListener(this)
        // Inner's listener matches no case in onClick, so it absorbs taps inside the sheet and
        // keeps them from root's dismiss.
        bind.inner.setOnClickListener(this)
        bind.root.setOnClickListener(this)

        bind.recycler.apply {
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            setHasFixedSize(true)
            addItemDecoration(LinearVerticalSpacesItemDecoration(CommonUtils.getDp(8).toInt(), 0, true))

            // The null case already returned, so the array is present here.
            handleContracts(contracts!!)
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width and the height from ViewUtils, reapplied whenever the dialog starts.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewUtils.getApplicationHeight(requireActivity())
        )
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }

        when (v.id) {
            bind.root.id -> dismiss()
            bind.close.id -> dismiss()
        }
    }

    private fun handleContracts(contracts: Array<ContractInfoModel>) {
        // The adapter receives a fresh mutable copy of the array as a list.
        bind.recycler.adapter = ParentsAppliedContractAdapter(contracts.toMutableList()).apply {
            listener = setListener@{
                // The label and qualified this are needed because inside apply a bare listener
                // refers to the adapter's own field.
                this@ParentsEditableContractDialog.listener?.invoke(it)
                return@setListener
            }
        }
    }

    companion object {
        fun newInstance(
            contracts: Array<ContractInfoModel>,
            listener: (ContractInfoModel) -> Unit,
        ) = ParentsEditableContractDialog().apply {
            // Kept in fields, not arguments, so they are null after the system recreates the
            // fragment.
            this.contracts = contracts
            this.listener = listener
        }
    }
}
