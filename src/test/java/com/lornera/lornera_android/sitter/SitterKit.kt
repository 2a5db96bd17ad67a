package com.lornera.lornera_android.sitter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Small helpers the sitter job tests share: find what a screen (or a dialog over it) shows, and tap it. */
object SitterKit {

    private fun roots(activity: Activity): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed() +
            activity.window.decorView

    private fun findText(v: View, text: String): TextView? {
        if (v.visibility != View.VISIBLE) return null
        if (v is TextView && v.text?.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The visible text view showing exactly [text], on the top dialog or the screen; null if none. */
    fun textView(activity: Activity, text: String): TextView? =
        roots(activity).firstNotNullOfOrNull { findText(it, text) }

    /** Waits for [text] to show, then taps it (or the nearest clickable view around it). */
    fun tap(activity: Activity, text: String) {
        var found: TextView? = null
        check(AppDriver.idleUntil { found = textView(activity, text); found != null }) {
            "no \"$text\" on\n" + AppDriver.describe(activity)
        }
        var v: View = found!!
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        AppDriver.idleUntil { true }
    }

    /** Waits for [text] to show on the screen. */
    fun shows(activity: Activity, text: String): Boolean = AppDriver.idleUntil { textView(activity, text) != null }

    /** The screen's view [id]. */
    fun <T : View> view(activity: Activity, id: Int): T = activity.findViewById<T>(id)!!

    /** Waits for the view [id] to be on the screen, then taps it. */
    fun click(activity: Activity, id: Int) {
        check(AppDriver.idleUntil { activity.findViewById<View>(id) != null }) { "no view $id on\n" + AppDriver.describe(activity) }
        activity.findViewById<View>(id)!!.performClick()
        AppDriver.idleUntil { true }
    }

    /** Waits until the screen's progress indicator (BaseActivity.executeProgressDialog) is gone. */
    fun settled(activity: Activity): Boolean = AppDriver.idleUntil {
        activity.findViewById<View>(R.id.indicator_container)?.visibility != View.VISIBLE
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
