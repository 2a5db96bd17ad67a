/*
 * Holds the shared ViewAnimationUtils.progressHide flag true while a hide animation runs. At the
 * end it hides the view with GONE and clears the flag.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.animation.Animation

class HideAnimationSetListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        ViewAnimationUtils.progressHide = true
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
        ViewAnimationUtils.progressHide = false
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

}
