/*
 * Shows one shop theme: a title, a button to turn the theme's alert tag on or off, and a
 * horizontal list of its products. A caller passes a ShopThemeInfo to setSubThemeInfo, which
 * stores it, restyles the button from the subscription flag and rebuilds the list. Clicks on the
 * title and the button go through onClick to the stored listener lambdas, always with the stored
 * theme. Product clicks come back from the adapter through the same fields. The adapter reads
 * these fields only when a click happens, so listeners may be set before or after the theme.
 */
package com.lornera.lornera_android.parents.shop.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.decoration.LinearHorizontalSpacesItemDecoration
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.core.model.ShopThemeInfo
import com.lornera.lornera_android.core.model.ShopThemeProductInfo
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ViewParentsShopSubjectThemeBinding
import com.lornera.lornera_android.parents.shop.adapter.ParentsShopSubjectProductAdapter
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class ParentsShopSubjectThemeView : FrameLayout, View.OnClickListener {

    /**
     * Inflated without attaching; each constructor adds the root after setting up the list and the
     * click targets.
     */
    private val bind by lazy { ViewParentsShopSubjectThemeBinding.inflate(LayoutInflater.from(context), this, false) }
    /**
     * Stays null until setSubThemeInfo runs, and until then clicks on the title and the button do
     * nothing.
     */
    private var themeInfo: ShopThemeInfo? = null

    private var onItemClickListener: ((ShopProductInfo) -> Unit)? = null
    private var onAddTagListener: ((ShopThemeInfo) -> Unit)? = null
    private var onThemeDetailClickListener: ((ShopThemeInfo) -> Unit)? = null

    constructor(context: Context) : super(context) {
        layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        bind.recyclerView.layoutManager = WrapContentLinearLayoutManager(bind.recyclerView.context, RecyclerView.HORIZONTAL, false)
        bind.recyclerView.setHasFixedSize(true)
        // Items are spaced 18dp apart, with the dp value converted to whole pixels for the
        // decoration.
        bind.recyclerView.addItemDecoration(LinearHorizontalSpacesItemDecoration(CommonUtils.getDp(18).toInt(), 0, true))
        bind.themeTitleContainer.setOnClickListener(this)
        bind.addTagButton.setOnClickListener(this)
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        bind.recyclerView.layoutManager = WrapContentLinearLayoutManager(bind.recyclerView.context, RecyclerView.HORIZONTAL, false)
        bind.recyclerView.setHasFixedSize(true)
        bind.recyclerView.addItemDecoration(LinearHorizontalSpacesItemDecoration(CommonUtils.getDp(18).toInt(), 0, true))
        bind.themeTitleContainer.setOnClickListener(this)
        bind.addTagButton.setOnClickListener(this)
        addView(bind.root)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        bind.recyclerView.layoutManager = WrapContentLinearLayoutManager(bind.recyclerView.context, RecyclerView.HORIZONTAL, false)
        bind.recyclerView.setHasFixedSize(true)
        bind.recyclerView.addItemDecoration(LinearHorizontalSpacesItemDecoration(CommonUtils.getDp(18).toInt(), 0, true))
        bind.themeTitleContainer.setOnClickListener(this)
        bind.addTagButton.setOnClickListener(this)
        addView(bind.root)
    }

    /**
     * The branch is chosen by view id. Any view other than the two registered ones is ignored, as
     * is a null view.
     */
    override fun onClick(v: View?) {
        v?.let {
            val id = it.id
            if(id == bind.addTagButton.id) {
                val theme = themeInfo
                if(theme != null) {
                    onAddTagListener?.invoke(theme)
                }
            }else if(id == bind.themeTitleContainer.id) {
                val theme = themeInfo
                if(theme != null) {
                    onThemeDetailClickListener?.invoke(theme)
                }
            }
        }
    }

    fun setSubThemeInfo(theme: ShopThemeInfo) {
        themeInfo = theme
        bind.themeTitle.text = theme.subTitle
        // The elvis operator binds tighter than ==, so a null flag counts as 0. Only the value 1
        // gets the subscribed look, a white background with a label offering to turn alerts off.
        if(theme.isTagSubscribed ?: 0 == 1) {
            bind.addTagButton.updateBackgroundColor(Color.parseColor("#ffffff"))
            bind.addTagButtonText.apply {
                setTextColor(Color.parseColor( "#d39ce8"))
                setDrawable(R.drawable.ic_shop_theme_alert_pink, 0,0,0)
                // Only the "<tagName>테마" part of the label is drawn in the bold font.
                text = TextStyleBuilder(context).setText("${theme.tagName}테마 알림 해제하기")
                    .setEmphasizedText("${theme.tagName}테마")
                    .setTypeFace(R.font.noto_sans_bold)
                    .text
            }
        } else {
            // Any flag value other than 1, null included, gets the filled background with a label
            // offering to turn alerts on.
            bind.addTagButton.updateBackgroundColor(Color.parseColor("#d39ce8"))
            bind.addTagButtonText.apply {
                setTextColor(Color.parseColor( "#fafafa"))
                setDrawable(R.drawable.ic_shop_theme_alert_white, 0,0,0)
                text = TextStyleBuilder(context).setText("${theme.tagName}테마 알림 받기")
                    .setEmphasizedText("${theme.tagName}테마")
                    .setTypeFace(R.font.noto_sans_bold)
                    .text
            }
        }
        setAdapter(theme.products)
    }

    /**
     * Lets several theme views share one pool of product views. Recycling children on detach
     * returns them to that pool when this list is detached, but only if the layout manager is a
     * LinearLayoutManager.
     */
    fun setRecyclerViewPool(pool: RecyclerView.RecycledViewPool) {
        bind.recyclerView.setRecycledViewPool(pool)
        (bind.recyclerView.layoutManager as? LinearLayoutManager)?.setRecycleChildrenOnDetach(true)
    }

    fun setOnItemClickListener(listener: (ShopProductInfo) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnAddTagClickListener(listener: (ShopThemeInfo) -> Unit) {
        onAddTagListener = listener
    }

    fun setOnThemeDetailClickListener(listener: (ShopThemeInfo) -> Unit) {
        onThemeDetailClickListener = listener
    }

    /**
     * The list is built from the stored theme, so this has to run after themeInfo is set. For
     * example, 10 products give 11 items, the last being a product-less entry that carries the
     * theme. Nine products give 9 items, and null or empty input clears the adapter.
     */
    private fun setAdapter(products: Array<ShopProductInfo>?) {
        val theme = themeInfo ?: return
        val items = mutableListOf<ShopThemeProductInfo>()
        if(!products.isNullOrEmpty()) {
            items.addAll(products.map { ShopThemeProductInfo(it, theme) })
        }

        // A full page of products gets a trailing "more" item
        if(items.size >= 10) {
            items.add(ShopThemeProductInfo(null, theme))
        }

        if(items.size == 0) {
            bind.recyclerView.adapter = null
            return
        }

        // An existing adapter is kept, so views from a shared pool are reused and the forwarding
        // lambdas stay wired. A new adapter is built only when none is present or the current one
        // is a different type.
        val recyclerViewAdapter = bind.recyclerView.adapter as? ParentsShopSubjectProductAdapter
        if(recyclerViewAdapter == null) {
            bind.recyclerView.adapter = ParentsShopSubjectProductAdapter(items).apply {
                // The field is read on each click, not captured, so a listener set later still
                // takes effect.
                listener = {
                    onItemClickListener?.invoke(it)
                }
                themeDetailListener = {
                    onThemeDetailClickListener?.invoke(it)
                }
            }
        }else {
            // Only the item list is replaced here; the listeners wired when the adapter was
            // created keep working.
            recyclerViewAdapter.setItemList(items)
        }
    }
}
