package com.lornera.lornera_android.parents.shop.viewmodel

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import kotlinx.coroutines.CancellableContinuation

/**
 * 기기 광고 ID를 조회해 continuation을 재개합니다 (실패 시 null)
 */
internal fun resumeAdvertisingId(context: Context, continuation: CancellableContinuation<String?>) {
    // getAdvertisingIdInfo blocks and throws if called on the main thread.
    try {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        continuation.resume(
            adInfo.id,
            onCancellation = null
        ) // try
    } catch (e: Exception) {
        // Any failure resumes with null so the caller never stays suspended.
        continuation.resume(
            null,
            onCancellation = null
        ) // catch
    } // try {} catch {} end
}
