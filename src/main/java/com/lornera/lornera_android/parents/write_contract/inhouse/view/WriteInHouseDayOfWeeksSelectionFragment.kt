/*
 * Lets the user pick the weekdays they need service on, as one step of a contract-writing flow.
 * Picks live in the activity-scoped view model's dayOfWeeks as numbers 0 (Sunday) to 6 (Saturday).
 * Each day tap toggles its number there, then restoreViews redraws every day view from that
 * collection. The next button needs at least one day. It clears the chosen dates if the start
 * date's weekday was dropped, then calls onNextPage. The close button asks before finishing the
 * activity.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteHubrizInhouseContractDayOfWeeksSelectionBinding
import com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel.WriteInHouseContractViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import org.joda.time.LocalDate

class WriteInHouseDayOfWeeksSelectionFragment :
    BaseFragment<FragmentWriteHubrizInhouseContractDayOfWeeksSelectionBinding>(),
    View.OnClickListener {


    /**
     * Scoped to the activity, so the picks and dates are shared with the flow's other screens and
     * kept when this fragment is recreated.
     */
    private val viewModel: WriteInHouseContractViewModel by activityViewModels()

    companion object {
        fun newInstance() = WriteInHouseDayOfWeeksSelectionFragment()
    }


    override fun inflateBinding(): FragmentWriteHubrizInhouseContractDayOfWeeksSelectionBinding {
        return FragmentWriteHubrizInhouseContractDayOfWeeksSelectionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the binding built by inflateBinding from the fragment's own layoutInflater, so
        // the given inflater and container are not used here.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        //사용자 액션
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.dayOfWeekMonday.setOnClickListener(this)
        bind.dayOfWeekTuesday.setOnClickListener(this)
        bind.dayOfWeekWednesday.setOnClickListener(this)
        bind.dayOfWeekThursday.setOnClickListener(this)
        bind.dayOfWeekFriday.setOnClickListener(this)
        bind.dayOfWeekSaturday.setOnClickListener(this)
        bind.dayOfWeekSunday.setOnClickListener(this)
        bind.nextButton.setOnClickListener(this)
        // Close is hidden when FragmentExtension.isFirstFragmentFromStack returns true for this
        // fragment on parentFragmentManager, and shown otherwise.
        bind.closeButton.visibility = if (FragmentExtension.isFirstFragmentFromStack(
                this,
                parentFragmentManager
            )
        ) View.GONE else
            View.VISIBLE

        // 본문내용 설정
        val nextStepText = viewModel.getNextStepText(this@WriteInHouseDayOfWeeksSelectionFragment)
        // An empty step text hides subText entirely, so no blank line is left on screen.
        if (nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
            bind.subText.visibility = View.VISIBLE
        } else {
            bind.subText.visibility = View.GONE
        }
        // Paints the day views from picks already in the view model, such as those made before
        // going back to this page.
        restoreViews()
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            bind.dayOfWeekMonday.id -> {
                // Monday to Saturday are 1 to 6 and Sunday is 0, which matches startDate.dayOfWeek
                // % 7 in the next-button check and the numeric tags read by restoreViews.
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
                onClickDayOfWeekView(0)
            }
            bind.closeButton.id -> {
                val modeStr = if (viewModel.isModificationMode) "수정" else "작성"
                CheckActionDialogFragment.newInstance(
                    "신청서 ${modeStr}을 종료할까요?",
                    {
                        // 0: 종료 확인
                        if (it == 0) {
                            this.parentBaseActivity?.finish()
                        }
                    }
                ).show(parentFragmentManager, null)
            }
            bind.nextButton.id -> {
                // With no day picked, a notice is shown and the page does not advance.
                if (viewModel.dayOfWeeks.isEmpty()) {
                    showNoticeDialog("서비스가 필요한 요일을 선택해 주세요.")
                } else {
                    val startDate: LocalDate? = viewModel.startDate
                    if (startDate != null) {
                        // 시작일의 요일(일요일 = 0)이 선택되지 않았으면 날짜 선택을 초기화
                        val haveDayOfWeek =
                            viewModel.dayOfWeeks.find { day -> day == startDate.dayOfWeek % 7 }
                        // Joda numbers Monday to Sunday as 1 to 7, so a Sunday start gives 7 % 7 =
                        // 0. If the picks are {1, 3}, no match is found, and the start date, end
                        // date and excluded dates are reset.
                        if (haveDayOfWeek == null) {
                            viewModel.startDate = null
                            viewModel.endDate = null
                            viewModel.selectedExceptDates.clear()
                        }
                    }
                    viewModel.onNextPage()
                }
            }
        }
    }

    private fun restoreViews() {
        //view 복구
        for (childView in bind.dayOfWekContainer.children) {
            // Children without a String tag are skipped. A tag that is not an integer makes
            // parseInt throw NumberFormatException.
            val day = childView.tag as? String
            if (day != null) {
                val dayOfWeek = Integer.parseInt(day)
                if (viewModel.dayOfWeeks.find { it == dayOfWeek } != null) {
                    childView.setBackgroundResource(R.drawable.view_radius_24dp_fill_ecdef0_storke_d9b0e5)
                } else {
                    childView.setBackgroundResource(R.drawable.view_radius_24dp_fill_white_storke_light_gray)
                }
            }
        }
    }

    private fun onClickDayOfWeekView(day: Int) {
        // Toggles the day in or out of the picks, then redraws all backgrounds instead of only the
        // tapped view.
        if (viewModel.dayOfWeeks.contains(day)) {
            viewModel.dayOfWeeks.remove(day)
        } else {
            viewModel.dayOfWeeks.add(day)
        }
        restoreViews()
    }


}
