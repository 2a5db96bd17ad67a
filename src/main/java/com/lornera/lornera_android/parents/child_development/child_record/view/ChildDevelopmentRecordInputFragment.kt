/*
 * Shows and submits a child's height, weight and head-size record for a date picked elsewhere,
 * using a view model shared with the host activity. The fragment observes the selected record to
 * fill in the date label. It also switches the button text and input hints between a new-record
 * state and an edit state. When the record button is pressed, it checks the three inputs in order
 * and toasts the first one that fails; otherwise it opens a progress dialog and asks the view
 * model to save the values with the date as yyyy-MM-dd.
 */
package com.lornera.lornera_android.parents.child_development.child_record.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.ChildDevelopmentRecordCalendarModel
import com.lornera.lornera_android.databinding.FragmentChildDevelopmentRecordInputBinding
import com.lornera.lornera_android.parents.child_development.child_record.viewmodel.ChildDevelopmentRecordViewModel
import com.lornera.lornera_android.utils.DateUtils

class ChildDevelopmentRecordInputFragment :
    BaseFragment<FragmentChildDevelopmentRecordInputBinding>(), View.OnClickListener {
    /**
     * Scoped to the activity, so a selectedSpecInfo set by another fragment in the same activity
     * drives this screen.
     */
    private val viewModel: ChildDevelopmentRecordViewModel by activityViewModels()

    companion object {
        fun newInstance(): ChildDevelopmentRecordInputFragment = ChildDevelopmentRecordInputFragment()
    }

    override fun inflateBinding(): FragmentChildDevelopmentRecordInputBinding {
        return FragmentChildDevelopmentRecordInputBinding.inflate(layoutInflater)
    }

    /**
     * Returns the view held by bind, so the layout comes from inflateBinding and not from the
     * inflater or container passed in.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once this fragment's view is destroyed.
        viewModel.selectedSpecInfo.observe(viewLifecycleOwner) { handleSelectedModel(it) }

        bind.recordButtonView.setOnClickListener(this)
    }

    private fun handleSelectedModel(info: ChildDevelopmentRecordCalendarModel?) {
        // A null selection leaves whatever the screen showed before.
        if (info == null) return

        bind.recordDateView.text = DateUtils.getDateWithFormat(info.date, "yyyy년 M월 dd일")

        val information = info.data

        // No stored data means a new record, so the field buttons read "no input" and the return
        // skips the hints below.
        if (information == null) {
            bind.recordButtonTextView.text = "기록하기"
            bind.heightInputView.setButtonText("입력안함")
            bind.weightInputView.setButtonText("입력안함")
            bind.headInputView.setButtonText("입력안함")
            return
        } else {
            bind.recordButtonTextView.text = "수정하기"
        }

        // Stored values go in as hints, not text, so each field stays empty until the user types.
        bind.heightInputView.apply {
            setButtonText("기록삭제")
            setHint(information.height)
        }
        bind.weightInputView.apply {
            setButtonText("기록삭제")
            setHint(information.weight)
        }
        bind.headInputView.apply {
            setButtonText("기록삭제")
            setHint(information.headSize)
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        if (v.id == bind.recordButtonView.id && viewModel?.selectedSpecInfo != null) {
            val information = viewModel.selectedSpecInfo.value?.data

            // A new record needs all three fields to pass validationCheck, checked as height,
            // weight, then head, and only the first failure is reported.
            if (information == null) { // 기록하는 플로우
                if (!bind.heightInputView.validationCheck()) {
                    toast("아이의 키를 입력해 주세요.")
                } else if (!bind.weightInputView.validationCheck()) {
                    toast("아이의 몸무게를 입력해 주세요.")
                } else if (!bind.headInputView.validationCheck()) {
                    toast("아이의 머리 둘레를 입력해 주세요.")
                } else {
                    // The date is reformatted to yyyy-MM-dd before it is sent.
                    val date = DateUtils.getDateWithFormat(viewModel.selectedSpecInfo.value?.date, "yyyy-MM-dd")
                    executeProgressDialog()
                    viewModel?.recordBabySpec(
                        viewModel.babyIdx,
                        bind.heightInputView.getValue(),
                        bind.weightInputView.getValue(),
                        bind.headInputView.getValue(),
                        date
                    )
                }
            } else { // 수정하는 플로우
                // In edit mode an invalid field still passes when it has a stored value other than
                // 0f and the user is not typing in it. For example, with a stored height of 98.5
                // and an empty height field that is not being typed in, the check passes and the
                // old height is kept.
                if (!bind.heightInputView.validationCheck() && (information.height == 0f || bind.heightInputView.isTyping())) {
                    toast("아이의 키를 입력해 주세요.")
                } else if (!bind.weightInputView.validationCheck() && (information.weight == 0f || bind.weightInputView.isTyping())) {
                    toast("아이의 몸무게를 입력해 주세요.")
                } else if (!bind.headInputView.validationCheck() && (information.headSize == 0f || bind.headInputView.isTyping())) {
                    toast("아이의 머리 둘레를 입력해 주세요.")
                } else {

                    val date = DateUtils.getDateWithFormat(viewModel.selectedSpecInfo.value?.date, "yyyy-MM-dd")

                    // Each field falls back to the stored Float's toString, so a field the user
                    // leaves alone resends its old value, such as "98.5".
                    val height = if (bind.heightInputView.validationCheck()) {
                        bind.heightInputView.getValue()
                    } else {
                        information.height.toString()
                    }

                    val weight = if (bind.weightInputView.validationCheck()) {
                        bind.weightInputView.getValue()
                    } else {
                        information.weight.toString()
                    }

                    val head = if (bind.headInputView.validationCheck()) {
                        bind.headInputView.getValue()
                    } else {
                        information.headSize.toString()
                    }
                    // The progress dialog opens before the request starts, and nothing in this
                    // fragment closes it.
                    executeProgressDialog()
                    viewModel?.recordBabySpec(
                        viewModel.babyIdx,
                        height,
                        weight,
                        head,
                        date
                    )
                }
            }
        }
    }
}
