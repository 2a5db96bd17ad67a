/*
 * Shows a paged list of shop products filtered by the category indices kept in the view model's
 * selectedCategory, with a category picker, a jump-to-top button and a way to report a product.
 * onViewCreated wires the observers, seeds the selection from optional push arguments and calls
 * getPageInfo, which resets the list and asks the view model for page 1. Results arrive in
 * handleProducts, which builds or refills the adapter. Later pages come from the load listener.
 * Push data that arrives while the fragment exists goes through onDataReceived, which replaces the
 * selection and reloads. A report goes out through reportProduct and comes back to
 * handleReportProduct.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.decoration.LinearVerticalSpacesItemDecoration
import com.lornera.lornera_android.core.dispatcher.OnBackKeyPressedDispatcher
import com.lornera.lornera_android.core.listener.BottomMenuFragmentImpl
import com.lornera.lornera_android.core.model.BottomMenuModel.BottomMenuArgs
import com.lornera.lornera_android.core.model.ShopCategoryInfo
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.FragmentBuyingInfoDueSoonBinding
import com.lornera.lornera_android.parents.shop.buying_info.adapter.BuyingInfoDueSoonAdapter
import com.lornera.lornera_android.parents.shop.buying_info.viewmodel.BuyingInfoDueSoonViewModel
import com.lornera.lornera_android.parents.shop.view.ParentsShopWebViewActivity
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.LifecycleExtension
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.ViewUtils

import org.jetbrains.anko.support.v4.browse
import org.jetbrains.anko.support.v4.intentFor

class BuyingInfoDueSoonFragment : BaseFragment<FragmentBuyingInfoDueSoonBinding>(), BottomMenuFragmentImpl, View.OnClickListener {

    /**
     * Scoped to the fragment rather than its view, so the selection, page counter and last
     * products outlive a view rebuild. That is why onViewCreated can skip the fetch when products
     * already exist.
     */
    private val viewModel by viewModels<BuyingInfoDueSoonViewModel>()

    /**
     * Null when the argument is missing or was passed as null; in that case the category button's
     * click does nothing.
     */
    private val categories: Array<ShopCategoryInfo>? by lazy {
        arguments?.getSerializable(CATEGORIES_KEY) as? Array<ShopCategoryInfo>
    }

    /**
     * Lazy so that onViewCreated and onDestroyView add and remove one and the same listener
     * instance. screenHeight is read once, on first access, from the attached activity.
     */
    private val scrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            val screenHeight = ViewUtils.getApplicationHeight(requireActivity())

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The top button appears only once the list is scrolled more than one screen
                // height, e.g. with a height of 2000 px an offset of 2500 shows it and an offset
                // of 1500 hides it.
                bind.topButton.visibility = if (recyclerView.computeVerticalScrollOffset() > screenHeight) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Registered in onAttach with this fragment as owner.
     */
    private val onBackPressedCallback: OnBackKeyPressedDispatcher.OnBackKeyPressedCallback =
        object : OnBackKeyPressedDispatcher.OnBackKeyPressedCallback(true) {
            override fun onDispatched() {
                // Ignores the back key once the fragment is no longer added.
                if (!isAdded) return
                LifecycleExtension.runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
                    FragmentExtension.previousOrBack(parentFragmentManager, parentBaseActivity)
                }
            }
        }

    /**
     * A getter rather than a cached value, so it reads the arguments on every access and returns
     * null after onViewCreated removes the key. API 33 and up uses the typed getParcelable
     * overload; older versions use the untyped one.
     */
    private val pushData: BottomMenuArgs.ShopPushParams?
        get() = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(PUSH_DATA_KEY, BottomMenuArgs.ShopPushParams::class.java)
            } else {
                it.getParcelable<BottomMenuArgs.ShopPushParams>(PUSH_DATA_KEY)
            }
        }

    override fun inflateBinding() = FragmentBuyingInfoDueSoonBinding.inflate(layoutInflater)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentBaseActivity?.onBackKeyPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from the binding built by inflateBinding, so the inflater and container
        // are not used here.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are bound to the view lifecycle, so they detach when the view is
        // destroyed. When the view is rebuilt, they receive the latest value again, which
        // recreates the adapter from the kept products.
        viewModel.products.observe(viewLifecycleOwner, Observer {
            handleProducts(it)
        })
        viewModel.reportResult.observe(viewLifecycleOwner, Observer {
            handleReportProduct(it)
        })

        bind.toolbar.setNavigationOnClickListener {
            FragmentExtension.previousFragment(parentFragmentManager)
        }

        bind.topButton.setOnClickListener(this)
        bind.selectCategoryButton.setOnClickListener(this)

        bind.recyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            setHasFixedSize(true)
            addItemDecoration(LinearVerticalSpacesItemDecoration(CommonUtils.getDp(16).toInt(), 0, true, false))
            addOnScrollListener(scrollListener)

            // Only load type 1 is handled, and only while more pages exist. hasNextPage is cleared
            // before the request so that repeated callbacks cannot send the same page twice before
            // a response arrives. The pre-increment means that after page 1 the request is for
            // page 2.
            setLoadListener { loadType ->
                if (loadType == 1) {
                    if (viewModel.hasNextPage) {
                        viewModel.hasNextPage = false
                        viewModel.getProducts(++viewModel.productPage, viewModel.selectedCategory.joinToString(","))
                    }
                }
            }
        }

        // Push arguments set the selection once. "3, 7" becomes [3, 7] after trimming, and an
        // empty string becomes [-1]. The key is then removed so that a later view rebuild keeps
        // the user's choice instead of reapplying the push.
        pushData?.let {
            viewModel.selectedCategory.clear()

            if (it.categoryIdxs.isNotEmpty()) {
                viewModel.selectedCategory.addAll(it.categoryIdxs.split(",").map { idx -> idx.trim().toInt() })
            } else {
                viewModel.selectedCategory.add(-1)
            }
            arguments?.remove(PUSH_DATA_KEY)
        }

        setCategoryInfoLayout(viewModel.selectedCategory.toTypedArray())

        // Fetches only when nothing is loaded yet; otherwise the redelivered LiveData value
        // refills the list.
        if (viewModel.products.value.isNullOrEmpty()) getPageInfo()
    }

    override fun onDestroyView() {
        // The lazy listener lives as long as the fragment, so it is detached from the old
        // RecyclerView here.
        bind.recyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        v?.run {
            when (id) {
                bind.selectCategoryButton.id -> {
                    categories?.also {
                        // The dialog gets the current selection and all categories. Its callback
                        // replaces the selection, restyles the button and reloads from page 1 with
                        // the same steps as getPageInfo.
                        BuyingInfoSelectCategoryDialog.newInstance(viewModel.selectedCategory.toTypedArray(), it, { selectedCategory ->
                            viewModel.selectedCategory.clear()
                            viewModel.selectedCategory.addAll(selectedCategory)
                            setCategoryInfoLayout(selectedCategory)

                            // Dropping the adapter makes handleProducts build a new one instead of
                            // appending into the old list.
                            bind.recyclerView.adapter = null
                            bind.topButton.visibility = View.GONE
                            viewModel.productPage = 1
                            viewModel.hasNextPage = false
                            executeProgressDialog()
                            viewModel.getProducts(viewModel.productPage, viewModel.selectedCategory.joinToString(","))
                        }).show(childFragmentManager, null)
                    }
                }
                bind.topButton.id -> {
                    bind.recyclerView.anchorSmoothScrollToPosition(0)
                }
            }
        }
    }

    /**
     * When the list is scrolled past one screen, a refresh only scrolls back to the top; otherwise
     * it reloads from page 1.
     */
    override fun onRefresh() {
        if (bind.recyclerView.computeVerticalScrollOffset() > ViewUtils.getApplicationHeight(requireActivity())) {
            bind.recyclerView.anchorSmoothScrollToPosition(0)
        } else {
            getPageInfo()
        }
    }

    /**
     * Clears the adapter, hides the top button and resets paging. hasNextPage stays false until
     * the view model answers, which blocks the load listener meanwhile. The category indices are
     * sent as one comma-joined string, e.g. [2, 5] becomes "2,5".
     */
    override fun getPageInfo() {
        bind.recyclerView.adapter = null
        bind.topButton.visibility = View.GONE
        viewModel.productPage = 1
        viewModel.hasNextPage = false
        executeProgressDialog()
        viewModel.getProducts(viewModel.productPage, viewModel.selectedCategory.joinToString(","))
    }

    override fun onDataReceived(data: BottomMenuArgs) {
        // Any other kind of BottomMenuArgs is ignored.
        val params = data as? BottomMenuArgs.ShopPushParams ?: return

        // Uses the same parsing as onViewCreated, empty meaning [-1], then reloads from page 1.
        LifecycleExtension.runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
            viewModel.selectedCategory.clear()

            if (params.categoryIdxs.isNotEmpty()) {
                viewModel.selectedCategory.addAll(params.categoryIdxs.split(",").map { idx -> idx.trim().toInt() })
            } else {
                viewModel.selectedCategory.add(-1)
            }

            getPageInfo()
        }
    }

    /**
     * A null or empty selection leaves the button as it is. A single index that matches no known
     * category also returns early. Index -1 gets the white, purple-outlined style. Any other
     * single category, or several, get the filled purple style. Several show a count, e.g. [2, 5,
     * 9] shows "카테고리 3".
     */
    private fun setCategoryInfoLayout(selectedCategories: Array<Int>?) {
        if (selectedCategories.isNullOrEmpty()) return

        if (selectedCategories.size == 1) {
            val categoryName = categories?.find {
                it.idx == selectedCategories.first()
            } ?: return

            if (categoryName.idx == -1) {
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

            bind.selectCategoryButtonText.text = categoryName.name
        } else {
            bind.selectCategoryButton.apply {
                updateBackgroundColor(Color.parseColor("#c734ff"))
                updateStrokeWidth(0f)
            }

            bind.selectCategoryButtonText.apply {
                setTextColor(Color.parseColor("#ffffff"))
                setDrawable(0, R.drawable.ic_shop_chevron_down, 0, 0)
            }

            bind.selectCategoryButtonText.text = "카테고리 ${selectedCategories.size}"
        }
    }

    /**
     * Hides the progress dialog, then copies the products into a nullable-element list, so null
     * input yields an empty list. An existing adapter is refilled; otherwise a new adapter is
     * created with its click and report handlers.
     */
    private fun handleProducts(products: Array<ShopProductInfo>?) {
        removeProgressDialog()

        val currentItems: MutableList<ShopProductInfo?> = mutableListOf<ShopProductInfo?>().apply {
            addAll(products?.toMutableList() ?: mutableListOf<ShopProductInfo>())
        }

        (bind.recyclerView.adapter as? BuyingInfoDueSoonAdapter)?.apply {
            hasNextPage = viewModel.hasNextPage
            setItemList(currentItems)
        } ?: bind.recyclerView.run {
            adapter = BuyingInfoDueSoonAdapter(currentItems).apply {
                hasNextPage = viewModel.hasNextPage
                setOnClickCompletion {
                    // The affiliate URL wins over the buying link whenever it is non-empty.
                    val actionUrl = if (!it.affiliateUrl.isNullOrEmpty()) it.affiliateUrl else it.buyingLink

                    if (!actionUrl.isNullOrEmpty()) {
                        // actionType 1 opens the in-app web view, 0 reopens MainActivity with the
                        // URL as intent data and CLEAR_TOP, and 2 hands the URL to an external
                        // browser. Any other type does nothing, while a missing URL shows a toast.
                        if (it.actionType == 1) {
                            ParentsShopWebViewActivity.startActivity(this@BuyingInfoDueSoonFragment, actionUrl, null, true, false)
                        } else if (it.actionType == 0) {
                            this@BuyingInfoDueSoonFragment.startActivity(intentFor<MainActivity>().apply {
                                data = Uri.parse(actionUrl)
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            })
                        } else if (it.actionType == 2) {
                            browse(actionUrl)
                        }
                    } else {
                        toast("연결 가능한 링크가 없어요.")
                    }
                }
                setOnReportCompletion {
                    // Asks for confirmation with the product title emphasized; only action index 0
                    // sends the report.
                    CheckActionDialogFragment.newInstance(
                        TextStyleBuilder(requireContext())
                            .setText("${it.title}\n\n이 품절 또는 마감 되었다고 제보할까요?")
                            .setEmphasizedText(it.title ?: "")
                            .setTypeFace(R.font.noto_sans_bold)
                            .text
                    ) { actionIndex ->
                        if (actionIndex == 0) {
                            executeProgressDialog()
                            viewModel.reportProduct(it.idx)
                        }
                    }.run {
                        show(this@BuyingInfoDueSoonFragment.childFragmentManager, null)
                    }
                }
            }
        }

        // Swaps the list for the empty-state container when the list has no items.
        if (bind.recyclerView.isEmpty()) {
            bind.recyclerView.visibility = View.GONE
            bind.notExistContainer.visibility = View.VISIBLE
        } else {
            bind.recyclerView.visibility = View.VISIBLE
            bind.notExistContainer.visibility = View.GONE
        }
    }

    /**
     * A negative index signals a failed report. Otherwise the matching item is marked reported
     * with 1 and the whole list is redrawn. A product no longer in the list changes nothing.
     */
    private fun handleReportProduct(productIdx: Int) {
        removeProgressDialog()

        if (productIdx < 0) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        } else {
            (bind.recyclerView.adapter as? BuyingInfoDueSoonAdapter)?.run {
                list?.takeIf { it.isNotEmpty() }?.let { items ->
                    items.find { it?.idx == productIdx }?.apply { isReported = 1 }
                    notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        private const val CATEGORIES_KEY = "CATEGORIES_KEY"
        private const val PUSH_DATA_KEY = "PUSH_DATA_KEY"

        /**
         * Without push data, the selection starts from whatever the view model already holds.
         */
        fun newInstance(categories: Array<ShopCategoryInfo>): BuyingInfoDueSoonFragment {
            return BuyingInfoDueSoonFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(CATEGORIES_KEY, categories)
                }
            }
        }

        /**
         * Categories may be null here, in which case the category button stays inactive and
         * setCategoryInfoLayout finds no name to show.
         */
        fun newInstance(pushData: BottomMenuArgs.ShopPushParams, categories: Array<ShopCategoryInfo>?): BuyingInfoDueSoonFragment {
            return BuyingInfoDueSoonFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PUSH_DATA_KEY, pushData)
                    putSerializable(CATEGORIES_KEY, categories)
                }
            }
        }
    }
}
