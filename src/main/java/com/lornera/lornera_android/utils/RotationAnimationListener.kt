/*
 * At the end, sets the view to the exact final rotation whatever the last frame left it at. Only
 * after that can the optional completion run.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.animation.Animation

class RotationAnimationListener(
    private val view: View,
    private val rotation: Float,
    private val completion: (() -> Unit)?
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.rotation = rotation
        if (view.isAttachedToWindow) { // view 가 붙어있는 상태에서만
            completion?.invoke()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
