// Stand-in for the Kakao SDK v2 (com.kakao.sdk: common, share), which no registry serves: only the
// members the app calls.
package com.kakao.sdk.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.share.model.SharingResult
import org.json.JSONObject

class ShareClient private constructor() {
    /** True when an installed app (KakaoTalk) takes the kakaolink share intent. */
    fun isKakaoTalkSharingAvailable(context: Context): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse("kakaolink://send")).resolveActivity(context.packageManager) != null

    /** Hands back the intent that opens KakaoTalk's share screen for the custom template. */
    fun shareCustom(
        context: Context,
        templateId: Long,
        templateArgs: Map<String, String>? = null,
        serverCallbackArgs: Map<String, String>? = null,
        callback: (sharingResult: SharingResult?, error: Throwable?) -> Unit,
    ) {
        val uri = Uri.parse("kakaolink://send").buildUpon()
            .appendQueryParameter("appkey", KakaoSdk.appKey)
            .appendQueryParameter("template_id", templateId.toString())
            .appendQueryParameter("template_args", JSONObject(templateArgs ?: emptyMap<String, String>()).toString())
            .apply { serverCallbackArgs?.let { appendQueryParameter("extras", JSONObject(it).toString()) } }
            .build()
        callback(SharingResult(Intent(Intent.ACTION_VIEW, uri)), null)
    }

    companion object {
        val instance by lazy { ShareClient() }
    }
}
