/*
 * Shows a bottom-sheet dialog where the user picks one bank from a supplied option list and
 * confirms the choice. The factory stores the list, the initial value and the callback in fields.
 * onViewCreated hands the list to the picker view and registers this fragment as its listener, so
 * each change is kept in selectedPickerModel. A confirm click passes that model to the callback
 * and closes the dialog, while the close icon only dismisses.
 */
package com.lornera.lornera_android.sitter.bank_account_new.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.ui.select_picker_view.listener.SelectPickerListener
import com.lornera.lornera_android.core.ui.select_picker_view.model.SelectPickerModel
import com.lornera.lornera_android.databinding.DialogBankSelectBinding

class SelectBankDialogFragment: BaseBottomDialogFragment<DialogBankSelectBinding>(), SelectPickerListener,
    View.OnClickListener {

    override fun inflateBinding(): DialogBankSelectBinding {
        return DialogBankSelectBinding.inflate(layoutInflater)
    }

    private var completion: ((SelectPickerModel) -> Unit)? = null
    private var selectedPickerModel: SelectPickerModel? = null
    private var selectOptionList: List<SelectPickerModel>? = null
    private var selectedValue: Any? = null

    companion object {
        /**
         * These are plain fields, not Bundle arguments, so a fragment recreated from saved state
         * has a null list and closes itself in onViewCreated.
         */
        fun newInstance(list: List<SelectPickerModel>, selectedValue: Any? = null, completion: ((SelectPickerModel) -> Unit)? = null): SelectBankDialogFragment {
            val dialog = SelectBankDialogFragment()
            dialog.selectOptionList = list
            dialog.selectedValue = selectedValue
            dialog.completion = completion
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without options there is nothing to pick, so the dialog closes before any listener or
        // view is set up.
        if (selectOptionList == null) {
            dismiss()
            return
        }
        applyNavigationBarInsetPadding(bind.inner)

        bind.wrapCompatImageView.setOnClickListener(this)
        bind.confirmButton.setOnClickListener(this)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        bind.selectView.setListener(this)
        // The null check above guarantees the list here; selectedValue may be null.
        bind.selectView.setOptionList(selectOptionList!!, selectedValue)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window always fills the width while its height follows the
        // content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onChangedOption(option: SelectPickerModel?) {
        selectedPickerModel = option
    }

    override fun onClick(v: View?) {
        v?.let { view ->
            if (view.id == bind.wrapCompatImageView.id) {
                dismiss()
            } else if (view.id == bind.confirmButton.id) {
                // If the picker has not yet reported an option, confirm does nothing and the
                // dialog stays open.
                selectedPickerModel?.let {
                    completion?.invoke(it)
                    dismiss()
                }
            }
        }
    }
}
