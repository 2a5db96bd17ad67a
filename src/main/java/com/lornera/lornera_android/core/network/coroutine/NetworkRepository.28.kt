package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.LorneraCategoryInfo
import com.lornera.lornera_android.core.model.KBMyInfoResponse
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ShopBannerInfo
import com.lornera.lornera_android.core.model.SitterPaymentStateDetailInfo
import com.lornera.lornera_android.core.model.SitterPaymentStateInfo
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import retrofit2.HttpException

// Object of Repository which uses NetworkApi
object NetworkRepository {
    ////////////////////////////////////////// Lornera
    // 정산 관련 API 정보 - 연월
    suspend fun getSitterPaymentStateYearMonth(): ResponseModel<Array<String>> {
        // The service proxy is built anew on every call rather than kept in a field; every method
        // below follows the same try/create/call pattern.
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)

            apiClient.getSitterPaymentStateYearMonth()
        } catch (e: HttpException) {
            // Only HttpException (a non-2xx reply) turns into this fallback; network or parsing
            // exceptions from the call still reach the caller. The data is null here, so callers
            // must check it before use.
            ResponseModel(-4, null, 500)
        }
    }

    // 정산 관련 API 정보 - 정산 정보 리스트
    suspend fun getSitterPaymentStateList(
        paidStatus: Int,
        yearMonth: String
    ): ResponseModel<Array<SitterPaymentStateInfo>> {
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)

            apiClient.getSitterPaymentStateList(
                paidStatus,
                yearMonth
            )
        } catch (e: HttpException) {
            // paidStatus and yearMonth are passed on unchecked; a bad yearMonth reaches this
            // fallback only if the server answers with an error status.
            ResponseModel(-4, null, 500)
        }
    }

    // 정산 관련 API 정보 - 정산 상세 정보
    suspend fun getSitterPaymentStateDetailInfo(paidDate: String): ResponseModel<SitterPaymentStateDetailInfo> {
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)

            apiClient.getSitterPaymentStateDetailInfo(
                paidDate
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // API: 돌봄 카테고리 정보
    suspend fun getLorneraCategories(): ResponseModel<LorneraCategoryInfo.LorneraCategoryResponseInfo> {
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiClient.getLorneraCategories()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // API: 서울 돌봄 카테고리 정보
    suspend fun getSeoulLorneraCategories(): ResponseModel<LorneraCategoryInfo.LorneraCategoryResponseInfo> {
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiClient.getSeoulLorneraCategories()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // API: KB 돌봄 카테고리 정보
    suspend fun getKBLorneraCategories(): ResponseModel<LorneraCategoryInfo.LorneraCategoryResponseInfo> {
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiClient.getKBLorneraCategories()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 내 활성화 상태 조회 API
    suspend fun fetchMyActivationStatus(): ResponseModel<Any> {
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiClient.fetchMyActivationStatus()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
    
    // KB 정보 API 
    suspend fun fetchMyKBInfo(): ResponseModel<KBMyInfoResponse> {
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiClient.fetchMyKBInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
    ////////////////////////////////////////// End Lornera

    //////////////////////////////////////////  Facility, Shop
    // GET : 샵 배너 목록
    suspend fun getShopBanners(clientVersion: String, apartIdx: Int, deviceWidth: Int): ResponseModel<Array<ShopBannerInfo>> {
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
    
            apiClient.getShopBanners(clientVersion, apartIdx, deviceWidth)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 배너 클릭 기록 (로깅용 Retrofit 사용)
    suspend fun recordShopBannerClick(bidx: Int): ResponseModel<Unit> {
        return try {
            // This one call goes through Network.retrofitForLogging rather than coroutineRetrofit,
            // so that instance's settings apply to the click record.
            val apiClient: NetworkApi =
                Network.retrofitForLogging.create(NetworkApi::class.java)

            apiClient.recordShopBannerClick(bidx)
        } catch (e: HttpException) {
            // A failed click record returns the same fallback as the fetches above.
            ResponseModel(-4, null, 500)
        }
    }
    //////////////////////////////////////////  End Shop
}
