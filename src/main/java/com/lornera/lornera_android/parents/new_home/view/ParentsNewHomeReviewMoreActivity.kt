/*
 * Shows a paged list of homepage reviews in a recycler, loads more as the user scrolls, and lets
 * the user open a report screen for any review. The view model's reviewList drives the screen:
 * each emission goes through handleReviewList, which builds the adapter once and afterwards only
 * refreshes its items and paging flag. Later pages are requested with the ids already shown, and
 * the shared hasNextPage flag also serves as a lock against duplicate requests. A successful
 * report result comes back through onActivityResult, which passes the returned review and user ids
 * to the view model's deleteReview.
 */
package com.lornera.lornera_android.parents.new_home.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.HomepageReviewModel
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivityParentsHomeReviewMoreBinding
import com.lornera.lornera_android.parents.new_home.adapter.ParentsNewHomeReviewMoreAdapter
import com.lornera.lornera_android.parents.new_home.viewmodel.ParentsNewHomeReviewMoreViewModel
import com.lornera.lornera_android.parents.report_review.view.ReportReviewActivity
import org.jetbrains.anko.startActivity

class ParentsNewHomeReviewMoreActivity : BaseActivity<ActivityParentsHomeReviewMoreBinding>() {
    companion object {
        /**
         * Accepts either a Fragment or an Activity; a Fragment starts the screen from its host
         * activity, and any other type starts nothing.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) context.requireActivity().startActivity<ParentsNewHomeReviewMoreActivity>()
            if (context is Activity) context.startActivity<ParentsNewHomeReviewMoreActivity>()
        }
    }

    override fun inflateBinding(): ActivityParentsHomeReviewMoreBinding {
        return ActivityParentsHomeReviewMoreBinding.inflate(layoutInflater)
    }

    /**
     * The view model is scoped to this activity, so its list and paging state survive
     * configuration changes.
     */
    private val viewModel by viewModels<ParentsNewHomeReviewMoreViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Every emission, whether the first page or a later one, goes through handleReviewList,
        // which also dismisses the progress dialog.
        viewModel.reviewList.observe(this@ParentsNewHomeReviewMoreActivity) {
            handleReviewList(it)
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        with(bind.recycler) {
            layoutManager = WrapContentLinearLayoutManager(context@ this@ParentsNewHomeReviewMoreActivity)
            setHasFixedSize(true)
            setLoadListener {
                // 로딩할 수 있는 상태이면
                if (it == 1 && viewModel.hasNextPage) {
                    // 로딩 금지
                    viewModel.hasNextPage = false
                    // Clearing hasNextPage before the request stops further load callbacks from
                    // sending duplicate requests until the flag is true again. The excluded ids
                    // are the current items' idx values joined by commas, so items 3 and 7 give
                    // "3,7", or "-1" if no list has arrived yet.
                    viewModel.getReviewList(
                        viewModel.reviewList.value?.joinToString(",") { model ->
                            model.idx.toString()
                        } ?: "-1"
                    )
                }
            }
        }
        // The dialog is removed in handleReviewList, so it stays up until the first list arrives.
        executeProgressDialog()
        viewModel.getReviewList()
    }

    private fun handleReviewList(list: Array<HomepageReviewModel>?) {
        removeProgressDialog()
        // Copies the items into a list of nullable elements, and a null list becomes an empty one,
        // so the adapter always gets a list.
        val makeList = arrayListOf<HomepageReviewModel?>().apply {
            addAll(
                list?.toMutableList() ?: arrayListOf()
            )
        }
        // The adapter is created on the first list only, so the report callback is set once; later
        // lists just replace its items and paging flag.
        when (val adapter = bind.recycler.adapter) {
            is ParentsNewHomeReviewMoreAdapter -> {
                adapter.hasNextPage = viewModel.hasNextPage
                adapter.setItemList(
                    makeList
                )
            }

            else -> {
                bind.recycler.adapter = ParentsNewHomeReviewMoreAdapter(
                    makeList
                ).apply {
                    hasNextPage = viewModel.hasNextPage
                    // A review without a writer name cannot be reported, so the user gets a toast
                    // instead.
                    completion = { homepageReviewModel ->
                        if(!homepageReviewModel.name.isNullOrEmpty())
                        ReportReviewActivity.startActivity(
                            this@ParentsNewHomeReviewMoreActivity,
                            writerName = homepageReviewModel.name,
                            reviewIdx = homepageReviewModel.idx,
                            userIdx = homepageReviewModel.pidx
                        )
                        else 
                            toast("해당 리뷰를 신고 및 차단할 수 없어요.")
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == ReportReviewActivity.REQUEST_CODE) {
            // Missing data or missing extras default to -1, which means no id.
            val deleteReviewIdx = data?.getIntExtra("REVIEW_IDX_EXTRA_KEY", -1) ?: -1
            val deleteUserIdx = data?.getIntExtra("USER_IDX_EXTRA_KEY", -1) ?: -1

            // Deletion runs when either id is present, and the absent one is still passed as -1.
            if (deleteReviewIdx != -1 || deleteUserIdx != -1) {
                viewModel.deleteReview(reviewIdx = deleteReviewIdx, userIdx = deleteUserIdx)
            }
        }
    }
}
