/*
 * Rotates a view by rotation degrees on top of currentRotation. Current 90 and rotation 180 give
 * 180 at halfway and 270 at the end.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class RotationAnimation(private val rotation: Float, private val currentRotation: Float, private val view: View) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val newRotation = currentRotation + rotation * interpolatedTime
        view.rotation = newRotation
    }
}
