package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.CarePartnerResponseModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.KBBabyInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.SeoulChildCareMyInfo
import com.lornera.lornera_android.core.model.SeoulChildCareNotice
import com.lornera.lornera_android.core.model.SeoulSitterWorkedCertificateInfo
import com.lornera.lornera_android.core.model.SeoulSitterWorkedTimeInfo
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import retrofit2.HttpException

// Each call returns a failure response (-4, 500) when the request throws an HttpException.
object NetworkRepository {

    /**
     * Elements of the array may be null, so callers must skip or handle null entries.
     */
    suspend fun getKBBabies(): ResponseModel<Array<KBBabyInfo?>> {
        return try {
            // A new NetworkApi proxy is created on every call, so nothing is reused between calls.
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofit.getKBBabies()
        } catch (e: HttpException) {
            // The real HTTP status is dropped, so a 404 from the server is also reported as 500.
            // Only HttpException is caught here; I/O errors and coroutine cancellation still reach
            // the caller.
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * The payload type is nullable, so callers need a null check even on a non-failure response.
     */
    suspend fun getSeoulChildCareMyInfo(): ResponseModel<SeoulChildCareMyInfo?> {
        return try {
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofit.getSeoulChildCareMyInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSeoulSitterWorkedTimeInfo(): ResponseModel<SeoulSitterWorkedTimeInfo> {
        return try {
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofit.getSeoulSitterWorkedTimeInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSeoulChildCareNotices(userType: Int): ResponseModel<Array<SeoulChildCareNotice>?> {
        return try {
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofit.getSeoulChildCareNotices(userType)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 서울돌보미 근무 증명 정보 조회
    suspend fun getSeoulSitterWorkedCertificateInfo(): ResponseModel<SeoulSitterWorkedCertificateInfo> {
        return try {
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofit.getSeoulSitterWorkedCertificateInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // contract 로그를 로깅용 Retrofit으로 전송
    suspend fun sendContractLog(
        sequenceCode: String,
        contractType: Int,
        step: Int,
        deviceType: Int,
        deviceName: String,
        parameter: String,
        isSeoulChildcare: Int
    ): ResponseModel<Unit> {
        return try {
            // This request goes through the logging client, not coroutineRetrofit, so it uses that
            // client's own configuration.
            val retrofit = Network.retrofitForLogging.create(NetworkApi::class.java)
            // A failed log send returns the same (-4, null, 500) response as the other calls, so
            // callers can ignore or check it.
            retrofit.sendContractLogV2(sequenceCode, contractType, step, deviceType, deviceName, parameter, isSeoulChildcare)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getNotConfirmedContracts(): ResponseModel<Array<ContractInfoModel>> {
        return try {
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofit.getNotConfirmedContracts()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getEditableContracts(): ResponseModel<Array<ContractInfoModel>> {
        return try {
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofit.getEditableContracts()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getCarePartnerList(): ResponseModel<CarePartnerResponseModel> {
        return try {
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofit.getCarePartnerListV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

}
