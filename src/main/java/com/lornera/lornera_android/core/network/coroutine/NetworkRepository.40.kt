package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.SeoulGasaTicketCountInfo
import com.lornera.lornera_android.core.model.UnavailableMessage
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import retrofit2.HttpException

// Suspend calls that fetch ticket counts, payment card changes, unavailable messages
// and commute record data through the coroutine Retrofit client, falling back to an
// error response when an HTTP error occurs.
object NetworkRepository {
    suspend fun fetchSeoulTicketCount(): ResponseModel<SeoulGasaTicketCountInfo> {
        // Only HttpException is caught; I/O failures and coroutine cancellation still propagate to
        // the caller.
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).fetchSeoulTicketCount()
        } catch (e: HttpException) {
            // Falls through to the error response below
        }
        // Every HTTP error status maps to this same fallback with null data, so callers never see
        // the real status code and must null-check the payload.
        return ResponseModel(-4, null, 500)
    }

    /**
     * A failed card change returns the same fallback as a failed fetch, so success is judged from
     * the response fields, not from an exception.
     */
    suspend fun modifyContractPaymentCard(cidx: Int, customerUid: String): ResponseModel<Any> {
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).modifyContractPaymentCard(cidx, customerUid)
        } catch (e: HttpException) {
            // Falls through to the error response below
        }
        return ResponseModel(-4, null, 500)
    }

    suspend fun fetchMatchingUnavailableMessage(contractType: Int, contractIdx: Int): ResponseModel<UnavailableMessage>  {
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).fetchMatchingUnavailableMessage(contractType, contractIdx)
        } catch (e: HttpException) {
            // Falls through to the error response below
        }
        return ResponseModel(-4, null, 500)
    }

    suspend fun fetchApplicationUnavailableMessage(contractType: Int, contractIdx: Int): ResponseModel<UnavailableMessage>  {
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).fetchApplicationUnavailableMessage(contractType, contractIdx)
        } catch (e: HttpException) {
            // Falls through to the error response below
        }
        return ResponseModel(-4, null, 500)
    }

    suspend fun fetchCommuteRecordPendingCount(): ResponseModel<Int> {
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).fetchCommuteRecordPendingCount()
        } catch (e: HttpException) {
            // Falls through to the error response below
        }
        return ResponseModel(-4, null, 500)
    }

    /**
     * An HTTP error on any page yields null data, not an empty array.
     */
    suspend fun fetchCommuteRecordPendingContracts(page: Int): ResponseModel<Array<ContractInfoModel>> {
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).fetchCommuteRecordPendingContracts(page)
        } catch (e: HttpException) {
            // Falls through to the error response below
        }
        return ResponseModel(-4, null, 500)
    }
}
