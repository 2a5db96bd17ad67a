/*
 * Pairs the title shown in a picker row with an arbitrary value.
 */
package com.lornera.lornera_android.core.ui.select_picker_view.model

data class SelectPickerModel(
    var title: String,
    var value: Any
)
