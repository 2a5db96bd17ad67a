/*
 * Bottom-sheet dialog that shows a payment status message with emphasized phrases and offers pay
 * and close buttons. newInstance puts the status into the fragment arguments as a Serializable and
 * keeps the pay callback in a field. The status is read lazily on first access. onViewCreated
 * dismisses at once when no status is present; otherwise it styles the window and fills the text.
 * onStart then stretches the window to full width.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.KBSmallBusinessPaymentStatus
import com.lornera.lornera_android.databinding.DialogKbSmallBusinessPaymentStatusBinding
import com.lornera.lornera_android.utils.TextStyleBuilder

class KBContractPaymentStatusDialog : BaseBottomDialogFragment<DialogKbSmallBusinessPaymentStatusBinding>(), View.OnClickListener {
    private val paymentStatus: KBSmallBusinessPaymentStatus? by lazy {
        val args = arguments ?: return@lazy null

        // The typed getSerializable overload exists from Android 13. Older versions need the
        // untyped call plus a safe cast, which gives null for a value of another type.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
            args.getSerializable(PAYMENT_STATUS_DATA, KBSmallBusinessPaymentStatus::class.java)
        } else {
            args.getSerializable(PAYMENT_STATUS_DATA) as? KBSmallBusinessPaymentStatus
        }
    }

    private var onPaymentClick: (() -> Unit)? = null

    override fun inflateBinding(): DialogKbSmallBusinessPaymentStatusBinding {
        return DialogKbSmallBusinessPaymentStatusBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a status there is nothing to show, so the dialog closes and the rest of setup is
        // skipped.
        paymentStatus ?: run {
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.inner)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only the buttons can close the dialog, not a tap on the dimmed area.
        dialog?.setCanceledOnTouchOutside(false)

        bind.btnPayment.setOnClickListener(this)
        bind.btnClose.setOnClickListener(this)

        // The bold phrases are spread as varargs from a copy of the array. The non-null assertions
        // rely on the early return above.
        bind.contents.text = TextStyleBuilder(requireContext())
            .setText(paymentStatus!!.text)
            .setEmphasizedText(*paymentStatus!!.boldedText.copyOf())
            .setTypeFace(R.font.noto_sans_bold)
            .text
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, making the window span the screen width while its height follows
        // the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            bind.btnPayment.id -> {
                // The callback runs before dismissing. If none was set, pay simply closes the
                // dialog.
                onPaymentClick?.invoke()
                dismiss()
            }

            bind.btnClose.id -> dismiss()
        }
    }

    companion object {
        private const val PAYMENT_STATUS_DATA = "PAYMENT_STATUS_DATA"

        fun newInstance(data: KBSmallBusinessPaymentStatus, onPaymentClick: () -> (Unit)
        ): KBContractPaymentStatusDialog {
            return KBContractPaymentStatusDialog().apply {
                this.onPaymentClick = onPaymentClick

                arguments = Bundle().apply {
                    putSerializable(PAYMENT_STATUS_DATA, data)
                }
            }
        }
    }
}
