package com.lornera.lornera_android.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.listener.PaymentCardSelectorListener
import com.lornera.lornera_android.databinding.FragmentPaymentCardSelectorBinding
import com.lornera.lornera_android.databinding.ViewPaymentCardSelectorItemBinding
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.utils.StringUtils

/*
* 카드 선택 시 드로어 형태로 나오는 바텀시트입니다.
*
* 사용법: PaymentCardSelectorDialogFragment.newInstance(
                cardList = paymentCardSelectorCardList,
                selectedPaymentCard = selectedPaymentCard
            ).apply {
                listener = object : PaymentCardSelectorListener {
                    override fun onChangePaymentCard(card: PaymentCardModel) {
                        // 선택한 카드 정보로 화면 업데이트
                        selectedPaymentCard = card
                        // 카드 선택 화면 초기 상태로 변경
                        switchPaymentSettingState()
                    }

                    override fun onClickAddPaymentCard() {
                        findNavController().navigate(R.id.application_payment_card_fragment)
                    }
                }
            }.show(childFragmentManager)
 * */
class PaymentCardSelectorDialogFragment: BaseBottomDialogFragment<FragmentPaymentCardSelectorBinding>(), View.OnClickListener {

    /**
     * Set by the caller after newInstance. Like the fields below, it is not kept when the system
     * recreates the fragment.
     */
    var listener: PaymentCardSelectorListener? = null
    /**
     * Fields are assigned directly by newInstance and are not saved in arguments. A fragment
     * recreated by the system starts with them null.
     */
    private var cardList: Array<PaymentCardModel>? = null
    private var selectedPaymentCard: PaymentCardModel? = null

    override fun inflateBinding(): FragmentPaymentCardSelectorBinding {
        return FragmentPaymentCardSelectorBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyNavigationBarInsetPadding(bind.inner)
        bind.paymentCardSelectorNextButton.setOnClickListener(this)
        bind.addPaymentCardButton.setOnClickListener(this)
        // With no list there is nothing to choose, so a message is shown and the sheet closes.
        cardList ?: let {
            toast("카드 정보를 가져올 수 없어요. 잠시 후 다시 시도해 주세요.")
            dismiss()
            return@onViewCreated
        }
        drawCardList(cardList = cardList)
    }

    override fun onStart() {
        super.onStart()
        // Full width with content height. This runs in onStart, once the dialog window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        when (v?.id ?: return) {
            bind.paymentCardSelectorNextButton.id -> {
                // With no card chosen, the sheet just closes and the listener is not called.
                selectedPaymentCard ?: run {
                    dismiss()
                    return
                }
                // 선택 버튼 누르면 listener에 등록한 함수 실행. 선택한 카드 정보를 parameter로 전달
                listener?.onChangePaymentCard(selectedPaymentCard ?: return)
                dismiss()
            }
            // 카드 추가 버튼 클릭 -> listener에 등록한 함수 실행
            bind.addPaymentCardButton.id -> {
                // The sheet stays open; the caller decides where to go.
                listener?.onClickAddPaymentCard()
            }
        }
    }

    private fun drawCardList(
        cardList: Array<PaymentCardModel>?
    ) {
        // Null and empty both show the "no card" message.
        if (cardList.isNullOrEmpty().not()) {
            bind.paymentCardSelectorCardNotExist.visibility = View.GONE
            bind.paymentCardSelectorCardContainer.visibility = View.VISIBLE
        } else {
            bind.paymentCardSelectorCardNotExist.visibility = View.VISIBLE
            bind.paymentCardSelectorCardContainer.visibility = View.GONE
        }
        if (cardList != null) {
            // Called again on every selection, so old rows are removed first or they would be
            // duplicated.
            bind.paymentCardSelectorCardContainer.removeAllViews()
        }
        cardList?.forEach { card ->
            val inflater = layoutInflater
            val cardItemBinding =
                ViewPaymentCardSelectorItemBinding.inflate(inflater, bind.paymentCardSelectorCardContainer, false)
            // With a nickname the text reads "name(1234)  nick", with two spaces, and only the
            // nickname is gray in the regular font.
            cardItemBinding.paymentCardName.text = if (card.nickName.isNullOrEmpty().not()) {
                StringUtils.setTextStyle(
                    context = context,
                    string = "${card.name}(${card.lastCardNumber})  ${card.nickName}",
                    target = card.nickName,
                    color = "#b4b4b4",
                    font = R.font.noto_sans_regular,
                    fontSize = null
                )
            } else {
                "${card.name}(${card.lastCardNumber})"
            }
            var imageDrawable = R.drawable.ic_radio_gray
            // 현재 선택된 상태인 카드 정보면 imageDrawable 값 바꾸기
            selectedPaymentCard?.let {
                // Compared with ==, which uses equals, so the given selected card must equal an
                // entry in the list to show the purple icon.
                if (it == card) {
                    imageDrawable = R.drawable.ic_radio_purple
                }
            }
            // 카드 이름 텍스트에 라디오 아이콘 설정
            cardItemBinding.paymentCardName.setDrawable(imageDrawable, 0, 0, 0)

            // 해당 카드 선택시 실행할 코드 작성
            cardItemBinding.root.setOnClickListener {
                // 다른 카드가 클릭되면 클릭시 해당 카드 정보로 현재 선택
                selectedPaymentCard = card
                // 다시 카드 상태 그려주기. 이때 변화를 주고 싶은 카드를 클릭시 변화가 반영
                drawCardList(cardList)
            }
            bind.paymentCardSelectorCardContainer.addView(cardItemBinding.root)
        }
    }

    /*
     * companion object: BottomSheetDialogFragment의 생성자는 비어있는 값으로 생성이 보장되야 함. -> 생성시 변수를 넣어 생성 불가
     *                  -> 따라서 그 대신 companion object에서 newInstance 만들어줌.
     * */
    companion object {
        fun newInstance(
            cardList: Array<PaymentCardModel>?,
            selectedPaymentCard: PaymentCardModel?
        ): PaymentCardSelectorDialogFragment {
            return PaymentCardSelectorDialogFragment().apply {
                this.cardList = cardList
                this.selectedPaymentCard = selectedPaymentCard
            }
        }
    }
}
