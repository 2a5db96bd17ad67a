/*
 * Shows the waiting screen for a payment request and moves on once the payment outcome is known.
 * The payment index and result come from a view model scoped to the activity, so they are shared
 * with the other screens of the same purchase flow. Each time the fragment starts, it asks the
 * view model to check that payment. The result LiveData it observes then decides the next step: 1
 * swaps in the finish screen, and -1 shows a toast and closes the activity.
 */
package com.lornera.lornera_android.parents.seoul_cleaning_ticket.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.databinding.FragmentSendRequestPaymentKakaoTalkBinding
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.viewmodel.BuySeoulCleaningTicketViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment

class SendRequestPaymentKakaoTalkFragment : BaseFragment<FragmentSendRequestPaymentKakaoTalkBinding>() {

    /**
     * activityViewModels returns the activity's instance, so a paymentIdx set by an earlier
     * fragment in this activity is visible here.
     */
    private val viewModel by activityViewModels<BuySeoulCleaningTicketViewModel>()

    override fun inflateBinding(): FragmentSendRequestPaymentKakaoTalkBinding {
        return FragmentSendRequestPaymentKakaoTalkBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an index there is nothing to check, and the return also skips registering the
        // observer and toolbar listener.
        if (viewModel.paymentIdx == null) {
            parentBaseActivity?.finish()
            return
        }

        viewModel.paymentResult.observe(viewLifecycleOwner) { result ->
            handlePaymentResult(result)
        }

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }
    }

    override fun onStart() {
        super.onStart()

        // onStart still runs after onViewCreated has called finish, so the guard is repeated here
        // to protect the !! below.
        if (viewModel.paymentIdx == null) {
            parentBaseActivity?.finish()
            return
        }
        // Because onStart runs whenever the screen becomes visible again, the payment is checked
        // again on every return to it.
        viewModel.checkSeoulTicketPayment(viewModel.paymentIdx!!)
    }

    /**
     * -1 closes the screen as cancelled, 1 moves on to the finish screen.
     */
    private fun handlePaymentResult(result: Int?) {
        // A null result is ignored, and any value other than 1 or -1 also leaves the screen
        // unchanged.
        result ?: return

        when (result) {
            1 -> {
                parentFragmentManager.changeFragment(
                    this,
                    FinishSeoulTicketPaymentFragment.newInstance(),
                    false,
                    FragmentExtension.DEFAULT_ANIMATION
                )
            }
            -1 -> {
                toast("결제 요청이 취소되었어요.")
                parentBaseActivity?.finish()
            }
        }
    }

    companion object {
        fun newInstance(): SendRequestPaymentKakaoTalkFragment {
            return SendRequestPaymentKakaoTalkFragment()
        }
    }
}
