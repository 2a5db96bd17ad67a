/*
 * A base dialog fragment that gives subclasses a view binding tied to the fragment's lifecycle,
 * with user fields read from PreferenceUtils. Progress dialogs, toasts, permission checks, notice
 * dialogs and bar styling are forwarded to the host when it is a BaseActivity; otherwise these
 * calls do nothing. onCreate logs a screen event through FirebaseEventUtils, and every dismiss
 * call posts Event.SendPopupEndEvent to the default EventBus. The inset helpers only install
 * listeners on API 35 and above.
 */
package com.lornera.lornera_android.core.base

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.observer.LifecycleAwareViewBinding
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.utils.FirebaseEventUtils
import com.lornera.lornera_android.utils.PreferenceUtils

import org.greenrobot.eventbus.EventBus

@SuppressLint("RestrictedApi")
abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment(), FragmentAnalytics {
    /**
     * Delegated to a LifecycleAwareViewBinding built from this fragment; subclasses supply
     * inflateBinding.
     */
    val bind: T by lifecycleAwareViewBinder()

    fun getUserType(): UserType {
        // requireContext throws when the fragment is not attached, so this and the other user
        // getters must only be called while attached.
        return UserType.getUserType(PreferenceUtils.getInt(requireContext(), "userType"))
    }

    fun getUserIdx(): Int {
        return PreferenceUtils.getInt(requireContext(), "userIdx")
    }

    fun getUserId(): String {
        // orEmpty turns a null stored value into "", so callers always get a non-null string.
        return PreferenceUtils.getString(requireContext(), "userId", "").orEmpty()
    }

    fun getUserName(): String {
        return PreferenceUtils.getString(requireContext(), "userName", "").orEmpty()
    }

    fun getUserAddress(): String {
        return PreferenceUtils.getString(requireContext(), "USER_ADDRESS_KEY", "").orEmpty()
    }

    fun getParentBaseActivity(): BaseActivity<*>? {
        // runCatching turns the IllegalStateException from a detached fragment into null, and the
        // safe cast gives null for a host that is not a BaseActivity.
        return runCatching { requireActivity() as? BaseActivity<*> }.getOrNull()
    }

    fun getParentBaseFragment(): BaseFragment<*>? {
        // This is null when the dialog was shown from an activity's manager, because
        // requireParentFragment throws when there is no parent.
        return runCatching { requireParentFragment() as? BaseFragment<*> }.getOrNull()
    }

    override fun getTheme(): Int {
        return R.style.AppDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseEventUtils.logScreenEvent(this)
    }

    override fun dismiss() {
        // Exceptions from super.dismiss are swallowed so that the event below is still posted.
        try {
            super.dismiss()
        } catch (e: Exception) {
            // do nothing
        }

        // Posted on every call, even when the dismissal above failed or the dialog was already
        // gone.
        EventBus.getDefault().post(Event.SendPopupEndEvent())
    }

    override fun requireSafetyParentFragment(): Fragment? {
        return runCatching { requireParentFragment() }.getOrNull()
    }

    override fun requireSafetyActivity(): Activity? {
        return runCatching { requireActivity() }.getOrNull()
    }

    open fun executeProgressDialog(
        ignoreBackKey: Boolean = false,
        delayStartTime: Long = 400,
        executeTime: Long = 30000
    ) {
        (activity as? BaseActivity<*>)?.executeProgressDialog(
            this,
            ignoreBackKey,
            delayStartTime,
            executeTime
        )
    }

    open fun removeProgressDialog(forceRemove: Boolean = false) {
        (activity as? BaseActivity<*>)?.removeProgressDialog(forceRemove)
    }

    @SuppressLint("RestrictedApi")
    open fun toast(text: String) {
        (activity as? BaseActivity<*>)?.toast(text)
    }

    open fun showKeyboard(view: AppCompatEditText?) {
        // Deferred by 100 ms on the view's own queue, so focus and the soft-input request run
        // after the current pass; a null view does nothing.
        view?.postDelayed({
            view.isFocusableInTouchMode = true
            view.requestFocus()
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                view,
                0
            )
        }, 100)
    }

    open fun hideKeyboard() {
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the activity's focused view, not necessarily a view inside this
        // dialog.
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }
    override fun show(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        try {
            // commitAllowingStateLoss avoids the IllegalStateException that a normal commit throws
            // after the state is saved; if adding still throws, the standard show is tried
            // instead.
            manager.beginTransaction()
                .add(this, tag)
                .commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            super.show(manager, tag)
        }
    }

    @Suppress("DEPRECATION")
    fun setLayoutTransition(
        view: ViewGroup?,
        listener: LayoutTransition.TransitionListener? = null
    ) {
        view?.layoutTransition = LayoutTransition().apply {
            // LayoutTransition enables every type except CHANGING by default, so this only adds
            // animation for size changes inside the group.
            enableTransitionType(LayoutTransition.CHANGING)

            listener?.let {
                addTransitionListener(it)
            }
        }
    }

    @Suppress("DEPRECATION")
    fun setLayoutTransition(
        view: ViewGroup?,
        list: List<Int>,
        listener: LayoutTransition.TransitionListener? = null
    ) {
        view?.layoutTransition = LayoutTransition().apply {
            // Each entry should be a LayoutTransition type constant; an empty list leaves only the
            // defaults.
            list.forEach {
                enableTransitionType(it)
            }

            listener?.let {
                addTransitionListener(it)
            }
        }
    }

    /**
     * 외부저장소, 카메라 등 권한 요청 및 설정 유도
     */
    fun requestPermissionCheck(
        message: String,
        requirePermissionSettings: Boolean,
        vararg permissionList: String,
        completion: ((Boolean) -> Unit)? = null
    ) {
        // When the activity is finishing, or the host is not a BaseActivity, completion is never
        // invoked.
        if (activity?.isFinishing == true) {
            return
        }

        (activity as? BaseActivity<*>)?.requestPermissionCheck(
            message,
            requirePermissionSettings,
            *permissionList
        ) {
            completion?.invoke(it)
        }
    }

    /**
     * Activity 가 없으면 자기 자신을 ViewModelStoreOwner 로 사용
     */
    fun viewModelStoreOwner(): ViewModelStoreOwner {
        return try {
            // requireActivity throws when the fragment is detached, so ViewModels are then scoped
            // to this fragment instead of the activity.
            requireActivity()
        } catch (e: IllegalStateException) {
            this
        }
    }

    /**
     * The default window is null before the dialog exists, and nothing changes unless the host is
     * a BaseActivity; the three methods below follow the same rule.
     */
    fun setLightStatusBar(window: Window? = dialog?.window) {
        window?.run {
            getParentBaseActivity()?.setLightStatusBar(this)
        }
    }

    fun clearLightStatusBar(window: Window? = dialog?.window) {
        window?.run {
            getParentBaseActivity()?.clearLightStatusBar(this)
        }
    }

    fun setLightNavigationBar(window: Window? = dialog?.window) {
        window?.run {
            getParentBaseActivity()?.setLightNavigationBar(this)
        }
    }

    fun clearLightNavigationBar(window: Window? = dialog?.window) {
        window?.run {
            getParentBaseActivity()?.clearLightNavigationBar(this)
        }
    }

    fun applyEdgeToEdge(rootView: View) {
        // API 35 (VANILLA_ICE_CREAM) is where edge-to-edge is enforced; below it no listener is
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            dialog?.window?.let { window ->
                androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
                    val systemBars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
                    val top = systemBars.top
                    val bottom = systemBars.bottom
                    // This overwrites the padding rather than adding to it: with a 24 px status
                    // bar and a 48 px navigation bar, top becomes 24 and bottom 48, whatever they
                    // were before.
                    rootView.setPadding(rootView.paddingLeft, top, rootView.paddingRight, bottom)
                    // The insets are returned unconsumed, so child views still receive them.
                    insets
                }
            }
        }
    }

    fun applyStatusBarInsetPadding(rootView: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            dialog?.window?.let { window ->
                androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
                    val statusInsets =
                        insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars())
                    // Only the top padding follows the status bar; the other sides keep their
                    // current values.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        statusInsets.top,
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                    insets
                }
            }
        }
    }

    fun applyNavigationBarInsetPadding(rootView: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            dialog?.window?.let { window ->
                androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
                    val navInsets =
                        insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars())
                    // Only the bottom padding follows the navigation bar.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        rootView.paddingTop,
                        rootView.paddingRight,
                        navInsets.bottom
                    )
                    insets
                }
            }
        }
    }

    /**
     * Subclasses create their concrete binding here for the bind delegate.
     */
    abstract fun inflateBinding(): T

    private fun lifecycleAwareViewBinder(): LifecycleAwareViewBinding<T> {
        return createLifecycleAwareViewBinder()
    }

    private fun createLifecycleAwareViewBinder(): LifecycleAwareViewBinding<T> {
        return LifecycleAwareViewBinding(this)
    }

    /**
     * [BaseActivity.showNoticeDialog] 사용
     */
    fun showNoticeDialog(msg: String, completion: (() -> Unit)? = null) {
        (activity as? BaseActivity<*>)?.showNoticeDialog(msg, completion)
    }

}
