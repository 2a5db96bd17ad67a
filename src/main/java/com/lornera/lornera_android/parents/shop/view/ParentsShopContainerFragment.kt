/*
 * Hosts the shop home screen in a child fragment container and passes bottom-menu calls on to
 * whichever child is current. When the view is created, it reads an optional ShopPushParams parcel
 * from its arguments under "BOTTOM_MENU_ARGS". If the container is empty, that parcel becomes the
 * arguments of a new ParentsShopHomeFragment. Otherwise it is delivered through onDataReceived.
 * getPageInfo, onRefresh and onDataReceived each look up the current child and forward the call
 * only when that child implements BottomMenuFragmentImpl; otherwise they do nothing.
 */
package com.lornera.lornera_android.parents.shop.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.listener.BottomMenuFragmentImpl
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.databinding.FragmentParentsShopBinding
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.isInitialized
import com.lornera.lornera_android.utils.LifecycleExtension

class ParentsShopContainerFragment : BaseFragment<FragmentParentsShopBinding>(), BottomMenuFragmentImpl {
    companion object {
        fun newInstance() = ParentsShopContainerFragment()
    }

    override fun inflateBinding(): FragmentParentsShopBinding {
        return FragmentParentsShopBinding.inflate(layoutInflater)
    }

    /**
     * Returns the root of bind instead of inflating with inflater, so inflater, container and
     * savedInstanceState go unused here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(Color.parseColor("#ffffff"))
        applyStatusBarInsetPadding(view)

        // On API 33 and above, the typed getParcelable overload is used; older versions use the
        // deprecated untyped one with a cast. The result is null when there are no arguments or
        // the key is absent.
        val bottomMenuArgs: BottomMenuModel.BottomMenuArgs.ShopPushParams? = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("BOTTOM_MENU_ARGS", BottomMenuModel.BottomMenuArgs.ShopPushParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<BottomMenuModel.BottomMenuArgs.ShopPushParams>("BOTTOM_MENU_ARGS") as BottomMenuModel.BottomMenuArgs.ShopPushParams?
            }
        }

        // The first creation installs the home fragment with the parcel as its arguments. When the
        // container already holds a fragment, the parcel is pushed to that fragment instead.
        if (!isInitialized(bind.fragmentContainer)) {
            val fragment = ParentsShopHomeFragment.newInstance()
            if(bottomMenuArgs != null) {
                fragment.arguments = bundleOf("BOTTOM_MENU_ARGS" to bottomMenuArgs)
            }
            FragmentExtension.initFragment(childFragmentManager, bind.fragmentContainer, fragment)
        } else {
            bottomMenuArgs?.let { onDataReceived(it) }
        }

        // Arguments outlive the view, so the key is removed to stop a later onViewCreated from
        // delivering the same push params again.
        arguments?.remove("BOTTOM_MENU_ARGS")
    }

    override fun getPageInfo() {
        val fragment = FragmentExtension.currentFragment(this, bind.fragmentContainer)
        val bottomSheetFragmentImpl = fragment as? BottomMenuFragmentImpl ?: return
        bottomSheetFragmentImpl.getPageInfo()
    }

    override fun onRefresh() {
        val fragment = FragmentExtension.currentFragment(this, bind.fragmentContainer)
        val bottomSheetFragmentImpl = fragment as? BottomMenuFragmentImpl ?: return
        bottomSheetFragmentImpl.onRefresh()
    }

    override fun onDataReceived(data: BottomMenuModel.BottomMenuArgs) {
        // viewLifecycleOwner throws when the fragment has no view, so this must only be called
        // while a view exists.
        LifecycleExtension.runOnceWhen(this.viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
            requireView()
            val fragment = FragmentExtension.currentFragment(this, bind.fragmentContainer)
            // If the current child is missing or does not implement BottomMenuFragmentImpl, the
            // data is dropped.
            val bottomSheetFragmentImpl = fragment as? BottomMenuFragmentImpl ?: return@runOnceWhen
            bottomSheetFragmentImpl.onDataReceived(data)
        }
    }
}
