/*
 * Prepares a view for a fade-in: at start the view becomes visible with zero alpha, and a cancel
 * forces it fully opaque.
 */
package com.lornera.lornera_android.utils

import android.animation.Animator
import android.view.View

class FadeInAnimatorListener(private val target: View) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        target.visibility = View.VISIBLE
        target.alpha = 0.0f
    }

    override fun onAnimationCancel(animation: Animator) {
        target.alpha = 1.0f
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
