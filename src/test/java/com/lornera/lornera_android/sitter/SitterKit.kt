package com.lornera.lornera_android.sitter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import standin.server.State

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

    private fun find(activity: Activity, id: Int): View? = roots(activity).firstNotNullOfOrNull { it.findViewById<View>(id) }

    /** The view [id] on the top dialog or the screen. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> view(activity: Activity, id: Int): T = find(activity, id)!! as T

    /** Waits for the view [id] to be on the top dialog or the screen, then taps it. */
    fun click(activity: Activity, id: Int) {
        check(AppDriver.idleUntil { find(activity, id) != null }) { "no view $id on\n" + AppDriver.describe(activity) }
        find(activity, id)!!.performClick()
        AppDriver.idleUntil { true }
    }

    /** The visible text inputs of the top dialog or the screen, in layout order. */
    fun inputs(activity: Activity): List<EditText> {
        val out = mutableListOf<EditText>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is EditText) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(roots(activity).first())
        return out
    }

    /** Waits until the screen's progress indicator (BaseActivity.executeProgressDialog) is gone. */
    fun settled(activity: Activity): Boolean = AppDriver.idleUntil {
        activity.findViewById<View>(R.id.indicator_container)?.visibility != View.VISIBLE
    }

    /** Answers the picker that [activity] just opened with a small picture, as the user picks one. */
    fun pickImage(activity: Activity) {
        val picker = AppDriver.awaitNextStarted(activity)!!
        val file = File(activity.cacheDir, "picked.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        AppDriver.idleUntil { true }
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** A parent's one-day childcare request (in Gangnam, 12,000원 an hour) in State.contracts, in the form the parent's
     *  upload leaves it; paid and matched to [sitter] if one is given. */
    fun postRequest(server: StandInServer, parent: State.User, start: String, end: String, sitter: State.User? = null): MutableMap<String, Any> =
        server.state.addContract(parent, mapOf("type" to 0, "start_date" to start, "end_date" to end, "address" to "서울 강남구 테헤란로 10",
            "address_depth_1" to "서울", "address_depth_2" to "강남구", "latitude" to "37.5006", "longitude" to "127.0364",
            "pay_per_hour" to 12000, "product_info" to listOf(server.state.writeContract.products[0])) +
            (sitter?.let { mapOf("status" to 1, "selected_sitter_info" to mapOf("sidx" to it.idx, "name" to it.name, "review" to listOf<Any>())) } ?: mapOf()))
}
