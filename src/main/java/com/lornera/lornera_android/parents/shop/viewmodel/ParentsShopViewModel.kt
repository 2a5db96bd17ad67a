/*
 * Loads and holds the data for a shop screen, with each piece exposed as a read-only LiveData over
 * a private or internal mutable one. getPageInfo waits for the advertising id, then runs every
 * page request in parallel and waits for all of them. It then publishes the results on the main
 * thread in a fixed order, skips values the isSame overloads judge unchanged, and fires callFinish
 * last. The other methods send single requests. getPageInfo and getProducts cancel their previous
 * job and start over, while the category, tag and keyword methods skip the call when
 * CommonUtils.isPending returns true for their stored job.
 */
package com.lornera.lornera_android.parents.shop.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.BottomMenuModel.BottomMenuArgs.ShopPushParams
import com.lornera.lornera_android.core.model.CoupangProductInfo
import com.lornera.lornera_android.core.model.ShopCategoryInfo
import com.lornera.lornera_android.core.model.ShopHotKeyword
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.core.model.ShopThemeInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.shop.view.ParentsShopSubjectView
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ParentsShopViewModel(context: Application) : AndroidViewModel(context) {

    private val _unreadPushCount by lazy { MutableLiveData<Int>() }
    /**
     * Fired at the end of every getPageInfo run that gets past awaitAll, including the early
     * return when due-soon products are unchanged.
     */
    internal val _callFinish by lazy { SingleLiveData<Unit>() }

    private val _categories by lazy { MutableLiveData<Array<ShopCategoryInfo>?>() }

    private val _dueSoonProducts by lazy { MutableLiveData<Array<ShopProductInfo>?>() }

    internal val _hotKeyword by lazy { MutableLiveData<Array<ShopHotKeyword>?>() }

    private val _themeOrder1Info by lazy { MutableLiveData<ShopThemeInfo?>() }
    private val _themeOrder2Info by lazy { MutableLiveData<ShopThemeInfo?>() }

    private val _themesInfo by lazy { MutableLiveData<Array<ShopThemeInfo>?>() }

    /**
     * Pairs the caller's push params with the fetched categories, so the observer gets both in one
     * event.
     */
    private val _categoriesEvent by lazy { SingleLiveData<Pair<ShopPushParams, Array<ShopCategoryInfo>?>>() }

    /**
     * Carries the requesting view and tag id back, so the observer can update the view that
     * started the request.
     */
    internal val _subscribeTagResult by lazy { SingleLiveData<Pair<ParentsShopSubjectView, Int>>() }

    internal val _unsubscribeTagResult by lazy { SingleLiveData<Pair<ParentsShopSubjectView, Int>>() }

    internal val _addKeywordResult by lazy { SingleLiveData<Int>() }

    /**
     * Each public LiveData returns the same object as its backing field, typed read-only so
     * observers cannot set values through it.
     */
    val unreadPushCount : LiveData<Int> by lazy { _unreadPushCount }
    val callFinish: LiveData<Unit> by lazy { _callFinish }

    val categories: LiveData<Array<ShopCategoryInfo>?> by lazy { _categories }

    val categoriesEvent: LiveData<Pair<ShopPushParams, Array<ShopCategoryInfo>?>> by lazy { _categoriesEvent }

    val dueSoonProducts: LiveData<Array<ShopProductInfo>?> by lazy { _dueSoonProducts }

    val hotKeywords: LiveData<Array<ShopHotKeyword>?> by lazy { _hotKeyword }

    val themeOrder1Info: LiveData<ShopThemeInfo?> by lazy { _themeOrder1Info }
    val themeOrder2Info: LiveData<ShopThemeInfo?> by lazy { _themeOrder2Info }
    val themesInfo : LiveData<Array<ShopThemeInfo>?> by lazy { _themesInfo }

    val subscribeTagResult: LiveData<Pair<ParentsShopSubjectView, Int>> by lazy { _subscribeTagResult }
    val unsubscribeTagResult: LiveData<Pair<ParentsShopSubjectView, Int>> by lazy { _unsubscribeTagResult }

    val addKeywordResult: LiveData<Int> by lazy { _addKeywordResult }

    /**
     * Each job is kept so a later call can cancel it or test whether it is still pending.
     */
    private var pageCall : Job? = null
    private var productsCall : Job? = null
    private var categoryCall : Job? = null
    private var subscribeJob: Job? = null
    private var keyworkdJob: Job? = null
    fun getPageInfo() {
        val context: Context = getApplication()
        // Cancelling first stops an older run from publishing after a newer one.
        pageCall?.cancel()
        pageCall = viewModelScope.launch {
            // Awaited before the parallel requests start because the Coupang fetch needs it; a
            // failed lookup passes null.
            val adId = getAdId(context)
            val coupangDeferred = async { fetchCoupangProducts(getApplication(), adId) }
            val unreadPushCountInfo = async { GetPageInfoUnreadPushCountInfoCall()() }
            val categories = async { NetworkRepository.getShopCategories() }
            val dueSoonProducts = async { NetworkRepository.getShopDueSoonProducts("-1", 1) }
            val hotKeywords = async { NetworkRepository.getShopHotKeywords() }
            val themeOrder1Info = async { GetPageInfoThemeOrder1Call()() }
            val themeOrder2Info = async { GetPageInfoThemeOrder2Call()() }
            val themeOrder3Info = async { GetPageInfoThemeOrder3Call()() }
            val themeOrder4Info = async { GetPageInfoThemeOrder4Call()() }

            val themes = async { GetPageInfoThemesCall()() }

            // Nothing is published until every request has finished, and no value is published if
            // one of them throws.
            awaitAll(unreadPushCountInfo, categories, dueSoonProducts, hotKeywords, themeOrder1Info, themeOrder2Info, themeOrder3Info, themes, themeOrder4Info, coupangDeferred)
            coupangDeferred.await().data.let {
                // isSame gives null when nothing is stored yet, so `!= true` always publishes on
                // the first load and publishes again when ids differ.
                if(isSame(_coupangProducts.value, it) != true) {
                    _coupangProducts.value = it
                }
            }

            // Sorted by seq; a null result clears the hot keywords to null.
            hotKeywords.await().data?.sortedBy { it.seq }?.toTypedArray().let {
                _hotKeyword.value = it
            }

            val order1Info = themeOrder1Info.await().data?.getValidateInfo()
            val order2Info = themeOrder2Info.await().data?.getValidateInfo()
            // When a stored theme exists and the new one is null, isSame returns false, so null is
            // published and the theme is cleared.
            if(isSame(_themeOrder1Info.value, order1Info) != true) {
                _themeOrder1Info.value = order1Info
            }
            if(isSame(_themeOrder2Info.value, order2Info) != true) {
                _themeOrder2Info.value = order2Info
            }


            // Order is theme 3, then theme 4, then each entry of the themes list; any entry whose
            // getValidateInfo returns null is dropped.
            val subjects = mutableListOf<ShopThemeInfo>()

            val order3Info = themeOrder3Info.await().data?.getValidateInfo()
            val order4Info = themeOrder4Info.await().data?.getValidateInfo()
            order3Info?.let {
                subjects.add(it)
            }
            order4Info?.let {
                subjects.add(it)
            }

            themes.await().data?.let { items ->
                items.forEach {
                    it.getValidateInfo()?.let { info ->
                        subjects.add(info)
                    }
                }
            }
            subjects.toTypedArray().let {
                if (isSame(_themesInfo.value, it) != true) {
                    _themesInfo.value = it
                }
            }

            (unreadPushCountInfo.await().data?.unreadCount ?: 0).let {
                _unreadPushCount.value = it
            }

            // Categories are published without comparison, even when the result is null.
            categories.await().data.let {
                _categories.value = it
            }

            // An unchanged list skips the update but still fires callFinish before returning.
            if(isSame(_dueSoonProducts.value, dueSoonProducts.await().data) == true) {
                _callFinish.value = Unit
                return@launch
            }

            dueSoonProducts.await().data.let {
                _dueSoonProducts.value = it
            }
            _callFinish.value = Unit
        }
    }

    private val _coupangProducts by lazy { MutableLiveData<Array<CoupangProductInfo>?>() }
    val coupangProducts: LiveData<Array<CoupangProductInfo>?> by lazy { _coupangProducts }

    fun loggingBannerClick(bidx: Int) {
        viewModelScope.launch {
            NetworkRepository.loggingBannerClick(bidx)
        }
    }

    fun getProducts() {
        productsCall?.cancel()
        // Fetches the same due-soon query as getPageInfo but updates only that list and fires no
        // callFinish.
        productsCall = viewModelScope.launch {
            val products = NetworkRepository.getShopDueSoonProducts("-1", 1).data
            // Compares whole-array content hashes rather than calling isSame, so equality depends
            // on each element's hashCode; a null array hashes to 0.
            if(products.contentHashCode() !=  _dueSoonProducts.value.contentHashCode()) {
                _dueSoonProducts.value = products
            }
        }
    }

    var sequenceCode = ""
    /**
     * Builds "sequence_", the stored userIdx, "_" and a 14-digit timestamp, e.g. userIdx 42 gives
     * "sequence_42_" followed by the digits.
     */
    fun makeSequence() : String = "sequence_${PreferenceUtils.getInt(getApplication() , "userIdx")}_${DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyyMMddHHmmss")}"

    fun getCategories(data: ShopPushParams) {
        if (CommonUtils.isPending(categoryCall)) {
            return
        }
        categoryCall = viewModelScope.launch {
            val categories = NetworkRepository.getShopCategories().data
            // The push params are passed through unchanged beside the fetched categories.
            _categoriesEvent.value = Pair(data, categories)
        }
    }

    fun readShopPush(pushIdx: Int) {
        viewModelScope.launch {
            NetworkRepository.readShopPush(pushIdx)
        }
    }

    fun recordCategoryClickLog(categoryIdx: Int) {
        viewModelScope.launch {
            NetworkRepository.recordCategoryClickLog(categoryIdx)
        }
    }

    fun recordThemeClickLog(tagIdx: Int) {
        viewModelScope.launch {
            NetworkRepository.recordThemeClickLog(tagIdx)
        }
    }

    fun subscribeTag(view: ParentsShopSubjectView, tagIdx: Int) {
        if (CommonUtils.isPending(subscribeJob)) {
            return
        }
        // subscribeTag and unsubscribeTag share subscribeJob, so neither starts while a request
        // from the other is pending.
        subscribeJob = viewModelScope.launch {
            NetworkRepository.subscribeShopTag(tagIdx)
            // Posted once the request returns; its response is not inspected.
            _subscribeTagResult.value = Pair(view, tagIdx)
        }
    }

    fun unsubscribeTag(view: ParentsShopSubjectView, tagIdx: Int) {
        if (CommonUtils.isPending(subscribeJob)) {
            return
        }
        subscribeJob = viewModelScope.launch {
            NetworkRepository.unsubscribeShopTag(tagIdx)
            _unsubscribeTagResult.value = Pair(view, tagIdx)
        }
    }

    fun addKeyword(keyword: String) {
        if (CommonUtils.isPending(keyworkdJob)) {
            return
        }
        // addKeyword and deleteKeyword share keyworkdJob, so only one keyword request runs at a
        // time.
        keyworkdJob = viewModelScope.launch {
            addKeywordSuspend(keyword)
        }
    }

    fun deleteKeyword(keywordIdx: Int) {
        if (CommonUtils.isPending(keyworkdJob)) {
            return
        }
        keyworkdJob = viewModelScope.launch {
            deleteKeywordSuspend(keywordIdx)
        }
    }

    // Compares product ids in order; null when either side is missing.
    private fun isSame(current: Array<CoupangProductInfo>?, target: Array<CoupangProductInfo>?): Boolean? {
        return if(current == null) {
            null
        } else {
            // A null target also yields null here, which getPageInfo treats as a change.
            target?.let { itTarget ->
                val flattenedTarget = arrayListOf<Long>()
                val flattenedCurrent = arrayListOf<Long>()

                flattenedTarget.addAll(itTarget.map { it.productId })
                flattenedCurrent.addAll(current.map { it.productId })
                flattenedCurrent.toTypedArray().contentDeepEquals(flattenedTarget.toTypedArray())
            }

        }
    }

    // Compares the product ids of all sub themes; null when there is no current value, false when there is no target.
    private fun isSame(current: ShopThemeInfo?, target: ShopThemeInfo?): Boolean? {
        return if(current == null) {
            null
        } else {
            target?.let { itTarget ->
                val flattenedTarget = arrayListOf<Int>()
                val flattenedCurrent = arrayListOf<Int>()
                itTarget.subThemes?.forEach {
                    // Sub themes with null or empty product lists add nothing to the flattened
                    // ids.
                    if(!it.products.isNullOrEmpty()) {
                        flattenedTarget.addAll(it.products.map { it.idx })
                    }
                }
                current.subThemes?.forEach {
                    if(!it.products.isNullOrEmpty()) {
                        flattenedCurrent.addAll(it.products.map { it.idx })
                    }
                }
                flattenedCurrent.toTypedArray().contentDeepEquals(flattenedTarget.toTypedArray())
            } ?: false

        }
    }

    /**
     * Flattens the product idx of every sub theme of every theme in order, so grouping is ignored:
     * themes holding [1,2] and [3] equal themes holding [1] and [2,3].
     */
    private fun isSame(current: Array<ShopThemeInfo>?, target: Array<ShopThemeInfo>?): Boolean? {
        return if(current == null) {
            null
        } else {
            target?.let { itTarget ->
                val flattenedTarget = arrayListOf<Int>()
                val flattenedCurrent = arrayListOf<Int>()

                itTarget.forEach {
                    it.subThemes?.forEach {
                        if(!it.products.isNullOrEmpty()) {
                            flattenedTarget.addAll(it.products.map { it.idx })
                        }
                    }
                }
                current.forEach {
                    it.subThemes?.forEach {
                        if(!it.products.isNullOrEmpty()) {
                            flattenedCurrent.addAll(it.products.map { it.idx })
                        }
                    }
                }
                flattenedCurrent.toTypedArray().contentDeepEquals(flattenedTarget.toTypedArray())
            } ?: false

        }
    }

    /**
     * Compares item idx in order, so [1,2] and [2,1] differ; a null target with a stored list
     * gives false.
     */
    private fun isSame(current: Array<ShopProductInfo>?, target: Array<ShopProductInfo>?): Boolean? {
        return if(current == null) {
            null
        } else {
            target?.let { itTarget ->
                val flattenedTarget = arrayListOf<Int>()
                val flattenedCurrent = arrayListOf<Int>()

                flattenedTarget.addAll(itTarget.map { it.idx })
                flattenedCurrent.addAll(current.map { it.idx })
                flattenedCurrent.toTypedArray().contentDeepEquals(flattenedTarget.toTypedArray())
            } ?: false
        }
    }

    // Reads the advertising id off the main thread.
    private suspend fun getAdId(context: Context) : String? = suspendCancellableCoroutine { continuation ->
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception from the lookup gives a null id, not a failure.
            val adId = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            } catch (e: Exception) {
                null
            }
            // Resumed exactly once from the IO coroutine, whether or not the lookup succeeded.
            continuation.resume(adId)
        }
    }
}
