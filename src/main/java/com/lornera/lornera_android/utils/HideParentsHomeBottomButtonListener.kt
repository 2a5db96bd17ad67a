/*
 * Wraps an optional listener for the hide animation and forwards each callback to it first. The
 * view's tag is 1 while the animation runs and 0 once it ends, when the view also becomes
 * INVISIBLE.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.animation.Animation

class HideParentsHomeBottomButtonListener(
    private val listener: Animation.AnimationListener?,
    private val view: View
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        listener?.onAnimationStart(animation)
        view.tag = 1
    }

    override fun onAnimationEnd(animation: Animation?) {
        listener?.onAnimationEnd(animation)
        view.visibility = View.INVISIBLE
        view.tag = 0
    }

    override fun onAnimationRepeat(animation: Animation?) {
        listener?.onAnimationRepeat(animation)
    }
}
