/*
 * Host callbacks for fragment changes by class name, page loading and refresh.
 */
package com.lornera.lornera_android.core.listener

interface FragmentListener {
    fun onChangedFragment(className: String)
    fun getPageInfo()
    fun onRefresh(forceRefresh: Boolean)
}
