/*
 * Runs the card nickname step of a paged flow whose state sits in an activity-wide
 * PaymentCardViewModel. Typing fades Next in or out. Next shows a progress dialog and passes the
 * typed text with the view model's customerUid to updateCardNickname. Skip sets the page stack
 * straight to 3. The fragment is its own click listener and text watcher, attached in
 * onViewCreated and detached in onDestroyView.
 */
package com.lornera.lornera_android.parents.payment_card_new.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.databinding.FragmentPaymentCardNameBinding
import com.lornera.lornera_android.parents.payment_card_new.viewmodel.PaymentCardViewModel
import com.lornera.lornera_android.utils.ViewAnimationUtils

class PaymentCardNameFragment: BaseFragment<FragmentPaymentCardNameBinding>(), View.OnClickListener, TextWatcher {
    companion object {
        fun newInstance(): PaymentCardNameFragment {
            return PaymentCardNameFragment()
        }
    }

    override fun inflateBinding(): FragmentPaymentCardNameBinding {
        return FragmentPaymentCardNameBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    /**
     * Activity scope means this page shares customerUid and the page stack with the flow's other
     * pages.
     */
    private val viewModel by activityViewModels<PaymentCardViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.editTextView.inputView.addTextChangedListener(this)
        bind.nextButton.setOnClickListener(this)
        bind.skipButton.setOnClickListener(this)
    }

    override fun onDestroyView() {
        bind.editTextView.inputView.removeTextChangedListener(this)
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        v ?: return

        when(v.id) {
            bind.nextButton.id -> {
                executeProgressDialog()
                viewModel.updateCardNickname(viewModel.customerUid, bind.editTextView.inputView.text.toString())
            }
            bind.skipButton.id -> {
                // An absolute page value, not the current page plus one.
                viewModel.setPageStack(3)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?: return

        // Any length above zero, even a single space, fades Next in; deleting the last character
        // fades it out.
        if (s.isNotEmpty()) {
            ViewAnimationUtils.startFadeInAnimation(bind.nextButton, 50)
        } else {
            ViewAnimationUtils.startFadeOutAnimation(bind.nextButton, 50)
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
