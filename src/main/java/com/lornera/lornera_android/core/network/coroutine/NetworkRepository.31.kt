package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.DynamicLinkInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.SeoulBabyInfo
import com.lornera.lornera_android.core.model.ShopHotKeyword
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.core.model.ShopThemeInfo
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import retrofit2.HttpException

// Suspend functions for theme, shop product, tag subscription, keyword, dynamic link
// and Seoul baby requests. Each one returns the response model, or an error model
// when an HTTP exception is thrown.
object NetworkRepository {
    suspend fun recordThemeClickLog(tagIdx: Int): ResponseModel<Unit> =
        try {
            // Click logs use the separate logging Retrofit instance, not coroutineRetrofit.
            val networkApi: NetworkApi = Network.retrofitForLogging.create(NetworkApi::class.java)
            networkApi.recordThemeClickLog(tagIdx)
        } catch (e: HttpException) {
            // Only HttpException, which Retrofit throws for a non-2xx reply, is caught. Network
            // and conversion failures still reach the caller. Every HTTP failure maps to this same
            // fixed model, so the real status code is not passed on.
            ResponseModel(-4, null, 500)
        }

    suspend fun getShopFixedTheme(orderNum: Int): ResponseModel<ShopThemeInfo> =
        try {
            // A new service proxy is created on every call. This object caches nothing between
            // calls.
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.getShopFixedTheme(orderNum)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getShopNonFixedTheme(): ResponseModel<Array<ShopThemeInfo>> =
        try {
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.getShopNonFixedTheme()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getShopThemeProducts(tagIdx: Int, page: Int): ResponseModel<Array<ShopProductInfo>> =
        try {
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.getShopThemeProducts(tagIdx, page)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun reportShopProduct(productIdx: Int): ResponseModel<Unit> =
        try {
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.reportShopProduct(productIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun subscribeShopTag(tagIdx: Int): ResponseModel<Unit> =
        try {
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.subscribeShopTag(tagIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun unsubscribeShopTag(tagIdx: Int): ResponseModel<Unit> =
        try {
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.unsubscribeShopTag(tagIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getShopHotKeywords(): ResponseModel<Array<ShopHotKeyword>> =
        try {
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.getShopHotKeywords()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun recordClickDynamicLink(dynamicLinkInfo: DynamicLinkInfo): ResponseModel<Unit> =
        try {
            // Like the theme click log, this goes through the logging instance.
            val networkApi = Network.retrofitForLogging.create(NetworkApi::class.java)
            // The fields are passed by position, so this order must match the parameter order of
            // NetworkApi.recordClickDynamicLink.
            with(dynamicLinkInfo) {
                networkApi.recordClickDynamicLink(
                    utmSource,
                    utmMedium,
                    utmCampaign,
                    deepLinkUrl,
                    actionType,
                    clickedAt,
                )
            }
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getSeoulBabies(contractDate: String): ResponseModel<Array<SeoulBabyInfo>> =
        try {
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // contractDate is forwarded unchanged, and its format is not checked here.
            networkApi.getSeoulBabies(contractDate)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

}
