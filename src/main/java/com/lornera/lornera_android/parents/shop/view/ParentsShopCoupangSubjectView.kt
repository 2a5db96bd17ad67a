/*
 * Shows a horizontal row of product cards under a clickable theme title. setProducts rebuilds the
 * list. At most the first ten products are shown, and a trailing null entry is appended when ten
 * or more are present. Item clicks and theme-detail clicks go to the listeners stored by the two
 * setters. The adapter's lambdas read those fields at click time, so listeners set after
 * setProducts still take effect.
 */
package com.lornera.lornera_android.parents.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.core.decoration.LinearHorizontalSpacesItemDecoration
import com.lornera.lornera_android.core.model.CoupangProductInfo
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ViewParentsShopCoupangSubjectBinding
import com.lornera.lornera_android.parents.shop.adapter.ParentsShopSubjectCoupangProductAdapter
import com.lornera.lornera_android.utils.CommonUtils

class ParentsShopCoupangSubjectView : FrameLayout, View.OnClickListener {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * Both listeners are invoked with ?., so clicks do nothing until a listener is set.
     */
    private var onItemClickListener: ((CoupangProductInfo) -> Unit)? = null
    private var onThemeDetailClickListener: (() -> Unit)? = null

    private val bind by lazy {
        ViewParentsShopCoupangSubjectBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private var products: Array<CoupangProductInfo>? = null

    init {
        bind.recyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)

            // Adds an 18 dp horizontal spacing decoration between items.
            addItemDecoration(
                LinearHorizontalSpacesItemDecoration(
                    CommonUtils.getDp(18).toInt(),
                    0,
                    true
                )
            )
        }

        bind.themeTitleContainer.setOnClickListener(this)
        addView(bind.root)
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            bind.themeTitleContainer.id -> {
                onThemeDetailClickListener?.invoke()
            }
        }
    }

    fun setProducts(products: Array<CoupangProductInfo>) {
        this.products = products
        setAdapter(products)
    }

    private fun setAdapter(products: Array<CoupangProductInfo>?) {
        // A null or empty array detaches the adapter, which leaves the row empty.
        if(products.isNullOrEmpty()) {
            bind.recyclerView.adapter = null
            return
        }

        val productsList = arrayListOf<CoupangProductInfo?>()
        // Caps the list at ten items. For example, 15 products give the first 10 plus a null, so
        // 11 entries. Exactly 10 also gives 11 entries. 7 products give 7 entries with no null.
        if(products.size > 10) {
            productsList.addAll(products.slice(0..9))
        } else {
            productsList.addAll(products)
        }

        if (productsList.size >= 10) {
            productsList.add(null)
        }
        // The first call creates the adapter with the listeners and returns early. Later calls
        // reuse that adapter and replace its items through setItemList.
        val adapter = (bind.recyclerView.adapter as? ParentsShopSubjectCoupangProductAdapter)
            ?: run {
                bind.recyclerView.adapter = ParentsShopSubjectCoupangProductAdapter(productsList).apply {
                    setListener { item -> onItemClickListener?.invoke(item) }
                    setThemeDetailListener { onThemeDetailClickListener?.invoke() }
                }
                return
            }

        adapter.setItemList(productsList)
    }

    fun setOnItemClickListener(listener: (CoupangProductInfo) -> Unit) {
        this.onItemClickListener = listener
    }
    fun setOnThemeDetailClickListener(listener: () -> Unit) {
        this.onThemeDetailClickListener = listener
    }
}
