/*
 * Returns an adapter only when the call's body type is CoupangResponseModel; for anything else it
 * returns null, so Retrofit tries the next registered factory.
 */
package com.lornera.lornera_android.core.coupang_network.coroutine

import com.lornera.lornera_android.core.model.CoupangResponseModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Hands CoupangResponseAdapter to suspend functions returning CoupangResponseModel<T>, which
 * Retrofit passes here as Call<CoupangResponseModel<T>>.
 */
class CoupangResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A raw Call has no type argument to read, so it is declined too.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != CoupangResponseModel::class.java) return null
        // The adapter gets the whole CoupangResponseModel<T> type, not just T.
        return CoupangResponseAdapter<Any>(responseType)
    }
}
