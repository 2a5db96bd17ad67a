/*
 * Drives a fade-out: the view starts opaque. Whether the animation ends or is cancelled, the view
 * is left GONE with zero alpha, so it no longer takes layout space.
 */
package com.lornera.lornera_android.utils

import android.animation.Animator
import android.view.View

class FadeOutAnimatorListener(private val target: View) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        target.visibility = View.GONE
        target.alpha = 0.0f
    }

    override fun onAnimationStart(animation: Animator) {
        target.alpha = 1.0f
    }

    override fun onAnimationCancel(animation: Animator) {
        target.visibility = View.GONE
        target.alpha = 0.0f
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
