/*
 * An Animation that resizes the view's layout height on every frame, so the view opens from zero
 * height up to targetHeight.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class SlideUpAnimation(
    private val targetHeight: Float,
    private val view: View
) : Animation() {
    /**
     * Assigning layoutParams again makes the view lay itself out anew each frame.
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // Height grows from 0 to targetHeight: 200 at 0.5 gives 100.
        view.layoutParams = view.layoutParams.apply { height = (targetHeight * interpolatedTime).toInt() }
    }
}
