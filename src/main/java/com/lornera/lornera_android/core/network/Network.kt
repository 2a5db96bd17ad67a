/*
 * Builds and caches five Retrofit instances that share the API base address, a Gson converter and
 * an OkHttp client whose interceptor stamps every request with the app's headers and user token.
 * They differ only in call adapter, timeout, dispatcher limits or whether developer-mode logging
 * is attached. Each instance is built lazily on first access with the token BaseApplication holds
 * then. initRetrofit rebuilds all of them at once, which is the only way a new token reaches the
 * first attempt of a request. The object also exposes developer-mode server addresses, test
 * endpoints persisted in preferences, and a host check for its own web pages.
 */
package com.lornera.lornera_android.core.network

import android.net.Uri
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.network.coroutine.ResponseAdapterFactory
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DeveloperModePreferenceUtils
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Network {
    private var retrofitInstance: Retrofit? = null
    private var coroutineRetrofitInstance: Retrofit? = null
    private var coroutineRetrofitWithoutAdapterInstance: Retrofit? = null
    private var expandedCoroutineRetrofitInstance: Retrofit? = null
    private var retrofitForLoggingInstance: Retrofit? = null

    const val OPERATION_URL = "https://test-api.app.example"
    const val OPERATION_WEB_URL = "https://vue.app.example"

    /**
     * Read through CommonUtils on every access rather than cached, so a changed developer setting
     * is seen at once; the value may be null.
     */
    val DEVELOP_MASTER_URL: String?
        get() = CommonUtils.getDeveloperModeNetworkInfo("DEVELOP_MASTER_URL")
    val DEVELOP_HWAN_URL: String?
        get() = CommonUtils.getDeveloperModeNetworkInfo("DEVELOP_SECOND_URL")
    val DEVELOP_HOJIN_URL: String?
        get() = CommonUtils.getDeveloperModeNetworkInfo("DEVELOP_THIRD_URL")

    val DEVELOP_WEB_URL: String?
        get() = CommonUtils.getDeveloperModeNetworkInfo("DEVELOP_WEB_URL")

    var LATEST_TEST_END_POINT: String = ""
        get() {
            // Reads the persisted value from developer-mode preferences on every access; it
            // returns an empty string when there is no application or context, or nothing
            // non-empty is stored.
            val instance = BaseApplication.instance
            if (instance != null) {
                val appContext = instance.applicationContext
                if (appContext != null) {
                    val endPoint = DeveloperModePreferenceUtils.getString(
                        appContext,
                        "LATEST_TEST_END_POINT",
                        null
                    )
                    if (!endPoint.isNullOrEmpty()) return endPoint
                }
            }
            return ""
        }
        set(value) {
            // Besides the in-memory field, the value is written to preferences, which is where the
            // getter reads it back from; without an application instance the write is skipped.
            field = value
            val instance = BaseApplication.instance
            if (instance != null) {
                val appContext = instance.applicationContext
                if (appContext != null) DeveloperModePreferenceUtils.putString(
                    appContext,
                    "LATEST_TEST_END_POINT",
                    value
                )
            }
        }

    var LATEST_TEST_WEB_URL: String = ""
        get() {
            // Same lookup as LATEST_TEST_END_POINT, under its own preference key.
            val instance = BaseApplication.instance
            if (instance != null) {
                val appContext = instance.applicationContext
                if (appContext != null) {
                    val webUrl = DeveloperModePreferenceUtils.getString(
                        appContext,
                        "LATEST_TEST_WEB_URL",
                        null
                    )
                    if (!webUrl.isNullOrEmpty()) return webUrl
                }
            }
            return ""
        }
        set(value) {
            // Persisted the same way as LATEST_TEST_END_POINT, under its own key.
            field = value
            val instance = BaseApplication.instance
            if (instance != null) {
                val appContext = instance.applicationContext
                if (appContext != null) DeveloperModePreferenceUtils.putString(
                    appContext,
                    "LATEST_TEST_WEB_URL",
                    value
                )
            }
        }

    val HOMEPAGE_URL: String
        get() {
            return "https://www.app.example"
        }

    // The system property "lornera.api.url" points the app at another server (e.g. a stand-in on
    // this machine); without it the operation address is used.
    val BASE_URL: String
        get() {
            // API_VERSION already ends in a slash, so the result does too, which Retrofit requires
            // of a base URL; with no property set this is OPERATION_URL followed by /v2/. Each
            // Retrofit copies the value when built, so a property set later only affects instances
            // built afterwards.
            return (System.getProperty("lornera.api.url") ?: OPERATION_URL) + "/" + API_VERSION
        }

    val BASE_WEB_URL: String
        get() {
            return OPERATION_WEB_URL + "/#"
        }

    // The app's own web hosts (the web app and the homepage), the only ones the user's token is sent to.
    fun isOwnWebHost(url: String?): Boolean =
        Uri.parse(url.orEmpty()).host.let { it != null && (it == Uri.parse(BASE_WEB_URL).host || it == Uri.parse(HOMEPAGE_URL).host) }

    val retrofit: Retrofit
        get() {
            // Built on first access with whatever token BaseApplication holds at that moment, then
            // reused until initRetrofit replaces it; the getters below follow the same pattern.
            if (retrofitInstance == null) {
                retrofitInstance = initLegacyRetrofit(BaseApplication.instance?.userToken)
            }
            return retrofitInstance ?: throw AssertionError("Set to null")
        }

    val retrofitForLogging: Retrofit
        get() {
            if (retrofitForLoggingInstance == null) {
                retrofitForLoggingInstance =
                    initCoroutineRetrofitForLogging(BaseApplication.instance?.userToken)
            }
            return retrofitForLoggingInstance ?: throw AssertionError("Set to null")
        }

    val coroutineRetrofit: Retrofit
        get() {
            if (coroutineRetrofitInstance == null) {
                coroutineRetrofitInstance = initCoroutineRetrofit(BaseApplication.instance?.userToken)
            }
            return coroutineRetrofitInstance ?: throw AssertionError("Set to null")
        }

    val expandedTimeoutCoroutineRetrofit: Retrofit
        get() {
            if (expandedCoroutineRetrofitInstance == null) {
                expandedCoroutineRetrofitInstance = initExpandedCoroutineRetrofit(BaseApplication.instance?.userToken)
            }
            return expandedCoroutineRetrofitInstance ?: throw AssertionError("Set to null")
        }

    val coroutineRetrofitWithoutAdapter: Retrofit
        get() {
            if (coroutineRetrofitWithoutAdapterInstance == null) {
                coroutineRetrofitWithoutAdapterInstance =
                    initCoroutineRetrofitWithoutAdapter(BaseApplication.instance?.userToken)
            }
            return coroutineRetrofitWithoutAdapterInstance ?: throw AssertionError("Set to null")
        }

    const val API_VERSION = "v2/"

    /**
     * The token is fixed inside each client's interceptor, so this must run after the token
     * changes, or first attempts keep sending the old one.
     */
    fun initRetrofit(userToken: String?) {
        retrofitInstance = initLegacyRetrofit(userToken)
        coroutineRetrofitInstance = initCoroutineRetrofit(userToken)
        coroutineRetrofitWithoutAdapterInstance = initCoroutineRetrofitWithoutAdapter(userToken)
        expandedCoroutineRetrofitInstance = initExpandedCoroutineRetrofit(userToken)
        retrofitForLoggingInstance = initCoroutineRetrofitForLogging(userToken)
    }

    /**
     * No custom call adapter, so service methods use Retrofit's default return types.
     */
    private fun initLegacyRetrofit(userToken: String?): Retrofit =
        Retrofit.Builder()
            .client(getOkHttpClient(userToken))
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BASE_URL)
            .build()

    private fun initCoroutineRetrofit(userToken: String?): Retrofit =
        Retrofit.Builder()
            .client(getOkHttpClient(userToken))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResponseAdapterFactory())
            .baseUrl(BASE_URL)
            .build()

    private fun initCoroutineRetrofitForLogging(userToken: String?): Retrofit =
        Retrofit.Builder()
            .client(
                getOkHttpClient(
                    userToken,
                    dispatcher = Dispatcher().apply {
                        // A dedicated dispatcher caps this client at two concurrent calls, so its
                        // requests queue among themselves without touching the other clients'
                        // dispatchers.
                        maxRequests = 2
                        maxRequestsPerHost = 2
                    }
                )
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResponseAdapterFactory())
            .baseUrl(BASE_URL)
            .build()

    /**
     * Read and write timeouts rise to 300 seconds; the connect timeout stays at 60.
     */
    private fun initExpandedCoroutineRetrofit(userToken: String?): Retrofit =
        Retrofit.Builder()
            .client(getOkHttpClient(userToken, 300))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResponseAdapterFactory())
            .baseUrl(BASE_URL)
            .build()

    /**
     * useTracking = false keeps the logging interceptor off this client even in developer mode.
     */
    private fun initCoroutineRetrofitWithoutAdapter(userToken: String?): Retrofit =
        Retrofit.Builder()
            .client(getOkHttpClient(userToken, useTracking = false))
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BASE_URL)
            .build()

    private fun getOkHttpClient(userToken: String?,
                                timeout: Long = 30,
                                unit: TimeUnit = TimeUnit.SECONDS,
                                useTracking: Boolean = true,
                                dispatcher: Dispatcher = Dispatcher().apply {
                                    // The default is created anew on each call, so every client
                                    // gets its own queue, allowing eight concurrent calls per host
                                    // instead of OkHttp's default five.
                                    maxRequestsPerHost = 8
                                }
    ): OkHttpClient =
        OkHttpClient.Builder()
            .dispatcher(dispatcher)
            .connectTimeout(60, unit)
            .readTimeout(timeout, unit)
            .writeTimeout(timeout, unit)
            .addInterceptor { chain ->
                val originRequest = chain.request()
                // Existing User-Agent and token headers are removed first so addHeader does not
                // leave duplicates next to the ones set here.
                val requestHeaders = originRequest.newBuilder()
                    .removeHeader("User-Agent")
                    .removeHeader("token")
                    .addHeader("User-Agent", "Android")

                // userToken is the value captured when this client was built; a null token sends
                // an empty token header rather than omitting it.
                val response = chain.proceed(
                    requestHeaders
                        .addHeader("token", userToken ?: "")
                        .addHeader("device_type", "0")
                        .addHeader("version", "2.16.35")
                        .build())

                // On 401 with a stored token, retry at the response's location on the same origin using the current token
                if (response.code == 401 && BaseApplication.instance?.userToken.orEmpty().isNotEmpty()) {
                    val location = response.header("location")
                    // Headers are rebuilt from the original request with the token BaseApplication
                    // holds now, which may differ from the captured one; other headers the first
                    // attempt carried are kept.
                    val retryHeaders = originRequest.newBuilder()
                        .removeHeader("User-Agent")
                        .removeHeader("token")
                        .addHeader("User-Agent", "Android")
                        .addHeader("token", BaseApplication.instance?.userToken ?: "")
                        .addHeader("device_type", "0")
                        .addHeader("version", "2.16.35")
                        .build()
                        .headers

                    val originUrl = originRequest.url
                    val retryUrl = location?.let { originUrl.resolve(it) }
                    if (retryUrl != null &&
                        retryUrl.scheme == originUrl.scheme &&
                        retryUrl.host == originUrl.host &&
                        retryUrl.port == originUrl.port
                    ) {
                        // The 401 response is closed before the second proceed so its connection
                        // is released.
                        response.close()
                        // The retry keeps the original method and body, and its response is
                        // returned unchecked, even if it is another 401.
                        return@addInterceptor chain.proceed(
                            Request.Builder()
                                .method(originRequest.method, originRequest.body)
                                .url(retryUrl)
                                .headers(retryHeaders)
                                .build()
                        )
                    }
                }

                return@addInterceptor response
            }
            .apply {
                // Added after the header interceptor, so the logging interceptor sees the
                // rewritten request including its token.
                if (CommonUtils.isDeveloperMode() && useTracking) {
                    CommonUtils.getLoggingInterceptor()?.let { addInterceptor(it) }
                }
            }
            .build()
}
