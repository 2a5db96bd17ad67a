/*
 * A single callback that delivers the confirmed list of TimePairModel values.
 */
package com.lornera.lornera_android.core.ui.time_picker.listener

import com.lornera.lornera_android.core.model.TimePairModel

fun interface TimePickerConfirmListener {
    fun onConfirmed(timeList: List<TimePairModel>)
}
