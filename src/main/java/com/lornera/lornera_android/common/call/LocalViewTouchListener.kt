/*
 * Makes a view draggable and keeps it on screen after release. ACTION_DOWN stores the offset
 * between the view and the finger, and ACTION_MOVE places the view at the finger plus that offset
 * with no delay. ACTION_UP measures the activity's local view container against the screen width
 * and the activity's applicationHeight. If the container sticks out, it animates back over 100 ms
 * to sit 20 dp inside the edge it crossed.
 */
package com.lornera.lornera_android.common.call

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class LocalViewTouchListener(private val moveX: Ref.FloatRef, private val moveY: Ref.FloatRef, private val activity: IncomingCallActivity) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // For example, with view x 300 and rawX 350 the offset is -50, so a finger later
                // at 500 places the view at 450.
                moveX.element = view.x - event.rawX
                moveY.element = view.y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                view.animate()
                        .x(event.rawX + moveX.element)
                        .y(event.rawY + moveY.element)
                        .setDuration(0)
                        .start()
            }
            MotionEvent.ACTION_UP -> {
                // Margin kept from the screen edge: 20 dp in pixels, which is 60 px at density 3.
                val screenRateOffset = 20 * activity.resources.displayMetrics.density
                val screenWidth = activity.resources.displayMetrics.widthPixels
                val screenHeight = activity.applicationHeight
                val currentX = activity.bind.localViewContainer.x
                val currentY = activity.bind.localViewContainer.y
                val currentPositionXRight = currentX + activity.bind.localViewContainer.width
                val currentPositionYFooter = currentY + activity.bind.localViewContainer.height

                // A negative x snaps to the left margin, and a right edge past the screen width is
                // pulled in so the right side sits 20 dp inside. Otherwise x is kept.
                val absoluteX = when {
                    currentX < 0 -> screenRateOffset
                    currentPositionXRight > screenWidth -> {
                        screenWidth - screenRateOffset - activity.bind.localViewContainer.width
                    }
                    else -> currentX
                }
                val absoluteY = when {
                    currentY < 0 -> screenRateOffset
                    currentPositionYFooter > screenHeight -> {
                        // E.g. height 2000, container 400, gap 60: y = 2000 - 60 - 400 = 1540.
                        screenHeight - screenRateOffset - activity.bind.localViewContainer.height
                    }
                    else -> currentY
                }

                // The view is animated only when a correction was needed, so a drop fully on
                // screen leaves it where it is.
                if (absoluteX != currentX || absoluteY != currentY) {
                    view.animate()
                            .x(absoluteX)
                            .y(absoluteY)
                            .setDuration(100)
                            .start()
                }
            }
        }
        // Returning true consumes every event, which keeps the MOVE and UP events of the same
        // gesture coming to this listener.
        return true
    }
}
