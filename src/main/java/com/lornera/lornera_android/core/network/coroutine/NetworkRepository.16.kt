package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.common.question_answer.model.QuestionListModel
import com.lornera.lornera_android.core.model.LifelongEducationCategoryModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.utils.StringUtils
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

// Suspending wrappers around NetworkApi; calls returning a ResponseModel fall back
// to a -4 / 500 model when the request fails with an HttpException.
object NetworkRepository {

    suspend fun requestWithdrawMileage(amount: Int, bankCode: String, accountNumber: String, userName: String): ResponseModel<Unit> {
        return try {
            // A new API proxy is created on every call; none is cached in this object.
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.requestWithdrawMileageV2(amount, bankCode, accountNumber, userName)
        } catch (e: HttpException) {
            // Only HttpException is mapped to the -4 / 500 model, so the server's actual status
            // code is lost; IOException and other failures still propagate to the caller.
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getFaqList(type: Int): ResponseModel<QuestionListModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getFaqListV2(type)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Returns the raw Response with no try/catch. A non-2xx reply comes back as a Response that
     * callers must check with isSuccessful, and I/O errors propagate.
     */
    suspend fun getNewSeoulCleaningAgreement(serviceDate: String, timeType: Int): Response<ResponseBody> {
        val api = Network.coroutineRetrofitWithoutAdapter.create(NetworkApi::class.java)

        return api.getNewSeoulCleaningAgreement(serviceDate, timeType)
    }


    suspend fun requestCancelReason(contractIdx: Int, contractType: Int, reason: String): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.requestCancelReasonV2(contractIdx, contractType, reason)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getLifelongEducationCategoryList(): ResponseModel<Array<LifelongEducationCategoryModel>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getLifelongEducationCategoryListV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun checkExam(categoryIdx: Int): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.checkExamV2(categoryIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun checkSingUpStep(userType: Int, deviceId: String, step: Int): ResponseModel<Unit> {
        return try {
            val deviceName = StringUtils.getDeviceName()
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            // The fourth argument is always 5 regardless of the parameters, and this call goes
            // through retrofitForLogging rather than coroutineRetrofit.
            api.checkSingUpStepV2(userType, deviceId, 5, step, deviceName)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    }

    /**
     * url is passed to the request as given; the body is returned unread, so the caller must
     * consume and close it.
     */
    suspend fun downloadFile(url: String): Response<ResponseBody> {
        val api = Network.coroutineRetrofitWithoutAdapter.create(NetworkApi::class.java)

        return api.downloadFile(url)
    }

    suspend fun withdrawMember(reason: String): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.withdrawMemberV2(reason)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getContractPaper(cidx: Int, cscidx: Int): Response<ResponseBody> {
        val api = Network.coroutineRetrofitWithoutAdapter.create(NetworkApi::class.java)

        return api.getContractPaperV2(cidx, cscidx)
    }

    suspend fun getContractLongPaper(cidx: Int, cscidx: Int): Response<ResponseBody> {
        val api = Network.coroutineRetrofitWithoutAdapter.create(NetworkApi::class.java)

        return api.getContractLongPaperV2(cidx, cscidx)
    }

    suspend fun cancelResubscribeContract(contractIdx: Int): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.cancelResubscribeContractV2(contractIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun cancelEmergencyContract(contractIdx: Int): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.cancelEmergencyContractV2(contractIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
}
