package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.BabySpecInfo
import com.lornera.lornera_android.core.model.BabySpecRecentInfo
import com.lornera.lornera_android.core.model.BabyTotalSpecRecentInfo
import com.lornera.lornera_android.core.model.EducationCategoryModel
import com.lornera.lornera_android.core.model.EducationDateModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.parents.apply_list.model.ParentsNotRespondSitterModel
import java.net.HttpURLConnection
import retrofit2.HttpException

// Each call asks the API through the coroutine Retrofit instance and falls back
// to a failure response when an HTTP error is thrown.
object NetworkRepository {

    suspend fun getNotRespondSitterList(contractType: Int, contractIdx: Int): ResponseModel<List<ParentsNotRespondSitterModel>> {
        return try {
            // Only HttpException is caught. IOException from a lost connection, conversion errors
            // and CancellationException still reach the caller, so cancelling the coroutine still
            // stops it.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getNotRespondSitterListV2(contractType, contractIdx)
        } catch (e: HttpException) {
            // Every HTTP error becomes this same fallback, whatever its real status code. So a 404
            // and a 401 look alike to callers. Callers that must tell them apart need the status
            // from the exception, which is dropped here.
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun getEducationCategory(isOffline: Int): ResponseModel<EducationCategoryModel.EducationCategoryResponseModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getEducationCategory(isOffline)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun getEducationDateList(educationCategoryIdx: Int): ResponseModel<Array<EducationDateModel>> {
        return try {
            // The fallback gives null rather than an empty array. Callers must treat a null body
            // as failure, not as "no dates".
            Network.coroutineRetrofit.create(NetworkApi::class.java).getEducationDateList(educationCategoryIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun getEducationAppliedInfo(educationIdx: Int): ResponseModel<EducationDateModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getEducationAppliedInfo(educationIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun applyEducation(educationIdx: Int): ResponseModel<Any> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).applyEducation(educationIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun cancelEducation(educationIdx: Int): ResponseModel<Any> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).cancelEducation(educationIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    /*
    * PARENTS LOG API REPOSITORY
    * */

    suspend fun getBabySpecByDate(bidx: Int, specDate: String): ResponseModel<BabySpecInfo> {
        return try {
            // specDate is passed through as given; its format is not checked before the request.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getBabySpecByDate(bidx, specDate)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun getBabySpecByMonth(bidx: Int, month: String): ResponseModel<Array<BabySpecInfo>> {
        return try {
            // month is passed through unchecked as well, so a malformed value only shows up as the
            // server's response or as the HTTP-error fallback.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getBabySpecByMonth(bidx, month)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun getRecentBabySpec(bidx: Int, specType: String): ResponseModel<BabySpecRecentInfo> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getRecentBabySpec(bidx, specType)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun getTotalRecentBabySpec(bidx: Int): ResponseModel<BabyTotalSpecRecentInfo> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getTotalRecentBabySpec(bidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }
}
