/*
 * Collects one step of a contract form: a yes/no choice about meal provision and a free-text
 * residential institution name, both stored on a view model shared with the host activity. Option
 * clicks and the text watcher write straight into that view model, and the option styling follows
 * from the same click handler. When the view is created, restoreViews replays the stored values
 * into the widgets. The next button moves on through the view model only after a meal choice
 * exists; the close button asks for confirmation before finishing the activity.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.view

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentWriteHubrizInhouseInputResidentaiInstitutionBinding
import com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel.WriteInHouseContractViewModel
import com.lornera.lornera_android.utils.FragmentExtension

class WriteInHouseInputResidentialInstitutionFragment : BaseFragment<FragmentWriteHubrizInhouseInputResidentaiInstitutionBinding>(), View.OnClickListener {

    companion object {
        fun newInstance() = WriteInHouseInputResidentialInstitutionFragment()
    }

    /**
     * Scoped to the activity, so the entered values outlive this fragment's view and are shared
     * with the other form steps.
     */
    private val viewModel by activityViewModels<WriteInHouseContractViewModel>()
    /**
     * A single lazy instance, so the watcher removed in onDestroyView is the same object that
     * restoreViews added.
     */
    private val textWatcher by lazy { ResidentialInstitutionTextWatcher() }

    override fun inflateBinding() = FragmentWriteHubrizInhouseInputResidentaiInstitutionBinding.inflate(layoutInflater)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Button
        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }
        bind.closeButton.also { button ->
            button.isVisible = !FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)
            button.setOnClickListener(this)
        }
        bind.nextButton.setOnClickListener(this)

        // Others
        bind.existMeal.setOnClickListener(this)
        bind.notExistMeal.setOnClickListener(this)

        // An empty step text hides the subtitle instead of showing a blank line.
        viewModel.getNextStepText(this).also { nextStepText ->
            if (nextStepText.isNotEmpty()) {
                bind.subText.text = nextStepText
                bind.subText.isVisible = true
            } else {
                bind.subText.isVisible = false
            }
        }

        restoreViews()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addTextChangedListener call in restoreViews, so each new view gets
        // exactly one watcher attached.
        bind.residentialInstitution.removeTextChangedListener(textWatcher)

    }

    override fun onClick(v: View?) {
        v?.also { view ->
            when (view.id) {
                bind.closeButton.id -> {   // 작성 종료하기
                    // The message says modify or write depending on isModificationMode. Only
                    // button index 0 finishes the host activity; any other result just dismisses
                    // the dialog.
                    CheckActionDialogFragment.newInstance("신청서 ${if (viewModel.isModificationMode) "수정" else "작성"}을 종료할까요?") { button ->
                        if (button == 0) {
                            parentBaseActivity?.finish()
                        }
                    }.show(parentFragmentManager, null)
                }
                bind.nextButton.id -> {    // 다음 단계
                    // Null means neither option has been picked yet. The institution text is not
                    // checked, so an empty name can still pass.
                    if (viewModel.isMealProvision == null) {
                        showNoticeDialog("'식사 제공' 여부를 체크해 주세요.")
                    } else {
                        viewModel.onNextPage()
                    }
                }

                // Others
                bind.existMeal.id -> {
                    // The choice is stored first, then checkViewState highlights the clicked
                    // option and resets the others.
                    viewModel.isMealProvision = true
                    checkViewState(bind.mealContainer, bind.existMeal)
                }

                bind.notExistMeal.id -> {
                    viewModel.isMealProvision = false
                    checkViewState(bind.mealContainer, bind.notExistMeal)
                }
            }
        }
    }

    private fun restoreViews() {
        // Replays the stored choice through performClick, so the value and the styling go through
        // the same path as a real tap. Null leaves both options in their default look.
        viewModel.isMealProvision.also { value ->
            if (value != null) {
                when (value) {
                    true -> bind.existMeal.performClick()
                    false -> bind.notExistMeal.performClick()
                }
            }
        }

        bind.residentialInstitution.also { editText ->
            editText.setText(viewModel.residentialInstitution)
            editText.addTextChangedListener(textWatcher)
        }

        // On the last page in modification mode the button reads as a finish label instead of
        // next.
        bind.nextButton.text = if (viewModel.businessType.isLastModificationPage(this, viewModel)) "수정 완료하기" else "다음"

    }


    /**
     * Example: with children [existMeal, notExistMeal] and notExistMeal clicked, index 0 gets the
     * plain background and grey text, and index 1 gets the filled background and white text.
     */
    private fun checkViewState(container: LinearLayoutCompat, view: VectorDrawableTextView) {
        // Stops at the first child that is not a selectable option
        for (i in 0 until container.childCount) {
            val innerView = container.getChildAt(i)
            if (innerView is VectorDrawableTextView) {
                if (innerView == view) {
                    innerView.setBackgroundResource(R.drawable.view_radius_175dp_fill_8d00af)
                    innerView.setTextColor(Color.parseColor("#ffffff"))
                } else {
                    innerView.setBackgroundResource(R.drawable.view_radius_175dp_fill_f4f4f4)
                    innerView.setTextColor(Color.parseColor("#555555"))
                }
            } else {
                break
            }
        }
    }

    private inner class ResidentialInstitutionTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each change copies the whole current text, so the view model always matches the
            // field. A null sequence is skipped.
            s?.also { text ->
                viewModel.residentialInstitution = text.toString()
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
