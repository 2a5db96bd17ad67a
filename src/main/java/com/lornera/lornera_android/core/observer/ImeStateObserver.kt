/*
 * Tracks the soft keyboard's show and hide motion for one activity and passes it on to registered
 * KeyboardStateEvent listeners as prepare, start, progress, end and height-change callbacks. On
 * API 30 and above it installs an insets listener and an insets animation callback on the decor
 * root view. On API 29 and below it shows an invisible zero-width popup that the IME resizes, and
 * it works out the keyboard height from that popup's layout changes. Registration starts when the
 * lifecycle owner is created (for a fragment, on each new view lifecycle) and is undone on
 * destroy, which also drops every listener. The last measured height and the show and dismiss
 * durations are kept in PreferenceUtils, so they outlive a single instance.
 */
package com.lornera.lornera_android.core.observer

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.ViewUtils

import kotlin.math.absoluteValue

/**
 * dispatchMode is handed to the insets animation callback; with the default DISPATCH_MODE_STOP,
 * the animation is not dispatched on to the root view's children.
 */
class ImeStateObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val dispatchMode: Int = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP,
) {

    companion object {
        /**
         * Direction values passed as animationDirection to every listener: 1 for showing, -1 for
         * hiding, 0 when there is no direction.
         */
        const val DIRECTION_NONE = 0
        const val DIRECTION_SHOW = 1
        const val DIRECTION_HIDE = -1
        /**
         * Public so other code can read the stored keyboard height under the same key.
         */
        const val LATEST_IME_HEIGHT_EXTRA_KEY = "LATEST_IME_HEIGHT_EXTRA_KEY"
        private const val SHOW_DURATION_EXTRA_KEY = "SHOW_DURATION_EXTRA_KEY"
        private const val DISMISS_DURATION_EXTRA_KEY = "DISMISS_DURATION_EXTRA_KEY"
        /**
         * Duration in milliseconds reported when no show or dismiss duration has been stored yet.
         */
        private const val DEFAULT_ANIMATION_DURATION = 350L
        /**
         * Height reported before any keyboard height has been stored.
         */
        private const val MIN_IME_HEIGHT = 600
    }

    private val window: Window by lazy { activity.window }
    /**
     * Non-null only between registerLegacyCallback and unregisterLegacyCallback, so only on API 29
     * and below.
     */
    private var detectImePopup: LegacyDetectImePopup? = null
    /**
     * Set in onStart, read by onProgress and onEnd, and reset to DIRECTION_NONE when an IME
     * animation ends.
     */
    private var animationDirection = DIRECTION_NONE
    /**
     * True from an IME onPrepare until its onEnd; onProgress ignores frames while it is false.
     */
    var isPendingAnimation: Boolean = false
    /**
     * While true, onProgress frames are not forwarded and the flag is passed to onEnd; it is
     * cleared after every animation end and before each height-change notification.
     */
    var skipOnce: Boolean = false
    /**
     * The two ends of the running IME animation: one is 0 and the other is the upper bound's
     * bottom, so their difference is the full travel.
     */
    private var openedInset = 0
    private var closedInset = 0
    /**
     * Stays false until the first IME animation ends, so earlier height changes seen by the insets
     * listener are stored without notifying listeners.
     */
    private var allowOnChangeAdjusting = false

    /**
     * Every method is an empty default, so a listener overrides only the events it needs.
     */
    abstract class KeyboardStateEvent {
        open fun onProgress(animationDirection: Int, height: Int, progress: Float) {}
        open fun onEnd(animationDirection: Int, height: Int, skipOnce: Boolean) {}
        open fun onStart(animationDirection: Int, height: Int) {}
        open fun onPrepare(){}

        open fun onChangedImeHeight(height: Int){}
    }

    /**
     * The getter always reads the preference, so the stored value is shared across instances; the
     * backing field is written but never read.
     */
    var latestImeHeight: Int = MIN_IME_HEIGHT
        get() = if (PreferenceUtils.existsKey(window.context, LATEST_IME_HEIGHT_EXTRA_KEY)) {
            PreferenceUtils.getInt(window.context, LATEST_IME_HEIGHT_EXTRA_KEY)
        } else {
            MIN_IME_HEIGHT
        }
        set(value) {
            PreferenceUtils.putInt(window.context, LATEST_IME_HEIGHT_EXTRA_KEY, value)
            field = value
        }

    /**
     * A set, so adding the same listener twice keeps one entry; it is emptied on unregister, so
     * listeners must be added again afterwards.
     */
    private val observers by lazy {
        mutableSetOf<KeyboardStateEvent>()
    }

    init {
        // Registers the callbacks when the owner is created and removes them, with all listeners,
        // when the owner is destroyed.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                unregisterCallback(lifecycle = owner.lifecycle, observer = this)
            }

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                when (owner) {
                    is Fragment -> {
                        // Follows the fragment's view lifecycle, which can be recreated several times
                        val policy = object : DefaultLifecycleObserver {
                            override fun onDestroy(owner: LifecycleOwner) {
                                super.onDestroy(owner)
                                unregisterCallback(lifecycle = owner.lifecycle, observer = this)
                            }

                            override fun onCreate(owner: LifecycleOwner) {
                                super.onCreate(owner)
                                registerCallback()
                            }
                        }
                        // The callback gets the new view lifecycle owner, or null when the view is
                        // gone, which the safe calls skip; removing before adding keeps policy
                        // attached once, and its onDestroy unregisters so the next view's onCreate
                        // registers again.
                        owner.viewLifecycleOwnerLiveData.observe(owner) {
                            it?.lifecycle?.removeObserver(policy)
                            it?.lifecycle?.addObserver(policy)
                        }
                    }
                    else -> {
                        registerCallback()
                    }
                }
            }
        })
    }

    /**
     * Stored as a string and parsed back with toLong; a value of -1 is not stored, so the previous
     * or default duration is kept.
     */
    var showDuration: Long? = null
        get() = PreferenceUtils.getString(window.context, SHOW_DURATION_EXTRA_KEY, null)?.toLong() ?: DEFAULT_ANIMATION_DURATION
        set(value) {
            if (value != -1L) {
                PreferenceUtils.putString(window.context, SHOW_DURATION_EXTRA_KEY, value.toString())
                field = value
            }
        }

    var dismissDuration: Long? = null
        get() = PreferenceUtils.getString(window.context, DISMISS_DURATION_EXTRA_KEY, null)?.toLong() ?: DEFAULT_ANIMATION_DURATION
        set(value) {
            if (value != -1L) {
                PreferenceUtils.putString(window.context, DISMISS_DURATION_EXTRA_KEY, value.toString())
                field = value
            }
        }

    private fun registerCallback() {
        // API 29 and below measure the keyboard through the popup instead of the insets APIs.
        if (Build.VERSION.SDK_INT <= 29) {
            registerLegacyCallback()
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { _, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // In normal full-screen mode, only a positive bottom that differs from the stored
            // height is handled, and listeners hear of it only after the first animation end; in
            // multi-window or picture-in-picture mode, every insets pass is forwarded, including a
            // bottom of 0, and the stored height is left alone.
            if (isInMultiWindowModeCompat(activity).not() &&
                isInPictureInPictureModeCompat(activity).not()
                ) {
                if (bottom > 0 && latestImeHeight != bottom) {
                    latestImeHeight = bottom
                    if (allowOnChangeAdjusting) {
                        skipOnce = false
                        observers.forEach {
                            it.onChangedImeHeight(bottom)
                        }
                    }
                }
            } else {
                skipOnce = false
                observers.forEach {
                    it.onChangedImeHeight(bottom)
                }
            }
            // The insets are returned unchanged, so they are still applied to the view.
            insets
        }
        ViewCompat.setWindowInsetsAnimationCallback(window.decorView.rootView, object : WindowInsetsAnimationCompat.Callback(dispatchMode) {
            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                super.onPrepare(animation)
                // Only animations that include the IME type are handled; other inset animations
                // are ignored.
                if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
                    isPendingAnimation = true
                    observers.forEach {
                        it.onPrepare()
                    }
                }
            }

            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat
            ): WindowInsetsAnimationCompat.BoundsCompat {
                if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
                    // With the IME visible the animation counts as showing, e.g. a 900 px keyboard
                    // gives openedInset 0 and closedInset 900, direction SHOW and onStart height
                    // 900; hiding gives 900 and 0, direction HIDE and onStart height 0.
                    if (isVisible()) {
                        openedInset = 0
                        closedInset = bounds.upperBound.bottom
                    } else {
                        openedInset = bounds.upperBound.bottom
                        closedInset = 0
                    }

                    // Only a showing animation stores its height, and only outside multi-window
                    // and picture-in-picture mode.
                    if (closedInset > 0) {
                        if (isInMultiWindowModeCompat(activity).not()) {
                            if (isInPictureInPictureModeCompat(activity).not()) {
                                latestImeHeight = closedInset
                            }
                        }
                    }

                    // Equal ends, such as an upper bound of 0, give DIRECTION_NONE, which makes
                    // onProgress skip every frame.
                    animationDirection = if (openedInset > closedInset) {
                        DIRECTION_HIDE
                    } else if (closedInset > openedInset) {
                        DIRECTION_SHOW
                    } else {
                        DIRECTION_NONE
                    }
                    if (animationDirection == DIRECTION_SHOW) {
                        showDuration = animation.durationMillis
                    } else if (animationDirection == DIRECTION_HIDE) {
                        dismissDuration = animation.durationMillis
                    }
                    observers.forEach {
                        it.onStart(animationDirection, closedInset)
                    }
                }
                return bounds
            }

            override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
                // Frames are skipped when skipOnce is set, no direction is known, or no IME
                // animation was prepared.
                if (skipOnce || animationDirection == DIRECTION_NONE || !isPendingAnimation) {
                    return insets
                }
                val imeAnimation = runningAnimations.find { it.typeMask and WindowInsetsCompat.Type.ime() != 0 } ?: return insets
                // Height grows from 0 when showing and shrinks from full height when hiding: with
                // 900 px travel at interpolatedFraction 0.25, showing gives 225 and hiding gives
                // 675.
                val fraction = if (animationDirection == DIRECTION_SHOW) {
                    imeAnimation.interpolatedFraction
                } else {
                    1 - imeAnimation.interpolatedFraction
                }
                val totalHeight = kotlin.math.abs(openedInset - closedInset)
                val height = (fraction * totalHeight).toInt()
                val actualBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                // A computed height of 0 while the real IME inset equals the full travel, e.g. a
                // show frame at fraction 0 with the inset already at 900, is reported as fully
                // shown; the forced SHOW direction also holds for the following onEnd.
                if (height == 0 && totalHeight == actualBottom) {
                    animationDirection = DIRECTION_SHOW
                    observers.forEach {
                        it.onProgress(animationDirection, actualBottom, 1f)
                    }
                    return insets
                }
                observers.forEach {
                    it.onProgress(animationDirection, height, fraction)
                }
                return insets
            }

            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                super.onEnd(animation)
                if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
                    // onEnd reports 0 for a hide and the full travel otherwise, then resets the
                    // per-animation state and enables height-change notifications.
                    val totalHeight = kotlin.math.abs(openedInset - closedInset)
                    observers.forEach {
                        it.onEnd(animationDirection, if (animationDirection == DIRECTION_HIDE) 0 else totalHeight, skipOnce)
                    }
                    animationDirection = DIRECTION_NONE
                    isPendingAnimation = false
                    skipOnce = false
                    allowOnChangeAdjusting = true
                }
            }
        })
    }
    /**
     * Empties the listener set, detaches the given lifecycle observer, and removes either the
     * popup or both insets callbacks depending on API level.
     */
    private fun unregisterCallback(lifecycle: Lifecycle, observer: DefaultLifecycleObserver) {
        observers.clear()
        lifecycle.removeObserver(observer)
        if (Build.VERSION.SDK_INT <= 29) {
            unregisterLegacyCallback()
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView, null)
            ViewCompat.setWindowInsetsAnimationCallback(window.decorView.rootView, null)
        }
    }

    /**
     * The popup is built once per registration; its listener relays each event to every registered
     * observer, and setup runs on every call.
     */
    private fun registerLegacyCallback() {
        if (detectImePopup == null) {
            val rootView = window.decorView.rootView
            detectImePopup = LegacyDetectImePopup(rootView, object : KeyboardStateEvent() {
                override fun onProgress(animationDirection: Int, height: Int, progress: Float) {
                    super.onProgress(animationDirection, height, progress)
                    observers.forEach {
                        it.onProgress(animationDirection, height, progress)
                    }
                }

                override fun onEnd(animationDirection: Int, height: Int, skipOnce: Boolean) {
                    super.onEnd(animationDirection, height, skipOnce)
                    observers.forEach {
                        it.onEnd(animationDirection, height, skipOnce)
                    }
                }

                override fun onStart(animationDirection: Int, height: Int) {
                    super.onStart(animationDirection, height)
                    observers.forEach {
                        it.onStart(animationDirection, height)
                    }
                }

                override fun onPrepare() {
                    super.onPrepare()
                    observers.forEach {
                        it.onPrepare()
                    }
                }

                override fun onChangedImeHeight(height: Int) {
                    super.onChangedImeHeight(height)
                    observers.forEach {
                        it.onChangedImeHeight(height)
                    }
                }
            })
        }
        detectImePopup?.setup()
    }

    /**
     * Dismisses the popup and drops it, so the next registration builds a new one.
     */
    private fun unregisterLegacyCallback() {
        detectImePopup?.clear()
        detectImePopup = null
    }

    fun addObserver(eventListener: KeyboardStateEvent) {
        observers.add(eventListener)
    }

    /**
     * On API 30 and above, returns false when the root view has no insets, such as when it is not
     * attached.
     */
    fun isVisible(): Boolean {
        if (Build.VERSION.SDK_INT <= 29) {
            return isLegacyVisible()
        }
        return ViewCompat.getRootWindowInsets(window.decorView.rootView)
            ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }

    /**
     * Returns 0 when no insets or no legacy popup are available.
     */
    fun getKeyboardHeight(): Int {
        if (Build.VERSION.SDK_INT <= 29) {
            return getLegacyKeyboardHeight()
        }
        return ViewCompat.getRootWindowInsets(window.decorView.rootView)
            ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
    }

    private fun getLegacyKeyboardHeight(): Int {
        return detectImePopup?.getKeyboardHeight() ?: 0
    }

    private fun isLegacyVisible(): Boolean {
        return detectImePopup?.isVisible() ?: false
    }

    private fun isInMultiWindowModeCompat(activity: Activity): Boolean {
        // Multi-window and picture-in-picture checks need API 24; below it both report false.
        return Build.VERSION.SDK_INT >= 24 && activity.isInMultiWindowMode
    }

    private fun isInPictureInPictureModeCompat(activity: Activity): Boolean {
        return Build.VERSION.SDK_INT >= 24 && activity.isInPictureInPictureMode
    }

    // Invisible full-height popup that is resized by the IME, used to measure the keyboard on API 29 and below
    inner class LegacyDetectImePopup(
        val targetView: View,
        val listener: KeyboardStateEvent,
    ) : PopupWindow(targetView.context), ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Last height seen; layouts that report the same height produce no start, progress or end
         * events.
         */
        private var previousImeHeight = 0

        init {
            // An empty content view with zero width and full height, resized by
            // SOFT_INPUT_ADJUST_RESIZE, so the popup's height shrinks by the keyboard's height.
            contentView = View(targetView.context)
            setBackgroundDrawable(ColorDrawable(0))
            width = 0
            height = ViewGroup.LayoutParams.MATCH_PARENT
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            inputMethodMode = INPUT_METHOD_NEEDED
        }

        /**
         * Showing is posted so it runs after the target view is attached; any exception while
         * showing is caught and ignored, and then no layout events arrive.
         */
        fun setup() {
            try {
                targetView.post {
                    try {
                        showAtLocation(targetView, Gravity.NO_GRAVITY, 0, 0)
                        contentView.viewTreeObserver.addOnGlobalLayoutListener(this@LegacyDetectImePopup)
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * The layout listener is removed before the popup is dismissed.
         */
        fun clear() {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            dismiss()
        }

        /**
         * Outside multi-window and picture-in-picture, the bars are subtracted: a 2400 px target
         * with 80 px status and 120 px navigation bars gives 2200, so a 1300 px popup means a 900
         * px keyboard and a 2200 px popup means 0.
         */
        fun getKeyboardHeight(): Int {
            val statusBarHeight = ViewUtils.getStatusBarHeight(targetView.context)
            val navigationBarHeight = ViewUtils.getNavigationBarHeight(targetView.context)
            val targetViewHeight = if (isInMultiWindowModeCompat(activity).not() &&
                isInPictureInPictureModeCompat(activity).not()
                ) {
                targetView.height - statusBarHeight - navigationBarHeight
            } else {
                targetView.height
            }
            val keyboardHeight: Int = (targetViewHeight - contentView.height).absoluteValue

            val isCanEstimateForScreenSize = isInMultiWindowModeCompat(activity).not() &&
                    isInPictureInPictureModeCompat(activity).not()

            // In multi-window or picture-in-picture mode, a difference no larger than either bar's
            // height is reported as 0.
            return if (isCanEstimateForScreenSize.not() && (keyboardHeight <= navigationBarHeight || keyboardHeight <= statusBarHeight)) {
                0
            } else keyboardHeight
        }

        fun isVisible(): Boolean {
            return getKeyboardHeight() > 0
        }

        /**
         * Fires on every layout of the popup content; with no real animation, a height change is
         * sent as one burst of prepare, start, a single progress at 1 (unless skipOnce) and end.
         */
        override fun onGlobalLayout() {
            val currentImeHeight = getKeyboardHeight()
            if (isInMultiWindowModeCompat(activity).not() &&
                isInPictureInPictureModeCompat(activity).not()
                ) {
                val isOpened = isVisible()
                val animationDirection = if (isOpened) DIRECTION_SHOW else DIRECTION_HIDE

                // The stored height is updated before the repeat check, so a visible height that
                // differs from the stored one is always reported.
                if (isOpened && currentImeHeight != latestImeHeight) {
                    latestImeHeight = currentImeHeight
                    listener.onChangedImeHeight(currentImeHeight)
                }

                if (currentImeHeight == previousImeHeight) {
                    return
                }
                previousImeHeight = currentImeHeight
                listener.onPrepare()
                isPendingAnimation = true
                listener.onStart(animationDirection, if (isOpened) currentImeHeight else 0)
                if (skipOnce.not()) {
                    listener.onProgress(animationDirection, if (isOpened) currentImeHeight else 0, 1f)
                }
                listener.onEnd(animationDirection, if (isOpened.not()) 0 else currentImeHeight, skipOnce)
                isPendingAnimation = false
                skipOnce = false
            } else {
                // In multi-window or picture-in-picture mode only height changes are sent,
                // straight to the observers rather than through the listener.
                if (currentImeHeight == previousImeHeight) {
                    return
                }
                previousImeHeight = currentImeHeight
                observers.forEach {
                    it.onChangedImeHeight(currentImeHeight)
                }
            }
        }
    }
}
