/*
 * Wraps a Retrofit Call so that every outcome of an asynchronous request reaches the caller's
 * callback through onResponse, as a successful Response carrying a ResponseModel whose resCode
 * tells which case occurred. enqueue forwards the request to the wrapped call. It translates both
 * onResponse and onFailure from that call into onResponse on the caller's callback, and passes
 * this wrapper as the call. The other Call methods delegate to the wrapped call, except execute,
 * which throws, so results are only translated for enqueue. clone wraps a clone of the wrapped
 * call, so the copy translates results the same way.
 */
package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.utils.Dlog
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit2의 Call을 상속받은 Call Delegate 객체
 * Android network module -> Delegate Call
 */
class ResponseCall<T>(private val callDelegate: Call<ResponseModel<T>>) :
    Call<ResponseModel<T>> {

    /**
     * These are the result codes this class writes into resCode. SUCCESS is compared with the
     * body's own code. The negative values mark the check at which handling stopped; for example,
     * FAIL means a 2xx status other than 200.
     */
    companion object {
        const val SUCCESS = 0
        const val NOT_FOUND_BODY = -1
        const val FAIL = -2
        const val RESPONSE_FAIL = -3
        const val EXCEPTION = -4
    }

    override fun enqueue(callback: Callback<ResponseModel<T>>) {
        return callDelegate.enqueue(object : Callback<ResponseModel<T>> {

            // The checks run in this order: null response, non-2xx status, 2xx other than 200,
            // missing body, then the body's own resCode. Every branch reports Response.success, so
            // callers must read resCode and httpRes to tell outcomes apart.
            override fun onResponse(call: Call<ResponseModel<T>>, response: Response<ResponseModel<T>>?) {
                if (response != null) {
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            val body = response.body()
                            if (body != null) {
                                val resCode = body.resCode
                                if (resCode == SUCCESS) {
                                    // The message comes from data only when data is a String; any
                                    // other type, or null, gives an empty message.
                                    val errorMsg = (body.data as? String) ?: ""
                                    callback.onResponse(
                                        this@ResponseCall,
                                        Response.success(
                                            ResponseModel(
                                                resCode = SUCCESS,
                                                data = body.data,
                                                httpRes = response.code(),
                                                message = errorMsg
                                            )
                                        )
                                    )
                                } else {
                                    // A non-zero server code is passed through unchanged, with the
                                    // same data and message handling as the success branch. Only
                                    // resCode differs from the branch above.
                                    val errorMsg = (body.data as? String) ?: ""
                                    callback.onResponse(
                                        this@ResponseCall,
                                        Response.success(
                                            ResponseModel(
                                                resCode = resCode,
                                                data = body.data,
                                                httpRes = response.code(),
                                                message = errorMsg
                                            )
                                        )
                                    )

                                }
                            } else {
                                // HTTP 200 with no body is reported as NOT_FOUND_BODY with httpRes
                                // 200 and null data.
                                callback.onResponse(
                                    this@ResponseCall,
                                    Response.success(
                                        ResponseModel(
                                            resCode = NOT_FOUND_BODY,
                                            data = null,
                                            httpRes = response.code()
                                        )
                                    )
                                )
                            }
                        } else {
                            // Example: a 204 response counts as successful but is not 200, so it
                            // becomes FAIL with httpRes 204.
                            callback.onResponse(
                                this@ResponseCall,
                                Response.success(
                                    ResponseModel(
                                        resCode = FAIL,
                                        data = null,
                                        httpRes = response.code()
                                    )
                                )
                            )
                        }
                    } else {
                        // Example: a 404 or 500 status gives RESPONSE_FAIL, with that status kept
                        // in httpRes.
                        callback.onResponse(
                            this@ResponseCall,
                            Response.success(
                                ResponseModel(
                                    resCode = RESPONSE_FAIL,
                                    data = null,
                                    httpRes = response.code()
                                )
                            )
                        )
                    }
                } else {
                    // In this branch response is null, so httpRes is always -1.
                    callback.onResponse(
                        this@ResponseCall,
                        Response.success(
                            ResponseModel(
                                resCode = RESPONSE_FAIL,
                                data = null,
                                httpRes = response?.code() ?: -1
                            )
                        )
                    )
                }
            }

            // Transport failures, such as a lost connection, are reported as EXCEPTION with a
            // fixed httpRes of 500. The throwable is only logged and is not passed to the caller.
            override fun onFailure(call: Call<ResponseModel<T>>, t: Throwable) {
                Dlog.e(this.javaClass.name, "$t")
                callback.onResponse(
                    this@ResponseCall,
                    Response.success(
                        ResponseModel(EXCEPTION, null, 500)
                    )
                )
            }
        })
    }

    /**
     * The clone is wrapped again so it keeps the same result translation.
     */
    override fun clone(): Call<ResponseModel<T>> {
        return ResponseCall(callDelegate.clone())
    }

    /**
     * Synchronous calls are rejected, so this wrapper only works with enqueue.
     */
    override fun execute(): Response<ResponseModel<T>> {
        throw UnsupportedOperationException("ResponseCall does not support execute.")
    }

    override fun isExecuted() = callDelegate.isExecuted

    /**
     * Cancel, the state queries, request and timeout all act directly on the wrapped call.
     */
    override fun cancel() = callDelegate.cancel()

    override fun isCanceled() = callDelegate.isCanceled

    override fun request(): Request = callDelegate.request()

    override fun timeout(): Timeout = callDelegate.timeout()
}
