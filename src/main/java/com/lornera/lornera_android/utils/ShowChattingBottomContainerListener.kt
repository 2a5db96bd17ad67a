/*
 * When the container animation ends, reports the fixed height through dispatcher and removes every
 * update listener from animator. Because cancel also leads to onAnimationEnd, a cancelled run
 * reports the height too.
 */
package com.lornera.lornera_android.utils

import android.animation.Animator
import android.animation.ValueAnimator

class ShowChattingBottomContainerListener(
    private val dispatcher: (Int) -> Unit,
    private val height: Int,
    private val animator: ValueAnimator
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        dispatcher(height)
        animator.removeAllUpdateListeners()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
