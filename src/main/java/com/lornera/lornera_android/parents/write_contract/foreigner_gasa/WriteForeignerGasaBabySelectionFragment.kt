/*
 * Lists the user's registered babies as tappable rows for a foreigner gasa contract flow and keeps
 * the chosen ones in an activity-scoped view model shared with the other pages of the flow.
 * onViewCreated wires the observers and always asks for a fresh baby list, and handleBabies
 * rebuilds the rows on each emission. Tapping a row toggles that baby in viewModel.selectedBabies
 * without rebuilding the list. In modification mode the next button moves straight on. Otherwise
 * it asks for working-boundary info, and the reply opens a dialog that saves the product and moves
 * on. Coming back from the add or edit baby screens reloads the list.
 */
package com.lornera.lornera_android.parents.write_contract.foreigner_gasa

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.PossibleWorkingBoundaryInfo
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteContractBabySelectionBinding
import com.lornera.lornera_android.databinding.ViewContractWriteSelectBabyItemBinding
import com.lornera.lornera_android.parents.modify_baby_info.view.BabyInfoModifyActivity
import com.lornera.lornera_android.parents.write_baby_info.view.WriteBabyInfoActivity
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.parents.write_contract.view.ContractPossibleWorkBoundaryDialog
import com.lornera.lornera_android.parents.write_contract.view.ContractWriteBabyShortInfoDialogFragment
import com.lornera.lornera_android.utils.FragmentExtension.isFirstFragmentFromStack
import com.lornera.lornera_android.utils.ImageUtils

class WriteForeignerGasaBabySelectionFragment : BaseFragment<FragmentWriteContractBabySelectionBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(): WriteForeignerGasaBabySelectionFragment = WriteForeignerGasaBabySelectionFragment()
    }


    override fun inflateBinding(): FragmentWriteContractBabySelectionBinding {
        return FragmentWriteContractBabySelectionBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the activity, so the selection and selectedProduct outlive this fragment and are
     * read by the other pages of the same activity.
     */
    private val viewModel: WriteRegularContractViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.babies.observe(viewLifecycleOwner, ::handleBabies)
        // productInfo is the product the boundary request was made for, and it is written back
        // only when the dialog is confirmed; result may be null.
        viewModel.possibleWorkingBoundaryInfo.observe(viewLifecycleOwner, { (productInfo, result) ->
            handlePossibleWorkingBoundary(productInfo, result)
        })

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.btnBabyAdd.setOnClickListener(this)
        bind.btnBabyAddSub.setOnClickListener(this)
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        bind.closeButton.isVisible = !isFirstFragmentFromStack(this, parentFragmentManager)

        // An empty string hides the sub text instead of leaving a blank line.
        val subText = viewModel.getNextStepText(this)
        if (subText.isNotEmpty()) {
            bind.subText.text = subText
            bind.subText.isVisible = true
        } else {
            bind.subText.isVisible = false
        }

        restoreViews()

        // The progress dialog is shown only when no list is cached yet; handleBabies removes it
        // when the list arrives.
        if (viewModel.babies.value.isNullOrEmpty()) {
            executeProgressDialog()
        }

        // The label reads "finish editing" only when the business type reports this fragment as
        // the last page to modify.
        bind.nextButton.text =
            if (viewModel.businessType.isLastModificationPage(this, viewModel)) "수정 완료하기" else "다음"

        // Runs even when a list is cached, so the cached rows show at once and are then replaced
        // by the fetched ones.
        viewModel.fetchBabies()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                // The word for "edit" or "write" is put into the exit question. Only callback
                // index 0 finishes the activity, and any other value just closes the dialog.
                val action = if (viewModel.isModificationMode) "수정" else "작성"
                CheckActionDialogFragment.newInstance("신청서 ${action}을 종료할까요?") {
                    if (it == 0) parentBaseActivity?.finish()
                }.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                // Moving on needs at least one selected baby.
                if (viewModel.selectedBabies.isEmpty()) {
                    showNoticeDialog("돌봄이 필요한 아이를 선택해 주세요.")
                } else if (viewModel.isModificationMode) {
                    viewModel.onNextPage()
                } else {
                    executeProgressDialog()

                    // selectedProduct must have been set by an earlier page; a null value throws
                    // here.
                    val selectedProduct = viewModel.selectedProduct!!
                    viewModel.fetchWorkingBoundaryInfo(selectedProduct)
                }
            }


            bind.btnBabyAdd.id, bind.btnBabyAddSub.id -> {
                WriteBabyInfoActivity.startActivity(this)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result from the add or edit baby screen triggers a reload, and the
        // progress dialog is removed again in handleBabies.
        if (resultCode == RESULT_OK && (requestCode == WriteBabyInfoActivity.REQUEST_CODE || requestCode == BabyInfoModifyActivity.REQUEST_CODE)) {
            executeProgressDialog()
            viewModel.fetchBabies()
        }
    }


    /**
     * A null or empty list shows the empty-state container, and the progress dialog is removed in
     * both cases.
     */
    private fun handleBabies(babies: Array<BabyInfoModel>?) {
        removeProgressDialog()

        if (babies.isNullOrEmpty()) {
            bind.existsContainer.isVisible = false
            bind.notExistsContainer.isVisible = true
        } else {
            // The old rows are cleared first so that repeated emissions do not add the same babies
            // twice.
            bind.babyListView.removeAllViews()

            val layoutInflater = LayoutInflater.from(context)
            babies.forEach { model ->
                val bindItem = ViewContractWriteSelectBabyItemBinding.inflate(layoutInflater, bind.babyListView, false)

                bindItem.babyName.text = model.name
                // When isPregnant is 1 the row shows an expected-birth label in place of the age.
                bindItem.babyAgeType.text = if (model.isPregnant == 1) "출산 예정 ${model.getSexText()}" else "${model.getAgeText()} ${model.getSexText()}"
                if (model.profileImage?.thumbnailUri != null) {
                    ImageUtils.setImageIntoView(requireContext(), model.profileImage?.thumbnailUri, bindItem.babyProfileImage)
                } else {
                    // With no thumbnail, sex 0 gets the boy icon and any other value gets the girl
                    // icon.
                    if (model.sex == 0) ImageUtils.setImageIntoView(requireContext(), R.drawable.ic_baby_boy_normal, bindItem.babyProfileImage)
                    else ImageUtils.setImageIntoView(requireContext(), R.drawable.ic_baby_girl_normal, bindItem.babyProfileImage)
                }

                // Selection is matched by idx, not by object identity, so a baby picked before a
                // refetch still shows as checked in the new rows.
                if (viewModel.selectedBabies.any { it.idx == model.idx }) {
                    bindItem.babyProfileImageContainer.setBackgroundResource(R.drawable.view_baby_profile_image_select_bg)
                    bindItem.babyCheckBox.setImageResource(R.drawable.ic_check_line_square_8d00af)
                } else {
                    bindItem.babyProfileImageContainer.background = null
                    bindItem.babyCheckBox.setImageResource(R.drawable.ic_check_line_square_gray)
                }

                // The detail dialog's callback opens the edit screen with this fragment as the
                // caller, so its result comes back through onActivityResult.
                bindItem.babyProfileDetailButton.setOnClickListener {
                    val dialogFragment = ContractWriteBabyShortInfoDialogFragment.newInstance(model) { babyIdx ->
                        BabyInfoModifyActivity.startActivity(this, babyIdx)
                    }
                    dialogFragment.show(childFragmentManager, null)
                }

                // If an entry with the same idx is selected, every entry with that idx is removed
                // and the row is shown unchecked. Otherwise the model is added and the row is
                // checked. Only this row's views change.
                bindItem.root.setOnClickListener {
                    viewModel.selectedBabies.firstOrNull { it.idx == model.idx }
                        ?.let { selectedBaby ->
                            viewModel.selectedBabies.removeAll { it.idx == selectedBaby.idx }

                            bindItem.babyProfileImageContainer.background = null
                            bindItem.babyCheckBox.setImageResource(R.drawable.ic_check_line_square_gray)
                        }
                        ?: kotlin.run {
                            viewModel.selectedBabies.add(model)

                            bindItem.babyProfileImageContainer.setBackgroundResource(R.drawable.view_baby_profile_image_select_bg)
                            bindItem.babyCheckBox.setImageResource(R.drawable.ic_check_line_square_8d00af)
                        }
                }

                bind.babyListView.addView(bindItem.root)
            }

            bind.notExistsContainer.isVisible = false
            bind.existsContainer.isVisible = true
        }
    }


    /**
     * Only the emergency badge is set from view model state here; the selection shown comes from
     * handleBabies.
     */
    private fun restoreViews() {
        bind.emergencyBadgeView.isVisible = viewModel.isEmergencyContract
    }


    /**
     * A null result only removes the progress dialog, so the user stays on this page.
     */
    private fun handlePossibleWorkingBoundary(productInfo: ProductInfoModel, result: PossibleWorkingBoundaryInfo?) {
        removeProgressDialog()

        if (result != null) {
            // LiveData hands the last value to new observers again, for example when the view is
            // recreated, so the tagged lookup keeps a second dialog from stacking.
            val boundaryDialog = parentFragmentManager
                .findFragmentByTag("contract-possible-working-boundary-for-foreigner-gasa") as? BaseBottomDialogFragment<*>

            // Only show a new dialog when none is currently visible
            if (boundaryDialog?.isVisible != true) {
                // The product is saved to the view model only on confirmation, just before moving
                // to the next page.
                ContractPossibleWorkBoundaryDialog.newInstance(result, false) {
                    viewModel.selectedProduct = productInfo
                    viewModel.onNextPage()
                }.show(parentFragmentManager, "contract-possible-working-boundary-for-foreigner-gasa")
            }
        }
    }
}
