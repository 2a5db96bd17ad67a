/*
 * Shows a bottom dialog with a card's name, last digits and current nickname, and hands the
 * nickname field's text to a caller-supplied callback on confirm. newInstance stores the card and
 * callback in plain fields, not in fragment arguments. So onViewCreated dismisses any instance
 * that lacks either, such as one rebuilt by the system. Confirm calls the callback and closes; the
 * close icon only closes.
 */
package com.lornera.lornera_android.parents.payment_card_new.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.databinding.FragmentPaymentCardNameModifyDialogBinding
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel

class PaymentCardNameModifyDialog:
    BaseBottomDialogFragment<FragmentPaymentCardNameModifyDialogBinding>(), View.OnClickListener {
    companion object {
        fun newInstance(cardInfo: PaymentCardModel,
                        listener: ((cardNickname: String) -> Unit)?): PaymentCardNameModifyDialog {
            val fragment = PaymentCardNameModifyDialog()
            fragment.cardInfo = cardInfo
            fragment.listener = listener
            return fragment
        }
    }

    override fun inflateBinding(): FragmentPaymentCardNameModifyDialogBinding {
        return FragmentPaymentCardNameModifyDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    private var listener: ((curstomerUid: String) -> Unit)? = null
    private var cardInfo: PaymentCardModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(cardInfo == null || listener == null) {
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.inner)
        bind.modifyConfirmButton.setOnClickListener(this)
        bind.wrapCompatImageView.setOnClickListener(this)
        // For name "Visa" and lastCardNumber "1234" the label reads "Visa (1234)".
        bind.cardNameView.text = "${cardInfo!!.name} (${cardInfo!!.lastCardNumber})"
        bind.cardNicknameView.text = cardInfo!!.nickName
        // Clears the window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        // Full screen width and the height of the content, set in onStart once the dialog's window
        // exists.
        dialog?.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        v ?: return
        when(v.id) {
            bind.modifyConfirmButton.id-> {
                // The text is passed unchecked, so an empty nickname reaches the callback too.
                listener?.let { it(bind.cardNicknameView.text.toString()) }
                dismiss()
            }
            bind.wrapCompatImageView.id -> {
                dismiss()
            }
        }
    }
}
