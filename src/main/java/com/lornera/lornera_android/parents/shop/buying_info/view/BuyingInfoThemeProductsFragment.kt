/*
 * Shows a paged list of shop products for one theme tag, fetched through
 * BuyingInfoThemeProductsViewModel and rendered with a BuyingInfoThemeProductAdapter. The tag
 * index and title come from the fragment arguments, or later from a ShopPushParams bottom-menu
 * message. Either path ends in getPageInfo, which clears the list and asks for page 1. Results
 * reach handleProducts through the products LiveData, and the load listener fetches later pages
 * while the view model's hasNextPage flag is set. Item taps open the product link, and a report
 * goes through a confirm dialog to reportProduct, whose result reaches handleReportProduct.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.os.bundleOf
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
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.FragmentBuyingInfoThemeProductsBinding
import com.lornera.lornera_android.parents.shop.buying_info.adapter.BuyingInfoThemeProductAdapter
import com.lornera.lornera_android.parents.shop.buying_info.viewmodel.BuyingInfoThemeProductsViewModel
import com.lornera.lornera_android.parents.shop.view.ParentsShopWebViewActivity
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.LifecycleExtension
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.ViewUtils

import org.jetbrains.anko.support.v4.browse
import org.jetbrains.anko.support.v4.intentFor

class BuyingInfoThemeProductsFragment : BaseFragment<FragmentBuyingInfoThemeProductsBinding>(), BottomMenuFragmentImpl, View.OnClickListener {
    companion object {
        private const val TAG_IDX_KEY = "TAG_IDX_KEY"
        private const val THEME_TITLE_KEY = "THEME_TITLE_KEY"

        /**
         * The two values are stored in the arguments bundle so onViewCreated can read them back,
         * including when the system recreates the fragment.
         */
        fun newInstance(tagIdx: Int, themeTitle: String): BuyingInfoThemeProductsFragment {
            return BuyingInfoThemeProductsFragment().apply {
                arguments = Bundle().apply {
                    putInt(TAG_IDX_KEY, tagIdx)
                    putString(THEME_TITLE_KEY, themeTitle)
                }
            }
        }
    }

    /**
     * The view model is scoped to this fragment, so loaded products outlive a view recreation;
     * that is why onViewCreated fetches only when the list is empty.
     */
    private val viewModel: BuyingInfoThemeProductsViewModel by viewModels()

    /**
     * Lazy so requireActivity is first called once the listener is attached in onViewCreated, and
     * screenHeight is measured once. With screenHeight 2000, an offset of 2100 shows the top
     * button and an offset of 1900 hides it.
     */
    private val scrollListener by lazy { object : RecyclerView.OnScrollListener() {
        val screenHeight = ViewUtils.getApplicationHeight(requireActivity())
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            bind.topButton.visibility =
                if (recyclerView.computeVerticalScrollOffset() > screenHeight){
                    View.VISIBLE
                }
                else{
                    GONE
                }
        }
    } }

    override fun inflateBinding(): FragmentBuyingInfoThemeProductsBinding {
        return FragmentBuyingInfoThemeProductsBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers the back handler with the parent activity's dispatcher, passing this fragment
        // as the owner.
        parentBaseActivity?.onBackKeyPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing on viewLifecycleOwner detaches both observers when the view is destroyed and
        // attaches them again for a new view.
        viewModel.products.observe(viewLifecycleOwner, Observer(::handleProducts))
        viewModel.reportResult.observe(viewLifecycleOwner, Observer(::handleReportProduct))

        // 1. 초기 세팅
        with(bind) {
            toolbar.setNavigationOnClickListener {
                FragmentExtension.previousFragment(parentFragmentManager)
            }

            topButton.setOnClickListener(this@BuyingInfoThemeProductsFragment)
        }

        // Missing arguments fall back to tag -1 and an empty title.
        viewModel.tagIdx = arguments?.getInt(TAG_IDX_KEY, -1) ?: -1
        viewModel.themeTitle = arguments?.getString(THEME_TITLE_KEY, "") ?: ""
        bind.title.text = viewModel.themeTitle

        with(bind.recyclerView) {
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            setHasFixedSize(true)
            addItemDecoration(LinearVerticalSpacesItemDecoration(CommonUtils.getDp(16).toInt(), 0, true, false))
            addOnScrollListener(scrollListener)
            // Only a callback value of 1 loads more. hasNextPage is cleared before the request, so
            // repeated callbacks while the page is loading do nothing until the flag is set true
            // again.
            setLoadListener {
                if(it == 1){
                    if(viewModel.hasNextPage){
                        viewModel.hasNextPage = false
                        viewModel.productPage++
                        viewModel.getProducts(viewModel.productPage, viewModel.tagIdx)
                    }
                }
            }
        }

        // 2. 정보 받아오기
        viewModel.products.value.orEmpty().ifEmpty {
            // Fetches only when no products are cached; otherwise the observer redelivers the
            // cached array to handleProducts.
            getPageInfo()
        }
    }

    override fun onDestroyView() {
        // The lazy listener outlives the view and reads bind, so it must be detached here.
        bind.recyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            bind.topButton.id -> {
                bind.recyclerView.anchorSmoothScrollToPosition(0)
            }
        }
    }

    /**
     * When scrolled more than one screen height, a refresh only scrolls back to the top; otherwise
     * it reloads from page 1.
     */
    override fun onRefresh() {
        val screenHeight = ViewUtils.getApplicationHeight(requireActivity())

        if(bind.recyclerView.computeVerticalScrollOffset() > screenHeight){
            bind.recyclerView.anchorSmoothScrollToPosition(0)
        }
        else {
            getPageInfo()
        }
    }

    override fun getPageInfo() {
        // Dropping the adapter makes handleProducts take its null branch and build a new adapter
        // for the fresh page 1 result. It also makes the adapter check in handleReportProduct fail
        // until that result arrives.
        bind.recyclerView.adapter = null
        bind.topButton.visibility = GONE
        viewModel.productPage = 1
        viewModel.hasNextPage = false

        // The progress dialog is removed in handleProducts when the products arrive.
        executeProgressDialog()
        viewModel.getProducts(viewModel.productPage, viewModel.tagIdx)
    }

    public override fun onDataReceived(data: BottomMenuModel.BottomMenuArgs) {
        when(data){
            is BottomMenuModel.BottomMenuArgs.ShopPushParams -> {
                // The reload runs through LifecycleExtension.runOnceWhen with the view lifecycle
                // and the CREATED state; requireView throws if the fragment has no view at that
                // point.
                LifecycleExtension.runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
                    requireView()
                    try {
                        // The arguments are rewritten so a later view recreation reads the pushed
                        // tag. Fragment.setArguments throws once the fragment state is saved, and
                        // the empty catch swallows that, leaving only the view model updated.
                        arguments = bundleOf(
                            TAG_IDX_KEY to data.tagIdx,
                            THEME_TITLE_KEY to data.tagTitle
                        )
                    } catch (e: Exception) {
                    }

                    viewModel.tagIdx = data.tagIdx
                    viewModel.themeTitle = data.tagTitle
                    bind.title.text = viewModel.themeTitle

                    getPageInfo()
                }
            }
            else -> {

            }
        }
    }

    private val onBackPressedCallback: OnBackKeyPressedDispatcher.OnBackKeyPressedCallback = object : OnBackKeyPressedDispatcher.OnBackKeyPressedCallback(true) {
        override fun onDispatched() {
            // Ignores back presses when the fragment is not attached, because viewLifecycleOwner
            // and parentFragmentManager would fail there.
            if(!isAdded) return

            LifecycleExtension.runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
                requireView()
                FragmentExtension.previousOrBack(
                    parentFragmentManager,
                    parentBaseActivity
                )
            }
        }
    }

    private fun handleProducts(products: Array<ShopProductInfo>?) {
        removeProgressDialog()
        // Copies the array into a list of nullable items for the adapter; a null array gives an
        // empty list.
        ArrayList<ShopProductInfo?>().apply { addAll(products?.toMutableList() ?: ArrayList()) }.let { list ->
            when(val adapter = bind.recyclerView.adapter as? BuyingInfoThemeProductAdapter){
                // This branch runs on the first delivery and after getPageInfo cleared the
                // adapter, so the click and report callbacks are wired once per adapter.
                null -> {
                    with(bind.recyclerView) {
                        this.adapter = BuyingInfoThemeProductAdapter(list).apply {
                            hasNextPage = viewModel.hasNextPage
                            setOnClickCompletion { product ->
                                val redirectUrl = product.affiliateUrl.takeUnless { it.isNullOrEmpty() } ?: product.buyingLink
                                if(redirectUrl.isNullOrEmpty()){
                                    toast("연결 가능한 링크가 없어요.")
                                }
                                else {
                                    // actionType 1 opens ParentsShopWebViewActivity, 0 sends the
                                    // URL as intent data to MainActivity with CLEAR_TOP, and 2
                                    // opens the external browser. Any other value does nothing.
                                    when(product.actionType){
                                        1 -> ParentsShopWebViewActivity.startActivity(this@BuyingInfoThemeProductsFragment, redirectUrl, null, true, false)
                                        0 -> startActivity(intentFor<MainActivity>().apply {
                                            data = Uri.parse(redirectUrl)
                                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        })
                                        2 -> {
                                            browse(redirectUrl)
                                        }
                                    }
                                }
                            }

                            // Asks for confirmation with the product title in bold. Only dialog
                            // action 0 sends the report, showing a progress dialog until
                            // handleReportProduct runs.
                            setOnReportCompletion {
                                CheckActionDialogFragment.newInstance(
                                    TextStyleBuilder(requireContext())
                                        .setText("${it.title}\n\n이 품절 또는 마감 되었다고 제보할까요?")
                                        .setEmphasizedText(it.title ?: "")
                                        .setTypeFace(R.font.noto_sans_bold)
                                        .text
                                ) { action: Int ->
                                    when(action){
                                        0 -> {
                                            executeProgressDialog()
                                            viewModel.reportProduct(it.idx)
                                        }
                                    }
                                }.show(childFragmentManager, null)
                            }
                        }
                    }
                }
                else -> {
                    // Later deliveries keep the existing adapter, refresh its hasNextPage flag and
                    // replace its list with the delivered array.
                    adapter.apply {
                        hasNextPage = viewModel.hasNextPage
                        setItemList(list)
                    }
                }
            }
        }

        // Switches between the list and the empty placeholder according to
        // bind.recyclerView.isEmpty().
        when(bind.recyclerView.isEmpty()){
            true -> {
                bind.recyclerView.visibility = GONE
                bind.notExistContainer.visibility = VISIBLE
            }
            else -> {
                bind.recyclerView.visibility = VISIBLE
                bind.notExistContainer.visibility = GONE
            }
        }
    }

    /**
     * A negative index means the report failed and shows an error toast. Otherwise the first
     * non-null item with a matching idx gets isReported = 1, and the whole adapter is redrawn.
     * Nothing changes if the adapter is missing, its list is empty, or no item matches.
     */
    private fun handleReportProduct(productIdx: Int) {
        removeProgressDialog()
        if(productIdx < 0) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
        else {
            val adapter = bind.recyclerView.adapter as? BuyingInfoThemeProductAdapter
            adapter?.list?.takeUnless { it.isNullOrEmpty() }?.let { list ->
                list.find { it != null && it.idx == productIdx }?.isReported = 1
                adapter.notifyDataSetChanged()
            }
        }
    }
}
