package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.PedometerLastUpdateModel
import com.lornera.lornera_android.core.model.PedometerMonthWorkModel
import com.lornera.lornera_android.core.model.PedometerRewardModel
import com.lornera.lornera_android.core.model.PedometerStepModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ReviewReportReasonResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import retrofit2.HttpException

/*
 * Suspend functions that fetch and send pedometer data, rewards, and review
 * and user report reasons through the coroutine Retrofit API, returning an
 * error response when an HTTP failure occurs.
 */
object NetworkRepository {
    suspend fun getMonthPedometerWorkInfo() : ResponseModel<PedometerMonthWorkModel.PedometerMonthWorkResponseModel> {
        // Only HttpException is caught; connection failures and any other exception from the call
        // still reach the caller.
        return try {
            // Each call builds a new service proxy from the shared coroutine Retrofit instance.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getMonthPedometerWorkInfo()
        } catch (httpException : HttpException) {
            // Every HTTP error status is turned into this fixed response with null data and code
            // 500, whatever status the server sent, so callers cannot tell error statuses apart.
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getWeekPedometerWorkInfo() : ResponseModel<Array<PedometerStepModel>> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getWeekPedometerWorkInfo()
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * A null date is passed through unchanged to the API.
     */
    suspend fun getPedometerRewardInfo(date : String?) : ResponseModel<PedometerRewardModel.PedometerRewardResponseModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPedometerRewardInfo(date)
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getPedometerLastUpdateTime() : ResponseModel<PedometerLastUpdateModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPedometerLastUpdateTime()
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * A null steps value is passed through unchanged to the API.
     */
    suspend fun updatePedometerSteps(steps : String?) : ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).updatePedometerSteps(steps)
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun takePedometerReward(date : String?, rewardCategoryIdx: Int) : ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).takePedometerReward(date, rewardCategoryIdx)
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getReviewReportReasonList() : ResponseModel<ReviewReportReasonResponseModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getReviewReportReasonList()
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getUserReportReasonList() : ResponseModel<ReviewReportReasonResponseModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getUserReportReasonList()
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * The API takes etcReason before categoryIdx, so this call reorders the arguments; keep the
     * mapping in step if either signature changes.
     */
    suspend fun requestReviewReport(reviewIdx : Int, reportType : Int, categoryIdx : Int, etcReason : String?) : ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).requestReviewReport(reviewIdx, reportType, etcReason, categoryIdx)
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * The API order is userIdx, etcReason, categoryIdx, banUserType, which differs from this
     * function's parameter order.
     */
    suspend fun requestUserReport(userIdx : Int, banUserType : Int, categoryIdx : Int, etcReason : String?) : ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).requestUserReport(userIdx, etcReason, categoryIdx, banUserType)
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
}
