/*
 * Shows a bottom dialog with a card's logo, name, formatted number and nickname, and lets the user
 * delete or rename the card. The caller supplies the card and a callback through newInstance, and
 * that callback gets CARD_DELETE or CARD_NAME_MODIFY before the dialog dismisses. The close image
 * dismisses the dialog without calling back. Both values live in plain fields, not in arguments,
 * so a dialog recreated by the system has them null and dismisses itself with a toast.
 */
package com.lornera.lornera_android.parents.payment_card_new.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.databinding.FragmentPaymentCardEditDialogBinding
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel

class PaymentCardEditDialog : BaseBottomDialogFragment<FragmentPaymentCardEditDialogBinding>(), View.OnClickListener {
    companion object {
        /**
         * Use this instead of the constructor; without both fields set, onViewCreated dismisses
         * the dialog.
         */
        fun newInstance(cardInfo: PaymentCardModel?, listener: (Int) -> Unit): PaymentCardEditDialog {
            val dialog = PaymentCardEditDialog()
            dialog.cardInfo = cardInfo
            dialog.listener = listener
            return dialog
        }

        /**
         * Codes passed to the listener to say which action was chosen.
         */
        const val CARD_DELETE = 0
        const val CARD_NAME_MODIFY = 1
    }

    private var cardInfo: PaymentCardModel? = null
    private var listener: ((Int) -> Unit)? = null

    override fun inflateBinding(): FragmentPaymentCardEditDialogBinding {
        return FragmentPaymentCardEditDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This guard covers instances made without newInstance, including system recreation.
        if (cardInfo == null || listener == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.inner)

        bind.deleteButton.setOnClickListener(this)
        bind.nameModifyButton.setOnClickListener(this)
        bind.wrapCompatImageView.setOnClickListener(this)

        // The logo is set only when the card has a drawable id; otherwise the layout's default
        // image stays.
        cardInfo!!.cardLogoDrawableId?.let {
            bind.cardLogoView.setImageResource(it)
        }
        // The text is the card name, a space, then the number formatted by
        // convertRawStringToCreditCardForm.
        bind.cardName.text = cardInfo?.name + " " + cardInfo?.convertRawStringToCreditCardForm()
        // Selecting the text views lets marquee ellipsizing, if the layout sets it, scroll long
        // text.
        bind.cardName.isSelected = true
        bind.cardNickname.text = cardInfo!!.nickName
        bind.cardNickname.isSelected = true

        // A transparent window background lets the layout's own background shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, after the dialog window exists, so the sheet spans the full width and
        // wraps its height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.deleteButton.id -> {
                    // The listener runs before dismiss, so the caller acts while the dialog is
                    // still attached.
                    listener?.invoke(CARD_DELETE)
                    dismiss()
                }
                bind.nameModifyButton.id -> {
                    listener?.invoke(CARD_NAME_MODIFY)
                    dismiss()
                }
                bind.wrapCompatImageView.id -> {
                    dismiss()
                }
            }
        }
    }
}
