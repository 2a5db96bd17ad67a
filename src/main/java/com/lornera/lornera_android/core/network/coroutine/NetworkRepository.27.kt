package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.sitter.write_profile.model.CareerCategoryModel
import com.lornera.lornera_android.sitter.write_profile.model.CareerPeriodModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleActivityModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleAgeModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleTimeModel
import com.lornera.lornera_android.sitter.write_profile.model.SelfHashModel
import retrofit2.HttpException

/**
 * Each call converts an HTTP error response into the same fallback ResponseModel, so callers
 * branch on code and status rather than catching exceptions.
 */
object NetworkRepository {
    suspend fun addPossibleActivity(
        idxs: String
    ) : ResponseModel<Unit> {
        // Only HttpException is caught, which Retrofit throws for non-2xx responses. Connection
        // failures, timeouts and parse errors still propagate to the caller.
        return try {
            // A new service proxy is created from the shared Retrofit instance on every call.
            Network.coroutineRetrofit.create(NetworkApi::class.java).addPossibleActivityV2(idxs)
        } catch (e : HttpException) {
            // The fallback reports status 500 and code -4 whatever the real HTTP status was, so a
            // 404 and a 503 look the same to callers. data is always null here.
            ResponseModel(
                code = -4,
                data = null,
                status = 500
            )
        }
    }

    suspend fun addPossibleAge(
        idxs: String
    ) : ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).addPossibleAgeV2(idxs)
        } catch (e : HttpException) {
            ResponseModel(
                code = -4,
                data = null,
                status = 500
            )
        }
    }

    suspend fun addSelfHash(
        idxs: String
    ) : ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).addSelfHashV2(idxs)
        } catch (e : HttpException) {
            ResponseModel(
                code = -4,
                data = null,
                status = 500
            )
        }
    }

    suspend fun addCareer(
        career: String,
    ): ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).addCareerV2(career)
        } catch (e : HttpException) {
            ResponseModel(
                code = -4,
                data = null,
                status = 500
            )
        }
    }

    /**
     * For the list getters, the fallback has data null rather than an empty array, so callers must
     * handle a missing list as well as an empty one.
     */
    suspend fun getPossibleAge() : ResponseModel<Array<PossibleAgeModel>> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPossibleAgeV2()
        } catch (e : HttpException) {
            ResponseModel(
                code = -4,
                data = null,
                status = 500
            )
        }
    }

    suspend fun getPossibleActivity() : ResponseModel<Array<PossibleActivityModel>> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPossibleActivityV2()
        } catch (e : HttpException) {
            ResponseModel(
                code = -4,
                data = null,
                status = 500
            )
        }
    }

    suspend fun getPossibleTime() : ResponseModel<Array<PossibleTimeModel>> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPossibleTimeV2()
        } catch (e: HttpException) {
            ResponseModel(
                code = -4,
                data = null,
                status = 500
            )
        }
    }

    suspend fun getCareerCategory() : ResponseModel<Array<CareerCategoryModel>> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getCareerCategoryV2()
        } catch (e: HttpException) {
            ResponseModel(
                code = -4,
                data = null,
                status = 500
            )
        }
    }

    suspend fun getCareerPeriod() : ResponseModel<Array<CareerPeriodModel>> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getCareerPeriodV2()
        } catch (e: HttpException) {
            ResponseModel(
                code = -4,
                data = null,
                status = 500
            )
        }
    }

    suspend fun getSelfHash() : ResponseModel<Array<SelfHashModel>> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getSelfHashV2()
        } catch (e: HttpException) {
            ResponseModel(
                code = -4,
                data = null,
                status = 500
            )
        }
    }
}
