/*
 * Contract for a bottom-menu page that receives arguments, loads its page info and refreshes.
 */
package com.lornera.lornera_android.core.listener

import com.lornera.lornera_android.core.model.BottomMenuModel

interface BottomMenuFragmentImpl {
    fun onDataReceived(data: BottomMenuModel.BottomMenuArgs)
    fun getPageInfo()
    fun onRefresh()
}
