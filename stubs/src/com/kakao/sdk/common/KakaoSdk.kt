// Stand-in for the Kakao SDK v2 (com.kakao.sdk: common, share), which no registry serves: only the
// members the app calls.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    lateinit var appKey: String
        private set

    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
