/*
 * Input screen of the gift-card flow, where a code is typed in and submitted for registration. The
 * edit field gets a text watcher and an attached register button. Each keystroke copies the text
 * into the shared view model's code and recolours the button. Pressing the button rejects an empty
 * code, or shows a progress dialog and calls registerGiftCard with that code. The response to the
 * call is not handled here, and this screen separately shows the current balance from moneyInfo in
 * the field's hint.
 */
package com.lornera.lornera_android.parents.money.giftcard.view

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
import com.lornera.lornera_android.databinding.FragmentMoneyGiftCardInputBinding
import com.lornera.lornera_android.databinding.ViewMoneyInputButtonBinding
import com.lornera.lornera_android.parents.money.giftcard.viewmodel.MoneyGiftCardViewModel
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.renrerex.library.ShadowLayout

class MoneyGiftCardInputFragment : BaseFragment<FragmentMoneyGiftCardInputBinding>() {

    internal val mainViewModel: MoneyGiftCardViewModel by activityViewModels()

    override fun inflateBinding(): FragmentMoneyGiftCardInputBinding {
        return FragmentMoneyGiftCardInputBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the hint is rebuilt each time moneyInfo emits while the
        // view exists. Null emissions are skipped and leave the previous hint.
        mainViewModel.moneyInfo.observe(viewLifecycleOwner) {
            it ?: return@observe
            val dbmCash = StringUtils.setKoreanWonMark(it.myCash.toString())
            bind.editHint.text = TextStyleBuilder(requireContext())
                .setText("돌플머니 잔액 : $dbmCash 원")
                .setEmphasizedText("$dbmCash 원")
                .setTextColor("#8d00af")
                .setTypeFace(R.font.noto_sans_bold)
                .text
        }

        // This triggers the lazy textWatcher below, so the watcher is built here, bound to
        // bind.edit's id.
        bind.edit.addTextWatcher(textWatcher)

        // The check stops a second button from being attached if the edit view already has a sub
        // view.
        if (bind.edit.getSubView() == null) {
            bind.edit.addSubView(makeSubView())
        }
    }

    override fun onDestroyView() {
        // The watcher is detached before the view is torn down, so the callback stops writing to
        // mainViewModel.code and touching the old binding.
        bind.edit.removeAddedTextWatcher()
        super.onDestroyView()
    }

    private val textWatcher by lazy {
        ViewAwareTextWatcher(bind.edit.id, object : ViewAwareTextWatcherImpl {
            override fun onTextChanged(id: Int, s: CharSequence, start: Int, before: Int, count: Int) {
                // The view model's code always mirrors the field text, and the click handler in
                // makeSubView reads it from there.
                mainViewModel.code = s.toString()
                // Recolouring happens only when the sub view is a ShadowLayout. It turns grey when
                // the code is empty and purple otherwise.
                if (bind.edit.getSubView() is ShadowLayout) {
                    val subView = bind.edit.getSubView() as ShadowLayout
                    if (mainViewModel.code.isEmpty()) {
                        subView.updateBackgroundColor(Color.parseColor("#b4b4b4"))
                    } else {
                        subView.updateBackgroundColor(Color.parseColor("#8d00af"))
                    }
                }
            }

            override fun afterTextChanged(id: Int, s: Editable) {

            }

            override fun beforeTextChanged(
                id: Int,
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }
        })
    }

    private fun makeSubView(): View {
        val subBind = ViewMoneyInputButtonBinding.inflate(layoutInflater)
        subBind.textView.text = "등록"
        return subBind.root.apply {
            setOnClickListener {
                // An empty code stops the submit here with a notice dialog, so registerGiftCard is
                // never called with "".
                if (mainViewModel.code.isEmpty()) {
                    showNoticeDialog("상품권 코드를 입력해 주세요.")
                    return@setOnClickListener
                }

                // The progress dialog is started before the request, and closing it is left to
                // whoever observes the registration result.
                executeProgressDialog()
                mainViewModel.registerGiftCard(mainViewModel.code)
            }
        }
    }


    companion object {
        fun newInstance() =
            MoneyGiftCardInputFragment()

    }
}
