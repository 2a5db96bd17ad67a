package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.IssuedVBankInfo
import com.lornera.lornera_android.core.model.NightLetterInfo
import com.lornera.lornera_android.core.model.NightLetterSubscribeInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ShareNightLetterInfo
import com.lornera.lornera_android.core.model.UpdateNewsInfo
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import okhttp3.MultipartBody
import retrofit2.HttpException

// Each call asks the coroutine Retrofit service and falls back to a
// failure response when an HTTP error occurs.
object NetworkRepository {

    // 타인의 밤편지 목록 조회
    suspend fun getNightLikeLetters(): ResponseModel<Array<NightLetterInfo>> {
        // Only HttpException is caught. I/O failures, parse errors and coroutine cancellation
        // still propagate to the caller, so cancelling the calling scope also stops the request.
        return try {
            // A new service proxy is created on every call rather than cached. The shared
            // Network.coroutineRetrofit instance still backs each proxy.
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.getNightLikeLetters()
        } catch (e: HttpException) {
            // Every method in this object returns this same fallback value, so it does not
            // identify which request failed. Because the second argument is null, callers must
            // handle a null value here.
            ResponseModel(-4, null, 500)
        }
    }

    // 나의 밤편지 공유
    suspend fun shareNightLetter(image: MultipartBody.Part): ResponseModel<ShareNightLetterInfo> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.shareNightLetter(image)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 타인의 밤편지에 공감 표시
    suspend fun empathyNightLetter(lidx: Int): ResponseModel<Unit> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.empathyNightLetter(lidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 당일 밤편지 한번만 보기
    suspend fun openTodayNightLetter(lidx: Int): ResponseModel<Unit> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.openTodayNightLetter(lidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 밤편지 읽음 상태 변경
    suspend fun readNightLetter(lidx: Int): ResponseModel<Unit> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.readNightLetter(lidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 밤편지 구독 정보 조회
    suspend fun getNightLetterSubscribeInfo(): ResponseModel<NightLetterSubscribeInfo> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.getNightLetterSubscribeInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 밤편지 구독
    suspend fun subscribeNightLetter(): ResponseModel<Unit> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.subscribeNightLetter()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 밤편지 구독 종료
    suspend fun unsubscribeNightLetter(): ResponseModel<Unit> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.unsubscribeNightLetter()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 보호자 모드 업데이트 소식 목록 조회
    suspend fun getParentsHomeUpdateNews(): ResponseModel<Array<UpdateNewsInfo>> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.getParentsHomeUpdateNews()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 가상계좌 데이터 요청
    suspend fun issueVirtualAccount(
        amount: Int,
        bankCode: String
    ): ResponseModel<IssuedVBankInfo.IssuedVBankInfoResponse?> {
        // The amount and bankCode values are forwarded without any checks. Zero, negative or blank
        // values reach the server unchanged.
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.issueVirtualAccount(amount, bankCode)
        } catch (e: HttpException) {
            // The declared type is already nullable, and this fallback passes null in the same way
            // as the other methods.
            ResponseModel(-4, null, 500)
        }
    }
}
