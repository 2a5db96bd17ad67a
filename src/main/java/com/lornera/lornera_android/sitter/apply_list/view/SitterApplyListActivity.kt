/*
 * Shows a sitter the paged list of contracts they applied to, and lets them cancel an application,
 * open its details or start a chat with the parent. onCreate connects the view model's LiveData
 * streams to handlers, then initLoad resets paging and requests page 1. Each page arrives in
 * setContractList, which builds the adapter once and later only replaces its items. Adapter clicks
 * call the view model, and the results return through cancelAppliedResult and chatBotOpenStatus.
 * When launched with a contract type and index, it also fetches that contract and offers a dialog
 * to view it or chat with its parent.
 */
package com.lornera.lornera_android.sitter.apply_list.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.decoration.LinearVerticalSpacesItemDecoration
import com.lornera.lornera_android.core.listener.RecyclerViewClickListener
import com.lornera.lornera_android.core.model.ContractExtraPayModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.rxbus.RxBusEvent
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivitySearchContractApplyListBinding
import com.lornera.lornera_android.sitter.apply_list.adapter.AppliedContractListAdapter
import com.lornera.lornera_android.sitter.apply_list.viewmodel.SitterApplyListViewModel
import com.lornera.lornera_android.sitter.contract_info.view.ContractInfoForSitterActivity
import com.lornera.lornera_android.sitter.search_list.view.SitterAdditionalWageNoticeDialog
import com.lornera.lornera_android.utils.CommonUtils.dp
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.SendbirdUtils
import org.jetbrains.anko.internals.AnkoInternals

class SitterApplyListActivity: BaseActivity<ActivitySearchContractApplyListBinding>() {

    private val viewModel: SitterApplyListViewModel by viewModels()

    override fun inflateBinding() = ActivitySearchContractApplyListBinding.inflate(layoutInflater)

    /**
     * Another screen that changes a contract posts RefreshByContractModification on the shared
     * bus, and this triggers a full reload from page 1. Events whose instance is this activity are
     * skipped, so it does not reload twice for its own changes.
     */
    override fun setupDisposable() {
        disposable.add(rxBus.asFlowable().subscribe {
            if (it is RxBusEvent.RefreshByContractModification && it.instance != this) {
                initLoad()
            }
        })
    }

    /**
     * Each extra falls back to -1 when the intent has no extras or lacks the key, and onCreate
     * treats -1 as not provided.
     */
    private val contractType by lazy {
        intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1
    }

    private val contractIdx by lazy {
        intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1
    }

    private val productType by lazy {
        intent.extras?.getInt(CONTRACT_PRODUCT_TYPE_EXTRA_KEY, -1) ?: -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        viewModel.contracts.observe(this) { setContractList(it) }
        viewModel.cancelAppliedResult.observe(this) { handleCancelResult(it) }
        viewModel.extraPayInfoList.observe(this) { handleExtraPopup(it) }
        // chatBotOpenStatus carries a triple of result code, parent email and contract, which is
        // unpacked here into handleChatBotOpen's parameters.
        viewModel.chatBotOpenStatus.observe(this) { handleChatBotOpen(it.first, it.second, it.third) }
        viewModel.contractInfo.observe(this) { handleDirectConversationToParent(it) }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        bind.sitterContractSearchRecyclerView.run {
            layoutManager = WrapContentLinearLayoutManager(this@SitterApplyListActivity)
            setHasFixedSize(true)
            addItemDecoration(
                LinearVerticalSpacesItemDecoration(
                    16.dp.toInt(),
                    0,
                    true,
                    false
                )
            )
            // Only the value 1 is handled. hasNextPage is cleared before the request, so repeated
            // callbacks during a load cannot fetch the same page twice. The offset is
            // pre-incremented, for example from 1 to 2, before it is passed.
            setLoadListener {
                when (it) {
                    1 -> {
                        if (viewModel.hasNextPage) {
                            viewModel.hasNextPage = false
                            viewModel.getAppliedContractList(++viewModel.pageOffset)
                        }
                    }
                }
            }
        }
        // The single contract is fetched only when both type and index were supplied. Its result
        // feeds handleDirectConversationToParent.
        if (contractType != -1 && contractIdx != -1) {
            viewModel.getContractInfo(contractType, contractIdx)
        }
        initLoad()
    }

    /**
     * Dropping the adapter forces setContractList to build a new one for page 1 instead of
     * updating the old list. Paging restarts at offset 1 with hasNextPage cleared, so scrolling
     * cannot request more until it is set again.
     */
    private fun initLoad() {
        bind.sitterContractSearchRecyclerView.adapter = null
        viewModel.hasNextPage = false
        viewModel.pageOffset = 1
        executeProgressDialog()
        viewModel.getAppliedContractList(viewModel.pageOffset)
    }

    /**
     * A null list becomes an empty one, and the items are copied into a new list of nullable
     * entries. The first call after initLoad creates the adapter with userIdx and the click
     * handlers. Later calls pass the current hasNextPage and the received items to setItemList.
     */
    private fun setContractList(list: Array<ContractInfoModel>?) {
        removeProgressDialog()
        val contractList = arrayListOf<ContractInfoModel?>().apply {
            addAll(list?.toMutableList() ?: mutableListOf())
        }
        val adapter = bind.sitterContractSearchRecyclerView.adapter as? AppliedContractListAdapter
        if (adapter == null) {
            bind.sitterContractSearchRecyclerView.adapter = AppliedContractListAdapter(userIdx, contractList).apply {
                hasNextPage = viewModel.hasNextPage
                listener = object: RecyclerViewClickListener<ContractInfoModel>() {
                    override fun onItemClicked(position: Int, item: ContractInfoModel) {
                    }

                    override fun onItemClickedType(type: Int, item: ContractInfoModel) {
                        // Type 0 cancels at once and type 3 asks first, cancelling only when the
                        // dialog returns 0. Type 1 opens the details screen. Types 0, 2 and 3 show
                        // a progress dialog that the matching result handler removes.
                        when (type) {
                            0 -> {
                                executeProgressDialog()
                                viewModel.cancelAppliedContract(item.idx, item.getType())
                            }
                            1 -> {
                                ContractInfoForSitterActivity.startActivity(this@SitterApplyListActivity, item.idx, item.getType(), item.getContractProductType())
                            }
                            2 -> {
                                executeProgressDialog()
                                viewModel.checkChatBotOpen(item, userIdx)
                            }
                            3 -> {
                                CheckActionDialogFragment.newInstance("지원을 취소할까요?"){
                                    if (it == 0) {
                                        executeProgressDialog()
                                        viewModel.cancelAppliedContract(item.idx, item.getType())
                                    }
                                }.show(supportFragmentManager, null)
                            }
                        }
                    }
                }
            }
        } else {
            adapter.hasNextPage = viewModel.hasNextPage
            adapter.setItemList(contractList)
        }

        // The empty notice and the list are mutually exclusive, and which one shows depends on the
        // recycler's isEmpty check after the items are set.
        if (bind.sitterContractSearchRecyclerView.isEmpty()) {
            bind.sitterContractSearchNoticeNotExist.visibility = View.VISIBLE
            bind.sitterContractSearchRecyclerView.visibility = View.GONE
        } else {
            bind.sitterContractSearchNoticeNotExist.visibility = View.GONE
            bind.sitterContractSearchRecyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Code 0 means success: the list reloads from page 1, and initLoad shows progress again until
     * the new page arrives. Codes 2 and 3 show notices that re-payment and already-matched
     * applications cannot be cancelled. Any other code shows a generic retry toast.
     */
    private fun handleCancelResult(resCode: Int) {
        when (resCode) {
            0 -> {
                initLoad()
            }
            2 -> {
                removeProgressDialog()
                showNoticeDialog("재결제 신청서는 지원을 취소할 수 없어요.")
            }
            3 -> {
                removeProgressDialog()
                showNoticeDialog("매칭이 완료된 신청서는 지원을 취소할 수 없어요.")
            }
            else -> {
                removeProgressDialog()
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }

    /**
     * The progress dialog is dismissed in every case. The additional-wage dialog appears only for
     * a non-empty list, and null or empty input does nothing further.
     */
    private fun handleExtraPopup(list: Array<ContractExtraPayModel>?) {
        removeProgressDialog()
        list?.let {
            if (it.isNotEmpty()) {
                SitterAdditionalWageNoticeDialog.newInstance(it).show(supportFragmentManager, null)
            }
        }
    }

    /**
     * A null or empty parent email ends in an error toast. Otherwise a chat channel is opened with
     * the sitter's stored user id, and if that id is missing the method returns silently. The flag
     * is true only for result code 0, and chat-card JSON is sent only when the contract is
     * non-null.
     */
    private fun handleChatBotOpen(resCode: Int, parentsEmail: String?, info: ContractInfoModel?) {
        removeProgressDialog()
        if (parentsEmail.isNullOrEmpty()) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        } else {
            SendbirdUtils.createChannel(
                this,
                PreferenceUtils.getString(this, "userId", null) ?: return,
                parentsEmail,
                resCode == 0,
                info?.getJsonStringForChatCard(info.pidx, userIdx)
            )
        }
    }

    /**
     * A null contract is ignored. Choice 0 opens the contract's details, and choice 1 runs the
     * same chat check as adapter click type 2.
     */
    private fun handleDirectConversationToParent(contractInfo: ContractInfoModel?) {
        contractInfo ?: return
        SitterDirectConversationDialog
            .newInstance(contractInfo) {
                when (it) {
                    0 -> {
                        ContractInfoForSitterActivity.startActivity(this, contractInfo.idx, contractInfo.getType(), contractInfo.getContractProductType())
                    }
                    1 -> {
                        executeProgressDialog()
                        viewModel.checkChatBotOpen(contractInfo, userIdx)
                    }
                }
            }.show(supportFragmentManager, null)
    }

    companion object {
        /**
         * context is untyped: a Fragment launches through its host activity, which requireActivity
         * demands be attached, and an Activity launches directly. Null or any other type starts
         * nothing. The extras use the same keys the lazy fields read.
         */
        fun startActivity(context: Any?, contractType: Int, contractIdx: Int, productType: Int) {
            if (context != null) {
                if (context is Fragment) {
                    AnkoInternals.internalStartActivity(
                        context.requireActivity(),
                        SitterApplyListActivity::class.java,
                        arrayOf(
                            CONTRACT_TYPE_EXTRA_KEY to contractType,
                            CONTRACT_IDX_EXTRA_KEY to contractIdx,
                            CONTRACT_PRODUCT_TYPE_EXTRA_KEY to productType
                        )
                    )
                }
                if (context is Activity) {
                    AnkoInternals.internalStartActivity(
                        context,
                        SitterApplyListActivity::class.java,
                        arrayOf(
                            CONTRACT_TYPE_EXTRA_KEY to contractType,
                            CONTRACT_IDX_EXTRA_KEY to contractIdx,
                            CONTRACT_PRODUCT_TYPE_EXTRA_KEY to productType
                        )
                    )
                }
            }
        }

        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_PRODUCT_TYPE_EXTRA_KEY = "CONTRACT_PRODUCT_TYPE_EXTRA_KEY"
    }
}
