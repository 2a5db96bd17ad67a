/*
 * Loads a paged contract list for a sitter search screen and publishes each page through
 * contracts. The search type, location toggle and type filters live in the SavedStateHandle, so
 * they are restored with the saved state. On a first page, fetchContractList loads the user's
 * saved locations and, if needed, the full location tree in parallel. It then requests recommended
 * contracts and one page of search results in parallel, and puts recommended ones first. The
 * server returns the loaded index arrays, and getBody sends them back as the paging cursor.
 */
package com.lornera.lornera_android.sitter.search_list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.SearchContractBody
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class SearchContractListViewModel(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object {
        private const val SEARCH_TYPE_KEY = "SEARCH_TYPE_KEY"
        private const val ENABLE_MY_LOCATION_KEY = "ENABLE_MY_LOCATION_KEY"
        private const val CONTRACT_TYPES_KEY = "CONTRACT_TYPES_KEY"
        private const val PRODUCT_TYPES_KEY = "PRODUCT_TYPES_KEY"
    }

    // Each search type selects its own product and contract type filters
    var searchType: Int
        get() = savedStateHandle.get<Int>(SEARCH_TYPE_KEY) ?: 0
        set(value) {
            // Stores the type, then derives both filter arrays from it. Any value other than 0 or
            // 1 leaves the existing filters unchanged.
            savedStateHandle[SEARCH_TYPE_KEY] = value

            when (value) {
                0 -> {
                    productTypes = arrayOf(
                        ProductInfoModel.ProductType.LORNERA.value,
                        ProductInfoModel.ProductType.LORNERA_HOUSE_KEEPING.value
                    )
                    contractTypes = arrayOf(0, 3, 1, 2)
                }
                1 -> {
                    productTypes = arrayOf(
                        ProductInfoModel.ProductType.HOUSE_KEEPING.value
                    )
                    contractTypes = arrayOf(0, 1)
                }
            }
        }

    /**
     * Chooses whether getBody sends myLocations or locations. It is false when the saved state has
     * no entry.
     */
    var enabledMyLocations: Boolean
        get() = savedStateHandle.get<Boolean>(ENABLE_MY_LOCATION_KEY) ?: false
        set(value) = run {
            savedStateHandle[ENABLE_MY_LOCATION_KEY] = value
        }

    /**
     * Empty when unset. getBody drops any -1 entries before sending.
     */
    var contractTypes: Array<Int>
        get() = savedStateHandle.get<Array<Int>>(CONTRACT_TYPES_KEY) ?: arrayOf()
        set(value) = run {
            savedStateHandle[CONTRACT_TYPES_KEY] = value
        }

    var productTypes: Array<Int>
        get() = savedStateHandle.get<Array<Int>>(PRODUCT_TYPES_KEY) ?: arrayOf()
        set(value) = run {
            savedStateHandle[PRODUCT_TYPES_KEY] = value
        }

    private var contractListCall: Job? = null
    /**
     * Paging cursor echoed to the server. When both arrays are null or empty, the next fetch
     * counts as a first page and reloads locations and recommendations.
     */
    var loadedContractIdxes: Array<Int?>? = null
    var loadedContractLongIdxes: Array<Int?>? = null
    val contractList: MutableList<ContractInfoModel> = arrayListOf()

    /**
     * Fetched only while empty, so a region already chosen is kept across first-page reloads.
     */
    var locations: Array<LocationModel> = arrayOf()
    var myLocations: Array<LocationModel> = arrayOf()
    /**
     * True only when the last page had exactly 20 contracts, matching numInPage in getBody.
     */
    var hasNextPage: Boolean = false

    val contracts: LiveData<Array<ContractInfoModel>?> get() = _contracts
    private val _contracts: SingleLiveData<Array<ContractInfoModel>?> by lazy { SingleLiveData() }

    val chatBotOpenStatus: LiveData<Pair<Int, ContractInfoModel>> get() = _chatBotOpenStatus
    private val _chatBotOpenStatus: SingleLiveData<Pair<Int, ContractInfoModel>> by lazy { SingleLiveData() }

    fun fetchContractList() {
        // Cancelling the running job keeps a slower earlier request from overwriting the cursors
        // and list after a newer one starts.
        contractListCall?.cancel()
        contractListCall = viewModelScope.launch {

            if (loadedContractIdxes.isNullOrEmpty() && loadedContractLongIdxes.isNullOrEmpty()) {

                val myLocationsCall = async { fetchMyLocations() }
                // A null result means the current locations stay as they are.
                val locationsCall = async { if (locations.isNotEmpty()) null else fetchLocations() }
                awaitAll(myLocationsCall, locationsCall)
                myLocations = myLocationsCall.await()
                // Keeps only the first child flagged allParentsLocations, under the first
                // top-level entry with that flag. If either is missing, it falls back to one fixed
                // entry with idx and pidx 1.
                locationsCall.await()?.let { responseLocations ->
                    locations = responseLocations.find { it.allParentsLocations }?.children?.find { it.allParentsLocations }?.let { arrayOf(it) }
                        ?: arrayOf(LocationModel(1, 1, "서울 전체", "", null))
                }
            }

            // Recommendations belong only to a first page, so either cursor being non-empty skips
            // the request.
            val recommendCall = async {
                if (!loadedContractIdxes.isNullOrEmpty()) {
                    return@async null
                }

                if (!loadedContractLongIdxes.isNullOrEmpty()) {
                    return@async null
                }

                // Built from searchType alone, not from the productTypes property, so filter edits
                // do not change the recommendations.
                val productTypes = if (searchType == 0) arrayOf(ProductInfoModel.ProductType.LORNERA.value, ProductInfoModel.ProductType.LORNERA_HOUSE_KEEPING.value) else arrayOf(ProductInfoModel.ProductType.HOUSE_KEEPING.value)
                NetworkRepository.getRecommendContractList(productTypes.joinToString(",")).data
            }

            val normalCall = async {
                // getBody runs when this coroutine starts, so it reads the locations set by the
                // first-page block above.
                NetworkRepository.getSearchContractList(getBody())
            }

            awaitAll(recommendCall, normalCall)


            val contractList = arrayListOf<ContractInfoModel>()
            // Recommended contracts are changed in place: they are flagged as manager
            // recommendations and copy the emergency flag from their wrapper.
            recommendCall.await()?.list?.asSequence()?.map { sitterRecommend ->
                sitterRecommend.contractInfo.apply {
                    isManagerRecommend = true
                    isEmergency = sitterRecommend.isEmergency
                }
            }?.toMutableList()?.let {
                if (it.isNotEmpty()) contractList.addAll(it)
            }

            val result = normalCall.await()
            result.data?.let {
                it.contracts?.let { contracts ->
                    if (contracts.isNotEmpty()) contractList.addAll(contracts)
                }
            }
            // A response without data sets both cursors to null, so the next call is treated as a
            // first page again.
            loadedContractIdxes = result.data?.loadedContractIdxes
            loadedContractLongIdxes = result.data?.loadedContractLongIdxes
            // For example, 20 contracts gives true and 12 gives false. Missing data compares null
            // to 20 and gives false.
            hasNextPage = result.data?.contracts?.size == 20
            // Null is emitted when neither call returned any contract.
            _contracts.value = if (contractList.isNotEmpty()) contractList.toTypedArray() else null
        }
    }

    internal fun getBody(): SearchContractBody {
        val top = locations.firstOrNull()
        // With the toggle off and the top entry being the all-regions entry, the children's names
        // are sent. If there are no locations, addresses is null. Otherwise an entry whose idx
        // equals its pidx sends its parent's name, or its own, and any other entry sends "parent
        // child", e.g. "A B".
        val locationValues: List<String>? = if (!enabledMyLocations && (top == null || top.allParentsLocations)) {
            top?.children?.map { it.name }
        } else {
            (if (enabledMyLocations) myLocations else locations).map { if (it.idx == it.pidx ) it.parentsInfo?.name ?: it.name else "${it.parentsInfo?.name} ${it.name}" }
        }

        return SearchContractBody(
            loadedContractIdxes = loadedContractIdxes ?: arrayOf(),
            loadedContractLongIdxes = loadedContractLongIdxes ?: arrayOf(),
            contractTypes = contractTypes.filter { it != -1 }.toTypedArray(),
            productTypes = productTypes.filter { it != -1 }.toTypedArray(),
            addresses = locationValues?.toTypedArray(),
            numInPage = 20
        )
    }

    /**
     * Each saved location is prepared with setupMyLocationsForm before return. Missing data yields
     * an empty array.
     */
    internal suspend fun fetchMyLocations(): Array<LocationModel> {
        val response = NetworkRepository.fetchMyLocations()

        response.data?.forEach {
            it.setupMyLocationsForm()
        }

        return response.data ?: arrayOf()
    }

    internal suspend fun fetchLocations(): Array<LocationModel> {
        val response = NetworkRepository.getAllLocation()
        val all = response.data?.allLocations?.toMutableList()
        val allLocations = arrayListOf<LocationModel>()
        if (!all.isNullOrEmpty()) {
            allLocations.addAll(all)
        }
        // This snapshot is taken before the synthetic entry is inserted, so setup receives only
        // the server's locations.
        val locations = allLocations.toTypedArray()

        // Adds a synthetic all-regions entry at index 0, with idx and pidx 0 and the current time.
        // It is skipped when the response had no data.
        all?.add(
            0,
            LocationModel(
                0,
                0,
                "전체",
                DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                null
            ).also {
                it.allParentsLocations = true
            }
        )

        // Each entry, including the synthetic one, is prepared against the server-only snapshot.
        all?.forEach { location ->
            location.setupNormalLocationsForm(locations)
        }

        return all?.toTypedArray() ?: arrayOf()
    }
}
