/*
 * Lets a parent give a star score to each sub-category in the activity-scoped
 * WriteReviewViewModel, then moves on to WriteReviewHashFragment. The observer rebuilds one rating
 * row per CategoryModel, and each row writes its score straight back into that shared object, so
 * the ViewModel list holds every score. Navigation comes from the next button, which rejects any
 * score of 0, or happens automatically 300 ms after the last unrated row is filled, but only while
 * the button container is hidden. mHandler carries that delayed move and is cleared in
 * onDestroyView.
 */
package com.lornera.lornera_android.parents.write_review.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.databinding.FragmentReviewSecondBinding
import com.lornera.lornera_android.databinding.ViewParentsReviewSubContainerBinding
import com.lornera.lornera_android.parents.write_review.model.CategoryModel
import com.lornera.lornera_android.parents.write_review.viewmodel.WriteReviewViewModel
import com.lornera.lornera_android.utils.FragmentExtension

class WriteReviewDetailScoreFragment : BaseFragment<FragmentReviewSecondBinding>(), View.OnClickListener {
    private val viewModel: WriteReviewViewModel by activityViewModels()
    /**
     * Main-looper handler, so the delayed navigation runs on the UI thread; every post clears it
     * first, so at most one move is pending.
     */
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun inflateBinding(): FragmentReviewSecondBinding {
        return FragmentReviewSecondBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 데이터 적용
        viewModel.subCategoryList.observe(viewLifecycleOwner) {
            handleSubCategoryList(it)
        }

        bind.parentReviewSecondNextButton.setOnClickListener(this)

        // The button container shows only when the list exists and no score is 0, as when
        // returning to a fully rated list; otherwise it stays hidden and the auto-advance path
        // navigates instead.
        if (viewModel.subCategoryList.value.isNullOrEmpty()) {
            bind.parentsReviewSecondButtonContainer.visibility = View.GONE
        } else {
            var isVisible: CategoryModel? = null
            viewModel.subCategoryList.value?.forEach {
                if (it.score == 0) {
                    isVisible = it
                    return@forEach
                }
            }
            bind.parentsReviewSecondButtonContainer.visibility = if (isVisible == null) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            if (it.id == bind.parentReviewSecondNextButton.id) {
                viewModel.subCategoryList.value?.forEach {
                    if (it.score == 0) {
                        toast("서비스 만족도를 선택해 주세요.")
                        // Because forEach is inline, this returns from onClick itself, so no
                        // navigation happens while any score is still 0.
                        return
                    }
                }

                with(FragmentExtension) {
                    requireActivity().supportFragmentManager.changeFragment(this@WriteReviewDetailScoreFragment, WriteReviewHashFragment(), false, viewModel.animation)
                }
            }
        }
    }
    override fun onDestroyView() {
        // Drops a pending auto-advance so the delayed block cannot reach requireActivity or bind
        // after the view is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun handleSubCategoryList(subCategoryList: Array<CategoryModel>?) {
        if (subCategoryList.isNullOrEmpty()) return
        // A recreated view gets the current value again from the LiveData, so old rows are removed
        // to avoid duplicates.
        bind.parentReviewSecondSubContainer.removeAllViews()
        subCategoryList.forEach { subScoreData ->
            val subScoreBinding = ViewParentsReviewSubContainerBinding.inflate(layoutInflater).apply {
                // Inflated without a parent, the row has no layout params, so it gets full width
                // and wrapped height here.
                root.layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                parentReviewSubTitle.text = "Q. ${subScoreData.categoryName}"
                parentReviewSubDetailTitle.text = subScoreData.description
                rating.rating = subScoreData.score.toFloat()
                rating.setOnRatingChangeListener { _, rating, fromUser ->
                    if (!fromUser) return@setOnRatingChangeListener

                    // The Float is truncated: 3.5 stars stores 3, and 0.5 stores 0, which still
                    // counts as unrated.
                    subScoreData.score = rating.toInt()
                    var isNotAllRatingSelect: CategoryModel? = null
                    subCategoryList.forEach {
                        if (it.score == 0) {
                            isNotAllRatingSelect = it
                            return@forEach
                        }
                    }
                    if (isNotAllRatingSelect != null) return@setOnRatingChangeListener

                    // 모든 항목이 선택되면 잠시 후 다음 화면으로 자동 이동
                    if (bind.parentsReviewSecondButtonContainer.visibility != View.VISIBLE) {
                        // Rating again within the wait restarts the 300 ms delay instead of
                        // stacking navigations.
                        mHandler.removeCallbacksAndMessages(null)
                        mHandler.postDelayed({
                            // Scores are checked again when the delay ends, and navigation goes
                            // ahead only if none is 0 at that moment.
                            var isAnyRatingsZero: CategoryModel? = null
                            subCategoryList.forEach {
                                if (it.score == 0) {
                                    isAnyRatingsZero = it
                                    return@forEach
                                }
                            }
                            if (isAnyRatingsZero != null) return@postDelayed

                            with(FragmentExtension) {
                                requireActivity().supportFragmentManager.changeFragment(this@WriteReviewDetailScoreFragment, WriteReviewHashFragment(), false, viewModel.animation)
                            }
                        }, 300)
                    }
                }
            }

            bind.parentReviewSecondSubContainer.addView(subScoreBinding.root)
        }
    }
}
