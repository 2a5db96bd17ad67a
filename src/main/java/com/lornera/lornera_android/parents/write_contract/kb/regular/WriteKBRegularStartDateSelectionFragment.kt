/*
 * Lets the user pick the start date for a regular small-business contract on a calendar and stores
 * it in a view model shared with the host activity. On view creation it records the current start
 * date, sets up the toolbar and buttons, and initializes the calendar with a strategy and a
 * one-month initializer. Each date the user picks sets the start date and pushes the end date to
 * that month's last day. When the user presses next, it checks that a date exists and compares it
 * with the recorded one before moving to the next page.
 */
package com.lornera.lornera_android.parents.write_contract.kb.regular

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
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.OneMonthDefaultInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.SmallBusinessRegularLorneraContractStartDateSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentWriteHubrizContractRegularStartDateSelectionBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class WriteKBRegularStartDateSelectionFragment : BaseFragment<FragmentWriteHubrizContractRegularStartDateSelectionBinding>()
  , View.OnClickListener {

  /**
   * Start date as it was when the view was created, compared on next to detect a change.
   */
  private var previousSelectedDate: LocalDate? = null
  /**
   * Scoped to the activity, so every contract step reads and writes the same state.
   */
  val viewModel: WriteRegularContractViewModel by activityViewModels()

  companion object {
    fun newInstance() = WriteKBRegularStartDateSelectionFragment()
  }

  override fun inflateBinding(): FragmentWriteHubrizContractRegularStartDateSelectionBinding {
    return FragmentWriteHubrizContractRegularStartDateSelectionBinding.inflate(layoutInflater)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The inflater argument is unused; the root comes from the binding built by inflateBinding.
    return bind.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }
    bind.nextButton.setOnClickListener(this)
    bind.closeButton.setOnClickListener(this)
    // Runs on every layout pass so the calendar padding follows the button's measured height;
    // removed again in onDestroyView.
    bind.nextButton.viewTreeObserver.addOnGlobalLayoutListener(listener)
    // The close button is hidden when FragmentExtension reports this fragment as the first on the
    // stack.
    bind.closeButton.visibility = if (with(FragmentExtension) { isFirstFragmentFromStack(this@WriteKBRegularStartDateSelectionFragment, parentFragmentManager) }) View.GONE
    else View.VISIBLE
    val initText = viewModel.getNextStepText(this)
    if (initText.isNotEmpty()) {
      bind.subText.text = initText
      bind.subText.visibility = View.VISIBLE
    } else {
      bind.subText.visibility = View.GONE
    }
    restoreViews()

    viewLifecycleOwner.lifecycleScope.launch {
      // The block runs again whenever the view lifecycle re-enters CREATED, which rebuilds the
      // calendar from the view model's current values.
      repeatOnLifecycle(Lifecycle.State.CREATED) {

        bind.contractWriteCalendar.let { calendarView ->
          val strategy = SmallBusinessRegularLorneraContractStartDateSelectionStrategy(
            selectedDate = viewModel.startDate,
            dayOfWeeks = viewModel.dayOfWeeks
          )
          // Precondition: businessType must be SmallBusinessType, or this cast throws
          // ClassCastException.
          val businessTypeInfo = viewModel.businessType as BusinessType.SmallBusinessType
          val initializer = OneMonthDefaultInitializer(businessTypeInfo.selectableDate)
          calendarView.initialize(
            initializer,
            strategy
          )
          calendarView.contractCalendarListener = object : ContractCalendarListener {
              override fun onDateSelected(dates: List<LocalDate>) {
                // An empty selection is ignored, and only the first date counts.
                val date = dates.firstOrNull() ?: return
                viewModel.startDate = date
                // The end date is the last day of the chosen month, so a start on the 10th of a
                // 30-day month gives the 30th.
                viewModel.endDate = date.dayOfMonth().withMaximumValue()
              }

              override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {
              }
            }
        }
      }
    }
  }

  private val listener: ViewTreeObserver.OnGlobalLayoutListener
            by lazy {
    ViewTreeObserver.OnGlobalLayoutListener {
      // Layout callbacks can arrive after detach, so bind is not touched then.
      if (!isAdded) {
        return@OnGlobalLayoutListener
      }

      // The padding is 40dp plus the button height: if getDp(40) returns 120 and the button is
      // 150px high, the padding is 270px.
      val bottomPadding: Float = CommonUtils.getDp(40).toFloat() + bind.nextButton.height

      bind.contractWriteCalendar.setInnerPadding(
        0,
        0,
        0,
        bottomPadding.toInt()
      )
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Removal works because the lazy property always returns the same listener instance.
    bind.nextButton.viewTreeObserver.removeOnGlobalLayoutListener(listener)
  }

  override fun onClick(v: View?) {
    when(v?.id) {
      bind.closeButton.id -> {
        val actionTitle = if (viewModel.isModificationMode) "수정" else "작성"
        val checkDialog = CheckActionDialogFragment.newInstance("신청서 ${actionTitle}을 종료할까요?") { result ->
          when(result) {
            // Result 0 closes the whole activity; any other result only dismisses the dialog.
            0 -> {
              parentBaseActivity?.finish()
            }
          }
        }
        checkDialog.show(this@WriteKBRegularStartDateSelectionFragment.parentFragmentManager, null)
      }
      bind.nextButton.id -> {
        if (viewModel.startDate == null) {
          showNoticeDialog("날짜를 선택해 주세요.")
          return
        }
        // 변경사항 체크
        if (previousSelectedDate != null) {
          // A different start date clears the exception dates picked before; on a first visit the
          // snapshot is null and nothing is cleared.
          if (viewModel.startDate.toString() != previousSelectedDate.toString()) {
            viewModel.selectedExceptDates.clear()
          }
        }
        viewModel.onNextPage()
      }
    }
  }


  private fun restoreViews() {
    // Must run before the calendar can change startDate, or the snapshot would already hold the
    // new value.
    previousSelectedDate = viewModel.startDate
  }
}
