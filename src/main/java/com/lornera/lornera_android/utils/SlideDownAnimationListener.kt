/*
 * Once the animation ends, removes the target from layout by setting it GONE; start and repeat do
 * nothing.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.animation.Animation

class SlideDownAnimationListener(private val target: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        target.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
