/*
 * Shows the review hashtag categories as titled groups of tappable chips and lets the user toggle
 * tags in and out of viewModel.selectedHashList before moving on to the comment step. The view
 * model is scoped to the activity, so the selection is shared with the other review steps. Each
 * chip tap changes the selection and then rebuilds every group from the same array, so chip
 * styling follows the current selection. The next button will not advance until at least one tag
 * is selected.
 */
package com.lornera.lornera_android.parents.write_review.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.databinding.FragmentReviewThirdBinding
import com.lornera.lornera_android.databinding.ViewParentsReviewChipItemBinding
import com.lornera.lornera_android.databinding.ViewParentsReviewHashContainerBinding
import com.lornera.lornera_android.parents.write_review.model.CategoryModel
import com.lornera.lornera_android.parents.write_review.viewmodel.WriteReviewViewModel
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment

class WriteReviewHashFragment : BaseFragment<FragmentReviewThirdBinding>(),
    View.OnClickListener {

    /**
     * Scoped to the activity, so the selected tags stay in place while the user moves between
     * review fragments.
     */
    private val viewModel: WriteReviewViewModel by activityViewModels()

    override fun inflateBinding(): FragmentReviewThirdBinding {
        return FragmentReviewThirdBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the binding from inflateBinding and does not inflate from the given
        // inflater or container.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // Each new array rebuilds the whole tag list.
        viewModel.hashCategoryList.observe(viewLifecycleOwner) {
            handleHashCategoryList(it)
        }


        bind.parentReviewThirdNextButton.setOnClickListener(this)
    }

    private fun handleHashCategoryList(list : Array<CategoryModel>?){
        // A null or empty array leaves the groups already on screen in place instead of clearing
        // them.
        if (list.isNullOrEmpty()) return
        // Clearing first stops repeated calls, from the observer or from chip taps, from stacking
        // duplicate groups.
        bind.parentReviewThridHashListContainer.removeAllViews()

        list.forEach {
            val hashContainer = ViewParentsReviewHashContainerBinding.inflate(layoutInflater)
            // The container is inflated without a parent, so it is given full-width layout params
            // here.
            hashContainer.root.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )

            hashContainer.parentsReviewHashTitle.text = "# ${it.categoryName}"

            hashContainer.parentReviewHashChipgroup.removeAllViews()

            // Each chip is inflated with attachToRoot false and is added to the chip group only
            // after it is styled.
            it.tags.forEach { tag ->
                val chipItem = ViewParentsReviewChipItemBinding.inflate(
                    layoutInflater,
                    hashContainer.root,
                    false
                )
                chipItem.root.apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // Tapping a chip toggles it: a selected tag is removed and an unselected tag
                    // is added. Membership depends on how the tag type implements equality.
                    setOnClickListener {
                        if (viewModel.selectedHashList.contains(tag)) {
                            viewModel.selectedHashList.remove(tag)
                        } else {
                            viewModel.selectedHashList.add(tag)
                        }

                        // Rebuilds from the array this call captured, not from the latest LiveData
                        // value.
                        handleHashCategoryList(list)
                    }
                }

                chipItem.reviewHashChipText.apply {
                    text = tag.tag
                    // Only selected tags get the medium font, filled background and dark text.
                    // Unselected chips are freshly inflated on each rebuild, so they keep the
                    // layout's default look.
                    if (viewModel.selectedHashList.contains(tag)) {
                        typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_medium)
                        background =
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.view_radius_14dp_fill_ecdef0_stroke_d39ce8,
                                null
                            )
                        setTextColor(Color.parseColor("#1d1d1d"))
                    }
                }

                hashContainer.parentReviewHashChipgroup.addView(
                    chipItem.root
                )
            }

            bind.parentReviewThridHashListContainer.addView(
                hashContainer.root
            )
        }


    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            bind.parentReviewThirdNextButton.id -> {
                // An empty selection shows a notice and keeps the user on this step.
                if (viewModel.selectedHashList.size < 1) {
                    showNoticeDialog(getString(R.string.write_review_not_satisfied_select))
                    return
                }

                requireActivity().supportFragmentManager.changeFragment(
                    this, WriteReviewCommentFragment(), false,
                    viewModel.animation
                )
            }
        }
    }
}
