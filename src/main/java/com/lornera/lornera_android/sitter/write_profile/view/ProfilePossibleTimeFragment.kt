/*
 * Lets a sitter pick availability slots from a list supplied at creation, then turns the picks
 * into a per-day schedule. The chosen options live in selectedTimeList, which the modify-mode
 * factory can fill in advance from a comma-separated id string. Each tap on an option button goes
 * through checkPossibleTime, and then the whole button list is redrawn so the styles match the
 * selection. The next button fades in or out as the selection becomes non-empty or empty. Pressing
 * it rewrites InputedProfileModel.writeTimeTable from the selection and posts SendNextPageEvent.
 */
package com.lornera.lornera_android.sitter.write_profile.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.databinding.FragmentSitterProfilePossibleTimeBinding
import com.lornera.lornera_android.databinding.ViewSitterProfileButtonBinding
import com.lornera.lornera_android.sitter.write_profile.model.InputedProfileModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleTimeModel
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.greenrobot.eventbus.EventBus

class ProfilePossibleTimeFragment : BaseFragment<FragmentSitterProfilePossibleTimeBinding>(), View.OnClickListener {
    /**
     * Current picks in the order they were chosen; contains and remove rely on PossibleTimeModel
     * equality.
     */
    private val selectedTimeList: MutableList<PossibleTimeModel> by lazy { ArrayList() }

    /**
     * Every option that can be shown, set only through newInstance; when null, no buttons are
     * drawn.
     */
    private var possibleTimeList: Array<PossibleTimeModel>? = null
    /**
     * Only changes the next button's label: the add text when nothing is preselected, the modify
     * text otherwise.
     */
    private var isModify: Boolean = false

    override fun inflateBinding(): FragmentSitterProfilePossibleTimeBinding = FragmentSitterProfilePossibleTimeBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(bind.sitterProfilePossibleTimeNextButton) {
            setOnClickListener(this@ProfilePossibleTimeFragment)
            if (isModify) {
                text = if (selectedTimeList.isEmpty()) getString(R.string.do_add) else getString(R.string.contract_manage_notice_modify_contract)
            }
        }

        setPossibleTimeList()

        // A selection made in advance by the factory needs the button shown right away, because
        // the fade-in only runs on a later tap.
        if (selectedTimeList.isNotEmpty()) {
            with(bind.sitterProfilePossibleTimeNextButton) {
                alpha = 1.0f
                visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == bind.sitterProfilePossibleTimeNextButton.id) {
            // The table is rebuilt from scratch on each press, so going back and pressing again
            // does not append the same slots twice.
            InputedProfileModel.writeTimeTable.clear()
            for (time in selectedTimeList) {
                // One option can cover several days, and each comma-separated day gets its own
                // copy of the slot.
                val days = time.dayOfWeeks.split(",")

                for (day in days) {
                    // Hours become "H:00" strings, so startTime 9 and endTime 13 give "9:00" and
                    // "13:00".
                    val times = mapOf("start_time" to "${time.startTime}:00", "end_time" to "${time.endTime}:00")

                    // 스케줄이 데이터에 포함되지 않았다면 초기화
                    if (!InputedProfileModel.writeTimeTable.containsKey(day)) {
                        InputedProfileModel.writeTimeTable[day] = mutableListOf(times)
                        continue
                    }

                    // 스케줄 시간 데이터 추가 (기존 스케줄 날짜에 대해)
                    InputedProfileModel.writeTimeTable[day]?.add(times)
                }
            }

            EventBus.getDefault().post(Event.SendNextPageEvent())
        }
    }

    private fun checkPossibleTime(time: PossibleTimeModel) {
        // 클릭하면 이미 등록되어 있는 스케줄을 삭제
        if (selectedTimeList.contains(time)) {
            selectedTimeList.remove(time)
            return
        }

        // Walks backwards so that removeAt does not shift entries not yet visited; only options
        // whose dayOfWeeks strings are exactly equal are compared.
        for (i in selectedTimeList.size - 1 downTo 0) {
            if (selectedTimeList[i].dayOfWeeks == time.dayOfWeeks) {
                // 같은 날인 경우 시간이 겹치는지 조회
                if ((time.startTime <= selectedTimeList[i].startTime + 1 && selectedTimeList[i].startTime + 1 <= time.endTime) ||
                    (time.startTime <= selectedTimeList[i].endTime - 1 && selectedTimeList[i].endTime - 1 <= time.endTime) ||
                    (selectedTimeList[i].startTime <= time.startTime && time.endTime <= selectedTimeList[i].endTime)
                ) {
                    // An existing slot is dropped when its start+1 or end-1 falls inside the new
                    // range, or when the new range sits inside it. Existing 9–13 against new 12–18
                    // is dropped, since 12 lies in 12–18. Existing 9–12 against 12–18 is kept, so
                    // slots that only touch both stay.
                    selectedTimeList.removeAt(i)
                }
            }
        }

        // After conflicts are dropped the new option is added, so it replaces any overlapping slot
        // on the same day.
        selectedTimeList.add(time)
    }

    private fun setPossibleTimeList() {
        possibleTimeList ?: return

        // Clearing first lets this method run again after every tap to redraw the buttons from the
        // current selection.
        bind.sitterProfilePossibleTimeItemContainer.removeAllViews()

        for (time in possibleTimeList!!) {
            val possibleTimeView = ViewSitterProfileButtonBinding.inflate(
                layoutInflater,
                bind.sitterProfilePossibleTimeItemContainer,
                false
            )

            with (possibleTimeView.buttonTitle) {
                text = time.name

                if (selectedTimeList.contains(time)) {
                    setTextColor(Color.parseColor("#1d1d1d"))
                    setBackgroundResource(R.drawable.view_sitter_profile_select_button_bg)
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                } else {
                    setTextColor(Color.parseColor("#999999"))
                    setBackgroundResource(R.drawable.view_sitter_profile_unselect_button_bg)
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_medium)
                }
            }

            possibleTimeView.root.setOnClickListener {
                checkPossibleTime(time)

                // Fades only on transitions: in when the first option is picked while the button
                // is hidden, out when the last one is removed while it is visible.
                if (selectedTimeList.isNotEmpty()) {
                    if (bind.sitterProfilePossibleTimeNextButton.visibility == View.GONE) {
                        ViewAnimationUtils.startFadeInAnimation(
                            bind.sitterProfilePossibleTimeNextButton,
                            50L,
                        )
                    }
                } else {
                    if (bind.sitterProfilePossibleTimeNextButton.visibility == View.VISIBLE) {
                        ViewAnimationUtils.startFadeOutAnimation(
                            bind.sitterProfilePossibleTimeNextButton,
                            50L,
                        )
                    }
                }

                // The full redraw also updates the style of options that checkPossibleTime removed
                // as overlaps.
                setPossibleTimeList()
            }

            bind.sitterProfilePossibleTimeItemContainer.addView(possibleTimeView.root)
        }
    }

    companion object {
        /**
         * Used for a fresh profile: options only, nothing selected, not in modify mode.
         */
        fun newInstance(possibleTimeList: Array<PossibleTimeModel>?): ProfilePossibleTimeFragment {
            val fragment = ProfilePossibleTimeFragment()
            fragment.possibleTimeList = possibleTimeList

            return fragment
        }

        fun newInstance(
            possibleTimeList: Array<PossibleTimeModel>?,
            selectedPossibleTimeStringData: String?,
            isModify: Boolean
        ): ProfilePossibleTimeFragment {
            val fragment = ProfilePossibleTimeFragment.newInstance(possibleTimeList)
            fragment.isModify = isModify

            // Without options or stored ids the fragment starts with an empty selection.
            possibleTimeList ?: return fragment
            selectedPossibleTimeStringData ?: return fragment
            val selectedPossibleTimeData = selectedPossibleTimeStringData.split(",")

            // Selects in advance each option whose idx equals one of the comma-separated ids. For
            // example, "3,7" selects the options with idx "3" and "7", in the order of
            // possibleTimeList.
            for (time in possibleTimeList) {
                for (i in selectedPossibleTimeData.indices) {
                    if (time.idx == selectedPossibleTimeData[i]) {
                        fragment.selectedTimeList.add(time)
                    }
                }
            }

            return fragment
        }
    }
}
