package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.AvailableCommuteRecord
import com.lornera.lornera_android.core.model.BizCompanyRequestEmailBody
import com.lornera.lornera_android.core.model.BizCompanyVerification
import com.lornera.lornera_android.core.model.CheckSeoulTicketPayment
import com.lornera.lornera_android.core.model.PreApplicationStatusDetailInfo
import com.lornera.lornera_android.core.model.PreApplicationStatusInfo
import com.lornera.lornera_android.core.model.RequestSeoulTicketPaymentResponse
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.SeoulGasaSellingProduct
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi

// Suspend calls that reach the backend for business company emails, pre-application status,
// cancellation, submitted documents, commute records and Seoul ticket payments.
// An HTTP error is turned into a fallback response with code -4 and status 500.
object NetworkRepository {

    suspend fun getVerifiableBizCompanyEmails(companyIdx: Int): ResponseModel<Array<String>> {
        // Only retrofit2.HttpException is caught. A lost connection or a body that cannot be
        // parsed still throws into the caller's coroutine.
        return try {
            // A new NetworkApi proxy is built on every call from the shared
            // Network.coroutineRetrofit instance.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getVerifiableBizCompanyEmails(companyIdx)
        } catch (e: retrofit2.HttpException) {
            // Any non-2xx reply, e.g. 404 or 401, becomes the same fallback with status 500 and
            // null data, so callers cannot tell those statuses apart here.
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun requestBizEmail(companyIdx: Int, email: String): ResponseModel<BizCompanyVerification> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .requestBizEmail(BizCompanyRequestEmailBody(companyIdx, email))
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getPreApplicationStatus(): ResponseModel<PreApplicationStatusInfo> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getPreApplicationStatus()
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getPreApplicationStatusDetail(): ResponseModel<PreApplicationStatusDetailInfo> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getPreApplicationStatusDetail()
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun cancelPreApplication(): ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .cancelPreApplication()
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * docsSubmittedIdx is passed through as a String without checks, so an empty value still
     * reaches the API.
     */
    suspend fun deleteSubmittedDoc(docsSubmittedIdx: String): ResponseModel<Any> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .deleteSubmittedDoc(docsSubmittedIdx)
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun fetchAvailableCommuteRecord(): ResponseModel<AvailableCommuteRecord> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .fetchAvailableCommuteRecord()
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun fetchSeoulGasaSellingProducts(): ResponseModel<Array<SeoulGasaSellingProduct>> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .fetchSeoulGasaSellingProducts()
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun requestSeoulTicketPayment(
        sellingProductIdx: Int,
        quantity: Int
    ): ResponseModel<RequestSeoulTicketPaymentResponse> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .requestSeoulTicketPayment(sellingProductIdx, quantity)
        } catch (e: retrofit2.HttpException) {
            // sellingProductIdx and quantity go to the API unchecked, so a zero or negative
            // quantity is not rejected here.
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun checkSeoulTicketPayment(paymentIdx: Int): ResponseModel<CheckSeoulTicketPayment> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .checkSeoulTicketPayment(paymentIdx)
        } catch (e: retrofit2.HttpException) {
            // The fallback only means the check got an HTTP error reply. It says nothing about the
            // payment's own state.
            ResponseModel(-4, null, 500)
        }
    }
}
