package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.AllClockInOut
import com.lornera.lornera_android.core.model.ChangeCommuteRecordStatusRequestBody
import com.lornera.lornera_android.core.model.ClockInoutRequest
import com.lornera.lornera_android.core.model.ClockInoutRequestLog
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import retrofit2.HttpException

/**
 * Every call builds a fresh NetworkApi proxy. Only HttpException is caught, so other failures,
 * such as I/O errors or cancellation, reach the caller.
 */
object NetworkRepository {

    suspend fun fetchAllClockInouts(): ResponseModel<AllClockInOut> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).fetchAllClockInouts()
        } catch (e: HttpException) {
            // A non-2xx reply becomes this value with null data. Every method here returns the
            // same triple, so callers can check for it in one way.
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun fetchCommuteRecordRequiredCount(): ResponseModel<Int> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).fetchCommuteRecordRequiredCount()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun fetchCommuteAllRecordCount(): ResponseModel<Any> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).fetchCommuteAllRecordCount()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * The manual variant sends manualRecordEvent = true and forwards the caller's eventDatetime,
     * which may be null.
     */
    suspend fun manualRecordCommute(
        contractIdx: Int,
        contractType: Int,
        eventType: Int,
        recordingDayIdx: Int?,
        latitude: Double,
        longitude: Double,
        eventDatetime: String?
    ): ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).recordCommute(
                commuteBody = ClockInoutRequest(
                    contractIdx = contractIdx,
                    contractType = contractType,
                    eventType = eventType,
                    recordingDayIdx = recordingDayIdx,
                    longitude = longitude,
                    latitude = latitude,
                    manualRecordEvent = true,
                    eventDatetime = eventDatetime
                )
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * The automatic variant always sends manualRecordEvent = false and a null eventDatetime.
     */
    suspend fun recordCommute(
        contractIdx: Int,
        contractType: Int,
        eventType: Int,
        recordingDayIdx: Int?,
        latitude: Double,
        longitude: Double
    ): ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).recordCommute(
                commuteBody = ClockInoutRequest(
                    contractIdx = contractIdx,
                    contractType = contractType,
                    eventType = eventType,
                    recordingDayIdx = recordingDayIdx,
                    longitude = longitude,
                    latitude = latitude,
                    manualRecordEvent = false,
                    eventDatetime = null
                )
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * The longitude parameter is sent as the body's long field and lat as lat. Keep that order
     * when adding arguments.
     */
    suspend fun recordCommuteLog(
        contractIdx: Int,
        contractType: Int,
        eventType: Int,
        recordingDayIdx: Int?,
        status: Int,
        distance: Int,
        accuracy: Int,
        lat: Double,
        longitude: Double
    ): ResponseModel<Unit> {
        return try {
            // Log records go through retrofitForLogging, not coroutineRetrofit, so they follow
            // that client's settings.
            Network.retrofitForLogging.create(NetworkApi::class.java).recordCommuteLog(
                commuteBody = ClockInoutRequestLog(
                    contractIdx = contractIdx,
                    contractType = contractType,
                    eventType = eventType,
                    recordingDayIdx = recordingDayIdx,
                    status = status,
                    distance = distance,
                    accuracy = accuracy,
                    lat = lat,
                    long = longitude
                )
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun fetchPenaltyNotice(productType: Int): ResponseModel<String> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).fetchPenaltyNotice(productType)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun changeCommuteRecordStatus(cidx: Int, status: Int): ResponseModel<Unit> {
        return try {
            // cidx goes as its own argument, apart from the body that carries only the status.
            Network.coroutineRetrofit.create(NetworkApi::class.java).changeCommuteRecordStatus(
                cidx, changeCommuteRecordStatusRequestBody = ChangeCommuteRecordStatusRequestBody(status)
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
}
