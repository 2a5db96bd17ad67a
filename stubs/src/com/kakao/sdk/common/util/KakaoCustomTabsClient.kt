// Stand-in for the Kakao SDK v2 (com.kakao.sdk: common, share), which no registry serves: only the
// members the app calls. Both open the page with ACTION_VIEW; there are no custom tabs here.
package com.kakao.sdk.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object KakaoCustomTabsClient {
    /** Throws UnsupportedOperationException when no installed app can show [uri]. */
    fun openWithDefault(context: Context, uri: Uri) {
        val intent = viewIntent(context, uri)
        if (intent.resolveActivity(context.packageManager) == null) throw UnsupportedOperationException("No browser to open $uri")
        context.startActivity(intent)
    }

    /** Throws ActivityNotFoundException when no installed app can show [uri]. */
    fun open(context: Context, uri: Uri) {
        context.startActivity(viewIntent(context, uri))
    }

    private fun viewIntent(context: Context, uri: Uri) = Intent(Intent.ACTION_VIEW, uri).apply {
        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
