/*
 * Shows a list of product links and opens the tapped item's URL in a browser. The list comes from
 * the fragment arguments or, if those hold none, from the view model. newInstance puts the array
 * in the arguments bundle, and the lazy products property reads it back. onViewCreated either
 * renders that array through handleProducts or calls getPageInfo, whose result comes back through
 * the observed LiveData into the same handleProducts. handleProducts builds an adapter only when
 * the RecyclerView has none, which is why getPageInfo clears the adapter first.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.decoration.LinearVerticalSpacesItemDecoration
import com.lornera.lornera_android.core.dispatcher.OnBackKeyPressedDispatcher
import com.lornera.lornera_android.core.listener.BottomMenuFragmentImpl
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.model.CoupangProductInfo
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.FragmentBuyingInfoCoupangProductsBinding
import com.lornera.lornera_android.parents.shop.buying_info.adapter.BuyingInfoCoupangProductAdapter
import com.lornera.lornera_android.parents.shop.buying_info.viewmodel.BuyingInfoCoupangProductViewModel
import com.lornera.lornera_android.utils.CommonUtils.dp
import com.lornera.lornera_android.utils.FragmentExtension.previousFragment
import com.lornera.lornera_android.utils.FragmentExtension.previousOrBack
import com.lornera.lornera_android.utils.LifecycleExtension.runOnceWhen
import com.lornera.lornera_android.utils.ViewUtils

import java.io.Serializable

import org.jetbrains.anko.support.v4.browse

class BuyingInfoCoupangProductsFragment :
    BaseFragment<FragmentBuyingInfoCoupangProductsBinding>(), BottomMenuFragmentImpl,
    View.OnClickListener {
    companion object {
        /**
         * The same key is used for writing in newInstance and reading in products, so the two must
         * stay in sync.
         */
        private const val COUPANG_PRODUCTS_EXTRA_KEY = "COUPANG_PRODUCTS_EXTRA_KEY"
        fun newInstance(
            products: Array<CoupangProductInfo>? = null
        ): BuyingInfoCoupangProductsFragment {
            val fragment = BuyingInfoCoupangProductsFragment()

            fragment.arguments = bundleOf().apply {
                // A null array is stored as null, so products reads null and onViewCreated goes on
                // to fetch from the view model instead.
                putSerializable(COUPANG_PRODUCTS_EXTRA_KEY, products)
            }

            return fragment
        }
    }

    /* ================================================================================================================
     * [ViewModel] field
     * ================================================================================================================
     */
    private val viewModel: BuyingInfoCoupangProductViewModel by viewModels()


    /**
     * Lazy so that requireActivity is only reached on first use, from onViewCreated. Because this
     * is a single instance, the removeOnScrollListener call in onDestroyView matches the listener
     * that was added.
     */
    private val scrollListener by lazy {
        /* 스크롤 오프셋이 화면 높이를 넘으면 top button 표시 */
        object : RecyclerView.OnScrollListener() {
            /**
             * The height is read once, when the listener is first created, and is not read again
             * afterwards.
             */
            val screenHeight = ViewUtils.getApplicationHeight(requireActivity())

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example: with a height of 2000, an offset of 2400 shows the button; scrolling
                // back to an offset of 1500 hides it again.
                bind.topButton.visibility =
                    if (recyclerView.computeVerticalScrollOffset() > screenHeight) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * [products] 쿠팡 제휴 링크 리스트
     */
    private val products: Array<CoupangProductInfo>? by lazy {
        // API 33 and above use the typed getSerializable; older versions fall back to the untyped
        // call and check the type by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                COUPANG_PRODUCTS_EXTRA_KEY,
                Array<CoupangProductInfo>::class.java
            )
        } else {
            val serializable: Serializable? = arguments?.getSerializable(
                COUPANG_PRODUCTS_EXTRA_KEY
            )
            // isArrayOf checks the element type, so an array of any other type turns into null
            // here instead of causing a cast failure later.
            if (serializable is Array<*> && serializable.isArrayOf<CoupangProductInfo>()) {
                @Suppress("UNCHECKED_CAST")
                serializable as Array<CoupangProductInfo>
            } else {
                null
            }
        }
    }

    /* ================================================================================================================
     * [BackPressed - onBackPressedCallback] field
     * ================================================================================================================
     */
    private val onBackPressedCallback = object : OnBackKeyPressedDispatcher.OnBackKeyPressedCallback(true) {
        override fun onDispatched() {
            /* check : isAdded (해당 Fragment가 container에 append되어있는지 ! '붙어'있는지 !( 중요 )) */
            if (!isAdded) return

            /* dispatcher callback이므로 [CREATED]일때만 lifeCycle 이벤트 소진 (ViewLifecycleOwner 는 별도 처리) */
            runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
                // requireView throws when the fragment has no view, so the navigation below only
                // runs while a view exists.
                requireView()

                /* 종료 */
                previousOrBack(parentFragmentManager, parentBaseActivity)
            }
        }
    }

    /* ================================================================================================================
     * [Binding lifeCycle] 함수
     * ================================================================================================================
     */
    override fun inflateBinding(): FragmentBuyingInfoCoupangProductsBinding {
        return FragmentBuyingInfoCoupangProductsBinding.inflate(layoutInflater)
    }

    /* ================================================================================================================
     * [LifeCycle] 함수
     * ================================================================================================================
     */
    /**
     * onCreate 이전에 호출
     *  : context 는 HOST[BaseActivity]일 것이다.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Nothing is registered when parentBaseActivity or its dispatcher is null, and then this
        // fragment does not handle the back key.
        parentBaseActivity?.onBackKeyPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    /* ================================================================================================================
     * [Init] 함수
     * ================================================================================================================
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* 1. [ViewModel] Observe */
        /* 1-1. 제휴 리스트 Observe */
        viewModel.products.observe(viewLifecycleOwner) {
            // Runs for each value the view model emits, including the value replayed when the view
            // is recreated. Each time it also removes the progress dialog.
            handleProducts(it)
        }

        /* 2. [ToolBar] Navigation Click Event 설정 */
        bind.toolbar.setNavigationOnClickListener { previousFragment(parentFragmentManager) }

        /* 3. top button click event 설정 */
        bind.topButton.setOnClickListener(this)

        /* 4. recyclerview setting */
        bind.recyclerView.apply {
            /* 4-1. layoutManager 설정 */
            layoutManager = WrapContentLinearLayoutManager(requireContext())

            /* 4-2. 최적화 처리 */
            setHasFixedSize(true)

            /* 4-3. Item decoration 설정 */
            addItemDecoration(
                LinearVerticalSpacesItemDecoration(16.dp.toInt(), 0, true, false)
            )

            /* 4-4. scroll Offset 감지를 위한 listener 설정 */
            addOnScrollListener(scrollListener)
        }


        /* 5. 전달 받은 제휴 리스트가 있으면 표시, 없고 ViewModel 데이터도 없으면 데이터 요청 */
        if (!products.isNullOrEmpty()) {
            // Products passed in the arguments take priority. The early return skips the view
            // model request, and because the arguments persist, the same list is shown again
            // whenever the view is recreated.
            handleProducts(products)
            return
        }
        // When the view model already holds data, the observer above redelivers it, so no second
        // request is made.
        if (viewModel.products.value.isNullOrEmpty()) {
            getPageInfo()
        }
    }

    override fun onDestroyView() {
        // Removing the listener here stops it from touching bind after the view has been
        // destroyed.
        bind.recyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    /* ================================================================================================================
     * [OnClick event handler] 함수
     * ================================================================================================================
     */
    override fun onClick(v: View?) {
        if (v?.id == bind.topButton.id) {
            // Scrolls back to the first item, index 0.
            bind.recyclerView.anchorSmoothScrollToPosition(0)
        }
    }

    /* ================================================================================================================
     * [제휴 링크 데이터] 함수
     * ================================================================================================================
     */
    /**
     * ## [handleProducts] 함수
     *
     * @param products - BuyingInfoCoupangProductAdapter Adapter 리스트에 보여질 아이템 리스트
     */
    private fun handleProducts(products: Array<CoupangProductInfo>?){
        /* 1. progressbar remove ( getPageInfo에서 progess 보여줌 ) */
        removeProgressDialog()

        /* 2. [Part] 인자로 전달 받은 product List 초기화 */
        val newProductList: MutableList<CoupangProductInfo> = mutableListOf<CoupangProductInfo>().apply {
            // Copies the array into a new mutable list. A null array becomes an empty list, which
            // leads to the empty-state view below.
            addAll(products?.toMutableList() ?: mutableListOf())
        }

        /* 3. [Adapter] 초기화 및 세팅 */
        val _adapter: BuyingInfoCoupangProductAdapter? =
            bind.recyclerView.adapter as? BuyingInfoCoupangProductAdapter

        // The adapter is null on first render and after getPageInfo clears it; only then is a new
        // adapter built with the click handler. Otherwise the existing adapter, with its handler,
        // is reused.
        if (_adapter == null) {
            bind.recyclerView.adapter =
                BuyingInfoCoupangProductAdapter(newProductList).apply {
                    
                    /* 3-1. Item click 이벤트 설정 */
                    setOnClickCompletion { 
                        val productUrl = it.productUrl.orEmpty()
                        
                        // A null or empty productUrl shows a toast and does not open the browser.
                        if(productUrl.isEmpty()){
                            toast("연결 가능한 링크가 없어요.")
                            return@setOnClickCompletion
                        }

                        /* 3-1-1. 링크를 브라우저로 연결 */
                        browse(productUrl)
                    }
                }
        } else {
            // Replaces the items of the existing adapter with the new list.
            _adapter.setItemList(newProductList)
        }

        /* 4. 데이터 유무 */
        if (bind.recyclerView.isEmpty()) {
            // Exactly one of the list and notExistContainer is left visible, based on the isEmpty
            // check.
            bind.recyclerView.visibility = View.GONE
            bind.notExistContainer.visibility = View.VISIBLE
        } else {
            bind.recyclerView.visibility = View.VISIBLE
            bind.notExistContainer.visibility = View.GONE
        }
    }

    /* ================================================================================================================
     * [Other Logic] 함수
     * ================================================================================================================
     */
    override fun onRefresh() {
        val screenHeight =
            ViewUtils.getApplicationHeight(requireActivity())
        // Uses the same threshold as the scroll listener. Example: with a height of 2000, an
        // offset of 3000 only scrolls back to the top, while an offset of 800 reloads the data.
        if (bind.recyclerView.computeVerticalScrollOffset() > screenHeight) {
            bind.recyclerView.anchorSmoothScrollToPosition(0)
        } else {
            /* 최상단 인경우 getPageInfo를 수행 */
            getPageInfo()
        }
    }

    /**
     * ## [getPageInfo] 함수
     * - 페이지 목록 데이터 요청 시 사용
     * - [onRefresh] (Pull to Refresh 로딩표시) Event 대한 추가 로직 함수
     */
    override fun getPageInfo() {
        /* 1. 제휴 목록 */
        bind.recyclerView.adapter = null
        // Hidden because the list has just been cleared; the scroll listener shows it again once
        // the offset passes the threshold.
        bind.topButton.visibility = View.GONE

        /* 2. loading */
        executeProgressDialog()
        // The response arrives through the viewModel.products observer, which calls handleProducts
        // and removes the progress dialog.
        viewModel.getProducts()
    }

    /**
     * ## [onDataReceived] 함수
     * - pageInfo (목록) 함수 재요청
     */
    override fun onDataReceived(data: BottomMenuModel.BottomMenuArgs) {
        // The contents of data are not used; every call simply reloads the list.
        getPageInfo()
    }
}
