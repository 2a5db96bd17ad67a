/*
 * Lets the user pick extra work-boundary categories for the product already chosen in the
 * contract-writing flow. It shares an activity-scoped view model with the rest of the flow:
 * categories arrive through observed LiveData and are drawn as tappable rows, and the user's picks
 * live in the view model's selectedWorkingBoundaryCategories list. Every tap edits that list and
 * then rebuilds all rows, so the list is the only source of each row's checked state. The confirm
 * button asks the view model for the possible-boundary info, and its result opens a bottom dialog.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.PossibleWorkingBoundaryInfo
import com.lornera.lornera_android.core.model.WorkingBoundaryCategoryModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteContractWorkingBoundarySelectionBinding
import com.lornera.lornera_android.databinding.ViewContractWriteWorkRangeItemBinding
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModelFactory
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.TextStyleBuilder

class WriteContractWorkingBoundarySelectionFragment : BaseFragment<FragmentWriteContractWorkingBoundarySelectionBinding>(), View.OnClickListener {

    /**
     * Scoped to the activity, so selections and the cached category list survive moving between
     * pages of the flow.
     */
    private val viewModel: WriteContractViewModel by activityViewModels {
        WriteContractViewModelFactory(requireActivity())
    }

    override fun inflateBinding() = FragmentWriteContractWorkingBoundarySelectionBinding.inflate(layoutInflater)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // Only the second element of the pair is used here.
            possibleWorkingBoundaryInfo.observe(viewLifecycleOwner){ handlePossibleWorkingBoundary(it.second) }
            workingBoundaryCategoryList.observe(viewLifecycleOwner) { handleWorkingBoundaryCategories(it) }
        }
        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }
        bind.confirmWorkBoundaryInfo.setOnClickListener(this)
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.closeButton.visibility = if(FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE

        // The subtitle is shown only when the view model returns non-empty next-step text;
        // otherwise it stays hidden.
        val nextStepText = viewModel.getNextStepText(this)
        if(nextStepText.isNotEmpty()){
            bind.subText.text = nextStepText
            bind.subText.visibility = View.VISIBLE
        }else{
            bind.subText.visibility = View.GONE
        }
        // These run after the observers are registered, so a fetch started by refresh delivers its
        // result to handleWorkingBoundaryCategories.
        restoreViews()
        refresh()
    }

    override fun onClick(v: View?) {
        if(v!=null){
            val btn = bind.closeButton
            if(v.id == btn.id){
                // The dialog text changes with the mode, and only a dialog result of 0 finishes
                // the activity.
                var text = if(viewModel.isModificationMode) "수정" else "작성"
                CheckActionDialogFragment.newInstance("신청서 ${text}을 종료할까요?"){
                    if(it == 0){
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }else if(v.id == bind.nextButton.id){
                // With nothing selected, the user must confirm before going on with child care
                // alone. The early return keeps the page from advancing until the dialog answers
                // 0.
                if(viewModel.selectedWorkingBoundaryCategories.size == 0){
                    val str = TextStyleBuilder(requireContext()).setText("선택한 추가 업무 범위가 없어요!\n\n선택한 서비스 없이\n‘아이 케어 및 돌봄’ 서비스만\n제공 받으시겠어요?")
                        .setEmphasizedText("선택한 추가 업무 범위가 없어요!")
                        .setTypeFace(R.font.noto_sans_bold).text
                    CheckActionDialogFragment.newInstance(str){
                        if(it==0) {
                            viewModel.selectedWorkingBoundaryCategories.clear()
                            viewModel.onNextPage()
                        }
                    }.show(requireActivity().supportFragmentManager, null)
                    return
                }
                viewModel.onNextPage()
            }else if(v.id == bind.confirmWorkBoundaryInfo.id) {
                // The progress dialog opened here is removed in handlePossibleWorkingBoundary when
                // the observed result arrives. The !! throws if no product is selected.
                executeProgressDialog()
                viewModel.fetchWorkingBoundaryInfo(viewModel.selectedProduct!!)
            }
        }
    }

    private fun restoreViews(){
        bind.emergencyBadgeView.visibility = if(viewModel.isEmergencyContract && !viewModel.isModificationMode) View.VISIBLE else View.GONE
        bind.titleText.text = "'${viewModel.selectedProduct?.productName}' 선택하셨어요!\n업무 범위를 선택해 주세요."
        // The label is "수정 완료하기" on the last page of a modification, and "다음" otherwise.
        val nextButtonText = if(viewModel.businessType.isLastModificationPage(this, viewModel)) "수정 완료하기" else "다음"
        bind.nextButton.setText(nextButtonText)
    }

    private fun refresh() {
        val categories = viewModel.workingBoundaryCategoryList.getValue()
        val product = viewModel.selectedProduct
        // The list is fetched again when nothing is cached, no product is set, or the product
        // changed since the last load. For example, if the last load was for idx 5 and the product
        // is now idx 7, the list is fetched; if both are 7, the cached array is drawn without a
        // fetch.
        if(categories.isNullOrEmpty() || product == null || viewModel.previousProductIdxForWorkingBoundary != product.idx){
            executeProgressDialog()
            viewModel.fetchWorkingBoundaryCategories()
        }else{
            handleWorkingBoundaryCategories(viewModel.workingBoundaryCategoryList.getValue())
        }
        // This is recorded after the decision above, so the next visit compares against this
        // product. With no product it becomes -1.
        viewModel.previousProductIdxForWorkingBoundary = viewModel.selectedProduct?.idx ?: -1
    }

    /**
     * Clears the progress dialog and rebuilds every row from scratch on each call. A null or empty
     * array leaves the list empty.
     */
    private fun handleWorkingBoundaryCategories(model: Array<WorkingBoundaryCategoryModel>?){
        removeProgressDialog()
        bind.workBoundaryList.removeAllViews()
        if(!model.isNullOrEmpty()){
            for(category in model){
                val vb = ViewContractWriteWorkRangeItemBinding.inflate(layoutInflater).apply {
                    root.layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    )
                    root.setOnClickListener {
                        // idx -1 is the mandatory child-care item and cannot be toggled
                        if(category.idx == -1){
                            showNoticeDialog("아이 돌봄은 필수 업무예요.")
                        }else{
                            // Matching is by idx, not object identity, so a category instance from
                            // another fetch still toggles off. removeAll also drops any duplicate
                            // entries with that idx.
                            val item = viewModel.selectedWorkingBoundaryCategories.find { it.idx == category.idx }
                            if(item == null){
                                viewModel.selectedWorkingBoundaryCategories.add(category)
                            }else{
                                viewModel.selectedWorkingBoundaryCategories.removeAll { it.idx == category.idx }
                            }
                            // Redraws from the captured array rather than the current LiveData
                            // value, so a later fetch only shows after it is observed.
                            handleWorkingBoundaryCategories(model)
                        }
                    }
                    content.setText(category.categoryName)
                    // A selected row gets the purple check. The idx -1 row always shows as checked
                    // even though it is never added to the selection.
                    val selectedCategory = viewModel.selectedWorkingBoundaryCategories.find { it.idx == category.idx }
                    if(selectedCategory != null){
                        radioButton.setImageResource(R.drawable.ic_check_circle_8d00af_23_23)
                        content.setTextColor(Color.parseColor("#8d00af"))
                    }else{
                        if(category.idx != -1){
                            radioButton.setImageResource(R.drawable.ic_check_circle_c8c8c8_23_23)
                            content.setTextColor(Color.parseColor("#9b9b9b"))
                        }else {
                            radioButton.setImageResource(R.drawable.ic_check_circle_8d00af_23_23)
                            content.setTextColor(Color.parseColor("#8d00af"))
                        }
                    }
                }
                bind.workBoundaryList.addView(vb.root)
            }
        }
    }

    private fun handlePossibleWorkingBoundary(possibleWorkingBoundaryInfo: PossibleWorkingBoundaryInfo?) {
        removeProgressDialog()
        if(possibleWorkingBoundaryInfo != null){
            val dialog = parentFragmentManager.findFragmentByTag("contract-possible-working-boundary-confirm")
            // A new dialog is shown only when no fragment with this tag is a visible bottom
            // dialog, so repeated results do not stack copies.
            if(dialog !is BaseBottomDialogFragment<*> || !dialog.isVisible){
                ContractPossibleWorkBoundaryDialog.newInstance(possibleWorkingBoundaryInfo, viewModel.isSeoulContract)
                    .show(parentFragmentManager, "contract-possible-working-boundary-confirm")
            }
        }
    }

    companion object{
        /**
         * Takes no arguments; everything the page needs comes from the shared view model.
         */
        fun newInstance(): WriteContractWorkingBoundarySelectionFragment {
            return WriteContractWorkingBoundarySelectionFragment()
        }
    }
}
