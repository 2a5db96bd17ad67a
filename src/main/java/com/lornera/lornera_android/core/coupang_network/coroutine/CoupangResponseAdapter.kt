/*
 * Retrofit call adapter that reports successType as the body type for the converter and wraps each
 * call in CoupangResponseCall, so failures arrive as models.
 */
package com.lornera.lornera_android.core.coupang_network.coroutine

import com.lornera.lornera_android.core.model.CoupangResponseModel
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class CoupangResponseAdapter<T>(private val successType: Type) : CallAdapter<CoupangResponseModel<T>, Call<CoupangResponseModel<T>>> {
    override fun responseType() = successType
    override fun adapt(call: Call<CoupangResponseModel<T>>): Call<CoupangResponseModel<T>> {
        return CoupangResponseCall(call)
    }
}
