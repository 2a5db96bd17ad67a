/*
 * When run, sets the video call container's top padding to the status bar height and sets its
 * left, right and bottom padding to zero.
 */
package com.lornera.lornera_android.common.call

import android.view.View
import com.lornera.lornera_android.utils.ViewUtils

class VideoCallContainerPaddingRunnable(private val view: View, private val activity: IncomingCallActivity) : Runnable {
    override fun run() {
        val statusBarHeight: Int = ViewUtils.getStatusBarHeight(activity)

        activity.bind.videoCallContainer.setPadding(0, statusBarHeight, 0, 0)
    }
}
