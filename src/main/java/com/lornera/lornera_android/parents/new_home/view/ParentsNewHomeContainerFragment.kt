/*
 * Holds a child fragment container for the parents home tab and passes bottom-menu calls on to
 * whichever child is current. On the first view creation it builds ParentsNewHomeFragment and
 * hands it any ParentsHomeParams found under "BOTTOM_MENU_ARGS"; if the container already holds a
 * fragment, the params go through onDataReceived instead. The argument is removed afterwards, so a
 * later onViewCreated reads null and does not apply it again. onRefresh and getPageInfo reach the
 * child only when it implements BottomMenuFragmentImpl.
 */
package com.lornera.lornera_android.parents.new_home.view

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
import com.lornera.lornera_android.databinding.FragmentParentsNewHomeContainerBinding
import com.lornera.lornera_android.utils.FragmentExtension.currentFragment
import com.lornera.lornera_android.utils.FragmentExtension.initFragment
import com.lornera.lornera_android.utils.FragmentExtension.isInitialized
import com.lornera.lornera_android.utils.FragmentExtension.previousOrBack
import com.lornera.lornera_android.utils.LifecycleExtension.runOnceWhen

class ParentsNewHomeContainerFragment : BaseFragment<FragmentParentsNewHomeContainerBinding>(),
    BottomMenuFragmentImpl {
    /**
     * Null when the current child does not implement BottomMenuFragmentImpl, which turns the
     * delegating calls below into no-ops.
     */
    private fun getCurrentFragment(): BottomMenuFragmentImpl? {
        return currentFragment(this@ParentsNewHomeContainerFragment, bind.fragmentContainer) as? BottomMenuFragmentImpl
    }

    companion object {
        fun newInstance() : ParentsNewHomeContainerFragment {
            return ParentsNewHomeContainerFragment()
        }
    }

    override fun inflateBinding(): FragmentParentsNewHomeContainerBinding {
        return FragmentParentsNewHomeContainerBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the binding's root and ignores the inflater and container passed in.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val paramsObject = this.arguments?.run {
            // Android 13 and later use the typed getParcelable overload; older versions use the
            // generic form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(
                    "BOTTOM_MENU_ARGS",
                    BottomMenuModel.BottomMenuArgs.ParentsHomeParams::class.java
                )
            } else {
                getParcelable<BottomMenuModel.BottomMenuArgs.ParentsHomeParams>("BOTTOM_MENU_ARGS")
            }
        }

        // Only an empty container gets the new home fragment, which receives the params as its own
        // arguments.
        if (!this@ParentsNewHomeContainerFragment.isInitialized(bind.fragmentContainer)) {
            val fragment = ParentsNewHomeFragment.newInstance().apply {
                paramsObject?.let {
                    arguments = bundleOf("BOTTOM_MENU_ARGS" to it)
                }
            }

            initFragment(childFragmentManager, bind.fragmentContainer, fragment)
        } else {
            // The container already holds a fragment, so the params are routed as if they came
            // from the bottom menu.
            paramsObject?.let { onDataReceived(it) }
        }

        // Removing the key stops the same params from being applied on a later view creation.
        this.arguments?.let { bundle ->
            bundle.remove("BOTTOM_MENU_ARGS")
        }
    }

    override fun onRefresh() {
        getCurrentFragment()?.onRefresh()
    }

    override fun getPageInfo() {
        getCurrentFragment()?.getPageInfo()
    }

    override fun onDataReceived(data: BottomMenuModel.BottomMenuArgs) {
        // The block is passed to runOnceWhen with the view lifecycle and the CREATED state;
        // reading viewLifecycleOwner throws when this fragment has no view.
        runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
            requireView()

            when (data) {
                is BottomMenuModel.BottomMenuArgs.ParentsHomeParams -> {
                    // With clearTop the params are not forwarded, and previousOrBack is called
                    // only when the current child is not the home fragment.
                    if (data.clearTop) {
                        if (getCurrentFragment() !is ParentsNewHomeFragment) {
                            previousOrBack(childFragmentManager, parentBaseActivity)
                        }
                    } else {
                        // Without clearTop the params go to the current child, if it implements
                        // BottomMenuFragmentImpl.
                        getCurrentFragment()?.onDataReceived(data)
                    }
                }
                else -> {}
            }


        }
    }
}
