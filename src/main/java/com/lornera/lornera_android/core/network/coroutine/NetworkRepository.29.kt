package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ShopCategoryInfo
import com.lornera.lornera_android.core.model.ShopMyKeywordCountInfo
import com.lornera.lornera_android.core.model.ShopMyKeywordInfo
import com.lornera.lornera_android.core.model.ShopPushInfo
import com.lornera.lornera_android.core.model.UnreadShopPushCountInfo
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import retrofit2.HttpException

// Suspend calls that read and change a user's keywords and shop push notifications,
// plus the shop category list, each returning a ResponseModel. An HttpException
// yields a ResponseModel with code -4 and status 500.
object NetworkRepository {
    suspend fun getMyShopKeywords(): ResponseModel<Array<ShopMyKeywordInfo>> {
        return try {
            // Every call builds a fresh NetworkApi proxy from the shared coroutineRetrofit
            // instance.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getMyShopKeywords()
        } catch (e: HttpException) {
            // Only HttpException is caught here and in the methods below. Any other exception,
            // such as a network IOException or a cancellation, reaches the caller. The real HTTP
            // status is dropped, so callers always see status 500.
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun addMyKeyword(keyowrd: String): ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).addMyKeyword(keyowrd)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun deleteMyKeyword(keywordIdx: Int): ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).deleteMyKeyword(keywordIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun getShopPushList(): ResponseModel<Array<ShopPushInfo>> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getShopPushList()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun getMyKeywordCountInfo(): ResponseModel<ShopMyKeywordCountInfo> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getMyKeywordCountInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun unreadShopPushCountInfo(): ResponseModel<UnreadShopPushCountInfo> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).unreadShopPushCountInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun readShopPush(pushIdx: Int): ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).readShopPush(pushIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun deleteAllShopPush(): ResponseModel<Unit> {
        return try {
            // The same delete endpoint serves both deletes. Here it gets pushIdx -1 with 1 as the
            // second argument, while a single delete passes a real index with 0, so the two must
            // stay paired this way.
            Network.coroutineRetrofit.create(NetworkApi::class.java).deleteShopPush(-1, 1)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun deleteShopPush(pushIdx: Int): ResponseModel<Unit> {
        return try {
            // Passes 0 as the second argument to delete only this pushIdx, unlike
            // deleteAllShopPush.
            Network.coroutineRetrofit.create(NetworkApi::class.java).deleteShopPush(pushIdx, 0)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun getShopCategories(): ResponseModel<Array<ShopCategoryInfo>> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getShopCategories()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }
}
