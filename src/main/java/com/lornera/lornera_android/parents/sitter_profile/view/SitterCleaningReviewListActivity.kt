/*
 * Shows a sitter's cleaning reviews page by page, using the name, index and review count passed as
 * intent extras. onCreate checks the index, observes the view model's reviewList and requests page
 * 1. Each emission goes to setReviewLayout, which builds the adapter once and then updates it. The
 * scroll load listener asks for later pages through the view model's shared pageOffset and
 * hasNextPage. A report tap opens ReportReviewActivity, and its OK result is passed to
 * deleteReview.
 */
package com.lornera.lornera_android.parents.sitter_profile.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivitySitterReviewListBinding
import com.lornera.lornera_android.parents.report_review.view.ReportReviewActivity
import com.lornera.lornera_android.parents.sitter_profile.adapter.SitterProfileCleaningReviewListAdapter
import com.lornera.lornera_android.parents.sitter_profile.adapter.SitterProfileReviewListAdapter
import com.lornera.lornera_android.parents.sitter_profile.model.SitterReviewDetailModel
import com.lornera.lornera_android.parents.sitter_profile.viewmodel.SitterCleaningReviewListViewModel

class SitterCleaningReviewListActivity : BaseActivity<ActivitySitterReviewListBinding>() {
    private val viewModel by viewModels<SitterCleaningReviewListViewModel>()

    /**
     * Each extra is read lazily on first use; a missing bundle or key gives "" or -1.
     */
    private val sitterName by lazy { intent.extras?.getString("CONTRACT_SITTER_NAME_EXTRA_KEY", "") ?: "" }
    private val sitterIdx by lazy { intent.extras?.getInt("CONTRACT_SITTER_IDX_EXTRA_KEY", -1) ?: -1 }
    /**
     * Only displayed in the header, so -1 is shown as is when absent.
     */
    private val reviewCount by lazy { intent.extras?.getInt("CONTRACT_SITTER_REVIEW_COUNT_EXTRA_KEY", -1) ?: -1 }

    override fun inflateBinding(): ActivitySitterReviewListBinding =
        ActivitySitterReviewListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Without a sitter index no request can be made, so the screen closes before observers or
        // views are set up.
        if (sitterIdx == -1) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        viewModel.reviewList.observe(this) { reviewList ->
            setReviewLayout(reviewList)
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        with(bind.recyclerView) {
            layoutManager = WrapContentLinearLayoutManager(this@SitterCleaningReviewListActivity)
            setHasFixedSize(true)
            setLoadListener { itemCount ->
                if (itemCount == 1 && viewModel.hasNextPage) {
                    // The flag is cleared before requesting, so repeated load callbacks start no
                    // second request until hasNextPage is true again.
                    viewModel.hasNextPage = false
                    ++viewModel.pageOffset
                    viewModel.getSitterReview(sitterIdx, viewModel.pageOffset)
                }
            }
        }

        bind.nameView.text = sitterName + " 선생님의"
        bind.reviewCountView.text = "활동 후기 (${reviewCount})"

        // Paging is reset to page 1 here, and setReviewLayout uses this value to tell the first
        // page from later ones.
        viewModel.pageOffset = 1
        viewModel.hasNextPage = false
        // This dialog is dismissed at the start of setReviewLayout, on every emission.
        executeProgressDialog()
        viewModel.getSitterReview(sitterIdx, viewModel.pageOffset)
    }

    private fun setReviewLayout(reviewList: Array<SitterReviewDetailModel>?) {
        removeProgressDialog()

        // An empty or null result closes the screen only on page 1; on later pages a null result
        // just becomes an empty list.
        if (viewModel.pageOffset == 1) {
            if (reviewList.isNullOrEmpty()) {
                toast("리뷰를 볼 수 없는 상태예요.")
                finish()
                return
            }
        }

        // Copied into a list of nullable items, which is the element type the adapter constructor
        // and setItemList take here.
        val newReviewList = arrayListOf<SitterReviewDetailModel?>().apply {
            addAll(reviewList?.toMutableList() ?: arrayListOf())
        }

        (bind.recyclerView.adapter as? SitterProfileCleaningReviewListAdapter).apply {
            // The adapter is created on the first emission only, and later pages reuse it through
            // setItemList.
            if (this == null) {
                with(bind.recyclerView) {
                    adapter = SitterProfileCleaningReviewListAdapter(newReviewList).apply {
                        this.hasNextPage = viewModel.hasNextPage

                        onClickReportListener = {
                            ReportReviewActivity.startActivity(this@SitterCleaningReviewListActivity, it.writer, it.idx, it.pidx)
                        }
                    }
                }
            } else {
                this.hasNextPage = viewModel.hasNextPage
                this.setItemList(newReviewList)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                ReportReviewActivity.REQUEST_CODE -> {
                    val reviewIdx = data?.getIntExtra("REVIEW_IDX_EXTRA_KEY", -1) ?: -1
                    val userIdx = data?.getIntExtra("USER_IDX_EXTRA_KEY", -1) ?: -1

                    // Deletion is requested when either index came back as something other than
                    // the -1 default.
                    if (reviewIdx != -1 || userIdx != -1) {
                        viewModel.deleteReview(reviewIdx, userIdx)
                    }
                }
            }
        }
    }
}
