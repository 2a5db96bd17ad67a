/*
 * Lets the user pick the weekdays a regular contract needs and keeps that choice in the
 * activity-scoped WriteRegularContractViewModel, which the other steps share. Tapping a day view
 * toggles that day in viewModel.dayOfWeeks, then restoreViews repaints every tagged child of the
 * container from the set. The next button rejects an empty selection and makes the serviceTimes
 * keys match the selected days. If the start date's weekday is no longer selected, it clears the
 * start, end and excluded dates, then calls viewModel.onNextPage. The close button asks for
 * confirmation before finishing the activity.
 */
package com.lornera.lornera_android.parents.write_contract.regular.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteHubrizRegularContractDayOfWeeksSelectionBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import org.joda.time.LocalTime

class WriteRegularDayOfWeeksSelectionFragment : BaseFragment<FragmentWriteHubrizRegularContractDayOfWeeksSelectionBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(): WriteRegularDayOfWeeksSelectionFragment = WriteRegularDayOfWeeksSelectionFragment()
    }

    /**
     * Scoped to the activity, so selections and service times persist as pages move between
     * fragments of the same activity.
     */
    private val viewModel: WriteRegularContractViewModel by activityViewModels()

    override fun inflateBinding(): FragmentWriteHubrizRegularContractDayOfWeeksSelectionBinding {
        return FragmentWriteHubrizRegularContractDayOfWeeksSelectionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.apply {
            setNavigationOnClickListener {
                parentBaseActivity?.onBackPressedCompat()
            }
        }
        bind.nextButton.setOnClickListener(this@WriteRegularDayOfWeeksSelectionFragment)
        bind.closeButton.setOnClickListener(this@WriteRegularDayOfWeeksSelectionFragment)

        bind.dayOfWeekMonday.setOnClickListener(this@WriteRegularDayOfWeeksSelectionFragment)
        bind.dayOfWeekTuesday.setOnClickListener(this@WriteRegularDayOfWeeksSelectionFragment)
        bind.dayOfWeekWednesday.setOnClickListener(this@WriteRegularDayOfWeeksSelectionFragment)
        bind.dayOfWeekThursday.setOnClickListener(this@WriteRegularDayOfWeeksSelectionFragment)
        bind.dayOfWeekFriday.setOnClickListener(this@WriteRegularDayOfWeeksSelectionFragment)
        bind.dayOfWeekSaturday.setOnClickListener(this@WriteRegularDayOfWeeksSelectionFragment)
        bind.dayOfWeekSunday.setOnClickListener(this@WriteRegularDayOfWeeksSelectionFragment)
        bind.nextButton.setOnClickListener(this@WriteRegularDayOfWeeksSelectionFragment)

        // 첫 화면일 경우에는 닫기 버튼 숨김
        bind.closeButton.visibility = if (FragmentExtension.isFirstFragmentFromStack(this@WriteRegularDayOfWeeksSelectionFragment, parentFragmentManager)) View.GONE else View.VISIBLE

        // The sub text is shown only when the view model returns non-empty text; otherwise it
        // takes no space.
        viewModel.getNextStepText(this@WriteRegularDayOfWeeksSelectionFragment).also {
            if (it.isNotEmpty()) {
                bind.subText.text = it
                bind.subText.visibility = View.VISIBLE
            } else {
                bind.subText.visibility = View.GONE
            }
        }

        // 새로고침
        restoreViews()
    }

    /**
     * Every click routes through here; the branch is chosen by comparing the clicked view's id
     * against the bound views' ids.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                // 요일 값: 일요일 0 ~ 토요일 6
                bind.dayOfWeekMonday.id -> onClickDayOfWeekView(1)
                bind.dayOfWeekTuesday.id -> onClickDayOfWeekView(2)
                bind.dayOfWeekWednesday.id -> onClickDayOfWeekView(3)
                bind.dayOfWeekThursday.id -> onClickDayOfWeekView(4)
                bind.dayOfWeekFriday.id -> onClickDayOfWeekView(5)
                bind.dayOfWeekSaturday.id -> onClickDayOfWeekView(6)
                // Sunday is 0 rather than 7, which is why the start-date check below takes the
                // weekday modulo 7.
                bind.dayOfWeekSunday.id -> onClickDayOfWeekView(0)

                bind.closeButton.id -> {
                    // Only the dialog wording depends on the mode; the exit behaviour is the same
                    // in both cases.
                    val modifyStr = if(viewModel.isModificationMode) "수정" else "작성"
                    CheckActionDialogFragment.newInstance(
                        "신청서 ${modifyStr}을 종료할까요?",
                    ) {
                        // Only result 0 finishes the activity; any other result leaves the user on
                        // this page.
                        if (it == 0) {
                            parentBaseActivity?.finish()
                        }
                    }.show(parentFragmentManager, null)
                }

                bind.nextButton.id -> {
                    // Returning here leaves serviceTimes and the dates untouched until at least
                    // one day is selected.
                    if (viewModel.dayOfWeeks.isEmpty()) {
                        showNoticeDialog("서비스가 필요한 요일을 선택해 주세요.")
                        return
                    }

                    // 요일 변경된 사항에 대해서 이전 데이터를 초기화 처리해준다.
                    // (삭제된 요일에 대한 데이터 삭제 및 신규 요일에 대한 데이터 생성 처리)
                    val it: MutableIterator<MutableMap.MutableEntry<Int, MutableList<Pair<LocalTime, LocalTime>>>> = viewModel.serviceTimes.iterator()
                    // Entries are removed through the iterator so the map can be changed while it
                    // is being walked without a ConcurrentModificationException.
                    while(it.hasNext()) {
                        val next = it.next()
                        var remove = true
                        for(d in viewModel.dayOfWeeks) {
                            if(d == next.key) {
                                remove = false
                                break
                            }
                        }
                        if(remove) {
                            it.remove()
                        }
                    }
                    // Days that are still selected keep their existing time lists, and newly
                    // selected days get an empty one. For example, with days {1, 3} and old keys
                    // {1, 5}, the keys become {1, 3}.
                    for(d in viewModel.dayOfWeeks) {
                        if(viewModel.serviceTimes[d] == null) {
                            viewModel.serviceTimes[d] = mutableListOf()
                        }
                    }

                    // 시작 날짜가 등록되어 있다면, 등록된 요일에 서비스가 등록되어 있는 지 확인한다.
                    // 만일 등록되어 있지 않다면 종료 날짜 / 제외 날짜는 초기화 처리 함.
                    if(viewModel.startDate != null) {
						// 시작날짜가 일요일 일 땐 dayOfWeek 은 7 이 반환되고, 서버로 부터 조회해오는 요일은 0 (일요일) 이 넘어온다
						// 그래서 dayOfWeek % 7 로 바꿔서 비교한다.
						// 만일 random use case 나 에러케이스가 발생하면 여기를 좀 더 들여다 봐야함.
						if(viewModel.serviceTimes[viewModel.startDate!!.dayOfWeek % 7] == null) {
                            // At this point the serviceTimes keys equal the selected days, so a
                            // missing key means the start date's weekday was deselected. For
                            // example, a Sunday start (7 % 7 = 0) with Sunday unselected clears
                            // all three date settings.
                            viewModel.startDate = null
                            viewModel.endDate = null
                            viewModel.selectedExceptDates.clear()
                        }
                    }

                    // Called only after reconciliation, so the next page sees a serviceTimes map
                    // and dates that agree with the chosen days.
                    viewModel.onNextPage()
                }
            }
        }
    }

    private fun restoreViews() {
        // Children whose tag is not a String are skipped. A String tag is parsed as the day
        // number, so a non-numeric tag would throw NumberFormatException.
        for(i in 0 until bind.dayOfWekContainer.childCount) {
            val view = bind.dayOfWekContainer.getChildAt(i)
            val tag = view?.tag as? String
            if(view != null && tag != null) {
                val dayOfWeek = Integer.parseInt(tag)
                viewModel.dayOfWeeks.also {
                    if(it.contains(dayOfWeek)) {
                        // A highlighted background marks days in dayOfWeeks; every other tagged
                        // view is reset to the plain background.
                        view.setBackgroundResource(R.drawable.view_radius_24dp_fill_ecdef0_storke_d9b0e5)
                    } else {
                        view.setBackgroundResource(R.drawable.view_radius_24dp_fill_white_storke_light_gray)
                    }
                }
            }
        }
    }

    /**
     * Each tap flips membership, so tapping the same day twice returns it to its previous state.
     * The whole row is then repainted, not just the tapped view.
     */
    private fun onClickDayOfWeekView(dayOfWeek: Int) {
        viewModel.dayOfWeeks.also {
            if(it.contains(dayOfWeek)) {
                it.remove(dayOfWeek)
            } else {
                it.add(dayOfWeek)
            }
        }

        // 색상 새로 칠하기
        restoreViews()
    }
}
