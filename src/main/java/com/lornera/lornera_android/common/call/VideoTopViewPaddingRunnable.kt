/*
 * When run, copies the given view's padding onto the video top view and adds the status bar height
 * to the top. For example, 12 px of top padding with a 63 px status bar becomes 75 px.
 */
package com.lornera.lornera_android.common.call

import android.view.View
import com.lornera.lornera_android.utils.ViewUtils

class VideoTopViewPaddingRunnable(private val view: View, private val activity: IncomingCallActivity) : Runnable {
    override fun run() {
        val statusBarHeight: Int = ViewUtils.getStatusBarHeight(activity)

        activity.bind.videoTopView.setPadding(
                view.paddingLeft,
                view.paddingTop + statusBarHeight,
                view.paddingRight,
                view.paddingBottom
        )
    }
}
