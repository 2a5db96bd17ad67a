/*
 * Shows a withdrawal confirmation dialog whose caution text depends on the user type, and runs a
 * caller-supplied callback only when the confirm button is pressed. Callers create it through
 * newInstance, which stores the callback in a plain field. onViewCreated builds and shows one of
 * two text blocks, onResume sizes the window, and onClick routes both buttons.
 */
package com.lornera.lornera_android.common.withdraw.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.databinding.FragmentWithdrawConfirmDialogBinding
import com.lornera.lornera_android.utils.StringUtils

class WithdrawConfirmDialogFragment : BaseDialogFragment<FragmentWithdrawConfirmDialogBinding>(),
    View.OnClickListener {

    /**
     * Kept only in memory, not in fragment arguments, so an instance recreated by the system
     * through the default constructor has a null callback.
     */
    private var completion: (() -> Unit)? = null

    override fun inflateBinding(): FragmentWithdrawConfirmDialogBinding {
        return FragmentWithdrawConfirmDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return this.bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.bind.cancelButton.setOnClickListener(this)
        this.bind.confirmButton.setOnClickListener(this)

        // Parents get a single styled paragraph at size 15; every other user type gets the sitter
        // caution header plus two styled lines at size 13.
        if (getUserType() == UserType.PARENT) {
            this.bind.parentsConfirmContents.apply {

                val hintText = "회원탈퇴 시 6개월 동안 재가입이 불가능합니다. 그래도 탈퇴하시겠습니까?"
                text = StringUtils.setTextStyle(
                    context = this@WithdrawConfirmDialogFragment.context,
                    string = hintText,
                    target = "6개월 동안 재가입이 불가능",
                    color = R.color.default_caution_red,
                    font = R.font.noto_sans_medium,
                    fontSize = 15
                )
                visibility = View.VISIBLE
            }
        }
        else {
            val hintText1 = "- 6개월 동안 재가입이 불가능합니다."
            val hintText2 = "- 수령 받지 못한 서비스 제공료가 있는지 확인해 주세요! 수령을 받지 못한 상태로 탈퇴를 진행하시면 해당 금액은 사라집니다."

            val contents1 = StringUtils.setTextStyle(
                context = context,
                string = hintText1,
                target = "6개월 동안 재가입이 불가능",
                color = R.color.default_caution_red,
                font = R.font.noto_sans_medium,
                fontSize = 13
            )
            val contents2 = StringUtils.setTextStyle(
                context = context,
                string = hintText2,
                target = "수령 받지 못한 서비스 제공료가 있는지 확인",
                color = R.color.default_caution_red,
                font = R.font.noto_sans_medium,
                fontSize = 13
            )

            this.bind.sitterCaution.visibility = View.VISIBLE
            this.bind.sitterConfirmContents.apply {
                // TextUtils.concat keeps the spans of each piece, so the styling from both
                // setTextStyle results survives being joined with a newline.
                text = TextUtils.concat(contents1, "\n", contents2)
                visibility = View.VISIBLE
            }
        }

    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // The width is 85% of the screen width in pixels, so 1080 px becomes 918, and the
            // height wraps the content; this is reapplied on every resume.
            val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.view_radius_12dp_dialog_bg, null))
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored, and a view whose id matches neither button does nothing.
        v?.let {
            when (it.id) {
                this.bind.cancelButton.id -> {
                    this.dismiss()
                }
                this.bind.confirmButton.id -> {
                    // The callback runs before dismiss; if it is null, confirm behaves the same as
                    // cancel.
                    this.completion?.invoke()
                    this.dismiss()
                }
            }
        }
    }

    companion object {
        fun newInstance(completion: () -> Unit): WithdrawConfirmDialogFragment {
            return WithdrawConfirmDialogFragment().also {  it.completion = completion }
        }
    }

}
