/*
 * Drives a fade-out that leaves the target INVISIBLE, so it keeps its layout space. The end step
 * then runs the optional completion only if checkedView is attached.
 */
package com.lornera.lornera_android.utils

import android.animation.Animator
import android.view.View

class FadeOutCompletionListener(
    private val target: View,
    private val checkedView: View,
    private val completion: (() -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        target.visibility = View.INVISIBLE
        if (checkedView.isAttachedToWindow) {
            completion?.invoke()
        }
    }

    override fun onAnimationStart(animation: Animator) {
        target.alpha = 1.0f
    }

    /**
     * Animator.cancel also calls onAnimationEnd after this, so the attached check and the
     * completion still run.
     */
    override fun onAnimationCancel(animation: Animator) {
        target.visibility = View.INVISIBLE
        target.alpha = 0.0f
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
