package com.lornera.lornera_android.parents

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.NoticeDialogFragment

/** Small helpers the parents-account tests share: the dialog a screen shows, and tapping in it. */
object AccountDriver {

    fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { listOfNotNull(it as? DialogFragment) + dialogs(it.childFragmentManager) }

    /** Waits for [activity] to show a dialog fragment of type [T]. */
    inline fun <reified T : DialogFragment> awaitDialog(activity: FragmentActivity): T {
        var found: T? = null
        AppDriver.idleUntil { found = dialogs(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }; found != null }
        return checkNotNull(found) { "no ${T::class.simpleName} shown\n" + AppDriver.describe(activity) }
    }

    /** Waits for a notice dialog, closes it with its button, and returns its message. */
    fun closeNotice(activity: FragmentActivity): String {
        val notice = awaitDialog<NoticeDialogFragment>(activity)
        val text = view<TextView>(notice.requireDialog(), R.id.notice).text.toString()
        tap(notice, R.id.button)
        AppDriver.idleUntil { !notice.isAdded }
        return text
    }

    fun tap(dialog: DialogFragment, id: Int) = dialog.requireDialog().findViewById<View>(id)!!.performClick()

    /** The view [id] that [activity] shows now (rows of lists included), or a failure naming what it shows. */
    fun <T : View> view(activity: Activity, id: Int): T =
        checkNotNull(activity.findViewById<T>(id)) { "no view ${activity.resources.getResourceEntryName(id)}\n" + AppDriver.describe(activity) }

    fun <T : View> view(dialog: android.app.Dialog, id: Int): T = checkNotNull(dialog.findViewById<T>(id))

    fun tap(activity: Activity, id: Int) = view<View>(activity, id).performClick()
}
