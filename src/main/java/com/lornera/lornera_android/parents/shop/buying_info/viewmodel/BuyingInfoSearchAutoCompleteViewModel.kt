/*
 * Backs a shop search screen: it turns keyword typing into change events, loads auto-complete
 * suggestions and recent search keywords, pages through products, and logs searches. Each public
 * call launches a coroutine in viewModelScope that awaits NetworkRepository and posts the outcome
 * to a one-shot SingleLiveData the screen observes. Several actions share the isPending flag, so
 * while one runs, the others guarded by it return without doing anything. Product and
 * recent-keyword lists grow across pages and are reset when page 1 is requested.
 */
package com.lornera.lornera_android.parents.shop.buying_info.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ShopKeywordAutoCompleteInfo
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.core.model.ShopSearchKeywordInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.shop.buying_info.type.SearchAssortmentType
import com.lornera.lornera_android.parents.shop.buying_info.type.SearchAutoCompletedViewType
import com.lornera.lornera_android.parents.shop.buying_info.type.SearchOrderConditionType
import com.lornera.lornera_android.utils.StringUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BuyingInfoSearchAutoCompleteViewModel : ViewModel() {
    /**
     * Holds the auto-complete request in flight, so a newer keyword, an empty keyword or a
     * repeated keyword can cancel it.
     */
    var job: Job? = null

    /**
     * Shared by getSearchKeywords, deleteShopKeyword, deleteAllShopKeyword, addKeyword and
     * reportProduct. It is set before each network call and cleared after, so a call made while
     * another of these is running is dropped, not queued.
     */
    private var isPending = false

    private val _searchKeywords by lazy { SingleLiveData<Array<ShopSearchKeywordInfo>>() }
    val searchKeywords: LiveData<Array<ShopSearchKeywordInfo>> get() = _searchKeywords

    private val _deleteShopKeywordResult by lazy { SingleLiveData<Int>() }
    val deleteShopKeywordResult: LiveData<Int> get() = _deleteShopKeywordResult

    private val _deleteAllShopKeywordResult by lazy { SingleLiveData<Int>() }
    val deleteAllShopKeywordResult: LiveData<Int> get() = _deleteAllShopKeywordResult

    private val _autoCompletedKeywords by lazy { SingleLiveData<Pair<String, Array<ShopKeywordAutoCompleteInfo>?>>() }
    val autoCompletedKeywords: LiveData<Pair<String, Array<ShopKeywordAutoCompleteInfo>?>>
        get() = _autoCompletedKeywords

    /**
     * Emits keywordChangeEvent only when the text differs from preKeyword and its last character
     * passes StringUtils.isOneLetter. Otherwise it cancels the pending auto-complete job. An empty
     * keyword resets preKeyword, so the next non-empty text always counts as changed. For example,
     * "ab" followed by "ab" again only cancels.
     */
    fun onKeywordChanged(keyword: String) {
        when {
            keyword.isEmpty() -> {
                job?.cancel()
                preKeyword = ""
            }

            preKeyword == keyword -> job?.cancel()

            else -> {
                preKeyword = keyword
                when (StringUtils.isOneLetter(keyword.last())) {
                    true -> _keywordChangeEvent.value = keyword
                    else -> job?.cancel()
                }
            }
        }
    }

    private val _keywordChangeEvent by lazy { SingleLiveData<String>() }
    val keywordChangeEvent: LiveData<String> get() = _keywordChangeEvent
    /**
     * Cancels the earlier request first, so only the latest keyword's result is posted. The result
     * is paired with its keyword, even when the data is null, so observers can check it against
     * the current text.
     */
    fun getAutoCompletedKeywords(keyword: String) {
        job?.cancel()
        job = viewModelScope.launch {
            _autoCompletedKeywords.value = keyword to NetworkRepository.getShopKeywordAutoCompleted(keyword).data
        }
    }

    fun getSearchKeywords(page: Int) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            // Page 1 starts a fresh accumulation in fetchedSearchKeywordsList. Later pages append
            // to it.
            if (page == 1) {
                fetchedSearchKeywordsList.clear()
            }

            val res = NetworkRepository.getShopSearchKeywords(page)
            val recentKeywordList = res.data

            if (!recentKeywordList.isNullOrEmpty()) {
                fetchedSearchKeywordsList.addAll(recentKeywordList)
            }

            isPending = false
            // Posts only the page just fetched, which may be null. The running total is read
            // through fetchedSearchKeywords.
            _searchKeywords.value = recentKeywordList
        }
    }

    fun deleteShopKeyword(idx: Int) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val res = NetworkRepository.deleteShopSearchKeyword(idx)
            // a negative index reports a failed deletion
            _deleteShopKeywordResult.value = if (res.resCode == 0) idx else idx * -1
            isPending = false
        }
    }

    fun deleteAllShopKeyword() {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val res = NetworkRepository.deleteAllShopSearchKeyword()
            // Posts the server's resCode as is. The observer must interpret it.
            _deleteAllShopKeywordResult.value = res.resCode
            isPending = false

        }
    }

    private val _products by lazy { SingleLiveData<Array<ShopProductInfo>>() }
    val products: LiveData<Array<ShopProductInfo>> get() = _products

    /**
     * Sent joined with commas: [3, 7] becomes "3,7", and an empty list becomes "".
     */
    var selectedCategory: MutableList<Int> = mutableListOf()

    var orderCondition: SearchOrderConditionType = SearchOrderConditionType.LATEST

    fun getProducts(
        keyword: String,
        page: Int,
        sequenceCode: String,
        ignoreSearchLog: Boolean,
        isDirectSearch: Boolean
    ) {
        viewModelScope.launch {
            val trimmedKeyword = keyword.trim()
            // A blank keyword is sent as a single space instead of an empty string.
            val searchKeyword = if (trimmedKeyword.isEmpty()) " " else trimmedKeyword

            // Builds on the products already posted, so later pages append to them. Page 1 starts
            // from an empty list.
            val list = (_products.value?.toMutableList() ?: mutableListOf()).apply {
                if (page == 1) clear()
            }

            // direct searches always use condition 5 instead of the selected order
            val conditionValue = if (isDirectSearch) 5 else orderCondition.value

            val res = NetworkRepository.getShopProducts(
                searchKeyword,
                conditionValue,
                selectedCategory.joinToString(separator = ","),
                assortmentType.value,
                page
            )

            val data = res.data
            // A full page is 10 items. Exactly 10 results set hasNextPage, while 9 results or null
            // data clear it.
            hasNextPage = data?.size == 10

            if (!data.isNullOrEmpty()) {
                list.addAll(data)
            }

            // Stores the trimmed text, which is empty even when the request used " ".
            lastKeyword = trimmedKeyword
            _products.value = list.toTypedArray()

            // Only the first page logs the search and checks registration. The check also needs at
            // least one product.
            if (page == 1) {
                if (trimmedKeyword.isNotEmpty() && !ignoreSearchLog) addShopSearchKeyword(sequenceCode, trimmedKeyword)
                if (list.isNotEmpty() && trimmedKeyword.isNotEmpty()) isRegistKeyword(trimmedKeyword)
            }
        }
    }


    private val _addKeywordResult by lazy { SingleLiveData<Int>() }
    val addKeywordResult: LiveData<Int> get() = _addKeywordResult

    fun addKeyword(keyword: String) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val response = NetworkRepository.addMyKeyword(keyword)
            _addKeywordResult.value = response.resCode
            isPending = false
        }
    }

    private val _isRegisteredKeyword by lazy { SingleLiveData<Pair<String, Boolean>>() }
    val isRegisteredKeyword: LiveData<Pair<String, Boolean>> get() = _isRegisteredKeyword
    private var keywordConfirmJob: Job? = null

    /**
     * Cancels any earlier check, so only the latest keyword's answer is posted. The pair carries
     * true only when isRegist equals 1. Missing data gives false.
     */
    fun isRegistKeyword(keyword: String) {
        keywordConfirmJob?.cancel()
        keywordConfirmJob = viewModelScope.launch {
            val response = NetworkRepository.isRegistKeyowrd(keyword)
            _isRegisteredKeyword.value = keyword to (response.data?.isRegist == 1)
        }
    }

    fun cancelKeywordConfirm() {
        keywordConfirmJob?.cancel()
    }

    /**
     * Fire-and-forget: the response is not read and nothing is posted.
     */
    private fun addShopSearchKeyword(sequenceCode: String, keyword: String) {
        viewModelScope.launch {
            NetworkRepository.addShopSearchKeyword(sequenceCode, keyword)
        }
    }

    fun recordProductClickLog(productIdx: Int) {
        viewModelScope.launch {
            NetworkRepository.recordProductClickLog(productIdx)
        }
    }

    /**
     * viewModelScope cancels its coroutines anyway when the ViewModel is cleared. This explicit
     * cancel runs before super.onCleared().
     */
    override fun onCleared() {
        keywordConfirmJob?.cancel()
        super.onCleared()
    }

    private val _reportResult by lazy { SingleLiveData<Int>() }
    val reportResult: LiveData<Int> get() = _reportResult

    /**
     * Shares isPending with the other guarded actions. A report started while a delete or add is
     * pending is silently dropped.
     */
    fun reportProduct(productIdx: Int) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val res = NetworkRepository.reportShopProduct(productIdx)
            // a negative index reports a failed report
            _reportResult.value = if (res.resCode == 0) productIdx else (productIdx * -1)
            isPending = false
        }
    }

    var assortmentType: SearchAssortmentType = SearchAssortmentType.ALL

    var productPage: Int = 1

    var recentKeywordPage = 1

    var hasNextPage = false

    private val fetchedSearchKeywordsList = mutableListOf<ShopSearchKeywordInfo>()

    /**
     * Exposes the backing list itself, so outside changes affect what later pages append to.
     */
    val fetchedSearchKeywords: MutableList<ShopSearchKeywordInfo> get() = fetchedSearchKeywordsList
    /**
     * The last text seen by onKeywordChanged, used to skip repeats.
     */
    var preKeyword = ""
    var lastKeyword = ""

    var currentViewType: SearchAutoCompletedViewType =
        SearchAutoCompletedViewType.RECENT_NONE

}
