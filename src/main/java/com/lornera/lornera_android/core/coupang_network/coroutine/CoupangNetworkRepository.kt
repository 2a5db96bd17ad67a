/*
 * For each endpoint, signs the request path, builds a client carrying that signature, then calls
 * the endpoint. An HttpException is turned into a response model with resCode -4 and code 500.
 */
package com.lornera.lornera_android.core.coupang_network.coroutine

import android.content.Context
import com.lornera.lornera_android.core.coupang_network.CoupangNetwork
import com.lornera.lornera_android.core.coupang_network.CoupangNetworkApi
import com.lornera.lornera_android.core.model.CoupangProductInfo
import com.lornera.lornera_android.core.model.CoupangResponseModel
import com.lornera.lornera_android.utils.CoupangHmacGenerator
import retrofit2.HttpException

object CoupangNetworkRepository {

    suspend fun getRecommendProducts(context: Context, deviceId : String, imageSize : String = "256x256") : CoupangResponseModel<Array<CoupangProductInfo>> {
        return try {
            // The signed string must equal the path and query Retrofit sends: hmacUrl plus the
            // relative path, with deviceId, subId and imageSize in the same order. For example,
            // deviceId abc gives hmacUrl +
            // products/reco?deviceId=abc&subId=AF7750547&imageSize=256x256.
            val upd = CoupangNetwork.hmacUrl.plus("products/reco").plus("?deviceId=").plus(deviceId).plus("&subId=AF7750547&imageSize=").plus(imageSize)
            // A null result from the generator becomes an empty string. Exception types other than
            // HttpException are not caught and reach the caller.
            val hmac = CoupangHmacGenerator(context).generate("GET", upd) ?: ""
            CoupangNetwork.retrofit(hmac).create(CoupangNetworkApi::class.java).getRecommendProducts(deviceId = deviceId, imageSize = imageSize)
        } catch (e : HttpException) {
            CoupangResponseModel(-4, "", code = 500)
        }
    }

    suspend fun getBestCategoryProducts(context: Context, categoryId : Int) : CoupangResponseModel<Array<CoupangProductInfo>> {
        return try {
            val upd = CoupangNetwork.hmacUrl.plus("products/bestcategories").plus("/").plus(categoryId)
            val hmac = CoupangHmacGenerator(context).generate("GET", upd) ?: ""
            CoupangNetwork.retrofit(hmac).create(CoupangNetworkApi::class.java).getBestCategoryProducts(categoryId = categoryId)
        } catch (e : HttpException) {
            CoupangResponseModel(-4, "", code = 500)
        }
    }
}
