/*
 * Shows the sitter sign-up step where the user picks work types and, under a chosen type, its
 * sub-categories. The list comes from the activity-scoped RegisterViewModel and is either already
 * cached or fetched once. Each tap toggles an entry in the shared selectedWorkingTypes list and
 * rebuilds the whole list through handleWorkingTypes, which also re-evaluates the next button. The
 * next button records the sign-up step and opens PaymentPasswordActivity.
 */
package com.lornera.lornera_android.common.register.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.payment_password.view.PaymentPasswordActivity
import com.lornera.lornera_android.common.register.viewmodel.RegisterViewModel
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.model.SitterWorkingType
import com.lornera.lornera_android.core.type.SignUpCheckType
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentRegisterWorkTypeBinding
import com.lornera.lornera_android.databinding.ViewSitterWorkTypeBinding
import com.lornera.lornera_android.databinding.ViewSitterWorkTypeTableRowBinding
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.ViewAnimationUtils
import com.renrerex.library.ShadowLayout
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals

class SitterWorkTypeSelectionFragment : BaseFragment<FragmentRegisterWorkTypeBinding>(),
    View.OnClickListener {

    /**
     * Scoped to the activity, so selectedWorkingTypes and the fetched list are shared with other
     * fragments of the same activity and survive leaving and returning to this one.
     */
    private val viewModel: RegisterViewModel by activityViewModels()

    override fun inflateBinding(): FragmentRegisterWorkTypeBinding {
        return FragmentRegisterWorkTypeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reports this screen's sign-up step to the view model before anything is shown.
        viewModel.checkSignUpStep(userType, uuid, SignUpCheckType.SELECT_POSSIBLE_LOCATION.step)

        val title =
            TextStyleBuilder(requireContext())
                .setText("가능한 업무를\n선택해 주세요. (중복 선택 가능)")
                .setEmphasizedText("(중복 선택 가능)")
                .setTextSize(13)
                .text
        // The title is not set here; it is posted on the default EventBus with a colour resource
        // for whichever subscriber draws it.
        EventBus.getDefault().post(Event.SendTitleChangeEvent(title, R.color.register_title_normal_color))
        bind.button.setOnClickListener(this)

        // The observer is registered before the fetch so the fetched list reaches
        // handleWorkingTypes; when a value is already cached it is also rendered directly below.
        viewModel.workingTypes.observe(viewLifecycleOwner) {
            handleWorkingTypes(it)
        }
        if (viewModel.workingTypes.value.isNullOrEmpty()) {
            executeProgressDialog()
            viewModel.fetchWorkingTypes()
        } else {
            handleWorkingTypes(viewModel.workingTypes.value)
        }
    }

    /**
     * Rebuilds the card list from scratch, so it can be called any number of times, including
     * after every tap. A null or empty list shows an error toast and pops back to the previous
     * fragment.
     */
    private fun handleWorkingTypes(workingTypes: List<SitterWorkingType>?) {
        removeProgressDialog()

        // Clearing first keeps repeated calls from stacking duplicate cards.
        bind.container.removeAllViews()
        if (workingTypes.isNullOrEmpty()) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            FragmentExtension.previousFragment(parentFragmentManager)
            return
        }
        handleNextButton()
        // Every card except the last gets a 16dp bottom margin, so 3 types give margins on indexes
        // 0 and 1 only.
        val margin = CommonUtils.getDp(16).toInt()
        workingTypes.forEachIndexed { index, workingType ->
            val bind = ViewSitterWorkTypeBinding.inflate(layoutInflater)
            bind.root.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                if (index != workingTypes.lastIndex) {
                    setMargins(0, 0, 0, margin)
                }
            }

            // Selection is matched by idx alone, not by object identity, so a re-fetched item with
            // the same idx still counts as selected.
            if (viewModel.selectedWorkingTypes.any { it.idx == workingType.idx }) {
                ImageUtils.setCloudFrontImageIntoView(
                    bind.icon.context,
                    workingType.icon,
                    bind.icon
                )
                bind.parentCategory.updateStrokeColor(Color.parseColor("#d39ce8"))
                bind.parentCategory.updateBackgroundColor(Color.parseColor("#f5e8f9"))
                bind.description.setTextColor(Color.parseColor("#495057"))
                bind.categoryName.setTextColor(Color.parseColor("#495057"))
                bind.salaryBoundary.setTextColor(Color.parseColor("#495057"))

                // Sub-categories are only laid out under a selected parent; an unselected parent
                // always hides them.
                if (workingType.subCategories.isNullOrEmpty().not()) {
                    bind.subCategoryTitle.text =
                        TextStyleBuilder(requireContext())
                            .setText("${workingType.categoryName} 유형 선택 (중복 선택 가능)")
                            .setEmphasizedText("(중복 선택 가능)")
                            .setTextSize(13)
                            .text
                    bind.tableLayout.removeAllViews()
                    // Sub-categories are placed two per table row, so 3 of them give rows [a, b]
                    // and [c], with the empty right slot hidden by setChildCategory.
                    workingType.subCategories?.chunked(2)?.forEach {
                        val rowBinding = ViewSitterWorkTypeTableRowBinding.inflate(layoutInflater)
                        val leftWorkingType = it.getOrNull(0)
                        val rightWorkingType = it.getOrNull(1)

                        setChildCategory(
                            workingTypes,
                            leftWorkingType,
                            rowBinding.leftItem,
                            rowBinding.leftText
                        )
                        setChildCategory(
                            workingTypes,
                            rightWorkingType,
                            rowBinding.rightItem,
                            rowBinding.rightText
                        )
                        bind.tableLayout.addView(rowBinding.root)
                    }
                    bind.subCategories.visibility = View.VISIBLE
                } else {
                    bind.subCategories.visibility = View.GONE
                }
            } else {
                ImageUtils.setCloudFrontImageIntoView(
                    bind.icon.context,
                    workingType.iconDisabled,
                    bind.icon
                )
                bind.parentCategory.updateStrokeColor(Color.parseColor("#cfd4da"))
                bind.parentCategory.updateBackgroundColor(Color.parseColor("#ffffff"))
                bind.description.setTextColor(Color.parseColor("#868e96"))
                bind.categoryName.setTextColor(Color.parseColor("#868e96"))
                bind.salaryBoundary.setTextColor(Color.parseColor("#868e96"))
                bind.subCategories.visibility = View.GONE
            }
            bind.categoryName.text = workingType.categoryName
            bind.salaryBoundary.text = workingType.salesBoundary
            bind.description.text = workingType.description

            // Toggling a parent changes only the parent entry; any sub-categories already selected
            // stay in the list.
            bind.parentCategory.setOnClickListener {
                if (viewModel.selectedWorkingTypes.any { it.idx == workingType.idx }) {
                    viewModel.selectedWorkingTypes.removeAll { it.idx == workingType.idx }
                } else {
                    viewModel.selectedWorkingTypes.add(workingType)
                }
                handleWorkingTypes(workingTypes)
            }

            // Qualified because the local card binding shadows the fragment's bind inside this
            // loop.
            this@SitterWorkTypeSelectionFragment.bind.container.addView(bind.root)
        }
    }

    /**
     * Fills one slot of a sub-category row. A null item hides the slot and clears its listener, so
     * a reused view never keeps an old click handler.
     */
    private fun setChildCategory(
        workingTypes: List<SitterWorkingType>?,
        workingType: SitterWorkingType?,
        iconView: ShadowLayout,
        categoryName: VectorDrawableTextView
    ) {
        if (workingType == null) {
            iconView.visibility = View.GONE
            iconView.setOnClickListener(null)
            return
        }

        categoryName.text = workingType.categoryName

        // Selected and unselected sub-categories differ only in text and stroke colour.
        if (viewModel.selectedWorkingTypes.any { it.idx == workingType.idx }) {
            categoryName.setTextColor(Color.parseColor("#8d00af"))
            iconView.updateStrokeColor(Color.parseColor("#8d00af"))
        } else {
            categoryName.setTextColor(Color.parseColor("#868e96"))
            iconView.updateStrokeColor(Color.parseColor("#adb5bd"))
        }
        // Sub-categories go into the same selectedWorkingTypes list as parents, then the full list
        // is rebuilt so colours and the next button update.
        iconView.setOnClickListener {
            if (viewModel.selectedWorkingTypes.any { it.idx == workingType.idx }) {
                viewModel.selectedWorkingTypes.removeAll { it.idx == workingType.idx }
            } else {
                viewModel.selectedWorkingTypes.add(workingType)
            }
            handleWorkingTypes(workingTypes)
        }
    }

    // The next button is shown only when something is selected and every selected
    // parent category with sub-categories has at least one of them selected.
    private fun handleNextButton() {
        // Finds a selected item that has sub-categories but none of them selected. With parent P
        // having [A, B], selecting only P yields P here; selecting P and A yields null.
        val parentWithoutChild = viewModel.selectedWorkingTypes.firstOrNull {
            it.subCategories.isNullOrEmpty().not() && it.subCategories?.none { subCategory -> viewModel.selectedWorkingTypes.any { it.idx == subCategory.idx } } == true
        }

        // Keeps selected items that have a non-null sub-category list or that appear as a
        // sub-category of another selected item. For the selection [P, A] above, both P and A
        // qualify.
        val selectedParents = viewModel.selectedWorkingTypes.filter { workingType ->
            workingType.subCategories != null || viewModel.selectedWorkingTypes.any { it.subCategories?.any { it.idx == workingType.idx } == true }
        }
        // Stops any fade in progress before deciding which fade to start.
        bind.button.animate()?.cancel()
        if (selectedParents.isNotEmpty() && parentWithoutChild == null) {
            // Fades only from a fully hidden or fully shown button, so repeated rebuilds in the
            // same state start no new animation.
            if (bind.button.alpha == 0.0f) {
                ViewAnimationUtils.startFadeInAnimation(bind.button, 50L)
            }
        } else {
            if (bind.button.alpha == 1.0f) {
                ViewAnimationUtils.startFadeOutAnimation(bind.button, 50L)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == bind.button.id) {
            // Records the next step before leaving, then starts PaymentPasswordActivity with
            // PASSWORD_REGISTER under the PASSWORD_EXTRA_KEY extra.
            viewModel.checkSignUpStep(userType, uuid, SignUpCheckType.INPUT_ADDITIONAL_PASSWORD.step)
            AnkoInternals.internalStartActivity(
                requireActivity(),
                PaymentPasswordActivity::class.java,
                arrayOf("PASSWORD_EXTRA_KEY" to AppConstnats.PASSWORD_REGISTER)
            )
        }
    }
}
