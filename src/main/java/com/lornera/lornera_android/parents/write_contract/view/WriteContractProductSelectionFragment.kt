/*
 * Lists the products held by the activity-scoped WriteContractViewModel as tappable rows and moves
 * the contract-writing flow to the next page once a product is chosen. Tapping a row checks the
 * number of selected babies against that product's limits, then asks the ViewModel for
 * working-boundary info. The boundary observer opens a bottom dialog, and its confirm callback
 * commits the product and calls onNextPage. The next button goes forward directly when a product
 * is already selected. A progress dialog is shown before each fetch and removed by the observer
 * that receives the result.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.PossibleWorkingBoundaryInfo
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteContractProductSelectionBinding
import com.lornera.lornera_android.databinding.ViewContractWriteProductItemBinding
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModelFactory
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils

class WriteContractProductSelectionFragment : BaseFragment<FragmentWriteContractProductSelectionBinding>(),
    View.OnClickListener {

    /**
     * Scoped to the activity, so products, selection and boundary categories are shared with the
     * other steps of the flow.
     */
    private val viewModel: WriteContractViewModel by activityViewModels {
        WriteContractViewModelFactory(requireActivity())
    }

    companion object {
        fun newInstance(): WriteContractProductSelectionFragment {
            return WriteContractProductSelectionFragment()
        }
    }

    override fun inflateBinding(): FragmentWriteContractProductSelectionBinding {
        return FragmentWriteContractProductSelectionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.products.observe(viewLifecycleOwner) { handleProducts(it) }
        // The pair carries the tapped product first and its boundary info, which may be null,
        // second.
        viewModel.possibleWorkingBoundaryInfo.observe(viewLifecycleOwner) {
            handlePossibleWorkingBoundary(it.first, it.second)
        }

        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        // The close button is hidden when this fragment is the first entry in the parent manager's
        // back stack.
        bind.closeButton.isVisible =
            FragmentExtension.isFirstFragmentFromStack(this@WriteContractProductSelectionFragment, parentFragmentManager).not()

        val subText = viewModel.getNextStepText(this)
        if (subText.isNotEmpty()) {
            bind.subText.text = subText
            bind.subText.isVisible = true
        } else {
            bind.subText.isVisible = false
        }

        restoreViews()
        // Cached products are reused only when the list is non-empty and the emergency mode is
        // unchanged since the last visit. For example, if the previous status was false and it is
        // now true, the products are fetched again.
        if (viewModel.products.value.isNullOrEmpty().not() && viewModel.previousEmergencyContractStatus == viewModel.isEmergencyContract) {
            // 응급 <-> 일반 작성 모드로 이동 시 다시 불러옴
            handleProducts(viewModel.products.value)
        } else {
            executeProgressDialog()
            viewModel.fetchProducts()
        }
        // Recorded after the decision above, so the next visit compares against this mode.
        viewModel.previousEmergencyContractStatus = viewModel.isEmergencyContract
    }

    override fun onClick(view: View?) {
        view ?: return
        when (view.id) {
            bind.closeButton.id -> {
                // The wording depends on whether an existing application is being modified or a
                // new one is being written.
                val stringResource = if (viewModel.isModificationMode) {
                    "수정"
                } else {
                    "작성"
                }
                CheckActionDialogFragment.newInstance(
                    notice = "신청서 ${stringResource}을 종료할까요?",
                ) { which ->
                    if (which == 0) {
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                if (viewModel.selectedProduct == null) {
                    showNoticeDialog("돌봄서비스를 선택해 주세요.")
                    return
                }
                // A value of -1 means no earlier product had boundary categories. Otherwise the
                // categories are cleared when the product changed, for example from idx 3 to idx
                // 5.
                if (viewModel.previousProductIdxForWorkingBoundary != -1 &&
                    viewModel.previousProductIdxForWorkingBoundary != viewModel.selectedProduct?.idx
                ) {
                    viewModel.selectedWorkingBoundaryCategories.clear()
                }
                viewModel.onNextPage()
            }
        }
    }

    private fun handleProducts(products: Array<ProductInfoModel>?) {
        removeProgressDialog()
        // On null or empty input the existing rows stay as they are, and only the progress dialog
        // is removed.
        if (products.isNullOrEmpty()) {
            return
        }
        // The notice shows only when contractType is not 2 and at least one product has
        // isPremiumAvailable set to true.
        bind.noticeContainer.isVisible =
            viewModel.contractType != 2 &&
            products.any { it.isPremiumAvailable == true }

        // Rows are rebuilt on every call, so repeated emissions do not duplicate them.
        bind.productList.removeAllViews()
        products.forEach { lorneraService ->
            val productItemBinding = ViewContractWriteProductItemBinding.inflate(
                layoutInflater,
                bind.productList,
                false
            )
            productItemBinding.lorneraProductName.text = lorneraService.productName

            // For contractType 2 the hourly price label is left unset.
            if (viewModel.contractType != 2) {
                productItemBinding.lorneraProductPrice.text = "(시급 ${StringUtils.setKoreanWonMark(lorneraService.price.toString())}원)"
            }
            productItemBinding.root.setOnClickListener {
                // With maxCareBabyNumber 2 and three selected babies, 3 > 2, so the tap is
                // rejected and no fetch starts.
                if (viewModel.selectedBabies.size > lorneraService.maxCareBabyNumber) {
                    showNoticeDialog("돌봄이 필요한 아이가 ${lorneraService.maxCareBabyNumber + 1}명 이상인 경우 제공이 불가능해요.")
                    return@setOnClickListener
                }
                if (viewModel.selectedBabies.size < lorneraService.minCareBabyNumber) {
                    showNoticeDialog("돌봄이 필요한 아이가 ${lorneraService.minCareBabyNumber}명 이하인 경우 제공이 불가능해요.")
                    return@setOnClickListener
                }
                // This progress dialog is removed in handlePossibleWorkingBoundary when the result
                // arrives.
                executeProgressDialog()
                viewModel.fetchWorkingBoundaryInfo(lorneraService)
            }
            // Matching is by idx. The stored selection is replaced with the freshly fetched
            // instance, and its row is drawn as checked.
            if (viewModel.selectedProduct?.idx == lorneraService.idx) {
                viewModel.selectedProduct = lorneraService
                productItemBinding.contractWriteSelectServiceLornera.setBackgroundResource(
                    R.drawable.view_radius_8dp_fill_ecdef0_stroke_d9b0e5
                )
                productItemBinding.lorneraProductCheckView.setImageResource(
                    R.drawable.ic_circle_line_8d00af
                )
            } else {
                productItemBinding.contractWriteSelectServiceLornera.setBackgroundResource(
                    R.drawable.view_radius_8dp_fill_white_stroke_gray
                )
                productItemBinding.lorneraProductCheckView.setImageResource(
                    R.drawable.ic_circle_line_gray
                )
            }
            bind.productList.addView(productItemBinding.root)
        }
    }

    private fun handlePossibleWorkingBoundary(productInfo: ProductInfoModel, boundaryInfo: PossibleWorkingBoundaryInfo?) {
        removeProgressDialog()
        // Null boundary info ends here, with no dialog and no selection change.
        boundaryInfo ?: return
        val dialog =
            parentFragmentManager.findFragmentByTag("contract-possible-working-boundary") as? BaseBottomDialogFragment<*>
        // A visible dialog under the same tag blocks a second one from stacking on repeated
        // emissions.
        if (dialog?.isVisible == true) {
            return
        }
        ContractPossibleWorkBoundaryDialog.newInstance(
            info = boundaryInfo,
            isSeoulContract = viewModel.isSeoulContract,
        ) {
            // The product is committed only when the dialog is confirmed, so tapping a row alone
            // never changes the selection.
            viewModel.selectedProduct = productInfo
            if (viewModel.previousProductIdxForWorkingBoundary != -1 &&
                viewModel.previousProductIdxForWorkingBoundary != viewModel.selectedProduct?.idx
            ) {
                viewModel.selectedWorkingBoundaryCategories.clear()
            }
            viewModel.onNextPage()
        }.show(parentFragmentManager, "contract-possible-working-boundary")
    }
    private fun restoreViews() {
        // The badge shows only for emergency contracts that are not in modification mode.
        bind.emergencyBadgeView.isVisible = viewModel.isEmergencyContract && !viewModel.isModificationMode
    }
}
