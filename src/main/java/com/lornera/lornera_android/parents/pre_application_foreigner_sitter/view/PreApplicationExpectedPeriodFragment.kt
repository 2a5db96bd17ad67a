/*
 * Collects how many months, from 1 to 6, the foreign housekeeper service is expected to be used,
 * and stores it in a view model shared at activity scope. The text watcher validates each edit and
 * writes the period into the view model. A period of 0 means that no valid period has been entered
 * yet. The confirm button advances to the day-of-week step only when a valid period is stored, and
 * the close button asks for confirmation before finishing the host activity.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentPreApplicationExpectedPeriodBinding
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel
import com.lornera.lornera_android.utils.FragmentExtension

internal class PreApplicationExpectedPeriodFragment
    : BaseFragment<FragmentPreApplicationExpectedPeriodBinding>()
    , View.OnClickListener {

    override fun inflateBinding(): FragmentPreApplicationExpectedPeriodBinding {
        return FragmentPreApplicationExpectedPeriodBinding.inflate(layoutInflater)
    }

    // Scoped to the activity, so the entered period is still there when the user navigates back to
    // this screen and is visible to the following steps.
    internal val viewModel : PreApplicationApplyViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            FragmentExtension.previousOrFinish(parentFragmentManager, parentBaseActivity)
        }

        if (viewModel.isModifyMode)
            bind.titleView.text = "신청정보 수정하기"

        bind.btnConfirm.setOnClickListener(this)
        // The close button only appears when an earlier screen is on the stack; otherwise the
        // toolbar navigation is the only way out.
        if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager))
            bind.btnClose.visibility = View.GONE
        else {
            bind.btnClose.visibility = View.VISIBLE
            bind.btnClose.setOnClickListener(this)
        }

        bind.editView.also {
            // Only a stored period is restored, so a value of 0 leaves the field empty.
            if (viewModel.expectedPeriod > 0)
                it.setText(viewModel.expectedPeriod.toString())

            // The watcher is attached after the restored text is set, so restoring a value does
            // not trigger validation.
            it.addTextWatcher(textWatcher)
        }
    }

    private val textWatcher : TextWatcher by lazy {
        object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
                // Non-numeric or empty input clears the stored period
                try {
                    val characterCount = input?.toString()?.toInt() ?: 0
                    // Typing "12" first stores 1, then rejects 12 and clears the whole field; a
                    // null input becomes 0 and is also rejected here.
                    if (characterCount in 1..6)
                        viewModel.expectedPeriod = characterCount
                    else {
                        toast("1~6개월까지 입력해 주세요.")
                        viewModel.expectedPeriod = 0
                        // Clearing the field calls onTextChanged again with empty text, and that
                        // parse failure is caught below.
                        bind.editView.setText("")
                    }
                }catch (e : Exception){
                    viewModel.expectedPeriod = 0
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addTextWatcher call made in onViewCreated.
        bind.editView.removeAddedTextWatcher()
    }

    override fun onClick(view: View?) {
        when(view?.id){
            bind.btnClose.id ->{
                val message = if (viewModel.isModifyMode) "외국인 가사관리사 서비스 수정을 종료하시겠습니까?"
                else
                    "외국인 가사관리사 서비스 신청을 종료하시겠습니까?"

                CheckActionDialogFragment.newInstance(message){
                    // Only result 0 finishes the host activity; any other result leaves the flow
                    // open.
                    if (it == 0){
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }
            bind.btnConfirm.id ->{
                // A stored 0 means the field is empty or was rejected.
                if (viewModel.expectedPeriod == 0) {
                    showNoticeDialog("이용 예정 기간을 입력해 주세요.")
                    return
                }

                with(FragmentExtension) { parentFragmentManager.changeFragment(
                    this@PreApplicationExpectedPeriodFragment,
                    PreApplicationExpectedDayOfWeeksFragment(),
                    false,
                    FragmentExtension.DEFAULT_PAGE_ANIMATION) }
            }
        }
    }
}
