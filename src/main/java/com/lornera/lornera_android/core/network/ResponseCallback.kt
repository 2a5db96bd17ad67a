/*
 * Turns Retrofit's callback for ResponseModel bodies into two outcomes: onSuccess with the data
 * when resCode is 0, and onFail with a code otherwise. Subclasses implement only those two
 * methods.
 */
package com.lornera.lornera_android.core.network

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.utils.Dlog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ResponseCallback<T> : Callback<ResponseModel<T>> {
    override fun onResponse(call: Call<ResponseModel<T>>, response: Response<ResponseModel<T>>) {
        // Any non-2xx status, such as 404 or 500, reaches onFail as -1, so the HTTP code is lost;
        // -1 also marks a missing body and transport failures.
        if (!response.isSuccessful) {
            onFail(-1)
            return
        }

        // Only 200 is unwrapped; other 2xx codes such as 204 go to onFail with that code.
        when (response.code()) {
            200 -> response.body()?.let {
                val rescode = it.resCode
                val resModel = it.data
                if (rescode == 0) {
                    onSuccess(resModel)
                } else {
                    // A message is passed only when data is a String; any other payload gives
                    // null.
                    val resMessage = when (resModel) {
                        is String -> resModel
                        else -> null
                    }
                    onFail(rescode, resMessage)
                }
            } ?: onFail(-1)
            else -> onFail(response.code())
        }
    }

    override fun onFailure(call: Call<ResponseModel<T>>, t: Throwable) {
        Dlog.e(this.javaClass.name, t.toString())
        onFail(-1)
    }


    abstract fun onSuccess(responseModel: T?)
    abstract fun onFail(resCode: Int, resMessage: String? = null)

}
