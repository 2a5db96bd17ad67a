/*
 * Keeps a paged list of due-soon shop products and forwards per-product reports, publishing both
 * through LiveData. Loading page 1 replaces the list and later pages append to it. A page of
 * exactly 10 items marks that another page may exist.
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

class BuyingInfoDueSoonViewModel : ViewModel() {
    var hasNextPage = false
    /**
     * Makes reportProduct ignore a second report while one is in flight; viewModelScope runs on
     * the main dispatcher, so the flag needs no locking.
     */
    private var isPending = false

    private val _products by lazy { MutableLiveData<Array<ShopProductInfo>>() }
    val products: LiveData<Array<ShopProductInfo>> get() = _products

    private val _reportResult by lazy { SingleLiveData<Int>() }
    val reportResult: LiveData<Int> get() = _reportResult

    var selectedCategory: MutableList<Int> = mutableListOf(-1)
    var productPage = 1

    fun getProducts(page: Int, category: String) {
        viewModelScope.launch {
            val response = NetworkRepository.getShopDueSoonProducts(category, page).data

            // Copies the current list so earlier pages survive, starting empty when nothing is
            // loaded yet.
            val copy = products.value?.toMutableList() ?: arrayListOf()
            if (page == 1) copy.clear()
            // A full page of 10 means more may follow; 7 items or a null response ends paging.
            hasNextPage = response?.size == 10
            if (!response.isNullOrEmpty()) copy.addAll(response)

            _products.value = copy.toTypedArray()
        }
    }

    fun reportProduct(productIdx: Int) {
        viewModelScope.launch {
            if (isPending) return@launch

            isPending = true
            val resCode = NetworkRepository.reportShopProduct(productIdx).resCode
            // The sign carries the outcome: resCode 0 emits productIdx (e.g. 42), and any other
            // code emits -42.
            _reportResult.value = productIdx.run { if (resCode == 0) this else this * -1 }
            isPending = false
        }
    }
}
