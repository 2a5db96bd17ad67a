package com.lornera.lornera_android.core.listener

import android.text.Editable

/**
 * TextWatcher callbacks with the id of the view they came from (see ViewAwareTextWatcher).
 */
interface ViewAwareTextWatcherImpl {
    fun beforeTextChanged(id: Int, s: CharSequence, start: Int, count: Int, after: Int)
    fun onTextChanged(id: Int, s: CharSequence, start: Int, before: Int, count: Int)
    fun afterTextChanged(id: Int, s: Editable)
}
