/*
 * A bottom sheet with one confirm button that dismisses it. It takes no arguments and keeps no
 * state, so newInstance only constructs it.
 */
package com.lornera.lornera_android.parents.seoul_cleaning_ticket.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornera.lornera_android.core.base.BaseBottomSheetDialogFragment
import com.lornera.lornera_android.databinding.FragmentIfFailedSeoulCleaningPaymentBinding

class IfFailedSeoulCleaningPaymentBottomSheet : BaseBottomSheetDialogFragment<FragmentIfFailedSeoulCleaningPaymentBinding>(), View.OnClickListener {

    companion object {
        fun newInstance() = IfFailedSeoulCleaningPaymentBottomSheet()
    }

    override fun inflateBinding() = FragmentIfFailedSeoulCleaningPaymentBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the container by the navigation bar inset so the confirm button is not drawn under
        // the system bar.
        applyNavigationBarInsetPadding(bind.container)
        with(bind) {
            btnConfirm.setOnClickListener(this@IfFailedSeoulCleaningPaymentBottomSheet)
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.btnConfirm.id -> {
                    // Closes only this sheet; the screen beneath it stays as it was.
                    dismiss()
                }
            }
        }
    }
}
