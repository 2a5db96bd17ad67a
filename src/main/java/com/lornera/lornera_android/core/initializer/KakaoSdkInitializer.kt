/*
 * Initializes the Kakao SDK with the app key from string resources. It depends on no other
 * initializer, and any exception is logged instead of thrown.
 */
package com.lornera.lornera_android.core.initializer

import android.content.Context

import androidx.startup.Initializer

import com.lornera.lornera_android.R
import com.lornera.lornera_android.utils.Dlog
import com.kakao.sdk.common.KakaoSdk

class KakaoSdkInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        try {
            Dlog.d("Initializer", javaClass.name)
            val applicationContext = context.applicationContext
            val kakaoKey = context.getString(R.string.kakao_app_key)

            // The application context is passed, not whatever Context create received.
            KakaoSdk.init(applicationContext, kakaoKey)
            Dlog.d("Initializer", "Kakao SDK initialized")
        }catch (e:Exception){
            Dlog.e("Initializer", "${e}")
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
