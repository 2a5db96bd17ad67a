/*
 * Builds and drives the parents' shop home screen: onViewCreated subscribes to each LiveData of
 * ParentsShopViewModel, wires the header buttons, then asks the view model for the page and
 * replays any shop push passed in the arguments. Each handle* method rebuilds one section
 * (categories, due-soon products, hot keywords, theme cards and an external product list) from the
 * latest emitted value, so a reload simply re-renders every section. Taps either navigate through
 * parentFragmentManager.changeFragment to a detail fragment or call the view model. Subscribe,
 * unsubscribe and add-keyword requests show a progress dialog first and get their answer back
 * through a result LiveData that clears it. Push handling needs the category list, so it either
 * reuses the cached categoriesEvent value or requests categories and finishes in
 * handleCategoriesEvent when they arrive.
 */
package com.lornera.lornera_android.parents.shop.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.listener.BottomMenuFragmentImpl
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.model.CoupangProductInfo
import com.lornera.lornera_android.core.model.ShopCategoryInfo
import com.lornera.lornera_android.core.model.ShopHotKeyword
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.core.model.ShopThemeInfo
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.core.ui.PushEnableFeaturesDialog
import com.lornera.lornera_android.databinding.FragmentParentsNewShopBinding
import com.lornera.lornera_android.databinding.ViewParentsShopCategoryBinding
import com.lornera.lornera_android.databinding.ViewParentsShopPopularKeywordBinding
import com.lornera.lornera_android.parents.shop.buying_info.view.BuyingInfoAlertFragment
import com.lornera.lornera_android.parents.shop.buying_info.view.BuyingInfoCoupangProductsFragment
import com.lornera.lornera_android.parents.shop.buying_info.view.BuyingInfoDueSoonFragment
import com.lornera.lornera_android.parents.shop.buying_info.view.BuyingInfoDueSoonItemView
import com.lornera.lornera_android.parents.shop.buying_info.view.BuyingInfoManageKeywordFragment
import com.lornera.lornera_android.parents.shop.buying_info.view.BuyingInfoSearchAutoCompleteFragment
import com.lornera.lornera_android.parents.shop.buying_info.view.BuyingInfoThemeProductsFragment
import com.lornera.lornera_android.parents.shop.viewmodel.ParentsShopViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.CommonUtils.dp
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.LifecycleExtension.runOnceWhen
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.support.v4.browse

/**
 * Implements BottomMenuFragmentImpl so the bottom menu host can call onRefresh, getPageInfo and
 * onDataReceived, and acts as the single click listener for the header views.
 */
class ParentsShopHomeFragment : BaseFragment<FragmentParentsNewShopBinding>(), BottomMenuFragmentImpl, View.OnClickListener {
    companion object {
        fun newInstance() = ParentsShopHomeFragment()
    }

    /**
     * Scoped to the fragment rather than its view, so loaded data and callFinish survive view
     * recreation; onViewCreated relies on this to skip the loading shimmer.
     */
    private val viewModel by viewModels<ParentsShopViewModel>()
    /**
     * One pool handed to every theme view, so their RecyclerViews can reuse item views between the
     * fixed theme cards and the extra themes.
     */
    private val recycledViewPool by lazy { RecyclerView.RecycledViewPool() }

    /**
     * Inflated with the fragment's layoutInflater and no parent; onCreateView returns this
     * binding's root instead of using its own inflater.
     */
    override fun inflateBinding(): FragmentParentsNewShopBinding {
        return FragmentParentsNewShopBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // callFinish marks the end of a page load; its value is also read below to tell a first
        // load from a recreated view.
        viewModel.callFinish.observe(viewLifecycleOwner) {
            handleApiCallFinish()
        }

        viewModel.hotKeywords.observe(viewLifecycleOwner) {
            handleHotKeywords(it)
        }

        viewModel.unreadPushCount.observe(viewLifecycleOwner) {
            handleUnreadPushCount(it)
        }

        viewModel.categories.observe(viewLifecycleOwner) {
            handleCategories(it)
        }

        viewModel.dueSoonProducts.observe(viewLifecycleOwner) {
            handleDueSoonProductList(it)
        }

        viewModel.themeOrder1Info.observe(viewLifecycleOwner) {
            handleThemeOrder1(it)
        }

        viewModel.themeOrder2Info.observe(viewLifecycleOwner) {
            handleThemeOrder2(it)
        }

        viewModel.themesInfo.observe(viewLifecycleOwner) {
            handleThemes(it)
        }

        // Both result pairs carry the theme view first and the tag index second; the middle
        // argument tells handleSubscribeTag which state to store, 1 for subscribed and 0 for
        // unsubscribed.
        viewModel.subscribeTagResult.observe(viewLifecycleOwner) {
            handleSubscribeTag(it.second, 1, it.first)
        }

        viewModel.unsubscribeTagResult.observe(viewLifecycleOwner) {
            handleSubscribeTag(it.second, 0, it.first)
        }

        viewModel.addKeywordResult.observe(viewLifecycleOwner) {
            handleAddKeywordResult(it)
        }

        viewModel.coupangProducts.observe(viewLifecycleOwner) {
            handleCoupangProducts(it)
        }

        // Fires after viewModel.getCategories(data) was called for a push, carrying that push with
        // the fetched categories.
        viewModel.categoriesEvent.observe(viewLifecycleOwner) {
            handleCategoriesEvent(it.first, it.second)
        }

        bind.searchKeywordContainer.setOnClickListener(this)
        bind.keywordAlarmButton.setOnClickListener(this)
        // The shimmer has a click listener but no branch in onClick, so it only swallows taps and
        // keeps the sections underneath from reacting while it covers them.
        bind.loadingShimmer.root.setOnClickListener(this)
        bind.addKeywordButton.setOnClickListener(this)
        bind.moreButton.setOnClickListener(this)
        bind.shopLogo.setOnClickListener(this)

        // A null callFinish means no load has finished yet for this view model: show the shimmer
        // and start at the top. Otherwise the data is already there, so the shimmer is removed at
        // once without the fade-out.
        if (viewModel.callFinish.value == null) {
            bind.loadingShimmer.root.visibility = View.VISIBLE
            if (bind.parentsShopScrollView.scrollY > 0) {
                bind.parentsShopScrollView.scrollTo(0, 0)
            }
        } else {
            if (bind.root.indexOfChild(bind.loadingShimmer.root) != -1) {
                bind.root.removeView(bind.loadingShimmer.root)
            }
        }

        // Called on every view creation, so returning to this screen always refetches the page
        // even when cached data is already shown.
        getPageInfo()

        // API 33 added the typed getParcelable; older releases need the deprecated untyped call,
        // hence the version split.
        val receivedShopPushParams = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("BOTTOM_MENU_ARGS", BottomMenuModel.BottomMenuArgs.ShopPushParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<BottomMenuModel.BottomMenuArgs.ShopPushParams>("BOTTOM_MENU_ARGS")
            }
        }
        if (receivedShopPushParams != null) {
            onDataReceived(receivedShopPushParams)
        }
        // Dropping the arguments entry keeps the push from being handled again when the view is
        // recreated, for example on returning from a screen it opened.
        arguments?.remove("BOTTOM_MENU_ARGS")
    }

    /**
     * A first tap while scrolled only scrolls to the top; a tap at the top shows the progress
     * dialog and reloads the page. The shop logo click routes here too.
     */
    override fun onRefresh() {
        if (bind.parentsShopScrollView.scrollY > 0) {
            bind.parentsShopScrollView.smoothScrollTo(0, 0)
        } else {
            executeProgressDialog()
            getPageInfo()
        }
    }

    override fun getPageInfo() {
        viewModel.getPageInfo()
    }

    /**
     * Only ShopPushParams is acted on; any other BottomMenuArgs is ignored.
     */
    override fun onDataReceived(data: BottomMenuModel.BottomMenuArgs) {
        when (data) {
            is BottomMenuModel.BottomMenuArgs.ShopPushParams -> {
                // Work is deferred through runOnceWhen on the view lifecycle with the CREATED
                // state, since this method is also reachable from the bottom menu host outside
                // onViewCreated.
                runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
                    // requireView throws IllegalStateException if no view exists, so the
                    // navigation below never runs against a missing view.
                    requireView()
                    // The three keyword and due-soon push codes need the category list. If
                    // categoriesEvent already holds a non-empty array it is reused; otherwise
                    // getCategories(data) fetches it and the categoriesEvent observer finishes the
                    // navigation.
                    if (data.pushCode == LinksType.PUSH_PARENTS_RECEIVED_EXIT_UNTIL_24_HOURS.pushCode || data.pushCode == LinksType.PUSH_PARENTS_RECEIVED_KEYWORD_ALL.pushCode || data.pushCode == LinksType.PUSH_PARENTS_RECEIVED_KEYWORD.pushCode) {
                        if (viewModel.categoriesEvent.value?.second != null && viewModel.categoriesEvent.value?.second?.isNotEmpty() == true) {
                            handleCategoriesEvent(data, viewModel.categoriesEvent.value?.second)
                        } else {
                            viewModel.getCategories(data)
                        }
                        // -1 means the push carries no keyword push index, so there is nothing to
                        // mark as read.
                        if (data.keywordPushIdx != -1) {
                            viewModel.readShopPush(data.keywordPushIdx)
                        }
                    } else if (data.pushCode == LinksType.PUSH_PARENTS_RECEIVED_THEME_PRODUCT.pushCode) {
                        // A theme push opens the theme product list only with a real tag index and
                        // a non-empty title; otherwise it is dropped silently.
                        if (data.tagIdx != -1 && data.tagTitle.isNotEmpty()) {
                            parentFragmentManager.changeFragment(
                                this,
                                BuyingInfoThemeProductsFragment.newInstance(data.tagIdx, data.tagTitle),
                                false,
                                FragmentExtension.DEFAULT_ANIMATION
                            )
                        }
                    } else if (data.pushCode == LinksType.PUSH_PARENTS_RECEIVED_COUPANG_PRODUCT.pushCode) {
                        parentFragmentManager.changeFragment(
                            this,
                            BuyingInfoCoupangProductsFragment.newInstance(),
                            false,
                            FragmentExtension.DEFAULT_ANIMATION
                        )
                    }
                }
            }

            else -> {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every branch that needs categories does nothing until viewModel.categories has a value, so
     * taps during the first load are ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.shopLogo.id -> {
                    onRefresh()
                }

                bind.moreButton.id -> {
                    val categories = viewModel.categories.value
                    categories?.let { categoryInfos ->
                        parentFragmentManager.changeFragment(this, BuyingInfoDueSoonFragment.newInstance(categoryInfos), false, FragmentExtension.DEFAULT_ANIMATION)
                    }
                }

                bind.keywordAlarmButton.id -> {
                    val categories = viewModel.categories.value
                    categories?.let { categoryInfos ->
                        parentFragmentManager.changeFragment(this, BuyingInfoAlertFragment.newInstance(categoryInfos), false, FragmentExtension.DEFAULT_ANIMATION)
                    }
                }

                bind.addKeywordButton.id -> {
                    parentFragmentManager.changeFragment(this, BuyingInfoManageKeywordFragment.newInstance(), false, FragmentExtension.DEFAULT_ANIMATION)
                }

                bind.searchKeywordContainer.id -> {
                    val categories = viewModel.categories.value
                    categories?.let { categoryInfos ->
                        viewModel.sequenceCode = viewModel.makeSequence()
                        parentFragmentManager.changeFragment(
                            this,
                            BuyingInfoSearchAutoCompleteFragment.newInstance(null, categoryInfos),
                            false,
                            FragmentExtension.DEFAULT_ANIMATION
                        )
                    }
                }
            }
        }
    }

    /**
     * Clears the progress dialog from a refresh or tag toggle, then fades the shimmer out over 500
     * ms and removes it. The indexOfChild check skips this when the shimmer was already removed,
     * as on a recreated view or a repeated callFinish.
     */
    private fun handleApiCallFinish() {
        removeProgressDialog()
        if (bind.root.indexOfChild(bind.loadingShimmer.root) != -1) {
            ViewAnimationUtils.startFadeOutAnimation(bind.loadingShimmer.root, 500L) {
                bind.root.removeView(bind.loadingShimmer.root)
            }
        }
    }

    // 카테고리
    private fun handleCategories(categories: Array<ShopCategoryInfo>?) {
        // Cleared first so each emission rebuilds the grid instead of appending to the old tiles.
        bind.categoryGridLayout.removeAllViews()
        if (!categories.isNullOrEmpty()) {
            // idx가 -1인 카테고리는 제외
            val displayCategories = arrayListOf<ShopCategoryInfo>()
            // Entries with idx -1 get no tile, but the full array, including them, is still handed
            // to the search screen on tap.
            categories.forEach {
                if (it.idx != -1) {
                    displayCategories.add(it)
                }
            }
            displayCategories.forEach { category ->
                val categoryView = ViewParentsShopCategoryBinding.inflate(layoutInflater, bind.categoryGridLayout, false)
                val width = 50.dp
                // The icon URL gets a w query parameter equal to 50 dp converted by the dp
                // extension, so the server can size the image to the displayed width.
                ImageUtils.setImageIntoView(requireContext(), "${category.aosIconName}?w=${width}", categoryView.categoryImage)
                categoryView.root.setOnClickListener {

                    viewModel.sequenceCode = viewModel.makeSequence()
                    viewModel.recordCategoryClickLog(category.idx)
                    parentFragmentManager.changeFragment(
                        this,
                        BuyingInfoSearchAutoCompleteFragment.newInstance(arrayOf(category.idx), categories),
                        false,
                        FragmentExtension.DEFAULT_ANIMATION
                    )

                }
                categoryView.categoryTitle.text = category.name
                // Row and column specs use UNDEFINED with weight 1, so GridLayout places tiles in
                // order and spreads spare space equally across cells.
                bind.categoryGridLayout.addView(categoryView.root, GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f)
                ).apply {
                    setMargins(0, 24.dp.toInt(), 0, 0)
                })
            }

            // 4칸이 안 되면 보이지 않는 빈 칸으로 채움
            if (displayCategories.size < 4) {
                for (i in 0 until (4 - displayCategories.size)) {
                    val categoryView = ViewParentsShopCategoryBinding.inflate(layoutInflater, bind.categoryGridLayout, false)
                    categoryView.root.visibility = View.INVISIBLE
                    bind.categoryGridLayout.addView(categoryView.root, GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED, 1f),
                        GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    ).apply {
                        setMargins(0, 24.dp.toInt(), 0, 0)
                    })
                }
            }
        }
    }

    // 곧 마감하는 상품
    private fun handleDueSoonProductList(products: Array<ShopProductInfo>?) {
        // The list is rebuilt from scratch on every emission.
        bind.productList.removeAllViews()
        // 마감되지 않은 상품만 남김
        val activeProducts = products?.filter {
            System.currentTimeMillis() < DateUtils.getTimeStampFromDate(it.closedAt)
        }
        if (!activeProducts.isNullOrEmpty()) {
            // 최대 5개만 표시
            val realProducts = if (activeProducts.size > 5) activeProducts.subList(0, 5) else activeProducts
            realProducts.forEachIndexed { index, info ->
                val productView = BuyingInfoDueSoonItemView(requireContext())
                val layoutParams = productView.getRootLayout().layoutParams as ViewGroup.MarginLayoutParams
                // The first item keeps its layout's own margins; each later item gets a 24 dp top
                // margin to space the rows.
                if (index != 0) {
                    layoutParams.setMargins(0, 24.dp.toInt(), 0, 0)
                }
                productView.getRootLayout().layoutParams = layoutParams

                productView.setInfo(info)
                productView.setOnClickCompletion {
                    onClickProduct(it)
                }
                // When an item's countdown ends, the products are requested again, so closed items
                // drop out on the next emission through the filter above.
                productView.setOnTimerFinishCompletion {
                    viewModel.getProducts()
                }
                productView.setReportButtonVisibility(View.GONE)
                bind.productList.addView(productView)
            }
            // Exactly one of the two containers is visible: the list when at least one active
            // product remains, the empty message otherwise.
            bind.dueNotExistContainer.visibility = View.GONE
            bind.dueExistContainer.visibility = View.VISIBLE
        } else {
            bind.dueNotExistContainer.visibility = View.VISIBLE
            bind.dueExistContainer.visibility = View.GONE
        }
    }

    // 키워드 알림 된 카운트
    private fun handleUnreadPushCount(count: Int) {
        // A count above zero switches to the unread alert icon; 0 or less uses the read icon. The
        // label always shows the raw count, for example "(3)".
        val resource = if (count > 0) R.drawable.ic_shop_alert else R.drawable.ic_shop_alert_read
        bind.keywordAlarmButtonText.setDrawable(resource, 0, 0, 0)
        bind.keywordAlarmButtonText.text = "키워드 알림(${count})"
    }

    // 쿠팡 상품
    private fun handleCoupangProducts(products: Array<CoupangProductInfo>?) {
        // Null or empty hides the whole list; the listeners below are set only when there is
        // something to show.
        if (products.isNullOrEmpty()) {
            bind.coupangProductList.visibility = View.GONE
        } else {
            bind.coupangProductList.setProducts(products)
            bind.coupangProductList.setOnItemClickListener {
                // A null productUrl counts as empty, so the user gets a toast instead of an empty
                // link being opened.
                if ((it.productUrl ?: "").isEmpty()) {
                    toast("연결 가능한 링크가 없어요.")
                } else {
                    browse(it.productUrl)
                }
            }
            bind.coupangProductList.setOnThemeDetailClickListener {
                viewModel.recordThemeClickLog(13)
                parentFragmentManager.changeFragment(this, BuyingInfoCoupangProductsFragment.newInstance(products), false, FragmentExtension.DEFAULT_ANIMATION)
            }
            bind.coupangProductList.visibility = View.VISIBLE
        }
    }

    // 주제 1번째 카드 (일반 1번째 주제)
    private fun handleThemeOrder1(theme: ShopThemeInfo?) {
        // A null theme hides this fixed card. bind.themeOrder2View in handleThemeOrder2 repeats
        // the same wiring for the second card.
        if (theme == null) {
            bind.themeOrder1View.visibility = View.GONE
        } else {
            val themeView = bind.themeOrder1View
            themeView.setRecyclerViewPool(recycledViewPool)
            themeView.setThemeInfo(theme)
            // The toggle needs both the current state and a tag index. A state of 1 unsubscribes
            // and any other value subscribes. The card view is passed along so handleSubscribeTag
            // can update that same card.
            themeView.setOnAddTagClickListener {
                if (it.isTagSubscribed != null && it.tagIdx != null) {
                    executeProgressDialog()
                    if (it.isTagSubscribed != 1) {
                        viewModel.subscribeTag(themeView, it.tagIdx)
                    } else {
                        viewModel.unsubscribeTag(themeView, it.tagIdx)
                    }
                }
            }

            themeView.setOnItemClickListener {
                onClickProduct(it)
            }

            themeView.setOnThemeDetailClickListener {
                // The theme detail screen needs a tag index and a non-empty subTitle, which
                // becomes its title; the click is logged before navigating.
                if (it.tagIdx != null && !it.subTitle.isNullOrEmpty()) {
                    viewModel.recordThemeClickLog(it.tagIdx)
                    parentFragmentManager.changeFragment(this, BuyingInfoThemeProductsFragment.newInstance(it.tagIdx, it.subTitle), false, FragmentExtension.DEFAULT_ANIMATION)
                }
            }

            themeView.visibility = View.VISIBLE
        }
    }

    // 주제 2번째 카드 (일반 2번째 주제)
    private fun handleThemeOrder2(theme: ShopThemeInfo?) {
        if (theme == null) {
            bind.themeOrder2View.visibility = View.GONE
        } else {
            val themeView = bind.themeOrder2View
            themeView.setRecyclerViewPool(recycledViewPool)
            themeView.setThemeInfo(theme)
            themeView.setOnAddTagClickListener {
                if (it.isTagSubscribed != null && it.tagIdx != null) {
                    executeProgressDialog()
                    if (it.isTagSubscribed != 1) {
                        viewModel.subscribeTag(themeView, it.tagIdx)
                    } else {
                        viewModel.unsubscribeTag(themeView, it.tagIdx)
                    }
                }
            }

            themeView.setOnItemClickListener {
                onClickProduct(it)
            }

            themeView.setOnThemeDetailClickListener {
                if (it.tagIdx != null && !it.subTitle.isNullOrEmpty()) {
                    viewModel.recordThemeClickLog(it.tagIdx)
                    parentFragmentManager.changeFragment(this, BuyingInfoThemeProductsFragment.newInstance(it.tagIdx, it.subTitle), false, FragmentExtension.DEFAULT_ANIMATION)
                }
            }

            themeView.visibility = View.VISIBLE
        }
    }

    // 그외 주제
    private fun handleThemes(themes: Array<ShopThemeInfo>?) {
        // Removes the previous views, so each emission rebuilds the extra themes from scratch.
        bind.noFixedThemesContainer.removeAllViews()
        if (!themes.isNullOrEmpty()) {
            themes.forEachIndexed { index, info ->
                val subjectView = ParentsShopSubjectView(requireContext())
                val layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                // Every theme after the first gets a 64 dp top gap; the first sits flush against
                // whatever precedes the container.
                if (index != 0) {
                    layoutParams.setMargins(0, 64.dp.toInt(), 0, 0)
                }

                // Inside apply, this is the new subject view, which is why the tag calls pass this
                // and the fragment must be named explicitly for changeFragment.
                subjectView.apply {
                    this.layoutParams = layoutParams
                    setRecyclerViewPool(recycledViewPool)
                    setThemeInfo(info)

                    setOnAddTagClickListener {
                        if (it.isTagSubscribed != null && it.tagIdx != null) {
                            executeProgressDialog()
                            if (it.isTagSubscribed != 1) {
                                viewModel.subscribeTag(this, it.tagIdx)
                            } else {
                                viewModel.unsubscribeTag(this, it.tagIdx)
                            }
                        }
                    }

                    setOnItemClickListener {
                        onClickProduct(it)
                    }

                    setOnThemeDetailClickListener {
                        if (it.tagIdx != null && !it.subTitle.isNullOrEmpty()) {
                            viewModel.recordThemeClickLog(it.tagIdx)
                            parentFragmentManager.changeFragment(this@ParentsShopHomeFragment, BuyingInfoThemeProductsFragment.newInstance(it.tagIdx, it.subTitle), false, FragmentExtension.DEFAULT_ANIMATION)
                        }
                    }

                }
                bind.noFixedThemesContainer.addView(subjectView)
            }
            bind.noFixedThemesContainer.visibility = View.VISIBLE
        } else {
            bind.noFixedThemesContainer.visibility = View.GONE
        }
    }

    // 아이템 클릭
    private fun onClickProduct(shopInfo: ShopProductInfo) {
        shopInfo.apply {
            (if (!affiliateUrl.isNullOrEmpty()) {
                affiliateUrl
            } else if (!buyingLink.isNullOrEmpty()) {
                buyingLink
            } else {
                null
            }).let {
                if (!it.isNullOrEmpty()) {
                    when {
                        // actionType picks the target. 1 opens the in-app web view activity, 0
                        // restarts MainActivity with the link as its intent data, and 2 opens it
                        // through Anko's browse. Any other value does nothing, not even the toast.
                        actionType == 1 -> { ParentsShopWebViewActivity.startActivity(this@ParentsShopHomeFragment, it, null, true, false) }
                        actionType == 0 -> {
                            startActivity(AnkoInternals.createIntent(requireActivity(), MainActivity::class.java, arrayOf()).apply {
                                data = Uri.parse(it)
                                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                                // MainActivity in the task, so the link is handled by MainActivity
                                // rather than stacked on top.
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            })
                        }
                        actionType == 2 -> {
                            browse(it)
                        }
                    }
                } else {
                    toast("연결 가능한 링크가 없어요.")
                }
            }
        }
    }

    // 구독/구독 해제 결과
    private fun handleSubscribeTag(tagIdx: Int, isSubscribe: Int, view: ParentsShopSubjectView?) {
        // Always clears the progress dialog shown when the toggle was tapped, whether or not the
        // result can be applied.
        removeProgressDialog()
        // A negative tag index or a missing view means the request could not be matched to a card,
        // so only the generic error toast is shown.
        if (tagIdx < 0 || view == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
        else {
            view.themeInfo?.apply {
                if (!subThemes.isNullOrEmpty()) {
                    // Only the sub-theme whose tagIdx matches the result is updated. The whole
                    // themeInfo is then set again on the view so it redraws with the new state.
                    val subject = subThemes!!.find { it.tagIdx == tagIdx }

                    if (subject == null) {
                        toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                    } else {
                        subject.isTagSubscribed = isSubscribe
                        view.setThemeInfo(this)

                        // After a successful subscribe, the push-permission popup appears when
                        // system notifications are off and the preference flag is still unset.
                        if (isSubscribe == 1) {
                            if (!CommonUtils.areNotificationsEnabled(requireContext()) && !PreferenceUtils.getBoolean(requireContext(), "is_shown_shop_alarm_popup")) {
                                PushEnableFeaturesDialog.newInstance {
                                    // The flag is written only inside the block given to
                                    // newInstance, so the popup keeps reappearing on later
                                    // subscriptions until that block has run.
                                    PreferenceUtils.putBoolean(requireContext(), "is_shown_shop_alarm_popup", true)
                                }.apply {
                                    show(this@ParentsShopHomeFragment.childFragmentManager, null)
                                }
                            }
                        }
                    }
                } else {
                    toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                }
            } ?: toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    // 인기 키워드
    private fun handleHotKeywords(keywords: Array<ShopHotKeyword>?) {
        // Cleared first, so a refresh rebuilds the ranking instead of appending to it.
        bind.popularKeywordList.removeAllViews()
        if (keywords.isNullOrEmpty()) {
            bind.popularKeywordContainer.visibility = View.GONE
        } else {
            keywords.forEachIndexed {index, item ->
                ViewParentsShopPopularKeywordBinding.inflate(layoutInflater).apply {
                    root.layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                            .apply {
                                if (index != 0) {
                                    setMargins(0, 24.dp.toInt(), 0, 0)
                                }
                            }

                    // The rank shown is one-based: the first keyword in the array is labelled 1.
                    rankView.text = "${index+1}"
                    description.text = TextStyleBuilder(requireContext())
                        .setText(item.keyword)
                        .setOutlineText(item.keyword)
                        .setStrokeWidth(1.dp)
                        .setStrokeColor("#1c1c1c")
                        .getText()

                    // The enabled icon appears only for value 1; every other value shows the
                    // disabled icon.
                    if (item.isUserRegistKeyword == 1) {
                        addButton.setImageResource(R.drawable.ic_shop_popular_keyword_enabled)
                    } else {
                        addButton.setImageResource(R.drawable.ic_shop_popular_keyword_disabled)
                    }
                    addButton.setOnClickListener {
                        executeProgressDialog()
                        // 0 means the keyword is not registered yet, so the tap adds it. Any other
                        // value deletes the registered keyword by the index returned from
                        // getRegistedKeywordIdx.
                        if (item.isUserRegistKeyword == 0) {
                            viewModel.addKeyword(item.keyword)
                        } else {
                            viewModel.deleteKeyword(item.getRegistedKeywordIdx())
                        }
                    }
                    bind.popularKeywordList.addView(root)
                }
            }
            bind.popularKeywordContainer.visibility = View.VISIBLE
        }
    }

    /**
     * A result of 0 is treated as a successful add and gets the same one-time notification popup
     * check as a tag subscription; other values do nothing here.
     */
    private fun handleAddKeywordResult(res: Int) {
        if (res == 0) {
            if (!CommonUtils.areNotificationsEnabled(requireContext()) && !PreferenceUtils.getBoolean(requireContext(), "is_shown_shop_alarm_popup")) {
                PushEnableFeaturesDialog.newInstance {
                    PreferenceUtils.putBoolean(requireContext(), "is_shown_shop_alarm_popup", true)
                }.apply {
                    show(this@ParentsShopHomeFragment.childFragmentManager, null)
                }
            }
        }
    }

    /**
     * Shared by the categoriesEvent observer and by onDataReceived when categories are already
     * cached. The exit-until-24-hours push opens the due-soon list; both keyword pushes open the
     * search screen seeded with the push data. Any other code does nothing.
     */
    fun handleCategoriesEvent(
        data: BottomMenuModel.BottomMenuArgs.ShopPushParams,
        categories: Array<ShopCategoryInfo>?
    ) {
        if (data.pushCode == LinksType.PUSH_PARENTS_RECEIVED_EXIT_UNTIL_24_HOURS.pushCode) {
            parentFragmentManager.changeFragment(this, BuyingInfoDueSoonFragment.newInstance(data, categories), false, FragmentExtension.DEFAULT_ANIMATION)
        } else if (data.pushCode == LinksType.PUSH_PARENTS_RECEIVED_KEYWORD_ALL.pushCode || data.pushCode == LinksType.PUSH_PARENTS_RECEIVED_KEYWORD.pushCode) {
            parentFragmentManager.changeFragment(this,
                BuyingInfoSearchAutoCompleteFragment.newInstance(data, categories),
                false,
                FragmentExtension.DEFAULT_ANIMATION
            )
        }
    }
}
