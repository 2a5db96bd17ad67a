/*
 * Slides a view up by its own height: translationY moves from orgY to orgY minus height, the
 * mirror of the hide animation.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ShowParentsHomeBottomButtonAnimation(private val view: View, private val orgY: Float) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val newY = orgY - (view.height * interpolatedTime)
        view.translationY = newY
    }

}
