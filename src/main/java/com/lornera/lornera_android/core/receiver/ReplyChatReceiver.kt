/*
 * Handles an inline reply typed into a chat notification. It collects the reply text from the
 * RemoteInput results, the channel URL and notification id from the extras, and the stored user
 * id. If any of these is missing, it only cancels the notification. Otherwise it calls goAsync,
 * sends the reply on an IO coroutine, then switches to the main thread to cancel the notification
 * and finish the pending result.
 */
package com.lornera.lornera_android.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.utils.NotificationUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReplyChatReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        // A missing URL becomes an empty string, which the isEmpty check below rejects.
        val channelUrl = intent.extras?.getString(LinksType.CHANNEL_URL.actionString, null) ?: ""
        val replyMessage = getReplyMessage(intent)
        val notificationId =
            intent.extras?.getInt(LinksType.NOTIFICATION_ID.actionString, -1) ?: -1

        val userId = PreferenceUtils.getString(context, "userId", "") ?: ""

        if (replyMessage == null) {
            NotificationUtils.cancelNotification(context, notificationId)
            return
        }
        if (channelUrl.isEmpty()) {
            NotificationUtils.cancelNotification(context, notificationId)
            return
        }
        if (userId.isEmpty()) {
            NotificationUtils.cancelNotification(context, notificationId)
            return
        }

        // finish is called only after the network call returns. Until then, the broadcast is kept
        // alive past the return of onReceive.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRepository.replyChatMessage(
                channelUrl, userId, replyMessage
            )

            withContext(Dispatchers.Main) {
                NotificationUtils.cancelNotification(context, notificationId)
                pendingResult.finish()
            }
        }
    }

    /**
     * Returns null when the intent carries no RemoteInput results or has no entry under "REPLY".
     * That key has to match the result key the notification's reply action was built with. A null
     * result makes onReceive only cancel the notification.
     */
    private fun getReplyMessage(intent: Intent): String? {
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        return remoteInput?.getString("REPLY")
    }
}
