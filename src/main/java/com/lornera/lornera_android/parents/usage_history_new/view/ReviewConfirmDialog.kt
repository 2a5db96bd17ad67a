/*
 * Shows a bottom dialog with a full submitted review: the sitter's name and photo, per-category
 * scores, the review text, one of three highlighted rating faces and hashtag chips. It follows the
 * same flow as the cleaning variant. newInstance stores the review in memory, and onViewCreated
 * either dismisses when the review is null or wires the clicks and calls setReviewInfo. After
 * layout, the hashtag list is cut to two rows, with a button that switches between the collapsed
 * and the full height.
 */
package com.lornera.lornera_android.parents.usage_history_new.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.ReviewInfoModel
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentReviewConfirmDialogBinding
import com.lornera.lornera_android.parents.sitter_profile.view.SitterInfoActivity
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.apmem.tools.layouts.FlowLayout

class ReviewConfirmDialog : BaseBottomDialogFragment<FragmentReviewConfirmDialogBinding>(),
    View.OnClickListener {
    override fun inflateBinding(): FragmentReviewConfirmDialogBinding =
        FragmentReviewConfirmDialogBinding.inflate(
            layoutInflater
        )

    /**
     * Kept only in memory and not in the arguments, so after the system recreates the fragment it
     * is null and the dialog dismisses itself.
     */
    private var reviewInfo: ReviewInfoModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the null check, so the padding call happens even when the dialog is about to
        // dismiss.
        applyNavigationBarInsetPadding(bind.inner)

        if (reviewInfo == null) {
            this.dismiss()
            return
        }

        bind.confirmButton.setOnClickListener(this)
        bind.sitterProfileView.setOnClickListener(this)

        setReviewInfo()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onClick(v: View?) {
        v?.let {
            if (v.id == bind.confirmButton.id) {
                this.dismiss()
            } else if (v.id == bind.sitterProfileView.id) {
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
            // With no sitter, the fixed message replaces the name, the profile listener is removed
            // and the text colour changes, so onClick never fires for that row.
            it.selectedSitterInfo?.let { sitterModel ->
                bind.sitterNameView.text = TextStyleBuilder(requireContext()).setText("${sitterModel.name} 돌봄 선생님")
                    .setEmphasizedText(sitterModel.name).setTypeFace(R.font.noto_sans_bold)
                    .setTextSize(17).text
                ImageUtils.setImageIntoView(requireContext(), sitterModel.profileImage?.thumbnailUri, bind.sitterProfileImageView)
            } ?: run {
                bind.sitterNameView.text = "활동이 종료된 돌봄 선생님 입니다."
                bind.sitterProfileView.setOnClickListener(null)
                bind.sitterProfileView.setTextColor(Color.parseColor("#c1c1c1"))
            }

            bind.detailScoreContainer.setScore(it.subCategoryInfo)
            bind.contentsView.text = it.contents
            // Only the values 1, 3 and 5 highlight a face, by swapping in the yellow icon and
            // setting its label colour. Any other value, including null, leaves all three faces as
            // the layout defines them.
            when (it.points) {
                1 -> {
                    ImageUtils.setImageIntoView(
                        requireContext(), R.drawable.ic_not_good_yellow, bind.notGoodImageView
                    )
                    bind.notGoodTextView.setTextColor(Color.parseColor("#333333"))
                }
                3 -> {
                    ImageUtils.setImageIntoView(
                        requireContext(), R.drawable.ic_normal_yellow, bind.normalImageView
                    )
                    bind.normalTextView.setTextColor(Color.parseColor("#333333"))
                }
                5 -> {
                    ImageUtils.setImageIntoView(
                        requireContext(), R.drawable.ic_good_yellow, bind.goodImageView
                    )
                    bind.goodTextView.setTextColor(Color.parseColor("#333333"))
                }
            }
            // Cleared first so that a repeated call does not append duplicate chips.
            bind.tagsContainerView.removeAllViews()
            it.hashTags?.let { hashTags ->

                for (hashTag in hashTags) {
                    val reviewTagView =
                        VectorDrawableTextView(requireContext()).apply {
                            layoutParams = FlowLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT

                            )
                            // Gives each chip right and bottom padding of 10dp and 4dp, converted
                            // with the display density. At density 3 that is 30px and 12px, which
                            // spaces the chips in the FlowLayout.
                            setPadding(
                                0, 0, (10 * requireContext().resources.displayMetrics.density).toInt(), (4 * requireContext().resources.displayMetrics.density).toInt()
                            )
                            text = "#${hashTag.hashName}"
                        }
                    bind.tagsContainerView.addView(reviewTagView)
                }
                // Collapse the tag list to two rows once laid out, with a toggle to expand it
                bind.tagsContainerView.doOnPreDraw {
                    // doOnPreDraw fires once, so the heights are measured only on the first draw.
                    // With no tags it returns and leaves the flip button as the layout defines it.
                    if(bind.tagsContainerView.childCount == 0)
                        return@doOnPreDraw
                    val exampleChild = bind.tagsContainerView.getChildAt(0)
                    // Treats the first chip's height as one row. With 40px chips and a 130px
                    // container, 130 is greater than 80, so the list collapses to 80px.
                    if(bind.tagsContainerView.height > exampleChild.height*2) {
                        val flipHeight = exampleChild.height*2
                        // The full height is captured before shrinking so that expanding can
                        // restore it.
                        val orgHeight = bind.tagsContainerView.height
                        // Replaces the layout params so the new height takes effect on the next
                        // layout pass.
                        val setHeight = {height:Int ->
                            bind.tagsContainerView.layoutParams = bind.tagsContainerView.layoutParams.apply {
                                this.height = height
                            }
                        }
                        setHeight(flipHeight)
                        bind.tagFlipButton.text = "더 보기"
                        bind.tagFlipButton.setOnClickListener {
                            // The current state is read from the button label itself, so these
                            // label strings must match the ones set above.
                            if(bind.tagFlipButton.text == "더 보기") {
                                bind.tagFlipButton.text = "접기"
                                setHeight(orgHeight)
                            }
                            else {
                                bind.tagFlipButton.text = "더 보기"
                                setHeight(flipHeight)
                            }
                        }
                    }
                    else {
                        // Two rows or fewer already fit, so the toggle is hidden.
                        bind.tagFlipButton.visibility = View.GONE
                    }
                }
            }
        }

    }

    companion object {
        fun newInstance(
            reviewInfo: ReviewInfoModel
        ) = ReviewConfirmDialog().apply {
            // This factory is the only shown way to supply the review, and it must be used before
            // the dialog is shown.
            this.reviewInfo = reviewInfo

        }
    }


}
