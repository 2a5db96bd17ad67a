/*
 * Lets the user pick a contract date on a calendar and stores it in an activity-scoped view model
 * shared with the other steps. When the view is created, the calendar is seeded from the first
 * stored date, or opens with no selection if none is stored. Each later calendar selection
 * replaces the stored list. A global layout listener keeps the calendar's bottom padding in step
 * with the bottom container. The next button moves on only once a date is stored.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view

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
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.DefaultInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.SelectedDateInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.OneDay2025SeoulCleaningContractSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentSeoulHouseKeepingScheduleBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.viewmodel.WriteHouseKeepingSeoulViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class SeoulHouseKeepingSelectScheduleFragment:
    BaseFragment<FragmentSeoulHouseKeepingScheduleBinding>(), View.OnClickListener {

    companion object {
        fun newInstance() =
            SeoulHouseKeepingSelectScheduleFragment()
    }

    /**
     * Scoped to the activity, so the dates list outlives this fragment's view and is read again
     * whenever the view is recreated.
     */
    val viewModel: WriteHouseKeepingSeoulViewModel by activityViewModels()
    override fun inflateBinding() =
        FragmentSeoulHouseKeepingScheduleBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        bind.run {
            root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        // The container's height is only known after layout, so the padding is applied from the
        // listener rather than here; the listener is removed in onDestroyView.
        bind.bottomContainer.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // When this fragment is the first in the back stack the close button is hidden, leaving
        // the toolbar navigation as the way out.
        bind.closeButton.visibility =
            if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // The subtitle keeps its layout text unless the view model returns a non-empty string.
        viewModel.getNextStepText(this).takeIf {
            it.isNotEmpty()
        }?.also {
            bind.subText.text = it
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again each time the view lifecycle reaches CREATED, re-initializing
            // the calendar from whatever dates the view model holds at that point.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                val selectedDate = viewModel.dates.firstOrNull()
                val dateObject = DateUtils.toLocalDate(selectedDate)

                // Modify type 5 starts the calendar one week after today's midnight
                val defaultDate =
                    if (viewModel.isModifyMode && viewModel.modifyType == 5) {
                        val unixTimestamp = DateUtils.getMidNightDate(System.currentTimeMillis())
                        // Seven days in milliseconds is 7 × 24 × 60 × 60 × 1000 = 604,800,000, so
                        // the midnight timestamp moves to the same midnight one week later.
                        val nextMonthTimestamp = DateUtils.getTimeStampFromDate(unixTimestamp) + (7 * 24 * 60 * 60 * 1000)
                        val nextMonthDateText = DateUtils.getDate(nextMonthTimestamp, "-")
                        DateUtils.toLocalDate(nextMonthDateText)
                    } else {
                        // In every other case the selectable range starts from today's local date.
                        LocalDate()
                    }

                val contractSelectionStrategy = OneDay2025SeoulCleaningContractSelectionStrategy(
                    selectedDateString = dateObject,
                )

                bind.contractWriteCalendar.run {
                    // With a stored date the calendar opens with it already selected; when
                    // dateObject is null it opens with nothing selected. Both paths use the same
                    // strategy and the same start bound.
                    dateObject?.also {
                        this.initialize(
                            SelectedDateInitializer(
                                selectedDate = it,
                                selectableStartDate = defaultDate,
                            ),
                            contractSelectionStrategy,
                        )
                    } ?: run {
                        this.initialize(
                            DefaultInitializer(
                                selectableStartDate = defaultDate,
                            ),
                            contractSelectionStrategy,
                        )
                    }

                    contractCalendarListener = object : ContractCalendarListener {
                        override fun onDateSelected(dates: List<LocalDate>) {
                            // Clearing first makes the list hold exactly the latest selection,
                            // with each date stored as a yyyy-MM-dd string.
                            viewModel.dates.clear()
                            viewModel.dates.addAll(dates.map {
                                it.toString()
                            })
                        }

                        override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {

                        }
                    }
                }
            }
        }
    }

    /**
     * Created lazily so the very same instance is added in onViewCreated and removed in
     * onDestroyView. The isAdded check skips callbacks that arrive after the fragment is detached.
     */
    private val listener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            if (!isAdded) return@OnGlobalLayoutListener

            // For example, a 120 px container plus a 40 dp margin that getDp turns into 100 px
            // gives 220 px of bottom padding. This lets the last calendar rows scroll clear of the
            // bottom buttons.
            val bottomContainerHeight = (bind.bottomContainer?.height
                ?: 0) + CommonUtils.getDp(40)
            bind.contractWriteCalendar.setInnerPadding(
                0,
                0,
                0,
                bottomContainerHeight.toInt()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the lazy instance registered in onViewCreated, so layout passes stop reaching
        // this fragment once its view is gone.
        bind.bottomContainer.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onClick(v: View?) {
        bind.run {
            when (v?.id) {
                closeButton.id -> {
                    // The confirmation message differs between modify mode and writing a new
                    // request.
                    val text = if (viewModel.isModifyMode) "\uc218\uc815" else "\uc791\uc131"
                    CheckActionDialogFragment.newInstance(
                        "\uccad\uc18c \uc2e0\uccad\uc11c ${text}\uc744 \uc885\ub8cc\ud560\uae4c\uc694?"
                    ) {
                        // Only dialog result 0 finishes the hosting activity; any other result
                        // just dismisses the dialog.
                        if (it == 0) {
                            parentBaseActivity?.finish()
                        }
                    }.show(parentFragmentManager, null)
                }

                nextButton.id -> {
                    // Blocks moving on with no date selected: the notice is shown and onNextPage
                    // is never called.
                    if (viewModel.dates.isEmpty()) {
                        showNoticeDialog("\ub0a0\uc9dc\ub97c \uc120\ud0dd\ud574 \uc8fc\uc138\uc694.")
                        return
                    }

                    viewModel.onNextPage()
                }
            }
        }
    }
}
