package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.AdsInfo
import com.lornera.lornera_android.core.model.NightLetterInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.SitterProfilePointAverageInfo
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.parents.coupon_box.model.CouponListModel
import retrofit2.HttpException

/**
 * Every call here turns an HttpException into ResponseModel(-4, null, 500). Any other exception,
 * such as a network IOException, is not caught and reaches the caller.
 */
object NetworkRepository {

    // 쿠폰 긴 리스트 (V2)
    suspend fun getLongCouponListV2(
        page: Int,
    ): ResponseModel<CouponListModel> {
        return try {
            // The API proxy is created again on each call rather than being cached in the object.
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getLongCouponListV2(
                page
            )
        } catch (e: HttpException) {
            // A non-2xx response ends up here. The caller sees -4 with null data and 500, whatever
            // status the server actually sent.
            ResponseModel(-4, null, 500)
        }
    }

    // 로깅 - 기록 여부 확인
    suspend fun isChatAlreadyLogged(
        contractType: Int,
        cidx: Int,
        pidx: Int,
        sidx: Int,
    ): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.isChatAlreadyLogged(
                contractType,
                cidx,
                pidx,
                sidx,
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 로깅 - 채팅 기록
    suspend fun chatLog(
        contractType: Int,
        cidx: Int,
        pidx: Int,
        sidx: Int,
        firstSendType: Int,
    ): ResponseModel<Unit> {
        return try {
            // Logging calls go through retrofitForLogging rather than coroutineRetrofit. Keep new
            // logging endpoints on the same client.
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            api.chatLog(
                contractType,
                cidx,
                pidx,
                sidx,
                firstSendType,
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 시터 주소 수정
    suspend fun updateSitterAddress(
        sidx: Int,
        address: String,
        detailAddress: String,
    ): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.updateSitterAddressV2(
                sidx,
                address,
                detailAddress,
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 시터 프로필 - 평균 점수 정보
    suspend fun getSitterProfilePointAverageInfo(): ResponseModel<Array<SitterProfilePointAverageInfo>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getSitterProfilePointAverageInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 광고 클릭 기록
    suspend fun adsClickedRecord(
        adcidx: Int,
        clickedZone: Int,
    ): ResponseModel<Unit> {
        return try {
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            api.adsClickedRecord(
                adcidx,
                clickedZone
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 광고 노출 기록
    suspend fun adsExposedRecord(
        adcidx: Int,
        exposedZone: Int,
    ): ResponseModel<Unit> {
        return try {
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            api.adsExposedRecord(
                adcidx,
                exposedZone
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 광고 호출
    suspend fun getAds(
        zone: Int,
        width: Int,
        height: Int,
    ): ResponseModel<AdsInfo> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // The second and third arguments are fixed literals sent with every ad request.
            // Callers only choose zone, width and height.
            api.getAds(
                zone,
                "2.16.35",
                1,
                width,
                height
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 탭 메뉴 클릭 기록
    suspend fun loggingTabMenuClick(
        tabPage: Int,
    ): ResponseModel<Unit> {
        return try {
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            api.loggingTabMenuClick(
                tabPage
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Same error handling as the other calls: only an HttpException becomes the -4/500 result.
     */
    suspend fun getNightLetters(): ResponseModel<Array<NightLetterInfo>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getNightLetters()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
}
