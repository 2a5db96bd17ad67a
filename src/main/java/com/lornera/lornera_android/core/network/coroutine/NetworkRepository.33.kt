package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ExpectedPayModel
import com.lornera.lornera_android.core.model.IncomingRouteModel
import com.lornera.lornera_android.core.model.PaymentEmergencyResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import retrofit2.HttpException

// Wraps coroutine calls to the network API; each request returns a ResponseModel
// and falls back to a failure model on HTTP errors.
object NetworkRepository {
    /*
    * ResponseCode
    * ErrorCode
    * -4 : UnknownError
    *  */
    // 프리미엄 결제
    suspend fun payContractEmergency(
        customerUid: String,
        endDate: String,
        paymentPassword: String
    ): ResponseModel<PaymentEmergencyResponseModel> = try {
        // A new NetworkApi proxy is created from the shared coroutineRetrofit on every call.
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            payContractEmergencyV2(customerUid, endDate, paymentPassword)
        }
    } catch (e: HttpException) {
        // Only HttpException is caught, so network or parsing failures still reach the caller.
        // Every HTTP error status maps to the same -4 (UnknownError) result with no data, and the
        // actual status is discarded.
        ResponseModel(-4, null, 500)
    }

    // 비용 계산(정기)
    suspend fun expectedPeriodicContractPay(
        payPerHour: Int,
        timetable: String,
        workingExceptDays: String,
        startDate: String,
        endDate: String
    ): ResponseModel<ExpectedPayModel> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            expectedPeriodicContractPayV2(
                payPerHour,
                timetable,
                workingExceptDays,
                startDate,
                endDate
            )
        }
    } catch (e: HttpException) {
        // The fallback carries null data, so callers need to check the code before reading it.
        ResponseModel(-4, null, 500)
    }

    // 비용 계산(단기)
    suspend fun expectedOneDayContractPay(
        payPerHour: Int,
        startDate: String,
        endDate: String
    ): ResponseModel<ExpectedPayModel> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            expectedOneDayContractPayV2(payPerHour, startDate, endDate)
        }
    } catch (e: HttpException) {
        ResponseModel(-4, null, 500)
    }

    // 비용 계산(긴급)
    suspend fun expectedShortContractPay(
        payPerHour: Int,
        timetable: String
    ): ResponseModel<ExpectedPayModel> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            expectedShortContractPayV2(payPerHour, timetable)
        }
    } catch (e: HttpException) {
        ResponseModel(-4, null, 500)
    }

    // 비용 계산(고용주정기)
    suspend fun expectedHouseHoldContractPay(
        payPerMonth: Int,
        timetable: String,
        startDate: String,
        endDate: String,
        workingExceptDays: String
    ): ResponseModel<ExpectedPayModel> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            expectedHouseHoldContractPayV2(
                payPerMonth,
                timetable,
                startDate,
                endDate,
                workingExceptDays
            )
        }
    } catch (e: HttpException) {
        ResponseModel(-4, null, 500)
    }

    // 쿠팡 적립금 상태 조회
    suspend fun getCoupangCreditStatus(): ResponseModel<Boolean> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            // This call resolves to the NetworkApi method because the with receiver takes
            // precedence over this object's own function; moved outside with, it would call itself
            // endlessly.
            getCoupangCreditStatus()
        }
    } catch (e: HttpException) {
        ResponseModel(-4, null, 500)
    }

    // 적립금 획득
    suspend fun takeCoupangCredit(): ResponseModel<Unit> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)){
            // The with receiver is what stops this from recursing into this object's own
            // takeCoupangCredit.
            takeCoupangCredit()
        }
    } catch (e : HttpException){
        ResponseModel(-4,  null,  500)
    }

    // 등록된 경로 가져오기
    suspend fun getIncomingRoute(userType: Int): ResponseModel<Array<IncomingRouteModel>> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            getIncomingRouteV2(userType)
        }
    } catch (e: HttpException) {
        // Here an HTTP error yields a null array rather than an empty one.
        ResponseModel(-4,  null,  500)
    }

    // 등록된 경로 변경하기
    suspend fun saveIncomingRoute(categoryIdx: Int): ResponseModel<Unit> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            saveIncomingRouteV2(categoryIdx)
        }
    } catch (e: HttpException) {
        ResponseModel(-4,  null,  500)
    }
}
