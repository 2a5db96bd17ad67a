/*
 * Shows the user's babies as a tappable list in a multi-step contract-writing flow and records
 * which ones are chosen in the activity-scoped WriteContractViewModel. onViewCreated wires the
 * buttons, observes viewModel.babies and calls fetchBabies. Each emission rebuilds the list in
 * handleBabies, which reads and changes viewModel.selectedBabies, so choices survive re-renders
 * and page changes. The next button checks the selection, clears selectedProduct when it no longer
 * fits, then calls onNextPage. A RESULT_OK return from the add or modify screens triggers a
 * refetch.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteContractBabySelectionBinding
import com.lornera.lornera_android.databinding.ViewContractWriteSelectBabyItemBinding
import com.lornera.lornera_android.parents.modify_baby_info.view.BabyInfoModifyActivity
import com.lornera.lornera_android.parents.write_baby_info.view.WriteBabyInfoActivity
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModelFactory
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.ImageUtils

class WriteContractBabySelectionFragment : BaseFragment<FragmentWriteContractBabySelectionBinding>(),
    View.OnClickListener {

    companion object {
        fun newInstance(): WriteContractBabySelectionFragment {
            return WriteContractBabySelectionFragment()
        }
    }

    /**
     * Scoped to the activity, so every fragment created for that activity shares the same
     * selection and product state.
     */
    private val viewModel by activityViewModels<WriteContractViewModel> {
        WriteContractViewModelFactory(requireActivity())
    }

    override fun inflateBinding(): FragmentWriteContractBabySelectionBinding {
        return FragmentWriteContractBabySelectionBinding.inflate(layoutInflater)
    }

    /**
     * Returns the binding root that already exists and ignores the supplied inflater and
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // handleBabies only runs while this view's binding is live.
        viewModel.babies.observe(viewLifecycleOwner) { babies ->
            handleBabies(babies)
        }

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.btnBabyAdd.setOnClickListener(this)
        bind.btnBabyAddSub.setOnClickListener(this)
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        // The close button is hidden when FragmentExtension reports this fragment as the first one
        // in the stack.
        bind.closeButton.isGone = FragmentExtension.isFirstFragmentFromStack(
            this,
            parentFragmentManager
        )

        // The sub-text line is shown only when the view model supplies non-empty text for this
        // step; otherwise it takes no space.
        val nextStepText = viewModel.getNextStepText(this)
        if (nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
            bind.subText.isVisible = true
        } else {
            bind.subText.isGone = true
        }


        restoreViews()

        // The progress dialog is shown only when no list is cached, so returning to this page
        // redraws at once. fetchBabies still runs every time to refresh, and handleBabies
        // dismisses the dialog.
        if (viewModel.babies.value.isNullOrEmpty()) {
            executeProgressDialog()
        }
        viewModel.fetchBabies()
    }

    override fun onClick(v: View?) {
        if (v?.id == bind.closeButton.id) {
            // The dialog wording depends on the mode. The host activity finishes only when the
            // callback receives 0; any other value does nothing.
            val writeText = if (viewModel.isModificationMode) "수정" else "작성"
            CheckActionDialogFragment
                .newInstance(
                    "신청서 ${writeText}을 종료할까요?",
                ) { which ->
                    if (which == 0) {
                        parentBaseActivity?.finish()
                    }
                }
                .show(parentFragmentManager, null)
        } else if (v?.id == bind.nextButton.id) {
            // An empty selection shows a notice and returns without advancing.
            if (viewModel.selectedBabies.isEmpty()) {
                showNoticeDialog("돌봄이 필요한 아이를 선택해 주세요.")
                return
            }

            // 아이 수량에 따라 상품 조정
            if (viewModel.selectedProduct != null) {
                // Example: a product with min 2 and max 3 survives a selection of 2 or 3 babies,
                // but is cleared for 1 or 4.
                if (viewModel.selectedBabies.size < viewModel.selectedProduct!!.minCareBabyNumber) {
                    viewModel.selectedProduct = null
                } else if (viewModel.selectedBabies.size > viewModel.selectedProduct!!.maxCareBabyNumber) {
                    viewModel.selectedProduct = null
                }


                // 긴급돌봄 또는 긴급돌봄 아닌 상태로 바뀌었는지 체크하고, 상태가 바뀌면
                // 상품 정보 제거
                if (viewModel.previousEmergencyContractStatus != viewModel.isEmergencyContract) {
                    // Even when the count fits, a change in emergency status since the previous
                    // status also drops the product.
                    viewModel.selectedProduct = null
                }
            }

            // Runs for any non-empty selection, whether or not the product was cleared above.
            viewModel.onNextPage()
        } else if (v?.id == bind.btnBabyAdd.id || v?.id == bind.btnBabyAddSub.id) {
            WriteBabyInfoActivity.startActivity(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results return early and leave the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // 아이 정보 수정/작성 화면에서 돌아온 경우 목록 갱신
        when (requestCode) {
            WriteBabyInfoActivity.REQUEST_CODE,
            BabyInfoModifyActivity.REQUEST_CODE -> {
                // Both request codes lead to the same refresh. Other request codes are ignored.
                executeProgressDialog()
                viewModel.fetchBabies()
            }
        }
    }

    /**
     * The dialog is removed first on every emission, including null or empty ones, so the spinner
     * never stays up. The empty branch swaps containers without clearing babyListView.
     */
    private fun handleBabies(babies: Array<BabyInfoModel>?) {
        removeProgressDialog()

        if (babies.isNullOrEmpty()) {
            bind.existsContainer.isVisible = false
            bind.notExistsContainer.isVisible = true
            return
        }

        // Each emission rebuilds the whole list, so old rows are dropped before the new ones are
        // added and none are duplicated.
        bind.babyListView.removeAllViews()

        val inflater = LayoutInflater.from(context)
        babies.forEach { baby ->
            val itemBinding = ViewContractWriteSelectBabyItemBinding.inflate(
                inflater,
                bind.babyListView,
                false
            )

            itemBinding.babyName.text = baby.name
            // When isPregnant is 1, the label shows the expected-birth text plus sex instead of
            // age.
            itemBinding.babyAgeType.text =
                if (baby.isPregnant == 1) "출산 예정 ${baby.getSexText()}" else "${baby.getAgeText()} ${baby.getSexText()}"

            // A thumbnail is used when present. Otherwise a default drawable is picked by sex: 0
            // gives the boy icon and any other value the girl icon.
            if (baby.profileImage?.thumbnailUri != null) {
                ImageUtils.setImageIntoView(
                    requireContext(),
                    baby.profileImage?.thumbnailUri,
                    itemBinding.babyProfileImage
                )
            } else {
                if (baby.sex == 0) {
                    ImageUtils.setImageIntoView(
                        requireContext(),
                        R.drawable.ic_baby_boy_normal,
                        itemBinding.babyProfileImage
                    )
                } else {
                    ImageUtils.setImageIntoView(
                        requireContext(),
                        R.drawable.ic_baby_girl_normal,
                        itemBinding.babyProfileImage
                    )
                }
            }

            // Selection is matched by idx rather than object identity, because a refetch supplies
            // new objects. This lets rows redraw in their earlier checked state.
            val isContains = viewModel.selectedBabies.any { it.idx == baby.idx }
            val checkIv = itemBinding.babyCheckBox
            if (isContains) { // 선택된 상태
                itemBinding.babyProfileImageContainer.setBackgroundResource(
                    R.drawable.view_baby_profile_image_select_bg
                )
                checkIv.setImageResource(R.drawable.ic_check_line_square_8d00af)
            } else {
                itemBinding.babyProfileImageContainer.background = null
                checkIv.setImageResource(R.drawable.ic_check_line_square_gray)
            }

            // The callback opens the modification screen for this baby's idx. A successful return
            // is handled under BabyInfoModifyActivity.REQUEST_CODE, which refetches the list.
            itemBinding.babyProfileDetailButton.setOnClickListener {
                ContractWriteBabyShortInfoDialogFragment.newInstance(baby) { babyIdx: Int ->
                    BabyInfoModifyActivity.startActivity(this@WriteContractBabySelectionFragment, babyIdx)
                }.show(childFragmentManager, null)
            }

            itemBinding.root.setOnClickListener {
                // The toggle looks up by idx. It adds the row's baby, or removes every entry with
                // that idx, and restyles only this row without rebuilding the list.
                val selectedBaby = viewModel.selectedBabies.find {
                    it.idx == baby.idx
                }
                if (selectedBaby == null) {
                    viewModel.selectedBabies.add(baby)
                    itemBinding.babyProfileImageContainer.setBackgroundResource(
                        R.drawable.view_baby_profile_image_select_bg
                    )
                    itemBinding.babyCheckBox.setImageResource(R.drawable.ic_check_line_square_8d00af)
                } else {
                    viewModel.selectedBabies.removeAll { it.idx == selectedBaby.idx }
                    itemBinding.babyProfileImageContainer.background = null
                    itemBinding.babyCheckBox.setImageResource(R.drawable.ic_check_line_square_gray)
                }
            }
            bind.babyListView.addView(
                itemBinding.root
            )
        }

        // The containers are swapped only after every row has been added.
        bind.notExistsContainer.isVisible = false
        bind.existsContainer.isVisible = true
    }

    private fun restoreViews() {
        // The emergency badge appears only for an emergency contract outside modification mode.
        bind.emergencyBadgeView.isVisible = viewModel.isEmergencyContract && !viewModel.isModificationMode
    }

}
