/*
 * Publishes a list of products to observers. On request it looks up the device advertising id off
 * the main thread, then asks the repository for recommendations keyed by that id. When no id is
 * available it asks for a fixed best-category list instead. Each load replaces the whole published
 * list.
 */
package com.lornera.lornera_android.parents.shop.buying_info.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.coupang_network.coroutine.CoupangNetworkRepository
import com.lornera.lornera_android.core.model.CoupangProductInfo
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class BuyingInfoCoupangProductViewModel(context: Application) : AndroidViewModel(context) {
    /**
     * Created lazily, this backing holder is written only here, while outside code observes the
     * read-only products view.
     */
    private val _products by lazy { MutableLiveData<Array<CoupangProductInfo>>() }
    val products: LiveData<Array<CoupangProductInfo>> get() = _products

    // Loads recommended products for the advertising id, or best category products when no id is available
    @JvmName("loadProducts")
    fun getProducts() {
        viewModelScope.launch {
            val context = getApplication<Application>()
            val adId = getAdId(context)

            // A null or empty id, including one from a failed lookup, selects the category
            // request.
            _products.value = if (adId.isNullOrEmpty()) CoupangNetworkRepository.getBestCategoryProducts(context, 1011).data
            else CoupangNetworkRepository.getRecommendProducts(context, adId).data
        }
    }

    /**
     * Bridges the blocking advertising-id lookup into a suspend call by running it on the IO
     * dispatcher and resuming the caller with the id.
     */
    private suspend fun getAdId(context: Context): String? = suspendCancellableCoroutine { continuation ->
        CoroutineScope(Dispatchers.IO).launch {
            try {
                continuation.resume(AdvertisingIdClient.getAdvertisingIdInfo(context).id, null)
            } catch (e: Exception) {
                // Any lookup failure resumes with null, so getProducts falls back to category
                // products instead of failing.
                continuation.resume(null, null)
            }
        }
    }
}
