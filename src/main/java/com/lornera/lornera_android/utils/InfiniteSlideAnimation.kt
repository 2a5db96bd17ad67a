/*
 * Slides a view horizontally by setting its left margin to startPosition + widthRange * progress.
 * Start -100 and range 200 give a margin of 0 at halfway.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class InfiniteSlideAnimation(
    private val widthRange: Float,
    private val startPosition: Float,
    private val view: View?
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val distance =
            startPosition + (widthRange * interpolatedTime)
        val params = (view?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Top, right and bottom margins are reset to 0 on every frame.
            setMargins(distance.toInt(), 0, 0, 0)
        }
        view?.layoutParams = params
    }
}
