/*
 * Shows a bottom dialog that lists notices and reports whether the user agreed. newInstance stores
 * the notices and the callback in fields. onViewCreated dismisses at once if either is missing or
 * there are no notices; otherwise it draws one row per notice. The close and confirm buttons set
 * actionType and dismiss, and onDismiss passes actionType to the listener. As a result, every
 * dismissal reports a value, and DENY is reported unless confirm was tapped.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.SeoulChildCareNotice
import com.lornera.lornera_android.databinding.DialogWriteSeoulContractCautionBinding
import com.lornera.lornera_android.databinding.ViewSeoulChildcareNoticeBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.ViewUtils

class WriteSeoulContractCautionDialog: BaseBottomDialogFragment<DialogWriteSeoulContractCautionBinding>(), View.OnClickListener {

    override fun inflateBinding(): DialogWriteSeoulContractCautionBinding =
        DialogWriteSeoulContractCautionBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the listener exists but the notices are empty, this dismissal still reaches
        // onDismiss, so the listener receives DENY.
        if (listener == null || notices == null || notices!!.isEmpty()) {
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.inner)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        bind.confirm.setOnClickListener(this)
        bind.close.setOnClickListener(this)
        drawNotices(notices!!)
    }

    override fun onStart() {
        super.onStart()
        // This is set in onStart, after super.onStart, so that the size applies to the shown
        // dialog window: full width, with the height from ViewUtils.getApplicationHeight.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.getApplicationHeight(requireActivity()))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for any dismissal, including back or an outside tap, not only for the two
        // buttons.
        listener?.let { it(actionType) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.close.id -> {
                actionType = DENY
                dismiss()
            }
            bind.confirm.id -> {
                actionType = AGREE
                dismiss()
            }
        }
    }

    private fun drawNotices(notices: Array<SeoulChildCareNotice>) {
        // Existing rows are cleared first so that drawing again does not duplicate them.
        bind.cautionList.removeAllViews()
        notices.forEachIndexed { index, item ->
            val noticeBind = ViewSeoulChildcareNoticeBinding.inflate(layoutInflater, bind.cautionList, false)

            // Only rows after the first get a 10dp top margin. With three notices, the margins are
            // 0, 10dp and 10dp, so space appears only between rows.
            noticeBind.root.layoutParams = (noticeBind.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, if (index == 0) 0 else CommonUtils.getDp(10).toInt(), 0, 0)
            }

            noticeBind.textView.text = item.content


            bind.cautionList.addView(noticeBind.root)
        }
    }

    private var notices: Array<SeoulChildCareNotice>? = null
    private var listener: ((actionType: Int) -> Unit)? = null
    /**
     * The default is DENY, so a dismissal without tapping confirm is reported as a denial.
     */
    private var actionType = DENY

    companion object {
        const val AGREE = 0
        const val DENY = 1
        fun newInstance(notices: Array<SeoulChildCareNotice>, listener: ((actionType: Int) -> Unit)): WriteSeoulContractCautionDialog =
            WriteSeoulContractCautionDialog().apply {
                this.notices = notices
                this.listener = listener
            }
    }
}
