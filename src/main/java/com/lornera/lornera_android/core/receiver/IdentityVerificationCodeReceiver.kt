/*
 * Starts the Play services SMS retriever for an activity and, only once that start task succeeds,
 * registers a new receiver for the retrieved-SMS broadcast, limited to senders holding the
 * retriever's send permission. On a success status the receiver takes the text between the last
 * square brackets of the message, posts it on the default EventBus as a SendSmsRetrieverEvent and
 * unregisters itself. On timeout it only unregisters. The companion keeps one static reference so
 * that each new start first tries to drop the previously registered receiver.
 */
package com.lornera.lornera_android.core.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.lornera.lornera_android.core.event.Event
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.greenrobot.eventbus.EventBus

class IdentityVerificationCodeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras ?: return
            val smsRetrieverStatus = extras.get(SmsRetriever.EXTRA_STATUS) as Status
            // Status codes other than success and timeout fall through, and the receiver stays
            // registered.
            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    val certCode = getCertCode(message)

                    // Only subscribers currently registered on the default bus receive the code.
                    EventBus.getDefault().post(Event.SendSmsRetrieverEvent(certCode))
                    // The static reference is left set, so the next registration will try to
                    // unregister this instance again, and the catch there absorbs the resulting
                    // IllegalArgumentException.
                    context?.unregisterReceiver(this)
                }

                CommonStatusCodes.TIMEOUT -> context?.unregisterReceiver(this)
            }
        }
    }

    /**
     * Takes the text between the last '[' and the last ']'. For "code [4821]", '[' is at 5 and ']'
     * at 10, so substring(6, 10) gives "4821". A null message gives an empty string.
     */
    private fun getCertCode(message: String?): String {
        // When the message has neither bracket, the code runs from 0 to 0 and the result is empty.
        return message?.substring(message.lastIndexOf("[") + 1, message.lastIndexOf("]").coerceAtLeast(0)) ?: ""
    }

    companion object {
        private const val IDENTITY_VERIFICATION_CODE_RECEIVER_ACTION = SmsRetriever.SMS_RETRIEVED_ACTION
        /**
         * Most recently registered receiver, kept so the next registration can unregister it.
         */
        private var identityVerificationCodeReceiver: IdentityVerificationCodeReceiver? = null

        fun startIdentityVerificationCodeReceiver(activity: Activity?) {
            activity ?: return

            val client = SmsRetriever.getClient(activity)
            // If this task fails, no receiver is registered and no event is ever posted.
            val smsTask = client.startSmsRetriever()

            smsTask.addOnSuccessListener {
                registerIdentityVerificationCodeReceiver(activity)
            }
        }

        private fun registerIdentityVerificationCodeReceiver(activity: Activity) {
            if (identityVerificationCodeReceiver != null) {
                try {
                    activity.unregisterReceiver(identityVerificationCodeReceiver)
                } catch (e: IllegalArgumentException) {
                    // do nothing, already unregistered
                } finally {
                    identityVerificationCodeReceiver = null
                }
            }

            identityVerificationCodeReceiver = IdentityVerificationCodeReceiver()

            // From Android 13 the overload with an export flag is used, and RECEIVER_EXPORTED lets
            // the Play services process deliver the broadcast to this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(
                    identityVerificationCodeReceiver,
                    IntentFilter(IDENTITY_VERIFICATION_CODE_RECEIVER_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                activity.registerReceiver(
                    identityVerificationCodeReceiver,
                    IntentFilter(IDENTITY_VERIFICATION_CODE_RECEIVER_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null
                )
            }
        }
    }
}
