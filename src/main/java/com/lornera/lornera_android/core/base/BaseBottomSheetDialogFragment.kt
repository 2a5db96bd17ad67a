/*
 * Base class for bottom sheet dialogs that use view binding. It logs a screen event on create,
 * opens the sheet fully expanded once its view exists, and on API 35 and later draws the dialog
 * window edge to edge. Helpers for notices, progress, toasts and bar styling forward to the host
 * when it is a BaseActivity and do nothing otherwise. The three inset helpers all set the single
 * insets listener of the dialog's decor view, so whichever is called last replaces the others.
 */
package com.lornera.lornera_android.core.base

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.observer.LifecycleAwareViewBinding
import com.lornera.lornera_android.utils.FirebaseEventUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<T : ViewBinding> : BottomSheetDialogFragment(), FragmentAnalytics {

    abstract fun inflateBinding(): T

    /**
     * Delegated to a LifecycleAwareViewBinding built from this fragment by the private helpers
     * near the end of the class.
     */
    protected val bind: T by lifecycleAwareViewBinder<T>()

    /**
     * requireActivity throws when the fragment is not attached; that case and a host that is not a
     * BaseActivity both give null.
     */
    fun getParentBaseActivity(): BaseActivity<*>? {
        return try {
            requireActivity() as? BaseActivity<*>
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Null when there is no parent fragment, for example when the sheet was shown from an
     * activity's fragment manager, or when the parent is not a BaseFragment.
     */
    fun getParentBaseFragment(): BaseFragment<*>? {
        return try {
            requireParentFragment() as? BaseFragment<*>
        } catch (e: Throwable) {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a recreated sheet logs the screen again.
        FirebaseEventUtils.logScreenEvent(this)
    }

    override fun onViewCreated(view: View, viewState: Bundle?) {
        super.onViewCreated(view, viewState)
        // Without a dialog there is no sheet container to configure.
        val bottomSheetDialog = dialog ?: return
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.lornera.lornera_android.R.id.design_bottom_sheet)

        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                // Opens fully expanded instead of stopping at the peek height, and leaves the peek
                // height for the behavior to compute.
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            }
        }
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window ?: return

        // Edge-to-edge and the light navigation bar are applied only from API 35; on older
        // versions the window keeps its default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.enableEdgeToEdge(window)
            setLightNavigationBar(window)
        }
    }

    override fun dismiss() {
        // Any exception from the normal dismiss is swallowed, so the sheet may stay visible when
        // dismissal fails.
        try {
            super.dismiss()
        } catch (e: Exception) {
            // ignored
        }
    }

    fun showNoticeDialog(msg: String, completion: (() -> Unit)? = null) {
        (activity as? BaseActivity<*>)?.showNoticeDialog(msg, completion)
    }

    /**
     * Passes this sheet as the owner of the progress dialog. The delay and timeout defaults go to
     * the activity unchanged.
     */
    open fun executeProgressDialog(
        ignoreBackKey: Boolean = false,
        delayStartTime: Long = 400,
        executeTime: Long = 30000
    ) {
        (activity as? BaseActivity<*>)?.executeProgressDialog(this, ignoreBackKey, delayStartTime, executeTime)
    }

    open fun removeProgressDialog(forceRemove: Boolean = false) {
        (activity as? BaseActivity<*>)?.removeProgressDialog(forceRemove)
    }

    open fun toast(text: String) {
        (activity as? BaseActivity<*>)?.toast(text)
    }

    open fun showKeyboard(view: AppCompatEditText?) {
        // Runs 100 ms later on the view's queue. If the context is gone by then, focus is still
        // requested but no keyboard is shown.
        view?.postDelayed({
            view.isFocusableInTouchMode = true
            view.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return@postDelayed
            imm.showSoftInput(view, 0)
        }, 100)
    }

    open fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard for whatever view has focus in the host activity, not only for views
        // inside this sheet.
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The style is set before the transaction so the dialog is created with this theme.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetTheme)
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            // Committing with state loss lets the sheet be added even after the host saved its
            // state. If this throws IllegalStateException, the standard show is tried instead.
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            super.show(manager, tag)
        }
    }

    /**
     * Returns null instead of throwing when there is no parent fragment.
     */
    override fun requireSafetyParentFragment(): Fragment? {
        return try {
            requireParentFragment()
        } catch (t: Throwable) {
            return null
        }
    }

    /**
     * Returns null instead of throwing when the fragment is not attached.
     */
    override fun requireSafetyActivity(): Activity? {
        return try {
            requireActivity()
        } catch (t: Throwable) {
            return null
        }
    }

    private fun <VB : ViewBinding> Fragment.lifecycleAwareViewBinder(): LifecycleAwareViewBinding<VB> {
        return createLifecycleAwareViewBinder(this)
    }

    private fun <VB : ViewBinding> createLifecycleAwareViewBinder(fragment: Fragment): LifecycleAwareViewBinding<VB> {
        return LifecycleAwareViewBinding(fragment)
    }

    fun setLightStatusBar(window: Window? = dialog?.window) {
        // Does nothing when there is no window; otherwise the host BaseActivity styles it.
        window ?: return
        getParentBaseActivity()?.setLightStatusBar(window)
    }

    fun clearLightStatusBar(window: Window? = dialog?.window) {
        window ?: return
        getParentBaseActivity()?.clearLightStatusBar(window)
    }

    fun setLightNavigationBar(window: Window? = dialog?.window) {
        window ?: return
        getParentBaseActivity()?.setLightNavigationBar(window)
    }

    fun clearLightNavigationBar(window: Window? = dialog?.window) {
        window ?: return
        getParentBaseActivity()?.clearLightNavigationBar(window)
    }

    fun applyEdgeToEdge(rootView: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return

        val window = dialog?.window ?: return
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Overwrites the existing top and bottom padding. For example, a 24 px status bar and
            // a 48 px navigation bar give top 24 and bottom 48.
            rootView.updatePadding(top = insets.top, bottom = insets.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }

    fun applyStatusBarInsetPadding(rootView: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return

        val window = dialog?.window ?: return
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Pads only the top by the status bar height and leaves the bottom padding as it was.
            rootView.updatePadding(top = insets.top)
            windowInsets
        }
    }

    fun applyNavigationBarInsetPadding(rootView: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return

        val window = dialog?.window ?: return
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Pads only the bottom by the navigation bar height, for content that sits above the
            // navigation buttons.
            rootView.updatePadding(bottom = insets.bottom)
            windowInsets
        }
    }
}
