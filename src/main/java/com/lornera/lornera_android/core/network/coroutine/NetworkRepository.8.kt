package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.RecommendContractListResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ReviewContractListModel
import com.lornera.lornera_android.core.model.UnavailableMessage
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.parents.credit_history.model.CreditMyModel
import retrofit2.HttpException

// Suspend calls that go through the coroutine Retrofit client and fall back to
// a generic error response when an HTTP error occurs.
object NetworkRepository {

    // Baby Spec Record API (coroutine version)
    suspend fun recordBabySpec(bidx: Int, height: String?, weight: String?, headSize: String?, specDate: String?): ResponseModel<Unit> {
        // Only HttpException is caught, here and in every method below. I/O failures, body parsing
        // errors and coroutine cancellation still reach the caller, so callers must handle those
        // themselves.
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).recordBabySpec(bidx, height, weight, headSize, specDate)
        } catch (e: HttpException) {
            // Every HTTP status collapses into the same ResponseModel(-4, null, 500), so a 404 and
            // a 503 look identical and the real status is lost to callers.
            ResponseModel(-4, null, 500)
        }
    }

    // Register Device API (coroutine version)
    suspend fun registerDevice(deviceType: Int, fbToken: String?, uuid: String?): ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).registerDeviceV2(deviceType, fbToken, uuid)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // App Availability Check API (coroutine version)
    suspend fun checkAppAvailable(): ResponseModel<UnavailableMessage> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).checkAppAvailable()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Both deprecated access-time calls point to updateAccessTime, which also takes a device id
     * and an app version that these calls do not.
     */
    @Deprecated("API is deprecated", ReplaceWith("updateAccessTime()"))
    suspend fun updateSitterAccessTime(): ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).updateSitterAccessTimeV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    @Deprecated("API is deprecated", ReplaceWith("updateAccessTime()"))
    suspend fun updateParentsAccessTime(): ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).updateParentsAccessTimeV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Access time is reported through the logging Retrofit client
    suspend fun updateAccessTime(deviceId: String?, appVersion: String?): ResponseModel<Unit> {
        return try {
            // This is the only method here that uses retrofitForLogging instead of
            // coroutineRetrofit. Swapping it would send the request through a different client
            // configuration.
            val api: NetworkApi = Network.retrofitForLogging.create(NetworkApi::class.java)
            // Errors from the logging client get the same fallback as the other calls.
            api.updateAccessTime(deviceId, appVersion)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Popup List API (coroutine version)
    suspend fun getPopupList(deviceWidth: Int, minVersion: String?, apartIdx: Int): ResponseModel<Array<SmartBannerModel>> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPopupListV2(deviceWidth, minVersion, apartIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Recommend Contract Popup API (coroutine version)
    suspend fun getRecommendContractPopupForSitter(): ResponseModel<RecommendContractListResponseModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getRecommendContractPopupForSitter()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Should Write Review List API (coroutine version)
    suspend fun getShouldWriteReviewList(): ResponseModel<ReviewContractListModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getShouldWriteReviewListV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // My Credit API (coroutine version)
    suspend fun getMyCredit(): ResponseModel<CreditMyModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getMyCreditV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
}
