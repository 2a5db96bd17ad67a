package com.lornera.lornera_android.utils

import android.view.animation.Animation

/**
 * The default listener of startSlideUpForGoneAnimation; it holds no view, so it changes nothing.
 */
class GoneAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
