/*
 * Shows a paged list of contracts awaiting commute records and opens check-in/out management for a
 * tapped one. onCreate sets up the list and requests page 1, and the view model publishes results
 * through contracts, which setupPendingContracts turns into adapter data. page and hasNextPage on
 * the view model hold the shared paging state: both are reset to 1 and false before each full
 * reload, and the scroll listener advances page by one. Returning from ManageCheckInoutActivity
 * with RESULT_OK repeats the page 1 reload.
 */
package com.lornera.lornera_android.parents.commute_record_pending.view

import android.app.Activity
import android.app.ComponentCaller
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.decoration.LinearVerticalSpacesItemDecoration
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivityCommuteRecordPendingBinding
import com.lornera.lornera_android.parents.commute_record_pending.adapter.CommuteRecordPendingAdapter
import com.lornera.lornera_android.parents.commute_record_pending.viewmodel.CommuteRecordPendingViewModel
import com.lornera.lornera_android.parents.mange_check_inout.view.ManageCheckInoutActivity
import com.lornera.lornera_android.utils.CommonUtils
import org.jetbrains.anko.startActivity

class CommuteRecordPendingActivity:
    BaseActivity<ActivityCommuteRecordPendingBinding>(), View.OnClickListener {

    private val viewModel : CommuteRecordPendingViewModel by viewModels()

    override fun inflateBinding(): ActivityCommuteRecordPendingBinding {
        return ActivityCommuteRecordPendingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // The observer is registered before the first fetch so that its result reaches
        // setupPendingContracts, which also dismisses the progress dialog shown below.
        viewModel.contracts.observe(this, ::setupPendingContracts)
        bind.toolbar.setNavigationOnClickListener { onBackPressedCompat() }

        bind.contractsRv.apply {
            layoutManager =
                WrapContentLinearLayoutManager(
                    this@CommuteRecordPendingActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            setHasFixedSize(true)
            // Fetches the next page only when the listener passes 1 and the view model reports
            // that another page exists.
            setLoadListener {
                if (it == 1 && viewModel.hasNextPage) {
                    // Cleared before fetching so that further callbacks during this request do not
                    // ask for the same page twice. For example, page 2 is requested once, and page
                    // 3 is requested only after hasNextPage is true again.
                    viewModel.hasNextPage = false
                    viewModel.page++
                    viewModel.fetchCommuteRecordPendingContracts(viewModel.page)
                }
            }
            addItemDecoration(
                LinearVerticalSpacesItemDecoration(
                    0,
                    CommonUtils.getDp(16).toInt(),
                    false,
                    true
                )
            )
        }

        // Starts from page 1, with paging blocked until the first response arrives.
        viewModel.page = 1
        viewModel.hasNextPage = false
        executeProgressDialog()
        viewModel.fetchCommuteRecordPendingContracts(viewModel.page)
    }

    // Reload the list from the first page after returning from check-in/out management
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, caller: ComponentCaller) {
        onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the management screen reloads the list. Any other result
        // leaves the current items as they are.
        if (resultCode == Activity.RESULT_OK && requestCode == ManageCheckInoutActivity.REQUEST_CODE) {
            viewModel.page = 1
            viewModel.hasNextPage = false
            executeProgressDialog()
            viewModel.fetchCommuteRecordPendingContracts(viewModel.page)
        }
    }


    override fun onClick(v: View?) {

    }

    /**
     * A null array becomes an empty list, so the adapter is still created or cleared.
     */
    private fun setupPendingContracts(contracts: Array<ContractInfoModel>?) {
        removeProgressDialog()
        val itemList: MutableList<ContractInfoModel> = mutableListOf()
        contracts?.let { itemList.addAll(it) }
        val adapter = bind.contractsRv.adapter as? CommuteRecordPendingAdapter
        // The adapter is built once, on the first response. Later responses replace its items and
        // update hasNextPage instead of swapping adapters, which keeps the click listener set
        // here.
        if (null == adapter) {
            bind.contractsRv.adapter = CommuteRecordPendingAdapter(itemList).apply {
                hasNextPage = viewModel.hasNextPage
                // Opens management for the tapped contract by its idx and table type. Its
                // RESULT_OK result comes back through onActivityResult.
                listener = {
                    ManageCheckInoutActivity.launch(
                        this@CommuteRecordPendingActivity,
                        it.idx,
                        it.getContractTableType()
                    )
                }
            }
        } else {
            adapter.hasNextPage = viewModel.hasNextPage
            adapter.setItemList(itemList)
        }

        // The empty-state view is shown only while the list reports empty.
        bind.notExist.visibility =
            if (bind.contractsRv.isEmpty()) View.VISIBLE
            else View.GONE
    }

    companion object {
        /**
         * Accepts an Activity, or a Fragment, in which case the screen is started from its host
         * activity. requireActivity throws if the fragment is not attached. Any other argument
         * starts nothing.
         */
        fun launch(context: Any) {
            when (context) {
                is Activity -> {
                    context.startActivity<CommuteRecordPendingActivity>()
                }

                is Fragment -> {
                    context.requireActivity().startActivity<CommuteRecordPendingActivity>()
                }
            }
        }
    }


}
