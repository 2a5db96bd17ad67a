/*
 * Lets the user pick the weekdays for a recurring housekeeping request and keeps the choice in a
 * view model shared across the activity. Tapping a day view toggles its number in
 * viewModel.dayOfWeeks, from Sunday 0 through Saturday 6. restoreViews then repaints every day
 * view from that set. Next only calls viewModel.onNextPage while at least one day is chosen;
 * otherwise it shows a notice. Close asks for confirmation before finishing the host activity.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentHouseKeepingSelectDayOfWeeksBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.viewmodel.WriteHouseKeepingPeriodicViewModel
import com.lornera.lornera_android.utils.FragmentExtension

class PeriodicHouseKeepingSelectDayOfWeeksFragment :
    BaseFragment<FragmentHouseKeepingSelectDayOfWeeksBinding>(), View.OnClickListener {
    /**
     * Scoped to the activity, so the chosen days stay put while other steps of the same activity
     * run and when the user comes back to this page.
     */
    private val viewModel: WriteHouseKeepingPeriodicViewModel by activityViewModels()
    override fun inflateBinding(): FragmentHouseKeepingSelectDayOfWeeksBinding {
        return FragmentHouseKeepingSelectDayOfWeeksBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }

        // View Event
        bind.closeButton.setOnClickListener(this)
        bind.dayOfWeekMonday.setOnClickListener(this)
        bind.dayOfWeekTuesday.setOnClickListener(this)
        bind.dayOfWeekWednesday.setOnClickListener(this)
        bind.dayOfWeekThursday.setOnClickListener(this)
        bind.dayOfWeekFriday.setOnClickListener(this)
        bind.dayOfWeekSaturday.setOnClickListener(this)
        bind.dayOfWeekSunday.setOnClickListener(this)
        bind.nextButton.setOnClickListener(this)
        // Close is hidden when FragmentExtension reports this fragment as first in the stack,
        // leaving the toolbar's back navigation.
        bind.closeButton.visibility =
            if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE
            else View.VISIBLE
        val nextStepText = viewModel.getNextStepText(this)
        // An empty text leaves the subtitle from the layout unchanged.
        if(nextStepText.isNotEmpty()) bind.subText.text = nextStepText
        // Repaints the selection from the view model, so days chosen earlier show as selected when
        // the view is rebuilt.
        restoreViews()
    }

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            bind.closeButton.id -> {
                // The question's wording depends on isModifyMode.
                val titleText =
                    if (viewModel.isModifyMode) "수정"
                    else "작성"
                CheckActionDialogFragment.newInstance(
                    "청소 신청서 ${titleText}을 종료할까요?"
                ) { buttonCode ->
                    if (buttonCode == 0) {
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                // An empty selection keeps the user on this page.
                if (viewModel.dayOfWeeks.isEmpty()) {
                    showNoticeDialog("서비스가 필요한 요일을 선택해 주세요.")
                } else {
                    viewModel.onNextPage()
                }
            }

            bind.dayOfWeekMonday.id -> {
                onClickDayOfWeekView(1)
            }

            bind.dayOfWeekTuesday.id -> {
                onClickDayOfWeekView(2)
            }

            bind.dayOfWeekWednesday.id -> {
                onClickDayOfWeekView(3)
            }

            bind.dayOfWeekThursday.id -> {
                onClickDayOfWeekView(4)
            }

            bind.dayOfWeekFriday.id -> {
                onClickDayOfWeekView(5)
            }

            bind.dayOfWeekSaturday.id -> {
                onClickDayOfWeekView(6)
            }

            bind.dayOfWeekSunday.id -> {
                // Sunday is 0 rather than 7, so the values run 0–6. They must match the numeric
                // tags on the day views that restoreViews reads.
                onClickDayOfWeekView(0)
            }
        }
    }

    private fun onClickDayOfWeekView(dayOfWeek: Int) {
        // Toggles the day: tapping Monday once adds 1, and tapping it again removes it.
        if (viewModel.dayOfWeeks.contains(dayOfWeek))
            viewModel.dayOfWeeks.remove(dayOfWeek)
        else
            viewModel.dayOfWeeks.add(dayOfWeek)
        restoreViews()
    }

    /**
     * Goes through every child of the day container. A child whose tag is a String is parsed with
     * toInt, and its background shows whether that number is in the selection.
     */
    private fun restoreViews() {
        (0 until bind.dayOfWekContainer.childCount).forEach { index ->
            bind.dayOfWekContainer.getChildAt(index)?.let { view ->
                (view.tag as? String)?.toInt()?.let { dayOfWeek ->
                    if (viewModel.dayOfWeeks.contains(dayOfWeek))
                        // Selected style; unselected days get the white background in the else
                        // branch.
                        view.setBackgroundResource(R.drawable.view_radius_24dp_fill_ecdef0_storke_d9b0e5)
                    else
                        view.setBackgroundResource(R.drawable.view_radius_24dp_fill_white_storke_light_gray)
                }
            }
        }
    }

    companion object {
        fun newInstance(): PeriodicHouseKeepingSelectDayOfWeeksFragment {
            return PeriodicHouseKeepingSelectDayOfWeeksFragment()
        }
    }
}
