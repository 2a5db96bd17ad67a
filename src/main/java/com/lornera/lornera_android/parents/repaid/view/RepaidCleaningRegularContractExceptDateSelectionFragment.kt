/*
 * Lets the user choose excluded dates for a regular cleaning contract before paying the next
 * period, shows the expected total, and opens the matching payment screen. All state lives in the
 * activity-scoped RepaidViewModel. The calendar listener writes the chosen dates into
 * selectedExceptDates and re-renders the title. The next button either goes straight to payment or
 * first calls updateExceptDates and waits for updateResult. A successful update is broadcast on
 * RxBus. Other instances that receive it reload the contract, and loadResultForRefresh then
 * rebuilds this screen.
 */
package com.lornera.lornera_android.parents.repaid.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.rxbus.RxBus
import com.lornera.lornera_android.core.rxbus.RxBusEvent
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.DateRangeInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.RegularCleaningContractExceptDateSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentRepaidCleaningRegularContractExceptDateSelectionBinding
import com.lornera.lornera_android.parents.parents_matching.view.ContractPaymentActivity
import com.lornera.lornera_android.parents.parents_matching.view.KBContractPaymentActivity
import com.lornera.lornera_android.parents.parents_matching.view.SeoulContractPaymentActivity
import com.lornera.lornera_android.parents.repaid.viewmodel.RepaidViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.modify.ModifyHouseKeepingPeriodicActivity
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils

import kotlinx.coroutines.launch

import org.joda.time.LocalDate

class RepaidCleaningRegularContractExceptDateSelectionFragment :
    BaseFragment<FragmentRepaidCleaningRegularContractExceptDateSelectionBinding>(),
    View.OnClickListener {

    companion object {
        fun newInstance(): RepaidCleaningRegularContractExceptDateSelectionFragment {
            return RepaidCleaningRegularContractExceptDateSelectionFragment()
        }
    }

    /**
     * Shared with the host activity, so the selected dates, the popup flag and the contract
     * survive view recreation and are seen by sibling fragments.
     */
    internal val viewModel: RepaidViewModel by activityViewModels()

    override fun inflateBinding(): FragmentRepaidCleaningRegularContractExceptDateSelectionBinding {
        return FragmentRepaidCleaningRegularContractExceptDateSelectionBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.updateResult.observe(viewLifecycleOwner, this::handleUpdateResult)
        viewModel.loadResultForRefresh.observe(viewLifecycleOwner, this::handleRefreshResult)

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.modifySchedule.setOnClickListener(this)

        // The same lazily created listener instance is removed in onDestroyView; a different
        // instance would not be detached.
        bind.nextButton.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Close is hidden when this fragment is the first one in the back stack.
        bind.closeButton.visibility =
            if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE

        restoreViews()
        loadCalendar()

        // The flag lives in the activity-scoped view model, so the notice appears once per
        // activity rather than each time the view is recreated.
        if (!viewModel.isShowingPopup) {
            viewModel.isShowingPopup = true
            showNoticeDialog("해당 신청서의 다음 달 결제를 진행합니다.\n이번 달 휴무일을 선택해 주세요.")
        }
    }

    // Keeps the calendar content clear of the bottom button
    private val listener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            if (isAdded) {
                // Bottom padding is the 40 dp offset plus the button's current height, e.g. 120 px
                // + 150 px = 270 px. The isAdded check skips layout passes that arrive after the
                // fragment is detached.
                val contentPadding = CommonUtils.getDp(40) + bind.nextButton.height
                bind.contractWriteCalendar.setInnerPadding(0, 0, 0, contentPadding.toInt())
            }
        }
    }

    /**
     * A null contract only dismisses the progress dialog and leaves the current views as they are.
     */
    private fun handleRefreshResult(contract: ContractInfoModel?) {
        removeProgressDialog()
        if (contract == null) {
            return
        }

        restoreViews()
        loadCalendar()
    }

    /**
     * Requires startDate and endDate to be set in the view model; the non-null assertions throw
     * otherwise.
     */
    private fun loadCalendar() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                bind.contractWriteCalendar.apply {
                    // The selectable range starts the day after startDate, so startDate itself can
                    // never be excluded.
                    val date = viewModel.startDate!!.plusDays(1)
                    val strategy = RegularCleaningContractExceptDateSelectionStrategy(
                        date,
                        viewModel.endDate!!,
                        viewModel.dayOfWeeks,
                        viewModel.selectedExceptDates
                    )
                    initialize(
                        DateRangeInitializer(
                            date,
                            viewModel.endDate!!,
                            null
                        ),
                        strategy
                    )
                    contractCalendarListener = object : ContractCalendarListener {
                        override fun onDateSelected(dates: List<LocalDate>) {
                            // The calendar reports the whole current selection, so the list is
                            // replaced rather than appended to, which avoids duplicates.
                            viewModel.selectedExceptDates.run {
                                clear()
                                addAll(dates)
                            }

                            // Re-renders the title so the expected cost reflects the new
                            // selection, if the view model recalculates totalCost from it.
                            restoreViews()
                        }

                        // Denied selections are ignored without any feedback.
                        override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        bind.nextButton.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                CheckActionDialogFragment.newInstance(
                    "다음 달 결제를 종료할까요?"
                ) {
                    // The dialog's callback finishes the activity only when it reports 0.
                    if (it == 0) {
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }
            bind.nextButton.id -> {
                // When no update is needed, payment opens immediately. Otherwise the server update
                // runs first, and handleUpdateResult continues to payment once updateResult emits.
                if (!viewModel.isNeededUpdate) {
                    moveToPaymentActivity()
                } else {
                    executeProgressDialog()
                    viewModel.updateExceptDates()
                }

                return
            }
            bind.modifySchedule.id -> {
                // Nothing happens when no contract is loaded.
                viewModel.contract?.run {
                    ModifyHouseKeepingPeriodicActivity.startActivity(
                        this@RepaidCleaningRegularContractExceptDateSelectionFragment,
                        idx,
                        3
                    )
                }

                return
            }
        }
    }

    internal fun restoreViews() {
        bind.title.text = "예상 결제 금액: ${StringUtils.setKoreanWonMark(viewModel.totalCost.toString())}원"
    }

    /**
     * Any non-zero code is treated as failure. Only 0 continues to payment and then notifies other
     * listeners.
     */
    private fun handleUpdateResult(responseCode: Int?) {
        removeProgressDialog()
        if (responseCode == null) {
            return
        }

        if (responseCode != 0) {
            toast("휴무일 업데이트에 실패했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        moveToPaymentActivity()
        // Passing this lets setupDisposable in this same instance ignore its own event and avoid a
        // redundant refresh.
        RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this))
    }

    /**
     * Needs both the contract and its related sitter info; if either is missing, a toast is shown
     * and nothing opens.
     */
    private fun moveToPaymentActivity() {
        val contract = viewModel.contract
        if (contract == null) {
            toast("신청서 정보가 존재하지 않아요.")
            return
        }

        val relatedSitterInfo = contract.relatedContractSitterInfo
        if (relatedSitterInfo == null) {
            toast("가사관리사 정보가 존재하지 않아요.")
            return
        }

        when {
            // The checks run in order, so a contract flagged as both Seoul and KB goes to the
            // Seoul payment screen.
            contract.isSeoulContract == 1 -> {
                SeoulContractPaymentActivity.startActivity(
                    this,
                    contract.getType(),
                    contract.idx,
                    relatedSitterInfo.cscidx,
                    contract.getContractProductType(),
                    relatedSitterInfo.nationality ?: 1,
                    contract.payPerHour
                )
            }
            contract.isKBContract() == 1 -> {
                KBContractPaymentActivity.startActivity(
                    this,
                    contract.getType(),
                    contract.idx,
                    relatedSitterInfo.cscidx,
                    contract.getContractProductType(),
                    relatedSitterInfo.nationality ?: 1,
                    contract.payPerHour
                )
            }
            else -> {
                ContractPaymentActivity.startActivity(
                    this,
                    contract.getType(),
                    contract.idx,
                    relatedSitterInfo.cscidx,
                    contract.getContractProductType(),
                    relatedSitterInfo.nationality ?: 1,
                    contract.payPerHour
                )
            }
        }
    }

    /**
     * Any other instance that modified the contract triggers a refresh here, and the result comes
     * back through loadResultForRefresh into handleRefreshResult.
     */
    override fun setupDisposable() {
        disposable.add(
            rxBus.asFlowable().subscribe { event ->
                when (event) {
                    is RxBusEvent.RefreshByContractModification -> {
                        if (event.instance != this) {
                            executeProgressDialog()
                            viewModel.refreshContract()
                        }
                    }
                }
            }
        )
    }

}
