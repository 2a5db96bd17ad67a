/*
 * Lets a caller switch the selected bottom-menu item; by default the switch is not from the user
 * and carries no arguments.
 */
package com.lornera.lornera_android.core.listener

import com.lornera.lornera_android.core.model.BottomMenuModel

interface BottomMenuImpl {
    fun selectMenu(menuId: Int, fromUser: Boolean = false, args: BottomMenuModel.BottomMenuArgs? = null)
}
