package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.common.push_center.model.PushListResponseModel
import com.lornera.lornera_android.core.model.ContractExtraPayModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.parents.apply_list.model.ContractApplicantListModel
import com.lornera.lornera_android.sitter.usage_history_new.model.UsageHistoryListResponseModel
import com.lornera.lornera_android.sitter.usage_history_new.model.UsageHistoryResponseModel
import retrofit2.HttpException

// Each call falls back to a failure response (-4 / 500) when the request ends in an HTTP error.
object NetworkRepository {
    /**
     * Only HttpException becomes the fallback response. Connection failures, parse errors and
     * coroutine cancellation are not caught and reach the caller.
     */
    suspend fun updateSitterBankInfo(
        paymentPassword: String,
        bankCode: String,
        bankAccount: String,
        residentNumber: String
    ): ResponseModel<Unit> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            // A new service proxy is built from the shared coroutineRetrofit on every call; each
            // method below does the same.
            coroutineRetrofit.create(NetworkApi::class.java)
                .updateSitterBankInfoV2(
                    paymentPassword,
                    bankCode,
                    bankAccount,
                    residentNumber
                )
        } catch (e: HttpException) {
            // The fallback always reports 500 and null data, whatever status the server actually
            // sent, so callers must null-check the data before using it.
            ResponseModel<Unit>(-4, null, 500)
        }
    }

    /**
     * The page value is forwarded unchanged; no range check happens here.
     */
    suspend fun getSitterUsageHistoryList(
        sortCondition: Int,
        page: Int
    ): ResponseModel<UsageHistoryListResponseModel> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            coroutineRetrofit.create(NetworkApi::class.java)
                .getSitterUsageHistoryListV2(
                    sortCondition,
                    page
                )
        } catch (e: HttpException) {
            ResponseModel<UsageHistoryListResponseModel>(-4, null, 500)
        }
    }

    suspend fun getSitterUsageHistory(
        cidx: Int,
        contractType: Int,
    ): ResponseModel<UsageHistoryResponseModel> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            coroutineRetrofit.create(NetworkApi::class.java)
                .getSitterUsageHistoryV2(
                    cidx,
                    contractType
                )

        } catch (e: HttpException) {
            ResponseModel<UsageHistoryResponseModel>(-4, null, 500)
        }
    }

    /**
     * With no parameters, this call can fail only through the HTTP error path, which yields null
     * rather than an empty array.
     */
    suspend fun getExtraPayInfoList(): ResponseModel<Array<ContractExtraPayModel>> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            coroutineRetrofit.create(NetworkApi::class.java)
                .getExtraPayInfoListV2()
        } catch (e: HttpException) {
            ResponseModel<Array<ContractExtraPayModel>>(-4, null, 500)
        }
    }

    suspend fun getPushMessageList(deviceType : String, page : Int): ResponseModel<PushListResponseModel> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            coroutineRetrofit.create(NetworkApi::class.java)
                .getPushMessageListV2(deviceType, page)
        } catch (e: HttpException) {
            ResponseModel<PushListResponseModel>(-4, null, 500)
        }
    }

    suspend fun getContractApplicantList(
        cidx: Int
    ): ResponseModel<ContractApplicantListModel> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            coroutineRetrofit.create(NetworkApi::class.java)
                .getContractApplicantListV2(cidx)
        } catch (e: HttpException) {
            ResponseModel<ContractApplicantListModel>(-4, null, 500)
        }
    }

    suspend fun getContractLongApplicantList(
        cidx: Int
    ): ResponseModel<ContractApplicantListModel> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            coroutineRetrofit.create(NetworkApi::class.java)
                .getContractLongApplicantListV2(cidx)
        } catch (e: HttpException) {
            ResponseModel<ContractApplicantListModel>(-4, null, 500)
        }
    }

    /**
     * eidx and status are both Ints and order matters; keep them aligned with
     * requireSitterApplyExtensionStatusV2.
     */
    suspend fun requireSitterApplyExtensionStatus(
        eidx : Int,
        status: Int
    ): ResponseModel<Unit> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            coroutineRetrofit.create(NetworkApi::class.java)
                .requireSitterApplyExtensionStatusV2(eidx, status)
        } catch (e: HttpException) {
            ResponseModel<Unit>(-4, null, 500)
        }
    }

    /**
     * All four arguments are Ints passed by position, so swapping contractIdx and candidateIdx
     * still compiles but sends the wrong request.
     */
    suspend fun requestSitterApplyStatus(
        contractType: Int,
        contractIdx: Int,
        candidateIdx: Int,
        status: Int
    ): ResponseModel<Unit> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            coroutineRetrofit.create(NetworkApi::class.java)
                .requestSitterApplyStatusV2(contractType, contractIdx, candidateIdx, status)

        } catch (e: HttpException) {
            ResponseModel<Unit>(-4, null, 500)
        }
    }
}
