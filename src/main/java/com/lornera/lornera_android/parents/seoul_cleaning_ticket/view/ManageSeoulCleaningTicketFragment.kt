/*
 * Shows one in-progress cleaning-ticket purchase and lets the user resend its payment link, cancel
 * it, or open a payment-failure help sheet. Every refresh starts in onStart with a fetch on the
 * activity-scoped view model. The result arrives through LiveData observers that render the
 * screen. A button tap asks for confirmation, shows a progress dialog and calls the view model.
 * The result observers then remove that dialog and either navigate or show an error toast.
 */
package com.lornera.lornera_android.parents.seoul_cleaning_ticket.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.SeoulGasaSellingProductResponse
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentManageSeoulCleaningTicketBinding
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.viewmodel.BuySeoulCleaningTicketViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class ManageSeoulCleaningTicketFragment
    : BaseFragment<FragmentManageSeoulCleaningTicketBinding>(), View.OnClickListener {
    override fun inflateBinding(): FragmentManageSeoulCleaningTicketBinding {
        return FragmentManageSeoulCleaningTicketBinding.inflate(layoutInflater)
    }

    // Scoped to the host activity, so this state is shared with the other fragments of the
    // activity and is not reset when this fragment is replaced.
    private val viewModel: BuySeoulCleaningTicketViewModel by activityViewModels()

    companion object {
        fun newInstance() = ManageSeoulCleaningTicketFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding comes from inflateBinding, which inflates with the fragment's own
        // layoutInflater rather than the passed inflater and container.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not duplicated when it is recreated.
        viewModel.processingProduct.observe(viewLifecycleOwner) {
            handleProcessingProduct(it)
        }
        viewModel.cancelResult.observe(viewLifecycleOwner) {
            handleCancelResult(it)
        }
        viewModel.resendResult.observe(viewLifecycleOwner) {
            handleResendResult(it)
        }
        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }
        bind.btnResendPayLink.setOnClickListener(this)
        bind.btnCancel.setOnClickListener(this)
        bind.btnIfFailedPayment.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            bind.btnResendPayLink.id -> {
                // If no product has loaded yet, the tap does nothing. paymentIdx is stored before
                // the dialog opens, so it is set even if the user declines.
                val product = viewModel.processingProduct.value ?: return
                viewModel.paymentIdx = product.idx
                CheckActionDialogFragment.newInstance("결제 링크를 다시 받으시겠어요?") { select ->
                    if (select == 0) {
                        // The progress dialog opened here is closed in handleResendResult,
                        // whatever the result code.
                        executeProgressDialog()
                        viewModel.resendProcessingProduct(product.idx)
                    }
                }.show(parentFragmentManager, null)
            }

            bind.btnIfFailedPayment.id -> {
                val bottomSheet = IfFailedSeoulCleaningPaymentBottomSheet.newInstance()
                bottomSheet.show(parentFragmentManager, null)
            }

            bind.btnCancel.id -> {
                val product = viewModel.processingProduct.value ?: return
                // Reads the product at tap time, so the cancel request targets whatever product
                // was last fetched.
                CheckActionDialogFragment.newInstance("해당 이용권 구매를 취소하고\n다른 이용권을 구매하시겠어요?") { select ->
                    if (select == 0) {
                        executeProgressDialog()
                        viewModel.cancelProcessingProduct(product.idx)
                    }

                }.show(parentFragmentManager, null)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The fetch runs each time the fragment starts, so coming back from the payment flow shows
        // the current status.
        viewModel.fetchProcessingProduct()
    }

    private fun handleResendResult(resCode: Int?) {
        removeProgressDialog()
        // A null code closes the progress dialog but neither navigates nor shows a toast.
        if (resCode == null) return
        // Code 0 means success and swaps this screen for the KakaoTalk payment-request screen. Any
        // other code only shows a toast.
        if (resCode == 0) {
            with(FragmentExtension) {
                parentFragmentManager.changeFragment(
                    this@ManageSeoulCleaningTicketFragment,
                    SendRequestPaymentKakaoTalkFragment.newInstance(),
                    false,
                    FragmentExtension.DEFAULT_ANIMATION
                )
            }
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    private fun handleCancelResult(resCode: Int?) {
        removeProgressDialog()
        if (resCode == null) return
        if (resCode == 0) {
            // On success the current activity closes and a fresh purchase activity opens, so the
            // user can pick a different ticket.
            parentBaseActivity?.finish()
            BuySeoulCleaningTicketActivity.launch(requireContext())
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    private fun handleProcessingProduct(product: SeoulGasaSellingProductResponse?) {
        // Having no processing product means there is nothing to manage, so the whole host
        // activity closes.
        if (product == null) {
            parentBaseActivity?.finish()
            return
        }
        bind.ticketName.text = product.productName
        bind.date.text =
            DateUtils.getDateWithFormat(product.makeDate, "yyyy.MM.dd")
        // The sale price is formatted by StringUtils and suffixed with 원. That same string is then
        // emphasized inside the "총 금액" label.
        val price = "${StringUtils.setKoreanWonMark(product.salesPrice.toString())}원"
        bind.price.text = TextStyleBuilder(requireContext())
            .setText("총 금액    $price")
            .setEmphasizedText(price)
            .setTextSize(16)
            .setTextColor("#3c3c3c")
            .setTypeFace(R.font.noto_sans_bold)
            .text
        bind.ticketCount.text = "${product.quantity}개"
        // Status 0 is in progress, 1 is completed and -1 is cancelled. Any other value shows the
        // invisible Hangul filler character, so the view is blank but not empty.
        bind.status.text = when (product.status) {
            0 -> { "결제진행중" }
            1 -> { "구매완료" }
            -1 -> { "구매취소" }
            else -> { "\u3164" }
        }
        // The descriptions and all three action buttons appear only while payment is in progress
        // (status 0). For example, status 1 or -1 hides all five views.
        if (product.status == 0) {
            bind.description1.isVisible = true
            bind.description2.isVisible = true
            bind.btnCancel.isVisible = true
            bind.btnResendPayLink.isVisible = true
            bind.btnIfFailedPayment.isVisible = true
        } else {
            bind.description1.isVisible = false
            bind.description2.isVisible = false
            bind.btnCancel.isVisible = false
            bind.btnResendPayLink.isVisible = false
            bind.btnIfFailedPayment.isVisible = false
        }
    }

}
