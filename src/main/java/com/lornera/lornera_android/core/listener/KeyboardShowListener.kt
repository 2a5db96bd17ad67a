/*
 * Measures the on-screen keyboard height on each global layout pass of the owning window's decor
 * view, and does nothing until it is registered on a view tree observer. Each pass reads the
 * visible display frame and keeps the tallest bottom edge seen as the full height. The gap between
 * that edge and the current bottom goes to a HeightListener only when the gap changes.
 */
package com.lornera.lornera_android.core.listener

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment

class KeyboardShowListener(val context: Context?, val listener: HeightListener) : ViewTreeObserver.OnGlobalLayoutListener {
    private val windowVisibleDisplayFrame by lazy { Rect() }
    /**
     * The largest visible bottom seen so far, taken as the height with no keyboard shown.
     */
    private var heightMax = 0
    private var lastListenHeight = -1
    private val decorView: View? by lazy {
        when(val owner: Any? = context) {
            is Activity -> owner.window?.decorView
            is Fragment -> owner.activity?.window?.decorView
            else -> null
        }
    }

    interface HeightListener {
        fun onHeightChanged(height: Int, totalHeight: Int)
    }

    override fun onGlobalLayout() {
        decorView?.let {
            decorView?.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
            if(windowVisibleDisplayFrame.bottom > heightMax) {
                heightMax = windowVisibleDisplayFrame.bottom
            }

            // For example, a max of 2000 and a current bottom of 1200 give 800, while a closed
            // keyboard gives 0.
            val keyboardHeight = heightMax - windowVisibleDisplayFrame.bottom

            // Notify on the first layout and whenever the keyboard height changes
            if(lastListenHeight == -1 || lastListenHeight != keyboardHeight) {
                lastListenHeight = keyboardHeight
                listener.onHeightChanged(lastListenHeight, heightMax)
            }
        }
    }
}
