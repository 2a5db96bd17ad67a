/*
 * Handles a notification action that marks a chat channel as read, using the channel URL and
 * notification id from the intent extras and the user id stored in preferences. If the URL or the
 * user id is missing, it only cancels the notification. Otherwise the request runs on an IO
 * coroutine, and afterwards the main thread cancels the notification and finishes the pending
 * result.
 */
package com.lornera.lornera_android.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.utils.NotificationUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarkAsReadChatReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        val channelUrl = intent.extras?.getString(LinksType.CHANNEL_URL.actionString, null)
        // A missing id becomes -1, which is passed unchanged to cancelNotification.
        val notificationId =
            intent.extras?.getInt(LinksType.NOTIFICATION_ID.actionString, -1) ?: -1

        val userId = PreferenceUtils.getString(context, "userId", "") ?: ""
        if (channelUrl.isNullOrEmpty()) {
            NotificationUtils.cancelNotification(context, notificationId)
            return
        }

        if (userId.isEmpty()) {
            NotificationUtils.cancelNotification(context, notificationId)
            return
        }

        // goAsync keeps the broadcast alive after onReceive returns, until finish is called after
        // the cancel below.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRepository.markAsReadChatMessage(channelUrl, userId)

            withContext(Dispatchers.Main) {
                NotificationUtils.cancelNotification(context, notificationId)
                pendingResult.finish()
            }
        }
    }
}
