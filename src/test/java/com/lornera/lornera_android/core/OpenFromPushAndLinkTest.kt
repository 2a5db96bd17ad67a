/*
 * Checks that pushes, deep links and dynamic links reach their screens. Pushes are fed to a
 * FirebaseCloudMessagingService that Robolectric builds; each posted notification is then read
 * from the shadow NotificationManager and its content intent is followed. Links go as VIEW intents
 * to MainActivity, which routes them and starts the next screen. Most tests call signInParent
 * first, because a signed-out device shows no push and sends a link to IntroActivity. The server
 * records opened pushes, link clicks and push tokens, so each test can check what the app
 * reported.
 */
package com.lornera.lornera_android.core

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.dordavel.channel.plugin.android.ChannelIO
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.call.IncomingCallActivity
import com.lornera.lornera_android.common.chat.view.ChattingRoomActivity
import com.lornera.lornera_android.common.intro.view.IntroActivity
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.caches.LocalCacheDatabase
import com.lornera.lornera_android.core.caches.entity.User
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.service.FirebaseCloudMessagingService
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.parents.coupon_box.view.CouponBoxActivity
import com.lornera.lornera_android.parents.money.main.view.MoneyMainActivity
import com.lornera.lornera_android.startProviders
import com.lornera.lornera_android.utils.NotificationUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** A push, a deep link or a dynamic link opens its screen. */
@RunWith(RobolectricTestRunner::class)
class OpenFromPushAndLinkTest {

    /**
     * Replaced per test, so link clicks, tokens and opened pushes start empty.
     */
    private lateinit var server: StandInServer
    private val app get() = AppDriver.app
    /**
     * A getter, so each use sees the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun start() {
        server = StandInServer.startForApp()
        AppDriver.startProviders()
    }

    @After
    fun stop() = server.close()

    /** A signed-in parent whose profile the app has cached, as a login leaves it; the server knows the account's email. */
    private fun signInParent() {
        val user = AppDriver.signIn(server, 0)
        PreferenceUtils.putInt(app, "userIdx", user.idx)
        // The email stored as userId is what the chat push below names as its recipient id.
        PreferenceUtils.putString(app, "userId", "parent${user.idx}@lornera.example")
        server.state.accounts[user.idx] = linkedMapOf("email" to "parent${user.idx}@lornera.example")
        runBlocking {
            LocalCacheDatabase.getInstance(app).UserDao().insert(
                User(0, user.idx.toLong(), user.name, "parent${user.idx}@lornera.example", "서울", "", user.phone, "", "", "", "")
            )
        }
    }

    private fun receive(data: Map<String, String>, priority: String = "normal") {
        // Each entry becomes a string extra, plus google.priority, which RemoteMessage reads as
        // the message's priority.
        val bundle = Bundle().apply { data.forEach { (k, v) -> putString(k, v) }; putString("google.priority", priority) }
        // A fresh service instance is created for every message.
        Robolectric.buildService(FirebaseCloudMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
    }

    private fun awaitNotification(id: Int): Notification? {
        // Notifications are posted asynchronously, so this waits for the id; it returns null if
        // the id never appears.
        AppDriver.idleUntil { notifications.getNotification(id) != null }
        return notifications.getNotification(id)
    }

    /** Taps the notification: its content intent, as the system starts it. */
    private fun tap(notification: Notification): Intent? {
        // The PendingIntent's saved intent is what the system would start on a tap.
        val intent = shadowOf(notification.contentIntent).savedIntent
        // An intent for any other screen is returned as it is; one aimed at MainActivity is
        // launched so its routing runs, and the screen it starts next is returned instead.
        if (intent.component?.className != MainActivity::class.java.name) return intent
        return AppDriver.awaitNextStarted(AppDriver.launch(MainActivity::class.java, intent))
    }

    @Test
    fun eachPushKindPostsANotificationWhoseTapOpensItsScreen() {
        signInParent()
        val userId = PreferenceUtils.getString(app, "userId", "")
        // Each triple is the push data, the notification id it must be posted under, and the
        // screen a tap must reach; the chat's id is its channel URL's hashCode, so each channel
        // keeps its own notification.
        val pushes = listOf(
            // an app push: its code names the screen, its push_idx the notification
            Triple(mapOf("data" to """{"code":90012,"data":{"push_idx":"7"}}""", "alert" to "로네머니가 충전됐어요.", "title" to "로네머니"),
                NotificationUtils.fromRemoteId(7), MoneyMainActivity::class.java),
            // a chat message: the chat room of its channel
            Triple(mapOf("message" to "박시터: 안녕하세요: 내일 봬요", "sendbird" to """{"channel":{"channel_url":"ch-7","name":"","custom_type":""},
                "recipient":{"id":"$userId","name":"김로네"},"sender":{"id":"s1","name":"박시터","profile_url":""}}"""),
                "ch-7".hashCode(), ChattingRoomActivity::class.java),
            // an incoming call: the full-screen call screen
            Triple(mapOf("sendbird_call" to """{"command":{"payload":{"call_id":"call-1","is_video_call":false,
                "caller":{"user_id":"s1","nickname":"박시터","role":"dc_caller"},"custom_items":{"channel_url":"ch-7"}}}}"""),
                NotificationUtils.CALL_ID, IncomingCallActivity::class.java),
        )
        // Pushes are handled one at a time, and each is checked before the next arrives.
        for ((data, id, screen) in pushes) {
            receive(data)
            val notification = awaitNotification(id)
            assertEquals(screen.name, notification?.let { tap(it) }?.component?.className)
        }
        // The text is the message with only the part before the first ": " removed, so a later
        // colon survives; the title is the sender's name plus a fixed suffix.
        val chat = notifications.getNotification("ch-7".hashCode()).extras
        assertEquals("박시터 돌봄 선생님" to "안녕하세요: 내일 봬요", chat.getCharSequence(Notification.EXTRA_TITLE).toString() to chat.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Only the app push's push_idx 7 is reported as opened; the chat and call taps report
        // nothing.
        assertEquals(listOf(7), server.state.openedPushes)
    }

    @Test
    fun pushesNeedASignedInUserAndTheRecoveryPushOnlyRestartsThePedometer() {
        val appPush = mapOf("data" to """{"code":90012,"data":{"push_idx":"8"}}""", "alert" to "충전됐어요.")
        // Before sign-in neither push posts a notification; the one whose provider field is set is
        // kept by ChannelIO instead.
        receive(appPush)
        receive(mapOf("provider" to "Channel.io", "message" to "상담 답변이 왔어요."))
        assertTrue(notifications.allNotifications.isEmpty())
        // Any activity instance serves for this check.
        assertTrue(ChannelIO.hasStoredPushNotification(Robolectric.setupActivity(android.app.Activity::class.java)))

        signInParent()
        val recovery = mapOf("data" to """{"code":99999}""", "alert" to "만보기")
        // Drains the queue of started services, so each call sees only the starts since the
        // previous one.
        val startedServices = { generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList() }
        // With high priority the recovery code starts PedometerService and posts nothing.
        receive(recovery, priority = "high")
        assertTrue(PedometerService::class.java.name in startedServices())
        assertTrue(notifications.allNotifications.isEmpty())
        // without high priority it is only shown, like any push
        receive(recovery)
        // With normal priority no service starts, and the alert is posted under fromRemoteId(null)
        // because the push carries no push_idx.
        assertFalse(PedometerService::class.java.name in startedServices())
        assertEquals("만보기", notifications.getNotification(NotificationUtils.fromRemoteId(null))?.extras?.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun aNewPushTokenIsRegisteredForTheSignedInDevice() {
        signInParent()
        Robolectric.buildService(FirebaseCloudMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        // Registration is asynchronous, so the test waits for the fcmToken preference to be
        // written.
        AppDriver.idleUntil { PreferenceUtils.getString(app, "fcmToken", null) != null }
        val uuid = PreferenceUtils.getString(app, "uuid", null)
        // The server keys the token by the device's uuid preference.
        assertEquals(mapOf(uuid to "fcm-token-1"), server.state.pushTokens)
        assertEquals("fcm-token-1", PreferenceUtils.getString(app, "fcmToken", null))
    }

    @Test
    fun deepAndDynamicLinksOpenTheirScreensThroughMain() {
        signInParent()
        val deepLink = Uri.parse("lorneraPlus://parents/money")
        val dynamicLink = Uri.parse("https://app.onelink-domain.example/open?link=lorneraPlus://parents/coupon&utm_source=kakao")
        // Each URI must first resolve to MainActivity through the manifest's filters, and
        // MainActivity must then start the matching screen.
        for ((uri, screen) in listOf(deepLink to MoneyMainActivity::class.java, dynamicLink to CouponBoxActivity::class.java)) {
            // BROWSABLE is added as a browser would add it, since filters for links opened from
            // outside the app require it.
            val intent = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
            assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
            val main = AppDriver.launch(MainActivity::class.java, intent)
            assertEquals(screen.name, AppDriver.awaitNextStarted(main)?.component?.className)
        }
        // The dynamic link's click is reported with its utm_source and full URL.
        val click = server.state.linkClicks.last()
        assertEquals(listOf("kakao", dynamicLink.toString()), listOf(click["utm_source"], click["deeplink_url"]))
    }

    @Test
    fun aWebLinkCarriesTheTokenOnlyToTheAppsOwnWebHost() {
        signInParent()
        // Builds either a push-style intent with requestAction and redirect_url extras, or a web
        // deep link carrying require_token=1 and the target; it launches MainActivity with that
        // intent and returns the URL passed to the next screen.
        fun opened(target: String, push: Boolean = false): String? {
            val intent = if (push) Intent().putExtra("requestAction", "COMMON_PUSH_GO_TO_WEB").putExtra("require_token", 1).putExtra("redirect_url", target)
                else Intent(Intent.ACTION_VIEW, Uri.parse("lorneraPlus://common/web?require_token=1").buildUpon().appendQueryParameter("redirect_url", target).build())
            return AppDriver.awaitNextStarted(AppDriver.launch(MainActivity::class.java, intent))?.getStringExtra("URL_EXTRA_KEY")
        }
        // The token is appended only under OPERATION_WEB_URL; another host gets the URL unchanged,
        // by link or by push, even though require_token is 1.
        assertEquals("${Network.OPERATION_WEB_URL}/guide?token=${app.userToken}", opened("${Network.OPERATION_WEB_URL}/guide"))
        assertEquals("https://www.service.example/guide", opened("https://www.service.example/guide"))
        assertEquals("https://www.service.example/guide", opened("https://www.service.example/guide", push = true))
    }

    @Test
    fun aDynamicLinkWithoutAnAppLinkOnlyOpensMain() {
        signInParent()
        // The link has no link parameter.
        val main = AppDriver.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.onelink-domain.example/open?utm_source=kakao")))
        // Its click is still reported.
        assertTrue(AppDriver.idleUntil { server.state.linkClicks.isNotEmpty() })
        // idleUntil returns false when its condition never holds, so this waits two seconds and
        // expects no notice dialog.
        assertFalse(AppDriver.idleUntil(2_000) { main.supportFragmentManager.fragments.any { it is NoticeDialogFragment } })
    }

    @Test
    fun aLinkForAnotherUserTypeOnlyTellsSoAndALoggedOutLinkIsKeptForLater() {
        signInParent()
        // A sitter link opened by a signed-in parent.
        val main = AppDriver.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lorneraPlus://sitter/mileage")))
        var notice: NoticeDialogFragment? = null
        // The dialog is added after routing, so the test idles until one is found and keeps it for
        // the text check.
        AppDriver.idleUntil { notice = main.supportFragmentManager.fragments.filterIsInstance<NoticeDialogFragment>().firstOrNull(); notice != null }
        assertEquals(app.getString(R.string.applink_not_valid_user_type), notice?.bind?.notice?.text?.toString())
        // No screen is started for the refused link.
        assertEquals(null, shadowOf(main).nextStartedActivity)

        // Once the user is signed out, the link leads to IntroActivity and is saved under
        // storeUrlScheme for later.
        PreferenceUtils.putBoolean(app, "userLoginStatus", false)
        val loggedOut = AppDriver.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lorneraPlus://parents/coupon")))
        assertEquals(IntroActivity::class.java.name, AppDriver.awaitNextStarted(loggedOut)?.component?.className)
        assertEquals("lorneraPlus://parents/coupon", PreferenceUtils.getString(app, "storeUrlScheme", null))
    }
}
