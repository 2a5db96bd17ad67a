/*
 * Shows a read-only bottom dialog that summarises a submitted cleaning review: the sitter's name
 * and photo, a one-decimal score and the review text. The review must be handed in through
 * newInstance before the view is created. If it is absent, onViewCreated dismisses straight away;
 * otherwise it wires the clicks and fills the views through setReviewInfo. Tapping the profile row
 * opens that sitter's profile, and the confirm button closes the dialog.
 */
package com.lornera.lornera_android.parents.usage_history_new.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.ReviewInfoModel
import com.lornera.lornera_android.databinding.FragmentCleaningReviewConfirmDialogBinding
import com.lornera.lornera_android.parents.sitter_profile.view.SitterInfoActivity
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class CleaningReviewConfirmDialog : BaseBottomDialogFragment<FragmentCleaningReviewConfirmDialogBinding>(),
    View.OnClickListener {
    override fun inflateBinding(): FragmentCleaningReviewConfirmDialogBinding =
        FragmentCleaningReviewConfirmDialogBinding.inflate(
            layoutInflater
        )

    /**
     * Held only in memory and set by newInstance, never put into the fragment arguments. A
     * fragment recreated by the system therefore finds it null and dismisses itself.
     */
    private var reviewInfo: ReviewInfoModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Returns the inherited binding's root rather than inflating with the given inflater.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checked before any view setup, so nothing is bound or padded when there is no review.
        if (reviewInfo == null) {
            this.dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.inner)

        bind.confirmButton.setOnClickListener(this)
        bind.sitterProfileView.setOnClickListener(this)

        // Makes the window background transparent so only the layout's own background is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setReviewInfo()
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists, so the window spans the full width
        // and its height wraps the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onClick(v: View?) {
        v?.let {
            if (v.id == bind.confirmButton.id) {
                this.dismiss()
            } else if (v.id == bind.sitterProfileView.id) {
                // Does nothing when the sitter info is missing. setReviewInfo also removes this
                // listener in that case.
                reviewInfo?.let {
                    it.selectedSitterInfo?.let { sitterModel ->
                        SitterInfoActivity.startActivity(
                            this,
                            sitterModel.sidx
                        )
                    }
                }
            }
        }
    }

    private fun setReviewInfo() {
        reviewInfo?.let {
            // The let block's last expression, the styled text, becomes the name, and loading the
            // photo is a side effect. With no sitter, the run branch disables the profile click,
            // changes the text colour and returns the fixed message instead.
            bind.sitterNameView.text = it.selectedSitterInfo?.let { sitterModel ->
                ImageUtils.setImageIntoView(
                    requireContext(),
                    sitterModel.profileImage?.thumbnailUri,
                    bind.sitterProfileImageView
                )
                TextStyleBuilder(requireContext()).setText("${sitterModel.name} 돌봄 선생님")
                    .setEmphasizedText(sitterModel.name).setTypeFace(R.font.noto_sans_bold)
                    .setTextSize(17).text
            } ?: run {
                bind.sitterProfileView.setOnClickListener(null)
                bind.sitterProfileView.setTextColor(Color.parseColor("#c1c1c1"))
                "활동이 종료된 돌봄 선생님 입니다."
            }

            // A null score falls back to 0 and is printed with one decimal in the default locale,
            // so 4 becomes "4.0".
            bind.servicePoints.text = String.format("%.1f", (it.points?.toFloat() ?: 0f.toFloat()))
            bind.contentsView.text = it.contents
        }
    }

    companion object {
        fun newInstance(
            reviewInfo: ReviewInfoModel,
        ) = CleaningReviewConfirmDialog().apply {
            // Sets the review before the dialog is shown, which onViewCreated needs.
            this.reviewInfo = reviewInfo

        }
    }


}
