/*
 * Forwards TextWatcher events to a shared listener, tagged with a fixed id, so that one listener
 * can tell several fields apart. Events whose text is null are dropped and never reach the
 * listener.
 */
package com.lornera.lornera_android.core.listener

import android.text.Editable
import android.text.TextWatcher

class ViewAwareTextWatcher(val id: Int, val listener: ViewAwareTextWatcherImpl) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if(s == null) return
        listener.beforeTextChanged(id, s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(s == null) return
        listener.onTextChanged(id, s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        if(s == null) return
        listener.afterTextChanged(id, s)
    }
}
