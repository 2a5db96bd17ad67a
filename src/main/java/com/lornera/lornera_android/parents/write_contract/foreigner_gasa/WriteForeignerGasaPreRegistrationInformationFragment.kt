/*
 * Shows a pre-registration timetable and product loaded through the activity-scoped
 * WriteRegularContractViewModel, then copies them back into that view model when the user
 * continues. onViewCreated observes timetableAndProduct, shows a progress dialog only when no
 * value is cached yet, and starts a fetch on every call. handleTimetableAndProduct removes the
 * dialog and rebuilds the day and slot list, or shows an error notice when the value is null.
 * onClick's next branch reads the same cached value, fills dayOfWeeks, selectedProduct and
 * serviceTimes, and then calls onNextPage. The close branch asks for confirmation before finishing
 * the host activity.
 */
package com.lornera.lornera_android.parents.write_contract.foreigner_gasa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.core.model.PreRegistrationTimetableAndProduct
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.databinding.FragmentWriteForeignerGasaPreRegistrationInformationBinding
import com.lornera.lornera_android.databinding.ViewContractTimeBinding
import com.lornera.lornera_android.databinding.ViewContractTimeItemBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension

import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

class WriteForeignerGasaPreRegistrationInformationFragment : BaseFragment<FragmentWriteForeignerGasaPreRegistrationInformationBinding>(), View.OnClickListener {

    /**
     * Activity scope lets the fetched timetable and the fields written in onClick be shared with
     * the other pages hosted by the same activity.
     */
    private val viewModel: WriteRegularContractViewModel by activityViewModels()

    companion object {
        fun newInstance(): WriteForeignerGasaPreRegistrationInformationFragment {
            return WriteForeignerGasaPreRegistrationInformationFragment()
        }
    }

    override fun inflateBinding() = FragmentWriteForeignerGasaPreRegistrationInformationBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.timetableAndProduct.observe(viewLifecycleOwner, ::handleTimetableAndProduct)

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        // The close button is hidden only when this fragment is the first one on the parent
        // fragment manager's stack.
        bind.closeButton.visibility = if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE

        val text = viewModel.getNextStepText(this)

        if (text.isNotEmpty()) {
            bind.subText.text = text
            bind.subText.visibility = View.VISIBLE
        } else {
            bind.subText.visibility = View.GONE
        }

        restoreViews()

        // The fetch still runs when a value is cached, so the cached list is drawn at once and the
        // observer redraws it when the new result arrives.
        if (viewModel.timetableAndProduct.value == null) {
            executeProgressDialog()
        }
        viewModel.fetchTimetableAndProduct()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                // Picks the edit or write wording for the confirmation prompt, based on
                // isModificationMode.
                val string = if (viewModel.isModificationMode) "수정" else "작성"

                CheckActionDialogFragment.newInstance("신청서 ${string}을 종료할까요?") { action ->
                    if (action == 0) {
                        parentBaseActivity?.finish()

                    }
                }.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {

                // With nothing loaded the tap is ignored, so the view model's selections keep
                // their previous values.
                if (viewModel.timetableAndProduct.value == null) {
                    return
                }
                val value = viewModel.timetableAndProduct.value ?: return

                val product = value.productInfo
                val timetable = value.timetable
                val dayOfWeeks = timetable.map { it.dayOfWeek }
                // Clearing before addAll replaces the days instead of appending them, so repeated
                // taps don't duplicate entries.
                viewModel.dayOfWeeks.clear()
                viewModel.dayOfWeeks.addAll(dayOfWeeks)
                viewModel.selectedProduct = product
                // Clearing drops days that are missing from the new timetable; put then writes one
                // entry per dayOfWeek, so if a day appears twice, the last entry's slots win.
                viewModel.serviceTimes.clear()

                value.timetable.forEach { times ->
                    val item =
                        times.slots.map { item ->
                            val startTime = LocalTime.parse(item.startTime, DateTimeFormat.forPattern("HH:mm:ss"))
                            val endTime = LocalTime.parse(item.endTime, DateTimeFormat.forPattern("HH:mm:ss"))
                            startTime to endTime
                        }.toMutableList()

                    viewModel.serviceTimes.put(times.dayOfWeek, item)
                }


                viewModel.onNextPage()


            }
        }
    }

    /**
     * A null value is treated as a failed fetch; the progress dialog is removed in both cases.
     */
    private fun handleTimetableAndProduct(info: PreRegistrationTimetableAndProduct?) {
        removeProgressDialog()
        if (info == null) {
            showNoticeDialog("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        // The observer can fire more than once (cached value, then the refetched one), so old rows
        // are removed first to avoid drawing the list twice.
        bind.timeContainer.removeAllViews()

        val timetable = info.timetable

        // Days are shown in ascending dayOfWeek order, whatever order the server sent.
        val sortedTimetable = timetable.sortedBy { it.dayOfWeek }

        val inflater = LayoutInflater.from(requireContext())

// 3. 외부 아이템도 하나씩 순회
        sortedTimetable.forEachIndexed { outerIndex, outerItem ->
            val outerBinding = ViewContractTimeBinding.inflate(inflater, bind.timeContainer, false)

            outerBinding.contractTimeDayOfWeek.text = DateUtils.getDayOfWeekFromTimeTable(outerItem.dayOfWeek)

            // 💡 외부 뷰 마진 값 변경: 첫 번째 아이템이 아닌 경우에만 위쪽 마진을 준다.
            if (outerIndex != 0) {
                outerBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = CommonUtils.getDp(20).toInt()
                }
            }

            // 4. 해당 외부 아이템의 내부 요소(slots)를 startTime 기준으로 오름차순 정렬
            val sortedInnerItems = outerItem.slots.sortedBy { it.startTime }

            // 5. 정렬된 내부 요소를 하나씩 순회
            sortedInnerItems.forEachIndexed { innerIndex, innerItem ->
                val innerBinding = ViewContractTimeItemBinding.inflate(inflater, outerBinding.contractTimeViewItemContainer, false)

                // A fixed date is prepended so that DateUtils.getTime12Hour receives a full
                // date-time string built around the slot time.
                innerBinding.contractTimeItemStartTime.text = DateUtils.getTime12Hour("2020-01-01 ${innerItem.startTime}")
                innerBinding.contractTimeItemEndTime.text = DateUtils.getTime12Hour("2020-01-01 ${innerItem.endTime}")
                // The item button is hidden, so the slots on this page can only be viewed, not
                // changed.
                innerBinding.contractTimeItemButton.visibility = View.GONE

                // Only slots after the first get an 8dp top margin, which spaces the rows within a
                // day the same way days get 20dp between them.
                if (innerIndex != 0) {
                    innerBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = CommonUtils.getDp(8).toInt()
                    }
                }

                outerBinding.contractTimeViewItemContainer.addView(innerBinding.root)
            }

            bind.timeContainer.addView(outerBinding.root)
        }


    }

    private fun restoreViews() {}
}
