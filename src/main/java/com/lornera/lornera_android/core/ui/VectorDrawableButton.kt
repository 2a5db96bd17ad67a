/*
 * A button whose compound drawables can be set either from XML attributes or from drawable
 * resource ids, with the ids loaded through AppCompatResources. Every constructor turns off
 * all-caps text and removes the state list animator before any drawables are applied. Only the
 * constructors that receive attributes call initAttrs.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import com.lornera.lornera_android.R

class VectorDrawableButton : AppCompatButton {

    constructor(context: Context) : super(context) {
        isAllCaps = false
        stateListAnimator = null
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isAllCaps = false
        stateListAnimator = null
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isAllCaps = false
        stateListAnimator = null
        initAttrs(context, attrs)
    }

    fun initAttrs(context: Context, attributeSet: AttributeSet) {
        // The defStyleAttr passed to the constructor is not forwarded here, so no default style is
        // applied to these attributes.
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.VectorDrawableButton)

        val leftDrawable = typeArray.getDrawable(R.styleable.VectorDrawableButton_compoundDrawableStart)
        val rightDrawable = typeArray.getDrawable(R.styleable.VectorDrawableButton_compoundDrawableEnd)
        val topDrawable = typeArray.getDrawable(R.styleable.VectorDrawableButton_compoundDrawableTop)
        val bottomDrawable = typeArray.getDrawable(R.styleable.VectorDrawableButton_compoundDrawableBottom)

        // The relative setter is used, so the start and end drawables swap sides in right-to-left
        // layouts. A missing attribute gives null, which leaves that side empty.
        setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
        typeArray.recycle()
    }

    /**
     * A resource id of 0 leaves that side without a drawable. Unlike initAttrs, this places
     * drawables at absolute left and right positions.
     */
    fun setDrawable(
        @DrawableRes leftDrawableResId: Int,
        @DrawableRes rightDrawableResId: Int,
        @DrawableRes topDrawableId: Int,
        @DrawableRes bottomDrawableId: Int
    ) {
        val leftDrawable = if (leftDrawableResId != 0) AppCompatResources.getDrawable(context, leftDrawableResId) else null

        val rightDrawable = if (rightDrawableResId != 0) AppCompatResources.getDrawable(context, rightDrawableResId) else null

        val topDrawable = if (topDrawableId != 0) AppCompatResources.getDrawable(context, topDrawableId) else null

        val bottomDrawable = if (bottomDrawableId != 0) AppCompatResources.getDrawable(context, bottomDrawableId) else null

        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
    }
}
