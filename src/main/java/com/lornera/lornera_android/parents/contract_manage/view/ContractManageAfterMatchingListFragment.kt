/*
 * Shows a parent's contracts after matching as a paged list split into a "todayWorks" section and
 * a "reservationWorks" section. The view model publishes a triple of today count, reserved count
 * and page items through completedInfo. The fragment sorts the items into sections and keeps a
 * copy of every loaded page in viewModel.contractList so a recreated view can redraw without
 * refetching. Paging starts from the list's load listener, and tapping a call button asks the view
 * model for the bot open status, whose answer opens a call dialog.
 */
package com.lornera.lornera_android.parents.contract_manage.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.listener.FragmentListener
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.ui.CallToUserDialogFragment
import com.lornera.lornera_android.core.ui.recycler_view.Section
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.FragmentContractManageForParentsBinding
import com.lornera.lornera_android.parents.contract_manage.adapter.ContractManageAfterMatchingListAdapter
import com.lornera.lornera_android.parents.contract_manage.viewmodel.ContractManageAfterMatchingViewModel
import com.lornera.lornera_android.parents.usage_history_new.view.UsageHistoryActivity
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.ViewUtils

class ContractManageAfterMatchingListFragment :
    BaseFragment<FragmentContractManageForParentsBinding>(),
    View.OnClickListener,
    FragmentListener {
    companion object {
        fun newInstance(): ContractManageAfterMatchingListFragment = ContractManageAfterMatchingListFragment()
    }

    /**
     * Scoped to this fragment through viewModels(), so pageOffset, hasNextPage and contractList
     * outlive view recreation and feed the restore branch below.
     */
    private val viewModel by viewModels<ContractManageAfterMatchingViewModel>()

    override fun inflateBinding(): FragmentContractManageForParentsBinding =
        FragmentContractManageForParentsBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bind.root

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.completedInfo.observe(viewLifecycleOwner) {
            // A null triple carries no page, so nothing is drawn or stored.
            if (it == null) return@observe
            setContractList(it.first, it.second, it.third)

            // Appended after drawing, so contractList grows page by page and later holds every
            // item needed to rebuild both sections on restore.
            if (!it.third.isNullOrEmpty()) viewModel.contractList.addAll(it.third!!)
        }

        viewModel.checkBotOpenStatus.observe(viewLifecycleOwner) {
            handleCheckBotStatus(it.first, it.second, it.third)
        }

        bind.contractManageWriteContract.setOnClickListener(this)

        with(bind.contractManageList) {
            adapter = ContractManageAfterMatchingListAdapter(ArrayList())
            (adapter as ContractManageAfterMatchingListAdapter).apply {
                // These section names must match the strings used in getPageInfo and
                // setContractList, or resets and updates find no section.
                addSectionList(
                    mutableListOf(Section("todayWorks"), Section("reservationWorks"))
                )
                setCallListener { phoneNumber, position ->
                    executeProgressDialog()
                    // Null phone numbers or positions are sent as empty strings; the progress
                    // dialog is removed again in handleCheckBotStatus.
                    viewModel.checkBotOpenStatus(phoneNumber ?: "", position ?: "")
                }
            }
            layoutManager = WrapContentLinearLayoutManager(context)
            setHasFixedSize(true)
            // Request the next page once the list reports it reached its end
            setLoadListener {
                // Requests only when the listener reports 1 and a next page exists. hasNextPage is
                // cleared first so repeated callbacks before the response do not request the same
                // page again; the pre-increment means offset 1 requests page 2.
                if (it == 1 && viewModel.hasNextPage) {
                    viewModel.hasNextPage = false
                    viewModel.getContractManageList(++viewModel.pageOffset)
                }
            }
        }
        // On recreation with data already loaded, the stored counts and accumulated items redraw
        // the list; missing counts fall back to 0.
        if (savedInstanceState != null && viewModel.contractList.isNotEmpty()) {
            setContractList(
                viewModel.completedInfo.value?.first ?: 0,
                viewModel.completedInfo.value?.second ?: 0,
                viewModel.contractList.toTypedArray()
            )
        } else {
            getPageInfo()
        }
    }

    override fun getPageInfo() {
        (bind.contractManageList.adapter as? ContractManageAfterMatchingListAdapter).apply {
            // Clears both sections and the loading row before refetching, so stale items never mix
            // with the fresh first page.
            this?.hasNextPage = false
            this?.removeLoadingIndicator()
            this?.resetSectionByName("todayWorks")
            this?.resetSectionByName("reservationWorks")
            this?.notifyDataSetChanged()
        }

        bind.contractManageList.scrollToPosition(0)
        viewModel.contractList.clear()

        // Restarting at 1 makes the first request ask for page 1 and the next load ask for page 2.
        viewModel.pageOffset = 1
        viewModel.hasNextPage = false

        executeProgressDialog()
        viewModel.getContractManageList(viewModel.pageOffset)
    }

    override fun onRefresh(forceRefresh: Boolean) {
        val appHeight = ViewUtils.getApplicationHeight(requireActivity())
        // Without forcing, a list scrolled more than one screen down only scrolls back to the top.
        // For example, with an app height of 2000, an offset of 2500 scrolls, while 1500 reloads.
        if (!forceRefresh && bind.contractManageList.computeVerticalScrollOffset() > appHeight) {
            bind.contractManageList.anchorSmoothScrollToPosition(0)
        } else {
            getPageInfo()
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == bind.contractManageWriteContract.id) {
            UsageHistoryActivity.startActivity(this)
        }
    }

    private fun handleCheckBotStatus(email: String, phoneNumber: String, resCode: Int) {
        removeProgressDialog()
        val callToUserDialog =
            CallToUserDialogFragment.newInstance(email, phoneNumber, resCode == 0)
        callToUserDialog.show(requireActivity().supportFragmentManager, null)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setContractList(
        todayCount: Int,
        reservedCount: Int,
        contractList: Array<ContractInfoModel>?
    ) {
        removeProgressDialog()
        with(bind.contractManageList) {
            // Returns quietly if the list holds a different adapter type.
            val adapter = adapter as? ContractManageAfterMatchingListAdapter ?: return
            adapter.removeLoadingIndicator()
            // An empty or null page leaves the sections as they were, but the counts and paging
            // flag below are still refreshed.
            if (!contractList.isNullOrEmpty()) {
                val todayList = ArrayList<ContractInfoModel>()
                val reservedList = ArrayList<ContractInfoModel>()
                contractList.forEach {
                    // A null isWorkingToday counts as not today, so those items land in the
                    // reservation section.
                    if (it.isWorkingToday == true) {
                        todayList.add(it)
                    } else {
                        reservedList.add(it)
                    }
                }
                adapter.updateSection("todayWorks", todayList)
                adapter.updateSection("reservationWorks", reservedList)
            }
            adapter.todayCount = todayCount
            adapter.reservedCount = reservedCount
            adapter.hasNextPage = viewModel.hasNextPage
            adapter.notifyDataSetChanged()
            if (isEmpty()) {
                bind.contractManageNotExistView.visibility = View.VISIBLE
                bind.contractManageList.visibility = View.GONE
            } else {
                bind.contractManageNotExistView.visibility = View.GONE
                bind.contractManageList.visibility = View.VISIBLE

                // Shown on every non-empty draw while the preference is false; nothing here sets
                // it.
                if (!PreferenceUtils.getBoolean(requireContext(), "showAdditionalPaymentTutorial")) {
                    ContractAdditionalTutorialDialog.newInstance()
                        .show(requireActivity().supportFragmentManager, null)
                }
            }
        }
    }

    override fun onChangedFragment(className: String) {
    }

}
