/*
 * A bottom sheet that asks the user how to end a cancel flow. It reports the choice as END or
 * RE_WRITE through the callback given to newInstance, then closes itself. A toggle button switches
 * the sheet between two content panels. The title is assembled from coloured fragments once the
 * view exists.
 */
package com.lornera.lornera_android.parents.contract_cancel.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomSheetDialogFragment
import com.lornera.lornera_android.databinding.DialogContractResubscribeCancelHelperBinding
import com.lornera.lornera_android.utils.TextStyleBuilder

class ContractResubscribeCancelHelperDialog : BaseBottomSheetDialogFragment<DialogContractResubscribeCancelHelperBinding>(),
    View.OnClickListener {

    /**
     * These codes are the only values this dialog ever passes to the listener.
     */
    companion object  {
        const val END = 0
        const val RE_WRITE = 1

        /**
         * The listener can be set only here, so a dialog created any other way has none and will
         * close itself in onViewCreated.
         */
        fun newInstance(listener: (Int) -> Unit) = ContractResubscribeCancelHelperDialog().apply {
            this.listener = listener
        }
    }

    private var listener: ((Int) -> Unit)? = null

    override fun inflateBinding(): DialogContractResubscribeCancelHelperBinding {
        return DialogContractResubscribeCancelHelperBinding.inflate(layoutInflater)
    }

    /**
     * Returns the root of bind, not a view inflated from the given inflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A dialog recreated by the system keeps no listener, because it is not saved in the
        // arguments, so it dismisses itself instead of showing buttons that could report nothing.
        if (listener == null) {
            dismiss()
            return
        }

        val contentView = bind.root
        applyNavigationBarInsetPadding(contentView)

        setTitleView()

        bind.btnChange.setOnClickListener(this)
        bind.endButton.setOnClickListener(this)
        bind.writeButton.setOnClickListener(this)
    }

    /**
     * The end and write buttons report their code before dismissing, so the listener runs while
     * the dialog is still attached.
     */
    override fun onClick(view: View?) {
        view?.let {
            if (it.id == bind.endButton.id) {
                listener?.invoke(END)
                dismiss()
                return
            }

            if (it.id == bind.writeButton.id) {
                listener?.invoke(RE_WRITE)
                dismiss()
                return
            }

            if (it.id == bind.btnChange.id) {
                // Resets the scroll so the newly shown panel starts at its top.
                bind.scrollView.scrollTo(0,0)
                // The panel currently visible decides the direction. The label then names the
                // other panel, and its arrow moves from the left slot to the right slot to match.
                if (bind.useExampleContainer.visibility == View.VISIBLE) {
                    bind.useExampleContainer.visibility = View.GONE
                    bind.useHowContainer.visibility = View.VISIBLE
                    bind.changeTextView.setText("이용 사례")
                    bind.changeTextView.setDrawable(R.drawable.ic_contract_cancel_left_tri, 0, 0, 0)
                    return
                }

                bind.useExampleContainer.visibility = View.VISIBLE
                bind.useHowContainer.visibility = View.GONE
                bind.changeTextView.setText("이용 방법")
                bind.changeTextView.setDrawable(0, R.drawable.ic_contract_cancel_right_tri, 0, 0)
                return
            }
        }
    }

    private fun setTitleView() {
        val context  = requireContext()
        val commuteText = TextStyleBuilder(context)
            .setText("등하원")
            .setEmphasizedText("등하원")
            .setTextColor("#c734ff")
            .getText()
        val regularText = TextStyleBuilder(context)
            .setText("정기")
            .setEmphasizedText("정기")
            .setTextColor("#357ce5")
            .getText()
        val careText = TextStyleBuilder(context)
            .setText("돌봄")
            .setEmphasizedText("돌봄")
            .setTextColor("#c734ff")
            .getText()

        // The regular and care fragments are joined with no space between them, while a space
        // separates the first two fragments.
        bind.titleView.text = TextUtils.concat("잠깐!✋\n", commuteText, " ", regularText, careText, "도 가능해요.")
    }
}
