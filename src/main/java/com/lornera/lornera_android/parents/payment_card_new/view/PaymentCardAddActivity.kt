/*
 * Runs a multi-step flow for adding a payment card, swapping fragments in one container as the
 * view model's pageStack counter changes. Step 1 shows the card-info form, a successful
 * registration moves to step 2 and shows the naming form, and step 3 closes the screen. At step 0
 * or step 2, both back and the close button ask for confirmation before finishing, and the message
 * depends on whether the step is 2. At other steps, back moves down one step instead. Registration
 * and nickname results arrive through LiveData and also close the progress dialog.
 */
package com.lornera.lornera_android.parents.payment_card_new.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityPaymentCardNewAddBinding
import com.lornera.lornera_android.parents.payment_card_new.viewmodel.PaymentCardViewModel
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment

class PaymentCardAddActivity : BaseActivity<ActivityPaymentCardNewAddBinding>(), View.OnClickListener {
    /**
     * Created through viewModels(), so it is scoped to this activity and survives configuration
     * changes.
     */
    private val viewModel: PaymentCardViewModel by viewModels()

    override fun inflateBinding(): ActivityPaymentCardNewAddBinding {
        return ActivityPaymentCardNewAddBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()

        viewModel.pageStack.observe(this) {
            val index = it
            // The close button is only hidden again in onBackPressedCompat, once the counter drops
            // back to 0.
            if (index > 0) {
                bind.closeButton.visibility = View.VISIBLE
            }
            // Values 0 and 2 have no branch: the first fragment is added at the end of onCreate,
            // and the naming fragment is shown by handleRegisterCard.
            when (index) {
                1 -> {
                    supportFragmentManager.changeFragment(
                        bind.fragmentContainer, PaymentCardWriteInfoFragment.newInstance()
                    )
                }

                3 -> {
                    finish()
                }
            }
        }

        viewModel.addCardResult.observe(this) {
            // The result is a pair holding a response code and a nullable message.
            val (resCode, resMessage) = it
            handleRegisterCard(resCode, resMessage)
        }

        viewModel.updateCardNicknameResult.observe(this) {
            // A null value posted here throws, because of the non-null assertion.
            handleUpdateCardNickname(it!!)
        }

        bind.toolbar.setNavigationOnClickListener {
            onBackPressedCompat()
        }
        bind.closeButton.setOnClickListener(this)

        // This runs on every onCreate, so a recreated activity adds the option fragment again.
        supportFragmentManager.changeFragment(
            bind.fragmentContainer, PaymentCardSelectOptionFragment.newInstance()
        )
    }

    override fun onBackPressedCompat() {
        hideKeyboard()
        // Only steps other than 2 and above 0 step back, so step 1 returns to 0 and the close
        // button is hidden. A null counter throws at the assertion.
        if (viewModel.pageStack.value != 2 && viewModel.pageStack.value!! > 0) {
            super.onBackPressedCompat()
            viewModel.setPageStack(viewModel.pageStack.value!! - 1)
            if (viewModel.pageStack.value == 0) {
                bind.closeButton.visibility = View.GONE
            }
        }
        else {
            if (viewModel.pageStack.value == 2) {
                CheckActionDialogFragment.newInstance("카드명 입력을 종료할까요?") {
                    // A callback value of 0 means confirm and finishes the activity; any other
                    // value leaves the screen open.
                    if (it == 0) {
                        finish()
                    }
                }.show(supportFragmentManager, null)
            }
            else {
                CheckActionDialogFragment.newInstance("카드 추가를 종료할까요?") {
                    if (it == 0) {
                        finish()
                    }
                }.show(supportFragmentManager, null)
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.closeButton.id -> {
                    val message = if (viewModel.pageStack.value == 2) {
                        "카드명 입력을 종료할까요?"
                    } else {
                        "카드 추가를 종료할까요?"
                    }

                    CheckActionDialogFragment.newInstance(message) {
                        if (it == 0) {
                            finish()
                        }
                    }.show(supportFragmentManager, null)
                }
            }
        }
    }

    /**
     * Code 0 means success, and the message then carries the customer id. Any other code is a
     * failure, and the message is the text to show.
     */
    private fun handleRegisterCard(resCode: Int, resMessage: String?) {
        removeProgressDialog()
        when (resCode) {
            0 -> {
                viewModel.setPageStack(2)
                // A null message is stored as an empty string.
                viewModel.customerUid = resMessage ?: ""
                showNoticeDialog("결제 카드 등록이 완료되었습니다.")
                // The result is set before the naming step, so the caller gets RESULT_OK even if
                // naming is abandoned.
                setResult(RESULT_OK)

                // With the icon removed, the hardware back key still reaches onBackPressedCompat,
                // which asks for confirmation at step 2.
                bind.toolbar.navigationIcon = null
                supportFragmentManager.changeFragment(
                    bind.fragmentContainer, PaymentCardNameFragment.newInstance()
                )
            }

            else -> {
                if (resMessage != null) {
                    showNoticeDialog(resMessage)
                }
                else {
                    toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                }
            }
        }
    }

    private fun handleUpdateCardNickname(resCode: Int) {
        removeProgressDialog()
        // Code 0 finishes the activity, and RESULT_OK was already set during registration.
        if (resCode == 0) {
            finish()
        }
        else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }
}
