package com.lornera.lornera_android.utils

import android.view.View
import android.view.animation.Animation

/**
 * The view is shown when the slide-up starts; end and repeat do nothing.
 */
class SlideUpListener(private val target: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        target.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
