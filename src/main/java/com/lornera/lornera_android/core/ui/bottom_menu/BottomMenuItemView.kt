/*
 * A single bottom-menu cell: a FrameLayout holding an inflated binding with an icon, a title and a
 * chat badge, which switches between a selected and an unselected look (icon, font and text
 * colour). The two icon resources come from the three-argument constructor, and changeMenuState
 * does nothing until both are set. The init block adds the inflated root and gives the cell
 * LinearLayoutCompat params with weight 1, so cells in a LinearLayoutCompat parent share its
 * width.
 */
package com.lornera.lornera_android.core.ui.bottom_menu

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.databinding.ViewLorneraMenuItemBinding

class BottomMenuItemView : FrameLayout {

    companion object {
        const val SELECT = 0
        const val UNSELECT = 1
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, unselectIcon: Int, selectIcon: Int) : super(context) {
        // This body runs after the property initializers and the init block, so these assignments
        // replace the -1 defaults.
        this.unselectIcon = unselectIcon
        this.selectIcon = selectIcon
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    val bind by lazy {
        ViewLorneraMenuItemBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * -1 means no icon. changeMenuState ignores every call while either icon is still -1, as for
     * cells built with the one-argument or XML constructors.
     */
    var unselectIcon = -1
    var selectIcon = -1
    /**
     * Fonts and colours are resolved lazily on the first state change and reused after that.
     */
    private val selectTypeFace by lazy {
        ResourcesCompat.getFont(context, R.font.noto_sans_bold)
    }
    private val selectTextColor by lazy {
        Color.parseColor("#8d00af")
    }
    private val unselectTypeFace by lazy {
        ResourcesCompat.getFont(context, R.font.noto_sans_regular)
    }
    private val unselectTextColor by lazy {
        Color.parseColor("#c8c8c8")
    }

    init {
        addView(bind.root)
        val lp = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
        )
        // Weight 1 makes the cells split the parent's space evenly when the parent is a weighted
        // LinearLayoutCompat.
        lp.weight = 1F
        lp.gravity = Gravity.CENTER_VERTICAL
        layoutParams = lp
    }

    /**
     * Any state other than SELECT or UNSELECT leaves the cell unchanged.
     */
    fun changeMenuState(state: Int) {
        if (unselectIcon != -1 && selectIcon != -1) {
            when (state) {
                SELECT -> {
                    bind.lorneraMenuIcon.setImageResource(selectIcon)
                    bind.lorneraMenuTitle.setTextColor(selectTextColor)
                    bind.lorneraMenuTitle.typeface = selectTypeFace
                }
                UNSELECT -> {
                    bind.lorneraMenuIcon.setImageResource(unselectIcon)
                    bind.lorneraMenuTitle.setTextColor(unselectTextColor)
                    bind.lorneraMenuTitle.typeface = unselectTypeFace
                }
            }
        }
    }

    /**
     * action is a View visibility constant and only affects the icon, not the title or the badge.
     */
    fun setVisibiliy(action: Int) {
        bind.lorneraMenuIcon.visibility = action
    }

    fun setContentText(text: String) {
        bind.lorneraMenuTitle.text = text
    }
    fun setTextSize(size: Float) {
        // The size is in raw pixels, not sp. BottomMenuView passes either its pixel attribute or
        // scaledDensity * 12.
        bind.lorneraMenuTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
    fun setImageResource(res: Int) {
        bind.lorneraMenuIcon.setImageResource(res)
    }

    fun showChatBadge() {
        bind.lorneraMenuChatBadge.visibility = View.VISIBLE
    }

    /**
     * Clear the badge (Set GONE)
     */
    fun clearChatBadge() {
        bind.lorneraMenuChatBadge.visibility = View.GONE
    }
}
