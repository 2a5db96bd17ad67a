package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ResponseModel
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Retrofit2 CallAdapter 구현체
 *
 * ResomseModel: 서버와 약속된 Response Dlass
 * Call: 안드로이드 통신 단계에서 사용되는 Response Dlass
 */
class ResponseAdapter<T>(
    private val successType: Type,
) : CallAdapter<ResponseModel<T>, Call<ResponseModel<T>>> {

    /**
     * Returns the value type that this adapter uses when converting the HTTP response body to a Java object. 
     * This type is used to prepare the {@code call} passed to {@code adapt}.
     *
     * <p>Note: This is typically not the same type as the {@code returnType} provided to this call adapter's factory.
     */
    override fun responseType() = successType

    /**
     * call adapter (network -> data unit)
     */
    override fun adapt(call: Call<ResponseModel<T>>): Call<ResponseModel<T>> {
        // Wraps the call so every outcome, failures included, reaches the caller as a successful
        // Response whose ResponseModel carries a resCode to branch on.
        return ResponseCall<T>(call)
    }
}
