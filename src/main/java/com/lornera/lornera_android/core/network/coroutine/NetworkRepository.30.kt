package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ShopKeywordAutoCompleteInfo
import com.lornera.lornera_android.core.model.ShopMyKeywordIsRegistInfo
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.core.model.ShopSearchKeywordInfo
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import retrofit2.HttpException

// Suspend wrappers that fetch shop products, search keywords and keyword suggestions,
// and send click logs. Each wrapper calls the Retrofit API and falls back to an error
// model on HTTP failure.
object NetworkRepository {

    /**
     * On any HTTP error status, whether 404 or 401, every wrapper here returns the same
     * ResponseModel(-4, null, 500), so the real status code is lost and callers must handle null
     * as the second argument.
     */
    suspend fun getShopProducts(
        keyword: String,
        orderCondition: Int,
        categoryIdxs: String,
        typeNo: Int,
        page: Int
    ): ResponseModel<Array<ShopProductInfo>> {
        // Only HttpException (a non-2xx response) is caught, here and in every wrapper below. A
        // connection or parsing failure still throws out of the suspend call to the caller.
        return try {
            // A new API proxy is built from the shared coroutineRetrofit on every call instead of
            // being kept in a field.
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getShopProducts(keyword, orderCondition, categoryIdxs, typeNo, page)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getShopSearchKeywords(page: Int): ResponseModel<Array<ShopSearchKeywordInfo>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getShopSearchKeywords(page)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun addShopSearchKeyword(sequenceCode: String, keyword: String): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.addShopSearchKeyword(sequenceCode, keyword)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun deleteShopSearchKeyword(logIdx: Int): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.deleteShopSearchKeyword(logIdx)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Unlike the single delete, this returns ResponseModel<String>. On HTTP failure its payload is
     * null like the others.
     */
    suspend fun deleteAllShopSearchKeyword(): ResponseModel<String> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.deleteAllShopSearchKeyword()
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getShopKeywordAutoCompleted(input: String): ResponseModel<Array<ShopKeywordAutoCompleteInfo>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getShopKeywordAutoCompleted(input)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun isRegistKeyowrd(input: String): ResponseModel<ShopMyKeywordIsRegistInfo> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.isRegistKeyowrd(input)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getShopDueSoonProducts(
        categoryIdxs: String,
        page: Int
    ): ResponseModel<Array<ShopProductInfo>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getShopDueSoonProducts(categoryIdxs, page)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun recordCategoryClickLog(categoryIdx: Int): ResponseModel<Unit> {
        return try {
            // Click logs go through retrofitForLogging, an instance separate from
            // coroutineRetrofit, so they follow that instance's configuration. The same HTTP-error
            // fallback applies.
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            api.recordCategoryClickLog(categoryIdx = categoryIdx)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun recordProductClickLog(productIdx: Int): ResponseModel<Unit> {
        return try {
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            api.recordProductClickLog(productIdx = productIdx)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }
}
