/*
 * Lets the user enter a monthly pay amount while writing or modifying an in-house contract,
 * storing it in the activity-scoped WriteInHouseContractViewModel. On view creation it wires the
 * toolbar, close and next buttons, shows the view model's next-step text, and restores any saved
 * amount. A TextWatcher then parses every edit into viewModel.payPerMonth. The next button moves
 * on through viewModel.onNextPage() only when that value is nonzero.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteHubrizInhouseInputPayPerMonthBinding
import com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel.WriteInHouseContractViewModel
import com.lornera.lornera_android.utils.FragmentExtension

class WriteInHouseInputPayPerMonthFragment : BaseFragment<FragmentWriteHubrizInhouseInputPayPerMonthBinding>(), View.OnClickListener {

    private val viewModel : WriteInHouseContractViewModel by activityViewModels()
    
    /**
     * One lazily created watcher instance, so the listener removed in onDestroyView is the same
     * object added in restoreViews.
     */
    private val textWatcher by lazy { PayPerMonthTextWatcher() }

    companion object{
        fun newInstance(): WriteInHouseInputPayPerMonthFragment = WriteInHouseInputPayPerMonthFragment()
    }
    
    override fun inflateBinding(): FragmentWriteHubrizInhouseInputPayPerMonthBinding = FragmentWriteHubrizInhouseInputPayPerMonthBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }
        
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        // The close button is hidden when this fragment is the first one in the back stack.
        bind.closeButton.visibility = if(FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE

        // An empty next-step text hides subText instead of showing a blank line.
        viewModel.getNextStepText(this).let {
            if (it.isNotEmpty()){
                bind.subText.text = it
                bind.subText.visibility = View.VISIBLE
            }else{
                bind.subText.visibility = View.GONE
            }
        }
        
        restoreViews()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the watcher so a destroyed view no longer writes into the shared view model.
        bind.payPerMonth.inputView.removeTextChangedListener(textWatcher)
    }
    
    override fun onClick(v: View?) {
        if (v == null) return
    
        when(v.id){
            bind.closeButton.id -> {
                val mode = if(viewModel.isModificationMode) "수정" else "작성"
                CheckActionDialogFragment.newInstance("신청서 $mode" + "을 종료할까요?") {
                    when (it) {
                        // Only a dialog result of 0 finishes the activity; any other result leaves
                        // the screen open.
                        0 -> {
                            parentBaseActivity?.finish()
                        }
                        else -> {}
                    }
                }.show(parentFragmentManager, null)
            }
            bind.nextButton.id -> {
    
                // Zero means "no input", so an entered 0 is also rejected.
                if (viewModel.payPerMonth == 0) {
                    showNoticeDialog("급여를 입력해 주세요.")
                } else {
                    viewModel.onNextPage()
                }
            }
        }
    }
    
    private fun restoreViews(){
        
        // The text is restored before the watcher is attached, so restoring does not trigger a
        // write back to the view model.
        if (viewModel.payPerMonth != 0) {
            bind.payPerMonth.setText(viewModel.payPerMonth.toString())
        }

        bind.payPerMonth.inputView.addTextChangedListener(textWatcher)
        
    }

    private inner class PayPerMonthTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.isNullOrEmpty()) {
                viewModel.payPerMonth = 0
                return
            }

            // The value is parsed from the field's getOriginalText() rather than s; unparsable
            // text such as "12a" stores 0.
            bind.payPerMonth.getOriginalText().run {
                viewModel.payPerMonth = if (this.isNullOrEmpty()) {
                    0
                } else {
                    try {
                        this.trim().toInt()
                    } catch (e: Exception) {
                        0
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }
    
}
