/*
 * Drives one step of a one-day housekeeping request form: it shows the cleaning time and price for
 * the chosen house size, lets the user add, edit and remove extra cleaning services, and opens
 * cleaning manual dialogs. All state lives in an activity-scoped view model, whose mutable
 * extraCleaningServices list is edited in place by dialog callbacks that then call
 * restoreExtraServiceView to rebuild the rows. Lists for dialogs are loaded lazily. A click with
 * no cached LiveData value shows a progress dialog and asks the view model to fetch. The matching
 * observer then passes the result to a handler, which removes the progress dialog and opens the
 * dialog.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.ExtraCleaningServiceInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentOnedayAddExtraServiceBinding
import com.lornera.lornera_android.databinding.ViewExtraCleaningServiceForOnedayBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.viewmodel.WriteHouseKeepingOneDayViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingAddExtraServiceDialog
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingCleaningManualDialog
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingModifyExtraServiceDialog
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class OnedayHouseKeepingAddExtraServiceFragment : BaseFragment<FragmentOnedayAddExtraServiceBinding>(), View.OnClickListener {

    /**
     * Scoped to the activity, so the house size option, the foreign worker flag and the extra
     * service list chosen in other steps are read and changed here and survive moving between
     * fragments.
     */
    private val viewModel: WriteHouseKeepingOneDayViewModel by activityViewModels()

    companion object {
        fun newInstance(): OnedayHouseKeepingAddExtraServiceFragment {
            return OnedayHouseKeepingAddExtraServiceFragment()
        }
    }

    override fun inflateBinding(): FragmentOnedayAddExtraServiceBinding {
        return FragmentOnedayAddExtraServiceBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of bind rather than inflating with the given inflater and container.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData hands its current value to a new observer once it is started, so a list loaded
        // earlier reaches the handler again whenever the view is recreated.
        viewModel.extraServices.observe(viewLifecycleOwner) {
            handleExtraServices(it)
        }

        viewModel.basicManuals.observe(viewLifecycleOwner) {
            handleBasicManuals(it)
        }

        viewModel.extraManuals.observe(viewLifecycleOwner) {
            handleExtraManuals(it)
        }

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }
        bind.closeButton.setOnClickListener(this)
        bind.nextButton.setOnClickListener(this)
        bind.addExtraServiceButton.setOnClickListener(this)

        bind.showManualButton.setOnClickListener(this)
        bind.showExtraServiceManual.setOnClickListener(this)

        // The close button is shown only when FragmentExtension reports that this fragment is not
        // the first in parentFragmentManager's stack.
        bind.closeButton.visibility =
            if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE

        // set sub text
        val nextContinuableText = viewModel.getNextStepText(this)
        // The layout's default sub text is kept when the view model returns an empty string.
        if (nextContinuableText.isNotEmpty()) {
            bind.subText.text = nextContinuableText
        }

        // Both views are rebuilt from view model state, so coming back to this step shows the
        // earlier choices.
        restoreView()
        restoreExtraServiceView()
    }

    override fun onClick(v: View?) {
        if (v == null) return

        if (v.id == bind.closeButton.id) {
            // The confirmation text uses a different verb in modify mode, and only a result of 0
            // finishes the hosting activity.
            val processText = if (viewModel.isModifyMode) "수정" else "작성"
            val checkDialog = CheckActionDialogFragment.newInstance("청소 신청서 ${processText}을 종료할까요?") {
                if (it == 0) {
                    parentBaseActivity?.finish()
                }
            }
            checkDialog.show(parentFragmentManager, null)
            return
        }

        // Both manual buttons use the same lazy pattern as the add button: fetch on an empty
        // cache, otherwise reuse the cached array.
        if (v.id == bind.showManualButton.id) {
            if (viewModel.basicManuals.value.isNullOrEmpty()) {
                executeProgressDialog()
                viewModel.getBasicManuals()
            } else {
                handleBasicManuals(viewModel.basicManuals.value)
            }
            return
        }

        if (v.id == bind.showExtraServiceManual.id) {
            if (viewModel.extraManuals.value.isNullOrEmpty()) {
                executeProgressDialog()
                viewModel.getExtraManuals()
            } else {
                handleExtraManuals(viewModel.extraManuals.value)
            }
            return
        }

        if (v.id == bind.nextButton.id) {
            viewModel.onNextPage()
            return
        }

        if (v.id == bind.addExtraServiceButton.id) {
            if (viewModel.extraServices.value.isNullOrEmpty()) {
                executeProgressDialog()
                viewModel.getExtraServices()
            } else {
                handleExtraServices(viewModel.extraServices.value)
            }
        }
    }

    private fun restoreView() {
        val selectedHouseSizeOption = viewModel.selectedHouseSizeOption
        val pay = selectedHouseSizeOption?.pay
        // With no option selected, 0 ms is passed to getHowManyTime.
        val mils = selectedHouseSizeOption?.convertServiceTimeToMils() ?: 0L
        val betweenTime = DateUtils.getHowManyTime(mils)

        // With no option or no pay, only the time text is shown.
        if (selectedHouseSizeOption == null || pay == null) {
            bind.basicCleanSubTitle.text = betweenTime.toString()
            return
        }

        // allowForeignerWorker is nullable, so null is treated the same as false.
        if (viewModel.allowForeignerWorker == true) {
            // 외국인 금액이 있고 기본 금액과 다르면 기본 금액에 취소선을 긋고 외국인 금액을 함께 표시한다.
            if (selectedHouseSizeOption.payForForeignSitter != null && pay != selectedHouseSizeOption.payForForeignSitter) {
                // For example, pay 30000 with a foreign pay of 33000 shows the time, then 30000
                // with 원 (emphasized and struck through), then 33000 with 원.
                val dailyProcessedText = "${StringUtils.setKoreanWonMark(pay.toString())}원"

                bind.basicCleanSubTitle.text = TextStyleBuilder(requireContext())
                    .setText("$betweenTime ${dailyProcessedText} ${"${StringUtils.setKoreanWonMark(selectedHouseSizeOption.payForForeignSitter?.toString())}원"}")
                    .setEmphasizedText(dailyProcessedText)
                    .setStrikeThroughText(dailyProcessedText)
                    .setTextColor(Color.parseColor("#c8c8c8"))
                    .text
                return
            }
        }

        // Reached when foreign workers are not allowed, when there is no foreign pay, or when it
        // equals the basic pay.
        bind.basicCleanSubTitle.text = "$betweenTime ${"${StringUtils.setKoreanWonMark(pay.toString())}원"}"
    }

    private fun restoreExtraServiceView() {
        // With no services selected, the container is hidden and any old rows stay in it until the
        // next rebuild.
        if (viewModel.extraCleaningServices.isEmpty()) {
            bind.addExtraServiceButton.visibility = View.VISIBLE
            bind.extraServiceContainer.visibility = View.GONE
            return
        }

        // Every call rebuilds all rows from scratch; without this clear, each add, edit or delete
        // would append duplicate rows.
        bind.extraServiceList.removeAllViews()
        viewModel.extraCleaningServices.forEachIndexed { index, extraCleaningServiceInfo ->
            val itemBind = ViewExtraCleaningServiceForOnedayBinding.inflate(
                layoutInflater,
                bind.extraServiceList,
                false
            )

            ImageUtils.setCloudFrontImageIntoView(requireContext(), extraCleaningServiceInfo.iconImageName, itemBind.symbol)

            if (index > 0) {
                // Inflating with the list as parent but without attaching gives the row layout
                // params from the list, and this cast assumes they support margins. Only rows
                // after the first get the 16 dp top gap.
                val layoutParams = itemBind.root.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(
                    0,
                    CommonUtils.getDp(16).toInt(),
                    0,
                    0
                )
                itemBind.root.layoutParams = layoutParams
            }

            itemBind.title.text = extraCleaningServiceInfo.name.toString()
            itemBind.amount.text = "${extraCleaningServiceInfo.amount}${extraCleaningServiceInfo.unit}"
            itemBind.deleteButton.setOnClickListener {
                // Removes this captured item by equality and then redraws the list.
                viewModel.extraCleaningServices.remove(extraCleaningServiceInfo)
                restoreExtraServiceView()
            }
            itemBind.modifyButton.setOnClickListener {
                val modifyExtraServiceDialog = HouseKeepingModifyExtraServiceDialog.newInstance(
                    viewModel.allowForeignerWorker ?: false,
                    extraCleaningServiceInfo
                ) {
                    // The replacement list is built before clear() because map reads the same
                    // list; clearing first would leave nothing to map. Every entry whose idx
                    // matches the edited service is swapped for it, and the order is kept.
                    viewModel.extraCleaningServices.apply {
                        val newList = viewModel.extraCleaningServices.map { originExtraCleaningServiceInfo ->
                            if (originExtraCleaningServiceInfo.idx == it.idx) {
                                it
                            } else {
                                originExtraCleaningServiceInfo
                            }
                        }

                        clear()
                        addAll(newList)
                    }

                    restoreExtraServiceView()
                }
                modifyExtraServiceDialog.show(parentFragmentManager, null)
            }
            bind.extraServiceList.addView(itemBind.root)
        }

        // Hides the add button once the selected count equals extraServicesTotalSize; for example,
        // 3 of 5 selected keeps it visible.
        if (viewModel.extraCleaningServices.size != viewModel.extraServicesTotalSize) {
            bind.addExtraServiceButton.visibility = View.VISIBLE
        } else {
            bind.addExtraServiceButton.visibility = View.GONE
        }
        bind.extraServiceContainer.visibility = View.VISIBLE
    }

    private fun handleExtraServices(extraServices: Array<ExtraCleaningServiceInfo>?) {
        // The progress dialog is removed first because this handler is also the observer's target
        // after a fetch, even when the fetch yields nothing.
        removeProgressDialog()
        if (extraServices.isNullOrEmpty()) return

        // Copies the fetched array so that removing entries does not touch the array held by the
        // LiveData.
        val alreadySelectedExtraServices = ArrayList<ExtraCleaningServiceInfo>().apply {
            addAll(extraServices)
        }

        // 이미 추가된 부가 서비스는 선택 목록에서 뺀다.
        for (i in alreadySelectedExtraServices.size - 1 downTo 0) {
            // Walking from the last index down means removals never shift the entries still to be
            // checked. For example, with 4 candidates and index 2 already selected, removing it
            // leaves indices 0 and 1 in place.
            val extraServiceInfo = alreadySelectedExtraServices[i]

            if (viewModel.extraCleaningServices.any {
                    it.idx == extraServiceInfo.idx
                }) {
                alreadySelectedExtraServices.remove(extraServiceInfo)
            }
        }

        // The dialog receives the foreign worker flag (null becomes false) and the remaining
        // candidates. The picked service is appended and the rows are redrawn.
        val dialog = HouseKeepingAddExtraServiceDialog.newInstance(
            viewModel.allowForeignerWorker ?: false,
            alreadySelectedExtraServices.toTypedArray()
        ) {
            viewModel.extraCleaningServices.add(it)
            restoreExtraServiceView()
        }
        dialog.show(parentFragmentManager, null)
    }

    private fun handleBasicManuals(manuals: Array<CleaningServiceManualInfo>?) {
        removeProgressDialog()
        if (manuals.isNullOrEmpty()) return

        // Passes 0 here and 1 in handleExtraManuals, which is the only difference between the two
        // manual handlers.
        val manualDialog =
            HouseKeepingCleaningManualDialog.newInstance(
                0,
                manuals
            )
        manualDialog.show(parentFragmentManager, null)
    }

    private fun handleExtraManuals(manuals: Array<CleaningServiceManualInfo>?) {
        removeProgressDialog()
        if (manuals.isNullOrEmpty()) return

        val manualDialog =
            HouseKeepingCleaningManualDialog.newInstance(
                1,
                manuals
            )
        manualDialog.show(parentFragmentManager, null)
    }
}
