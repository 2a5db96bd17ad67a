/*
 * Lets the user pick one of three card types as a step of the shared PaymentCardViewModel flow.
 * Each button stores a numeric option code. Every click then clears validityNumber and moves the
 * page stack forward by one.
 */
package com.lornera.lornera_android.parents.payment_card_new.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.databinding.FragmentPaymentCardSelectOptionBinding
import com.lornera.lornera_android.parents.payment_card_new.viewmodel.PaymentCardViewModel

class PaymentCardSelectOptionFragment: BaseFragment<FragmentPaymentCardSelectOptionBinding>(), View.OnClickListener {
    companion object {
        fun newInstance(): PaymentCardSelectOptionFragment {
            return PaymentCardSelectOptionFragment()
        }
    }

    override fun inflateBinding(): FragmentPaymentCardSelectOptionBinding {
        return FragmentPaymentCardSelectOptionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    private val viewModel by activityViewModels<PaymentCardViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.individualCard.setOnClickListener(this)
        bind.companyCommonCard.setOnClickListener(this)
        bind.companyIndividualCard.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?: return
        // Codes do not follow button order: individual is 0, company individual is 1, company
        // common is 2.
        when(v.id) {
            bind.individualCard.id -> {
                viewModel.paymentCardOption = 0
            }
            bind.companyCommonCard.id -> {
                viewModel.paymentCardOption = 2
            }
            bind.companyIndividualCard.id -> {
                viewModel.paymentCardOption = 1
            }
        }
        // Cleared on every pick, so choosing again leaves the next page with an empty validity
        // number.
        viewModel.validityNumber = ""
        // Requires pageStack to already hold a value; the !! throws NullPointerException if it is
        // null. From page 1 this moves to 2.
        viewModel.setPageStack(viewModel.pageStack.value!! + 1)
    }
}
