package com.lornera.lornera_android.parents.new_home

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.startProviders
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import standin.server.State

/** The parents' main screen as the tests of the parents home part enter it. */
object ParentsMain {

    /** Opens the main screen, as the signed-in parent, on its home tab once the home has loaded. */
    fun open(server: StandInServer): MainActivity {
        val main = AppDriver.launch(MainActivity::class.java)
        AppDriver.idleUntil { server.lastRequest("letter/today") != null && shows(main, "청소 서비스") }
        return main
    }

    /** Signs a parent in (Firebase and WorkManager started, as the app's providers would). */
    fun signIn(server: StandInServer): State.User {
        AppDriver.startProviders()
        return AppDriver.signIn(server, 0)
    }

    /** Taps a bottom menu item (1 home … 4 shop, 5 parenting sense). */
    fun tab(main: MainActivity, menuId: Int) {
        main.findViewById<View>(R.id.bottom_navigation)!!.findViewWithTag<View>(menuId)!!.performClick()
        AppDriver.idleUntil { true }
    }

    fun shows(activity: Activity, text: String) = AppDriver.describe(activity).contains(text)

    /** Waits until [from] starts a screen of [cls] (other screens it starts are passed over). */
    fun started(from: Activity, cls: Class<*>): Intent? {
        var found: Intent? = null
        AppDriver.idleUntil {
            var next = shadowOf(from).nextStartedActivity
            while (next != null && next.component?.className != cls.name) next = shadowOf(from).nextStartedActivity
            found = next
            found != null
        }
        return found
    }

    /** Opens the screen of [cls] that [from] started. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T = AppDriver.launch(cls, started(from, cls)!!)
}

/** The first view under [root] that shows [text] (a TextView holding exactly it). */
fun View.withText(text: String): View? =
    if (this is android.widget.TextView && this.text.toString() == text) this
    else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

/** Taps the view showing [text] under this one, as a finger would: its nearest ancestor that takes clicks. */
fun View.tapText(text: String) {
    var v: View? = withText(text)!!
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
}
