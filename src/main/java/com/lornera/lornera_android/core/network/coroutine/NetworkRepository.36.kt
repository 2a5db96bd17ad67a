package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.ExpectedPayModel
import com.lornera.lornera_android.core.model.ExtraCleaningServiceInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UploadOnedayHouseKeepingBody
import com.lornera.lornera_android.core.model.UploadPeriodicHouseKeepingBody
import com.lornera.lornera_android.core.model.UploadSeoulHouseKeepingBody
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import okhttp3.RequestBody
import retrofit2.HttpException
import retrofit2.create

// Suspending network calls for cleaning services and house-keeping uploads,
// schedules, and coupon price lookups. Each call creates the API from the
// coroutine Retrofit and returns its response, or a failure response when an
// HTTP error occurs.
object NetworkRepository {
    // 청소 서비스 메뉴얼 정보 조회
    suspend fun getOnedayCleaningServiceExtraManualsFromCidx(cidx: Int): ResponseModel<Array<CleaningServiceManualInfo>> {
        // Only HttpException is caught. Connection failures such as IOException, and any other
        // exception, still propagate to the coroutine that called this method.
        try {
            // The API proxy is built again on each call rather than cached, so each call uses
            // whatever Network.coroutineRetrofit holds at that moment.
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.getOnedayCleaningServiceExtraManualsFromCidx(cidx)
        }
        catch(e: HttpException) {
            // Every method returns this same fallback for an HTTP error status. Its data is null,
            // so callers must check for null before reading it.
            return ResponseModel(-4, null, 500)
        }
    }

    // 추가 청소 서비스 정보 받아오기
    suspend fun getExtraCleaningServices(): ResponseModel<Array<ExtraCleaningServiceInfo>> {
        try {
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.getExtraCleaningServices()
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // 주간/격주 청소 서비스 신청
    suspend fun uploadPeriodicHouseKeeping(body: com.lornera.lornera_android.core.model.UploadPeriodicHouseKeepingBody): ResponseModel<Int> {
        try {
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.uploadPeriodicHouseKeeping(body)
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // 1회성 청소 서비스 신청
    suspend fun uploadOnedayHouseKeeping(body: UploadOnedayHouseKeepingBody): ResponseModel<Int> {
        try {
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.uploadOnedayHouseKeeping(body)
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // 서울 청소 서비스 신청
    suspend fun uploadSeoulHouseKeeping(body: RequestBody): ResponseModel<Int> {
        // Retrofit sends a raw RequestBody unchanged, so the caller sets its content type and
        // encoding instead of a converter.
        try {
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.uploadSeoulHouseKeeping(body)
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // 서울 청소 예약 일정 변경
    suspend fun modifyHouseKeepingSeoulSchedule(cidx: Int, body: RequestBody): ResponseModel<Int> {
        // The body is a raw RequestBody here too, so the caller builds it the same way as for
        // uploadSeoulHouseKeeping.
        try {
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.modifyHouseKeepingSeoulSchedule(cidx, body)
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // 서울 청소 층 옵션 변경
    suspend fun modifyHouseKeepingSeoulFloorOption(cidx: Int, body: UploadSeoulHouseKeepingBody): ResponseModel<Int> {
        // Unlike the other Seoul calls, this takes a typed body, which Retrofit serializes through
        // its configured converter.
        try {
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.modifyHouseKeepingSeoulFloorOption(cidx, body)
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // 주간/격주 쿠폰 적용 후 가격 조회
    suspend fun getHouseKeepingPeriodicCouponAdjustPriceInfo(body: UploadPeriodicHouseKeepingBody): ResponseModel<ExpectedPayModel> {
        try {
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.getHouseKeepingPeriodicCouponAdjustPriceInfo(body)
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // 1회성 청소 쿠폰 적용 후 가격 조회
    suspend fun getHouseKeepingOnedayCouponAdjustPriceInfo(body: UploadOnedayHouseKeepingBody): ResponseModel<ExpectedPayModel> {
        try {
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.getHouseKeepingOnedayCouponAdjustPriceInfo(body)
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }
}
