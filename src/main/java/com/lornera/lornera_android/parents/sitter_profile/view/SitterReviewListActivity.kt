/*
 * Shows a paged list of one sitter's reviews, using the sitter name, index and review count passed
 * in intent extras. onCreate first rejects a missing index. It then wires the list observer and
 * the load listener, and requests page 1. Each page the view model emits goes into a single
 * adapter, which is created the first time and reused after that. The activity and view model
 * share pageOffset and hasNextPage, and a successful report result asks the view model to delete
 * that review.
 */
package com.lornera.lornera_android.parents.sitter_profile.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivitySitterReviewListBinding
import com.lornera.lornera_android.parents.report_review.view.ReportReviewActivity
import com.lornera.lornera_android.parents.sitter_profile.adapter.SitterProfileReviewListAdapter
import com.lornera.lornera_android.parents.sitter_profile.model.SitterReviewDetailModel
import com.lornera.lornera_android.parents.sitter_profile.viewmodel.SitterReviewListViewModel

class SitterReviewListActivity : BaseActivity<ActivitySitterReviewListBinding>() {
    private val viewModel:SitterReviewListViewModel by viewModels()


    private val sitterName:String by lazy {
        intent.extras?.getString("CONTRACT_SITTER_NAME_EXTRA_KEY", "") ?: ""
    }
    /**
     * -1 marks a missing extra; onCreate closes the screen on it.
     */
    private val sitterIdx:Int by lazy {
        intent.extras?.getInt("CONTRACT_SITTER_IDX_EXTRA_KEY", -1) ?: -1
    }
    private val reviewCount:Int by lazy {
        intent.extras?.getInt("CONTRACT_SITTER_REVIEW_COUNT_EXTRA_KEY", -1) ?: -1
    }
    override fun inflateBinding(): ActivitySitterReviewListBinding {
        return ActivitySitterReviewListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // Checked before any observer or request is set up, so no load ever runs with index -1.
        if(sitterIdx == -1){
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            this.finish()
            return
        }

        viewModel.reviewList.observe(this){
            setReviewLayout(it)
        }

        bind.toolbar.setNavigationOnClickListener {
            this.finish()
        }

        bind.recyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(this@SitterReviewListActivity)
            setHasFixedSize(true)
            setLoadListener {
                // hasNextPage is cleared before the request, so repeated callbacks arriving before
                // the response cannot request the same page twice.
                if(it == 1 && viewModel.hasNextPage){
                    viewModel.hasNextPage = false
                    viewModel.pageOffset++
                    viewModel.getSitterReview(sitterIdx, viewModel.pageOffset)
                }
            }
        }

        bind.nameView.text = "$sitterName 선생님의"
        bind.reviewCountView.text = "활동 후기 (${reviewCount})"

        // Starts from page 1 with no next page; the progress dialog shown here is removed in
        // setReviewLayout when the list arrives.
        viewModel.pageOffset = 1
        viewModel.hasNextPage = false
        executeProgressDialog()
        viewModel.getSitterReview(sitterIdx, viewModel.pageOffset)
    }
    private fun setReviewLayout(reviewList:Array<SitterReviewDetailModel>?){
        removeProgressDialog()
        // Only an empty or null first page closes the screen; an empty later page still reaches
        // the adapter.
        if(viewModel.pageOffset == 1 && reviewList.isNullOrEmpty()) {
            toast("리뷰를 볼 수 없는 상태예요.")
            this.finish()
            return
        }

        // Copies the array into a list of nullable items; a null array becomes an empty list.
        val tmpReviewList = ArrayList<SitterReviewDetailModel?>()
        tmpReviewList.addAll(reviewList?.toMutableList() ?: mutableListOf())

        (bind.recyclerView.adapter as? SitterProfileReviewListAdapter)?.apply {
            this.hasNextPage = viewModel.hasNextPage
            this.setItemList(tmpReviewList)
        } ?: kotlin.run {
            bind.recyclerView.adapter = SitterProfileReviewListAdapter(tmpReviewList).apply {
                this.hasNextPage = viewModel.hasNextPage
                this.onClickReportListener = {
                    ReportReviewActivity.startActivity(this@SitterReviewListActivity, it.writer, it.idx, it.pidx)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            // Result of the review report screen
            ReportReviewActivity.REQUEST_CODE -> {
                when(resultCode){
                    Activity.RESULT_OK -> {
                        val reviewIdx = data?.getIntExtra("REVIEW_IDX_EXTRA_KEY", -1) ?: -1
                        val writerIdx = data?.getIntExtra("USER_IDX_EXTRA_KEY", -1) ?: -1
                        // Deletes when either index came back; both -1 means the result carried
                        // neither.
                        if(reviewIdx != -1 || writerIdx != -1){
                            viewModel.deleteReview(reviewIdx, writerIdx)
                        }
                    }
                }
            }
        }
    }
}
