/*
 * Shows one shop theme as a title plus a container holding one ParentsShopSubjectThemeView per
 * sub-theme. setThemeInfo stores the theme, sets the main title and rebuilds the container from
 * scratch. Each child gets the shared RecyclerView pool if one was set beforehand, and its
 * add-tag, item and theme-detail clicks are forwarded to this view's own listeners. Those
 * listeners are looked up at click time, so they may be registered before or after setThemeInfo,
 * whereas the pool only reaches children built after setRecyclerViewPool.
 */
package com.lornera.lornera_android.parents.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.core.model.ShopThemeInfo
import com.lornera.lornera_android.databinding.ViewParentsShopSubjectBinding
import com.lornera.lornera_android.utils.CommonUtils

class ParentsShopSubjectView : FrameLayout {
    /**
     * Every constructor attaches the inflated layout; bind inflates with attachToRoot false on
     * first access, so this addView is what puts it into the hierarchy.
     */
    constructor(context: Context) : super(context) {
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        addView(bind.root)
    }

    private val bind: ViewParentsShopSubjectBinding by lazy {
        ViewParentsShopSubjectBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Last theme passed to setThemeInfo, null until then; assigning it directly within the module
     * does not refresh the title or children.
     */
    internal var themeInfo: ShopThemeInfo? = null

    fun setThemeInfo(info: ShopThemeInfo) {
        themeInfo = info
        bind.subjectTitle.setText(info.mainTitle)
        setSubThemes(info)
    }

    fun getThemeInfo(): ShopThemeInfo? = themeInfo

    private var onAddTagListener: ((info: ShopThemeInfo) -> Unit)? = null
    private var onItemClickListener: ((info: ShopProductInfo) -> Unit)? = null
    private var onThemeDetailClickListener: ((info: ShopThemeInfo) -> Unit)? = null

    /**
     * Handed to each sub-theme view only when it is created, so setting it after setThemeInfo does
     * not reach existing children.
     */
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    fun setRecyclerViewPool(pool: RecyclerView.RecycledViewPool) {
        recycledViewPool = pool
    }

    private fun setSubThemes(info: ShopThemeInfo) {
        // Clears earlier children so repeated setThemeInfo calls don't accumulate old sub-themes;
        // a null or empty subThemes leaves the container empty.
        bind.themeContainer.removeAllViews()

        info.subThemes?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, subThemeInfo ->
            ParentsShopSubjectThemeView(context)
                .apply {
                    // Only the first child gets a zero top margin; later ones get 40.dp from
                    // CommonUtils, truncated to Int, while existing left, right and bottom margins
                    // are kept. With three sub-themes the tops are 0, 40dp and 40dp.
                    if (index != 0) {
                        layoutParams =
                            ((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                                ?: 0).let { left ->
                                ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                    ?: 0).let { right ->
                                    ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                        ?: 0).let { bottom ->
                                        (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                            setMargins(
                                                left,
                                                with(CommonUtils) { 40.dp }.toInt(),
                                                right,
                                                bottom
                                            )
                                        }
                                    }
                                }
                        }
                    } else {
                        layoutParams =
                            ((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                                ?: 0).let { left ->
                                ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                    ?: 0).let { right ->
                                    ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                        ?: 0).let { bottom ->
                                        (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                            setMargins(
                                                left,
                                                0,
                                                right,
                                                bottom
                                            )
                                        }
                                    }
                                }
                        }
                    }
                }.also {
                    // The pool is passed before the sub-theme data is set.
                    recycledViewPool?.run {
                        it.setRecyclerViewPool(this)
                    }
                }.also {
                    it.setSubThemeInfo(subThemeInfo)
                    // Each lambda reads this view's listener field when fired, so a listener set
                    // later still receives events, and an unset one makes the click do nothing.
                    it.setOnAddTagClickListener { info ->
                        onAddTagListener?.invoke(info)
                    }
                    it.setOnItemClickListener { info ->
                        onItemClickListener?.invoke(info)
                    }
                    it.setOnThemeDetailClickListener { info ->
                        onThemeDetailClickListener?.invoke(info)
                    }
                }.also {
                    // Children are added in the order of the subThemes list.
                    bind.themeContainer.addView(it)
                }
        }
    }

    /**
     * Replaces any earlier listener; one listener per event type is kept.
     */
    fun setOnItemClickListener(listener: (info: ShopProductInfo) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnAddTagClickListener(listener: (info: ShopThemeInfo) -> Unit) {
        onAddTagListener = listener
    }

    fun setOnThemeDetailClickListener(listener: (info: ShopThemeInfo) -> Unit) {
        onThemeDetailClickListener = listener
    }
}
