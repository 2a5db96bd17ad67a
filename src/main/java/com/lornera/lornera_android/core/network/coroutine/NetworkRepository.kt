package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.SitterWorkingType
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import retrofit2.HttpException

// Suspend calls that read and change profile, working-type and contract data through the
// network API. An HTTP failure yields an error response with code -4 instead of throwing.
object NetworkRepository {

    suspend fun isProfileRequired(
    ): ResponseModel<Any> {
        // Only HttpException is turned into the code -4 response; any other exception thrown by
        // the call reaches the caller.
        return try {
            // A service instance is created from the shared Retrofit on every call rather than
            // kept in this object.
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofitService.isProfileRequired()
        } catch (he: HttpException) {
            ResponseModel(code = -4, data = null, 500)
        }
    }

    suspend fun isWorkingTypeProfileRequired(
    ): ResponseModel<Any> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofitService.isWorkingTypeProfileRequired()
        } catch (he: HttpException) {
            ResponseModel(code = -4, data = null, 500)
        }
    }

    suspend fun addWorkingTypes(
        workingTypes: List<SitterWorkingType>
    ): ResponseModel<Any> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Sends each type's idx as one comma-separated string, e.g. idx 3 and 7 become "3,7";
            // an empty list sends an empty string.
            val scpidxesJoined = workingTypes.joinToString(separator = ",", transform = {it.idx.toString()})
            retrofitService.addWorkingTypes(scpidxes = scpidxesJoined)
        } catch (he: HttpException) {
            ResponseModel(code = -4, data = null, 500)
        }
    }

    suspend fun fetchWorkingTypes(
    ): ResponseModel<List<SitterWorkingType>> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofitService.fetchWorkingTypes()
        } catch (he: HttpException) {
            // On failure the data is null, so callers must handle a missing list, not just an
            // empty one.
            ResponseModel(code = -4, data = null, 500)
        }
    }


    suspend fun modifyCautionInformation(
        contractIdx: Int,
        contractType: Int,
        scpidxes: String,
        isCCTVInstalled: Int,
        isPetInHouse: Int,
        description: String,
    ): ResponseModel<Any> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Arguments pass positionally in the same order as the parameters, so
            // NetworkApi.modifyCautionInformation must declare them in that order.
            retrofitService.modifyCautionInformation(
                contractIdx, contractType, scpidxes, isCCTVInstalled, isPetInHouse, description
            )
        } catch (he: HttpException) {
            ResponseModel(code = -4, data = null, 500)
        }
    }

    suspend fun modifyNegotiable(
        contractIdx: Int,
        contractType: Int,
        changeTimeType: Int
    ): ResponseModel<Any> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofitService.modifyNegotiable(
                contractIdx, contractType, changeTimeType
            )
        } catch (he: HttpException) {
            ResponseModel(code = -4, data = null, 500)
        }
    }

    suspend fun modifyBabyAndProduct(
        cidx: Int,
        contractType: Int,
        bidxes: String,
        boundaryIdxes: String,
        productIdx: Int,
        payPerHour: Int,
        payPerMonth: Int,
    ):ResponseModel<Any> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Arguments are positional, and boundaryIdxes goes last here, after payPerMonth,
            // unlike its place in this function's parameters. Keep this order in step with
            // NetworkApi.modifyBabyAndProduct.
            retrofitService.modifyBabyAndProduct(
                cidx, contractType, bidxes, productIdx, payPerHour, payPerMonth, boundaryIdxes
            )
        } catch (he: HttpException) {
            ResponseModel(code = -4, data = null, 500)
        }
    }

    suspend fun modifyOnedayContractSchedule(
        cidx: Int,
        startDate: String,
        endDate: String,
    ): ResponseModel<Any> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofitService.modifyOnedayContractSchedule(cidx, startDate, endDate)
        } catch (he: HttpException) {
            ResponseModel(code = -4, data = null, 500)
        }
    }

    suspend fun modifyRegularContractSchedule(
        cidx: Int,
        startDate: String,
        endDate: String,
        timeTable: String,
        exceptDates: String,
    ): ResponseModel<Any> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // timeTable and exceptDates pass through as given; this function does no formatting of
            // them.
            retrofitService.modifyRegularContractSchedule(cidx, startDate, endDate, timeTable, exceptDates)
        } catch (he: HttpException) {
            ResponseModel(code = -4, data = null, 500)
        }
    }


}
