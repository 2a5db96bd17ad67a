/*
 * Shows a parent's usage history as a paged list, filtered by contract type tabs, and lets each
 * entry lead to writing or viewing a review. State that must outlive recreation lives in
 * UsageHistoryViewModel: the accumulated items, the current page, the selected type and the
 * more-pages flag. The activity only sends requests and renders their results. Every request
 * follows the same order: show the progress dialog, call getUsageList or getReviewInfo, then the
 * matching LiveData observer removes the dialog and updates the screen. Switching tabs or
 * returning from a written review clears the list and the adapter and starts again from page 1.
 */
package com.lornera.lornera_android.parents.usage_history_new.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.listener.RecyclerViewClickListener
import com.lornera.lornera_android.core.model.ReviewInfoModel
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ActivityParentsUsageHistoryBinding
import com.lornera.lornera_android.parents.contract_manage.view.SelectContractTypeBottomSheet
import com.lornera.lornera_android.parents.usage_history_new.adapter.UsageHistoryListAdapter
import com.lornera.lornera_android.parents.usage_history_new.model.UsageHistoryModel
import com.lornera.lornera_android.parents.usage_history_new.viewmodel.UsageHistoryViewModel
import com.lornera.lornera_android.parents.write_review.view.WriteReviewActivity
import com.lornera.lornera_android.parents.write_review.view.WriteReviewEndPopupFragment
import org.jetbrains.anko.startActivity

class UsageHistoryActivity : BaseActivity<ActivityParentsUsageHistoryBinding>(), View.OnClickListener {
    /**
     * Obtained through viewModels, so it survives configuration changes, which is what lets
     * onCreate rebuild the list from historyList instead of fetching again.
     */
    private val viewModel: UsageHistoryViewModel by viewModels()

    override fun inflateBinding(): ActivityParentsUsageHistoryBinding {
        return ActivityParentsUsageHistoryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // Each emission carries only the newly fetched page. It is shown first and then appended
        // to historyList, which ends up holding every page loaded so far.
        viewModel.usageHistoryList.observe(this) {
            handleUsageList(it)
            if (!it.isNullOrEmpty()) {
                viewModel.historyList.addAll(it)
            }
        }
        viewModel.reviewInfo.observe(this) {
            handleReviewInfo(it)
        }

        with(bind) {
            toolbar.setNavigationOnClickListener {
                finish()
            }
            allTypeButton.setOnClickListener(this@UsageHistoryActivity)
            oneDayTypeButton.setOnClickListener(this@UsageHistoryActivity)
            shortTypeButton.setOnClickListener(this@UsageHistoryActivity)
            periodicTypeButton.setOnClickListener(this@UsageHistoryActivity)
            inHouseTypeButton.setOnClickListener(this@UsageHistoryActivity)
            writeContract.setOnClickListener(this@UsageHistoryActivity)

            usageHistoryListRecyclerView.apply {
                layoutManager = WrapContentLinearLayoutManager(this@UsageHistoryActivity)
                setHasFixedSize(true)
                // Requests the next page when the list signals 1 and more pages are available
                setLoadListener { totalItemCount ->
                    if (totalItemCount == 1 && viewModel.hasNextPage) {
                        // Cleared before the request so further scroll signals don't fire
                        // duplicate loads while it is pending; handleUsageList sets it again from
                        // the response size.
                        viewModel.hasNextPage = false
                        executeProgressDialog()
                        // The pre-increment stores and requests the same page: for example, offset
                        // 1 becomes 2 and page 2 is fetched.
                        viewModel.getUsageList(viewModel.contractType, ++viewModel.pageOffset)
                    }
                }
            }
        }

        // A fresh launch, or a recreation with nothing cached, resets paging to all types and page
        // 1. Otherwise the new RecyclerView, which has no adapter yet, gets one adapter built from
        // every cached item.
        if (savedInstanceState == null || viewModel.historyList.isEmpty()) {
            viewModel.historyList.clear()

            viewModel.contractType = -1
            viewModel.pageOffset = 1
            viewModel.hasNextPage = false

            executeProgressDialog()
            viewModel.getUsageList(viewModel.contractType, viewModel.pageOffset)
        } else {
            handleUsageList(viewModel.historyList.toTypedArray())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reached when WriteReviewActivity finishes with RESULT_OK. The list is then reloaded from
        // page 1 under the current contract type.
        if (resultCode == Activity.RESULT_OK && requestCode == WriteReviewActivity.REQUEST_CODE) {
            val sitterName: String? = data?.extras?.getString("sitterName")
            val profileUrl: String? = data?.extras?.getString("profileUrl")
            // Bundle.getBoolean returns false for a missing key, so this is null only when there
            // are no extras at all.
            val isWriteContents: Boolean? = data?.extras?.getBoolean("isWriteContents")

            if (sitterName != null && isWriteContents != null) {
                val dialog = WriteReviewEndPopupFragment.newInstance(
                    sitterName, profileUrl, isWriteContents
                )
                dialog.show(supportFragmentManager, null)
            }

            with(bind) {
                // Dropping the adapter makes handleUsageList create a fresh one instead of
                // appending page 1 after the old items.
                usageHistoryListRecyclerView.adapter = null
                viewModel.historyList.clear()
                viewModel.pageOffset = 1
                executeProgressDialog()
                viewModel.getUsageList(viewModel.contractType, viewModel.pageOffset)
            }
        }
    }

    override fun onClick(v: View?) {
        v ?: return

        // The contract button only opens the type selection sheet, while each of the five tab
        // buttons refilters and reloads the list.
        if (v.id == bind.writeContract.id) {
            val dialog = SelectContractTypeBottomSheet.newInstance()
            dialog.show(supportFragmentManager, null)
        } else if (v.id == bind.allTypeButton.id ||
            v.id == bind.oneDayTypeButton.id ||
            v.id == bind.shortTypeButton.id ||
            v.id == bind.periodicTypeButton.id ||
            v.id == bind.inHouseTypeButton.id
        ) {
            handleTabMenu(v.id)
            // Maps the selected tab to its contract type, -1 meaning all types
            viewModel.contractType = when (v.id) {
                bind.allTypeButton.id -> -1
                bind.oneDayTypeButton.id -> 0
                bind.shortTypeButton.id -> 3
                bind.periodicTypeButton.id -> 1
                bind.inHouseTypeButton.id -> 2
                else -> -1
            }
            viewModel.historyList.clear()
            viewModel.pageOffset = 1

            bind.usageHistoryListRecyclerView.adapter = null
            executeProgressDialog()
            viewModel.getUsageList(viewModel.contractType, viewModel.pageOffset)
        }
    }

    /**
     * Routes a tapped entry by its review state. Without a review, a status below 5 shows a
     * notice, a missing selectedSitterInfo shows another, and otherwise WriteReviewActivity opens.
     * With a review, a missing sitter shows a notice; otherwise the review is fetched and later
     * shown by handleReviewInfo through the reviewInfo observer.
     */
    private val listener = object : RecyclerViewClickListener<UsageHistoryModel>() {
        override fun onItemClicked(position: Int, item: UsageHistoryModel) {
            val selectedSitterInfo = item.selectedSitterInfo
            if (item.reviewIdx == null) {
                if (item.status < 5) {
                    showNoticeDialog("이용이 완료된 신청서에 리뷰를 작성할 수 있어요.")
                } else {
                    if (selectedSitterInfo == null) {
                        showNoticeDialog("돌봄 선생님이 활동을 종료하신 경우, 해당 돌봄 선생님에게 리뷰를 작성할 수 없습니다.")
                    } else {
                        WriteReviewActivity.startActivity(this@UsageHistoryActivity, item.isContractLong, item.idx, true)
                    }
                }
            } else {
                if (selectedSitterInfo == null) {
                    showNoticeDialog("돌봄 선생님이 활동을 종료하신 경우, 해당 돌봄 선생님에게 작성한 리뷰는 열람하실 수 없습니다.")
                } else {
                    executeProgressDialog()
                    // The !! relies on reviewIdx having been checked as non-null by the enclosing
                    // branch.
                    viewModel.getReviewInfo(item.reviewIdx!!)
                }
            }
        }
    }

    /**
     * Null or empty input leaves the adapter as it is, and the empty-state view is shown only when
     * the list ends up with nothing in it. For example, 20 items set hasNextPage to true, while 7
     * items or null set it to false.
     */
    private fun handleUsageList(usageList: Array<UsageHistoryModel>?) {
        removeProgressDialog()

        // A full page of 20 items means more may follow
        viewModel.hasNextPage = usageList != null && usageList.size == 20

        if (!usageList.isNullOrEmpty()) {
            // The first page after a reset creates the adapter, and later pages are appended to
            // it.
            val adapter = bind.usageHistoryListRecyclerView.adapter as? UsageHistoryListAdapter
            if (adapter == null) {
                bind.usageHistoryListRecyclerView.adapter = UsageHistoryListAdapter(usageList.toMutableList(), listener)
            } else {
                adapter.addItemList(usageList.toMutableList())
            }
        }
        bind.notExistView.isVisible = bind.usageHistoryListRecyclerView.isEmpty()
    }

    /**
     * Assumes each tab is a direct child of tabMenuContainer carrying the clicked button's id. The
     * matching child is highlighted and every other child is reset.
     */
    private fun handleTabMenu(id: Int) {
        val childCount = bind.tabMenuContainer.childCount
        for (i in 0 until childCount) {
            val view = bind.tabMenuContainer.getChildAt(i)
            if (view.id == id) {
                selectMenu(view)
            } else {
                unselectMenu(view)
            }
        }
    }

    /**
     * A null result means the fetch failed, so a toast is shown and no dialog opens.
     * serviceCategory 2 uses the cleaning review dialog, and every other value uses the general
     * one.
     */
    private fun handleReviewInfo(info: ReviewInfoModel?) {
        removeProgressDialog()
        info ?: run {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        if (info.serviceCategory != 2) {
            val dialog = ReviewConfirmDialog.newInstance(info)
            dialog.show(supportFragmentManager, null)
        } else {
            val dialog = CleaningReviewConfirmDialog.newInstance(info)
            dialog.show(supportFragmentManager, null)
        }
    }

    companion object {
        /**
         * Accepts an Activity or a Fragment; null or any other type starts nothing. For a
         * Fragment, requireActivity throws if the fragment is not attached.
         */
        fun startActivity(context: Any?) {
            context?.let {
                when (it) {
                    is Activity -> {
                        it.startActivity<UsageHistoryActivity>()
                    }
                    is Fragment -> {
                        it.requireActivity().startActivity<UsageHistoryActivity>()
                    }
                    else -> return
                }
            }
        }
    }

    /**
     * Finds the tab's parts by view tag, switches the title to the bold font and highlight color,
     * and shows the divider.
     */
    private fun selectMenu(view: View) {
        (view.findViewWithTag<View>("title") as VectorDrawableTextView?)?.apply {
            typeface = ResourcesCompat.getFont(this@UsageHistoryActivity, R.font.noto_sans_bold)
            setTextColor(Color.parseColor("#8d00af"))
        }

        view.findViewWithTag<View>("divider")?.visibility = View.VISIBLE
    }

    private fun unselectMenu(view: View) {
        (view.findViewWithTag<View>("title") as VectorDrawableTextView?)?.apply {
            typeface = ResourcesCompat.getFont(this@UsageHistoryActivity, R.font.noto_sans_medium)
            setTextColor(Color.parseColor("#3c3c3c"))
        }

        // INVISIBLE rather than GONE keeps the divider's space, so the tabs don't shift when the
        // selection moves.
        view.findViewWithTag<View>("divider")?.visibility = View.INVISIBLE
    }

}
