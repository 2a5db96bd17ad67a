/*
 * Declares the two GET endpoints, resolved against CoupangNetwork.BASE_URL, each returning a
 * CoupangResponseModel that wraps an array of products.
 */
package com.lornera.lornera_android.core.coupang_network

import com.lornera.lornera_android.core.model.CoupangProductInfo
import com.lornera.lornera_android.core.model.CoupangResponseModel
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface CoupangNetworkApi {

    @GET("products/bestcategories/{categoryId}")
    @Headers("Accept: application/json")
    suspend fun getBestCategoryProducts(
        @Path("categoryId") categoryId: Int = 1011,

    ) : CoupangResponseModel<Array<CoupangProductInfo>>


    /**
     * The subId and imageSize defaults and the order of the three query parameters match the
     * string CoupangNetworkRepository signs, so changing one means changing both.
     */
    @GET("products/reco")
    @Headers("Accept: application/json")
    suspend fun getRecommendProducts(
        @Query("deviceId") deviceId : String,
        @Query("subId") subId : String = "AF7750547",
        @Query("imageSize") imageSize : String = "256x256") : CoupangResponseModel<Array<CoupangProductInfo>>
}
