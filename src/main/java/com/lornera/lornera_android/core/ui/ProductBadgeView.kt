/*
 * Shows a product-type label inside a bordered box. Its padding, text size and font come from XML
 * attributes, and setProductType chooses the text and border colours. The constructors inflate the
 * layout, turn off clipping so the box is not cut off by this frame, and then read attributes.
 * setProductType can be called at any time afterwards to relabel and recolour the badge.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ProductInfoModel.ProductType
import com.lornera.lornera_android.databinding.ViewProductBadgeBinding

class ProductBadgeView : FrameLayout {
	
	/**
	 * Inflated without attaching, so each constructor adds it explicitly once.
	 */
	private val bind: ViewProductBadgeBinding by lazy {
		ViewProductBadgeBinding.inflate(
			LayoutInflater.from(
				context
			), this, false
		)
	}
	
	/**
	 * Pixel paddings read from XML. They are applied to the inflated root, not to this view.
	 */
	private var _paddingStart = 0
	private var _paddingEnd = 0
	private var _paddingTop = 0
	private var _paddingBottom = 0
	
	@JvmOverloads
	constructor(context: Context) : super(context) {
		clipChildren = false
		clipToPadding = false
		addView(bind.root)
	}
	
	@JvmOverloads
	constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
		clipChildren = false
		clipToPadding = false
		addView(bind.root)
		initAttrs(context, attributeSet, 0)
	}
	
	@JvmOverloads
	constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
		context,
		attributeSet,
		defStyleAttr
	) {
		clipChildren = false
		clipToPadding = false
		addView(bind.root)
		initAttrs(context, attributeSet, defStyleAttr)
	}
	
	private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyle: Int) {
		// The indexes below must follow the attribute order in R.styleable.ProductBadgeView: 0
		// text size, 1 font, 2 bottom, 3 end, 4 start, 5 top.
		val typedArray =
			context.obtainStyledAttributes(attributeSet, R.styleable.ProductBadgeView, defStyle, 0)
		
		// Indices into R.styleable.ProductBadgeView
		try {
			_paddingStart = typedArray.getDimensionPixelSize(4, 0)
			_paddingEnd = typedArray.getDimensionPixelSize(3, 0)
			_paddingTop = typedArray.getDimensionPixelSize(5, 0)
			_paddingBottom = typedArray.getDimensionPixelSize(2, 0)
			
			// Falls back to 13sp, converted to pixels with the scaled density so the size follows
			// the user's text-size setting.
			val textSize = typedArray.getDimensionPixelSize(
				0,
				(13.0f * context.resources.displayMetrics.scaledDensity).toInt()
			)
			// Fonts are not loaded in the layout editor preview, which keeps the default typeface.
			if (typedArray.hasValue(1) && !isInEditMode) {
				val typeface = ResourcesCompat.getFont(
					context,
					typedArray.getResourceId(1, -1)
				)
				bind.productTypeText.typeface = typeface
			}
			
			bind.productTypeText.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				textSize.toFloat()
			)
			
			bind.root.setPadding(_paddingStart, _paddingTop, _paddingEnd, _paddingBottom)
		} finally {
			// Recycled in finally so the typed array is released even if a lookup throws.
			typedArray.recycle()
		}
	}
	
	fun setProductType(type: Int){
		// The int is mapped to a ProductType, and that type's label becomes the text.
		val getType = ProductType.find(type)
		bind.productTypeText.text = getType.label
		
		// HOUSE_KEEPING gets its own colour. Every other type shares a second colour, and each
		// colour is applied to both the border and the text.
		when(getType){
			ProductType.HOUSE_KEEPING -> {
				bind.root.updateStrokeColor(Color.parseColor("#d68300"))
				bind.productTypeText.setTextColor(Color.parseColor("#d68300"))
			}
			else -> {
				bind.root.updateStrokeColor(Color.parseColor("#7b0089"))
				bind.productTypeText.setTextColor(Color.parseColor("#7b0089"))
			}
		}
	}
}
