package com.lornera.lornera_android.parents.additional_payment.listener

/**
 * 다중, 단일이 변경되는 리스너 인터페이스
 */
interface TimePickerViewChangedListener {
    /**
     * isMultiInput is true for multiple input and false for single input.
     */
    fun onChangedView(isMultiInput:Boolean)
}
