/*
 * Sets up AppsFlyer attribution. It first subscribes a deep-link listener, then sets debug logging
 * and the OneLink domain, and finally calls init and start with the key from string resources. A
 * found link is turned into link info by FirebaseEventUtils. That info is either sent to the
 * server at once through NetworkRepository or saved as JSON in preferences under
 * "storeDynamicLinkInfo". The choice depends on whether the link is deferred and whether a user
 * appears to be logged in.
 */
package com.lornera.lornera_android.core.initializer

import android.content.Context

import androidx.startup.Initializer

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.Dlog
import com.lornera.lornera_android.utils.FirebaseEventUtils
import com.lornera.lornera_android.utils.GsonUtils
import com.lornera.lornera_android.utils.PreferenceUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppsFlyerSdkInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        try {
            Dlog.d("Initializer", javaClass.name)
            val appsFlyerKey = context.getString(R.string.appsflyer_key)

            AppsFlyerLib.getInstance().subscribeForDeepLink(object : DeepLinkListener {
                override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
                    when (deepLinkResult.status) {
                        DeepLinkResult.Status.FOUND -> {
                            Dlog.d(this.javaClass.name, "Deep link found")

                            val deepLink = deepLinkResult.deepLink
                            deepLink?.let {
                                val linkInfo = FirebaseEventUtils.getLinkInfo(it)
                                // A link for which getLinkInfo returns null is dropped without any
                                // log.
                                linkInfo?.let {
                                    // Comparing with true sends a null isDeferred into the
                                    // non-deferred branch. Deferred links are only stored and
                                    // never recorded right away.
                                    if (deepLink.isDeferred == true) {
                                        try {
                                            PreferenceUtils.putString(context, "storeDynamicLinkInfo", GsonUtils().getJsonString(linkInfo))
                                        }catch (e:Exception){
                                            Dlog.e(this.javaClass.name, "${e}")
                                        }
                                    }else{
                                        //classic 설치
                                        try {
                                            val userStatus = PreferenceUtils.getBoolean(context,
                                                "userLoginStatus")
                                            // The click is recorded now only when the saved login
                                            // flag is true and the in-memory BaseApplication token
                                            // is non-empty. A null instance or token makes
                                            // isNullOrEmpty true. For example, a flag of true with
                                            // a token of "" stores the link instead.
                                            if(userStatus && BaseApplication.instance?.userToken.isNullOrEmpty() == false) {
                                                // The request runs on the IO dispatcher in a new
                                                // scope that nothing here keeps or waits on, so its
                                                // outcome is not seen by this callback.
                                                CoroutineScope(Dispatchers.IO).launch {
                                                    NetworkRepository.recordClickDynamicLink(linkInfo)
                                                }
                                            }else{
                                                PreferenceUtils.putString(context, "storeDynamicLinkInfo", GsonUtils().getJsonString(linkInfo))
                                            }
                                        }catch (e:Exception){
                                            Dlog.e(this.javaClass.name, "${e}")
                                        }
                                    }
                                }
                            }
                        }
                        DeepLinkResult.Status.NOT_FOUND -> {
                            Dlog.d(this.javaClass.name, "Deep link not found")
                        }
                        else -> {
                            // status is Error.
                            val dlError = deepLinkResult.error
                            // Every status other than FOUND and NOT_FOUND ends up here. If error
                            // is null, Kotlin's nullable toString logs the text "null".
                            Dlog.e(this.javaClass.name, dlError.toString())
                        }
                    }
                }
            })

            // SDK debug logging follows CommonUtils.isDeveloperMode().
            AppsFlyerLib.getInstance().setDebugLog(CommonUtils.isDeveloperMode())
            AppsFlyerLib.getInstance().setOneLinkCustomDomain("app.onelink-domain.example")
            // No conversion listener is passed, so deep links reach this code only through the
            // subscription above.
            AppsFlyerLib.getInstance().init(appsFlyerKey, null, context)
            AppsFlyerLib.getInstance().start(context)
            Dlog.d("Initializer", "AppsFlyer initialized")
        }catch (e:Exception){
            Dlog.e("Initializer", "${e}")
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
