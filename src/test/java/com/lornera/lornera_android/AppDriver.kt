package com.lornera.lornera_android

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.utils.PreferenceUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import standin.server.State
import java.io.File

/** Drives the app's real screens under Robolectric the way a user would, and tells what they show. */
object AppDriver {

    val app: BaseApplication get() = RuntimeEnvironment.getApplication() as BaseApplication

    /** Signs in a user of [userType] (0 parent, 1 sitter) that the server knows, as a login leaves the app. */
    fun signIn(server: StandInServer, userType: Int, name: String = "김로네", phone: String = "01012345678"): State.User {
        val user = server.state.addUser(userType, name, phone)
        val uuid = "device-${user.idx}"
        user.devices.add(uuid)
        PreferenceUtils.putInt(app, "userType", userType)
        PreferenceUtils.putString(app, "uuid", uuid)
        PreferenceUtils.putBoolean(app, "userLoginStatus", true)
        app.updateUserToken(server.state.issueToken(user))
        return user
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        // AndroidViewModelFactory keeps the first application it is given in a static field, and
        // each test has a new one: AndroidViewModels would get an earlier test's application.
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Waits for [from] to start another screen, and returns that intent. */
    fun awaitNextStarted(from: Activity): Intent? {
        var next: Intent? = null
        idleUntil { next = shadowOf(from).nextStartedActivity; next != null }
        return next
    }

    /** Opens the screen that [from] started, as the system would. */
    fun follow(from: Activity): Activity? {
        val intent = awaitNextStarted(from) ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(cls, intent)
    }

    /** The address the web screen [web] loaded and the title it shows. */
    fun page(web: Activity?): Pair<String?, String> =
        (web as CommonWebViewActivity).let { shadowOf(it.bind.webView).lastLoadedUrl to it.bind.titleView.text.toString() }

    /** The visible texts and controls of a screen, one per line, then those of each window open over it. */
    fun describe(activity: Activity): String {
        val name = activity.javaClass.simpleName
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().filterIsInstance<DialogFragment>()
        return describe(activity.window.decorView, name) + windowsOver(activity).joinToString("") { window ->
            describe(window, "$name > " + (dialogs.firstOrNull { it.dialog?.window?.decorView === window }?.javaClass?.simpleName ?: "window"))
        }
    }

    /** The windows open over [activity] (dialogs, sheets, popups), bottom first. */
    fun windowsOver(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()
        return views.filter { it !== activity.window.decorView && it.isShown && it.context.activity() === activity }
    }

    private fun describe(root: View, name: String): String {
        val out = StringBuilder("== $name\n")
        fun walk(v: View, depth: Int) {
            if (v.visibility != View.VISIBLE) return
            val label = when (v) {
                is EditText -> "[input] ${v.text.ifEmpty { v.hint ?: "" }}"
                is CompoundButton -> "[${if (v.isChecked) "x" else " "}] ${v.text}"
                is Button -> "[button] ${v.text}"
                is TextView -> if (v.text.isNullOrBlank()) null else (if (v.isClickable) "[button] " else "") + v.text
                else -> if (v.hasOnClickListeners() && v.id != View.NO_ID)
                    "[tap] ${runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")}" else null
            }
            if (label != null) out.append("  ".repeat(depth)).append(label.toString().replace("\n", " ")).append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), if (label != null) depth + 1 else depth)
        }
        walk(root, 0)
        return out.toString()
    }

    /** Writes a PNG of the screen with the windows open over it; false where this machine's graphics can't draw it. */
    fun snapshot(activity: Activity, file: File): Boolean = runCatching {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        for (window in windowsOver(activity)) {
            val lp = window.layoutParams as? WindowManager.LayoutParams
            if (lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            // Robolectric puts every window at 0,0: placed here by its gravity, as the window manager would.
            val at = Rect()
            Gravity.apply(lp?.gravity ?: Gravity.CENTER, window.width, window.height, Rect(0, 0, bitmap.width, bitmap.height), at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.isSuccess

    /** The dialog of type [T] that [activity] shows, once its view is up; null if none comes. */
    inline fun <reified T : DialogFragment> awaitDialog(activity: FragmentActivity): T? {
        var found: T? = null
        idleUntil { found = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }; found != null }
        return found
    }

    /** Loads Joda's time zones as the app's startup provider does (Robolectric starts no manifest providers). */
    fun initTimeZones() {
        androidx.startup.AppInitializer.getInstance(app).initializeComponent(net.danlew.android.joda.JodaTimeInitializer::class.java)
    }
}

/**
 * Starts what the manifest's providers start before any screen: Firebase (its init provider) and
 * WorkManager (its androidx.startup initializer). Robolectric runs no manifest provider. Needed by
 * screens that use Crashlytics, Messaging or WorkManager (e.g. Main after sign-in).
 */
fun AppDriver.startProviders() {
    // Crashlytics hands uncaught exceptions to the default handler, or ends the JVM when there is none.
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
    }
    Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    // WorkManager keeps one instance per process; each test has a new application, so it is made anew
    // for it, as its initializer does (androidx.startup would run that only once per process).
    // Robolectric can leave applicationInfo.processName null, which WorkManager then takes for a
    // secondary process and runs no work: the app's one process is named as the default.
    androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    androidx.work.impl.WorkManagerImpl.setDelegate(null)
    androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().setDefaultProcessName(app.packageName).build())
}
