/*
 * Animates a view's height one of two ways: up toward targetHeight without dropping below orgSize,
 * or down from orgSize without dropping below targetHeight.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class SlideFromOrgHeightAnimation(
    private val isScaleUp: Boolean,
    private val targetHeight: Float,
    private val orgSize: Int,
    private val view: View
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val newHeight: Number = if (isScaleUp) {
            // Grows from 0 but is held at orgSize until it passes it. OrgSize 100 and target 400
            // give 100 at 0.2 and 200 at 0.5.
            val result = (targetHeight * interpolatedTime)
            if (result <= orgSize) orgSize else result
        } else {
            // OrgSize 300 and target 50 give 150 at 0.5, and the height is held at 50 from about
            // 0.84 on.
            val result = orgSize - (orgSize * interpolatedTime)
            if (result > targetHeight) result else targetHeight
        }
        view.layoutParams = view.layoutParams.apply { height = newHeight.toInt() }
    }
}
