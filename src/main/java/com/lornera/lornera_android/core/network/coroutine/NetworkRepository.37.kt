package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ModifyHouseKeepingAddressBody
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UploadOnedayHouseKeepingBody
import com.lornera.lornera_android.core.model.UploadPeriodicHouseKeepingBody
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import retrofit2.HttpException

// Suspend calls that modify periodic and one-day house-keeping requests
// through the coroutine Retrofit client.
object NetworkRepository {
    /**
     * Only HttpException is caught here and in the functions below. Any other failure, such as an
     * I/O error or coroutine cancellation, propagates to the caller.
     */
    suspend fun modifyHouseKeepingPeriodicForeignerAllowable(
        clidx: Int,
        body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit> {
        return try {
            // The NetworkApi proxy is built from Network.coroutineRetrofit on every call rather
            // than held in a field.
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingPeriodicForeignerAllowable(
                clidx,
                body
            )
        } catch (e: HttpException) {
            // Every HTTP error maps to the same fixed ResponseModel(-4, null, 500), whatever the
            // actual status was. Callers can only compare against these values and cannot tell one
            // error from another.
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * The periodic variants differ only in the endpoint called. Each one sends the whole
     * UploadPeriodicHouseKeepingBody keyed by clidx.
     */
    suspend fun modifyHouseKeepingPeriodicService(
        clidx: Int,
        body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingPeriodicService(
                clidx,
                body
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyHouseKeepingPeriodicSchedule(
        clidx: Int,
        body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingPeriodicSchedule(
                clidx,
                body
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyHouseKeepingPeriodicFloorOption(
        clidx: Int,
        body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingPeriodicFloorOption(
                clidx,
                body
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * The one-day variants are keyed by cidx instead of clidx and send an
     * UploadOnedayHouseKeepingBody.
     */
    suspend fun modifyHouseKeepingOnedayForeignerAllowable(
        cidx: Int,
        body: UploadOnedayHouseKeepingBody
    ): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingOnedayForeignerAllowable(
                cidx,
                body
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyHouseKeepingOnedayService(
        cidx: Int,
        body: UploadOnedayHouseKeepingBody
    ): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingOnedayService(
                cidx,
                body
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyHouseKeepingOnedaySchedule(
        cidx: Int,
        body: UploadOnedayHouseKeepingBody
    ): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingOnedaySchedule(
                cidx,
                body
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * This is the only one-day variant that takes a ModifyHouseKeepingAddressBody instead of the
     * full one-day body.
     */
    suspend fun modifyHouseKeepingOnedayAddress(
        cidx: Int,
        body: ModifyHouseKeepingAddressBody
    ): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingOnedayAddress(
                cidx,
                body
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
}
