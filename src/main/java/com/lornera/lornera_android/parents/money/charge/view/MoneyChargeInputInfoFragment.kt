/*
 * Shows a form for charging the user's money balance by virtual account: a bank is picked, then an
 * amount is entered in units of 10,000 won. The amount reaches the shared view model's
 * chargeAmount by two routes: typing in the edit field, handled by the text watcher, and the
 * amount pad, which writes back into that field. Tapping the button confirms the amount and asks
 * the view model to issue a virtual account. The balance shown as a hint comes from the view
 * model's moneyInfo.
 */
package com.lornera.lornera_android.parents.money.charge.view

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.listener.ViewAwareTextWatcher
import com.lornera.lornera_android.core.listener.ViewAwareTextWatcherImpl
import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentMoneyChargeInputInfoBinding
import com.lornera.lornera_android.parents.money.charge.viewmodel.MoneyChargeViewModel
import com.lornera.lornera_android.parents.money.common.MoneyBankSelectDialog
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

/**
 * 계좌 정보 입력 화면
 */
class MoneyChargeInputInfoFragment: BaseFragment<FragmentMoneyChargeInputInfoBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(): MoneyChargeInputInfoFragment {
            return MoneyChargeInputInfoFragment()
        }
    }

    /**
     * Scoped to the host activity, so chargeAmount and selectedBankInfo are the same object other
     * screens of that activity use.
     */
    internal val mainViewModel: MoneyChargeViewModel by activityViewModels()

    /**
     * Lazy, so it is built only when first read in onViewCreated, once bind.edit exists.
     */
    private val viewAwareTextWatcher: ViewAwareTextWatcher by lazy {
        ViewAwareTextWatcher(bind.edit.id, object : ViewAwareTextWatcherImpl {
            override fun beforeTextChanged(id: Int, s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(id: Int, s: CharSequence, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(id: Int, s: Editable) {
                // Ignores callbacks for any view other than the amount field.
                if (id != bind.edit.id) return

                val inputText = bind.edit.getOriginalText()
                // An empty field means nothing to charge; the grey button colour goes with
                // chargeAmount 0.
                if (inputText.isEmpty()) {
                    mainViewModel.chargeAmount = 0
                    bind.button.updateBackgroundColor(Color.parseColor("#b4b4b4"))
                    return
                }

                // The field holds ten-thousands of won, e.g. "3" gives 30,000 and "1.5" gives
                // 15,000.
                mainViewModel.chargeAmount = inputText.toFloat().times(10000).toLong()
                // Above 20,000,000 the text is reset to "2000", which fires this watcher again and
                // stores exactly 20,000,000.
                if (mainViewModel.chargeAmount > 20000000) {
                    bind.edit.setText("2000")
                }
                bind.button.updateBackgroundColor(Color.parseColor("#8d00af"))
            }
        })
    }

    override fun inflateBinding(): FragmentMoneyChargeInputInfoBinding {
        return FragmentMoneyChargeInputInfoBinding.inflate(layoutInflater)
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

        // 내 머니 잔액 정보
        mainViewModel.moneyInfo.observe(viewLifecycleOwner, this::handleMoneyInfo)

        bind.bankSelect.setOnClickListener(this)
        bind.button.setOnClickListener(this)

        // The pad reports an amount in won, which is added to the value now typed and capped at
        // 20,000,000.
        bind.pad.setOnClickAmountListener {
            val inputText = bind.edit.getOriginalText()
            mainViewModel.chargeAmount = if (inputText.isEmpty()) 0 else inputText.toLong().times(10000f).toLong()

            mainViewModel.chargeAmount += it
            if (mainViewModel.chargeAmount > 20000000) {
                mainViewModel.chargeAmount = 20000000
            }
            // Writes the total back in ten-thousands, e.g. "5" plus 100,000 gives 150,000 and the
            // text "15"; the watcher then recomputes chargeAmount from this text.
            bind.edit.setText((mainViewModel.chargeAmount / 10000f).toInt().toString())
        }

        // Attached after the pad listener so both edit paths end in the watcher's recomputation.
        bind.edit.addTextWatcher(viewAwareTextWatcher)
    }

    override fun onDestroyView() {
        // Detached before super so the watcher added in onViewCreated is removed while bind.edit
        // is still in use.
        bind.edit.removeAddedTextWatcher()
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        val view = v ?: return
        when (view.id) {
            bind.button.id -> {
                // A zero amount, from an empty field, only shows a notice.
                if (mainViewModel.chargeAmount == 0L) {
                    showNoticeDialog("충전할 금액을 입력해 주세요.")
                } else {
                    // Wrapped in an array so the same formatted amount can be passed as varargs to
                    // setEmphasizedText and highlighted in the message.
                    val amount = arrayOf("${StringUtils.setKoreanWonMark(mainViewModel.chargeAmount.toInt().toString())} 원")
                    val content = TextStyleBuilder(requireContext())
                        .setText("돌플머니 ${amount[0]}\n을 충전할까요?")
                        .setEmphasizedText(*amount)
                        .setTextColor("#8d00af")
                        .setTypeFace(R.font.noto_sans_bold)
                        .getText()
                    // 충전 확인 팝업
                    CheckActionDialogFragment.newInstance(content) {
                        when (it) { // 팝업 버튼 클릭 이벤트
                            // Only button index 0 starts the charge; any other index does nothing.
                            0 -> { // 충전 진행
                                // 진행 다이얼로그 실행
                                executeProgressDialog()
                                // 가상 계좌 발급 요청
                                val bankCode = mainViewModel.selectedBankInfo?.bankCode ?: ""
                                // Uses the bank code of the bank chosen in the bank dialog.
                                mainViewModel.issueVirtualAccount(bankCode, mainViewModel.chargeAmount.toInt())
                            }
                        }
                    }.show(childFragmentManager, null)
                }
            }
            bind.bankSelect.id -> {
                // Nothing happens until the view model holds a bank list.
                mainViewModel.bankList.value?.let { list -> // 은행 목록으로 선택 팝업 표시
                    MoneyBankSelectDialog
                        .newInstance(list) {
                            bind.bankPlaceholder.visibility = View.GONE
                            bind.bankSelected.apply {
                                text = it.bankName
                                visibility = View.VISIBLE
                                setDrawable(it.bankLogo, 0, 0, 0)
                            }
                            // 선택한 은행 저장 후 금액 입력 영역 표시
                            mainViewModel.selectedBankInfo = it
                            // The amount input and the button stay hidden until a bank has been
                            // chosen.
                            bind.buttonContainer.visibility = View.VISIBLE
                            bind.inputGroup.visibility = View.VISIBLE
                        }.show(childFragmentManager, null)
                }
            }
        }
    }

    private fun handleMoneyInfo(moneyInfo: MyMoneyInfo?) {
        // A missing moneyInfo or myCash is shown as a balance of 0.
        val myMoney = StringUtils.setKoreanWonMark((moneyInfo?.myCash ?: 0L).toString())
        bind.editHint.text = TextStyleBuilder(requireContext())
            .setText("돌플머니 잔액 : $myMoney 원")
            .setEmphasizedText("$myMoney 원")
            .setTextColor("#8d00af")
            .setTypeFace(R.font.noto_sans_bold)
            .getText()
    }

}
