package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.BabySpecChartInfo
import com.lornera.lornera_android.core.model.GrowthTicketInfo
import com.lornera.lornera_android.core.model.GrowthTicketProductInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.parents.credit_history.model.CreditHistoryListModel
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import retrofit2.HttpException
import java.net.HttpURLConnection

// Suspend calls that fetch and send data through the coroutine Retrofit API.
// Each call returns its response, or a failure response with code -4 when an
// HTTP error is thrown.
object NetworkRepository {

    suspend fun getChartSpecInfo(
        bidx: Int,
        dateType: String,
        type: String,
    ): ResponseModel<Array<BabySpecChartInfo>>? {
        // Only HttpException is caught. Network IOExceptions and coroutine cancellation are not
        // HttpExceptions, so they still propagate to the caller.
        return try {
            // create() builds a new API proxy on every call from whatever instance
            // Network.coroutineRetrofit holds at that moment.
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            coroutineApi.getChartSpecInfo(bidx, dateType, type)
        } catch (e: HttpException) {
            // The exception's own HTTP status is dropped and callers always see 500 here. They can
            // tell this failure apart only by code -4 with null data.
            ResponseModel(
                code = -4, data = null, statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    // 구매 가능 목록 조회
    suspend fun getGrowthTicketProductList(): ResponseModel<Array<GrowthTicketProductInfo>>? {
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            coroutineApi.getGrowthTicketProductList()
        } catch (e: HttpException) {
            ResponseModel(
                code = -4, data = null, statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    // 사용 가능 이용권 목록 조회
    suspend fun getGrowthAvailableTicketList(): ResponseModel<Array<GrowthTicketInfo>>? {
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            coroutineApi.getGrowthAvailableTicketList()
        } catch (e: HttpException) {
            ResponseModel(
                code = -4, data = null, statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    // 구매 가능한 카드 목록 조회
    suspend fun getPaymentCardList(): ResponseModel<Array<PaymentCardModel>>? {
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            coroutineApi.getNewPaymentCardList()
        } catch (e: HttpException) {
            ResponseModel(
                code = -4, data = null, statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    // 이용권 구매
    suspend fun buyGrowthTicket(
        customerUid: String, paymentPassword: String, productIdx: Int, quantity: Int
    ): ResponseModel<Unit>? {
        // A -4 result means the server answered with a non-2xx status. It does not tell the caller
        // whether a purchase was recorded.
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Quantity and productIdx are passed through as given. Any range check must happen
            // before this call.
            coroutineApi.buyGrowthTicket(
                customerUid = customerUid,
                paymentPassword = paymentPassword,
                productIdx = productIdx,
                quantity = quantity
            )
        } catch (e: HttpException) {
            ResponseModel(
                code = -4, data = null, statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    // 이용권 이력 조회
    suspend fun getGrowthTicketList(): ResponseModel<Array<GrowthTicketInfo>>? {
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            coroutineApi.getGrowthTicketList()
        } catch (e: HttpException) {
            ResponseModel(
                code = -4, data = null, statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    suspend fun requestLikeArticle(
        cidx: Int
    ): ResponseModel<Unit>? {
        // Every call in this object repeats the same try/catch shape. Changing the failure
        // response means editing each function so callers keep seeing one consistent -4 result.
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            coroutineApi.requestLikeArticleV2(cidx)
        } catch (e: HttpException) {
            ResponseModel(
                code = -4, data = null, statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    suspend fun requestLikeComment(
        coidx: Int,
    ): ResponseModel<Unit>? {
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            coroutineApi.requestLikeCommentV2(coidx = coidx)
        } catch (e: HttpException) {
            ResponseModel(
                code = -4, data = null, statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    suspend fun requestWriteComment(
        cidx: Int,
        pidx: Int,
        contents: String,
    ): ResponseModel<Unit>? {

        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            coroutineApi.requestWriteCommentV2(cidx, pidx, contents)
        } catch (e: HttpException) {
            ResponseModel(
                code = -4, data = null, statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    suspend fun getCreditList(
    ): ResponseModel<CreditHistoryListModel>? {
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            coroutineApi.getCreditListV2()
        } catch (e: HttpException) {
            ResponseModel(
                code = -4, data = null, statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }
}
