/*
 * Callback through which the picker reports the option that has just become centred.
 */
package com.lornera.lornera_android.core.ui.select_picker_view.listener

import com.lornera.lornera_android.core.ui.select_picker_view.model.SelectPickerModel

interface SelectPickerListener {
    fun onChangedOption(option: SelectPickerModel?)
}
