/*
 * Wraps a Retrofit call so that every outcome, including transport errors, is delivered through
 * onResponse as a successful Response. That Response holds a CoupangResponseModel whose resCode
 * tells what happened. Only enqueue is supported; cancel, state and request queries go straight to
 * the wrapped call.
 */
package com.lornera.lornera_android.core.coupang_network.coroutine

import com.lornera.lornera_android.core.model.CoupangResponseModel
import com.lornera.lornera_android.utils.Dlog
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoupangResponseCall<T>(private val callDelegate: Call<CoupangResponseModel<T>>) : Call<CoupangResponseModel<T>> {

    /**
     * This wrapper produces the negative values itself. A non-zero resCode from the server body is
     * passed through unchanged, so callers may see other values too.
     */
    companion object {
        const val SUCCESS = 0
        const val NOT_FOUND_BODY = -1
        const val FAIL = -2
        const val RESPONSE_FAIL = -3
        const val EXCEPTION = -4
    }

    override fun enqueue(callback: Callback<CoupangResponseModel<T>>) {
        callDelegate.enqueue(object : Callback<CoupangResponseModel<T>> {

            override fun onResponse(call: Call<CoupangResponseModel<T>>, response: Response<CoupangResponseModel<T>>) {
                // Example: HTTP 404 is not successful and yields RESPONSE_FAIL with code 404,
                // while HTTP 204 is successful but not 200 and yields FAIL with code 204.
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val body = response.body()
                        // On a 200 with a parsed body, the body's resCode and data are kept and
                        // message is cleared. A missing body gives NOT_FOUND_BODY.
                        if (body != null) {
                            val resCode = body.resCode
                            if (resCode == 0) {
                                callback.onResponse(this@CoupangResponseCall, Response.success(CoupangResponseModel(SUCCESS, message = "", body.data, response.code())))
                            } else {
                                callback.onResponse(this@CoupangResponseCall, Response.success(CoupangResponseModel(resCode, message = "", body.data, response.code())))
                            }
                        } else {
                            callback.onResponse(this@CoupangResponseCall, Response.success(CoupangResponseModel(NOT_FOUND_BODY, "", code = response.code())))
                        }
                    } else {
                        callback.onResponse(this@CoupangResponseCall, Response.success(CoupangResponseModel(FAIL, "", code = response.code())))
                    }
                } else {
                    callback.onResponse(this@CoupangResponseCall, Response.success(CoupangResponseModel(RESPONSE_FAIL, "", code = response.code())))
                }
            }

            // Network and conversion errors are logged and reported as EXCEPTION with code 500, so
            // the caller never receives onFailure from this wrapper.
            override fun onFailure(call: Call<CoupangResponseModel<T>>, t: Throwable) {
                Dlog.e(javaClass.name, t.toString())
                callback.onResponse(this@CoupangResponseCall, Response.success(CoupangResponseModel(EXCEPTION, message = "", code = 500)))
            }
        })
    }

    /**
     * Wraps the delegate's clone so the copy keeps the same result mapping.
     */
    override fun clone(): Call<CoupangResponseModel<T>> {
        return CoupangResponseCall(callDelegate.clone())
    }

    /**
     * Suspend endpoints run through enqueue, so blocking execution is refused.
     */
    override fun execute(): Response<CoupangResponseModel<T>> {
        throw UnsupportedOperationException("ResponseCall does not support execute.")
    }

    override fun isExecuted(): Boolean {
        return callDelegate.isExecuted
    }

    override fun cancel() {
        callDelegate.cancel()
    }

    override fun isCanceled(): Boolean {
        return callDelegate.isCanceled
    }

    override fun request(): Request {
        return callDelegate.request()
    }

    override fun timeout(): Timeout {
        return callDelegate.timeout()
    }
}
