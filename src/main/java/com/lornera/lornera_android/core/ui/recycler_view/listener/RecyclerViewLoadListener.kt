/*
 * Declares a single onLoaded callback so implementers can be told that loading has finished.
 */
package com.lornera.lornera_android.core.ui.recycler_view.listener

interface RecyclerViewLoadListener {
    fun onLoaded()
}
