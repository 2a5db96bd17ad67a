/*
 * Provides a generic base for fragments whose views come from a ViewBinding. It holds the binding
 * through a lifecycle-aware delegate, reads the signed-in user's details from preferences on every
 * access, and forwards dialogs, toasts, permission requests and window insets to the host when it
 * is a BaseActivity, doing nothing otherwise. onCreate logs a screen event and registers a
 * callback on the child fragment manager, and onDestroy unregisters it. The shared
 * CompositeDisposable is cleared in onDestroyView and disposed only in onDestroy, while
 * setupDisposable runs at the end of onViewCreated.
 */
package com.lornera.lornera_android.core.base

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.lornera.lornera_android.core.observer.LifecycleAwareViewBinding
import com.lornera.lornera_android.core.rxbus.RxBus
import com.lornera.lornera_android.core.type.FragmentCallBackType
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.utils.FirebaseEventUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID

abstract class BaseFragment<T : ViewBinding> : Fragment(), FragmentAnalytics {

    /**
     * View Binder
     */
    private val bindDelegate = lifecycleAwareViewBinder<T>(this)

    /**
     * Each read goes through the delegate, passing this property's own reference as the KProperty
     * argument.
     */
    val bind: T get() = bindDelegate.getValue(this, ::bind)

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The first access must happen while the fragment is attached, because requireContext throws
     * otherwise. After that, the cached manager is reused.
     */
    private val imm by lazy { requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }

    val rxBus by lazy { RxBus.getInstance() }
    /**
     * One instance lives for the whole fragment. Once it is disposed in onDestroy, RxJava disposes
     * any later additions immediately.
     */
    val disposable by lazy { CompositeDisposable() }

    /**
     * User Info
     */
    val userIdx: Int get() = PreferenceUtils.getInt(requireContext(), "userIdx")

    val userType: UserType get() = UserType.getUserType(PreferenceUtils.getInt(requireContext(), "userType"))

    val userName: String get() = PreferenceUtils.getString(requireContext(), "userName", "") ?: ""

    val userId: String get() = PreferenceUtils.getString(requireContext(), "userId", "") ?: ""

    val userAddress: String get() = PreferenceUtils.getString(requireContext(), "USER_ADDRESS_KEY", "") ?: ""

    val isUserLogin: Boolean get() = PreferenceUtils.getBoolean(requireContext(), "userLoginStatus")

    /**
     * 기기 uuid
     */
    val uuid: String? get() {
        // If no id is stored yet, a random UUID is saved and the result of putString is returned,
        // so the first call both creates and persists the id.
        return PreferenceUtils.getString(requireContext(), "uuid", null) ?:
            PreferenceUtils.putString(requireContext(), "uuid", UUID.randomUUID().toString())
    }

    /**
     * The result is null when the fragment is detached (requireActivity throws) or when the host
     * is not a BaseActivity.
     */
    val parentBaseActivity: BaseActivity<*>? get() = try { requireActivity() as? BaseActivity<*> }catch (ignore: Throwable){ null }
    /**
     * This is also null for a fragment added directly to an activity, since requireParentFragment
     * throws when there is no parent fragment.
     */
    val parentBaseFragment: BaseFragment<*>? get() = try { requireParentFragment() as? BaseFragment<*> }catch (ignore: Throwable){ null }

    private val fragmentCallback by lazy { FragmentCallback(this) }

    abstract fun inflateBinding(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseEventUtils.logScreenEvent(this)
        if (!childFragmentManager.isDestroyed) {
            // Registering with true makes the callback receive events from nested descendants as
            // well as direct children.
            childFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallback, true)
        }
    }

    override fun onDestroyView() {
        // clear, rather than dispose, lets the same composite accept subscriptions again when the
        // view is recreated, for example on return from the back stack.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        if (!childFragmentManager.isDestroyed) {
            childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallback)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // NestedScrollView 사용시 상위 스크롤 유지 방지.
        if(view is NestedScrollView)
        {
            // This runs only when the root view itself is a NestedScrollView. After 100 ms on the
            // main thread, it scrolls the view back to the top.
            handler.postDelayed({
                view.setScrollY(0)
            }, 100)
        }

        // disposable 설정
        setupDisposable()
    }

    override fun requireSafetyParentFragment(): Fragment? {
        return try { requireParentFragment() }catch (ignore: Throwable){ null }
    }

    override fun requireSafetyActivity(): Activity? {
        return try { requireActivity() }catch (ignore: Throwable){ null }
    }

    open fun setupDisposable() {}

    private fun <VB : ViewBinding> lifecycleAwareViewBinder(fragment: Fragment) = createLifecycleAwareViewBinder<VB>(fragment)

    private fun <VB : ViewBinding> createLifecycleAwareViewBinder(fragment: Fragment):LifecycleAwareViewBinding<VB> {
        return LifecycleAwareViewBinding(fragment)
    }

    fun showNoticeDialog(msg: CharSequence, completion: (() -> Unit)? = null) {
        activity?.let {
            if (it is BaseActivity<*>) {
                it.showNoticeDialog(msg, completion)
            }
        }
    }

    /**
     * Progress Dialog 실행
     */
    fun executeProgressDialog(ignoreBackKey: Boolean = false, delayStartTime: Long = 400, executeTime: Long = 30000) {
        activity?.let {
            if (it is BaseActivity<*>) {
                // This fragment is passed as the owner. With the defaults, the dialog starts after
                // a 400 ms delay and runs for up to 30000 ms.
                it.executeProgressDialog(this, ignoreBackKey, delayStartTime, executeTime)
            }
        }
    }

    /**
     * Progress Dialog 종료
     */
    fun removeProgressDialog(forceRemove: Boolean = false) {
        activity?.let {
            if (it is BaseActivity<*>) {
                it.removeProgressDialog(forceRemove)
            }
        }
    }

    fun showKeyboard(view: AppCompatEditText?) {
        // After 100 ms, focus is requested first. The context check then stops the call if the
        // fragment has detached, before imm's requireContext could throw.
        view?.postDelayed({
            view.isFocusableInTouchMode = true
            view.requestFocus()
            context ?: return@postDelayed
            imm.showSoftInput(view, 0)
        }, 100)
    }

    fun requestPermissionCheck(message: String, requirePermissionSettings: Boolean, vararg permissionList: String, completion: ((isGranted: Boolean) -> Unit)? = null) {
        activity?.let {
            if (it is BaseActivity<*>) {
                // When the host is not a BaseActivity, completion is never invoked.
                it.requestPermissionCheck(message, requirePermissionSettings, *permissionList) { isGranted ->
                    completion?.invoke(isGranted)
                }
            }
        }
    }

    fun toast(text: String) {
        activity?.let {
            if (it is BaseActivity<*>) {
                it.toast(text)
            }
        }
    }

    fun hideKeyboard() {
        // If nothing has focus, the token is null and nothing is hidden.
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        activity?.currentFocus?.clearFocus()
    }

    open fun onFragmentChanged(fm: FragmentManager, f: Fragment, event: FragmentCallBackType){}

    fun setLayoutTransition(view: ViewGroup?, listener: LayoutTransition.TransitionListener? = null) {
        if(view != null) {
            val layoutTransition = LayoutTransition()
            // LayoutTransition leaves CHANGING off by default, so this adds animation for layout
            // changes inside children on top of the default appear and disappear types.
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            listener?.let {
                layoutTransition.addTransitionListener(it)
            }
            view.layoutTransition = layoutTransition
        }
    }

    fun setLayoutTransition(view: ViewGroup?, list: List<Int>, listener: LayoutTransition.TransitionListener? = null) {
        if (view != null) {
            val layoutTransition = LayoutTransition()

            // Each entry must be a LayoutTransition type constant. Types are only enabled, never
            // disabled, so an empty list keeps the default transitions.
            for (i in list) {
                layoutTransition.enableTransitionType(i)
            }

            listener?.let {
                layoutTransition.addTransitionListener(it)
            }

            view.layoutTransition = layoutTransition
        }
    }

    /**
     * Retrieves the ViewModelStoreOwner to be used for obtaining ViewModels in this Fragment.
     *
     * This function attempts to use the parent Activity as the ViewModelStoreOwner.
     * If the Fragment is not attached to an Activity, the Fragment itself is returned.
     */
    fun viewModelStoreOwner(): ViewModelStoreOwner = try {
        // Scoping to the activity lets fragments in the same host share ViewModel instances.
        requireActivity()
    } catch (ignore: IllegalStateException) {
        this
    }

    fun applyEdgeToEdge(rootView: View) {
        // This is a no-op when the host is not a BaseActivity, and the same holds for the inset
        // and status-bar helpers below.
        parentBaseActivity?.applyEdgeToEdge(rootView)
    }

    fun applyStatusBarInsetPadding(rootView: View) {
        parentBaseActivity?.applyStatusBarInsetPadding(rootView)
    }

    fun applyNavigationBarInsetPadding(rootView: View) {
        parentBaseActivity?.applyNavigationBarInsetPadding(rootView)
    }

    fun setStatusBarColor(@ColorInt color: Int) {
        parentBaseActivity?.setStatusBarColor(color)
    }
}
