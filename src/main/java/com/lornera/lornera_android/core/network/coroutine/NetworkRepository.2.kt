package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ClockInout
import com.lornera.lornera_android.core.model.KBSmallBusinessPaymentStatus
import com.lornera.lornera_android.core.model.NewSeoulTicketCount
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.SeoulGasaSellingProductResponse
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import retrofit2.HttpException

/*
 * Suspend request functions that call NetworkApi through the coroutine
 * Retrofit instance and turn HTTP failures into a fallback ResponseModel.
 */
object NetworkRepository {
    suspend fun fetchProcessingSeoulGasaProduct(): ResponseModel<SeoulGasaSellingProductResponse> {
        return try {
            // A new NetworkApi proxy is built on every call; none is kept in this object.
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.fetchProcessingSeoulGasaProduct()
        } catch (e: HttpException) {
            // Only HttpException, thrown for a non-2xx response, is caught here. Connection and
            // parsing failures still throw to the caller. The real status code is dropped, so
            // every HTTP error returns this same fixed value.
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun fetchNewSeoulTicketCount(): ResponseModel<NewSeoulTicketCount> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.fetchNewSeoulTicketCount()
        } catch (e: HttpException) {
            // Same fallback as the other requests, so the value alone does not show which request
            // failed.
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun checkPaymentStatus(ticketIdx: Int): ResponseModel<KBSmallBusinessPaymentStatus> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.checkPaymentStatus(ticketIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun fetchRequireClockInoutContracts(): ResponseModel<Array<ClockInout>> =
        try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.fetchRequireClockInoutContracts()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    /**
     * This overload passes date through unchanged; the overload above calls the endpoint without
     * it.
     */
    suspend fun fetchRequireClockInoutContracts(date: String): ResponseModel<Array<ClockInout>> =
        try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.fetchRequireClockInoutContracts(date)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun resendProcessingSeoulGasaProduct(paymentIdx: Int): ResponseModel<Any> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.resendProcessingSeoulGasaProduct(paymentIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun cancelProcessingSeoulGasaProduct(paymentIdx: Int): ResponseModel<Any> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.cancelProcessingSeoulGasaProduct(paymentIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * All three arguments go to the endpoint as given; nothing is checked for empty strings here.
     */
    suspend fun replyChatMessage(channelUrl: String, userId: String, message: String): ResponseModel<Any> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.replyChatMessage(channelUrl, userId, message)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun markAsReadChatMessage(channelUrl: String, userId: String): ResponseModel<Any> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.markAsReadChatMessage(channelUrl, userId)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyShortContractSchedule(cidx: Int, shortTimeTable: String): ResponseModel<Any> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Calls the V2 endpoint, though this function's name has no version suffix.
            networkApi.modifyShortContractScheduleV2(cidx, shortTimeTable)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
}
