/*
 * Shows the user's registered payment cards as a stacked list with an "add card" tile, and lets
 * each card be deleted or renamed. Loading, deleting and renaming each go through
 * PaymentCardViewModel: the activity shows a progress dialog, calls the view model, and the
 * matching LiveData observer removes the dialog and handles the result. Any successful change sets
 * RESULT_OK so the calling screen knows the cards changed, then reloads the list. Every reload
 * clears and rebuilds the container, and the add tile is added only after the cards have been laid
 * out, so it can copy the first card's size.
 */
package com.lornera.lornera_android.parents.payment_card_new.view

import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityPaymentCardNewListBinding
import com.lornera.lornera_android.databinding.ViewAddCardViewBinding
import com.lornera.lornera_android.databinding.ViewPaymentNewCardListItemBinding
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.parents.payment_card_new.viewmodel.PaymentCardViewModel
import com.lornera.lornera_android.utils.AppConstnats
import org.jetbrains.anko.startActivityForResult

class PaymentCardListActivity : BaseActivity<ActivityPaymentCardNewListBinding>() {

    override fun inflateBinding(): ActivityPaymentCardNewListBinding {
        return ActivityPaymentCardNewListBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity, so the three observers registered in onCreate stay attached for the
     * activity's lifetime.
     */
    private val viewModel: PaymentCardViewModel by viewModels()

    /**
     * Cards get these colors in turn by position; with five cards the indices are 0, 1, 2, 3, 0.
     */
    private val cardColorList = arrayOf(
        "#fde192",
        "#b2d3fc",
        "#cceba8",
        "#ffc8ad"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        viewModel.apply {
            getCardList.observe(this@PaymentCardListActivity) { cardList ->
                setPaymentCardList(cardList)
            }
            expireCardResult.observe(this@PaymentCardListActivity) { resCode ->
                handleExpireCard(resCode)
            }
            updateCardNicknameResult.observe(this@PaymentCardListActivity) { resCode ->
                handleUpdateNickname(resCode)
            }
        }

        // The progress dialog opened here is closed by setPaymentCardList when the list arrives.
        executeProgressDialog()
        viewModel.getPaymentCardList()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the add-card screen counts; RESULT_OK is passed on to this
        // activity's own caller before the list is reloaded.
        if (resultCode == RESULT_OK && requestCode == AppConstnats.ADD_CARD_REQUEST_CODE) {
            setResult(RESULT_OK)
            executeProgressDialog()
            viewModel.getPaymentCardList()
        }
    }

    /**
     * Handles the result of viewModel.expireCard. Code 0 is success, 3 and 4 are refusals
     * explained in a notice dialog, and any other code shows a generic error toast.
     */
    private fun handleExpireCard(resCode: Int) {
        removeProgressDialog()
        when (resCode) {
            0 -> {
                setResult(RESULT_OK)
                executeProgressDialog()
                viewModel.getPaymentCardList()
                showNoticeDialog("선택하신 카드를 삭제했어요.")
            }
            3 -> {
                showNoticeDialog("돌봄 종료 후 10일 동안 카드를 삭제할 수 없어요.")
            }
            4 -> {
                showNoticeDialog("결제 예정 카드는 삭제할 수 없어요.")
            }
            else -> {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }

    /**
     * Handles the result of viewModel.updateCardNickname. Only code 0 counts as success; it marks
     * the result and reloads the list so the new name is shown.
     */
    private fun handleUpdateNickname(resCode: Int) {
        removeProgressDialog()
        if (resCode == 0) {
            setResult(RESULT_OK)
            toast("카드명이 수정되었어요.")
            executeProgressDialog()
            viewModel.getPaymentCardList()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    private fun setPaymentCardList(paymentCardList: Array<PaymentCardModel>?) {
        removeProgressDialog()

        // Rebuilding from an empty container keeps reloads from stacking duplicate card views.
        bind.cardListContainer.removeAllViews()
        // A null list is shown as a count of 0.
        bind.registerCardCount.text = "${paymentCardList?.size ?: 0}"

        if (paymentCardList.isNullOrEmpty()) {
            val addView = ViewAddCardViewBinding.inflate(layoutInflater).root.apply {
                // The height of 96 is converted from dp to pixels; at density 2.0 it becomes 192
                // px.
                layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    (96 * resources.displayMetrics.density).toInt()
                )
                setOnClickListener {
                    startActivityForResult<PaymentCardAddActivity>(AppConstnats.ADD_CARD_REQUEST_CODE)
                }
            }
            bind.cardListContainer.addView(addView)
        } else {
            // Position counter for choosing colors, advanced once per card.
            var x = 0
            for (model in paymentCardList) {
                val cardView = ViewPaymentNewCardListItemBinding.inflate(layoutInflater).apply {
                    root.layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = (16 * resources.displayMetrics.density).toInt()
                    }
                    // The chosen color is stored on the model itself.
                    model.cardColor = cardColorList[x++ % cardColorList.size]
                    cardName.text = "${model.name} (${model.lastCardNumber})"
                    cardName.isSelected = true
                    model.cardLogoDrawableId?.let {
                        cardLogoView.setImageResource(it)
                    }
                    cardNickname.text = model.nickName
                    cardNickname.isSelected = true
                    optionMenu.setOnClickListener {
                        // Menu index 0 asks for confirmation and then deletes the card; index 1
                        // opens the rename dialog. Other indices do nothing.
                        PaymentCardEditDialog.newInstance(model) { cardEditMenu ->
                            when (cardEditMenu) {
                                0 -> {
                                    CheckActionDialogFragment.newInstance(
                                        "등록된 카드를 삭제할까요?"
                                    ) { resCode ->
                                        if (resCode == 0) {
                                            executeProgressDialog()
                                            viewModel.expireCard(model.customerUid)
                                        }
                                    }.show(supportFragmentManager, null)
                                }
                                1 -> {
                                    PaymentCardNameModifyDialog.newInstance(model) { newName ->
                                        if (newName == model.nickName)
                                            toast("카드명이 수정되었어요.")
                                        else {
                                            executeProgressDialog()
                                            viewModel.updateCardNickname(model.customerUid, newName)
                                        }
                                    }.show(supportFragmentManager, null)
                                }
                                else -> {}
                            }
                        }.show(supportFragmentManager, null)
                    }
                }
                bind.cardListContainer.addView(cardView.root)
            }

            val viewTreeObserver = bind.cardListContainer.viewTreeObserver

            // Once the cards are laid out, append an "add card" tile sized like the first card.
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // If the container was cleared before this layout pass, the listener
                        // detaches without adding a tile.
                        if (bind.cardListContainer.childCount == 0) {
                            bind.cardListContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            return
                        }

                        // Until the container has a real height the listener stays registered and
                        // tries again on the next layout pass.
                        if (bind.cardListContainer.height > 0) {
                            val childAt = bind.cardListContainer.getChildAt(0)

                            val addView = ViewAddCardViewBinding.inflate(layoutInflater).apply {
                                // The tile copies the first card's measured width and height; the
                                // card's 16 dp bottom margin is not part of those values and is
                                // not copied.
                                root.layoutParams = LinearLayoutCompat.LayoutParams(
                                    childAt.width,
                                    childAt.height
                                )
                                root.setOnClickListener {
                                    startActivityForResult<PaymentCardAddActivity>(AppConstnats.ADD_CARD_REQUEST_CODE)
                                }
                            }

                            bind.cardListContainer.addView(addView.root)
                            // Removing the listener after the tile is added stops the layout pass
                            // that addView triggers from adding a second tile.
                            bind.cardListContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
            )
        }
    }
}
