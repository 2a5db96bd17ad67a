/*
 * When run, pushes the local video container below the status bar by adding the status bar height
 * to the top margin. It then attaches a LocalViewTouchListener with fresh offset holders so the
 * container can be dragged.
 */
package com.lornera.lornera_android.common.call

import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.utils.ViewUtils
import kotlin.jvm.internal.Ref

class LocalViewContainerRunnable(private val view: View, private val activity: IncomingCallActivity) : Runnable {
    override fun run() {
        val statusBarHeight: Int = ViewUtils.getStatusBarHeight(activity)

        // The given view's own params object is changed and assigned to the container, and it must
        // be MarginLayoutParams or the cast throws. For example, a top margin of 16 px with a 63
        // px status bar becomes 79 px.
        activity.bind.localViewContainer.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).also { params ->
            params.setMargins(
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + statusBarHeight,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )
        }

        // These holders keep the finger-to-view offset between touch events, so each drag starts
        // from where the finger landed.
        val moveX = Ref.FloatRef()
        val moveY = Ref.FloatRef()

        activity.bind.localViewContainer.setOnTouchListener(LocalViewTouchListener(moveX, moveY, activity))
    }
}
