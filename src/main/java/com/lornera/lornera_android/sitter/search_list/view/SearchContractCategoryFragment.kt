/*
 * Shows the contract search category screen: two buttons open SearchContractListFragment with
 * search type 0 or 1, a guide button opens a web page, and a clock in/out button opens
 * CommuteRecordActivity. On view creation it wires the clicks, observes the view model's available
 * commute record to show or hide the clock button with today's count, and acts once on any
 * bottom-menu arguments. The record is fetched again on every onStart and on refresh. Incoming
 * arguments are passed to onDataReceived, which hands navigation to LifecycleExtension.runOnceWhen
 * with the view lifecycle and the CREATED state.
 */
package com.lornera.lornera_android.sitter.search_list.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.listener.BottomMenuFragmentImpl
import com.lornera.lornera_android.core.model.AvailableCommuteRecord
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.model.BottomMenuModel.BottomMenuArgs.SearchContractParams
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.FragmentSearchContractCategoryBinding
import com.lornera.lornera_android.sitter.commute_record.view.CommuteRecordActivity
import com.lornera.lornera_android.sitter.search_list.viewmodel.SearchContractCategoryViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.LifecycleExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment

class SearchContractCategoryFragment :
    BaseFragment<FragmentSearchContractCategoryBinding>(),
    BottomMenuFragmentImpl, View.OnClickListener {
    /**
     * Obtained through viewModels(), so it is scoped to this fragment and keeps its LiveData
     * across configuration changes.
     */
    private val viewModel: SearchContractCategoryViewModel by viewModels()

    override fun inflateBinding(): FragmentSearchContractCategoryBinding =
        FragmentSearchContractCategoryBinding.inflate(layoutInflater)

    /**
     * Returns the root of the binding made by inflateBinding; the supplied inflater and container
     * are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //상단 인셋
        setStatusBarColor(Color.parseColor("#f4f4f4"))
        applyStatusBarInsetPadding(view)
        // All four buttons share this fragment as their listener, and onClick dispatches on the
        // clicked view's id.
        bind.lorneraButton.setOnClickListener(this)
        bind.cleaningButton.setOnClickListener(this)
        bind.guideButton.setOnClickListener(this)
        bind.clockInoutButton.setOnClickListener(this)

        //데이터 관찰
        viewModel.availableCommuteRecord.observe(viewLifecycleOwner, ::handleAvailableCommuteRecord)

        //전달받은 인자를 처리한 뒤 제거한다.
        arguments?.let {
            // From API 33 the typed getParcelable overload is used, and older releases fall back
            // to the deprecated generic form; both read the same key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("BOTTOM_MENU_ARGS", SearchContractParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<SearchContractParams>("BOTTOM_MENU_ARGS")
            }
        }?.let { onDataReceived(it) }
        // Removing the key after it is read means a later onViewCreated on this same instance,
        // such as after coming back from the back stack, does not navigate again.
        arguments?.remove("BOTTOM_MENU_ARGS")
    }

    override fun onStart() {
        super.onStart()
        // Fetching on every start refreshes the button's visibility and count each time the
        // fragment is shown again, for example after returning from another activity.
        viewModel.fetchAvailableCommuteRecord()
    }

    /**
     * A null view yields Unit, and ids that match no button fall into the empty else branch.
     */
    override fun onClick(view: View?) =
        view?.let {
            when (it.id) {
                bind.clockInoutButton.id ->
                    CommuteRecordActivity.launch(this)

                bind.lorneraButton.id ->
                    onClickLorneraButton(false)

                bind.cleaningButton.id ->
                    onClickCleaningButton(false)

                bind.guideButton.id ->
                    CommonWebViewActivity.startActivity(
                        this,
                        "${Network.BASE_WEB_URL}/guide",
                        null,
                        true
                    )

                else -> {}
            }
        } ?: Unit

    /**
     * For example, with scrollY at 240 the view scrolls smoothly to the top and nothing is
     * fetched; with scrollY at 0 the record is fetched again.
     */
    override fun onRefresh() {
        //스크롤된 상태면 맨 위로 이동하고, 아니면 새로 불러온다.
        if (bind.searchContractCategoryScrollView.scrollY > 0) {
            bind.searchContractCategoryScrollView.smoothScrollTo(0, 0)
            return
        }
        getPageInfo()
    }

    override fun getPageInfo() {
        viewModel.fetchAvailableCommuteRecord()
    }

    override fun onDataReceived(data: BottomMenuModel.BottomMenuArgs) {
        // Any other BottomMenuArgs subtype is ignored.
        val params = (data as? SearchContractParams) ?: return
        with(LifecycleExtension) {
            runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
                // requireView throws IllegalStateException if the fragment has no view when the
                // block runs.
                requireView()
                // Type 0 opens the lornera list; any other value falls through to the cleaning list
                // (type 1).
                if (params.searchType == 0) {
                    onClickLorneraButton(params.enableMyLocation)
                } else {
                    onClickCleaningButton(params.enableMyLocation)
                }
            }
        }
    }

    private fun handleAvailableCommuteRecord(availableCommuteRecord: AvailableCommuteRecord?) {
        // Starting a delayed transition before the changes below animates the button's appearance
        // or removal within the container.
        TransitionManager.beginDelayedTransition(bind.container, AutoTransition())

        // A null record is handled the same as isVisible being false: the button is hidden and the
        // count reads zero.
        when (availableCommuteRecord?.isVisible ?: false) {
            true -> {
                bind.clockInoutButton.visibility = View.VISIBLE
                bind.clockInoutCount.text = "오늘 출퇴근: ${availableCommuteRecord?.todayRecordCountRequired}건"
            }

            false -> {
                bind.clockInoutButton.visibility = View.GONE
                bind.clockInoutCount.text = "오늘 출퇴근: 0건"
            }
        }
    }

    /**
     * Differs from onClickCleaningButton only in the search type given to newInstance, 0 here and
     * 1 there; the location flag is passed through unchanged.
     */
    fun onClickLorneraButton(enableMyLocations: Boolean) =
        parentFragmentManager.changeFragment(
            this,
            SearchContractListFragment.newInstance(0, enableMyLocations),
            false,
            FragmentExtension.DEFAULT_ANIMATION,
            null
        )

    fun onClickCleaningButton(enableMyLocations: Boolean) =
        parentFragmentManager.changeFragment(
            this,
            SearchContractListFragment.newInstance(1, enableMyLocations),
            false,
            FragmentExtension.DEFAULT_ANIMATION,
            null
        )
}
