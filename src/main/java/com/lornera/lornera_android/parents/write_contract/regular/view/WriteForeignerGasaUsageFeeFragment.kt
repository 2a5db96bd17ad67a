/*
 * Renders the usage-fee summary step of the regular contract form from the activity-scoped
 * WriteRegularContractViewModel. onViewCreated wires the toolbar, close, next and working-days
 * clicks, sets the step subtitle, then calls restoreViews to fill the screen. restoreViews shows
 * overall totals, groups working dates that share an identical list of time slots, and inflates
 * one lettered pay row per group, with daily pay derived from slot durations times the product's
 * hourly price. Close asks for confirmation before finishing the activity, next defers to
 * viewModel.onNextPage, and working-days opens the schedule screen.
 */
package com.lornera.lornera_android.parents.write_contract.regular.view

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentWriteHubrizRegularUsageFeeBinding
import com.lornera.lornera_android.databinding.ViewContractWritePeriodicPayTypeBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

class WriteForeignerGasaUsageFeeFragment : BaseFragment<FragmentWriteHubrizRegularUsageFeeBinding>(),
    View.OnClickListener {
    /**
     * activityViewModels returns the instance scoped to the host activity, so values entered on
     * earlier steps of the form are read here.
     */
    private val viewModel: WriteRegularContractViewModel by activityViewModels()
    override fun inflateBinding(): FragmentWriteHubrizRegularUsageFeeBinding {
        return FragmentWriteHubrizRegularUsageFeeBinding.inflate(layoutInflater)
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

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.workingDays.setOnClickListener(this)
        // The close button is hidden when FragmentExtension reports this fragment as the first one
        // in the parent manager's stack.
        bind.closeButton.visibility =
            if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE
        val nextStepText = viewModel.getNextStepText(this)
        // An empty next-step text hides the subtitle entirely instead of leaving a blank line.
        if (nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
            bind.subText.visibility = View.VISIBLE
        } else {
            bind.subText.visibility = View.GONE
        }
        restoreViews()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                // Chooses the Korean word for modify or write, depending on the mode, to build the
                // dialog message.
                val isModificationMode = if (viewModel.isModificationMode) {
                    "수정"
                } else {
                    "작성"
                }
                val dialog = CheckActionDialogFragment.newInstance(
                    "신청서 ${isModificationMode}을 종료할까요?"
                ) {
                    // Only a callback result of 0 finishes the host activity; any other value
                    // leaves the form open.
                    if (it == 0) parentBaseActivity?.finish()
                }
                dialog.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                viewModel.onNextPage()
            }

            bind.workingDays.id -> {
                val schedules = viewModel.schedules
                // The view model's schedules are converted to an array to be handed to the
                // schedule activity.
                ContractScheduleActivity.startActivity(requireContext(), schedules.toTypedArray())
            }
        }
    }

    private fun restoreViews() {
        val totalCost = viewModel.totalCost
        val totalTime = viewModel.totalTime
        val selectedProduct = viewModel.selectedProduct
        // With no selected product the hourly pay shown is 0, and the per-group pay below also
        // falls to 0 because it reads the same price with the same default.
        var hourlyPay = selectedProduct?.price ?: 0 //기본 시급
        bind.premiumNotice.visibility = if (viewModel.selectedProduct?.isPremiumAvailable == true) View.VISIBLE else View.GONE
        bind.lorneraServiceTotalFee.text =
            StringUtils.setKoreanWonMark(totalCost.toString())
        bind.lorneraTotalTime.text = "총 ${DateUtils.getHowManyTime(totalTime)}"
        bind.lorneraPayPerHour.text =
            "시급 ${StringUtils.setKoreanWonMark("$hourlyPay")}원"

        // Rows are cleared before rebuilding so a repeated call does not stack duplicate groups.
        bind.feePerServiceTimeContainer.removeAllViews()

        // workingDates에서 동일한 시간대를 가진 날짜들을 그룹화
        val groupedTimeSlots = mutableMapOf<List<Pair<LocalTime, LocalTime>>, MutableList<LocalDate>>()

        // The whole slot list is the map key, so dates group together only when their lists hold
        // equal pairs in the same order; mutableMapOf keeps groups in first-seen order.
        for ((date, timeSlots) in viewModel.getWorkingDates()) {
            if (!groupedTimeSlots.containsKey(timeSlots)) {
                // 같은 시간대가 아직 없으면 새로 추가
                groupedTimeSlots[timeSlots] = mutableListOf(date)
            } else {
                // 이미 존재하는 시간대에 해당 날짜 추가
                groupedTimeSlots[timeSlots]?.add(date)
            }
        }
        // 65 is the character code of 'A', so groups are labelled A, B, C and so on in insertion
        // order.
        var index = 65
        // 그룹화된 Map을 각 뷰에 설정
        groupedTimeSlots.forEach { (timeSlots, dates) ->
            val binding = ViewContractWritePeriodicPayTypeBinding.inflate(
                layoutInflater,
                bind.feePerServiceTimeContainer,
                false
            )
            binding.payType.text = index.toChar().toString()
            var hours = 0.0
            // This lambda's index shadows the outer letter counter and is the slot's position
            // within the group.
            timeSlots.forEachIndexed { index, pair ->
                val textView = VectorDrawableTextView(requireContext())
                val params = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                if (index != timeSlots.lastIndex) {
                    // Adds a 3dp gap, converted to pixels by screen density, between slots but not
                    // below the last one.
                    params.bottomMargin = (3 * textView.context.resources.displayMetrics.density).toInt()
                }
                textView.layoutParams = params
                textView.text =
                    "${pair.first.toString("HH:mm")} ~ ${pair.second.toString("HH:mm")}"
                textView.textSize = 16f // 텍스트 크기 설정
                textView.setTextColor(Color.parseColor("#7b7b7b")) // 텍스트 색상
                textView.typeface = ResourcesCompat.getFont(
                    textView.context,
                    R.font.noto_sans_regular
                )
                textView.includeFontPadding = false
                textView.gravity = Gravity.TOP
                binding.payTypeTimeContainer.addView(textView)
                // Both ends are placed on the same current date, so only the clock times decide
                // the duration; for 22:00 ~ 02:00 the end falls before the start, gains a day, and
                // gives 240 minutes.
                val start = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))
                    .withTime(pair.first.hourOfDay, pair.first.minuteOfHour, 0, 0)
                var end = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))
                    .withTime(pair.second.hourOfDay, pair.second.minuteOfHour, 0, 0)
                // 종료 시각이 시작보다 이르면 자정을 넘긴 것으로 보고 하루를 더함
                if (end.isBefore(start)) {
                    end = end.plusDays(1)
                }
                // Dividing minutes by 60.0 keeps fractional hours, e.g. 90 minutes adds 1.5.
                hours += Duration(start.toDateTime(), end.toDateTime()).standardMinutes / 60.0
            }
            // Daily pay is hours times hourly price truncated by toInt, e.g. 1.5 hours at 10000
            // gives 15000.
            val pay = (hours * (viewModel.selectedProduct?.price ?: 0)).toInt()
            // The daily pay is multiplied by the number of dates sharing this slot pattern, e.g.
            // 15000 over 4 dates gives 60000.
            val totalPay = pay * dates.size
            binding.lorneraPayDetail.text =
                "${StringUtils.setKoreanWonMark("$pay")}(일급) * ${dates.size}일"
            binding.totalPay.text = TextStyleBuilder(requireContext())
                .setText(
                    "${StringUtils.setKoreanWonMark("$totalPay")}원"
                )
                .setEmphasizedText("원")
                .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15)
                .text
            // Moves the label to the next letter for the following group.
            index++
            bind.feePerServiceTimeContainer.addView(binding.root)
        }


        bind.lorneraDate.text =
            "${viewModel.startDate?.toString("M.d")} ~ ${viewModel.endDate?.toString("M.d")}"
        // The grand total adds a fixed 1000 to viewModel.totalCost, so it exceeds the service fee
        // shown above by exactly that amount.
        bind.lorneraTotalPay.text =
            "=${StringUtils.setKoreanWonMark((totalCost.plus(1000)).toString())}원"
        // The button label is decided by the business type's isLastModificationPage check for this
        // fragment and view model.
        bind.nextButton.text =
            if (viewModel.businessType.isLastModificationPage(this, viewModel))
                "수정 완료하기"
            else
                "신청 완료하기"
    }

    companion object {

        /**
         * Takes no arguments because the screen reads all its data from the shared view model.
         */
        fun newInstance(): WriteForeignerGasaUsageFeeFragment {
            return WriteForeignerGasaUsageFeeFragment()
        }
    }
}
