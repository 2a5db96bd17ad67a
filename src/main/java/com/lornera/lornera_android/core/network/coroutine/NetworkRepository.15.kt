package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.GeoLocationInfo
import com.lornera.lornera_android.core.model.MyInviteCodeModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.SitterAdditionalQuestionModel
import com.lornera.lornera_android.core.model.SitterFindIdxModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.parents.coupon_box.model.CouponListModel
import com.lornera.lornera_android.sitter.additional_profile.model.AdditionalQuestionAddResponseModel
import com.lornera.lornera_android.sitter.mileage.model.MileageHistoryListModel
import okhttp3.MultipartBody
import retrofit2.HttpException

// Suspend wrappers that call the coroutine Retrofit API for mileage, additional questions,
// coupons, invite codes, geo location and Sendbird image uploads. Each wrapper returns a
// fallback response with code -4 when an HTTP error occurs.
object NetworkRepository {

    /**
     * 마일리지 내역 조회
     * */
    suspend fun getMileageList(): ResponseModel<MileageHistoryListModel> {
        // Only HttpException, which Retrofit raises for a non-2xx status, becomes the -4 response.
        // IOException from a lost connection and CancellationException still propagate, so callers
        // must handle network failure themselves and coroutine cancellation is not swallowed.
        return try {
            // A new API proxy is built from Network.coroutineRetrofit on every call, so this
            // object holds no API instance between calls.
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getMileageListV2()
        } catch (e: HttpException) {
            // -4번은 에러 케이스
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * 추가정보입력 항목 목록 조회
     * */
    suspend fun getAdditionalQuestionList(): ResponseModel<Array<SitterAdditionalQuestionModel>>{
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getAdditionalQuestionListV2()
        } catch (e: HttpException){
            // if exception occurs, return response with -4 code
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * 이메일로 시터 idx 찾기
     * */
    suspend fun findSitterIdxByEmail(email: String): ResponseModel<SitterFindIdxModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.findSitterIdxByEmailV2(email)
        } catch (e: HttpException) {
            // The fallback's second argument is null, so callers must check for -4 before reading
            // the found idx.
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * 추가정보입력 카테고리 입력 화면
     * */
    suspend fun getAdditionalQuestionInfo(categoryIdx: Int): ResponseModel<SitterAdditionalQuestionModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getAdditionalQuestionInfoV2(categoryIdx)
        } catch (e: HttpException) {
            // if exception occurs, return response with -4 code
            ResponseModel(-4, null, 500)
        }

    }

    /**
     * 추가정보입력 답변하기
     * */
    suspend fun additionalQuestionAddAnswer(answers: String): ResponseModel<AdditionalQuestionAddResponseModel>{
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.additionalQuestionAddAnswerV2(answers)
        } catch (e: HttpException) {
            // if exception occurs, return response with -4 code
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * 쿠폰 등록
     * */
    suspend fun addCoupon(code: String): ResponseModel<Unit> {
        // With a Unit result, the response fields alone report the outcome. A code rejected with
        // an HTTP error status comes back as -4, not as a thrown exception.
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.addCouponV2(code)
        } catch (e: HttpException) {
            // if exception occurs, return response with -4 code
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * 쿠폰 목록 조회
     * */
    suspend fun getCouponList(page: Int): ResponseModel<CouponListModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getCouponListV2(page)
        } catch (e: HttpException) {
            // if exception occurs, return response with -4 code
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * 내 초대코드 조회
     * */
    suspend fun getMyInviteCode(): ResponseModel<MyInviteCodeModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getMyInviteCodeV2()
        } catch (e: HttpException) {
            // if exception occurs, return response with -4 code
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * 좌표 조회
     */
    suspend fun getSitterGeoLocation(): ResponseModel<GeoLocationInfo.GeoLocationResponse> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getSitterGeoLocation()
        } catch (e: HttpException) {
            // if exception occurs, return response with -4 code
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Sendbird 이미지 업로드
     * */
    suspend fun uploadSendbirdImages(imagesMultiPart: Array<MultipartBody.Part>): ResponseModel<Unit> {
        // The parts are forwarded as given. An empty array is not checked for here.
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.uploadSendbirdImages(imagesMultiPart)
        } catch (e: HttpException) {
            // The HttpException is dropped, so callers get the same fixed fallback whatever status
            // the upload failed with.
            ResponseModel(-4, null, 500)
        }
    }
}
