package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ContractManageListForParentsResponseModel
import com.lornera.lornera_android.core.model.ContractStateListResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ReviewInfoModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.parents.sitter_profile.model.SitterReviewDetailModel
import com.lornera.lornera_android.parents.sitter_profile.model.SitterReviewScoreModel
import com.lornera.lornera_android.parents.usage_history_new.model.UsageHistoryDetailModel
import com.lornera.lornera_android.parents.usage_history_new.model.UsageHistoryModel
import retrofit2.HttpException

// Suspend functions that fetch contract, usage history and review data from the
// network API and return a ResponseModel, falling back to an error model when an
// HTTP error occurs.
object NetworkRepository {

    /**
     * Only HttpException is caught here and in every function below. Connection failures,
     * timeouts, response parsing errors and coroutine cancellation still propagate to the caller,
     * which must handle them itself.
     */
    suspend fun getProcessingContractListForParent(page: Int) : ResponseModel<Array<ContractInfoModel>?>{
        return try {
            // Every call in this object builds a new service proxy from Network.coroutineRetrofit
            // instead of reusing one.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getProcessingContractListForParentV2(page)
        }catch (e: HttpException) {
            // Any HTTP error collapses to the same fallback: code -4, status 500 and a null
            // message, whatever status the server actually returned. Callers therefore cannot tell
            // a 404 from a 503, and should branch on code -4 rather than on status.
            ResponseModel(code = -4, status = 500, message = null)
        }
    }

    suspend fun getProcessingSeoulContractListForParent(page: Int): ResponseModel<ContractStateListResponseModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getProcessingSeoulContractListForParent(page)
        }catch (e: HttpException) {
            ResponseModel(code = -4, status = 500, message = null)
        }
    }

    suspend fun getContractManageListForParents(page: Int): ResponseModel<ContractManageListForParentsResponseModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getContractManageListForParentsV2(page)
        }catch (e: HttpException) {
            ResponseModel(code = -4, status = 500, message = null)
        }
    }

    suspend fun getSeoulContractManageListForParents(page: Int) : ResponseModel<ContractManageListForParentsResponseModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getSeoulContractManageListForParents(page)
        }catch (e: HttpException){
            ResponseModel(code = -4, status = 500, message = null)
        }
    }

    suspend fun getParentsUsageHistoryList(contractType: Int, page: Int): ResponseModel<Array<UsageHistoryModel>> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getParentsUsageHistoryListV2(contractType, page)
        }catch (e: HttpException) {
            ResponseModel(code = -4, status = 500, message = null)
        }
    }

    /**
     * isLong is passed through as an Int, unchecked. The same parameter is fixed to 2 in the
     * cleaning review request below.
     */
    suspend fun getParentsUsageDetailInfo(cidx: Int, isLong: Int): ResponseModel<UsageHistoryDetailModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getParentsUsageDetailInfoV2(cidx, isLong)
        }catch (e: HttpException) {
            ResponseModel(code = -4, status = 500, message = null)
        }
    }

    suspend fun getReviewInfo(ridx: Int): ResponseModel<ReviewInfoModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getReviewInfoV2(ridx)
        }catch (e: HttpException) {
            ResponseModel(code = -4, status = 500, message = null)
        }
    }

    suspend fun getSitterReviewScore(sidx: Int): ResponseModel<SitterReviewScoreModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getSitterReviewScoreV2(sidx)
        }catch (e: HttpException) {
            ResponseModel(code = -4, status = 500, message = null)
        }
    }

    suspend fun getSitterProfileReviewList(sidx: Int, page: Int) : ResponseModel<Array<SitterReviewDetailModel>> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getSitterProfileReviewList(sidx = sidx, page = page)
        }catch (e: HttpException) {
            ResponseModel(code = -4, status = 500, message = null)
        }
    }

    suspend fun getSitterProfileCleaningReviewList(sidx: Int, page: Int) : ResponseModel<Array<SitterReviewDetailModel>> {
        return try {
            // Unlike getSitterProfileReviewList, this request always sends isLong = 2. Callers
            // choose only sidx and page.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getSitterProfileCleaningReviewList(sidx = sidx, isLong = 2, page = page)
        }catch (e: HttpException) {
            ResponseModel(code = -4, status = 500, message = null)
        }
    }

}
