package com.lornera.lornera_android.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Moves the view down by toMargin from the top margin it was moved to before (beforeY, null for
 * none), ending at margin. The view's tag keeps margin as text for the next move.
 */
class TranslationAnimation(
    private val beforeY: Int?,
    private val toMargin: Float,
    private val view: View,
    private val layoutParam: ViewGroup.MarginLayoutParams,
    private val margin: Int
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // beforeY 40 and toMargin 20 at 0.5 gives 50.
        layoutParam.topMargin = when (interpolatedTime >= 1f) {
            true -> margin
            false -> ((beforeY ?: 0) + toMargin * interpolatedTime).toInt()
        }
        view.layoutParams = layoutParam
        if (interpolatedTime >= 1f) view.tag = margin.toString()
    }
}
