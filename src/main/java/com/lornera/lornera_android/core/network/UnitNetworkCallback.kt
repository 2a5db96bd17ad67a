/*
 * Discards both the response and any failure of a ResponseModel<Unit> call, so enqueuing with it
 * ignores the outcome.
 */
package com.lornera.lornera_android.core.network

import com.lornera.lornera_android.core.model.ResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnitNetworkCallback : Callback<ResponseModel<Unit>> {
    override fun onResponse(call: Call<ResponseModel<Unit>>, response: Response<ResponseModel<Unit>>) {}

    override fun onFailure(call: Call<ResponseModel<Unit>>, t: Throwable) {}
}
