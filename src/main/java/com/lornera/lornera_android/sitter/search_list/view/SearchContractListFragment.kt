/*
 * Shows a paged, filterable list of contracts for a sitter, placing each fetched page into a
 * manager-recommended section and a default section below a fixed header row. Launch arguments
 * (search type and the my-locations flag) are copied once into the view model and then removed
 * from the arguments. Filter changes from the adapter, the location dialog and the bottom menu all
 * write to the view model and call initLoad, which clears the adapter sections and the view
 * model's paging fields before fetching again. The view model's contracts LiveData feeds
 * setContractList, and each nonempty page is also appended to the view model's contractList so a
 * recreated view can redraw without a new fetch. Further pages are requested from the recycler's
 * load listener, gated by hasNextPage.
 */
package com.lornera.lornera_android.sitter.search_list.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.dispatcher.OnBackKeyPressedDispatcher
import com.lornera.lornera_android.core.listener.BottomMenuFragmentImpl
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.ui.recycler_view.Section
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.FragmentSitterContractSearchBinding
import com.lornera.lornera_android.sitter.contract_info.view.ContractInfoForSitterActivity
import com.lornera.lornera_android.sitter.search_list.adapter.SearchContractListAdapter
import com.lornera.lornera_android.sitter.search_list.viewmodel.SearchContractListViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.LifecycleExtension
import com.lornera.lornera_android.utils.ViewUtils

class SearchContractListFragment : BaseFragment<FragmentSitterContractSearchBinding>(),
    View.OnClickListener, BottomMenuFragmentImpl {
    /**
     * Search type values; a missing type argument reads as 0, which equals LORNERA, and LORNERA is
     * also the forced fallback in onViewCreated.
     */
    companion object {
        const val NONE: Int = -1
        const val LORNERA: Int = 0
        const val CLEANING: Int = 1

        private const val SEARCH_TYPE_EXTRA_KEY: String = "SEARCH_TYPE_EXTRA_KEY"
        private const val ENABLED_MY_LOCATIONS_EXTRA_KEY: String =
            "ENABLED_MY_LOCATIONS_EXTRA_KEY"

        /**
         * The type and flag are stored only in the arguments bundle; onViewCreated copies them
         * into the view model the first time the view is built.
         */
        fun newInstance(type: Int, enableMyLocations: Boolean): SearchContractListFragment {
            val fragment = SearchContractListFragment()
            fragment.arguments = bundleOf(
                SEARCH_TYPE_EXTRA_KEY to type, ENABLED_MY_LOCATIONS_EXTRA_KEY to
                        enableMyLocations
            )
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so contractList and the filters outlive view recreation, which the
     * savedInstanceState branch in onViewCreated depends on.
     */
    private val viewModel: SearchContractListViewModel by viewModels()

    override fun inflateBinding(): FragmentSitterContractSearchBinding {
        return FragmentSitterContractSearchBinding.inflate(layoutInflater)
    }

    /**
     * Registered in onAttach, before any view exists, which is why the callback checks isAdded and
     * waits for the view lifecycle before navigating.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentBaseActivity?.onBackKeyPressedDispatcher?.addCallback(
            this, onBackPressedCallback
        )
    }

    /**
     * Returns the binding root rather than inflating with the given container; the binding comes
     * from inflateBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStatusBarColor(Color.parseColor("#ffffff"))
        applyStatusBarInsetPadding(view)

        // The key is removed after reading, so a later onViewCreated keeps the view model's value,
        // including one set through onDataReceived, instead of going back to the launch argument.
        if (existSearchType) {
            viewModel.searchType =
                arguments?.getInt(SEARCH_TYPE_EXTRA_KEY, 0) ?: 0

            arguments?.remove(SEARCH_TYPE_EXTRA_KEY)
        }

        // Same read-once rule as the search type; a missing value reads as false.
        if (existEnableMyLocations) {
            viewModel.enabledMyLocations =
                arguments?.getBoolean(ENABLED_MY_LOCATIONS_EXTRA_KEY) ?: false

            arguments?.remove(ENABLED_MY_LOCATIONS_EXTRA_KEY)
        }

        // Runs after the argument read, so with no contract types and no product types selected
        // the search type is always reset to LORNERA, whatever the arguments held.
        if (viewModel.contractTypes.isEmpty() && viewModel.productTypes.isEmpty()) {

            viewModel.searchType = LORNERA
        }

        // setContractList runs even for a null or empty result so the empty row can be shown; only
        // nonempty pages are cached for redraw.
        viewModel.contracts.observe(viewLifecycleOwner) { contracts ->
            setContractList(contracts)

            if (!contracts.isNullOrEmpty()) {
                viewModel.contractList.addAll(contracts)
            }
        }

        bind.floatingGoPreviousButton.setOnClickListener(this)

        val recyclerView = bind.sitterContractSearchRecyclerView

        recyclerView.layoutManager = WrapContentLinearLayoutManager(
            recyclerView.context, RecyclerView.VERTICAL, false
        )

        // No item animations run when whole sections are replaced and notifyDataSetChanged is
        // called.
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        // hasNextPage is cleared before fetching, so repeated load-state 1 callbacks during one
        // fetch start no second fetch until hasNextPage is true again.
        recyclerView.setLoadListener { onLoadState ->
            if ((onLoadState == 1)
                && viewModel.hasNextPage
            ) {

                viewModel.hasNextPage = false
                loadSearchedContract()
            }
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView, dx: Int, dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)

                // If the layout manager is not this type, the button visibility is left unchanged.
                val layoutManager =
                    recyclerView.layoutManager as? WrapContentLinearLayoutManager ?: return

                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Position 0 is the header row, so the go-previous button is hidden only while the
                // header is the first visible item.
                val visibleContainerViewVisibility = if (firstVisibleItemPosition == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                bind.floatingGoPreviousButtonContainer.visibility = visibleContainerViewVisibility
            }
        })
        setAdapter()

        val contractList = viewModel.contractList

        // A restored view with cached contracts redraws from the view model; otherwise, including
        // a restore with nothing cached, the full reload runs.
        if (savedInstanceState != null && contractList.isNotEmpty()) {

            setContractList(contractList.toTypedArray())
        } else {

            getPageInfo()
        }
    }

    /**
     * A refresh while scrolled more than one window height only scrolls to the top; for example
     * with a 2000 px window an offset of 3500 scrolls, while 1200 reloads, so a second refresh
     * near the top reloads.
     */
    override fun onRefresh() {
        val applicationWindowHeight =
            ViewUtils.getApplicationHeight(requireActivity())
        val verticalScrollOffset =
            bind.sitterContractSearchRecyclerView.computeVerticalScrollOffset()

        if (verticalScrollOffset > applicationWindowHeight) {
            bind.sitterContractSearchRecyclerView.anchorSmoothScrollToPosition(0)
        } else {

            getPageInfo()
        }
    }

    override fun getPageInfo() {
        initLoad()
    }

    /**
     * Arguments of any other kind are ignored; the work is deferred until the view lifecycle
     * reaches CREATED, and requireView throws if no view exists at that point.
     */
    override fun onDataReceived(data: BottomMenuModel.BottomMenuArgs) {
        val searchContractParams = data as? BottomMenuModel.BottomMenuArgs.SearchContractParams ?: return

        LifecycleExtension.runOnceWhen(
            viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED
        ) {
            requireView()

            viewModel.searchType = searchContractParams.searchType
            viewModel.enabledMyLocations = searchContractParams.enableMyLocation

            val adapter =
                bind.sitterContractSearchRecyclerView.adapter as? SearchContractListAdapter

            // The adapter gets the new search type and flag together with the current filters
            // before the reload clears its sections.
            adapter?.apply {
                searchType = viewModel.searchType
                selectedRanges = viewModel.contractTypes
                selectedTypes = viewModel.productTypes
                selectedAddresses = viewModel.locations
                enabledMyLocations = viewModel.enabledMyLocations
                notifyDataSetChanged()
            }

            initLoad()
        }
    }

    /**
     * Only the floating go-previous button is handled; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        val id = v?.id ?: return

        when (id) {
            bind.floatingGoPreviousButton.id -> {
                FragmentExtension.previousFragment(parentFragmentManager)
            }
        }
    }

    /**
     * False when there are no arguments at all or the key was already consumed.
     */
    private val existSearchType: Boolean
        get() {
            return arguments?.containsKey(SEARCH_TYPE_EXTRA_KEY) ?: false
        }

    private val existEnableMyLocations: Boolean
        get() {
            return arguments?.containsKey(ENABLED_MY_LOCATIONS_EXTRA_KEY) ?: false
        }

    /**
     * Closes the progress dialog opened by initLoad, then refreshes the adapter's filter state
     * before filling sections.
     */
    private fun setContractList(searchContractList: Array<ContractInfoModel>?) {

        removeProgressDialog()

        val adapter =
            bind.sitterContractSearchRecyclerView.adapter as? SearchContractListAdapter ?: return
        adapter.removeLoadingIndicator()
        adapter.searchType = viewModel.searchType
        adapter.selectedRanges = viewModel.contractTypes
        adapter.selectedTypes = viewModel.productTypes
        adapter.selectedAddresses = viewModel.locations
        adapter.enabledMyLocations = viewModel.enabledMyLocations

        if (!searchContractList.isNullOrEmpty()) {

            val recommendList: ArrayList<ContractInfoModel> =
                ArrayList<ContractInfoModel>()
            val defaultList: ArrayList<ContractInfoModel> =
                ArrayList<ContractInfoModel>()

            // Splits by isManagerRecommend; for example three contracts with one recommended give
            // one row in recommendSection and two in defaultSection.
            for (contract in searchContractList) {
                if (contract.isManagerRecommend) {
                    recommendList.add(contract)
                } else {
                    defaultList.add(contract)
                }
            }
            adapter.updateSection("recommendSection", recommendList)
            adapter.updateSection("defaultSection", defaultList)
        } else {
            // The placeholder row is added only when the empty section and both contract sections
            // are all at size zero, so an empty later page adds no empty row under loaded
            // contracts and repeated empty results add no second one.
            val searchContractSize =
                adapter.findSectionByName("emptySection")?.sectionSize ?: 0
            val contractSize =
                (adapter.findSectionByName("recommendSection")?.sectionSize
                    ?: 0) +
                        (adapter.findSectionByName("defaultSection")?.sectionSize
                            ?: 0)

            if (searchContractSize == 0 && contractSize == 0) {
                val emptyViewSectionList: MutableList<ContractInfoModel> =
                    mutableListOf()
                emptyViewSectionList.add(ContractInfoModel())

                adapter.updateSection("emptySection", emptyViewSectionList)
            }
        }

        // The adapter's hasNextPage is copied from the view model after each result.
        adapter.hasNextPage = viewModel.hasNextPage
        adapter.notifyDataSetChanged()
    }

    private val onBackPressedCallback: OnBackKeyPressedDispatcher.OnBackKeyPressedCallback =
        object : OnBackKeyPressedDispatcher.OnBackKeyPressedCallback(true) {
            // Does nothing once the fragment is detached; otherwise navigation waits until the
            // view lifecycle is at least CREATED.
            override fun onDispatched() {
                if (!isAdded) return

                LifecycleExtension.runOnceWhen(
                    viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED
                ) {
                    requireView()

                    FragmentExtension.previousOrBack(parentFragmentManager, parentBaseActivity)
                }
            }
        }

    /**
     * Resets the adapter before the view model so no stale rows remain on screen while the new
     * first page is fetched; the scroll goes back to the top.
     */
    fun initLoad() {
        bind.sitterContractSearchRecyclerView.run {
            (adapter as? SearchContractListAdapter)?.apply {
                hasNextPage = false
                removeLoadingIndicator()
                resetSectionByName("recommendSection")
                resetSectionByName("defaultSection")
                resetSectionByName("emptySection")
                notifyDataSetChanged()
            }

            scrollToPosition(0)
        }

        // Cached contracts and paging fields are cleared so the fetch starts a new list instead of
        // extending the old one.
        viewModel.apply {
            contractList.clear()
            hasNextPage = false
            loadedContractIdxes = null
            loadedContractLongIdxes = null
        }

        // The dialog opened here is closed in setContractList when the result arrives.
        executeProgressDialog()

        loadSearchedContract()
    }

    private fun setAdapter() {
        bind.sitterContractSearchRecyclerView.run {

            // The adapter starts with the current view-model filters so the header shows them
            // before any data arrives.
            val adapter = SearchContractListAdapter(mutableListOf()).apply {
                searchType = viewModel.searchType
                selectedRanges = viewModel.contractTypes
                selectedTypes = viewModel.productTypes
                selectedAddresses = viewModel.locations
                enabledMyLocations = viewModel.enabledMyLocations

                // Section order fixes row order: header, recommended, default, then the empty
                // placeholder.
                val sections = mutableListOf<Section>().apply {
                    add(
                        Section(
                            "headerSection"
                        )
                    )
                    add(
                        Section(
                            "recommendSection"
                        )
                    )
                    add(
                        Section(
                            "defaultSection"
                        )
                    )
                    add(
                        Section(
                            "emptySection"
                        )
                    )
                }

                addSectionList(sections)
                // The header section holds one placeholder model so it renders as a single row.
                updateSection(
                    "headerSection", listOf(
                        ContractInfoModel()
                    )
                )
            }

            adapter.onClickListener = { item ->

                val status = item.status

                when {
                    // Only status 0 opens the contract detail screen; any other status shows a
                    // toast instead.
                    status == 0 -> {
                        ContractInfoForSitterActivity.startActivity(
                            this@SearchContractListFragment.context,
                            item.idx, item.getType(), item.getContractProductType()
                        )
                    }

                    else -> {
                        toast("이미 구인이 완료된 신청서예요.")
                    }
                }
            }

            // Each filter change stores the new selection in the view model and restarts loading
            // from the first page.
            adapter.onClickContractTypes = { types ->
                viewModel.contractTypes = types
                initLoad()
            }
            adapter.onClickProductTypes = { types ->
                viewModel.productTypes = types
                initLoad()
            }
            adapter.onClickSelectLocation = {

                SearchContractSelectLocationDialog.newInstance(
                    999,
                    viewModel.locations,
                    viewModel.enabledMyLocations
                ) { cities, isEnabledMyLocations ->
                    viewModel.enabledMyLocations = isEnabledMyLocations

                    adapter.enabledMyLocations = viewModel.enabledMyLocations

                    // With my location enabled the chosen cities go to myLocations and the
                    // adapter's selected addresses stay as they were; otherwise they replace
                    // locations and the adapter's addresses.
                    if (isEnabledMyLocations) {

                        viewModel.myLocations = cities
                    } else {

                        viewModel.locations = cities
                        adapter.selectedAddresses = viewModel.locations
                    }

                    adapter.notifyDataSetChanged()
                    initLoad()
                }.show(childFragmentManager, null)
            }

            adapter.onClickPrevious = {

                FragmentExtension.previousFragment(parentFragmentManager)
            }

            setAdapter(adapter)
        }

    }

    /**
     * Results come back through the contracts LiveData observed in onViewCreated, not as a return
     * value.
     */
    private fun loadSearchedContract() {
        viewModel.fetchContractList()
    }
}
