/*
 * Swaps a shimmer placeholder for real content. As the shimmer's fade-out starts, the given views
 * fade in over 500 ms. When it ends, the shimmer stops and becomes GONE.
 */
package com.lornera.lornera_android.utils

import android.view.View
import android.view.animation.Animation

import com.lornera.lornera_android.core.ui.ShimmerLayout

class ShimmerFadeOutListener(
    private val views: Array<out View?>,
    private val shimmerView: ShimmerLayout
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        for (view in views) {
            // Null entries are skipped, and opaque views are left alone, because the fade would
            // first drop them to 0.
            if (view != null && view.alpha != 1f) {
                val viewFadeInAnimation = ShimmerChildFadeAnimation(view)
                viewFadeInAnimation.duration = 500

                view.startAnimation(viewFadeInAnimation)
            }
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        shimmerView.stopShimmer()
        shimmerView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

}
