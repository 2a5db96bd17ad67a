/*
 * Gives the app's activities one base built on a view binding. onCreate wires edge-to-edge, light
 * bars, back handling, binding inflation, screen logging and nested fragment callbacks, then calls
 * the setupDisposable hook. One full-screen progress overlay is inflated lazily and attached to
 * the window content. The show and hide methods, the key and touch dispatch overrides and the
 * fragment callbacks all share it, and a main-thread Handler drives its fade-in and timeout. Touch
 * dispatch also hides the keyboard when a focused EditText is touched outside the allowed views.
 * The inset helpers pad a root view for the system bars, and some also record the keyboard height.
 */
package com.lornera.lornera_android.core.base

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.lornera.lornera_android.common.intro.view.IntroActivity
import com.lornera.lornera_android.common.splash.view.SplashActivity
import com.lornera.lornera_android.core.dispatcher.OnBackKeyPressedDispatcher
import com.lornera.lornera_android.core.model.MotionPointer
import com.lornera.lornera_android.core.rxbus.RxBus
import com.lornera.lornera_android.core.type.FragmentCallBackType
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.databinding.ViewDeveloperModeBadgeBinding
import com.lornera.lornera_android.databinding.ViewProgressDialogBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DeveloperModePreferenceUtils
import com.lornera.lornera_android.utils.Dlog
import com.lornera.lornera_android.utils.FirebaseEventUtils
import com.lornera.lornera_android.utils.LifecycleExtension
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.ViewUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.disposables.CompositeDisposable

import java.util.UUID

/**
 * Base for activities whose layout is a ViewBinding of type T. Subclasses must supply
 * inflateBinding. They may override setupDisposable, onFragmentChanged and onBackPressedCompat,
 * the open hooks this class calls itself.
 */
@SuppressLint("SwitchIntDef")
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    /**
     * Set only in onCreate. If inflateBinding throws, the exception is only logged and bind stays
     * uninitialized, so any later read throws. That includes the default rootView of the inset
     * helpers.
     */
    lateinit var bind: T
        private set
    /**
     * Called once from onCreate; the result becomes bind and its root becomes the content view.
     */
    protected abstract fun inflateBinding(): T

    /**
     * True from onPause until the next onResume; this class only writes it.
     */
    var mStopped: Boolean = false
    val onBackKeyPressedDispatcher by lazy { OnBackKeyPressedDispatcher() }
    val rxBus by lazy { RxBus.getInstance() }
    /**
     * Disposed in onDestroy. Under RxJava's CompositeDisposable rules, anything added after that
     * is disposed at once.
     */
    val disposable by lazy { CompositeDisposable() }

    /* 유저 정보 관련 프로퍼티 */

    val userIdx get() = PreferenceUtils.getInt(this, "userIdx")
    /**
     * Each user property reads PreferenceUtils on every access with no caching, so it reflects the
     * latest stored value.
     */
    val userSex get() = PreferenceUtils.getInt(this, "userSex")
    val userAge get() = PreferenceUtils.getInt(this, "userAge")
    val userType get() = UserType.getUserType(PreferenceUtils.getInt(this, "userType"))
    /**
     * A missing or null string value becomes an empty string, so these getters never return null.
     */
    val userName get() = PreferenceUtils.getString(this, "userName", "") ?: ""
    val userId get() = PreferenceUtils.getString(this, "userId", "") ?: ""
    val userAddress get() = PreferenceUtils.getString(this, "USER_ADDRESS_KEY", "") ?: ""
    val userPhoneNumber get() = PreferenceUtils.getString(this, "userPhoneNumber", "") ?: ""
    /**
     * Needs both the stored login flag and a non-empty token on BaseApplication.instance. A null
     * instance counts as having no token, so the result is then false.
     */
    val isUserLogin: Boolean
        get() {
            return PreferenceUtils.getBoolean(this, "userLoginStatus") &&
                    !(BaseApplication.instance?.userToken.isNullOrEmpty())
        }
    /**
     * Returns the stored uuid when there is one. Otherwise it generates a random UUID, stores it
     * under "uuid" and yields what putString returns, so later reads get the same stored value.
     */
    val uuid
        get() = PreferenceUtils.getString(this, "uuid", null) ?: PreferenceUtils.putString(
            this,
            "uuid",
            UUID.randomUUID().toString()
        )

    /**
     * Holds the touch path used by the keyboard logic in dispatchTouchEvent; one instance is
     * reused across gestures.
     */
    private val motionPointer by lazy { MotionPointer(0f, 0f) }
    private val imm by lazy { getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }

    /**
     * Overrides must call super, because bind and the content view are set here before any
     * subclass code runs.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Edge-to-edge is enabled only from O on. The inset helpers use the same cutoff, and
            // the bar color setters act only below it.
            WindowCompat.enableEdgeToEdge(window)
        }
        setLightNavigationBar()
        setLightStatusBar()
        // Back presses that reach the dispatcher go to onBackPressedCompat, through a callback
        // that is always enabled and tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedCompat()
            }
        })
        try {
            bind = inflateBinding()
            setContentView(bind.root)
        } catch (e: Exception) {
            Dlog.d("BaseActivity", e.toString())
        }
        FirebaseEventUtils.logScreenEvent(this)

        if (!supportFragmentManager.isDestroyed) {
            // Passing true also registers for nested child fragments, so onFragmentChanged sees
            // their events too. onDestroy unregisters the same lazy instance.
            supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallback, true)
        }
        // Runs after the binding is set, so subclass subscriptions can reference views.
        setupDisposable()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        hideKeyboard()
        // Forces portrait. The setRequestedOrientation override below catches an
        // IllegalStateException from this call.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Caps the font scale before the activity's context is built. At 300 dpi or more the cap is
     * 1.2, otherwise 1.5. For example, a scale of 1.3 becomes 1.2 at 420 dpi but stays 1.3 at 280
     * dpi. Scales at or below the cap are kept.
     */
    override fun attachBaseContext(newBase: Context?) {
        try {
            newBase
                ?.resources
                ?.configuration
                ?.let { configuration ->
                    if (configuration.densityDpi >= 300) {
                        configuration.fontScale = configuration.fontScale.coerceAtMost(1.2f)
                    } else {
                        configuration.fontScale = configuration.fontScale.coerceAtMost(1.5f)
                    }
                    super.attachBaseContext(newBase.createConfigurationContext(configuration))
                }
                ?: throw Exception("unavailable font scale")
        } catch (e: Exception) {
            // Reached when newBase or its configuration is null, which throws above, or when
            // anything in the try fails. The context is then attached unchanged.
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Empty hook for subclasses, called once from onCreate.
     */
    open fun setupDisposable() {}

    override fun onStart() {
        super.onStart()
        // Checked on every start. setupNetworkTrackingBadge returns early once the badge is
        // attached, so repeated starts do not add it twice.
        if (CommonUtils.isDeveloperMode()) {
            setupNetworkTrackingBadge()
        }
    }

    override fun onResume() {
        mStopped = false
        super.onResume()
    }

    override fun onPause() {
        mStopped = true
        // An exception from super.onPause is recorded to Crashlytics instead of being rethrown.
        try {
            super.onPause()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Unregisters the fragment callbacks, disposes subscriptions and force-detaches the progress
     * overlay, all before super.onDestroy.
     */
    override fun onDestroy() {
        if (!supportFragmentManager.isDestroyed) {
            supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallback)
        }
        if (!disposable.isDisposed) {
            disposable.dispose()
        }

        removeProgressDialog(true)
        super.onDestroy()
    }

    fun showNoticeDialog(msg: CharSequence, completion: (() -> Unit)? = null) {
        // Does nothing once the activity is finishing. Otherwise completion goes to
        // NoticeDialogFragment, and the dialog is shown with a null tag.
        if (isFinishing) return
        val fragment = NoticeDialogFragment.newInstance(msg, completion)
        fragment.show(supportFragmentManager, null)
    }

    /**
     * Written when the overlay goes from hidden to shown.
     */
    private var indicatorStartTime: Long = 0L

    /**
     * True while the overlay is attached and VISIBLE. This includes the fade-in phase at alpha 0,
     * so callers that care whether it blocks input also check alpha.
     */
    private fun isIndicatorShowing(): Boolean {
        return indicatorBind.root.parent != null && indicatorBind.root.visibility == View.VISIBLE
    }

    /**
     * Carries both the fade-in and the timeout posts. Every show and hide call first removes all
     * of its messages, so only the latest pair of timers can fire.
     */
    private val indicatorHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Inflated once, full-screen and hidden. It is reused for the activity's lifetime and attached
     * to the window content on first show.
     */
    private val indicatorBind: ViewProgressDialogBinding by lazy {
        ViewProgressDialogBinding.inflate(layoutInflater).apply {
            root.visibility = View.GONE
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * The body runs through LifecycleExtension.runOnceWhen with the RESUMED state. With the
     * defaults, a call at 0 ms shows the overlay transparent, makes it opaque at 400 ms and
     * force-removes it at 30000 ms. A second call at 10000 ms clears both timers and reposts them,
     * so removal moves to 40000 ms. Because the overlay is already showing, its alpha is not reset
     * to 0.
     */
    fun executeProgressDialog(
        ignoreBackKey: Boolean = false,
        delayStartTime: Long = 400L,
        executeTime: Long = 30000L
    ) {
        try {
            val activity: Activity = this
            LifecycleExtension.runOnceWhen((activity as? LifecycleOwner)!!.lifecycle, Lifecycle.State.RESUMED) {
                val root = indicatorBind.root
                // dispatchKeyEvent reads this tag to swallow the back key while the overlay is
                // shown.
                root.tag = if (ignoreBackKey) "ignoreBackKey" else null
                // Attached only once. removeProgressDialog(true) detaches it, and the next show
                // attaches it again.
                if (root.parent == null) {
                    window.addContentView(root, root.layoutParams)
                }
                indicatorHandler.removeCallbacksAndMessages(null)
                if (!isIndicatorShowing()) {
                    indicatorStartTime = System.currentTimeMillis()
                    root.alpha = 0f
                    root.visibility = View.VISIBLE
                }
                // fully visible (and blocking touches) only after the delay
                indicatorHandler.postDelayed({ root.alpha = 1f }, delayStartTime)
                // Posted on every call, so a caller that never hides the overlay still has it
                // removed and detached after executeTime.
                indicatorHandler.postDelayed({ removeProgressDialog(true) }, executeTime)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Same steps as the overload above, except the body is skipped when the fragment is no longer
     * added at the moment it runs.
     */
    fun executeProgressDialog(
        fragment: Fragment,
        ignoreBackKey: Boolean = false,
        delayStartTime: Long = 400L,
        executeTime: Long = 30000L
    ) {
        try {
            val activity: Activity = this
            LifecycleExtension.runOnceWhen((activity as? LifecycleOwner)!!.lifecycle, Lifecycle.State.RESUMED) {
                if (!fragment.isAdded) return@runOnceWhen
                val root = indicatorBind.root
                root.tag = if (ignoreBackKey) "ignoreBackKey" else null
                if (root.parent == null) {
                    window.addContentView(root, root.layoutParams)
                }
                indicatorHandler.removeCallbacksAndMessages(null)
                if (!isIndicatorShowing()) {
                    indicatorStartTime = System.currentTimeMillis()
                    root.alpha = 0f
                    root.visibility = View.VISIBLE
                }
                // fully visible (and blocking touches) only after the delay
                indicatorHandler.postDelayed({ root.alpha = 1f }, delayStartTime)
                indicatorHandler.postDelayed({ removeProgressDialog(true) }, executeTime)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Clears both timers and hides the overlay. The default of false leaves it attached, so the
     * next show only toggles visibility. True also detaches it, and the timeout and onDestroy both
     * pass true.
     */
    fun removeProgressDialog(forceRemove: Boolean = false) {
        try {
            val activity: Activity = this
            LifecycleExtension.runOnceWhen((activity as? LifecycleOwner)!!.lifecycle, Lifecycle.State.RESUMED) {
                indicatorHandler.removeCallbacksAndMessages(null)
                val root = indicatorBind.root
                root.visibility = View.GONE
                root.tag = null
                if (forceRemove) {
                    (root.parent as? ViewGroup)?.removeView(root)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Hides the overlay without detaching it, and only while it is showing. onFragmentChanged
     * calls it for any fragment whose view is destroyed or which detaches, so any fragment going
     * away hides the overlay.
     */
    fun removeDestroyedProgressDialog(fragment: Fragment) {
        try {
            val activity: Activity = this
            LifecycleExtension.runOnceWhen((activity as? LifecycleOwner)!!.lifecycle, Lifecycle.State.RESUMED) {
                if (isIndicatorShowing()) {
                    indicatorHandler.removeCallbacksAndMessages(null)
                    indicatorBind.root.visibility = View.GONE
                    indicatorBind.root.tag = null
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * A null view does nothing. Otherwise it waits 100 ms, then makes the view focusable, focuses
     * it and asks InputMethodManager to show the keyboard.
     */
    fun showKeyboard(view: AppCompatEditText?) {
        view?.postDelayed({
            view.isFocusableInTouchMode = true
            view.requestFocus()
            imm.showSoftInput(view, 0)
        }, 100)
    }

    fun hideKeyboard() {
        // Uses the focused view's window token and then clears that focus. It runs from onCreate
        // and from the outside-touch check in dispatchTouchEvent.
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        currentFocus?.clearFocus()
    }

    /**
     * Inset-controller versions of the keyboard calls. show is posted to the view's queue so focus
     * and show run after pending work; hide runs at once.
     */
    fun showKeyboardCompat(view: View) {
        view.post {
            view.isFocusableInTouchMode = true
            view.requestFocus()
            val insetsController = WindowCompat.getInsetsController(window, view)
            insetsController.show(WindowInsetsCompat.Type.ime())
        }
    }

    fun hideKeyboardCompat(view: View) {
        val insetsController = WindowCompat.getInsetsController(window, view)
        insetsController.hide(WindowInsetsCompat.Type.ime())
    }

    /**
     * From O_MR1 on, it uses the activity's show-when-locked and turn-screen-on setters, and asks
     * to dismiss the keyguard only when enabling. Older versions add or clear the matching window
     * flags. The keep-screen-on flag is toggled on every version.
     */
    fun setShowActivityWhenLocked(isKeepScreen: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(isKeepScreen)
            setTurnScreenOn(isKeepScreen)
            if (isKeepScreen) {
                val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                keyguardManager.requestDismissKeyguard(this, null)
            }
        } else {
            if (isKeepScreen) {
                @Suppress("DEPRECATION")
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                )
            } else {
                @Suppress("DEPRECATION")
                window.clearFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                )
            }
        }
        if (isKeepScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun toast(text: String) {
        // Does nothing when BaseApplication.instance is null.
        BaseApplication.instance?.showToast(text)
    }

    /**
     * 권한 체크 요청
     * requirePermissionSettings : true 일 경우 권한 완전 허용을 필요로 함 ( 앱설정 자동 연결 )
     */
    fun requestPermissionCheck(message: String, requirePermissionSettings: Boolean, vararg permissionList: String, completion: ((success: Boolean) -> Unit)? = null) {
        // completion gets false when PermissionCheckUtils.with returns null, true on grant and
        // false on denial. With requirePermissionSettings, a denial opens this app's system
        // details settings instead, and completion is not called.
        val permissionUtil = PermissionCheckUtils.with(this)
        if (permissionUtil == null) {
            completion?.invoke(false)
            return
        }
        permissionUtil
            .setPermissionList(*permissionList)
            .setContent(message)
            .setPermissionListener(object : PermissionCheckUtils.PermissionListener {
                override fun onPermissionGranted() {
                    completion?.invoke(true)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    if (requirePermissionSettings) {
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    } else {
                        completion?.invoke(false)
                    }
                }
            })
            .requestPermission()
    }

    /**
     * Only the release of the back key is filtered. It is swallowed while the overlay shows with
     * the ignoreBackKey tag; all other keys and actions go to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (isIndicatorShowing() && indicatorBind.root.tag == "ignoreBackKey") {
                        return false
                    }
                }

                else -> {}
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event goes straight to super.
        ev ?: return super.dispatchTouchEvent(ev)
        // progressdialog
        if (isIndicatorShowing() && indicatorBind.root.alpha == 1f) {
            // While the overlay is fully opaque, returning false without calling super keeps every
            // touch from the views. During the fade-in delay, alpha is below 1 and touches still
            // pass.
            return false
        }
        // keyboard
        if (currentFocus != null && currentFocus is EditText) {
            when {
                // ACTION_DOWN (when no point is recorded) and each ACTION_MOVE add a point, so the
                // distance checked on ACTION_UP is the length of the path the finger travelled;
                // displacement then clears the points, as ACTION_CANCEL does. A release after a
                // path over 100px is a drag and keeps the keyboard; other events run the
                // outside-touch check.
                ev.action == MotionEvent.ACTION_CANCEL -> motionPointer.clearPointer()
                (ev.action == MotionEvent.ACTION_DOWN && !motionPointer.isInitialized) || ev.action == MotionEvent.ACTION_MOVE -> {
                    motionPointer.setPointer(ev.rawX, ev.rawY)
                }

                ev.action == MotionEvent.ACTION_UP && motionPointer.isInitialized && motionPointer.displacement(ev.rawX, ev.rawY) > 100f -> {
                    return super.dispatchTouchEvent(ev)
                }

                else -> {
                    // A touch inside any view that ViewUtils.getPreventViews returns for the
                    // layout root keeps the keyboard open. Any other touch hides the keyboard and
                    // is then still dispatched normally.
                    val content = findViewById<View>(android.R.id.content) as? ViewGroup
                    for (item in ViewUtils.getPreventViews(content?.getChildAt(0))) {
                        if (isTouchInView(ev, item)) {
                            return super.dispatchTouchEvent(ev)
                        }
                    }
                    hideKeyboard()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds. For example, a 50x40 view
     * at (100, 200) covers x 100 to 150 and y 200 to 240, so a touch at (120, 230) is inside.
     * Rect.contains excludes the right and bottom edges.
     */
    fun isTouchInView(event: MotionEvent, view: View): Boolean {
        val locationOnScreen = IntArray(2)
        view.getLocationOnScreen(locationOnScreen)
        val left = locationOnScreen.getOrNull(0) ?: return false
        val top = locationOnScreen.getOrNull(1) ?: return false
        return Rect(
            left,
            top,
            left + view.width,
            top + view.height
        ).contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /**
     * An IllegalStateException from the platform is printed rather than thrown, so the portrait
     * request in onCreate cannot abort creation.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        try {
            super.setRequestedOrientation(requestedOrientation)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    // override resources
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // uiMode is changed only below O, by clearing the 0x30 bits. A null override passes
        // through unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            overrideConfiguration?.let { it.uiMode = it.uiMode and 0x30.inv() }
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * From R on, the inset controller sets the appearance. Below R, a bit is ORed into
     * systemUiVisibility, and clearLightStatusBar ANDs out the same bit, so the two calls undo
     * each other.
     */
    fun setLightStatusBar(root: Window = window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = WindowCompat.getInsetsController(root, root.decorView)
            insetsController.isAppearanceLightStatusBars = true
        } else {
            root.decorView.systemUiVisibility = root.decorView.systemUiVisibility or 0x2000
        }
    }

    fun clearLightStatusBar(root: Window = window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = WindowCompat.getInsetsController(root, root.decorView)
            insetsController.isAppearanceLightStatusBars = false
        } else {
            root.decorView.systemUiVisibility = root.decorView.systemUiVisibility and 0x2000.inv()
        }
    }

    /**
     * Same pattern for the navigation bar, except that below O neither this method nor
     * clearLightNavigationBar changes anything.
     */
    fun setLightNavigationBar(root: Window = window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = WindowCompat.getInsetsController(root, root.decorView)
            insetsController.isAppearanceLightNavigationBars = true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            root.decorView.systemUiVisibility = root.decorView.systemUiVisibility or 0x10
        }
    }

    fun clearLightNavigationBar(root: Window = window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = WindowCompat.getInsetsController(root, root.decorView)
            insetsController.isAppearanceLightNavigationBars = false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            root.decorView.systemUiVisibility = root.decorView.systemUiVisibility and 0x10.inv()
        }
    }

    /**
     * A null view is ignored. The new LayoutTransition replaces any existing one and adds CHANGING
     * animations, which LayoutTransition leaves off by default, on top of its default types.
     */
    fun setLayoutTransition(view: ViewGroup?, listener: LayoutTransition.TransitionListener? = null) {
        view ?: return
        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        if (listener != null) {
            layoutTransition.addTransitionListener(listener)
        }
        view.layoutTransition = layoutTransition
    }

    /**
     * Default reaction to the registered fragment callbacks. Overrides that drop the super call
     * stop the overlay from hiding when a fragment's view is destroyed.
     */
    open fun onFragmentChanged(fm: FragmentManager, f: Fragment, event: FragmentCallBackType) {
        when (event) {
            in arrayOf(FragmentCallBackType.VIEW_DESTROYED, FragmentCallBackType.DETACHED) -> {
                removeDestroyedProgressDialog(f)
            }
            else -> {}
        }
    }

    /**
     * Inflated once and placed top-center, 20 dp below the top of the window content.
     */
    private val developerModeBadgeBinding by lazy {
        ViewDeveloperModeBadgeBinding.inflate(layoutInflater).apply {
            root.apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    setMargins(0, CommonUtils.getDp(20).toInt(), 0, 0)
                }
            }
        }
    }

    private fun setupNetworkTrackingBadge() {
        // Skipped in SplashActivity and IntroActivity. The badge is added only when developer mode
        // and the OVERLAY preference are both on and it is not already attached, and click
        // listeners are set only on that first attach.
        if (this is SplashActivity || this is IntroActivity) return
        if (CommonUtils.isDeveloperMode() && DeveloperModePreferenceUtils.getBoolean(this, "OVERLAY") && developerModeBadgeBinding.root.parent == null) {
            window.addContentView(developerModeBadgeBinding.root, developerModeBadgeBinding.root.layoutParams)
        } else {
            return
        }
        developerModeBadgeBinding.networkTrackingButton.setOnClickListener {
            if (!CommonUtils.isDeveloperMode()) return@setOnClickListener
            // The target class is looked up by name at click time. Each click also checks
            // developer mode again, so turning it off makes the buttons inert.
            val intent = Intent(
                this@BaseActivity,
                Class.forName("com.lornera.lornera_android.core.developer_mode.view.NetworkTrackingActivity")
            )
            startActivity(intent)
        }
        developerModeBadgeBinding.openDeveloper.setOnClickListener {
            if (!CommonUtils.isDeveloperMode()) return@setOnClickListener
            val intent = Intent(
                this@BaseActivity,
                Class.forName("com.lornera.lornera_android.core.developer_mode.view.DeveloperModeActivity")
            )
            startActivity(intent)
        }
    }

    // forwards fragment lifecycle events to onFragmentChanged
    private val fragmentCallback by lazy {
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentViewDestroyed(fm, f)
                // super runs first, then the event goes to onFragmentChanged with the matching
                // FragmentCallBackType.
                onFragmentChanged(fm, f, FragmentCallBackType.VIEW_DESTROYED)
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                super.onFragmentDetached(fm, f)
                onFragmentChanged(fm, f, FragmentCallBackType.DETACHED)
            }
        }
    }

    // Edge To Edge
    fun applyEdgeToEdge(rootView: View = bind.root) {
        // Below O nothing is installed. setOnApplyWindowInsetsListener replaces any earlier
        // listener on the view, so of these helpers only the last one called on a view applies.
        // Insets are returned unconsumed, so children still receive them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Overwrites the view's own top and bottom padding with the system bar insets.
            view.updatePadding(
                top = systemBars.top,
                bottom = systemBars.bottom,
            )
            insets
        }
    }

    // Edge To Edge
    fun applyStatusBarInsetPadding(rootView: View = bind.root) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.updatePadding(
                top = statusBars.top,
            )
            insets
        }
    }

    // Edge To Edge
    fun applyNavigationBarInsetPadding(rootView: View = bind.root) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.updatePadding(
                bottom = navigationBars.bottom,
            )
            insets
        }
    }

    // Edge To Edge
    fun applyEdgeToEdgeWithAdjustResize(rootView: View = bind.root) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            // extra keyboard height
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                // Stores the keyboard height above the navigation bar, with a floor of 0. For
                // example, an ime bottom of 900 and a navigation bar of 48 store 852. It is
                // written only while the keyboard is visible, so the value of its last appearance
                // persists.
                PreferenceUtils.putInt(
                    view.context,
                    "LATEST_IME_HEIGHT_EXTRA_KEY",
                    (insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - insets.getInsets(
                        WindowInsetsCompat.Type.navigationBars()
                    ).bottom).coerceAtLeast(0)
                )
            }
            view.updatePadding(
                top = systemBars.top,
                bottom = systemBars.bottom,
            )
            insets
        }
    }

    // Edge To Edge
    fun applyStatusBarInsetPaddingWithAdjustResize(rootView: View = bind.root) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.ime())
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                PreferenceUtils.putInt(
                    view.context,
                    "LATEST_IME_HEIGHT_EXTRA_KEY",
                    (insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - insets.getInsets(
                        WindowInsetsCompat.Type.navigationBars()
                    ).bottom).coerceAtLeast(0)
                )
            }
            view.updatePadding(
                top = systemBars.top,
            )
            insets
        }
    }

    // Edge To Edge
    fun applyNavigationBarInsetPaddingWithAdjustResize(rootView: View = bind.root) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.ime())
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                PreferenceUtils.putInt(
                    view.context,
                    "LATEST_IME_HEIGHT_EXTRA_KEY",
                    (insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - insets.getInsets(
                        WindowInsetsCompat.Type.navigationBars()
                    ).bottom).coerceAtLeast(0)
                )
            }
            view.updatePadding(
                bottom = systemBars.bottom,
            )
            insets
        }
    }

    // Edge To Edge
    fun setStatusBarColor(@ColorInt color: Int) {
        // Applies only below O. From O on, onCreate makes the window edge-to-edge, and the bar
        // colors are not changed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return
        }
        window.statusBarColor = color
    }

    // Edge To Edge
    fun setNavigationBarColor(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return
        }
        window.navigationBarColor = color
    }

    /**
     * If the fragment state is already saved, nothing happens. Otherwise the top back-stack entry
     * is popped synchronously, and the activity finishes with its transition only when there was
     * nothing to pop.
     */
    open fun onBackPressedCompat() {
        if (!supportFragmentManager.isStateSaved && !supportFragmentManager.popBackStackImmediate()) {
            finishAfterTransition()
        }
    }
}
