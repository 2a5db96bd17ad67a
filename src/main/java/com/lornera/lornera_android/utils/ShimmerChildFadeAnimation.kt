/*
 * Fades a child in with alpha equal to progress, so the child starts at 0 whatever its earlier
 * alpha.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ShimmerChildFadeAnimation(private val childView: View) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        childView.alpha = interpolatedTime
    }

}
