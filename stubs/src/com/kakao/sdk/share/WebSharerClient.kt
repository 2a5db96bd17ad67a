// Stand-in for the Kakao SDK v2 (com.kakao.sdk: common, share), which no registry serves: only the
// members the app calls.
package com.kakao.sdk.share

import android.net.Uri
import com.kakao.sdk.common.KakaoSdk
import org.json.JSONObject

class WebSharerClient private constructor() {
    /** The sharer web page for the custom template, to open in a browser. */
    fun makeCustomUrl(
        templateId: Long,
        templateArgs: Map<String, String>? = null,
        serverCallbackArgs: Map<String, String>? = null,
    ): Uri {
        val validation = JSONObject()
            .put("template_id", templateId)
            .put("template_args", JSONObject(templateArgs ?: emptyMap<String, String>()))
        return Uri.parse("https://sharer.kakao.com/picker/link").buildUpon()
            .appendQueryParameter("app_key", KakaoSdk.appKey)
            .appendQueryParameter("validation_action", "custom")
            .appendQueryParameter("validation_params", validation.toString())
            .apply { serverCallbackArgs?.let { appendQueryParameter("extras", JSONObject(it).toString()) } }
            .build()
    }

    companion object {
        val instance by lazy { WebSharerClient() }
    }
}
