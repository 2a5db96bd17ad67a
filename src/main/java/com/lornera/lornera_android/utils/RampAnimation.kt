/*
 * Dips alpha from 1 to 0 over the first half and back to 1 over the second; progress 0.25 and 0.75
 * both give 0.5.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class RampAnimation(private val view: View?) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if (interpolatedTime <= 0.5f) {
            view?.alpha = 1 - interpolatedTime * 2
        } else {
            view?.alpha = (interpolatedTime - 0.5f) * 2
        }
    }
}
