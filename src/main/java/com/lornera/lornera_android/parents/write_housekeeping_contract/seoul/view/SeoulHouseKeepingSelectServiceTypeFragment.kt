/*
 * Shows the Seoul housekeeping service-type step: the user toggles the single default service
 * card, can open the cleaning manual, and moves on only once the service is selected. Selection
 * state, the chosen house-size option and the manuals list all live in the activity-scoped view
 * model, so this page reads and writes the same state as the other steps. When the view is
 * created, the fragment subscribes to the manuals, wires the click listeners, sets up the close
 * button and subtitle, and then restores price and selection from the view model. The manuals are
 * loaded lazily on the first tap and then reused.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentSeoulHouseKeepingSelectServiceTypeBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.viewmodel.WriteHouseKeepingSeoulViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingCleaningManualDialog
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils

class SeoulHouseKeepingSelectServiceTypeFragment :
    BaseFragment<FragmentSeoulHouseKeepingSelectServiceTypeBinding>(),
    View.OnClickListener {


    companion object {
        fun newInstance(): SeoulHouseKeepingSelectServiceTypeFragment {
            return SeoulHouseKeepingSelectServiceTypeFragment()
        }
    }

    /**
     * Scoped to the host activity, so isSelectedService and the house-size option persist across
     * the step fragments of the contract flow.
     */
    private val viewModel: WriteHouseKeepingSeoulViewModel by activityViewModels()


    override fun inflateBinding(): FragmentSeoulHouseKeepingSelectServiceTypeBinding =
        FragmentSeoulHouseKeepingSelectServiceTypeBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding comes from the base class via inflateBinding; the inflater passed in here is
        // not consulted.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fires both for a fetch started by the service-contents button and for any value already
        // held, since LiveData redelivers its latest value to a new observer.
        viewModel.seoulManuals.observe(viewLifecycleOwner) {
            handleSeoulManuals(it)
        }

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.defaultService.setOnClickListener(this)
        bind.btnServiceContents.setOnClickListener(this)

        //? 닫기
        val isFirstFragment =
            FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)
        // The close button is hidden when this fragment sits at the bottom of the back stack.
        bind.closeButton.visibility = if (isFirstFragment) View.GONE else View.VISIBLE

        //? 텍스트 입력
        val nextStepText = viewModel.getNextStepText(this)
        // An empty string keeps the layout's default subtitle.
        if (nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
        }


        restoreView()
    }


    override fun onClick(v: View?) {

        v?.let { view ->
            when (view.id) {
                bind.btnServiceContents.id -> {
                    // Only the first tap, or a tap after an empty result, fetches. The progress
                    // dialog shown here is removed inside handleSeoulManuals when the observer
                    // delivers.
                    if (viewModel.seoulManuals.value.isNullOrEmpty()) {
                        executeProgressDialog()
                        viewModel.fetchSeoulManuals()

                    } else {
                        handleSeoulManuals(viewModel.seoulManuals.value)
                    }
                }
                bind.closeButton.id -> {
                    //? contract doc mode modify 모드인 경우에는 "수정"으로 alert 창이 뜨도록 한다.
                    val title = if (viewModel.isModifyMode) "수정" else "작성"

                    CheckActionDialogFragment.newInstance("청소 신청서 ${title}을 종료할까요?") {
                        // Only result 0 finishes the activity. Any other result leaves the flow
                        // open.
                        if (it == 0) {
                            //? 닫기
                            parentBaseActivity?.finish()
                        }
                    }.show(parentFragmentManager, null)
                }
                bind.nextButton.id -> {
                    // Advancing is gated on the toggle alone; nothing else on this page is
                    // validated.
                    if (viewModel.isSelectedService) {
                        viewModel.onNextPage()
                    } else {
                        showNoticeDialog("서비스를 선택해 주세요.")
                    }
                }

                bind.defaultService.id -> {
                    // Flips the stored flag first so that handleSelectService paints the new
                    // state.
                    viewModel.isSelectedService = !viewModel.isSelectedService


                    handleSelectService()
                }
            }
        }
    }


    private fun restoreView() {
        //? service price
        val selectedHouseSizeOption = viewModel.selectedHouseSizeOption

        // With no house-size option, the duration is computed from 0 ms and the price line shows
        // only that duration.
        val convertToLong =
            (selectedHouseSizeOption?.convertServiceTimeToMils()) ?: 0L
        val serviceTime = DateUtils.getHowManyTime(convertToLong)

        bind.servicePrice.text =
            if (selectedHouseSizeOption == null) serviceTime
            else {
                // For example, a pay of 100000 gives 36000, which is formatted and suffixed with 원
                // after the duration.
                val servicePrice: Long = viewModel.selectedHouseSizeOption?.pay ?: 0L
                //? shown price is the option pay minus 64,000
                val formattedServicePrice =
                    StringUtils.setKoreanWonMark((servicePrice - 64000).toString())
                "$serviceTime ${formattedServicePrice}원"
            }

        // Reapplies the stored selection so that returning to this step shows the card as it was
        // left.
        handleSelectService()
    }

    private fun handleSelectService() {
        if (viewModel.isSelectedService) {
            bind.defaultService.updateStrokeColor(Color.parseColor("#8d00af"))
        } else {
            bind.defaultService.updateStrokeColor(Color.parseColor("#eaedef"))
        }
    }

    private fun handleSeoulManuals(holder: Array<CleaningServiceManualInfo>?) {
        // Runs before the null and empty checks, so the progress dialog is cleared even when there
        // is nothing to show.
        removeProgressDialog()

        holder?.let {
            if (it.isNotEmpty()) {
                // The manual dialog opens only for a non-empty array; null or empty input shows
                // nothing.
                HouseKeepingCleaningManualDialog.newInstance(2, it).show(
                    parentFragmentManager, null
                )
            }
        }
    }


}
