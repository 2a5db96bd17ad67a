/*
 * Shows a colored contract-type badge whose label is chosen from an integer contract type and a
 * product type. initAttrs reads the type, four paddings and a text size from XML, keeps the
 * paddings in fields, and applies the type with the LORNERA product type. Later calls to
 * setContractType change the badge color, label and side padding. The house-keeping product type
 * overrides the color, adds a label suffix and uses fixed 10 dp side padding.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.databinding.ViewContractTypeBinding
import com.lornera.lornera_android.utils.CommonUtils.dp

class ContractTypeView : FrameLayout {
    constructor(context: Context) : super(context) {
        addView(bind.root)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(bind.root)
        initAttrs(context, attributeSet, 0)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        addView(bind.root)
        initAttrs(context, attributeSet, defStyle)
    }

    /**
     * Public so callers can reach the inner views. It is inflated lazily on first access from a
     * constructor.
     */
    val bind: ViewContractTypeBinding by lazy { ViewContractTypeBinding.inflate(LayoutInflater.from(context), this, false) }

    /**
     * Paddings from XML are kept so setContractType can restore them after a house-keeping badge
     * switched the sides to 10 dp.
     */
    private var _paddingStart = 0
    private var _paddingEnd = 0
    private var _paddingTop = 0
    private var _paddingBottom = 0

    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyle: Int) {
        val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.ContractTypeView, defStyle, 0)
        try {
            // A missing attribute yields -1, which matches no case, so the badge gets the fallback
            // color and an empty label.
            val contractType = attrs.getInt(1, -1)
            _paddingStart = attrs.getDimensionPixelSize(4, 0)
            _paddingEnd = attrs.getDimensionPixelSize(3, 0)
            _paddingTop = attrs.getDimensionPixelSize(5, 0)
            _paddingBottom = attrs.getDimensionPixelSize(2, 0)
            // The default is 13 scaled by the font density, that is 13sp in pixels: at
            // scaledDensity 3 it is 39 px, applied below as raw pixels.
            val textSize = attrs.getDimensionPixelSize(0, (13f * context.resources.displayMetrics.scaledDensity).toInt())

            setContractType(contractType, ProductInfoModel.ProductType.LORNERA.value)
            bind.contractText.run {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }

            bind.root.setPadding(_paddingStart, _paddingTop, _paddingEnd, _paddingBottom)
        } finally {
            attrs.recycle()
        }
    }

    fun setContractType(contractType: Int, productType: Int) {

        val contractBackgroundColor = getContractColor(contractType, productType)
        val contractText = getContractText(contractType, productType)

        // Top and bottom padding always come from the stored XML values; only the sides depend on
        // the product type.
        if(productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            val paddingLeftRight = 10.dp.toInt()
            bind.root.setPadding(paddingLeftRight, _paddingTop, paddingLeftRight, _paddingBottom)
        } else {
            bind.root.setPadding(_paddingStart, _paddingTop, _paddingEnd, _paddingBottom)
        }

        bind.root.updateBackgroundColor(contractBackgroundColor)
        bind.contractText.text = contractText
    }

    private fun getContractColor(contractType: Int, productType: Int): Int {
        // House-keeping ignores contractType, so every contract type gets the same color for that
        // product.
        if(productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) return Color.parseColor("#ff9c00")
        return when(contractType) {
            0 -> Color.parseColor("#ff571f")
            1 -> Color.parseColor("#367ce4")
            2 -> Color.parseColor("#7953d2")
            3 -> Color.parseColor("#00a294")
            4 -> Color.parseColor("#db374c")
            else -> Color.parseColor("#ffffff")
        }
    }

    private fun getContractText(contractType: Int, productType: Int): String {
        // Any contractType outside 0 to 4 gives an empty base. With house-keeping, the label is
        // then only the suffix with its leading space.
        var text = when(contractType) {
            0 -> "하루"
            1 -> "정기"
            2 -> "입주"
            3 -> "단기"
            4 -> "긴급"
            else -> ""
        }
        if(productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) text += " (가사)"
        return text
    }
}
