/*
 * Wraps an optional listener for the show animation and forwards each callback to it first. The
 * view's tag is 1 while the animation runs and 0 after; unlike the hide listener, visibility is
 * left untouched.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.animation.Animation

class ShowParentsHomeBottomButtonListener(
    private val listener: Animation.AnimationListener?,
    private val view: View
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        listener?.onAnimationStart(animation)
        view.tag = 1
    }

    override fun onAnimationEnd(animation: Animation?) {
        listener?.onAnimationEnd(animation)
        view.tag = 0
    }

    override fun onAnimationRepeat(animation: Animation?) {
        listener?.onAnimationRepeat(animation)
    }

}
