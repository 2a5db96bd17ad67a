/*
 * Lets a sitter pick working-type categories and, where a category has them, sub-categories, then
 * submits the choice through the activity-scoped AddWorkingTypeViewModel. The selection lives in
 * viewModel.selectedWorkingTypes. Every tap on a category or sub-category edits that list and then
 * rebuilds the whole card list from scratch through handleWorkingTypes. Loading starts in
 * onViewCreated: a progress dialog is shown, fetchWorkingTypes is called, and the workingTypes
 * observer draws the cards. The submit button checks and filters the selection before calling
 * addWorkingTypes. On success the addResult observer finishes the host activity, first opening
 * WriteSitterProfileActivity when isProfileRequiredForPopup is set.
 */
package com.lornera.lornera_android.sitter.write_profile.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.SitterWorkingType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentAddWorkingTypeForPopupSelectionBinding
import com.lornera.lornera_android.databinding.ViewSitterWorkTypeBinding
import com.lornera.lornera_android.databinding.ViewSitterWorkTypeTableRowBinding
import com.lornera.lornera_android.sitter.sitter_editable_profile_new.viewmodel.AddWorkingTypeViewModel
import com.lornera.lornera_android.sitter.write_profile.type.WriteSitterProfileType
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.renrerex.library.ShadowLayout
import org.jetbrains.anko.internals.AnkoInternals

class AddWorkingTypeForPopupSelectionFragment : BaseFragment<FragmentAddWorkingTypeForPopupSelectionBinding>(),
    View.OnClickListener {

    /**
     * The view model is scoped to the host activity, so the selection list and the
     * isProfileRequiredForPopup flag are the same instances other fragments of that activity use.
     */
    private val viewModel by activityViewModels<AddWorkingTypeViewModel>()

    override fun inflateBinding(): FragmentAddWorkingTypeForPopupSelectionBinding {
        return FragmentAddWorkingTypeForPopupSelectionBinding.inflate(layoutInflater)
    }

    /**
     * Returns bind.root rather than inflating with the passed inflater; inflateBinding above
     * inflates with the fragment's own layoutInflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 유형 전체 조회
        viewModel.workingTypes.observe(viewLifecycleOwner) {
            handleWorkingTypes(it)
        }

        // 유형 추가하기
        viewModel.addResult.observe(viewLifecycleOwner) {
            handleAddResult(it)
        }

        bind.apply {
            closeButton.setOnClickListener(this@AddWorkingTypeForPopupSelectionFragment)

            button.setOnClickListener(this@AddWorkingTypeForPopupSelectionFragment)
            toolbar.setNavigationOnClickListener {
                parentBaseActivity?.onBackPressedCompat()
            }
        }

        // The progress dialog shown here is removed by handleWorkingTypes, which the workingTypes
        // observer calls once the fetch reports.
        executeProgressDialog()
        viewModel.fetchWorkingTypes()
    }

    /**
     * Only the close and submit buttons are registered with this listener; the toolbar, category
     * cards and sub-category slots use lambdas instead.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            bind.closeButton.id -> {
                // The dialog callback acts only on the value 0: it opens the profile-writing
                // screen when isProfileRequiredForPopup is set, then finishes the host activity.
                // Any other value leaves this screen open.
                val confirmDialog = CheckActionDialogFragment.newInstance("원활한 매칭을 위해 가능한 업무 선택이\n꼭 필요해요.\n\n나중에 다시 선택 하시겠어요?") {
                    when (it) {
                        0 -> {
                            if (viewModel.isProfileRequiredForPopup) {
                                AnkoInternals.internalStartActivity(
                                    requireActivity(),
                                    WriteSitterProfileActivity::class.java,
                                    arrayOf(WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.WRITE_PROFILE.value)
                                )
                            }
                            parentBaseActivity?.finish()
                        }
                    }
                }
                confirmDialog.positiveText = "나중에 할게요"
                confirmDialog.negativeText = "지금 선택하기"
                confirmDialog.show(parentFragmentManager, null)
            }
            bind.button.id -> {
                // Finds the first selected parent whose sub-category list is non-empty but has no
                // selected entry, matching by idx. Example: if A holds a1 and a2, a selection of
                // [A] yields A and shows the notice, while [A, a2] yields null.
                val incompleteType = viewModel.selectedWorkingTypes.firstOrNull {
                    val subCategories = it.subCategories
                    if (subCategories.isNullOrEmpty()) {
                        return@firstOrNull false
                    } else {
                        return@firstOrNull viewModel.selectedWorkingTypes.none { type ->
                            subCategories.any { subCategory -> subCategory.idx == type.idx }
                        }
                    }
                }
                if (incompleteType != null) {
                    showNoticeDialog("${incompleteType.categoryName}교육 유형을 선택해 주세요.")
                    return
                }

                // Keeps each selected type whose subCategories list is non-null, plus each
                // selected type that is listed as a child of some selected parent. A child stays
                // in the selection after its parent is deselected, so this drops it. Example: [A,
                // a2, b1] with B unselected sends [A, a2].
                val targetTypes = viewModel.selectedWorkingTypes
                    .filter { type ->
                        return@filter when {
                            type.subCategories != null -> true
                            viewModel.selectedWorkingTypes.filter { it.subCategories != null }.any { parent ->
                                parent.subCategories?.any { subCategory ->
                                    subCategory.idx == type.idx
                                } == true
                            } -> true
                            else -> false
                        }
                    }
                if (targetTypes.isEmpty()) {
                    showNoticeDialog("가능한 업무를 선택해 주세요.")
                    return
                }
                // The progress dialog is removed by handleAddResult when addResult posts a value.
                executeProgressDialog()
                viewModel.addWorkingTypes(targetTypes)
            }
        }
    }

    /**
     * Only a code of 0 counts as success. Null or any other value shows the retry notice and keeps
     * the screen open.
     */
    private fun handleAddResult(resCode: Int?) {
        removeProgressDialog()
        if (resCode == null || resCode != 0) {
            showNoticeDialog("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }
        toast("가능한 업무가 추가됐어요.")
        // Mirrors the close-dialog path: the profile-writing screen opens only when the view model
        // asks for it, and the host activity finishes either way.
        if (viewModel.isProfileRequiredForPopup) {
            AnkoInternals.internalStartActivity(
                requireActivity(),
                WriteSitterProfileActivity::class.java,
                arrayOf(WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.WRITE_PROFILE.value)
            )
        }
        parentBaseActivity?.finish()
    }

    /**
     * Clears and redraws every card from categories and the current selection. Each toggle comes
     * back through here, which is why the click lambdas keep the categories list.
     */
    private fun handleWorkingTypes(categories: List<SitterWorkingType>?) {
        removeProgressDialog()
        bind.container.removeAllViews()
        // A null or empty list is treated as a failed fetch: the user gets a toast and
        // FragmentExtension.previousFragment is called on the parent fragment manager.
        if (categories.isNullOrEmpty()) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            FragmentExtension.previousFragment(parentFragmentManager)
            return
        }
        val padding =  CommonUtils.getDp(16).toInt()
        categories.forEachIndexed { idx, type ->
            ViewSitterWorkTypeBinding.inflate(layoutInflater).run {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Every card except the last gets a
                // 16dp bottom margin as spacing.
                root.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
                    if (idx != categories.lastIndex) {
                        setMargins(0, 0, 0, padding)
                    }
                }
                // Selection is matched by idx, not by object identity, so a type counts as
                // selected even if the list holds a different instance with the same idx.
                if (viewModel.selectedWorkingTypes.any { it.idx == type.idx }) {
                    ImageUtils.setCloudFrontImageIntoView(icon.context, type.icon, icon)
                    parentCategory.updateStrokeColor(Color.parseColor("#d39ce8"))
                    parentCategory.updateBackgroundColor(Color.parseColor("#f5e8f9"))
                    description.setTextColor(Color.parseColor("#495057"))
                    categoryName.setTextColor(Color.parseColor("#495057"))
                    salaryBoundary.setTextColor(Color.parseColor("#495057"))
                    // 유형을 선택한 경우
                    if (type.subCategories.isNullOrEmpty()) {
                        subCategories.visibility = View.GONE
                    } else {
                        subCategoryTitle.text = TextStyleBuilder(requireContext())
                            .setText("${type.categoryName} 유형 선택 (중복 선택 가능)")
                            .setEmphasizedText("(중복 선택 가능)")
                            .setTextSize(13)
                            .text
                        
                        tableLayout.removeAllViews()
                        // Sub-categories are laid out two per row. An odd count leaves the last
                        // row with one item, and setChildCategory hides the empty right slot.
                        // Example: five sub-categories give the rows [1,2], [3,4] and [5, none].
                        type.subCategories?.chunked(2)?.forEach { subCategories ->
                            ViewSitterWorkTypeTableRowBinding.inflate(layoutInflater).run {
                                val leftSubCategory = subCategories.getOrNull(0)
                                val rightSubCategory = subCategories.getOrNull(1)
                                setChildCategory(
                                    categories,
                                    leftSubCategory,
                                    leftItem,
                                    leftText
                                )
                                setChildCategory(
                                    categories,
                                    rightSubCategory,
                                    rightItem,
                                    rightText
                                )
                                tableLayout.addView(root)
                            }
                        }
                        subCategories.visibility = View.VISIBLE
                    }
                } else {
                    // 유형을 선택하지 않은 경우
                    ImageUtils.setCloudFrontImageIntoView(icon.context, type.iconDisabled, icon)
                    parentCategory.updateStrokeColor(Color.parseColor("#cfd4da"))
                    parentCategory.updateBackgroundColor(Color.parseColor("#ffffff"))
                    description.setTextColor(Color.parseColor("#868e96"))
                    categoryName.setTextColor(Color.parseColor("#868e96"))
                    salaryBoundary.setTextColor(Color.parseColor("#868e96"))
                    // 기본값으로 서브 카테고리 안 보이기
                    subCategories.visibility = View.GONE
                }
                categoryName.text = type.categoryName
                salaryBoundary.text = type.salesBoundary
                description.text = type.description
                // Toggles this type in the shared selection. Deselecting a parent leaves its
                // selected children in the list; the submit filter removes them later.
                parentCategory.setOnClickListener click@{
                    // 유형 제거
                    if (viewModel.selectedWorkingTypes.any { it.idx == type.idx }) {
                        viewModel.selectedWorkingTypes.removeAll { it.idx == type.idx }
                    }
                    // 유형 선택
                    else {
                        viewModel.selectedWorkingTypes.add(type)
                    }
                    // UI 수정
                    handleWorkingTypes(categories)
                }
                bind.container.addView(root)
            }
        }
    }

    /**
     * Fills one slot of a sub-category row. A null sub-category is the empty half of a row, so
     * that slot is hidden and left without a click handler.
     */
    private fun setChildCategory(
        entireCategories: List<SitterWorkingType>,
        subCategory: SitterWorkingType?,
        item: ShadowLayout,
        text: VectorDrawableTextView
    ) {
        subCategory ?: run {
            item.visibility = View.GONE
            item.setOnClickListener(null)
            return
        }
        text.text = subCategory.categoryName
        // Selected slots get purple text and a purple stroke; unselected ones are grey.
        if (viewModel.selectedWorkingTypes.any { it.idx == subCategory.idx }) {
            text.setTextColor(Color.parseColor("#8d00af"))
            item.updateStrokeColor(Color.parseColor("#8d00af"))
        } else {
            text.setTextColor(Color.parseColor("#868e96"))
            item.updateStrokeColor(Color.parseColor("#adb5bd"))
        }
        // Toggles by idx, as the parent cards do, then redraws everything through
        // handleWorkingTypes with the full category list, because rows are rebuilt rather than
        // updated in place.
        item.setOnClickListener {
            // 유형 제거
            if (viewModel.selectedWorkingTypes.any { it.idx == subCategory.idx }) {
                viewModel.selectedWorkingTypes.removeAll { it.idx == subCategory.idx }
            }
            // 유형 선택
            else {
                viewModel.selectedWorkingTypes.add(subCategory)
            }
            // UI 수정
            handleWorkingTypes(entireCategories)
        }
    }
}
