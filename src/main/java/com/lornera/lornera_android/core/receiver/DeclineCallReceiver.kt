/*
 * Ends an incoming SendBird call when the user declines it from a notification. getIntent packs
 * the call id and push message data into an explicit broadcast intent. onReceive reads them back,
 * passes the message data to the SendBird SDK, then keeps the broadcast alive with goAsync while
 * initSendbirdCall authenticates with stored credentials. Once authenticated, it looks the call up
 * by id, clears the incoming-call notification and ends the call.
 */
package com.lornera.lornera_android.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lornera.lornera_android.R
import com.lornera.lornera_android.utils.NotificationUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.sendbird.calls.AuthenticateParams
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.User
import org.jetbrains.anko.internals.AnkoInternals

class DeclineCallReceiver: BroadcastReceiver() {
    companion object {
        private const val CALL_ID_EXTRA_KEY = "CALL_ID_EXTRA_KEY"
        private const val MESSAGE_DATA_EXTRA_KEY = "MESSAGE_DATA_EXTRA_KEY"

        fun getIntent(context: Context, callId: String, messageData: Map<String, String>?): Intent {
            return AnkoInternals.createIntent(
                context,
                DeclineCallReceiver::class.java,
                arrayOf(
                    CALL_ID_EXTRA_KEY to callId,
                    MESSAGE_DATA_EXTRA_KEY to messageData
                )
            )
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null)  {
            return
        }

        val callId = intent.extras?.getString(CALL_ID_EXTRA_KEY, "").orEmpty()
        // The map is read back as a Serializable extra; a missing extra or any other type leaves
        // it null, which skips the SDK handoff.
        val messageData = intent.extras?.getSerializable(MESSAGE_DATA_EXTRA_KEY) as? MutableMap<String, String>
        if (callId.isEmpty()) {
            return
        }

        // When message data is present, the call is handled only if the SDK accepts that data;
        // otherwise the receiver does nothing.
        if (messageData == null || SendBirdCall.handleFirebaseMessageData(messageData)) {
            // goAsync lets the asynchronous authentication finish after onReceive returns; each
            // branch of the callback calls finish once.
            val result = goAsync()
            initSendbirdCall(context) { success: Boolean ->
                if (success) {
                    val call = SendBirdCall.getCall(callId)

                    // 전화 거절 시 오는 수신 노티피케이션 비활성화
                    NotificationUtils.cancelNotification(context, 2)

                    if (call == null || call.isEnded) {
                        result.finish()
                        return@initSendbirdCall
                    }

                    call.end()
                    result.finish()

                } else {
                    result.finish()
                }
            }
        }
    }

    private fun initSendbirdCall(context: Context, completion: (success: Boolean) -> Unit) {
        val userId = PreferenceUtils.getString(context, "userId", "").orEmpty()
        val accessToken = PreferenceUtils.getString(context, "sendBirdToken", "").orEmpty()
        // Without a stored user id or token, authentication is not attempted and the caller gets
        // false at once.
        if (userId.isEmpty() || accessToken.isEmpty()) {
            completion.invoke(false)
            return
        }

        SendBirdCall.init(context.applicationContext, context.getString(R.string.sendbird_app_id))
        SendBirdCall.authenticate(
            AuthenticateParams(userId).setAccessToken(accessToken)
        ) { user: User?, e: SendBirdException? ->
            completion.invoke(user != null && e == null)
        }
    }
}
