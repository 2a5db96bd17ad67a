/*
 * Hosts one of two contract list screens in a child container and styles a two-tab header to
 * match. The chosen list type is kept in preferences through the storedLoadType property and can
 * come from bottom-menu arguments, a tab tap or a later onDataReceived call.
 * handleContractLoadType is the shared switch path: it saves the type, then refreshes the current
 * child if it is already that list class, or swaps the child and restyles the tabs. Refresh and
 * page-info requests are forwarded to whichever child is current when it implements
 * FragmentListener.
 */
package com.lornera.lornera_android.parents.contract_manage.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.listener.BottomMenuFragmentImpl
import com.lornera.lornera_android.core.listener.FragmentListener
import com.lornera.lornera_android.core.model.BottomMenuModel.BottomMenuArgs
import com.lornera.lornera_android.core.model.BottomMenuModel.BottomMenuArgs.ParentsMangeContractParams
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.FragmentContractManageBinding
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.FragmentExtension.currentFragment
import com.lornera.lornera_android.utils.FragmentExtension.initFragment
import com.lornera.lornera_android.utils.FragmentExtension.isInitialized
import com.lornera.lornera_android.utils.LifecycleExtension.runOnceWhen
import com.lornera.lornera_android.utils.PreferenceUtils

class ContractManageContainerFragment :
    BaseFragment<FragmentContractManageBinding>(), View.OnClickListener, BottomMenuFragmentImpl {
    /**
     * BEFORE_MATCHING selects the before-matching list; every other non -1 value selects the
     * after-matching list, but only AFTER_MATCHING restyles the tabs.
     */
    companion object {
        const val BEFORE_MATCHING = 0
        const val AFTER_MATCHING = 1
        private const val STORED_LOAD_TYPE_EXTRA_KEY = "STORED_LOAD_TYPE_EXTRA_KEY"


        fun newInstance() =
            ContractManageContainerFragment()
    }

    /**
     * The getter always reads preferences and never the backing field, so the value survives view
     * and fragment recreation; a stored -1 reads as 0, i.e. BEFORE_MATCHING. Both accessors call
     * requireContext, so they throw while the fragment is detached.
     */
    private var storedLoadType: Int = 0
        get() =
            PreferenceUtils.getInt(
                requireContext(),
                STORED_LOAD_TYPE_EXTRA_KEY,
            ).takeIf { it != -1 } ?: 0
        set(loadType) {
            PreferenceUtils.putInt(
                requireContext(),
                STORED_LOAD_TYPE_EXTRA_KEY,
                loadType
            )
            // Only the setter writes this field; reads go to preferences.
            field = loadType
        }

    override fun inflateBinding(): FragmentContractManageBinding {
        return FragmentContractManageBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(Color.parseColor("#ffffff"))
        applyStatusBarInsetPadding(view)
        bind.writtenContractTabButton.setOnClickListener(this)
        bind.progressContractTabButton.setOnClickListener(this)
        bind.questionButton.setOnClickListener(this)

        // The parcelable lookup uses the class-typed overload from API 33 and the older generic
        // one below it.
        val initMenuParams: ParentsMangeContractParams? =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable("BOTTOM_MENU_ARGS", ParentsMangeContractParams::class.java)
                } else {
                    it.getParcelable<ParentsMangeContractParams>("BOTTOM_MENU_ARGS")
                }
            }

        // A loadType of -1 means no choice, so the stored type is kept; for example, params with
        // loadType 1 store 1, and the tabs and first child then follow the after-matching list.
        initMenuParams?.takeIf { it.loadType != -1 }?.let { storedLoadType = it.loadType }
        handleTabMenu(storedLoadType)

        // On first creation the child is built here and gets the same params; if a child already
        // exists, as after recreation, the params go through onDataReceived so the current child
        // is refreshed or swapped.
        if (!isInitialized(bind.fragmentContainer)) {
            val nextFragment = when (storedLoadType) {
                BEFORE_MATCHING -> ContractManageBeforeMatchingListFragment.newInstance()
                else -> ContractManageAfterMatchingListFragment.newInstance()
            }
            initMenuParams?.let { params ->
                nextFragment.arguments = bundleOf("BOTTOM_MENU_ARGS" to params)
            }
            initFragment(childFragmentManager, bind.fragmentContainer, nextFragment)
        } else {
            initMenuParams?.let { onDataReceived(it) }
        }


        // bundle 초기화
        arguments?.remove("BOTTOM_MENU_ARGS")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.questionButton.id -> {
                CommonWebViewActivity.startActivity(
                    this,
                    "${Network.BASE_WEB_URL}/lornera_process",
                    null,
                    false,
                )
            }

            bind.writtenContractTabButton.id -> {
                handleContractLoadType(BEFORE_MATCHING, false)
            }

            bind.progressContractTabButton.id -> {
                handleContractLoadType(AFTER_MATCHING, false)
            }
        }
    }

    /**
     * Does nothing when the current child does not implement FragmentListener.
     */
    override fun onRefresh() {
        (currentFragment(this, bind.fragmentContainer) as? FragmentListener)
            ?.onRefresh(false)
    }

    override fun getPageInfo() {
        (currentFragment(this, bind.fragmentContainer) as? FragmentListener)
            ?.getPageInfo()
    }


    /**
     * Only ParentsMangeContractParams are handled; other argument types are ignored.
     */
    override fun onDataReceived(data: BottomMenuArgs) {
        val params = (data as? ParentsMangeContractParams) ?: return
        // The block runs through runOnceWhen with the view lifecycle and the CREATED state;
        // requireView throws if no view exists when it runs.
        runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
            requireView()
            // forceRefresh is true here, whereas tab taps pass false, so the same-list refresh
            // path is told to force its refresh.
            handleContractLoadType(params.loadType, true)
        }
    }

    /**
     * Values other than the two constants leave the tab styling unchanged.
     */
    private fun handleTabMenu(loadType: Int) {
        when (loadType) {
            BEFORE_MATCHING -> {
                bind.writtenContractTabButton.updateBackgroundColor(Color.parseColor("#c734ff"))
                bind.progressContractTabButton.updateBackgroundColor(Color.parseColor("#ebebeb"))

                bind.writtenContractText.apply {
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                    setTextColor(Color.parseColor("#ffffff"))
                }
                bind.progressContractText.apply {
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_medium)
                    setTextColor(Color.parseColor("#646464"))
                }

            }

            AFTER_MATCHING -> {
                bind.progressContractTabButton.updateBackgroundColor(Color.parseColor("#c734ff"))
                bind.writtenContractTabButton.updateBackgroundColor(Color.parseColor("#ebebeb"))

                bind.progressContractText.apply {
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                    setTextColor(Color.parseColor("#ffffff"))
                }
                bind.writtenContractText.apply {
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_medium)
                    setTextColor(Color.parseColor("#646464"))
                }
            }
        }
    }

    /**
     * Returning early on -1 keeps both the stored type and the shown child unchanged.
     */
    fun handleContractLoadType(type: Int, forceRefresh: Boolean) {
        if (type == -1) return
        storedLoadType = type

        // The current child is read before any change, so it can be compared with the requested
        // list class.
        val listener = currentFragment(this, bind.fragmentContainer) as? FragmentListener
        val nextFragment = when (storedLoadType) {
            BEFORE_MATCHING -> ContractManageBeforeMatchingListFragment.newInstance()
            else -> ContractManageAfterMatchingListFragment.newInstance()
        }

        // Same list type already shown: refresh it instead of replacing
        if (listener != null && listener.javaClass == nextFragment.javaClass) {
            // Example: the before-matching list is shown and the written-contract tab is tapped,
            // so type 0 maps to the same class, onRefresh(false) is called and the tabs are not
            // restyled.
            listener.onRefresh(forceRefresh)
            return
        }
        // A new child is only created when the list class differs; the tab styling is updated
        // afterwards.
        childFragmentManager.changeFragment(bind.fragmentContainer, nextFragment)
        handleTabMenu(type)
    }
}
