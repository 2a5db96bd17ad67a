/*
 * A bar of BottomMenuItemView cells whose set depends on the user type. setUserType must run
 * before anything can be selected, because menuList is empty until then. A click or selectMenu
 * goes through onClickedMenu, which checks the listener and the blocked-id list. For an allowed
 * item, it passes the listener a callback that commits the selection: it restyles the cells,
 * clears args and fromUser, and records currentMenuId. Saved state keeps only the current id, and
 * restoring it re-highlights the cells without notifying the listener.
 */
package com.lornera.lornera_android.core.ui.bottom_menu

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.listener.BottomMenuClickListener
import com.lornera.lornera_android.core.listener.BottomMenuImpl
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.type.UserType

class BottomMenuView : LinearLayoutCompat, BottomMenuImpl {

    companion object {
        const val DATA_KEY = "BOTTOM_MENU_ARGS"

        /**
         * Parent and sitter ids overlap (1 and 3 appear in both sets), so an id only has meaning
         * together with the user type last passed to setUserType.
         */
        const val NONE = -1

        // parents only menu items
        const val PARENTS_HOME = 1
        const val PARENTS_CONTRACT_MANAGE = 3
        const val PARENTS_SHOPPING_MALL = 4
        const val PARENTS_PARENTING_SENSE = 5 // 육아센스

        // common menu items (parents, sitter)
        const val CHATTING = 2

        // sitter only menu items
        const val SITTER_SEARCH_CONTRACT = 1
        const val SITTER_MENU_LIST = 3
    }

    constructor(context: Context) : super(context) {
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttrs(attributeSet)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initAttrs(attributeSet)
    }

    /**
     * 0 means the attribute was absent. setMenuLayout then uses scaledDensity * 12 pixels; for
     * example, a scaledDensity of 3.0 gives 36 px.
     */
    private var itemTextSize: Int = 0
    private var listener: BottomMenuClickListener? = null
    /**
     * Models are kept in insertion order, and setMenuLayout adds their views in that same order.
     */
    private val menuList by lazy {
        mutableListOf<BottomMenuModel>()
    }
    /**
     * Holds NONE (-1) until a selection is committed by the listener callback or restored from
     * saved state.
     */
    private var currentMenuId = -1
    /**
     * Clicks on ids in this list go to onBlockedMenuItemClicked instead of onMenuItemClicked and
     * never change the selection.
     */
    private val blockedMenuList by lazy {
        mutableListOf<Int>()
    }

    private fun initAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomMenuView)
        try {
            // item text size is the first attribute of the styleable
            itemTextSize = typedArray.getDimensionPixelSize(0, 0)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // The saved value is currentMenuId whether or not a model with that id exists.
        val finalMenuId = findMenuItemInfo(currentMenuId)?.menuId ?: currentMenuId
        return Bundle().apply {
            // The keys "superState" and "menuId" must match the ones read in
            // onRestoreInstanceState.
            putParcelable("superState", super.onSaveInstanceState())
            putInt("menuId", finalMenuId)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var viewState: Parcelable? = null
        if (state is Bundle) {
            // A missing key yields NONE, which unselects every cell. If menuList is still empty,
            // changeMenuState has no cells to update.
            currentMenuId = state.getInt("menuId", NONE)
            changeMenuState(currentMenuId)
            viewState = state.getParcelable("superState")
        }
        super.onRestoreInstanceState(viewState)
    }

    /**
     * Each call builds fresh item views, so any badge or highlight on the old cells is lost.
     * currentMenuId is left as it was.
     */
    fun setUserType(userType: UserType) {
        blockedMenuList.clear()
        menuList.clear()
        when (userType) {
            UserType.PARENT -> {
                // The blocked values are 3 and 2, which in this list are PARENTS_CONTRACT_MANAGE
                // and CHATTING. They stay blocked until releaseBlockedMenus or
                // releaseAllBlockedMenus is called.
                blockedMenuList.add(SITTER_MENU_LIST)
                blockedMenuList.add(CHATTING)

                menuList.add(BottomMenuModel(
                    menuId = PARENTS_HOME,
                    menuTitle = "홈",
                    bottomMenuView = getMenuItemView(
                        R.drawable.ic_parents_home_inactive_24x24,
                        R.drawable.ic_parents_home_active_24x24,
                    ),
                ))
                menuList.add(BottomMenuModel(
                    menuId = PARENTS_CONTRACT_MANAGE,
                    menuTitle = "신청서관리",
                    bottomMenuView = getMenuItemView(
                        R.drawable.ic_parents_note_inactive_24x24,
                        R.drawable.ic_parents_note_active_24x24,
                    ),
                ))
                menuList.add(BottomMenuModel(
                    menuId = CHATTING,
                    menuTitle = "대화하기",
                    bottomMenuView = getMenuItemView(
                        R.drawable.ic_message_inactive_24x24,
                        R.drawable.ic_message_active_24x24,
                    )
                ))
                menuList.add(BottomMenuModel(
                    menuId = PARENTS_SHOPPING_MALL,
                    menuTitle = "핫딜스캐너",
                    bottomMenuView = getMenuItemView(
                        R.drawable.ic_parents_hotdeal_inactive_24x24,
                        R.drawable.ic_parents_hotdeal_active_24x24,
                    )
                ))
                menuList.add(BottomMenuModel(
                    menuId = PARENTS_PARENTING_SENSE,
                    menuTitle = "육아센스",
                    bottomMenuView = getMenuItemView(
                        R.drawable.ic_parents_parenting_sense_inactive_24x24, R.drawable.ic_parents_parenting_sense_active_24x24))
                )
            }
            UserType.SITTER -> {
                // The sitter starts with CHATTING and SITTER_MENU_LIST blocked, so only
                // SITTER_SEARCH_CONTRACT is selectable at first.
                blockedMenuList.add(CHATTING)
                blockedMenuList.add(SITTER_MENU_LIST)

                menuList.add(BottomMenuModel(
                    menuId = SITTER_SEARCH_CONTRACT,
                    menuTitle = "일자리 찾기",
                    bottomMenuView = getMenuItemView(
                        R.drawable.ic_search_inactive_24_x_24,
                        R.drawable.ic_search_active_24x24,
                    ),
                ))
                menuList.add(BottomMenuModel(
                    menuId = CHATTING,
                    menuTitle = "대화하기",
                    bottomMenuView = getMenuItemView(
                        R.drawable.ic_message_inactive_24x24,
                        R.drawable.ic_message_active_24x24,
                    )
                ))
                menuList.add(BottomMenuModel(
                    menuId = SITTER_MENU_LIST,
                    menuTitle = "내 정보",
                    bottomMenuView = getMenuItemView(
                        R.drawable.ic_permidentity_inactive_24x24,
                        R.drawable.ic_permidentity_active_24x24
                    )
                ))
            }
            // Both lists stay empty, so setMenuLayout skips its work and any previously added
            // views remain on screen.
            UserType.UNKNOWN -> {
            }
        }
        setMenuLayout(menuList)
    }

    private fun setMenuLayout(menuList: MutableList<BottomMenuModel>) {
        // With an empty list, the existing child views are not removed.
        if (menuList.isNotEmpty()) {
            removeAllViews()
            menuList.forEach { menu ->
                (menu.bottomMenuView as? BottomMenuItemView)?.apply {
                    // The tag carries the menu id on the view itself.
                    this.tag = menu.menuId
                    this.setContentText(menu.menuTitle)
                    this.setTextSize(if (this@BottomMenuView.itemTextSize == 0) {
                        this.context.resources.displayMetrics.scaledDensity * 12
                    } else {
                        this@BottomMenuView.itemTextSize.toFloat()
                    })
                    // Only the icon starts in the unselected state; the title colour and font are
                    // first set by changeMenuState.
                    this.setImageResource(this.unselectIcon)
                    this.setOnClickListener {
                        // The flag is set before dispatch, and onClickedMenu resets it on every
                        // path except when the listener never calls the commit callback.
                        menu.fromUser = true
                        onClickedMenu(menu)
                    }
                    this@BottomMenuView.addView(this)
                }
            }
        }
    }

    /**
     * The same path serves user clicks and selectMenu. Without a listener, nothing is selected and
     * the call is dropped.
     */
    private fun onClickedMenu(menu: BottomMenuModel) {
        if (listener == null) {
            menu.fromUser = false
            return
        }

        if (blockedMenuList.contains(menu.menuId)) {
            listener?.onBlockedMenuItemClicked(menu)
            menu.fromUser = false
            return
        }

        // The lambda is the commit step, and the listener decides whether and when to call it.
        // Until it runs, the highlight, currentMenuId, args and fromUser stay as they were.
        listener?.onMenuItemClicked(menu) {
            changeMenuState(menu.menuId)

            menu.args = null
            menu.fromUser = false

            currentMenuId = menu.menuId
        }
    }

    private fun getMenuItemView(unselectIcon: Int, selectIcon: Int): BottomMenuItemView {
        return BottomMenuItemView(context, unselectIcon, selectIcon)
    }

    /**
     * Update the menu item UI by the selected menu item ID.
     *
     * @param menuId selected menu item id
     */
    private fun changeMenuState(menuId: Int) {
        // Exactly one cell is selected if menuId matches a model. An unknown id, such as NONE,
        // unselects them all.
        menuList.forEach { menu ->
            (menu.bottomMenuView as? BottomMenuItemView)?.apply {
                if (menu.menuId == menuId) {
                    changeMenuState(BottomMenuItemView.SELECT)
                } else {
                    changeMenuState(BottomMenuItemView.UNSELECT)
                }
            }
        }
    }

    /**
     * Find menu item model by menu id
     *
     * @param menuId item menu id
     * @return the BottomMenuModel matching the menu id, or null.
     */
    private fun findMenuItemInfo(menuId: Int): BottomMenuModel? {
        return menuList.find { it.menuId == menuId }
    }

    /**
     * Change the menu item UI.
     * It is used when show or clear badge icon for the chatting.
     *
     * @param menuId 변경을 하고 싶은 메뉴의 id
     * @param count 채팅 알림 표시의 유무 (0일 경우 알림 표시 지움, 그 외의 경우 알림 표시)
     */
    fun setMenuIcon(menuId: Int, count: Int) {
        // Only the first model with a matching id is updated. The loop continues past a match
        // whose view is not a BottomMenuItemView.
        for (menu in menuList) {
            if (menu.menuId == menuId) {
                (menu.bottomMenuView as? BottomMenuItemView)?.apply {
                    if (count == 0) {
                        this.clearChatBadge()
                    } else {
                        this.showChatBadge()
                    }
                } ?: continue
                break
            }
        }
    }

    fun setOnChangeBottomMenuListener(clickListener: BottomMenuClickListener) {
        listener = clickListener
    }

    /**
     * Returns null both for an unknown id and for a model whose view is not a BottomMenuItemView.
     */
    fun getBottomMenuItemView(menuId: Int): BottomMenuItemView? {
        val findModel = findMenuItemInfo(menuId)
        return if (findModel != null) {
            if (findModel.bottomMenuView is BottomMenuItemView) {
                findModel.bottomMenuView
            } else {
                null
            }
        } else {
            null
        }
    }

    fun currentMenuId(): Int {
        return currentMenuId
    }

    fun releaseBlockedMenus(vararg menuId: Int) {
        // Ids not in the list are ignored.
        menuId.forEach { id ->
            blockedMenuList.remove(id)
        }
    }

    fun blockMenus(vararg menuId: Int) {
        menuId.forEach {
            // Skipping duplicates means one release call is enough to unblock an id.
            if (!blockedMenuList.contains(it)) {
                blockedMenuList.add(it)
            }
        }
    }

    fun releaseAllBlockedMenus() {
        blockedMenuList.clear()
    }
    
    /**
     * Programmatic selection follows the same listener and blocked-list rules as a click, with the
     * caller choosing fromUser and args. An id not in menuList is ignored, and args are cleared
     * once the listener commits.
     */
    override fun selectMenu(menuId: Int, fromUser: Boolean, args: BottomMenuModel.BottomMenuArgs?) {
        findMenuItemInfo(menuId)?.let { menu ->
            menu.fromUser = fromUser
            menu.args = args

            onClickedMenu(menu)
        }
    }
}
