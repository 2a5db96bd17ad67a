/*
 * Bottom-sheet dialog that asks the user to rate the selected sitter, showing the sitter's
 * thumbnail and name. When the start button is pressed, it runs the caller's callback and closes.
 * Instances come from newInstance, which stores the contract info and the callback in fields. The
 * dialog dismisses itself if the contract info or the selected sitter is missing.
 */
package com.lornera.lornera_android.parents.write_review.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.databinding.FragmentReviewStartPopupBinding
import com.lornera.lornera_android.utils.ImageUtils

class WriteReviewStartPopupFragment :
    BaseBottomDialogFragment<FragmentReviewStartPopupBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Assigns both values directly to the new instance. If the listener is null, the start
         * button only dismisses the dialog.
         */
        fun newInstance(
            contractInfo: ContractInfoModel?,
            listener: (() -> Unit)? = null
        ): WriteReviewStartPopupFragment {
            return WriteReviewStartPopupFragment().apply {
                this.contractInfo = contractInfo
                this.listener = listener
            }
        }
    }

    private var listener: (() -> Unit)? = null
    private var contractInfo: ContractInfoModel? = null    //null이면 onViewCreated에서 바로 닫음

    override fun inflateBinding(): FragmentReviewStartPopupBinding {
        return FragmentReviewStartPopupBinding.inflate(layoutInflater)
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
        // A missing contract or sitter dismisses the dialog and returns before any views are set
        // up or listeners attached.
        val selectedSitter = contractInfo?.selectedSitterInfo ?: run {
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.reviewPopupContainer)
        // Back presses and outside touches do not close the dialog, so the start button is the
        // only way to close it.
        isCancelable = false
        // A transparent window lets the layout's own background show instead of the default dialog
        // background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        bind.reviewStartButton.setOnClickListener(this)

        selectedSitter.profileImage?.thumbnailUri?.let {
            // An empty URI skips loading and leaves the layout's default image in place.
            if (it.isEmpty()) return@let
            ImageUtils.setImageIntoView(requireContext(), it, bind.parentsReviewSitterImg)
        }


        bind.contents.text =
            "${selectedSitter.name} 선생님의\n서비스를 평가해 주세요"
    }

    override fun onStart() {
        super.onStart()

        // Set in onStart, once the dialog window is shown, so the sheet spans the full width and
        // is only as tall as its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            bind.reviewStartButton.id -> {
                // The callback runs before dismiss, so the caller can act while this dialog is
                // still attached.
                listener?.invoke()
                dismiss()
            }
        }
    }
}
