package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.HolidayInfo
import com.lornera.lornera_android.core.model.HouseSizeOptionInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import retrofit2.HttpException

// Suspend requests for holiday data, house size options,
// and cleaning service manuals, each returning a fallback response on HTTP failure.
object NetworkRepository {

    // ======================================
    //               Network
    // ======================================

    suspend fun fetchHolidays(startYear: Int, endYear: Int): ResponseModel<Array<HolidayInfo>> {
        // Only HttpException is caught. I/O failures, parse errors and coroutine cancellation
        // still propagate to the caller.
        try {
            // A new proxy is made on each call, so it uses whatever Network.coroutineRetrofit
            // holds at that moment.
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.fetchHolidays(
                startYear = startYear,
                endYear = endYear,
            )
        } catch (exception: HttpException) {
            // Every HTTP error status maps to this one fallback (rc -4, code 500, null body), so
            // callers cannot tell a 404 from a 503 and must handle a null body.
            return ResponseModel(
                rc = -4,
                body = null,
                code = 500,
            )
        }
    }

    /**
     * This uses the same HttpException-only fallback. On failure the null body is the only
     * payload, so success is told apart by rc or code.
     */
    suspend fun pushSendMe(pushCode: Int): ResponseModel<Unit> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.pushSendMe(
                pushCode = pushCode,
            )
        } catch (exception: HttpException) {
            return ResponseModel(
                rc = -4,
                body = null,
                code = 500,
            )
        }
    }

    suspend fun getHouseSizeOptions(
        code: String?,
    ): ResponseModel<Array<HouseSizeOptionInfo>> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            // A null or empty code takes the parameterless overload, so an empty string is never
            // sent to the server as the code.
            return if (code.isNullOrEmpty() == false) {
                api.getHouseSizeOptions(
                    code = code,
                )
            } else {
                api.getHouseSizeOptions()
            }
        } catch (exception: HttpException) {
            return ResponseModel(
                rc = -4,
                body = null,
                code = 500,
            )
        }
    }

    suspend fun getHouseSizeOptionsAll(): ResponseModel<Array<HouseSizeOptionInfo>> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.getHouseSizeOptionsAll()
        } catch (exception: HttpException) {
            return ResponseModel(
                rc = -4,
                body = null,
                code = 500,
            )
        }
    }

    suspend fun getCleaningServiceBasicManuals(): ResponseModel<Array<CleaningServiceManualInfo>> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.getCleaningServiceBasicManuals()
        } catch (exception: HttpException) {
            return ResponseModel(
                rc = -4,
                body = null,
                code = 500,
            )
        }
    }

    /**
     * This uses the same fallback shape as the other manual lookups. Only the endpoint differs.
     */
    suspend fun get2025SeoulCleaningServiceBasicManuals(): ResponseModel<Array<CleaningServiceManualInfo>> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.get2025SeoulCleaningServiceBasicManuals()
        } catch (exception: HttpException) {
            return ResponseModel(
                rc = -4,
                body = null,
                code = 500,
            )
        }
    }

    suspend fun getSeoulCleaningServiceBasicManuals(): ResponseModel<Array<CleaningServiceManualInfo>> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.getSeoulCleaningServiceBasicManuals()
        } catch (exception: HttpException) {
            return ResponseModel(
                rc = -4,
                body = null,
                code = 500,
            )
        }
    }

    suspend fun getCleaningServiceExtraManuals(): ResponseModel<Array<CleaningServiceManualInfo>> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.getCleaningServiceExtraManuals()
        } catch (exception: HttpException) {
            return ResponseModel(
                rc = -4,
                body = null,
                code = 500,
            )
        }
    }

    /**
     * cidx is passed through unchecked. Zero or negative values reach the server as they are.
     */
    suspend fun getPeriodicCleaningServiceExtraManualsFromCidx(
        cidx: Int,
    ): ResponseModel<Array<CleaningServiceManualInfo>> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.getPeriodicCleaningServiceExtraManualsFromCidx(
                cidx = cidx,
            )
        } catch (exception: HttpException) {
            return ResponseModel(
                rc = -4,
                body = null,
                code = 500,
            )
        }
    }
}
