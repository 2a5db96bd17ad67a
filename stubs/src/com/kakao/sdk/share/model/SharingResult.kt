// Stand-in for the Kakao SDK v2 (com.kakao.sdk: common, share), which no registry serves: only the
// members the app calls.
package com.kakao.sdk.share.model

import android.content.Intent

class SharingResult(val intent: Intent)
