/*
 * Collects the payment card for an emergency fee in a one-day contract and submits it after a
 * payment password check. Card lists and payment failures arrive as LiveData from an
 * activity-scoped view model, and each card emission hides the progress dialog and redraws the
 * selected card. The next button proceeds only when cards exist and one is selected, then opens
 * the password screen, whose result triggers uploadEmergencyContract. Adding a card goes through a
 * card list activity, and its OK result refetches cards and sets a flag so the selector reopens
 * once the new list is drawn.
 */
package com.lornera.lornera_android.parents.write_contract.oneday.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.payment_password.view.PaymentPasswordV2Activity
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.listener.PaymentCardSelectorListener
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.PaymentCardSelectorDialogFragment
import com.lornera.lornera_android.databinding.ViewPaymentCardItemBinding
import com.lornera.lornera_android.databinding.WriteContractPaymentEmergencyFeeBinding
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.parents.payment_card_new.view.PaymentCardListActivity
import com.lornera.lornera_android.parents.write_contract.oneday.viewmodel.WriteOnedayContractViewModel
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils

class WritePaymentEmergencyFeeFragment :
    BaseFragment<WriteContractPaymentEmergencyFeeBinding>(),
    View.OnClickListener,
    PaymentCardSelectorListener {
    companion object {
        fun newInstance() = WritePaymentEmergencyFeeFragment()
    }

    /**
     * Scoped to the host activity, so selectedPaymentCard and paymentCards are shared with the
     * other steps hosted there and outlive this fragment's view.
     */
    private val viewModel by activityViewModels<WriteOnedayContractViewModel>()
    /**
     * Kept so that onActivityResult and onDestroyView can dismiss the open selector; each
     * openPaymentCardSelector call replaces it with a new dialog.
     */
    private var paymentCardSelectorDialogFragment: PaymentCardSelectorDialogFragment? = null
    /**
     * Set after a card is added; drawPaymentCards consumes it on the next non-empty list and
     * clears it, so later redraws do not reopen the selector.
     */
    private var requireOpenSelector = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.paymentCards.observe(viewLifecycleOwner) { paymentCards ->
            handlePaymentCards(paymentCards)
        }

        viewModel.emergencyPaymentFailedResult.observe(viewLifecycleOwner) { result ->
            handlePaymentFailedResult(result)
        }

        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }

        bind.paymentCardChangeButton.setOnClickListener(this)
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        // Hidden when FragmentExtension.isFirstFragmentFromStack reports true for this fragment in
        // the parent manager, shown otherwise.
        bind.closeButton.visibility =
            if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE

        val nextStepText = viewModel.getNextStepText(this)
        if (nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
            bind.subText.visibility = View.VISIBLE
        } else {
            bind.subText.visibility = View.GONE
        }


        //결제 카드 가져오기
        val cards = viewModel.paymentCards.value
        // The progress dialog appears only when no cards are cached, but the fetch always runs;
        // the paymentCards observer calls handlePaymentCards, which removes the dialog.
        if (cards.isNullOrEmpty()) {
            executeProgressDialog()
        }
        viewModel.fetchPaymentCards()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (paymentCardSelectorDialogFragment != null) {
            paymentCardSelectorDialogFragment?.dismiss()
            paymentCardSelectorDialogFragment = null
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.paymentCardChangeButton.id -> {
                openPaymentCardSelector()
            }
            bind.closeButton.id -> {
                // The mode picks the word placed in the exit confirmation text.
                val action =
                    if (viewModel.isModificationMode) "수정" else "작성"
                // Position 0 of the confirmation finishes the host activity; any other position
                // leaves it open.
                CheckActionDialogFragment
                    .newInstance("신청서 ${action}을 종료할까요?") { position ->
                        if (position == 0) parentBaseActivity?.finish()
                    }
                    .show(parentFragmentManager, null)
            }
            bind.nextButton.id -> {
                val cards = viewModel.paymentCards.value
                // Checks run in order: no cards first, then no selection, and the password screen
                // opens only when both pass.
                if (cards.isNullOrEmpty()) {
                    showNoticeDialog("결제 카드를 추가해 주세요.")
                    return
                } else if (viewModel.selectedPaymentCard == null) {
                    showNoticeDialog("결제 카드를 선택해 주세요.")
                    return
                } else {
                    PaymentPasswordV2Activity.launch(this, PaymentPasswordV2Activity.PASSWORD_CHECK)
                }
            }
        }
    }

    /**
     * The pair holds a state code first and a message second. A non-empty message is shown as is;
     * otherwise states 1, 2 and 3 map to fixed texts and anything else to a generic error, so (3,
     * "") shows the wrong-password text. The progress dialog is removed even when the result is
     * null.
     */
    private fun handlePaymentFailedResult(result: Pair<Int, String?>?) {
        removeProgressDialog()

        if (result == null) return
        val state = result.first
        var errorDescription = result.second
        if (errorDescription.isNullOrEmpty()) {
            errorDescription = when (state) {
                1 -> "내 명의의 카드가 아니에요. 다시 시도해 주세요."
                2 -> "결제할 수 없는 카드예요. 다시 시도해 주세요."
                3 -> "결제 비밀번호가 틀렸어요. 다시 시도해 주세요."
                else -> "일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요."
            }
        }
        showNoticeDialog(errorDescription)
    }

    private fun handlePaymentCards(paymentCards: Array<PaymentCardModel>?) {
        removeProgressDialog()
        drawPaymentCards(paymentCards)
    }

    /**
     * Renders only the selected card, not the whole list. When nothing is selected yet, the first
     * card is stored in the view model as the selection. A non-empty nickname is appended after
     * two spaces and styled grey with the regular font through StringUtils.setTextStyle.
     */
    private fun drawPaymentCards(paymentCards: Array<PaymentCardModel>?) {
        if (paymentCards.isNullOrEmpty()) {
            bind.paymentCardNotExist.visibility = View.VISIBLE
            bind.paymentCardListContainer.visibility = View.GONE
            bind.paymentCardChangeButton.text = "추가하기"
        } else {
            bind.paymentCardListContainer.visibility = View.VISIBLE
            bind.paymentCardNotExist.visibility = View.GONE
            bind.paymentCardChangeButton.text = "변경하기"
        }

        if (!paymentCards.isNullOrEmpty()) {
            // Clears the previous card view so repeated redraws replace it instead of stacking.
            bind.paymentCardListContainer.removeAllViews()
            if (viewModel.selectedPaymentCard == null) {
                viewModel.selectedPaymentCard = paymentCards.first()
            }
            viewModel.selectedPaymentCard?.let { paymentCard ->
                val itemBiding = ViewPaymentCardItemBinding.inflate(
                    layoutInflater,
                    bind.paymentCardListContainer,
                    false
                ).apply {
                    paymentCardName.text =
                        if (paymentCard.nickName.isNullOrEmpty()) {
                            "${paymentCard.name}(${paymentCard.lastCardNumber})"
                        } else {
                            StringUtils.setTextStyle(
                                context,
                                "${paymentCard.name}(${paymentCard.lastCardNumber})  ${paymentCard.nickName}",
                                paymentCard.nickName!!,
                                "#b4b4b4",
                                R.font.noto_sans_regular,
                                null
                            )
                        }
                }
                bind.paymentCardListContainer.addView(itemBiding.root)
            }

            // Reopens the selector with the refreshed list after returning from the add-card
            // screen.
            if (requireOpenSelector) {
                requireOpenSelector = false

                openPaymentCardSelector()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                AppConstnats.ADD_CARD_REQUEST_CODE -> {
                    // The open selector holds the old card list, so it is closed before the
                    // refetch.
                    paymentCardSelectorDialogFragment?.dismiss()

                    requireOpenSelector = true
                    executeProgressDialog()
                    viewModel.fetchPaymentCards()
                }
                // 결제 비밀번호 전달 받음
                PaymentPasswordV2Activity.REQUEST_CODE -> {
                    if (data == null) return
                    // A missing intent or password extra ends the flow without showing the
                    // progress dialog or uploading.
                    val password = data.getStringExtra("PASSWORD_EXTRA_KEY") ?: return
                    executeProgressDialog()
                    viewModel.uploadEmergencyContract(password)
                }
            }
        }
    }

    /**
     * Called from the selector dialog; the card list activity's result arrives in onActivityResult
     * under ADD_CARD_REQUEST_CODE.
     */
    override fun onClickAddPaymentCard() {
        val intent = Intent(requireActivity(), PaymentCardListActivity::class.java)
        startActivityForResult(intent, AppConstnats.ADD_CARD_REQUEST_CODE)
    }

    /**
     * Stores the new selection in the view model, then redraws from the current list so the shown
     * card matches it.
     */
    override fun onChangePaymentCard(paymentCard: PaymentCardModel) {
        viewModel.selectedPaymentCard = paymentCard
        drawPaymentCards(viewModel.paymentCards.value)
    }


    /**
     * Each call builds a new dialog from the current list and selection; the listener is set
     * before show, so its callbacks reach this fragment.
     */
    private fun openPaymentCardSelector() {
        paymentCardSelectorDialogFragment = PaymentCardSelectorDialogFragment
            .newInstance(viewModel.paymentCards.value, viewModel.selectedPaymentCard)
        paymentCardSelectorDialogFragment?.listener = this
        paymentCardSelectorDialogFragment?.show(childFragmentManager, null)
    }

    override fun inflateBinding(): WriteContractPaymentEmergencyFeeBinding =
        WriteContractPaymentEmergencyFeeBinding.inflate(layoutInflater)
}
