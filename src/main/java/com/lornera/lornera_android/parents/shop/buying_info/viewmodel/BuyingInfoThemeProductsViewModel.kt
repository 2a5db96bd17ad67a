/*
 * Pages through the products of one shop theme tag and gathers the pages into a single observable
 * array. It also reports a product and publishes the outcome as a one-shot event. productPage and
 * hasNextPage are public state for choosing the next page to request, and the report guard drops
 * overlapping report calls.
 */
package com.lornera.lornera_android.parents.shop.buying_info.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.launch

class BuyingInfoThemeProductsViewModel : ViewModel() {

    private val _products by lazy { MutableLiveData<Array<ShopProductInfo>>() }
    val products: LiveData<Array<ShopProductInfo>> get() = _products

    private val _reportResult by lazy { SingleLiveData<Int>() }
    val reportResult: LiveData<Int> get() = _reportResult

    var tagIdx: Int = -1
    var hasNextPage: Boolean = false

    var productPage = 1
    private var isPending: Boolean = false


    var themeTitle: String = ""


    fun getProducts(page: Int, tagIdx: Int) {
        viewModelScope.launch {
            val res = NetworkRepository.getShopThemeProducts(tagIdx, page)
            val products =
                _products.value?.toMutableList() ?: mutableListOf<ShopProductInfo>()
            // Page 1 starts a fresh list, and later pages append to what is already shown.
            if (page == 1) products.clear()
            // A full page of 10 implies more may remain. 9 items, none, or null data end paging.
            hasNextPage = res.data?.size == 10
            if (res.data?.isNotEmpty() == true) products.addAll(res.data)
            _products.value = products.toTypedArray()
        }
    }

    fun reportProduct(productIdx: Int) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            val res = NetworkRepository.reportShopProduct(productIdx)
            // The sign carries success: resCode 0 for product 42 posts 42, and any other code
            // posts -42.
            _reportResult.value = if (res.resCode == 0) productIdx else -productIdx
            isPending = false
        }
    }
}
