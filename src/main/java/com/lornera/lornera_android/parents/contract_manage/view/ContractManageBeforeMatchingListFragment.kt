/*
 * Shows a parent's pending, not-yet-matched contracts in a paged, two-section list and routes each
 * row action to the matching screen. getPageInfo resets the adapter and the view model's paging
 * state, then asks the view model for page 1. Each array the view model emits through
 * processingList goes to setProcessingList, which fills the sections and switches between the list
 * and the empty view. Each emitted array is also appended to viewModel.contractList, so a
 * recreated view can redraw without reloading. Reloads come from onRefresh and from RxBus
 * contract-change events posted by other instances.
 */
package com.lornera.lornera_android.parents.contract_manage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.listener.FragmentListener
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.rxbus.RxBusEvent
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.recycler_view.Section
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.FragmentContractStateListBinding
import com.lornera.lornera_android.parents.apply_list.view.ContractApplicantInfoActivity
import com.lornera.lornera_android.parents.contract_cancel.view.ContractCancelReasonActivity
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import com.lornera.lornera_android.parents.contract_manage.adapter.ContractManageBeforeMatchingListAdapter
import com.lornera.lornera_android.parents.contract_manage.viewmodel.ContractManageBeforeMatchingViewModel
import com.lornera.lornera_android.parents.repaid.view.RepaidActivity
import com.lornera.lornera_android.parents.sitter_profile.view.SitterInfoActivity
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.ViewUtils
import com.dordavel.channel.plugin.android.ChannelIO

/**
 * 매칭 전 계약 리스트 컨테이너
 */
class ContractManageBeforeMatchingListFragment :
    BaseFragment<FragmentContractStateListBinding>(),
    View.OnClickListener,
    FragmentListener {

    companion object {
        fun newInstance() = ContractManageBeforeMatchingListFragment()
    }

    /**
     * Scoped to this fragment through viewModels(), so paging state and the accumulated
     * contractList outlive view recreation.
     */
    private val viewModel: ContractManageBeforeMatchingViewModel by viewModels()

    override fun inflateBinding(): FragmentContractStateListBinding {
        return FragmentContractStateListBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the binding built through inflateBinding instead of inflating a new
        // view.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission is one page. It is drawn first and then appended to contractList, which
        // keeps every page loaded since the last getPageInfo for the restore path below.
        viewModel.processingList.observe(viewLifecycleOwner) { list ->
            setProcessingList(list)
            if (!list.isNullOrEmpty()) {
                viewModel.contractList.addAll(list)
            }
        }
        bind.apply {
            contractStateWriteContract.setOnClickListener(this@ContractManageBeforeMatchingListFragment)
            contractStateListRecyclerView.apply {
                adapter = ContractManageBeforeMatchingListAdapter(arrayListOf()).apply {
                    // The adapter reports an integer action type with the row's model. The labeled
                    // lambda lets the type 4 branch exit early with return@setListener.
                    listener = setListener@{ type, infoModel: ContractInfoModel ->
                        when (type) {
                            1 -> {                                                                                                        //돌봄선생님이 지원한 수 가 있을 때만 보여줌
                                // A null count counts as 0, so rows with no applicants do nothing
                                // on this action.
                                if ((infoModel.appliedSitterCount ?: 0) != 0) {
                                    ContractApplicantInfoActivity.startActivity(
                                        this@ContractManageBeforeMatchingListFragment,
                                        contractIdx = infoModel.idx,
                                        contractType = infoModel.getType()
                                    )
                                }
                            }

                            0 -> {
                                // Only an explicit true counts as re-paid; null and false both
                                // take the same path. The flag value passed on depends on this
                                // result, 18 when true and 2 otherwise.
                                val isRePaid =
                                    infoModel.isRePaidContract == true                                                                            //재결제 여부
                                ContractInfoForParentsActivity.startActivity(
                                    this@ContractManageBeforeMatchingListFragment,
                                    infoModel.idx,
                                    infoModel.getType(),
                                    flags = if (isRePaid) 18 else 2
                                )
                            }

                            4 -> {
                                val sitterInfoModel = infoModel.relatedContractSitterInfo
                                // A missing related sitter info blocks the profile screen and
                                // shows a toast instead of passing null ids.
                                if (sitterInfoModel == null) {
                                    toast("탈퇴한 돌봄선생님 프로필은 열람할 수 없어요.")
                                    return@setListener
                                }
                                SitterInfoActivity.startActivity(
                                    activity = this@ContractManageBeforeMatchingListFragment,
                                    contractIdx = infoModel.idx,
                                    contractType = infoModel.getType(),
                                    sitterInfoModel.sidx,
                                    sitterInfoModel.cscidx,
                                    isConfirmContract = true,
                                    infoModel.getJsonStringForChatCard(),
                                    false,
                                    isKBKContract = infoModel.isKBContract() == 1,
                                    payPerHour = infoModel.payPerHour,
                                    contractProductType = infoModel.getContractProductType()
                                )
                            }

                            3 -> {
                                // Foreign-housekeeper contracts are not cancelled in the app. A
                                // confirm dialog opens the ChannelIO messenger when which is 0,
                                // and any other answer does nothing. All other product types go to
                                // the cancel-reason screen.
                                if (infoModel.getContractProductType() == ProductInfoModel.ProductType.FOREIGNER_GASA.value) {                                                  //외국인 가사관리사 서비스일 경우 채팅상담으로 얼럿 띄움
                                    CheckActionDialogFragment.newInstance(
                                        notice = "외국인 가사관리사 서비스의 취소는 고객센터에서 채팅 상담으로 관리해요.\n\n고객센터 채팅 상담으로 연결할까요?"
                                    ) { which ->
                                        if (which == 0) {
                                            ChannelIO.showMessenger(parentBaseActivity)
                                        }
                                    }.show(requireActivity().supportFragmentManager, null)
                                } else {                                                                                                                        //그 외의 경우 계약 취소 화면으로 넘어감
                                    ContractCancelReasonActivity.startActivity(
                                        context = this@ContractManageBeforeMatchingListFragment,
                                        contractIdx = infoModel.idx,
                                        contractType = infoModel.getType(),
                                        isResubscribe = infoModel.isRePaidContract == true
                                    )
                                }
                            }

                            2 -> {
                                val existRelatedContractSitterInfo =
                                    infoModel.relatedContractSitterInfo != null
                                // Next-month payment needs the related sitter info, so a null
                                // value only shows a toast.
                                if (!existRelatedContractSitterInfo) {
                                    toast("돌봄선생님이 탈퇴하여 다음 달 결제를 진행할 수 없어요.")
                                } else {
                                    RepaidActivity.launch(
                                        context = this@ContractManageBeforeMatchingListFragment,
                                        RepaidActivity.Params(
                                            contractIdx = infoModel.idx
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // The section names registered here are the keys later used by
                    // resetSectionByName and updateSection, so they must match exactly.
                    addSectionList(
                        arrayListOf(
                            Section("appliedSection"),
                            Section("defaultSection")
                        )
                    )
                }
                layoutManager = WrapContentLinearLayoutManager(context)
                setHasFixedSize(true)
                // Only load type 1 triggers paging, and only while hasNextPage is true. Setting it
                // to false before the request blocks repeated callbacks until it is set true
                // again. For example, with pageOffset 1 the next request asks for offset 2.
                setLoadListener { type ->
                    if (type == 1 && viewModel.hasNextPage) {
                        viewModel.hasNextPage = false
                        viewModel.pageOffset += 1
                        viewModel.getProcessingListForParent(
                            offset = viewModel.pageOffset
                        )
                    }
                }
            }
            // After recreation with pages already loaded, all accumulated contracts are redrawn at
            // once. A first start, or an empty list, reloads from page 1 instead.
            if (savedInstanceState != null && viewModel.contractList.isNotEmpty()) {
                setProcessingList(viewModel.contractList.toTypedArray())
            } else {
                getPageInfo()
            }
        }
    }

    /**
     * Clears both sections, the loading indicator and the scroll position first, so old rows never
     * mix with the new page 1. The progress dialog it opens is closed in setProcessingList.
     */
    override fun getPageInfo() {
        (bind.contractStateListRecyclerView.adapter as? ContractManageBeforeMatchingListAdapter)?.apply {
            hasNextPage = false
            removeLoadingIndicator()
            resetSectionByName("appliedSection")
            resetSectionByName("defaultSection")
            notifyDataSetChanged()
        }
        bind.contractStateListRecyclerView.scrollToPosition(0)
        viewModel.contractList.clear()
        // Paging restarts at 1. hasNextPage stays false until the response sets it, so scrolling
        // cannot request page 2 early.
        viewModel.pageOffset = 1
        viewModel.hasNextPage = false
        executeProgressDialog()
        viewModel.getProcessingListForParent(
            offset = viewModel.pageOffset
        )
    }

    override fun onRefresh(forceRefresh: Boolean) {
        val applicationHeight = ViewUtils.getApplicationHeight(requireActivity())
        // Without forceRefresh, a list scrolled more than one application height only scrolls back
        // to the top. For example, with a height of 2000 and an offset of 3500 it scrolls, while
        // with an offset of 800 it reloads. forceRefresh always reloads.
        if (!forceRefresh && bind.contractStateListRecyclerView.computeVerticalScrollOffset() > applicationHeight) {                          //일정 위치 이상 스크롤 되어있다면 상단으로 이동
            bind.contractStateListRecyclerView.anchorSmoothScrollToPosition(0)
        } else {
            getPageInfo()
        }
    }

    override fun onChangedFragment(className: String) {

    }
    override fun onClick(v: View?) {
        when (v?.id) {
            bind.contractStateWriteContract.id -> {
                // The only click handled here opens the contract-type bottom sheet. Other ids and
                // a null view are ignored.
                SelectContractTypeBottomSheet.newInstance().show(parentFragmentManager, null)
            }
        }
    }

    /**
     * Closes the progress dialog even when the adapter is missing, so a failed cast never leaves
     * the dialog open.
     */
    private fun setProcessingList(processingList: Array<ContractInfoModel>?) {
        removeProgressDialog()
        val adapter =
            bind.contractStateListRecyclerView.adapter as? ContractManageBeforeMatchingListAdapter ?: return
        adapter.removeLoadingIndicator()
        // Splits the page by appliedSitterCount. Counts above 0 go to appliedSection, while null,
        // 0 and negative counts go to defaultSection. A null or empty page leaves both sections
        // unchanged but still updates hasNextPage.
        if (!processingList.isNullOrEmpty()) {
            val appliedSectionList = arrayListOf<ContractInfoModel>()                                               //돌봄선생님의 지원이 있는 경우
            val defaultSectionList = arrayListOf<ContractInfoModel>()
            processingList.forEach {
                if ((it.appliedSitterCount ?: 0) > 0) {
                    appliedSectionList.add(it)
                } else {
                    defaultSectionList.add(it)
                }
            }
            adapter.apply {
                updateSection("appliedSection", appliedSectionList)
                updateSection("defaultSection", defaultSectionList)
            }
        }
        adapter.apply {
            // Copies the view model's flag into the adapter, which decides from it whether more
            // pages can be loaded.
            hasNextPage = viewModel.hasNextPage
            notifyDataSetChanged()
        }
        // Swaps the list for the empty-state view, so exactly one of the two is visible after
        // every update.
        if (bind.contractStateListRecyclerView.isEmpty()) {
            bind.contractStateListRecyclerView.isGone = true
            bind.contractStateNotExistView.isVisible = true
        } else {
            //재결제 튜토리얼
            if (!PreferenceUtils.getBoolean(requireContext(), "showResubscribeTutorial")) {                  //튜토리얼
                if (processingList?.any {
                        it.isRePaidContract == true
                    } == true) {
                    ContractResubscribeTutorialDialog.newInstance().show(requireActivity().supportFragmentManager, null)
                }
            }
            bind.contractStateListRecyclerView.isVisible = true
            bind.contractStateNotExistView.isGone = true
        }
    }
    override fun setupDisposable() {
        disposable.add(
            rxBus.asFlowable()
                .subscribe { event ->
                    when (event) {
                        is RxBusEvent.RefreshByContractModification -> {
                            // Events posted by this same fragment are skipped, so its own changes
                            // do not trigger a second reload. Every other instance reloads from
                            // page 1.
                            if (event.instance != this) {
                                getPageInfo()
                            }
                        }
                    }
                }
        )
    }
}
