/*
 * Builds a Retrofit client for the affiliate API. Each call to retrofit() creates a new
 * OkHttpClient that stamps the given hmac string into an Authorization header on every request.
 * Because the header is fixed when the client is built, the hmac must be computed before
 * retrofit() is called and cannot change for that client.
 */
package com.lornera.lornera_android.core.coupang_network

import com.lornera.lornera_android.core.coupang_network.coroutine.CoupangResponseAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object CoupangNetwork {

    /**
     * The repository signs paths that begin with this prefix. It ends in a slash so that Retrofit
     * appends each endpoint's relative path after it.
     */
    val hmacUrl by lazy { "/v2/providers/affiliate_open_api/apis/openapi/v1/" }

    // The system property "coupang.api.url" points the client at another host (e.g. a stand-in on
    // this machine); without it the gateway is used.
    val BASE_URL by lazy { (System.getProperty("coupang.api.url") ?: "https://api-gateway.coupang.com") + hmacUrl }

    fun retrofit(hmac: String?): Retrofit {
        return initRetrofit(hmac)
    }

    private fun initRetrofit(hmac: String?): Retrofit {
        val okHttpClient = getOkHttpClient(hmac)
        val client = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoupangResponseAdapterFactory())
            .client(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
        return client
    }

    private fun getOkHttpClient(hmac: String?): OkHttpClient {

        val logging = HttpLoggingInterceptor()

        val builder = OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        builder.addInterceptor(logging)
            .addInterceptor (object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    val original = chain.request()
                    val requestBuilder = original.newBuilder()
                    // A null hmac sends an empty Authorization value instead of leaving the header
                    // out. addHeader appends, so an Authorization header already on the request is
                    // kept as well.
                    requestBuilder.addHeader("Authorization", hmac ?: "")
                    val request = requestBuilder.build()
                    return chain.proceed(request)
                }
            })

        return builder.build()
    }
}
