/*
 * Callback reporting a view together with whether it gained or lost focus.
 */
package com.lornera.lornera_android.core.listener

import android.view.View

interface FocusChangeListener {
    fun onFocusListener(view: View, hasFocus: Boolean)
}
