/*
 * Animates a view's top margin from startMarginValue toward targetMargin, covering diffValue as
 * the distance in the direction of the target.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class MarginTranslationAnimation(
    private val diffValue: Float,
    private val view: View,
    private val params: ViewGroup.MarginLayoutParams,
    private val startMarginValue: Int,
    private val targetMargin: Float
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val addValue = interpolatedTime * diffValue

        // Whether diffValue is added or subtracted depends on how start compares with target.
        // Start 100, target 40 and diff 60 give 70 at halfway. Equal values pin the margin at the
        // target, and toInt truncates.
        val newValue = when {
            startMarginValue > targetMargin -> startMarginValue - addValue
            startMarginValue < targetMargin -> startMarginValue + addValue
            else -> targetMargin
        }.toInt()
        params.topMargin = newValue
        view.layoutParams = params
    }

}
