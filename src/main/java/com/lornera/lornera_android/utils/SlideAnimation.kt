/*
 * Changes a view's height from orgHeight by diffHeight over the run, and a negative diff shrinks
 * it. For example, orgHeight 200 and diff -200 give 100 at halfway.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class SlideAnimation(
    private val diffHeight: Float,
    private val view: View,
    private val orgHeight: Int
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val newHeight = diffHeight * interpolatedTime
        view.layoutParams =
            view.layoutParams.apply { height = orgHeight + newHeight.toInt() }
    }

}
