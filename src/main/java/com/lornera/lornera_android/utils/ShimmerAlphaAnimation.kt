/*
 * Fades the shimmer layout out in a straight line: alpha is 1 minus progress, so it reaches 0 at
 * the end.
 */
package com.lornera.lornera_android.utils

import android.view.animation.Animation
import android.view.animation.Transformation

import com.lornera.lornera_android.core.ui.ShimmerLayout

class ShimmerAlphaAnimation(private val shimmerView: ShimmerLayout) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        shimmerView.alpha = 1 - interpolatedTime
    }

}
