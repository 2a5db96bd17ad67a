/*
 * Does the same fade-in preparation as FadeInAnimatorListener. At the end it runs the optional
 * completion only while checkedView is still attached to a window, so a detached screen gets no
 * callback.
 */
package com.lornera.lornera_android.utils

import android.animation.Animator
import android.view.View

class FadeInCompletionListener(
    private val checkedView: View,
    private val completion: (() -> Unit)?,
    private val target: View
): Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        if (checkedView.isAttachedToWindow) {
            completion?.invoke()
        }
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
