/*
 * Handles how the app was reached: install referrer, pre-login deep links, push taps and app
 * links. The install referrer is read through a preference flag that is set only after the
 * firstDownload event is sent, so referrers that are missing or carry utm tags are read again on
 * the next call. Push and app-link actions are postponed with runOnceWhen until the activity is
 * RESUMED and then handed to PushActionOnResumed or AppLinkActionRunner, with setup exceptions
 * sent to Crashlytics. isExecutableScheme and isValidUser check a link's scheme, and its host
 * against the user type.
 */
package com.lornera.lornera_android.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.core.network.UnitNetworkCallback
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.bottom_menu.BottomMenuView
import com.lornera.lornera_android.utils.LifecycleExtension.runOnceWhen
import com.google.firebase.crashlytics.FirebaseCrashlytics

object LinksUtils {
    fun handleReferrer(context: Context?) {
        context ?: return

        if (PreferenceUtils.getBoolean(context, "is_already_send_incoming")) {
            return
        }

        var referrerClient: InstallReferrerClient?
        referrerClient = InstallReferrerClient.newBuilder(context).build()
        // startConnection is asynchronous: the result arrives in this listener, and response codes
        // other than OK are ignored.
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established. 성공시
                        try {
                            val response = referrerClient?.installReferrer
                            val referrer = response?.installReferrer

                            // This return still runs the finally block, so the connection is ended
                            // on every OK path.
                            if (referrer == null) return

                            /**
                             * ex. "source=lornera_sample_test&utm_source=app&utm_medium=push&utm_term=auth_number&utm_content=[campaign_title]"
                             * -> "source=" 가 포함되어있고, "utm"이 포함되어있지않은 경우만 제한적으로 접근
                             */
                            if (referrer.contains("source=")
                                && referrer.contains("utm").not()
                            ) {
                                // removePrefix strips "source=" only when it is at the start, e.g.
                                // "source=blog" yields "blog", while "a=1&source=blog" is kept
                                // whole.
                                val inComingRoute =
                                    referrer.removePrefix("source=")

                                FirebaseEventUtils.sendFirebaseEvent(
                                    context,
                                    null,
                                    "firstDownload",
                                    "inComingRoute" to inComingRoute
                                )

                                // Set only after a matching referrer has been sent, so a missing
                                // or utm-tagged referrer leaves later calls free to read it again.
                                PreferenceUtils.putBoolean(context, "is_already_send_incoming", true)
                            }
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        } finally {
                            referrerClient?.endConnection()
                        }
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {

            }
        })
    }

    fun handlePreLoginAction(activity: MainActivity?, intent: Intent?) {
        // A missing activity, intent or data URI leaves nothing to store.
        if (activity == null || intent == null || intent.data == null) {
            return
        }

        // Saves the raw data URI string without parsing or checking it.
        PreferenceUtils.putString(activity, key = "storeUrlScheme", text = intent.data.toString())
    }

    fun handlePushAction(
        activity: BaseActivity<*>?,
        bundle: Bundle?,
        navView: BottomMenuView?,
        userType: UserType
    ) {
        activity ?: return

        try {
            // An activity that is not a LifecycleOwner makes this throw, and the catch sends it to
            // Crashlytics; otherwise the push action waits for RESUMED and runs at most once.
            runOnceWhen((activity as? LifecycleOwner)!!.lifecycle, Lifecycle.State.RESUMED) {
                PushActionOnResumed(activity, bundle, activity, navView, userType).invoke()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun handleAppLinksAction(
        activity: BaseActivity<*>?,
        intent: Intent?,
        navView: BottomMenuView?,
        userType: UserType
    ) {
        activity ?: return

        try {
            // The app-link runner likewise waits for RESUMED and runs at most once.
            runOnceWhen((activity as? LifecycleOwner)!!.lifecycle, Lifecycle.State.RESUMED) {
                AppLinkActionRunner(activity, intent, userType, activity, navView).invoke()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Exact match on these two spellings only; other casings such as "LorneraPlus" are rejected.
     */
    internal fun isExecutableScheme(
        scheme: String?
    ) = scheme == "lorneraPlus" || scheme == "dorbomplus"

    /**
     * The host "common" passes for any user type; otherwise PARENT needs "parents" and SITTER
     * needs "sitter", e.g. SITTER with "parents" returns false, and every other user type is
     * rejected.
     */
    internal fun isValidUser(
        userType: UserType,
        host: String?
    ): Boolean {
        host ?: return false

        if (host == "common") return true

        return when (userType) {
            UserType.PARENT -> host == "parents"
            UserType.SITTER -> host == "sitter"
            else -> false
        }
    }

    internal fun pushClickLogging(
        pushIdx: Int
    ) {
        // Fire-and-forget: enqueue sends the request asynchronously and this method returns at
        // once.
        Network.retrofit.create(NetworkApi::class.java)
            .requestPushLogging(
                pushIdx = pushIdx
            )
            .enqueue(UnitNetworkCallback())
    }
}
