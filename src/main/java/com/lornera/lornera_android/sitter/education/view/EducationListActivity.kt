/*
 * Shows a screen listing education categories for either the offline or the online mode, chosen by
 * a boolean extra that the companion's startActivity puts into the launch intent. onCreate styles
 * the header for that mode, observes the view model's category list and then requests it, showing
 * a progress dialog until handleEducationCategory receives the result. handleEducationCategory
 * rebuilds one item view per visible category, and tapping an item opens
 * EducationDateListActivity. A RESULT_OK coming back with that activity's request code repeats the
 * request so the list refreshes.
 */
package com.lornera.lornera_android.sitter.education.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.EducationCategoryModel
import com.lornera.lornera_android.databinding.ActivityEducationListBinding
import com.lornera.lornera_android.databinding.ViewEducationListItemBinding
import com.lornera.lornera_android.sitter.education.viewmodel.EducationViewModel
import org.jetbrains.anko.startActivity

class EducationListActivity : BaseActivity<ActivityEducationListBinding>(), View.OnClickListener {
    companion object {
        private const val IS_OFFLINE_EXTRA_KEY = "IS_OFFLINE_EXTRA_KEY"
        /**
         * Accepts a Fragment, in which case it launches from the fragment's host activity, or an
         * Activity; a null context or any other type starts nothing.
         */
        fun startActivity(context: Any?, isOffline: Boolean) {
            context?.apply {
                if (context is Fragment) {
                    context.requireActivity().startActivity<EducationListActivity>(IS_OFFLINE_EXTRA_KEY to isOffline)
                }
                if (context is Activity) {
                    context.startActivity<EducationListActivity>(IS_OFFLINE_EXTRA_KEY to isOffline)
                }
            }
        }
    }

    private val viewModel: EducationViewModel by viewModels()
    /**
     * Read once, on first use; it falls back to false, the online mode, when the intent has no
     * extras or no such key.
     */
    private val isOffline by lazy { intent.extras?.getBoolean(IS_OFFLINE_EXTRA_KEY, false) ?: false }

    override fun inflateBinding() = ActivityEducationListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // The observer is registered before the request below, so the first result reaches
        // handleEducationCategory.
        viewModel.educationCategoryList.observe(this) { handleEducationCategory(it) }

        bind.toolbar.setNavigationOnClickListener { finish() }
        // Each mode gets its own title, subtitle, background color and empty-message text color.
        if (isOffline) {
            bind.educationTitleView.text = "오프라인\n교육 신청하기"
            bind.educationSubTitleView.text = "오프라인 교육: 현장에서 직접 듣는 교육"
            bind.scrollContainer.setBackgroundColor(Color.parseColor("#ecfaee"))
            bind.notExistTextView.setTextColor(Color.parseColor("#00a394"))
        } else {
            bind.educationTitleView.text = "온라인\n교육 신청하기"
            bind.educationSubTitleView.text = "온라인 교육: 인터넷으로 듣는 화상 교육"
            bind.scrollContainer.setBackgroundColor(Color.parseColor("#ecf4fc"))
            bind.notExistTextView.setTextColor(Color.parseColor("#327de6"))
        }

        // The dialog opened here is closed at the start of handleEducationCategory, which runs for
        // both empty and non-empty results.
        executeProgressDialog()
        viewModel.getEducationCategory(isOffline)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when both conditions hold; a cancelled date list, or a result for another
        // request code, leaves the current list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == EducationDateListActivity.REQUEST_CODE) {
            executeProgressDialog()
            viewModel.getEducationCategory(isOffline)
        }
    }

    private fun handleEducationCategory(educationCategoryList: Array<EducationCategoryModel>?) {
        removeProgressDialog()
        // Views are cleared first, so a reload replaces the items instead of adding a second copy
        // of them.
        bind.educationListView.removeAllViews()
        // Only categories whose isShowing equals 1 are listed; a null list and a list with none
        // left both show the empty message.
        val showingEducationCategoryList = educationCategoryList?.filter { it.isShowing == 1 }
        if (showingEducationCategoryList.isNullOrEmpty()) {
            bind.educationListView.isVisible = false
            bind.notExistTextView.isVisible = true
        } else {
            // Converts 16 dp to pixels, for example 16 × 2.75 = 44.0 on a 2.75-density screen,
            // which toInt gives as 44 px.
            val margin16 = resources.displayMetrics.density * 16
            showingEducationCategoryList.forEachIndexed { index, educationCategoryModel ->
                ViewEducationListItemBinding.inflate(layoutInflater).apply {
                    rootContainer.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Only the first item skips the top margin, so the gaps fall between items
                        // and not above the list.
                        if (index != 0) topMargin = margin16.toInt()
                    }
                    titleView.text = educationCategoryModel.title
                    descriptionView.text = educationCategoryModel.description

                    statusView.run {
                        // The applied label is shown only when getSitterApplyInfo() is non-null.
                        if (educationCategoryModel.getSitterApplyInfo() == null) {
                            isVisible = false
                        } else {
                            text = "신청완료"
                            setTextColor(Color.parseColor("#8d00af"))
                            isVisible = true
                        }
                    }

                    // Passes the category's idx and courseCategory together with the current mode
                    // to the date list screen.
                    rootContainer.setOnClickListener {
                        EducationDateListActivity.startActivity(
                            this@EducationListActivity,
                            educationCategoryModel.idx,
                            isOffline,
                            educationCategoryModel.courseCategory
                        )
                    }
                    bind.educationListView.addView(root)
                }
            }
            // The list view and the empty message are toggled together, so only one of them is
            // visible at a time.
            bind.educationListView.isVisible = true
            bind.notExistTextView.isVisible = false
        }
    }

    override fun onClick(v: View?) {
    }
}
