/*
 * Shows a filter with two checkbox groups, two contract-type options and two product-type options,
 * and reports each change through optional callbacks. Each group keeps one current value, either
 * ALL or one of its two single options. setContractType and setProductType redraw both checkboxes
 * of a group from that value, so the value alone decides what the views show. onClick works out
 * the next value, redraws, then calls the listener, while initialisation and state restore only
 * redraw. Both values are saved to and restored from a Bundle together with the FrameLayout's own
 * state.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewSitterContractFilterBinding
import com.lornera.lornera_android.utils.TextStyleBuilder

class SitterContractFilter : FrameLayout, View.OnClickListener {

    /**
     * Receives the new contract-type constant after each click that changes it; it is not called
     * during initialisation or restore.
     */
    var contractTypeListener: ((Int) -> Unit)? = null
    /**
     * Receives the new product-type constant after each click that changes it; it is not called
     * during initialisation or restore.
     */
    var productTypeListener: ((String) -> Unit)? = null

    /**
     * Inflated lazily on first access, which happens in initViews during construction, and without
     * attaching, so that initViews adds the root itself.
     */
    private val bind: ViewSitterContractFilterBinding by lazy {
        ViewSitterContractFilterBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Both groups start at ALL, so a new filter shows every option checked.
     */
    private var currentProductType = PRODUCT_TYPE_ALL
    private var currentContractType = CONTRACT_TYPE_ALL

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * Every constructor runs this to wire the four options to onClick, attach the layout and draw
     * the starting state; the listeners are not called here.
     */
    private fun initViews() {
        bind.apply {
            contractPeriodicInhouse.setOnClickListener(this@SitterContractFilter)
            contractShortOneDay.setOnClickListener(this@SitterContractFilter)
            lornera.setOnClickListener(this@SitterContractFilter)
            houseKeeping.setOnClickListener(this@SitterContractFilter)
        }

        addView(bind.root)

        setContractType(currentContractType)
        setProductType(currentProductType)

    }

    // Clicking a checked option unchecks it; the last checked option can't be unchecked.
    override fun onClick(v: View?) {
        // A null view has no id to match, so the click is ignored.
        if(v == null) return

        when (v.id) {
            bind.contractPeriodicInhouse.id -> {
                if(currentContractType == CONTRACT_TYPE_PERIODIC_IN_HOUSE) {
                    Toast.makeText(context, "적어도 한가지는 반드시 선택하셔야 해요", Toast.LENGTH_SHORT).show()
                    return
                }
                // From ALL, unchecking this option leaves only short/one-day (SHORT_ONE_DAY). From
                // SHORT_ONE_DAY, clicking it checks it again and the value goes back to ALL.
                currentContractType = if (currentContractType == CONTRACT_TYPE_ALL) CONTRACT_TYPE_SHORT_ONE_DAY else CONTRACT_TYPE_ALL
                // Redrawing before notifying means the views already match the value the listener
                // receives.
                setContractType(currentContractType)
                contractTypeListener?.invoke(currentContractType)
            }
            bind.contractShortOneDay.id -> {
                if(currentContractType == CONTRACT_TYPE_SHORT_ONE_DAY) {
                    Toast.makeText(context, "적어도 한가지는 반드시 선택하셔야 해요", Toast.LENGTH_SHORT).show()
                    return
                }
                // Mirror of the branch above: from ALL the value becomes PERIODIC_IN_HOUSE, and
                // from PERIODIC_IN_HOUSE it goes back to ALL.
                currentContractType = if (currentContractType == CONTRACT_TYPE_ALL) CONTRACT_TYPE_PERIODIC_IN_HOUSE else CONTRACT_TYPE_ALL
                setContractType(currentContractType)
                contractTypeListener?.invoke(currentContractType)
            }
            bind.lornera.id -> {
                if(currentProductType == PRODUCT_TYPE_LORNERA) {
                    Toast.makeText(context, "적어도 한가지는 반드시 선택하셔야 해요", Toast.LENGTH_SHORT).show()
                    return
                }
                // From ALL, unchecking this option leaves HOUSEKEEPING. From HOUSEKEEPING, the
                // value goes back to ALL.
                currentProductType = if (currentProductType == PRODUCT_TYPE_ALL) PRODUCT_TYPE_HOUSEKEEPING else PRODUCT_TYPE_ALL
                setProductType(currentProductType)
                productTypeListener?.invoke(currentProductType)
            }
            bind.houseKeeping.id -> {
                if(currentProductType == PRODUCT_TYPE_HOUSEKEEPING) {
                    Toast.makeText(context, "적어도 한가지는 반드시 선택하셔야 해요", Toast.LENGTH_SHORT).show()
                    return
                }
                // ALL becomes LORNERA, and LORNERA becomes ALL.
                currentProductType = if (currentProductType == PRODUCT_TYPE_ALL) PRODUCT_TYPE_LORNERA else PRODUCT_TYPE_ALL
                setProductType(currentProductType)
                productTypeListener?.invoke(currentProductType)
            }
        }
    }

    /**
     * Wraps the parent's state in a Bundle next to both filter values; the three keys must match
     * the ones read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()

        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putInt("contractType", currentContractType)
        bundle.putString("productType", currentProductType)

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var savedState: Parcelable? = null
        if (state != null && state is Bundle) {
            // A missing key falls back to ALL, the same as a new filter.
            val savedContractType = state.getInt("contractType", CONTRACT_TYPE_ALL)
            val savedProductType = state.getString("productType", PRODUCT_TYPE_ALL)

            currentContractType = savedContractType
            currentProductType = savedProductType!!

            // Only redraws and does not call the listeners, so a restore is not reported as a user
            // change.
            setContractType(currentContractType)
            setProductType(currentProductType)

            savedState = state.getParcelable<Parcelable>("superState")
        }
        // When the state is not a Bundle, the parent receives null rather than the unrecognised
        // object.
        super.onRestoreInstanceState(savedState)
    }

    /**
     * Builds the checked label from two words joined by a dot, each coloured separately through
     * TextStyleBuilder. Any type other than PERIODIC_IN_HOUSE, ALL included, gets the
     * short/one-day label.
     */
    private fun getSelectedText(type: Int): CharSequence {
        return if (type == CONTRACT_TYPE_PERIODIC_IN_HOUSE) {
            TextUtils.concat(
                TextStyleBuilder(context)
                    .setText("정기").setEmphasizedText("정기")
                    .setTextColor("#357ce5").text,
                "∙",
                TextStyleBuilder(context)
                    .setText("입주").setEmphasizedText("입주")
                    .setTextColor("#7854d3").text
            )
        } else {
            TextUtils.concat(
                TextStyleBuilder(context)
                    .setText("단기").setEmphasizedText("단기")
                    .setTextColor("#00a394").text,
                "∙",
                TextStyleBuilder(context)
                    .setText("하루").setEmphasizedText("하루")
                    .setTextColor("#fe5720").text
            )
        }
    }

    /**
     * A single value checks only its own option and ALL checks both; any other integer matches no
     * branch and leaves the views unchanged.
     */
    private fun setContractType(contractType: Int) {
        when (contractType) {
            CONTRACT_TYPE_PERIODIC_IN_HOUSE -> {
                changeContractTypeViewState(bind.contractPeriodicInhouse, CONTRACT_TYPE_PERIODIC_IN_HOUSE, true)
                changeContractTypeViewState(bind.contractShortOneDay, CONTRACT_TYPE_SHORT_ONE_DAY, false)
            }
            CONTRACT_TYPE_SHORT_ONE_DAY -> {
                changeContractTypeViewState(bind.contractPeriodicInhouse, CONTRACT_TYPE_PERIODIC_IN_HOUSE, false)
                changeContractTypeViewState(bind.contractShortOneDay, CONTRACT_TYPE_SHORT_ONE_DAY, true)
            }
            CONTRACT_TYPE_ALL -> {
                changeContractTypeViewState(bind.contractPeriodicInhouse, CONTRACT_TYPE_PERIODIC_IN_HOUSE, true)
                changeContractTypeViewState(bind.contractShortOneDay, CONTRACT_TYPE_SHORT_ONE_DAY, true)
            }
        }
    }

    /**
     * Strings are compared by content, so a restored string equal to one of the constants is drawn
     * correctly; any other string leaves the views unchanged.
     */
    private fun setProductType(productType: String) {
        when (productType) {
            PRODUCT_TYPE_LORNERA -> {
                changeProductTypeViewState(bind.lornera, true)
                changeProductTypeViewState(bind.houseKeeping, false)
            }
            PRODUCT_TYPE_HOUSEKEEPING -> {
                changeProductTypeViewState(bind.lornera, false)
                changeProductTypeViewState(bind.houseKeeping, true)
            }
            PRODUCT_TYPE_ALL -> {
                changeProductTypeViewState(bind.lornera, true)
                changeProductTypeViewState(bind.houseKeeping, true)
            }
        }
    }

    /**
     * When checked, the option gets the filled box and the styled label from getSelectedText. When
     * unchecked, it gets the empty box, grey text and a plain label picked by type; a type other
     * than the two single options keeps its current text.
     */
    private fun changeContractTypeViewState(
        view: VectorDrawableTextView,
        type: Int,
        enable: Boolean
    ) {
        if (enable) {
            view.setDrawable(R.drawable.ic_search_filter_check_box_fill, 0, 0, 0)
            view.text = getSelectedText(type)
        } else {
            view.setDrawable(R.drawable.ic_search_filter_check_box, 0, 0, 0)
            view.setTextColor(Color.parseColor("#7b7b7b"))
            when (type) {
                CONTRACT_TYPE_PERIODIC_IN_HOUSE -> {
                    view.text = "정기∙입주"
                }
                CONTRACT_TYPE_SHORT_ONE_DAY -> {
                    view.text = "단기∙하루"
                }
            }
        }
    }

    /**
     * Product options keep their text and only switch their box icon and text colour between the
     * checked and grey states.
     */
    private fun changeProductTypeViewState(
        view: VectorDrawableTextView,
        enable: Boolean
    ) {
        if (enable) {
            view.setDrawable(R.drawable.ic_search_filter_check_box_fill, 0, 0, 0)
            view.setTextColor(Color.parseColor("#8d00af"))
        } else {
            view.setDrawable(R.drawable.ic_search_filter_check_box, 0, 0, 0)
            view.setTextColor(Color.parseColor("#7b7b7b"))
        }
    }

    /**
     * Contract values are Ints and product values are Strings; these are the values passed to the
     * listeners and written to saved state.
     */
    companion object {
        const val CONTRACT_TYPE_ALL = 0
        const val CONTRACT_TYPE_PERIODIC_IN_HOUSE = 1
        const val CONTRACT_TYPE_SHORT_ONE_DAY = 2

        const val PRODUCT_TYPE_ALL = "ALL"
        const val PRODUCT_TYPE_LORNERA = "LORNERA"
        const val PRODUCT_TYPE_HOUSEKEEPING = "HOUSEKEEPING"
    }

}
