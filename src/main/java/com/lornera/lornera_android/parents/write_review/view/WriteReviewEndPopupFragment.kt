/*
 * Bottom-sheet dialog telling the parent that a sitter's review is finished, with the sitter's
 * name, an optional profile image and a credit amount. All data arrives through newInstance as
 * plain fields, not arguments. The optional listener runs whenever the dialog closes, whether by
 * button, by its own empty-name guard or by cancel.
 */
package com.lornera.lornera_android.parents.write_review.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.databinding.FragmentReviewEndPopupBinding
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils

class WriteReviewEndPopupFragment: BaseBottomDialogFragment<FragmentReviewEndPopupBinding>(), View.OnClickListener {
    private var isWriteContent = false
    private var listener: (()-> Unit)? = null
    private var sitterName = ""
    private var profileUri: String? = ""
    override fun inflateBinding(): FragmentReviewEndPopupBinding {
        return FragmentReviewEndPopupBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment rebuilt by the system gets default field values, so an empty sitterName
        // closes the dialog before any view is filled.
        if(sitterName.isEmpty()) {
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.reviewPopupContainer)
        // A transparent window background leaves only the layout's own background visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        bind.reviewEndButton.setOnClickListener(this)
        bind.contents.text = "${sitterName} 선생님의\n평가가 완료되었어요"

        if(!profileUri.isNullOrEmpty()){
            ImageUtils.setImageIntoView(requireContext(), profileUri!!, bind.parentsReviewEndProfileImage)
        }

        // Written content picks the string "2000", otherwise "1500"; 원 is appended to what
        // StringUtils.setKoreanWonMark returns.
        bind.parentsReviewEndIssueCredit.text = "${if(isWriteContent) StringUtils.setKoreanWonMark("2000") else StringUtils.setKoreanWonMark("1500")}원"
    }

    override fun onStart() {
        super.onStart()
        // Makes the sheet span the full width while its height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        v?.let {
            if(it.id == bind.reviewEndButton.id) {
                dismiss()
            }
        }
    }

    override fun dismiss() {
        // The listener runs before the parent dismiss, so the button path and the empty-name guard
        // both report closure.
        listener?.invoke()
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        // A back press or outside touch cancels through onCancel rather than this class's dismiss,
        // so the listener is called here as well.
        listener?.invoke()
        super.onCancel(dialog)
    }

    companion object {
        fun newInstance(sitterName: String, profileUri: String?, isWriteContent: Boolean, listener: (() -> Unit)? = null): WriteReviewEndPopupFragment {
            return WriteReviewEndPopupFragment().also {
                it.sitterName = sitterName
                it.profileUri = profileUri
                it.isWriteContent = isWriteContent
                it.listener = listener
            }
        }
    }
}
