/*
 * Hosts one child fragment in fragmentContainer and forwards the bottom-menu callbacks (refresh,
 * page info, incoming data) to whichever child is current there, provided it implements
 * BottomMenuFragmentImpl. Search-contract params arrive in the arguments under "BOTTOM_MENU_ARGS".
 * They are either forwarded to an existing child or attached to a new
 * SearchContractCategoryFragment. Three buttons in a floating group open the sitter's schedule,
 * apply list and contract management screens.
 */
package com.lornera.lornera_android.sitter.search_list.view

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
import com.lornera.lornera_android.databinding.FragmentSearchContractContainerBinding
import com.lornera.lornera_android.sitter.apply_list.view.SitterApplyListActivity
import com.lornera.lornera_android.sitter.contract_manage_new.view.ContractManageListForSitterActivity
import com.lornera.lornera_android.sitter.my_schedule.view.MyScheduleActivity
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.LifecycleExtension
import com.lornera.lornera_android.utils.SendbirdUtils
import org.jetbrains.anko.support.v4.startActivity

class SearchContractContainerFragment : BaseFragment<FragmentSearchContractContainerBinding>(),
    BottomMenuFragmentImpl, View.OnClickListener {
    override fun inflateBinding(): FragmentSearchContractContainerBinding {
        return FragmentSearchContractContainerBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the inflater and container and returns the root of the binding that BaseFragment
     * exposes as bind.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.apply {
            sitterContractApplyList.setOnClickListener(this@SearchContractContainerFragment)
            sitterContractManageList.setOnClickListener(this@SearchContractContainerFragment)
            sitterContractSchedule.setOnClickListener(this@SearchContractContainerFragment)
        }

        bind.sitterContractFloatButtonGroup.apply {
            visibility = View.VISIBLE
            alpha = 1.0f
        }

        // API 33 added the class-typed getParcelable overload; older devices use the reified form.
        // Either way the result is null when there are no arguments or no value under the key.
        val searchContractParams = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("BOTTOM_MENU_ARGS", BottomMenuModel.BottomMenuArgs.SearchContractParams::class.java)
            } else {
                it.getParcelable<BottomMenuModel.BottomMenuArgs.SearchContractParams>("BOTTOM_MENU_ARGS")
            }
        }

        // When the container already holds a child, the params go to that child instead of
        // creating a second one. With no params, nothing is forwarded.
        if (with(FragmentExtension) { isInitialized(bind.fragmentContainer) }) {
            searchContractParams?.let { onDataReceived(it) }
        } else {
            with(FragmentExtension) {
                initFragment(childFragmentManager, bind.fragmentContainer,
                    SearchContractCategoryFragment().apply {
                        searchContractParams?.let { arguments = bundleOf("BOTTOM_MENU_ARGS" to it) }
                    }
                )
            }
        }

        // Dropping the key keeps a later onViewCreated on this same fragment from reading and
        // delivering the same params again.
        arguments?.remove("BOTTOM_MENU_ARGS")
    }

    /**
     * Does nothing when the current child is absent or does not implement BottomMenuFragmentImpl.
     */
    override fun onRefresh() {
        (FragmentExtension.currentFragment(this, bind.fragmentContainer) as? BottomMenuFragmentImpl)?.onRefresh()
    }

    /**
     * The unread message count is refreshed before the child fetches its page info.
     */
    override fun getPageInfo() {
        SendbirdUtils.setUnreadMessageCount()
        (FragmentExtension.currentFragment(this, bind.fragmentContainer) as? BottomMenuFragmentImpl)?.getPageInfo()
    }

    override fun onDataReceived(data: BottomMenuModel.BottomMenuArgs) {
        with(LifecycleExtension) {
            // Delivery waits, via runOnceWhen, until the view lifecycle reaches CREATED.
            // viewLifecycleOwner throws if this fragment has no view yet, so callers must not call
            // this before the view exists.
            runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
                requireView()

                (FragmentExtension.currentFragment(this@SearchContractContainerFragment, bind.fragmentContainer) as? BottomMenuFragmentImpl)?.onDataReceived(data)
            }
        }
    }

    /**
     * Ids that match none of the three buttons are ignored.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            bind.sitterContractSchedule.id -> {
                MyScheduleActivity.startActivity(this)
            }

            bind.sitterContractApplyList.id -> {
                startActivity<SitterApplyListActivity>()
            }

            bind.sitterContractManageList.id -> {
                startActivity<ContractManageListForSitterActivity>()
            }
        }
    }
}
