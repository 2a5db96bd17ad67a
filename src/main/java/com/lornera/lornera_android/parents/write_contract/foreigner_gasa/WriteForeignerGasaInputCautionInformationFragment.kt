/*
 * Collects the caregiver-caution answers for a contract form (CCTV present, pet present, sub
 * partner present) plus a free-text description, and stores each one in the activity-scoped
 * WriteContractViewModel as soon as it is picked. onViewCreated routes every option view to
 * onClick, then restoreViews replays earlier answers through performClick, so restored and fresh
 * choices take the same path. The partners LiveData rebuilds the partner chips on each emission,
 * and each chip tap rebuilds them again. The next button moves on through onNextPage only after
 * every question has an answer.
 */
package com.lornera.lornera_android.parents.write_contract.foreigner_gasa

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.CarePartnerResponseModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentWriteForeignerGasaInputCautionInformationBinding
import com.lornera.lornera_android.databinding.ViewCarePatnerItemBinding
import com.lornera.lornera_android.parents.write_contract.view.ContractWriteCCTVCautionDialog
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModelFactory
import com.lornera.lornera_android.utils.FragmentExtension

class WriteForeignerGasaInputCautionInformationFragment : BaseFragment<FragmentWriteForeignerGasaInputCautionInformationBinding>(), View.OnClickListener {

    companion object {
        fun newInstance() = WriteForeignerGasaInputCautionInformationFragment()
    }

    /**
     * Scoped to the activity, so answers set here are the same object the other pages of the form
     * read and write.
     */
    private val viewModel: WriteContractViewModel by activityViewModels {
        WriteContractViewModelFactory(requireActivity())
    }

    /**
     * Lazy, so restoreViews and onDestroyView add and remove the same watcher instance.
     */
    private val textWatcher by lazy { DescriptionTextWatcher() }

    override fun inflateBinding(): FragmentWriteForeignerGasaInputCautionInformationBinding {
        return FragmentWriteForeignerGasaInputCautionInformationBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The inflater and container arguments are ignored; the view comes from bind, which
        // inflateBinding supplies.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so chip rebuilding stops with the view; each emission also
        // removes the progress dialog.
        viewModel.partners.observe(viewLifecycleOwner) {
            handleCarePartners(it)
        }

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        // All option buttons share onClick, which dispatches on view id.
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.existCctv.setOnClickListener(this)
        bind.notExistCctv.setOnClickListener(this)
        bind.existPet.setOnClickListener(this)
        bind.notExistPet.setOnClickListener(this)
        bind.existPartner.setOnClickListener(this)
        bind.notExistPartner.setOnClickListener(this)

        // The close button is hidden when FragmentExtension reports this fragment as the first in
        // the stack.
        bind.closeButton.visibility = if (FragmentExtension.isFirstFragmentFromStack(
                this,
                parentFragmentManager
            )
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // An empty step text hides the sub text instead of showing a blank line.
        viewModel.getNextStepText(this).let {
            if (it.isNotEmpty()) {
                bind.subText.text = it
                bind.subText.visibility = View.VISIBLE
            } else {
                bind.subText.visibility = View.GONE
            }
        }

        // Must run after the click listeners above are set, because it restores answers through
        // performClick.
        restoreViews()

        // The CCTV caution dialog appears whenever the CCTV question is still unanswered,
        // including on revisits.
        if (viewModel.isCCTVInstalled == null) {
            ContractWriteCCTVCautionDialog.newInstance().show(parentFragmentManager, null)
        }

        // The progress dialog is shown only when no partner list is cached; the fetch always runs
        // and a cached list stays visible meanwhile.
        if(viewModel.partners.value.isNullOrEmpty()){
            executeProgressDialog()
        }
        viewModel.fetchCarePartnerList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching keeps the watcher from writing into the view model after the view is gone.
        bind.description.removeTextChangedListener(textWatcher)
    }

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            bind.closeButton.id -> {
                // The title word in the confirmation message switches on modification mode.
                val title = if (viewModel.isModificationMode) "수정" else "작성"
                CheckActionDialogFragment.newInstance("신청서 ${title}을 종료할까요?") {
                    // Only result 0 finishes the activity; any other result just dismisses the
                    // dialog.
                    if (it == 0) {
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                // Checked in order and only the first failing case shows a notice, e.g. CCTV
                // answered with pet and partner both unset shows only the pet notice.
                when {
                    viewModel.isCCTVInstalled == null -> showNoticeDialog("CCTV 설치 여부를 선택해 주세요.")
                    viewModel.isPetInHouse == null -> showNoticeDialog("반려동물 여부를 선택해 주세요.")
                    viewModel.isSubGranulationPartnerInHouse == null -> showNoticeDialog("보조 양육자 여부를 선택해 주세요.")

                    // Answering yes for partners also requires at least one selected chip.
                    viewModel.isSubGranulationPartnerInHouse == true && viewModel.selectedPartners.isEmpty() -> {
                        showNoticeDialog("보조 양육자를 선택해 주세요.")
                    }

                    else -> {
                        // Selections made while yes was chosen are dropped when the final answer
                        // is no, so they do not reach the next page.
                        if (viewModel.isSubGranulationPartnerInHouse == false) {
                            viewModel.selectedPartners.clear()
                        }
                        viewModel.onNextPage()
                    }
                }
            }

            bind.existCctv.id -> {
                viewModel.isCCTVInstalled = true
                bind.cctvContainer.checkViewState(bind.existCctv)
            }

            bind.notExistCctv.id -> {
                viewModel.isCCTVInstalled = false
                bind.cctvContainer.checkViewState(bind.notExistCctv)
            }

            bind.existPet.id -> {
                viewModel.isPetInHouse = true
                bind.petContainer.checkViewState(bind.existPet)
            }

            bind.notExistPet.id -> {
                viewModel.isPetInHouse = false
                bind.petContainer.checkViewState(bind.notExistPet)
            }

            bind.existPartner.id -> {
                // The chip list is visible only while the partner answer is yes.
                bind.partnerListContainer.visibility = View.VISIBLE
                viewModel.isSubGranulationPartnerInHouse = true
                bind.partnerContainer.checkViewState(bind.existPartner)
            }

            bind.notExistPartner.id -> {
                bind.partnerListContainer.visibility = View.GONE
                viewModel.isSubGranulationPartnerInHouse = false
                bind.partnerContainer.checkViewState(bind.notExistPartner)
            }
        }
    }

    /**
     * Replays each stored answer with performClick, which sets the same value back into the view
     * model and redraws the highlights through onClick.
     */
    private fun restoreViews() {
        // The emergency badge shows only for emergency contracts outside modification mode.
        bind.emergencyBadgeView.isVisible =
            viewModel.isEmergencyContract && !viewModel.isModificationMode

        if (viewModel.isCCTVInstalled != null) {
            if (viewModel.isCCTVInstalled!!) {
                bind.existCctv.performClick()
            } else {
                bind.notExistCctv.performClick()
            }
        }

        if (viewModel.isPetInHouse != null) {
            if (viewModel.isPetInHouse!!) {
                bind.existPet.performClick()
            } else {
                bind.notExistPet.performClick()
            }
        }

        if (viewModel.isSubGranulationPartnerInHouse != null) {
            if (viewModel.isSubGranulationPartnerInHouse!!) {
                bind.existPartner.performClick()
            } else {
                bind.notExistPartner.performClick()
            }
        }

        // The text is restored before the watcher is attached, so setText does not write it back
        // through the watcher.
        if (viewModel.description.isNotEmpty()) {
            bind.description.setText(viewModel.description)
        }

        bind.description.addTextChangedListener(textWatcher)

        // The button label depends on whether the business type reports this as the last page in
        // modification mode.
        bind.nextButton.text = if (viewModel.businessType.isLastModificationPage(this, viewModel)) {
            "수정 완료하기"
        } else {
            "다음"
        }
    }

    // Highlights the selected option; stops at the first child that is not an option view
    private fun LinearLayoutCompat.checkViewState(target: VectorDrawableTextView) {
        // For example, with children [yes, no] and target no, yes gets the grey background and
        // grey text while no gets the filled background and white text.
        for (tarChildView in this.children) {
            val optionView = tarChildView as? VectorDrawableTextView ?: break
            val isClick = optionView == target
            if (isClick) {
                optionView.setBackgroundResource(R.drawable.view_radius_175dp_fill_8d00af)
                optionView.setTextColor(Color.parseColor("#ffffff"))
            } else {
                optionView.setBackgroundResource(R.drawable.view_radius_175dp_fill_f4f4f4)
                optionView.setTextColor(Color.parseColor("#555555"))
            }
        }
    }

    /**
     * Rebuilds every chip from scratch on each call, from the LiveData observer and from each chip
     * tap.
     */
    private fun handleCarePartners(carePartnerList: Array<CarePartnerResponseModel.CarePartnerModel>?) {
        removeProgressDialog()
        // Clearing first keeps a redraw from duplicating chips.
        bind.partnerListContainer.removeAllViews()
        // A null or empty list leaves the container empty.
        if (carePartnerList.isNullOrEmpty()) {
            return
        }
        for (partner in carePartnerList) {
            ViewCarePatnerItemBinding.inflate(
                layoutInflater,
                bind.partnerListContainer,
                false
            ).apply {
                this.partnerItem.text = partner.partnerCategoryName
                this.partnerItem.setOnClickListener {
                    // Matched by idx rather than object identity, so a partner from a fresh fetch
                    // still matches a stored selection.
                    val selectedPartner =
                        viewModel.selectedPartners.find { it.idx == partner.idx }
                    // Tapping toggles: absent partners are added, present ones are removed.
                    if (selectedPartner == null) {
                        viewModel.selectedPartners.add(partner)
                    } else {
                        viewModel.selectedPartners.removeAll { it.idx == partner.idx }
                    }
                    // Redraws from the list captured when the chips were built, not from the
                    // latest LiveData value, to refresh highlights.
                    handleCarePartners(carePartnerList)
                }
                this.partnerItem.let {
                    // The highlight reflects membership in selectedPartners, so restored
                    // selections appear highlighted on first draw.
                    if (viewModel.selectedPartners.any { it.idx == partner.idx }) {
                        it.setBackgroundResource(R.drawable.view_radius_155dp_fill_ecdef0)
                        it.setTextColor(Color.parseColor("#555555"))
                    } else {
                        it.setBackgroundResource(R.drawable.view_radius_155dp_fill_white)
                        it.setTextColor(Color.parseColor("#999999"))
                    }
                }
                // Inflated with attachToRoot false and added here explicitly, once per partner.
                bind.partnerListContainer.addView(this.root)
            }
        }
    }

    /**
     * Only onTextChanged acts; the other two callbacks are empty.
     */
    private inner class DescriptionTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Empty text clears the stored description, so clearing the field is kept as well.
            if (s.isNullOrEmpty()) {
                viewModel.description = ""
                return
            }
            // Every change overwrites the stored description with the whole current text.
            viewModel.description = s.toString()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
