/*
 * Makes the view visible as the show animation starts and keeps the shared
 * ViewAnimationUtils.progressShow flag true until the animation ends. Visibility is not changed at
 * the end.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.animation.Animation

class ShowAnimationSetListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        view.visibility = View.VISIBLE
        ViewAnimationUtils.progressShow = true
    }

    override fun onAnimationEnd(animation: Animation?) {
        ViewAnimationUtils.progressShow = false
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

}
