/*
 * Returns null for any type other than Call<ResponseModel<...>>, so Retrofit falls through to the
 * next registered factory for those.
 */
package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ResponseModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Retrofit2 CallAdapter.Factory 구현체
 *
 * suspend 함수의 반환형 ResponseModel<T>는 Call<ResponseModel<T>>로 넘어오므로, 이 경우에만 ResponseAdapter를 준다.
 */
class ResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        // Takes the upper bound of the first argument, so a wildcard such as Call<out
        // ResponseModel<X>> still resolves.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != ResponseModel::class.java) return null
        // The adapter gets the full ResponseModel<T> type, not T.
        return ResponseAdapter<Any>(responseType)
    }
}
