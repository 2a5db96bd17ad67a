/*
 * Shows a bottom-sheet dialog with one applied sitter's card and asks the parent whether to
 * decline. The caller builds it with newInstance, passing the sitter model and an optional
 * callback. onViewCreated fills the card and the fixed decline texts. onClick reports the parent's
 * choice to the callback as 0 or 1, then dismisses. Closing the dialog reports nothing.
 */
package com.lornera.lornera_android.parents.apply_list.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.AppliedSitterInfoModel
import com.lornera.lornera_android.databinding.FragmentParentsActionConfirmPopupBinding
import com.lornera.lornera_android.databinding.ViewParentsNotRespondItemBinding
import com.lornera.lornera_android.parents.sitter_profile.view.SitterInfoActivity
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class ParentsActionConfirmDialog: BaseBottomDialogFragment<FragmentParentsActionConfirmPopupBinding>(), View.OnClickListener {
    companion object {
        /**
         * The model and callback are kept in plain fields rather than in fragment arguments. A
         * missing model is caught in onViewCreated.
         */
        fun newInstance(sitterInfoModel: AppliedSitterInfoModel, completion: ((Int)->Unit)? = null): ParentsActionConfirmDialog {
            return ParentsActionConfirmDialog().apply {
                this.sitterInfoModel = sitterInfoModel
                this.completion = completion
            }
        }
    }

    override fun inflateBinding() = FragmentParentsActionConfirmPopupBinding.inflate(layoutInflater)

    /**
     * Receives 0 when decline is tapped and 1 when confirm is tapped. It is never called for the
     * close button or for a cancel outside the buttons.
     */
    private var completion: ((Int)-> Unit)? = null
    private var sitterInfoModel: AppliedSitterInfoModel? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns the root of the binding from inflateBinding. The passed inflater and container
        // are not used.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no model there is nothing to show, so the dialog dismisses itself and returns
        // before any listener is attached.
        val sitterInfo = sitterInfoModel ?: run {
            dismiss()
            return
        }
        applyNavigationBarInsetPadding(bind.inner)
        bind.apply {
            declineButton.setOnClickListener(this@ParentsActionConfirmDialog)
            confirmButton.setOnClickListener(this@ParentsActionConfirmDialog)
            closeButton.setOnClickListener(this@ParentsActionConfirmDialog)
        }

        this.isCancelable = true
        // ✅ 배경 없애기
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Clears the container first so that running this again does not stack a second sitter
        // card.
        bind.sitterInfoView.removeAllViews()

        // Inflated without attaching, then added to the container after its fields are filled.
        val sitterInfoItemBind = ViewParentsNotRespondItemBinding.inflate(LayoutInflater.from(requireContext()), bind.sitterInfoView, false)

        // sitterInfo is already non-null after the elvis above, so this block always runs.
        sitterInfo?.let { data->

            sitterInfoItemBind.nameView.text = TextStyleBuilder(requireContext())
                .setText("${data.name} 선생님 (${data.age}세)")
                .setEmphasizedText(data.name)
                .setTextSize(17)
                .setTypeFace(R.font.noto_sans_bold)
                .text

            // joinToString uses ", " by default, so the areas "A" and "B" become "A, B". A null
            // list shows the placeholder text, but an empty list yields an empty string.
            sitterInfoItemBind.locationView.text = data.possibleLocation?.joinToString { it.name } ?: "활동 가능 지역 없음"
            sitterInfoItemBind.root.setOnClickListener {
                // Opens the sitter's profile by idx while this dialog stays open.
                SitterInfoActivity.startActivity(requireActivity(), data.idx)
            }
            data.profileImage.let { img ->
                if(img?.thumbnailUri != null) {
                    ImageUtils.setImageIntoView(requireContext(), img.thumbnailUri, sitterInfoItemBind.profileImageView)
                }
                else {
                    ImageUtils.setImageIntoView(requireContext(), R.drawable.ic_sitter_normal, sitterInfoItemBind.profileImageView)
                }
            }

        }

        bind.sitterInfoView.addView(sitterInfoItemBind.root)

        // These texts are the same fixed decline wording for every sitter.
        bind.titleView.text = "거절하실건가요?"
        bind.subTitleView.text = "거절하기"
        bind.helperTextView.text = """
            빠른 거절은 선생님이 다른 일자리를 찾을 수 있도록
            돕는 또 하나의 배려예요.
        """.trimIndent()
    }

    override fun onStart() {
        super.onStart()
        // 화면에 맞게 너비 고정
        dialog?.window?.setLayout(
            android.view.WindowManager.LayoutParams.MATCH_PARENT,
            android.view.WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

    override fun onClick(v: View?) {
        // Each button dismisses the dialog. Decline and confirm invoke the callback first, so the
        // caller hears the choice before the dismissal.
        v ?: return
        when(v.id) {
            bind.closeButton.id -> {
                dismiss()
            }
            bind.declineButton.id -> {
                completion?.invoke(0)
                dismiss()
            }
            bind.confirmButton.id -> {
                completion?.invoke(1)
                dismiss()
            }
        }
    }
}
