package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.CommuteRecordResponse
import com.lornera.lornera_android.core.model.ContractScheduleInfoResponseModel
import com.lornera.lornera_android.core.model.PedometerTotalCreditModel
import com.lornera.lornera_android.core.model.PreApplicationRequestBody
import com.lornera.lornera_android.core.model.PreApplicationUploadModel
import com.lornera.lornera_android.core.model.PreRegistrationTimetableAndProduct
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.WorkingExceptHolidayRequestBody
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import okhttp3.MultipartBody
import retrofit2.HttpException

// Suspend wrappers that call the network API for commute records, working days,
// pre-registration, pre-application, schedule and pedometer requests, and return
// a fallback response when an HTTP error occurs.
object NetworkRepository {

    suspend fun fetchCommuteRecords(cidx: Int, isLong: Int): ResponseModel<CommuteRecordResponse> {
        return try {
            // A new API proxy is built from the shared Retrofit instance on every call. The same
            // pattern repeats in each method below.
            val apiService =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiService.fetchCommuteRecords(cidx, isLong)
        } catch (e: HttpException) {
            // Only HTTP error responses land here. Each one becomes the same fallback with null
            // data and status 500, whatever code the server sent, so callers must null-check the
            // data. Network failures and timeouts are not caught and reach the caller.
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun fetchWorkingExceptHolidays(
        startDate: String,
        endDate: String,
        dayOfWeeks: Array<Int>
    ): ResponseModel<Array<String>> {
        return try {
            val apiService =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            val body = WorkingExceptHolidayRequestBody(startDate, endDate, dayOfWeeks)
            apiService.fetchWorkingExceptHolidays(body)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun fetchPreRegistrationInfo(
    ): ResponseModel<PreRegistrationTimetableAndProduct> {
        return try {
            val apiService =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiService.fetchPreRegistrationInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun submitPreApplication(body: PreApplicationRequestBody): ResponseModel<Any> {
        return try {
            // Saving, editing and uploading the application go through the expanded-timeout
            // client. Moving them to coroutineRetrofit would put these heavier requests under its
            // timeout instead.
            val apiService =
                Network.expandedTimeoutCoroutineRetrofit.create(NetworkApi::class.java)
            apiService.submitPreApplication(body)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyPreApplication(body: PreApplicationRequestBody): ResponseModel<Any> {
        return try {
            val apiService =
                Network.expandedTimeoutCoroutineRetrofit.create(NetworkApi::class.java)
            apiService.modifyPreApplication(body)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun submitPreApplicationDocument(
        docsIdx: Int,
        subject: Int?,
        workType: Int?,
        category: Int,
        doc: MultipartBody.Part
    ): ResponseModel<PreApplicationUploadModel> {
        return try {
            val apiService =
                Network.expandedTimeoutCoroutineRetrofit.create(NetworkApi::class.java)
            // subject and workType may be null and are passed on unchanged.
            apiService.submitPreApplicationDocument(docsIdx, subject, workType, category, doc)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getAllScheduleYearMonths(): ResponseModel<Array<String>> {
        return try {
            val apiService =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiService.getAllScheduleYearMonths()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getScheduleList(yearMonth: String?): ResponseModel<ContractScheduleInfoResponseModel> {
        return try {
            val apiService =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            // A missing month is sent as the text "null" rather than left out, so the request
            // always carries the parameter.
            apiService.getScheduleList(yearMonth ?: "null")
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getPedometerTotalCredit(): ResponseModel<PedometerTotalCreditModel> {
        return try {
            val apiService =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiService.getPedometerTotalCredit()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
}
