/*
 * Callbacks for bottom-menu taps, with blocked items reported apart from normal clicks.
 */
package com.lornera.lornera_android.core.listener

import com.lornera.lornera_android.core.model.BottomMenuModel

interface BottomMenuClickListener {
    fun onMenuItemClicked(menuInfo: BottomMenuModel, onCommit: (() -> Unit)? = null)
    fun onBlockedMenuItemClicked(menuInfo: BottomMenuModel)
}
