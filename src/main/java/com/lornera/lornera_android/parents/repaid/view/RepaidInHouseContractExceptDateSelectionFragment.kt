/*
 * Lets the user pick days off on a calendar bounded by the activity-scoped RepaidViewModel's start
 * and end dates, shows the expected payment in the title, and then opens the sitter-confirmation
 * payment screen. Calendar selections are copied into viewModel.selectedExceptDates. The next
 * button either goes straight to payment or, when isNeededUpdate is set, calls updateExceptDates
 * and waits for updateResult. A successful update broadcasts RefreshByContractModification on
 * RxBus. Other instances of this fragment answer it with refreshContract, and its
 * loadResultForRefresh result rebuilds their title and calendar. Each progress dialog opened
 * before a request is closed in the matching result handler.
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
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.RegularLorneraContractExceptDateSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentRepaidInhouseContractExceptDateSelectionBinding
import com.lornera.lornera_android.parents.parents_matching.view.SelectSitterConfirmActivity
import com.lornera.lornera_android.parents.repaid.viewmodel.RepaidViewModel
import com.lornera.lornera_android.parents.write_contract.inhouse.view.ModifyInHouseContractActivity
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class RepaidInHouseContractExceptDateSelectionFragment : BaseFragment<FragmentRepaidInhouseContractExceptDateSelectionBinding>(),
    View.OnClickListener {
    companion object {
        fun newInstance(): RepaidInHouseContractExceptDateSelectionFragment {
            return RepaidInHouseContractExceptDateSelectionFragment()
        }
    }

    /**
     * Scoped to the host activity, so the contract, the selected dates and the popup flag outlive
     * this fragment's view and are shared with other fragments of the same activity.
     */
    private val viewModel                    : RepaidViewModel by activityViewModels()
    // Keeps the calendar's last rows clear of the next button
    private val listener  : ViewTreeObserver.OnGlobalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // The layout callback can fire while the fragment is detached, so bind is only touched
            // when isAdded is true.
            if (isAdded) {
                // Height is 0 until the button is laid out. For example, a 120-pixel button plus a
                // getDp(40) result of 105.0 gives a bottom padding of 225.
                val paddingBottom = (bind.nextButton?.height ?: 0) + CommonUtils.getDp(40)
                bind.contractWriteCalendar?.setInnerPadding(0,0,0,paddingBottom.toInt())
            }
        }
    }

    override fun inflateBinding(): FragmentRepaidInhouseContractExceptDateSelectionBinding {
        return FragmentRepaidInhouseContractExceptDateSelectionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned view comes from bind, not from the passed inflater.
        return this.bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.updateResult.observe(viewLifecycleOwner) {
            handleUpdateResult(it)
        }

        viewModel.loadResultForRefresh.observe(viewLifecycleOwner) {
            handleRefreshResult(it)
        }

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.modifySchedule.setOnClickListener(this)
        // This is registered on each view creation and removed in onDestroyView, so a view never
        // holds the lazy listener twice.
        bind.nextButton.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Close is shown only when isFirstFragmentFromStack reports false for this fragment.
        bind.closeButton.visibility = if(FragmentExtension.isFirstFragmentFromStack(this,parentFragmentManager)) View.GONE else View.VISIBLE

        restoreViews()
        loadCalendar()

        // The flag lives in the activity view model, so the notice appears once per view model
        // rather than on every view recreation.
        if(!viewModel.isShowingPopup) {
            viewModel.isShowingPopup = true
            showNoticeDialog("해당 신청서의 다음 달 결제를 진행합니다.\n이번 달 휴무일을 선택해 주세요.")
        }
    }

    private fun handleRefreshResult(contractInfoModel: ContractInfoModel?) {
        removeProgressDialog()
        // The progress dialog is closed before this check, so a null refresh result still
        // dismisses it.
        contractInfoModel ?: return

        restoreViews()
        loadCalendar()
    }

    private fun loadCalendar() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs once the view lifecycle reaches CREATED and is cancelled when the
            // view is destroyed. Each call to loadCalendar initializes the calendar again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                val calendarView = bind.contractWriteCalendar
                // The selectable range starts one day after startDate. The !! calls throw if
                // startDate or endDate has not been set when the view is built.
                val startDate = viewModel.startDate!!.plusDays(1)
                val strategy = RegularLorneraContractExceptDateSelectionStrategy(
                    startDate,
                    viewModel.endDate!!,
                    viewModel.dayOfWeeks,
                    viewModel.selectedExceptDates
                )
                calendarView.initialize(
                    DateRangeInitializer(
                        startDate,
                        viewModel.endDate!!,
                        null
                    ),
                    strategy
                )
                calendarView.contractCalendarListener = object : ContractCalendarListener {
                    override fun onDateSelected(dateList: List<LocalDate>) {
                        // The callback delivers the whole current selection, so the shared list is
                        // replaced rather than appended to. restoreViews then redraws the cost
                        // title.
                        viewModel.selectedExceptDates.clear()
                        viewModel.selectedExceptDates.addAll(dateList)
                        restoreViews()
                    }

                    override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bind.nextButton.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onClick(target: View?) {
        when (target?.id) {
            bind.closeButton.id -> {
                CheckActionDialogFragment.newInstance("다음 달 결제를 종료할까요?") {
                    // Only a dialog result of 0 finishes the host activity. Any other value leaves
                    // the screen open.
                    if (it == 0) {
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                // When no update is needed, the server call is skipped and the payment screen
                // opens directly.
                if (!viewModel.isNeededUpdate) {
                    moveToPaymentActivity()
                } else {
                    executeProgressDialog()
                    viewModel.updateExceptDates()
                }
            }

            bind.modifySchedule.id -> {
                ModifyInHouseContractActivity.launch(
                    this,
                    ModifyInHouseContractActivity.Params(
                        viewModel.contract?.idx ?: return,
                        0
                    )
                )
            }
        }
    }

    private fun restoreViews() {
        bind.title.text = "예상 결제 금액: ${"${StringUtils.setKoreanWonMark(viewModel.totalCost.toString())}원"}"
    }

    private fun handleUpdateResult(responseCode: Int?) {
        removeProgressDialog()
        // A null code only closes the dialog. 0 counts as success and any other code shows the
        // failure toast.
        if(responseCode == null) {
            return
        }

        if (responseCode != 0) {
            toast("휴무일 업데이트에 실패했어요. 잠시 후 다시 시도해 주세요.")
        } else {
            moveToPaymentActivity()
            // The event is sent after the payment screen starts. This fragment ignores its own
            // event in setupDisposable, so only other subscribers refresh.
            RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this))
        }
    }

    private fun moveToPaymentActivity() {
        val contract = viewModel.contract
        if (contract == null) {
            toast("신청서 정보가 존재하지 않아요.")
            return
        }
        val sitterInfo = contract.relatedContractSitterInfo
        if (sitterInfo == null) {
            toast("선생님 정보가 존재하지 않아요.")
            return
        }
        // A missing thumbnail becomes an empty string. The Int flags isSeoulContract and
        // isKBContract() become Booleans by comparison with 1.
        SelectSitterConfirmActivity.startActivity(
            this@RepaidInHouseContractExceptDateSelectionFragment,
            contract.getType(),
            contract.idx,
            sitterInfo.cscidx,
            sitterInfo.sidx,
            sitterInfo.name,
            sitterInfo.profileImage?.thumbnailUri ?: "",
            contract.isSeoulContract == 1,
            contract.isKBContract() == 1,
            contract.payPerHour,
            contract.getContractProductType()
        )
    }

    override fun setupDisposable() {
        disposable.add(
            rxBus.asFlowable().subscribe {
                // Events other than RefreshByContractModification fall through without effect.
                when (it) {
                    is RxBusEvent.RefreshByContractModification -> {
                        // This skips the event this fragment sent itself after its own successful
                        // update, which has already moved on to payment.
                        if (it.instance == this) return@subscribe
                        executeProgressDialog()
                        viewModel.refreshContract()
                    }
                }
            }
        )
    }
}
