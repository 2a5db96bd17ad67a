package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.core.model.LocationResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.SitterCreditSummaryInfo
import com.lornera.lornera_android.core.model.SitterRewardInfo
import com.lornera.lornera_android.core.model.SitterWageSummaryInfo
import com.lornera.lornera_android.core.model.SitterYoutubeInterviewInfo
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.parents.write_review.model.HashCategoryModel
import com.lornera.lornera_android.parents.write_review.model.SubCategoryModel
import retrofit2.HttpException

// Suspend calls that wrap the coroutine Retrofit API for reviews, locations
// and sitter information. Each call returns a failure response when the
// request throws an HttpException.
object NetworkRepository {
    /**
     * The API proxy is built inside the try on every call and is never cached here. Any exception
     * from building it that is not an HttpException reaches the caller.
     */
    suspend fun getWriteReviewSubCategory(): ResponseModel<SubCategoryModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            api.getWriteReviewSubCategory()
        } catch (e: HttpException) {
            // Every method in this object returns the same fixed values with a null body on an
            // HTTP error. Callers cannot tell from the result which request failed or what status
            // the server sent, and must check for the null body before reading data.
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getWriteReviewHashCategory(): ResponseModel<HashCategoryModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            api.getWriteReviewHashCategory()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun addReview(
        cidx: Int,
        contractType: Int,
        contents: String,
        points: Int,
        hashIdxs: String,
        sidx: Int,
        productType: Int,
        subCategories: String,
    ): ResponseModel<Unit> {
        // Only HttpException is caught. Connection failures and other exceptions still propagate,
        // so callers need their own handling for them.
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            // The arguments are passed by name, so the Int parameters stay matched even though
            // several share a type.
            api.addReviewV2(
                cidx = cidx,
                contractType = contractType,
                contents = contents,
                points = points,
                hashIdxs = hashIdxs,
                sidx = sidx,
                productType = productType,
                subCategories = subCategories,
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getAllLocation(): ResponseModel<LocationResponseModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            api.getAllLocationV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun fetchMyLocations(): ResponseModel<Array<LocationModel>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            api.fetchMyLocations()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun updateSitterAvailableLocation(
        sitterPossibleLocationIdxs: String,
    ): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            // The index string is forwarded unchanged, and an empty or malformed value is left to
            // the server.
            api.updateSitterAvailableLocationV2(sitterPossibleLocationIdxs)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSitterRewardInfo(): ResponseModel<SitterRewardInfo> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            api.getSitterRewardInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSitterYoutubeInterviewList(): ResponseModel<Array<SitterYoutubeInterviewInfo>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            api.getSitterYoutbueInterviewList()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSitterWageSummary(): ResponseModel<SitterWageSummaryInfo> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            api.getSitterWageSummary()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSitterCreditSummary(): ResponseModel<SitterCreditSummaryInfo> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            api.getSitterCreditSummary()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
}
