/*
 * Runs one page of a multi-page contract form: the user answers three yes/no questions (CCTV, pet,
 * sub partner), may pick care partners and may type a description. All answers live in an
 * activity-scoped WriteContractViewModel, so they stay put while the user moves between pages.
 * onViewCreated sets the click listeners, restores earlier answers by replaying clicks, then
 * fetches care partners; the partners LiveData feeds handleCarePartners. Each answer button writes
 * to the view model and restyles its group through checkViewState, and the next button checks that
 * every answer is set before calling onNextPage.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.CarePartnerResponseModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentWriteContractInputCautionInformationBinding
import com.lornera.lornera_android.databinding.ViewCarePatnerItemBinding
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModelFactory
import com.lornera.lornera_android.utils.FragmentExtension

class WriteContractInputCautionInformationFragment :
    BaseFragment<FragmentWriteContractInputCautionInformationBinding>(), OnClickListener {

    companion object {
        fun newInstance() = WriteContractInputCautionInformationFragment()
    }

    /**
     * Scoped to the activity, so every page of the form reads and writes the same answers.
     */
    private val viewModel: WriteContractViewModel by activityViewModels {
        WriteContractViewModelFactory(requireActivity())
    }

    /**
     * Lazy, so the same watcher instance that restoreViews adds is the one onDestroyView removes.
     */
    private val textWatcher: DescriptionTextWatcher by lazy {
        DescriptionTextWatcher()
    }

    override fun inflateBinding(): FragmentWriteContractInputCautionInformationBinding {
        return FragmentWriteContractInputCautionInformationBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against viewLifecycleOwner and before fetchCarePartnerList, so the fetched
        // list reaches handleCarePartners and stops arriving once the view is gone.
        viewModel.partners.observe(viewLifecycleOwner) { carePartners ->
            handleCarePartners(carePartners)
        }
        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.existCctv.setOnClickListener(this)
        bind.notExistCctv.setOnClickListener(this)
        bind.existPet.setOnClickListener(this)
        bind.notExistPet.setOnClickListener(this)
        bind.existPartner.setOnClickListener(this)
        bind.notExistPartner.setOnClickListener(this)
        // Shown only when FragmentExtension.isFirstFragmentFromStack returns false for this
        // fragment.
        bind.closeButton.isVisible =
            !FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)
        // An empty step text hides the subtitle entirely rather than leaving a blank line.
        viewModel.getNextStepText(this).also {
            if (it.isNotEmpty()) {
                bind.subText.text = it
                bind.subText.visibility = View.VISIBLE
            } else {
                bind.subText.visibility = View.GONE
            }
        }
        // Must run after the click listeners are set, because it restores answers through
        // performClick; called earlier, restored buttons would not be highlighted.
        restoreViews()
        // Checked after restoreViews, so the dialog appears only while the CCTV question is still
        // unanswered, not on a return to this page.
        if (viewModel.isCCTVInstalled == null) {
            ContractWriteCCTVCautionDialog.newInstance().show(parentFragmentManager, null)
        }
        // The progress dialog is shown only when no partners are cached, but the list is fetched
        // every time; handleCarePartners removes the dialog on any emission, including null.
        if (viewModel.partners.value.isNullOrEmpty()){
            executeProgressDialog()
        }
        viewModel.fetchCarePartnerList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the watcher from the view being destroyed; restoreViews attaches it to the next
        // view.
        bind.description.removeTextChangedListener(textWatcher)
    }

    /**
     * Each branch returns; clicks from views not listed here do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                CheckActionDialogFragment.newInstance("신청서 ${if (viewModel.isModificationMode) "수정" else "작성"}을 종료할까요?") {
                    // The activity finishes only when the dialog callback receives 0; any other
                    // value leaves the form open.
                    if (it == 0) {
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
                return
            }

            bind.nextButton.id -> {
                // The checks run in order and stop at the first failure. Example: CCTV set to true
                // and pet still null shows the pet notice, and the partner checks never run.
                if (viewModel.isCCTVInstalled == null) {
                    showNoticeDialog("CCTV 설치 여부를 선택해 주세요.")
                    return
                }
                if (viewModel.isPetInHouse == null) {
                    showNoticeDialog("반려동물 여부를 선택해 주세요.")
                    return
                }
                if (viewModel.isSubGranulationPartnerInHouse == null) {
                    showNoticeDialog("보조 양육자 여부를 선택해 주세요.")
                    return
                }
                if (viewModel.isSubGranulationPartnerInHouse == true && viewModel.selectedPartners.isEmpty()) {
                    showNoticeDialog("보조 양육자를 선택해 주세요.")
                    return
                }
                // A "no" answer drops partners picked earlier, so a stale selection is not carried
                // to the next page.
                if (viewModel.isSubGranulationPartnerInHouse == false) {
                    viewModel.selectedPartners.clear()
                }
                viewModel.onNextPage()
                return
            }

            bind.existCctv.id -> {
                viewModel.isCCTVInstalled = true
                checkViewState(bind.cctvContainer, bind.existCctv)
                return
            }

            bind.notExistCctv.id -> {
                viewModel.isCCTVInstalled = false
                checkViewState(bind.cctvContainer, bind.notExistCctv)
                return
            }

            bind.existPet.id -> {
                viewModel.isPetInHouse = true
                checkViewState(bind.petContainer, bind.existPet)
                return
            }

            bind.notExistPet.id -> {
                viewModel.isPetInHouse = false
                checkViewState(bind.petContainer, bind.notExistPet)
                return
            }

            bind.existPartner.id -> {
                // The partner list is visible only after a "yes" answer and hidden again on "no".
                bind.partnerListContainer.visibility = View.VISIBLE
                viewModel.isSubGranulationPartnerInHouse = true
                checkViewState(bind.partnerContainer, bind.existPartner)
                return
            }

            bind.notExistPartner.id -> {
                bind.partnerListContainer.visibility = View.GONE
                viewModel.isSubGranulationPartnerInHouse = false
                checkViewState(bind.partnerContainer, bind.notExistPartner)
                return
            }
        }
    }

    /**
     * Replays the stored answers as clicks, so onClick writes the same values back and applies the
     * selected styling. A null answer leaves its group unstyled.
     */
    private fun restoreViews() {
        bind.emergencyBadgeView.isVisible = viewModel.isEmergencyContract && !viewModel.isModificationMode
        if (viewModel.isCCTVInstalled != null) {
            viewModel.isCCTVInstalled.also {
                if (it == true) {
                    bind.existCctv.performClick()
                } else {
                    bind.notExistCctv.performClick()
                }
            }
        }
        if (viewModel.isPetInHouse != null) {
            viewModel.isPetInHouse.also {
                if (it == true) {
                    bind.existPet.performClick()
                } else {
                    bind.notExistPet.performClick()
                }
            }
        }
        if (viewModel.isSubGranulationPartnerInHouse != null) {
            viewModel.isSubGranulationPartnerInHouse.also {
                if (it == true) {
                    bind.existPartner.performClick()
                } else {
                    bind.notExistPartner.performClick()
                }
            }
        }
        // The text is set before the watcher is attached, so restoring it does not pass through
        // the watcher.
        if (viewModel.description.isNotEmpty()) {
            bind.description.setText(viewModel.description)
        }
        bind.description.addTextChangedListener(textWatcher)
        // The button label depends on businessType.isLastModificationPage for this page.
        bind.nextButton.text = if (viewModel.businessType.isLastModificationPage(this, this.viewModel)) "수정 완료하기" else "다음"
    }

    /**
     * Gives the selected style to the clicked button and the unselected style to its siblings.
     * Example: in a container holding [yes, no], clicking no greys yes and highlights no. The loop
     * stops at the first child that is not a VectorDrawableTextView, so any later children are
     * left as they are.
     */
    private fun checkViewState(container: LinearLayoutCompat, view: VectorDrawableTextView) {
        for (i in 0..<container.childCount) {
            val child = container.getChildAt(i) as? VectorDrawableTextView ?: break
            if (child == view) {
                child.setBackgroundResource(R.drawable.view_radius_175dp_fill_8d00af)
                child.setTextColor(Color.parseColor("#ffffff"))
            } else {
                child.setBackgroundResource(R.drawable.view_radius_175dp_fill_f4f4f4)
                child.setTextColor(Color.parseColor("#555555"))
            }
        }
    }

    /**
     * Rebuilds the whole partner list on every call. It is called both from the LiveData observer
     * and from each item's click, and it removes the progress dialog even when the list is null or
     * empty.
     */
    private fun handleCarePartners(carePartners: Array<CarePartnerResponseModel.CarePartnerModel>?) {
        this.removeProgressDialog()
        bind.partnerListContainer.removeAllViews()
        if (carePartners.isNullOrEmpty()) return
        carePartners.forEach { carePartner ->
            ViewCarePatnerItemBinding.inflate(layoutInflater, bind.partnerListContainer, false).apply {
                partnerItem.text = carePartner.partnerCategoryName
                // Toggle the partner's selection, then redraw the list
                partnerItem.setOnClickListener {
                    // Selection is matched by idx rather than by object, so partners from a later
                    // fetch still match earlier picks. Removal deletes every entry with that idx,
                    // so duplicates are cleared as well.
                    val isSelected = viewModel.selectedPartners.find { it.idx == carePartner.idx }
                    if (isSelected == null) {
                        viewModel.selectedPartners.add(carePartner)
                    } else {
                        viewModel.selectedPartners.removeAll { it.idx == carePartner.idx }
                    }
                    // Passing the same array redraws every item, so their styles follow the
                    // updated selectedPartners.
                    handleCarePartners(carePartners)
                }

                // The style is decided once, when the item is inflated; clicks change it only
                // through the rebuild above.
                val isSelected = viewModel.selectedPartners.any { it.idx == carePartner.idx }
                if (isSelected) {
                    partnerItem.setBackgroundResource(R.drawable.view_radius_155dp_fill_ecdef0)
                    partnerItem.setTextColor(Color.parseColor("#555555"))
                } else {
                    partnerItem.setBackgroundResource(R.drawable.view_radius_155dp_fill_white)
                    partnerItem.setTextColor(Color.parseColor("#999999"))
                }
                bind.partnerListContainer.addView(root)
            }
        }
    }

    /**
     * Only onTextChanged acts; the other two callbacks are required by TextWatcher and left empty.
     */
    private inner class DescriptionTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The current text is always stored, so clearing the field also clears the
            // description in the view model.
            viewModel.description = s?.toString() ?: ""
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}
