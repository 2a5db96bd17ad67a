/*
 * Only two lifecycle events reach the owning fragment: a view being destroyed and a fragment being
 * detached, each tagged with its FragmentCallBackType after the default handling in super. Nothing
 * is forwarded until this is registered with a FragmentManager.
 */
package com.lornera.lornera_android.core.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lornera.lornera_android.core.type.FragmentCallBackType

// forwards child fragment lifecycle events to BaseFragment.onFragmentChanged, as BaseActivity does
class FragmentCallback(private val fragment: BaseFragment<*>) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        super.onFragmentViewDestroyed(fm, f)
        fragment.onFragmentChanged(fm, f, FragmentCallBackType.VIEW_DESTROYED)
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f)
        fragment.onFragmentChanged(fm, f, FragmentCallBackType.DETACHED)
    }
}
