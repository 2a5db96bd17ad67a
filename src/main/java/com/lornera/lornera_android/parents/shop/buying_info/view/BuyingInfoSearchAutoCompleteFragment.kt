/*
 * Runs a shop search screen with four kinds of state: recent keywords, live keyword suggestions, a
 * paged product list, and an empty-result notice with an option to add a keyword alert. Filters
 * for category, hot deal or group buying, and order sit above the product list. Typed text goes
 * through a 200 ms debounce into the view model. Its LiveData results come back to the handle
 * methods, which rebuild child views and then call setLayout to switch what is shown. The current
 * state lives in the view model rather than the view: currentViewType, preKeyword, lastKeyword,
 * selectedCategory and the paging fields. Because of that, onViewCreated rebuilds the screen from
 * the view model, initial categories, or push arguments. The back key steps backward through these
 * states before it closes the screen.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.GridLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.decoration.LinearVerticalSpacesItemDecoration
import com.lornera.lornera_android.core.dispatcher.OnBackKeyPressedDispatcher
import com.lornera.lornera_android.core.listener.BottomMenuFragmentImpl
import com.lornera.lornera_android.core.listener.ViewAwareTextWatcher
import com.lornera.lornera_android.core.listener.ViewAwareTextWatcherImpl
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.model.ShopCategoryInfo
import com.lornera.lornera_android.core.model.ShopKeywordAutoCompleteInfo
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.core.model.ShopSearchKeywordInfo
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.PushEnableFeaturesDialog
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.FragmentBuyingInfoSearchAutoCompleteBinding
import com.lornera.lornera_android.databinding.ViewBuyingInfoKeywordBinding
import com.lornera.lornera_android.databinding.ViewBuyingInfoSearchAutoCompleteBinding
import com.lornera.lornera_android.parents.shop.buying_info.adapter.BuyingInfoSearchAdapter
import com.lornera.lornera_android.parents.shop.buying_info.type.SearchAssortmentType
import com.lornera.lornera_android.parents.shop.buying_info.type.SearchAutoCompletedViewType
import com.lornera.lornera_android.parents.shop.buying_info.type.SearchOrderConditionType
import com.lornera.lornera_android.parents.shop.buying_info.viewmodel.BuyingInfoSearchAutoCompleteViewModel
import com.lornera.lornera_android.parents.shop.view.ParentsShopWebViewActivity
import com.lornera.lornera_android.parents.shop.viewmodel.ParentsShopViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.FragmentExtension.previousFragment
import com.lornera.lornera_android.utils.LifecycleExtension.runOnceWhen
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.ViewUtils
import org.jetbrains.anko.support.v4.browse
import org.jetbrains.anko.support.v4.intentFor

/**
 * Serves as the click listener for every filter and action button wired in onViewCreated. Through
 * BottomMenuFragmentImpl it also receives onRefresh and onDataReceived calls.
 */
class BuyingInfoSearchAutoCompleteFragment :
    BaseFragment<FragmentBuyingInfoSearchAutoCompleteBinding>(),
    View.OnClickListener,
    BottomMenuFragmentImpl {
    /**
     * Scoped to this fragment, so the search state outlives a destroyed view while the fragment
     * itself is kept. onViewCreated restores the screen from it.
     */
    internal val viewModel by viewModels<BuyingInfoSearchAutoCompleteViewModel>()
    /**
     * Owned by the parent fragment; this screen only reads its sequenceCode, which is sent with
     * every product request.
     */
    private val parentViewModel by viewModels<ParentsShopViewModel>({ requireParentFragment() })
    /**
     * Lazy, so the same listener instance is added in onViewCreated and removed in onDestroyView.
     * The back-to-top button appears only past one application height of scroll. For example, with
     * an app height of 2000 px, an offset of 2100 shows it and an offset of 1900 hides it.
     */
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                bind.topButton.visibility =
                    if (recyclerView.computeVerticalScrollOffset() > ViewUtils.getApplicationHeight(requireActivity())) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Built once per view in onViewCreated and set to null in onDestroyView. This keeps a
     * recreated view from getting a second watcher and from keeping one tied to an old lifecycle
     * scope.
     */
    private var textWatcher: ViewAwareTextWatcher? = null

    /**
     * Read from the arguments on every access rather than cached. Once onViewCreated removes
     * PUSH_DATA_KEY, this returns null, so a push search is not repeated when the view is rebuilt.
     * API 33 and above use the typed getParcelable overload.
     */
    private val pushData get() = arguments?.run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(PUSH_DATA_KEY, BottomMenuModel.BottomMenuArgs.ShopPushParams::class.java)
        } else {
            getParcelable<BottomMenuModel.BottomMenuArgs.ShopPushParams>(PUSH_DATA_KEY)
        }
    }

    /**
     * The safe casts give null when the key is missing or holds another type. These categories
     * feed the category dialog, the alert keyword name, and the empty-result title, each looked up
     * by idx.
     */
    private val categories by lazy { arguments?.getSerializable(CATEGORIES_KEY) as? Array<ShopCategoryInfo> }
    /**
     * Category idx values to preselect. They are applied only while the view model's
     * selectedCategory is still empty.
     */
    private val initialCategory by lazy { arguments?.getSerializable(SELECTED_CATEGORY_KEY) as? Array<Int> }

    /**
     * Turns the back key into a step back through the search states. The screen closes only from
     * the recent-keyword state or from states not matched below.
     */
    private val onBackPressedCallback = object: OnBackKeyPressedDispatcher.OnBackKeyPressedCallback(true) {
        override fun onDispatched() {
            // Returns when the fragment is not attached, before viewLifecycleOwner or the fragment
            // managers are touched. The callback is registered in onAttach, before a view exists.
            if (!isAdded) return
            // The body is handed to runOnceWhen with the view lifecycle and the CREATED state, so
            // it works against this fragment's view rather than only the fragment.
            runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
                // 최근 검색어
                if (viewModel.currentViewType == SearchAutoCompletedViewType.RECENT_EXISTS ||
                    viewModel.currentViewType == SearchAutoCompletedViewType.RECENT_NONE
                    ) {
                    // From the recent state, a child back stack entry is popped first if one
                    // exists; otherwise the whole screen closes.
                    if (childFragmentManager.backStackEntryCount > 0) {
                        childFragmentManager.popBackStack()
                    } else {
                        // Close
                        previousFragment(parentFragmentManager)
                    }
                    return@runOnceWhen
                }

                // 검색어 입력
                if (viewModel.currentViewType == SearchAutoCompletedViewType.KEYWORD_EXISTS ||
                    viewModel.currentViewType == SearchAutoCompletedViewType.KEYWORD_NOT_EXISTS ||
                    viewModel.currentViewType == SearchAutoCompletedViewType.KEYWORD_LOADING
                    ) {
                    // Leaving keyword entry returns to the recent list. It picks the empty or
                    // filled variant from the cached fetchedSearchKeywords, without reloading.
                    if (viewModel.fetchedSearchKeywords.isEmpty()) {
                        setLayout(SearchAutoCompletedViewType.RECENT_NONE)
                    } else {
                        setLayout(SearchAutoCompletedViewType.RECENT_EXISTS)
                    }
                    return@runOnceWhen
                }

                // 등록상품
                if (!viewModel.products.value.isNullOrEmpty() ||
                    viewModel.products.value.isNullOrEmpty() && viewModel.preKeyword.isNotEmpty()) {
                    // Only a keyword search, or a browse of at most one category, steps back
                    // inside this screen. A keyword-less browse of several categories falls
                    // through to the closing branch below.
                    if (viewModel.lastKeyword.isNotEmpty() || viewModel.selectedCategory.size <= 1) {
                        // An empty result for a searched keyword goes back to the suggestion view,
                        // so the user can edit that keyword.
                        if (viewModel.products.value.isNullOrEmpty() &&
                            viewModel.preKeyword.isNotEmpty()) {
                            setLayout(SearchAutoCompletedViewType.KEYWORD_EXISTS)
                            return@runOnceWhen
                        }

                        // 추가한 키워드 pop
                        if (viewModel.fetchedSearchKeywords.isEmpty()) {
                            setLayout(SearchAutoCompletedViewType.RECENT_NONE)
                        } else {
                            setLayout(SearchAutoCompletedViewType.RECENT_EXISTS)
                        }
                        return@runOnceWhen
                    }
                }

                // Every other case leaves: for example, a multi-category browse with no keyword,
                // or a state still loading with no products and no keyword.
                if (childFragmentManager.backStackEntryCount > 0) {
                    childFragmentManager.popBackStack()
                } else {
                    // Close
                    previousFragment(parentFragmentManager)
                }
            }
        }
    }

    /**
     * onCreateView returns the root of this binding as is; it does not use the inflater or
     * container it receives.
     */
    override fun inflateBinding(): FragmentBuyingInfoSearchAutoCompleteBinding {
        return FragmentBuyingInfoSearchAutoCompleteBinding.inflate(layoutInflater)
    }

    /**
     * Registers the back callback with this fragment as its owner at attach time. That is why the
     * callback itself checks isAdded and defers its work through the view lifecycle.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentBaseActivity?.onBackKeyPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    /**
     * Hands back the prebuilt binding root. Setup that needs views happens in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they are registered again each time the view is
        // created. The emitted value is ignored; the grid is built from fetchedSearchKeywords, the
        // list that local deletions here also edit.
        viewModel.searchKeywords.observe(viewLifecycleOwner) {
            handleRecentKeyword(viewModel.fetchedSearchKeywords)
        }
        viewModel.deleteAllShopKeywordResult.observe(viewLifecycleOwner) {
            handleDeleteAllKeywordResult(it)
        }
        viewModel.deleteShopKeywordResult.observe(viewLifecycleOwner) {
            handleDeleteKeywordResult(it)
        }
        // The pair holds the keyword the suggestions were made for, plus the suggestions. The
        // keyword is used to highlight matching words.
        viewModel.autoCompletedKeywords.observe(viewLifecycleOwner) {
            handleAutoCompletedKeywords(it.first, any = it.second)
        }
        // Each debounced keyword change shows the loading state first, then asks for suggestions.
        // handleAutoCompletedKeywords resolves this only while that loading state is still
        // current.
        viewModel.keywordChangeEvent.observe(viewLifecycleOwner) {
            setLayout(SearchAutoCompletedViewType.KEYWORD_LOADING)
            viewModel.getAutoCompletedKeywords(it)
        }
        viewModel.products.observe(viewLifecycleOwner) {
            handleProducts(it)
        }
        viewModel.addKeywordResult.observe(viewLifecycleOwner) {
            handleAddKeywordResult(it)
        }
        // The pair holds a keyword and whether it is already registered. Only false leads to the
        // add-alert toast.
        viewModel.isRegisteredKeyword.observe(viewLifecycleOwner) {
            handleAddKeywordToast(it.first, it.second)
        }
        viewModel.reportResult.observe(viewLifecycleOwner) {
            handleReportProduct(it)
        }
        // The guard keeps a single watcher per view. CommonUtils.debounce receives a 200 ms delay,
        // the view lifecycle scope, and viewModel::onKeywordChanged; the watcher calls the result
        // with the text and whether it is empty.
        if (this.textWatcher == null) {
            this.textWatcher = getTextWatcher(
                CommonUtils.debounce(
                    200L,
                    viewLifecycleOwner.lifecycleScope,
                    viewModel::onKeywordChanged
                )
            )
        }
        // The toolbar arrow closes the screen directly, unlike the back key, which steps through
        // the states.
        bind.toolbar.setNavigationOnClickListener {
            previousFragment(parentFragmentManager)
        }
        bind.selectOrderButton.setOnClickListener(this)
        bind.selectCategoryButton.setOnClickListener(this)
        bind.assortmentGroupBuying.setOnClickListener(this)
        bind.assortmentHotDeal.setOnClickListener(this)
        bind.editClear.setOnClickListener(this)
        bind.recentKeywordClear.setOnClickListener(this)
        bind.moreRecentKeyword.setOnClickListener(this)
        bind.searchImage.setOnClickListener(this)
        bind.topButton.setOnClickListener(this)

        bind.addKeywordButton.setOnClickListener(this)

        bind.edit.addTextChangedListener(this.textWatcher)
        // The keyboard search action resets assortment to ALL and order to LATEST, in both the
        // view model and the buttons, then loads page 1 of the typed text. Returning false reports
        // the action as not consumed.
        bind.edit.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                viewModel.assortmentType = SearchAssortmentType.ALL
                viewModel.orderCondition = SearchOrderConditionType.LATEST

                // 검색조건 UI 초기화
                setAssortmentLayout(viewModel.assortmentType)
                setOrderConditionLayout(viewModel.orderCondition)

                getProductList(1, bind.edit.text.toString(), false)
            }
            false
        }

        // Restores the last keyword on a rebuilt view. Because the watcher is added above, this
        // setText also runs the watcher and reaches the debounced callback.
        if(!viewModel.preKeyword.isNullOrEmpty()) {
            bind.edit.setText(viewModel.preKeyword)
        }
        // Focusing the field while a result list is shown returns to suggestions. If the cached
        // suggestions belong to preKeyword and are not empty, they are reused; otherwise they are
        // requested again with a loading state.
        bind.edit.setOnFocusChangeListener { v, hasFocus ->
            if(!bind.edit.text.isNullOrEmpty()) {
                if(viewModel.currentViewType == SearchAutoCompletedViewType.PRODUCT_EXISTS ||
                    viewModel.currentViewType == SearchAutoCompletedViewType.PRODUCT_NOT_EXISTS) {
                    if(hasFocus) {
                        if(viewModel.autoCompletedKeywords.value?.first == viewModel.preKeyword &&
                            !viewModel.autoCompletedKeywords.value?.second.isNullOrEmpty()) {
                            setLayout(SearchAutoCompletedViewType.KEYWORD_EXISTS)
                        } else {
                            setLayout(SearchAutoCompletedViewType.KEYWORD_LOADING)
                            viewModel.getAutoCompletedKeywords(viewModel.preKeyword)
                        }
                    }
                }
            }
        }

        // Items are spaced 24 dp apart vertically. setHasFixedSize tells RecyclerView that adapter
        // changes do not alter its own size.
        bind.recyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            addItemDecoration(
                LinearVerticalSpacesItemDecoration(CommonUtils.getDp(24).toInt(), 0, true)
            )
            setHasFixedSize(true)
            addOnScrollListener(scrollListener)
            setLoadListener {
                // Paging: when the load listener reports 1 and a next page exists, hasNextPage is
                // cleared first. Repeated callbacks during one load therefore cannot request the
                // same page twice, until new data sets it again.
                if(it == 1 && viewModel.hasNextPage==true) {
                    viewModel.hasNextPage = false
                    getProductList(viewModel.productPage + 1, viewModel.preKeyword, false)
                }
            }
        }

        // Set to true only for a push whose code equals PUSH_PARENTS_RECEIVED_KEYWORD. It is
        // passed as the last flag to getProducts.
        var textType = false
        // First start branch: the arguments carry initial categories and the view model has none
        // yet, so a category search starts right away. After that, selectedCategory is non-empty,
        // so a rebuilt view skips this branch.
        if(viewModel.selectedCategory.isEmpty() &&
            !initialCategory.isNullOrEmpty()) {
            viewModel.selectedCategory.addAll(initialCategory!!)
            viewModel.currentViewType = SearchAutoCompletedViewType.PRODUCT_LOADING
            setLayout(viewModel.currentViewType, true)
            getProductList(1, viewModel.preKeyword, false, textType)
        } else {
            // Second branch: push data replaces the keyword and the categories, and the loading
            // state is shown with its filter buttons refilled.
            if (pushData != null) {
                viewModel.preKeyword = pushData?.contents ?: ""
                viewModel.currentViewType = SearchAutoCompletedViewType.PRODUCT_LOADING
                viewModel.selectedCategory.clear()

                if (pushData?.categoryIdxs != null && pushData?.categoryIdxs!!.isNotEmpty()) {
                    // A comma-separated string is trimmed and parsed. For example, "3, 7" becomes
                    // [3, 7].
                    viewModel.selectedCategory.addAll(pushData?.categoryIdxs?.split(",")?.map { it.trim().toInt() } ?: emptyList())
                } else {
                    // -1 is the entry added when no category is given. setCategoryInfoLayout draws
                    // it in the outline style.
                    viewModel.selectedCategory.add(-1)
                }

                setLayout(viewModel.currentViewType, true)
                if (pushData?.pushCode == LinksType.PUSH_PARENTS_RECEIVED_KEYWORD.pushCode) {
                    textType = true
                }
                // Push searches send ignoreSearchLog as true.
                getProductList(1, viewModel.preKeyword, true, textType)
                // Removing the key makes pushData null from now on, so this push search runs only
                // once.
                arguments?.remove(PUSH_DATA_KEY)
            } else {
                // Third branch: restore from the view model, adding the default -1 category if the
                // list is empty.
                if(viewModel.selectedCategory.isEmpty()) {
                    viewModel.selectedCategory.add(-1)
                }
                // Loading states are not resumed. They fall back to the empty or filled recent
                // list, based on the cached keywords.
                if(viewModel.currentViewType == SearchAutoCompletedViewType.KEYWORD_LOADING ||
                    viewModel.currentViewType == SearchAutoCompletedViewType.PRODUCT_LOADING) {
                    viewModel.currentViewType = if(viewModel.fetchedSearchKeywords.isEmpty()) {
                        SearchAutoCompletedViewType.RECENT_NONE
                    } else {
                        SearchAutoCompletedViewType.RECENT_EXISTS
                    }
                }
                // type = true makes setLayout refill the restored state's views from view model
                // data, not only switch visibility.
                setLayout(viewModel.currentViewType, true)
                when(viewModel.currentViewType) {
                    // The recent states always reload from page 1, resetting any paging done by
                    // the more button.
                    SearchAutoCompletedViewType.RECENT_NONE, SearchAutoCompletedViewType.RECENT_EXISTS -> {
                        viewModel.recentKeywordPage = 1
                        viewModel.getSearchKeywords(viewModel.recentKeywordPage)
                    }
                    // A restored result list checks again whether its keyword is registered. An
                    // unregistered keyword shows the add-alert toast through
                    // handleAddKeywordToast.
                    SearchAutoCompletedViewType.PRODUCT_EXISTS -> {
                        if(viewModel.preKeyword.isNotEmpty()) {
                            viewModel.isRegistKeyword(viewModel.preKeyword)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Detaches listeners before the views go. Nulling textWatcher lets the next onViewCreated
     * build a fresh one bound to the new view's scope.
     */
    override fun onDestroyView() {
        bind.recyclerView.removeOnScrollListener(scrollListener)
        if (textWatcher != null) {
            bind.edit.removeTextChangedListener(textWatcher)
            textWatcher = null
        }
        super.onDestroyView()
    }

    /**
     * Dispatches by matching the clicked view against the binding's views. Every filter change
     * reloads page 1 with preKeyword.
     */
    override fun onClick(v: View?) {
        when(v) {
            bind.addKeywordButton -> {
                // An alert can be added for the last keyword, or, with no keyword, for at most one
                // category. For example, with no keyword and selectedCategory [5], the keyword is
                // category 5's name, or an empty string if categories has no idx 5.
                if(viewModel.lastKeyword.isNotEmpty() || viewModel.selectedCategory.size <= 1) {
                    val keyword = viewModel.lastKeyword.ifEmpty {
                        categories?.firstOrNull { it.idx == viewModel.selectedCategory.first() }?.name ?: ""
                    }
                    // The progress dialog shown here is removed in handleAddKeywordResult.
                    executeProgressDialog()
                    viewModel.addKeyword(keyword)
                }
            }
            bind.topButton -> {
                bind.recyclerView.anchorSmoothScrollToPosition(0)
            }
            // Takes the same reset-then-search path as the keyboard search action.
            bind.searchImage -> {

                viewModel.assortmentType = SearchAssortmentType.ALL
                viewModel.orderCondition = SearchOrderConditionType.LATEST

                // 검색조건 UI 초기화
                setAssortmentLayout(viewModel.assortmentType)
                setOrderConditionLayout(viewModel.orderCondition)

                getProductList(1, bind.edit.text.toString(), false)
            }
            // Requests the next page of recent keywords. handleRecentKeyword removes the progress
            // dialog and redraws the whole grid.
            bind.moreRecentKeyword -> {
                viewModel.recentKeywordPage++
                executeProgressDialog()
                viewModel.getSearchKeywords(viewModel.recentKeywordPage)
            }
            // Clearing the text goes through the watcher. For empty input, the watcher brings back
            // the recent list or the last result state.
            bind.editClear -> {
                bind.edit.setText("")
            }
            // Removes all recent keywords on the server side. handleDeleteAllKeywordResult closes
            // the dialog and empties the local cache only on success.
            bind.recentKeywordClear -> {
                executeProgressDialog()
                viewModel.deleteAllShopKeyword()
            }
            // The two assortment buttons act as a toggle pair. Pressing the active one returns to
            // ALL, and pressing the other switches to it, so at most one is checked.
            bind.assortmentHotDeal -> {
                if(viewModel.assortmentType != SearchAssortmentType.HOT_DEAL) {
                    viewModel.assortmentType = SearchAssortmentType.HOT_DEAL
                } else {
                    viewModel.assortmentType = SearchAssortmentType.ALL
                }
                setAssortmentLayout(viewModel.assortmentType)
                getProductList(1, viewModel.preKeyword, false)
            }
            bind.assortmentGroupBuying -> {
                if(viewModel.assortmentType != SearchAssortmentType.GROUP_BUYING) {
                    viewModel.assortmentType = SearchAssortmentType.GROUP_BUYING
                } else {
                    viewModel.assortmentType = SearchAssortmentType.ALL
                }
                setAssortmentLayout(viewModel.assortmentType)
                getProductList(1, viewModel.preKeyword, false)
            }
            // The order dialog opens at the current order. A pick is stored, shown on the button,
            // and loads page 1.
            bind.selectOrderButton -> {
                BuyingInfoSelectOrderDialog.newInstance(viewModel.orderCondition, {
                    viewModel.orderCondition = it
                    setOrderConditionLayout(it)
                    getProductList(1, viewModel.preKeyword, false)
                }).also {
                    it.show(childFragmentManager, null)
                }
            }
            // Opens only when categories were passed and are not empty. The chosen idx array
            // replaces selectedCategory as a whole.
            bind.selectCategoryButton -> {
                categories?.takeIf { it.isNotEmpty() }?.run {
                    BuyingInfoSelectCategoryDialog.newInstance(
                        viewModel.selectedCategory.toTypedArray(),
                        this,
                        {
                            viewModel.selectedCategory.clear()
                            viewModel.selectedCategory.addAll(it)
                            setCategoryInfoLayout(it)
                            getProductList(1, viewModel.preKeyword, false)
                        }).also {
                        it.show(childFragmentManager, null)
                    }
                }
            }
        }
    }

    /**
     * 네비게이션과 같은 동일한 페이지 재진입 시 콜백 메서드.
     */
    override fun onRefresh() {
        // Only a result list responds. When scrolled more than one app height it scrolls back to
        // the top; otherwise it reloads page 1 with the loading layout and refilled filters.
        if (viewModel.currentViewType == SearchAutoCompletedViewType.PRODUCT_EXISTS ||
            viewModel.currentViewType == SearchAutoCompletedViewType.PRODUCT_NOT_EXISTS
        ) {
            if (bind.recyclerView.computeVerticalScrollOffset() > ViewUtils.getApplicationHeight(requireActivity())) {
                bind.recyclerView.anchorSmoothScrollToPosition(0)
            } else {
                viewModel.currentViewType = SearchAutoCompletedViewType.PRODUCT_LOADING
                setLayout(viewModel.currentViewType,true)
                getProductList(1, viewModel.preKeyword, false)
            }
        }
    }

    override fun getPageInfo() {}

    /**
     * Ignores any argument type other than ShopPushParams. It repeats the push branch of
     * onViewCreated for data that arrives while the fragment exists, and it leaves the arguments
     * bundle untouched.
     */
    override fun onDataReceived(data: BottomMenuModel.BottomMenuArgs) {
        val shopPushParams = data as? BottomMenuModel.BottomMenuArgs.ShopPushParams ?: return
        runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
            viewModel.preKeyword = shopPushParams.contents
            viewModel.currentViewType = SearchAutoCompletedViewType.PRODUCT_LOADING
            viewModel.selectedCategory.clear()

            if (shopPushParams.categoryIdxs.isNotEmpty()) {
                // Parses the idx string the same way as onViewCreated; for example, "3,7" becomes
                // [3, 7]. An empty string gives the default [-1].
                viewModel.selectedCategory.addAll(shopPushParams.categoryIdxs.split(",").map { it.trim().toInt() })
            } else {
                viewModel.selectedCategory.add(-1)
            }

            setLayout(viewModel.currentViewType, true)
            val isDirectSearch = shopPushParams.pushCode == LinksType.PUSH_PARENTS_RECEIVED_KEYWORD.pushCode
            getProductList(1, viewModel.preKeyword, true, isDirectSearch)
        }
    }

    /**
     * Clears the grid and rebuilds it from scratch each call. It always closes the progress dialog
     * first, because paging, deletion and first loads all end here.
     */
    private fun handleRecentKeyword(any: List<ShopSearchKeywordInfo>?) {
        removeProgressDialog()
        bind.recentKeywordGridLayout.removeAllViews()
        // An empty list keeps the suggestion view if the user is typing; otherwise it shows the
        // empty recent state.
        if (any.isNullOrEmpty()) {
            if (viewModel.currentViewType == SearchAutoCompletedViewType.KEYWORD_LOADING ||
                viewModel.currentViewType == SearchAutoCompletedViewType.KEYWORD_EXISTS ||
                viewModel.currentViewType == SearchAutoCompletedViewType.KEYWORD_NOT_EXISTS) {
                return
            }

            setLayout(SearchAutoCompletedViewType.RECENT_NONE)
            return
        }

        // Each chip deletes its keyword by idx through closeImage, or searches that keyword from
        // page 1 with ignoreSearchLog set to true.
        any.forEachIndexed { index, shopKeywordElement ->
            ViewBuyingInfoKeywordBinding.inflate(
                layoutInflater,
                bind.recentKeywordGridLayout,
                false
            ).apply {
                contents.text = shopKeywordElement.keyword
                closeImage.setOnClickListener {
                    executeProgressDialog()
                    viewModel.deleteShopKeyword(shopKeywordElement.idx)
                }
                root.setOnClickListener {
                    getProductList(1, shopKeywordElement.keyword, true)
                }
                // Zero width with weight 1 in both specs shares the row space evenly. Even indices
                // get a 4 dp end margin and odd ones a 4 dp start margin, and every chip gets a 14
                // dp top margin.
                bind.recentKeywordGridLayout.addView(
                    root,
                    GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED, 1f),
                        GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    ).apply {
                        width = 0
                        if (index % 2 == 0) {
                            setMargins(0, CommonUtils.getDp(14).toInt(), CommonUtils.getDp(4).toInt(), 0)
                        } else {
                            setMargins(CommonUtils.getDp(4).toInt(), CommonUtils.getDp(14).toInt(), 0, 0)
                        }
                    }
                )
            }
        }

        // With exactly one keyword, an invisible equally weighted chip is added. The single chip
        // then shares the row instead of taking all the weighted space.
        if (bind.recentKeywordGridLayout.childCount == 1) {
            ViewBuyingInfoKeywordBinding.inflate(
                layoutInflater,
                bind.recentKeywordGridLayout,
                false
            ).apply {
                root.visibility = View.INVISIBLE
                bind.recentKeywordGridLayout.addView(
                    root,
                    GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED, 1f),
                        GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    ))
            }
        }
        // The more button shows when the count is a multiple of 10: 10 or 20 show it, 13 hides it.
        // Zero never gets here because of the early return.
        bind.moreRecentKeyword.visibility = if (any.size%10 == 0) View.VISIBLE else View.GONE
        // A background reload switches to the filled recent state, except while the user is
        // typing.
        if (viewModel.currentViewType != SearchAutoCompletedViewType.KEYWORD_LOADING &&
            viewModel.currentViewType != SearchAutoCompletedViewType.KEYWORD_EXISTS &&
            viewModel.currentViewType != SearchAutoCompletedViewType.KEYWORD_NOT_EXISTS) {
            setLayout(SearchAutoCompletedViewType.RECENT_EXISTS)
        }
    }

    /**
     * A code of 0 empties the local cache and shows the empty recent state. Any other code keeps
     * the list and shows a retry toast.
     */
    private fun handleDeleteAllKeywordResult(resCode: Int) {
        removeProgressDialog()
        when (resCode) {
            0 -> {
                viewModel.fetchedSearchKeywords.clear()
                setLayout(SearchAutoCompletedViewType.RECENT_NONE)
            }
            else -> {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }

    /**
     * A negative idx means the deletion failed. Otherwise the keyword is removed from the local
     * cache and the grid is redrawn from it, without asking the server again.
     */
    private fun handleDeleteKeywordResult(idx: Int) {
        removeProgressDialog()
        if (idx < 0) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        } else {
            viewModel.fetchedSearchKeywords.removeAll { it.idx == idx }
            handleRecentKeyword(viewModel.fetchedSearchKeywords)
        }
    }

    /**
     * Rows are rebuilt each call: the first has no top margin and the rest get 8 dp. Each
     * space-separated word of the typed keyword is highlighted, so "baby shoes" emphasizes both
     * "baby" and "shoes". Tapping a row searches its title from page 1.
     */
    private fun handleAutoCompletedKeywords(keyword: String, any: Array<ShopKeywordAutoCompleteInfo>?) {
        bind.autoCompleteList.removeAllViews()
        if (!any.isNullOrEmpty()) {
            any.forEachIndexed { index, value ->
                ViewBuyingInfoSearchAutoCompleteBinding.inflate(layoutInflater, bind.autoCompleteList, false).apply {
                    root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        if (index != 0) {
                            setMargins(0, CommonUtils.getDp(8).toInt(), 0, 0)
                        }
                    }
                    root.setOnClickListener {
                        getProductList(1, value.title, false)
                    }
                    title.text = TextStyleBuilder(requireContext())
                        .setText(value.title)
                        .setEmphasizedText(*keyword.split(" ").toTypedArray())
                        .setTextColor("#c734ff")
                        .setTypeFace(R.font.noto_sans_bold)
                        .text

                    bind.autoCompleteList.addView(root)
                }
            }
            // Only a pending loading state is resolved. Suggestions that arrive late therefore do
            // not cover a product list shown in the meantime.
            if (viewModel.currentViewType == SearchAutoCompletedViewType.KEYWORD_LOADING) {
                setLayout(SearchAutoCompletedViewType.KEYWORD_EXISTS)
            }
        } else {
            if (viewModel.currentViewType == SearchAutoCompletedViewType.KEYWORD_LOADING) {
                setLayout(SearchAutoCompletedViewType.KEYWORD_NOT_EXISTS)
            }
        }
    }

    /**
     * The single switch for what is visible. It stores viewType in the view model, hides every
     * section, stops the loading animation, then shows only viewType's views. With type = true, it
     * also refills those views from view model data, which is used when restoring.
     */
    internal fun setLayout(viewType: SearchAutoCompletedViewType, type: Boolean = false) {
        viewModel.currentViewType = viewType
        bind.autoCompleteContainer.visibility = View.GONE
        bind.recentKeywordRootContainer.visibility = View.GONE
        bind.productListContainer.visibility = View.GONE
        bind.notExistProductContainer.visibility = View.GONE
        bind.recyclerView.visibility = View.GONE
        bind.autoCompleteList.visibility = View.GONE
        bind.loadingIndicator.apply {
            stopAnimation()
            visibility = View.GONE
        }
        bind.notExistAutoCompleted.visibility = View.GONE

        when (viewType) {
            // The empty recent state turns no section back on, so the screen below the filters is
            // blank.
            SearchAutoCompletedViewType.RECENT_NONE -> {
                bind.autoCompleteList.removeAllViews()
            }
            SearchAutoCompletedViewType.RECENT_EXISTS -> {
                bind.recentKeywordRootContainer.visibility = View.VISIBLE
                bind.autoCompleteList.removeAllViews()

                if (type) handleRecentKeyword(viewModel.fetchedSearchKeywords)
            }
            SearchAutoCompletedViewType.PRODUCT_EXISTS -> {
                bind.productListContainer.visibility = View.VISIBLE
                bind.recyclerView.visibility = View.VISIBLE
                if (type) {
                    // Refills the filter buttons and passes the cached products to handleProducts,
                    // which builds or refills the adapter.
                    setCategoryInfoLayout(viewModel.selectedCategory.toTypedArray())
                    setAssortmentLayout(viewModel.assortmentType)
                    setOrderConditionLayout(viewModel.orderCondition)
                    handleProducts(viewModel.products.value)
                }
            }
            SearchAutoCompletedViewType.KEYWORD_LOADING -> {
                bind.autoCompleteList.removeAllViews()
                bind.autoCompleteContainer.visibility = View.VISIBLE
                bind.loadingIndicator.apply {
                    startAnimation()
                    visibility = View.VISIBLE
                }
            }
            SearchAutoCompletedViewType.KEYWORD_EXISTS -> {
                bind.autoCompleteContainer.visibility = View.VISIBLE
                bind.autoCompleteList.visibility = View.VISIBLE
                if (type) {
                    // Updates the field only when its text differs from preKeyword, which avoids
                    // running the watcher for nothing, and puts the cursor at the end.
                    bind.edit.also {
                        if ((it.text?.toString() ?: "") != viewModel.preKeyword) {
                            it.setText(viewModel.preKeyword)
                        }
                        it.setSelection(viewModel.preKeyword.length)
                    }

                    viewModel.autoCompletedKeywords.value?.run {
                        handleAutoCompletedKeywords(this.first, any = this.second)
                    }
                }
            }
            SearchAutoCompletedViewType.KEYWORD_NOT_EXISTS -> {
                // Only this state forces the clear button on. Elsewhere it follows the watcher,
                // which shows it for any non-empty text.
                bind.editClear.visibility = View.VISIBLE
                bind.autoCompleteContainer.visibility = View.VISIBLE
                bind.notExistAutoCompleted.visibility = View.VISIBLE
                if (type) {
                    bind.edit.also {
                        if ((it.text?.toString() ?: "") != viewModel.preKeyword) {
                            it.setText(viewModel.preKeyword)
                        }
                        it.setSelection(viewModel.preKeyword.length)
                    }
                }
            }
            SearchAutoCompletedViewType.PRODUCT_NOT_EXISTS -> {
                if (type) {
                    setCategoryInfoLayout(viewModel.selectedCategory.toTypedArray())
                    setAssortmentLayout(viewModel.assortmentType)
                    setOrderConditionLayout(viewModel.orderCondition)
                }
                bind.productListContainer.visibility = View.VISIBLE
                bind.notExistProductContainer.visibility = View.VISIBLE

                // With no keyword, the empty message names the single category, or the category
                // label when several are selected. With a keyword, it names the keyword.
                if (viewModel.lastKeyword.isEmpty()) {
                    val title = if (viewModel.selectedCategory.size > 1) {
                        "카테고리"
                    } else {
                        categories?.firstOrNull { it.idx == viewModel.selectedCategory.first() }?.name ?: ""
                    }
                    bind.notExistProductText.text = TextStyleBuilder(requireContext())
                        .setText("앗!\n${title}\n에 등록된 상품이 없어요.")
                        .setEmphasizedText(title)
                        .setTypeFace(R.font.noto_sans_bold)
                        .text

                    if (viewModel.selectedCategory.none { it == -1 }) { // 카테고리를 하나라도 선택하지 않으면 키워드 추가 안됨
                        bind.addKeywordButton.visibility = View.VISIBLE
                    } else {
                        bind.addKeywordButton.visibility = View.GONE
                    }
                } else {
                    bind.notExistProductText.text = TextStyleBuilder(requireContext())
                        .setText("앗!\n${viewModel.lastKeyword}\n의 검색결과가 없어요.")
                        .setEmphasizedText(viewModel.lastKeyword)
                        .setTypeFace(R.font.noto_sans_bold)
                        .text
                    // A keyword with no results always offers an alert for that keyword.
                    bind.addKeywordButton.visibility = View.VISIBLE
                }
            }
            // Loading shows only the result container. The field is synced to preKeyword, and the
            // back-to-top button and both alert toasts are hidden, so toasts from the last result
            // do not carry over.
            SearchAutoCompletedViewType.PRODUCT_LOADING -> {
                if (type) {
                    setCategoryInfoLayout(viewModel.selectedCategory.toTypedArray())
                    setAssortmentLayout(viewModel.assortmentType)
                    setOrderConditionLayout(viewModel.orderCondition)
                }
                bind.productListContainer.visibility = View.VISIBLE
                bind.edit.also {
                    if ((it.text?.toString() ?: "") != viewModel.preKeyword) {
                        it.setText(viewModel.preKeyword)
                    }
                    it.setSelection(viewModel.preKeyword.length)
                }
                bind.topButton.visibility = View.GONE
                bind.alarmAddedToast.hide(true)
                bind.alarmAddToast.hide(true)
            }
        }
    }

    /**
     * 상품 리스트 Paging
     */
    internal fun getProductList(page: Int, input: String, ignoreSearchLog: Boolean, type: Boolean = false) {
        // Page 1 starts a new search. It drops the adapter, clears lastKeyword and hasNextPage,
        // stores input as preKeyword, cancels the keyword check, and shows loading. Later pages
        // only record the page, so handleProducts reuses the existing adapter.
        viewModel.productPage = page

        hideKeyboard()
        if (page == 1) {
            bind.recyclerView.adapter = null
            viewModel.lastKeyword = ""
            viewModel.hasNextPage = false
            viewModel.preKeyword = input
            viewModel.cancelKeywordConfirm()

            setLayout(SearchAutoCompletedViewType.PRODUCT_LOADING)
        }
        if(page == 1) {
            // Only page 1 shows the progress dialog; handleProducts removes it when results
            // arrive.
            executeProgressDialog()
        }
        // Passes the parent's sequenceCode together with the logging and search-type flags.
        viewModel.getProducts(input, viewModel.productPage, parentViewModel.sequenceCode, ignoreSearchLog, type)
    }

    /**
     * Wraps the debounce in a watcher keyed to the edit text's id. Each change updates the clear
     * button and passes the text, and whether it is empty, to the debounce.
     */
    private fun getTextWatcher(
        debounce: (text: String, empty: Boolean) -> Unit
    ): ViewAwareTextWatcher {
        return ViewAwareTextWatcher(bind.edit.id, object : ViewAwareTextWatcherImpl {
            override fun onTextChanged(
                id: Int,
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                bind.editClear.visibility = if(s.isEmpty()) View.GONE else View.VISIBLE
                debounce(s.toString(), s.isEmpty())

                // Emptying the field returns to the last non-typing state. A null product value
                // means no search was made, so the recent list shows; otherwise the empty or
                // filled result state shows.
                if(s.isEmpty()) {
                    if(viewModel.products.value == null) {
                        if(viewModel.fetchedSearchKeywords.isEmpty()) {
                            setLayout(SearchAutoCompletedViewType.RECENT_NONE)
                        } else {
                            setLayout(SearchAutoCompletedViewType.RECENT_EXISTS)
                        }
                    } else {
                        if (viewModel.products.value.isNullOrEmpty()) {
                            setLayout(SearchAutoCompletedViewType.PRODUCT_NOT_EXISTS)
                        } else {
                            setLayout(SearchAutoCompletedViewType.PRODUCT_EXISTS)
                        }
                    }

                    return
                }
            }

            override fun afterTextChanged(id: Int, s: Editable) {}

            override fun beforeTextChanged(id: Int, s: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    /**
     * Null or empty input leaves the button unchanged. A single idx that matches a category shows
     * its name, in outline style for -1 and filled style otherwise; an unmatched idx changes
     * nothing. Several idx give a filled button with the count, for example 3 for [2, 5, 9].
     */
    private fun setCategoryInfoLayout(any: Array<Int>?) {
        when {
            any.isNullOrEmpty() -> {
                return
            }
            any.size == 1 -> {
                val info = categories?.firstOrNull { it.idx == any.first() }
                info?.also {
                    if(info.idx == -1) {
                        bind.selectCategoryButton.apply {
                            updateBackgroundColor(Color.parseColor("#ffffff"))
                            updateStrokeColor(Color.parseColor("#c734ff"))
                            updateStrokeWidth(CommonUtils.getDp(1))
                        }
                        bind.selectCategoryButtonText.apply {
                            setTextColor(Color.parseColor("#c734ff"))
                            setDrawable(0, R.drawable.ic_shop_chevron_down_purple, 0, 0)
                        }
                    } else {
                        bind.selectCategoryButton.apply {
                            updateBackgroundColor(Color.parseColor("#c734ff"))
                            updateStrokeWidth(0f)
                        }
                        bind.selectCategoryButtonText.apply {
                            setTextColor(Color.parseColor("#ffffff"))
                            setDrawable(0, R.drawable.ic_shop_chevron_down, 0, 0)
                        }
                    }
                    bind.selectCategoryButtonText.text = info.name
                }
            }
            any.size > 1 -> {
                bind.selectCategoryButton.apply {
                    updateBackgroundColor(Color.parseColor("#c734ff"))
                    updateStrokeWidth(0f)
                }
                bind.selectCategoryButtonText.apply {
                    setTextColor(Color.parseColor("#ffffff"))
                    setDrawable(0, R.drawable.ic_shop_chevron_down, 0, 0)
                }

                bind.selectCategoryButtonText.text = "카테고리 ${any.size}"
            }
        }
    }

    private fun setOrderConditionLayout(orderConditionInfo: SearchOrderConditionType) {
        bind.selectOrderButtonText.text = orderConditionInfo.description
    }

    private fun setAssortmentLayout(
        assortmentInfo: SearchAssortmentType
    ) {
        // Only the check icon changes: ALL unchecks both buttons, and the other two check just
        // their own button.
        when (assortmentInfo) {
            SearchAssortmentType.ALL -> {
                bind.assortmentHotDeal.setDrawable(R.drawable.ic_shop_group_uncheck, 0, 0, 0)
                bind.assortmentGroupBuying.setDrawable(R.drawable.ic_shop_group_uncheck, 0, 0, 0)
            }
            SearchAssortmentType.HOT_DEAL -> {
                bind.assortmentHotDeal.setDrawable(R.drawable.ic_shop_group_check, 0, 0, 0)
                bind.assortmentGroupBuying.setDrawable(R.drawable.ic_shop_group_uncheck, 0, 0, 0)
            }
            SearchAssortmentType.GROUP_BUYING -> {
                bind.assortmentHotDeal.setDrawable(R.drawable.ic_shop_group_uncheck, 0, 0, 0)
                bind.assortmentGroupBuying.setDrawable(R.drawable.ic_shop_group_check, 0, 0, 0)
            }
        }
    }

    /**
     * Closes the progress dialog and treats null and empty alike. An empty page switches to the
     * empty state only from loading, so a later empty page leaves a shown list in place.
     */
    private fun handleProducts(any: Array<ShopProductInfo>?) {
        removeProgressDialog()
        val products: MutableList<ShopProductInfo?> = any?.toMutableList() ?: mutableListOf()
        if (products.isEmpty()) {
            if (viewModel.currentViewType == SearchAutoCompletedViewType.PRODUCT_LOADING) {
                setLayout(SearchAutoCompletedViewType.PRODUCT_NOT_EXISTS)
            }
        } else {
            (bind.recyclerView.adapter as? BuyingInfoSearchAdapter).also {
                if (it == null) {
                    bind.recyclerView.adapter = BuyingInfoSearchAdapter(products).also { adapter ->
                        adapter.hasNextPage = viewModel.hasNextPage
                        // A tap logs the product click, then uses affiliateUrl if present, else
                        // buyingLink. The link is opened by actionType, and values other than 0, 1
                        // and 2 do nothing.
                        adapter.listener = { shopInfo ->

                            viewModel.recordProductClickLog(shopInfo.idx)
                            val url =
                                if (!shopInfo.affiliateUrl.isNullOrEmpty()) shopInfo.affiliateUrl else shopInfo.buyingLink
                            if (!url.isNullOrEmpty()) {
                                when (shopInfo.actionType) {
                                    1 -> { // 웹 URL
                                        ParentsShopWebViewActivity.startActivity(
                                            this,
                                            url,
                                            null,
                                            true,
                                            false
                                        )
                                    }
                                    0 -> { // 앱 URL
                                        // Sends the URL as intent data to MainActivity.
                                        // FLAG_ACTIVITY_CLEAR_TOP closes activities above an
                                        // existing MainActivity in the task.
                                        startActivity(
                                            intentFor<MainActivity>().apply {
                                                data = Uri.parse(url)
                                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            }
                                        )
                                    }
                                    2 -> { // 외부 확장 앱 browser
                                        browse(url)
                                    }
                                }
                            } else {
                                toast("연결 가능한 링크가 없어요.")
                            }
                        }
                        // A report first asks for confirmation. Answer 0 sends it with a progress
                        // dialog, which handleReportProduct closes; any other answer does nothing.
                        adapter.reportListener = { info ->
                            CheckActionDialogFragment.newInstance(
                                TextStyleBuilder(requireContext())
                                    .setText("${info.title}\n\n이 품절 또는 마감 되었다고 제보할까요?")
                                    .setEmphasizedText(info.title ?: "")
                                    .setTypeFace(R.font.noto_sans_bold)
                                    .text) {
                                when (it) {
                                    0 -> {
                                        executeProgressDialog()
                                        viewModel.reportProduct(info.idx)
                                    }
                                    else -> Unit
                                }
                            }.also {
                                it.show(childFragmentManager, null)
                            }
                        }
                    }
                } else {
                    it.hasNextPage = viewModel.hasNextPage
                    it.setItemList(products)
                }

                // The loading state becomes the list state. A list already shown keeps its state
                // while a further page is added.
                if (viewModel.currentViewType == SearchAutoCompletedViewType.PRODUCT_LOADING) {
                    setLayout(SearchAutoCompletedViewType.PRODUCT_EXISTS)
                }
            }
        }
    }

    /**
     * Only an unregistered keyword uses the add toast; tapping it adds that keyword. If the toast
     * is already visible, it just gets the new text and listener.
     */
    private fun handleAddKeywordToast(keyword: String, it: Boolean) {
        if (!it) {
            bind.alarmAddToast.apply {
                setText(keyword)
                listener = {
                    executeProgressDialog()
                    viewModel.addKeyword(keyword)
                }

                if (!bind.alarmAddToast.isVisible()) {
                    show()
                }
            }
        }
    }

    /**
     * Code 0 means the keyword was added. The add toast is replaced by the added toast, whose tap
     * opens the keyword management screen. When notifications are off, the enable dialog is
     * offered until the stored flag is set. Codes 1 and 2 and all other values show their own
     * toasts.
     */
    private fun handleAddKeywordResult(resCode: Int) {
        removeProgressDialog()
        when(resCode) {
            0 -> {
                if (bind.alarmAddToast.isVisible()) {
                    bind.alarmAddToast.hide()
                }
                // The listener is attached only when the added toast was not already visible.
                if (!bind.alarmAddedToast.isVisible) {
                    bind.alarmAddedToast.apply {
                        show()
                    }
                    bind.alarmAddedToast.apply {
                        listener = {
                            parentFragmentManager.changeFragment(
                                this@BuyingInfoSearchAutoCompleteFragment,
                                BuyingInfoManageKeywordFragment.newInstance(),
                                false,
                                FragmentExtension.DEFAULT_ANIMATION
                            )
                        }
                    }
                }

                requireContext().run {
                    // 푸시 disable 되었을 경우
                    if (!CommonUtils.areNotificationsEnabled(this)) {
                        // The preference flag is written inside the dialog's callback, not when
                        // the dialog is shown.
                        if (!PreferenceUtils.getBoolean(this, "is_shown_shop_alarm_popup")) {
                            PushEnableFeaturesDialog.newInstance {
                                PreferenceUtils.putBoolean(this, "is_shown_shop_alarm_popup", true)
                            }.run {
                                this.show(childFragmentManager, null)
                            }
                        }
                    }
                }
            }
            1 -> {
                removeProgressDialog()
                toast("이미 등록된 키워드예요.")
            }
            2 -> {
                removeProgressDialog()
                toast("키워드는 30개까지 등록할 수 있어요.")
            }
            else -> {
                removeProgressDialog()
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }

    private fun handleReportProduct(productIdx: Int) {
        removeProgressDialog()

        // A negative idx means the report failed.
        if (productIdx < 0) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        (bind.recyclerView.adapter as? BuyingInfoSearchAdapter).also { adapter ->
            adapter?.list?.takeIf { it.isNotEmpty() }?.run {
                // Marks the matching item as reported in place and redraws the whole list. If the
                // adapter is missing or its list is empty, nothing changes.
                this.firstOrNull { it?.idx == productIdx }?.apply {
                    this.isReported = 1
                }

                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Two factories, one for a category browse and one for a push. Both store categories under
     * CATEGORIES_KEY and put their own data under the key that onViewCreated checks.
     */
    companion object {
        private const val SELECTED_CATEGORY_KEY = "SELECTED_CATEGORY_KEY"
        private const val CATEGORIES_KEY = "CATEGORIES_KEY"

        fun newInstance(
            initialCategories: Array<Int>?,
            categories: Array<ShopCategoryInfo>
        ) = BuyingInfoSearchAutoCompleteFragment().apply {
            arguments = Bundle().apply {
                // Arrays go in as Serializable and are read back by the casts in categories and
                // initialCategory.
                putSerializable(SELECTED_CATEGORY_KEY, initialCategories)
                putSerializable(CATEGORIES_KEY, categories)
            }
        }

        private const val PUSH_DATA_KEY = "PUSH_DATA_KEY"
        fun newInstance(pushData: BottomMenuModel.BottomMenuArgs.ShopPushParams, categories: Array<ShopCategoryInfo>?) : BuyingInfoSearchAutoCompleteFragment {
            return BuyingInfoSearchAutoCompleteFragment().apply {
                arguments= Bundle().apply {
                    // The push parcel is read by pushData and removed from the arguments after its
                    // first use.
                    putParcelable(PUSH_DATA_KEY, pushData)
                    putSerializable(CATEGORIES_KEY, categories)
                }
            }
        }
    }
}
