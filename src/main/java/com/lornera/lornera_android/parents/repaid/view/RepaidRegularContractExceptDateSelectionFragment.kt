/*
 * Lets the user pick days off within a regular contract's billing period before going on to
 * payment. onViewCreated subscribes to the activity-scoped RepaidViewModel, then restoreViews
 * shows the expected total and loadCalendar builds the calendar from the view model's dates,
 * weekdays and stored exception dates. Calendar selections are written back into
 * viewModel.selectedExceptDates. The next button either opens the sitter confirmation screen
 * directly or, when isNeededUpdate is set, first calls updateExceptDates and waits for
 * updateResult. A successful update also posts an RxBus refresh event, which other instances
 * answer by reloading the contract.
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
import com.lornera.lornera_android.databinding.FragmentRepaidRegularContractExceptDateSelectionBinding
import com.lornera.lornera_android.parents.parents_matching.view.SelectSitterConfirmActivity
import com.lornera.lornera_android.parents.repaid.viewmodel.RepaidViewModel
import com.lornera.lornera_android.parents.write_contract.regular.view.ModifyRegularContractActivity
import com.lornera.lornera_android.utils.CommonUtils.dp
import com.lornera.lornera_android.utils.FragmentExtension.isFirstFragmentFromStack
import com.lornera.lornera_android.utils.StringUtils.setKoreanWonMark
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class RepaidRegularContractExceptDateSelectionFragment :
    BaseFragment<FragmentRepaidRegularContractExceptDateSelectionBinding>(),
    View.OnClickListener {

    // Keeps the calendar's bottom padding clear of the floating next button
    private val listener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            if (isAdded) {
                // The bottom padding is the button's current height plus 40dp, so it follows
                // layout changes. For example, a 56px button at density 2 gives 56 + 80 = 136px. A
                // null button counts as 0.
                val height = (bind.nextButton?.height ?: 0) + 40.dp
                bind.contractWriteCalendar?.setInnerPadding(0, 0, 0, height.toInt())
            }
        }
    }

    /**
     * The view model is scoped to the hosting activity, so selections, the popup flag and contract
     * data are shared with the activity's other fragments and outlive this fragment's view.
     */
    private val viewModel: RepaidViewModel by activityViewModels()

    companion object {
        fun newInstance() = RepaidRegularContractExceptDateSelectionFragment()
    }

    override fun inflateBinding() = FragmentRepaidRegularContractExceptDateSelectionBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.updateResult.observe(viewLifecycleOwner) {
            handleUpdateResult(it)
        }

        viewModel.loadResultForRefresh.observe(viewLifecycleOwner) {
            handleRefreshResult(it)
        }

        val toolbar = bind.toolbar

        toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.modifySchedule.setOnClickListener(this)

        bind.nextButton.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // The close button is hidden whenever isFirstFragmentFromStack reports true for this
        // fragment.
        bind.closeButton.visibility = if (isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE

        restoreViews()
        loadCalendar()

        // The flag lives in the activity-scoped view model, so the notice appears only once per
        // activity, not each time the view is recreated.
        if (!viewModel.isShowingPopup) {
            viewModel.isShowingPopup = true

            showNoticeDialog("해당 신청서의 다음 달 결제를 진행합니다.\n이번 달 휴무일을 선택해 주세요.")
        }
    }

    /**
     * The progress dialog is dismissed even when the contract is null. Only a non-null contract
     * redraws the total and the calendar.
     */
    private fun handleRefreshResult(contract: ContractInfoModel?) {
        removeProgressDialog()

        contract ?: return
        restoreViews()
        loadCalendar()
    }

    /**
     * Each call launches a new coroutine that re-initializes the calendar from current view model
     * state, so a refresh picks up changed dates.
     */
    private fun loadCalendar() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                val contractWriteCalendar = bind.contractWriteCalendar

                // The range begins the day after startDate, so that day itself is not shown.
                // startDate and endDate must be set before the view is created, or the !! throws.
                val contractStartDate = viewModel.startDate!!.plusDays(1)

                contractWriteCalendar.initialize(
                    DateRangeInitializer(
                        startDate = contractStartDate,
                        endDate = viewModel.endDate!!,
                        selectableStartDate = null,
                    ), RegularLorneraContractExceptDateSelectionStrategy(
                        startDate = contractStartDate,
                        endDate = viewModel.endDate!!,
                        dayOfWeeks = viewModel.dayOfWeeks,
                        selectedDates = viewModel.selectedExceptDates,
                    )
                )

                // The calendar reports its whole selection each time, so the list is replaced
                // rather than appended to. restoreViews then re-reads totalCost for the title.
                contractWriteCalendar.contractCalendarListener = object : ContractCalendarListener {
                    override fun onDateSelected(dates: List<LocalDate>) {
                        viewModel.selectedExceptDates.clear()
                        viewModel.selectedExceptDates.addAll(dates)

                        restoreViews()
                    }

                    override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {
                    }
                }
            }
        }
    }

    /**
     * Only RefreshByContractModification events are handled. Events whose instance is this
     * fragment are skipped, because handleUpdateResult sends one after its own update and
     * reloading again would be redundant.
     */
    override fun setupDisposable() {
        disposable.add(
            rxBus.asFlowable()
                .subscribe {
                    when(it) {
                        is RxBusEvent.RefreshByContractModification -> {
                            if (it.instance != this) {
                                executeProgressDialog()
                                viewModel.refreshContract()
                            }
                        }
                    }
                }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching the listener stops it from touching the binding after the view is destroyed,
        // and a recreated view does not stack a second copy.
        bind.nextButton.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                // Only a dialog state of 0 ends the flow, and it finishes the whole hosting
                // activity rather than just this fragment.
                CheckActionDialogFragment.newInstance("다음 달 결제를 종료할까요?") { state ->
                    if (state == 0) {
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                // When an update is needed, navigation is deferred to handleUpdateResult, which
                // runs once updateResult emits.
                if (!viewModel.isNeededUpdate) {
                    moveToPaymentActivity()
                } else {
                    executeProgressDialog()
                    viewModel.updateExceptDates()
                }
            }

            // Nothing happens when the view model holds no contract.
            bind.modifySchedule.id -> {
                viewModel.contract?.let {
                    ModifyRegularContractActivity.launch(this, ModifyRegularContractActivity.Params(it.idx, 0))
                }
            }
        }
    }

    internal fun restoreViews() {
        // The title is rebuilt after every selection change and every refresh, so it always shows
        // the latest totalCost.
        bind.title.text = "예상 결제 금액: ${viewModel.totalCost.toString().setKoreanWonMark()}원"
    }

    /**
     * A null code only clears the dialog. A non-zero code shows a toast and stays on this screen.
     * A code of 0 navigates first and then broadcasts the refresh to other instances.
     */
    private fun handleUpdateResult(responseCode: Int?) {
        this.removeProgressDialog()

        responseCode ?: return

        if (responseCode != 0) {
            toast("휴무일 업데이트에 실패했어요. 잠시 후 다시 시도해 주세요.")

            return
        }

        moveToPaymentActivity()
        RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this@RepaidRegularContractExceptDateSelectionFragment))
    }

    /**
     * Both early exits end the function without starting the activity. return@with leaves the with
     * block, which is the whole body, and the plain return at the sitter check leaves the function
     * because with is inline.
     */
    private fun moveToPaymentActivity() = with(viewModel) {
        val contract = this.contract ?: kotlin.run {
            toast("신청서 정보가 존재하지 않아요.")
            return@with
        }

        val sitterInfo = contract.relatedContractSitterInfo ?: kotlin.run {
            toast("선생님 정보가 존재하지 않아요.")

            return
        }

        // A missing profile image is passed as an empty URL. The Seoul and KB flags are true only
        // when their values equal 1.
        SelectSitterConfirmActivity.startActivity(
            context = this@RepaidRegularContractExceptDateSelectionFragment,
            contractType = contract.getType(),
            contractIdx = contract.idx,

            candidateIdx = sitterInfo.cscidx,
            sitterIdx = sitterInfo.sidx,
            sitterName = sitterInfo.name,
            profileUrl = sitterInfo.profileImage?.thumbnailUri ?: "",

            isSeoulContract = contract.isSeoulContract == 1,
            isKBContract = contract.isKBContract() == 1,
            payPerHourPerTier = contract.payPerHour,

            productType = contract.getContractProductType(),
        )
    }
}
