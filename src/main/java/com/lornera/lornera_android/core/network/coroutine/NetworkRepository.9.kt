package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.HomePageReviewResponseModel
import com.lornera.lornera_android.core.model.HomepageImageResponseModel
import com.lornera.lornera_android.core.model.RecommendContractListResponseModel
import com.lornera.lornera_android.core.model.RecommendSitterResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.SearchContractBody
import com.lornera.lornera_android.core.model.SearchContractInfo
import com.lornera.lornera_android.core.model.WorkingWaitSitterCountModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import kotlin.Unit
import retrofit2.HttpException

// Suspend calls that fetch logout, banner, review, contract and sitter data from the network API.
// Each call returns a ResponseModel, or a failure model when an HTTP error occurs.
object NetworkRepository {

    suspend fun logout(): ResponseModel<Unit> =
        try {
            // A new API proxy is created on every call. Every function here follows the same
            // try/catch pattern, so each gets the identical fallback ResponseModel(-4, null, 500)
            // whatever status the server actually sent.
            Network.coroutineRetrofit.create(NetworkApi::class.java).logoutV2()
        } catch (e: HttpException) {
            // Only HttpException becomes this fallback. Connection failures, parse errors and
            // coroutine cancellation still propagate, so callers must handle those themselves.
            ResponseModel(-4, null, 500)
        }

    suspend fun getBannerList(deviceWidth: Int, minVersion: String?, apartIdx: Int): ResponseModel<Array<SmartBannerModel>> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getBannerListV2(deviceWidth, minVersion, apartIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getWorkingWaitSitterCount(): ResponseModel<WorkingWaitSitterCountModel> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getWorkingWaitSitterCountV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getReviewImage(): ResponseModel<Array<HomepageImageResponseModel>> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getReviewImageV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    /**
     * exceptList is passed through as given and may be null. It is not parsed or checked here.
     */
    suspend fun getParentsHomeReviewList(offset: Int, exceptList: String?): ResponseModel<HomePageReviewResponseModel> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getParentsHomeReviewListV2(offset, exceptList)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getRecommendSitterList(): ResponseModel<RecommendSitterResponseModel> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getRecommendSitterListV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    /**
     * Filters go to the V2 endpoint unchanged, nulls included, in this exact order.
     */
    suspend fun getSearchContractList(
        contractType: Int,
        productType: String?,
        sortCondition: String?,
        location: String?,
        page: Int
    ): ResponseModel<Array<ContractInfoModel>> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .getSearchContractListV2(contractType, productType, sortCondition, location, page)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    /**
     * This overload sends one body to the V3 endpoint and gets back a single SearchContractInfo.
     * The parameter overload above gets an array of ContractInfoModel instead.
     */
    suspend fun getSearchContractList(body: SearchContractBody?): ResponseModel<SearchContractInfo> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getSearchContractListV3(body)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getRecommendContractList(productType: String?): ResponseModel<RecommendContractListResponseModel> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getRecommendContractListV2(productType)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getClubRecommendContractList(page: Int): ResponseModel<RecommendContractListResponseModel> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getClubRecommendContractListV2(page)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
}
