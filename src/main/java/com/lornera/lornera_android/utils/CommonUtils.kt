/*
 * Gathers stateless helpers used across the app: unit conversion, checks of process, sensor and
 * notification state, navigation to system and Play Store screens, and API-level-aware extras and
 * metadata lookups. The conversion helpers and the no-argument metadata lookup read the shared
 * BaseApplication.instance and return a fallback (0F or null) when it is absent. The debounce and
 * throttle factories return a closure that keeps its own Job (and latest value) between calls, so
 * one returned function must be reused for every event it should rate-limit. The developer-mode
 * helpers use reflection and return false, null or "" when a class cannot be loaded.
 */
package com.lornera.lornera_android.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils

import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.base.BaseFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.Interceptor

object CommonUtils {

    /**
     * Each typed overload boxes its argument and forwards to the Number version, so the conversion
     * logic lives in one place.
     */
    fun getDp(dp: Int): Float = getDp(dp as Number)
    fun getDp(dp: Float): Float = getDp(dp as Number)
    fun getDp(dp: Long): Float = getDp(dp as Number)
    fun getSp(sp: Int): Float = getSp(sp as Number)
    fun getSp(sp: Float): Float = getSp(sp as Number)
    fun getSp(sp: Long): Float = getSp(sp as Number)

    /**
     * Multiplies by the display density, so the result is in pixels: 16 on a density-2.0 screen
     * gives 32F. Returns 0F when the application instance is not yet available.
     */
    fun getDp(value: Number): Float {
        val context = BaseApplication.instance?.applicationContext ?: return 0F
        return value.toFloat() * context.resources.displayMetrics.density
    }

    // 16.dp: the same as getDp(16)
    @get:JvmName("dpOf")
    val Number.dp: Float get() = getDp(this)

    /**
     * Same as getDp but uses scaledDensity, so the user's font scale is included: 14 with
     * scaledDensity 2.5 gives 35F. Returns 0F without an application instance.
     */
    fun getSp(value: Number): Float {
        val context = BaseApplication.instance?.applicationContext ?: return 0F
        return value.toFloat() * context.resources.displayMetrics.scaledDensity
    }

    /**
     * Matches the service by fully qualified class name against each entry returned by
     * ActivityManager.getRunningServices.
     */
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, serviceClass: Class<*>) : Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * True only when a process whose name equals the package name has foreground importance;
     * processes with any other name are not counted, and a null process list gives false.
     */
    fun isAppOnForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = manager.runningAppProcesses ?: return false
        val packageName = context.packageName
        for (runningProcess in runningProcesses) {
            // foreground 판단시 모든 uid를 확인
            if (runningProcess.importance ==
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                runningProcess.processName == packageName
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Looks only at the top activity of each of this app's tasks and compares class names; the
     * activity's lifecycle state is not checked.
     */
    fun isResumedActivity(
        context: Context,
        activityClass: Class<*>
    ): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appTask in manager.appTasks) {
            val topActivity = appTask.taskInfo.topActivity
            if (topActivity?.className == activityClass.name) {
                return true
            }
        }
        return false
    }

    /**
     * Either a step counter or a step detector is enough for true; a missing SensorManager gives
     * false.
     */
    fun isSupportStepSensor(context: Context): Boolean {
        val sensorManager =
            context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return false
        val totalCount = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val detectCount = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        return totalCount != null || detectCount != null
    }

    /**
     * Checks in three layers: the app-wide switch, then every channel's importance, then on API
     * 28+ whether the channel's group is blocked. A single disabled channel or blocked group makes
     * the whole result false, and an app with no channels passes on the app-wide switch alone.
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    ?: return false
            val channels = manager.notificationChannels
            for (channel in channels) {
                if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                    return false
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val group = manager.getNotificationChannelGroup(channel.group)
                    if (group != null && group.isBlocked) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Checks only the app-wide switch, unlike areNotificationsEnabled, which also inspects
     * channels and groups.
     */
    fun isEnabledNotificationSetting(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * API 26+ uses the public settings action and package extra; older versions use the same
     * action as a literal string with the "app_package" and "app_uid" extras.
     */
    fun goAppNotificationSetting(context: Context) {
        val intent = Intent().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // android 8 이상
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
            }
        }
        context.startActivity(intent)
    }

    /**
     * Each call cancels the pending job, so completion runs only after waitMs of silence, with the
     * last element. With waitMs 500 and calls at 0, 200 and 400 ms, only the 400 ms element is
     * delivered, at about 900 ms. A forced call cancels the pending job and runs completion at
     * once, on the caller's thread.
     */
    fun <T> debounce(
        waitMs: Long = 500L,
        // 결과를 반환할 스코프
        coroutineScope: CoroutineScope,
        // 정해진 시간 이전에 새로운 호출이 없으면 파라미터와 함께 호출됨.
        completion: (T) -> Unit
    ): (T, Boolean) -> Unit {
        var debounceJob: Job? = null
        return { element: T, isForced: Boolean ->
            debounceJob?.cancel()
            if (isForced) {
                completion(element)
            } else {
                debounceJob = coroutineScope.launch {
                    delay(waitMs)
                    completion(element)
                }
            }
        }
    }

    /**
     * The first call starts a timer; calls during the timer only replace latestParam, and the
     * timer delivers whatever value is latest when it fires. With waitMs 500 and values a, b, c at
     * 0, 100 and 300 ms, only c is delivered, at about 500 ms. A forced call cancels the timer and
     * delivers its own element immediately.
     */
    fun <T> throttleLatest(
        waitMs: Long = 500L,
        // 결과를 반환할 스코프
        coroutineScope: CoroutineScope,
        // 정해진 시간 간격으로 파라미터와 함께 호출됨.
        completion: (T) -> Unit
    ): (T, Boolean) -> Unit {
        var throttleJob: Job? = null
        // Left uninitialised; it is always assigned before any job that reads it is launched.
        var latestParam: T
        return { element: T, isForced: Boolean ->
            if (isForced) {
                throttleJob?.cancel()
                completion(element)
            } else {
                latestParam = element
                // isCompleted != false is true both when no job exists yet and when the previous
                // one has finished or been cancelled.
                if (throttleJob?.isCompleted != false) {
                    throttleJob = coroutineScope.launch {
                        delay(waitMs)
                        completion(latestParam)
                    }
                }
            }
        }
    }

    /**
     * Delivers the first element immediately inside the job, then holds the job open for waitMs so
     * later calls are dropped. With waitMs 500 and calls at 0, 100 and 600 ms, the 0 and 600 ms
     * elements are delivered and the 100 ms one is ignored. A forced call cancels the window and
     * delivers at once.
     */
    fun <T> throttleFirst(
        waitMs: Long = 500L,
        // 결과를 반환할 스코프
        coroutineScope: CoroutineScope,
        // 정해진 시간 간격으로 파라미터와 함께 호출됨.
        completion: (T) -> Unit
    ): (T, Boolean) -> Unit {
        var throttleJob: Job? = null
        return { element: T, isForced: Boolean ->
            if (isForced) {
                throttleJob?.cancel()
                completion(element)
            } else {
                if (throttleJob?.isCompleted != false) {
                    throttleJob = coroutineScope.launch {
                        completion(element)
                        delay(waitMs)
                    }
                }
            }
        }
    }

    /**
     * API 33+ requires the ApplicationInfoFlags overload; older versions take the int flag. Both
     * request GET_META_DATA so metaData is filled in.
     */
    fun getMetaData(context: Context): Bundle {
        val ai = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
        }
        return ai.metaData
    }

    /**
     * Same lookup as the Context version, using the application context; returns null when no
     * application instance exists.
     */
    fun getMetaData(): Bundle? {
        val context = BaseApplication.instance?.applicationContext ?: return null
        val ai = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
        }
        return ai.metaData
    }

    /**
     * First confirms the services package is installed and enabled; an uninstalled package throws
     * from getApplicationInfo and ends in the catch. Any result code other than SUCCESS, including
     * ones the user could resolve, gives false.
     */
    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val packageName: String = "com.google.android.gms"
        try {
            val pm = context.packageManager
            val info: ApplicationInfo = pm.getApplicationInfo(packageName, 0)
            if (!info.enabled) {
                return false
            }
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
            if (resultCode == ConnectionResult.SUCCESS) {
                return true
            }
        } catch (e: Exception) {
            // 예외 발생 시 구글 플레이 서비스가 사용 불가능하다고 판단.
        }
        return false
    }

    /**
     * Developer mode is detected only by whether the developer-mode activity class can be loaded
     * in this build; each failed lookup is logged.
     */
    fun isDeveloperMode(): Boolean {
        try {
            Class.forName("com.lornera.lornera_android.core.developer_mode.view.DeveloperModeActivity")
            return true
        } catch (e: Exception) {
            Dlog.e("isDeveloperMode", e.toString())
            return false
        }
    }

    /**
     * Instantiates the logging interceptor reflectively, which needs a no-argument constructor; a
     * missing class or an object that is not an Interceptor gives null.
     */
    fun getLoggingInterceptor(): Interceptor? {
        try {
            val clazz = Class.forName("com.lornera.lornera_android.core.developer_mode.network.DeveloperModeNetworkLoggingInterceptor")
            return clazz.newInstance() as? Interceptor
        } catch (e: Exception) {
            Dlog.e("getLoggingInterceptor", e.toString())
            return null
        }
    }

    /**
     * Reads the named field from the developer-mode info class by reflection. A missing class or
     * field, an access failure, or a non-String value all give "".
     */
    fun getDeveloperModeNetworkInfo(member: String): String {
        try {
            val clazz = Class.forName("com.lornera.lornera_android.core.developer_mode.utils.DeveloperModeNetworkInfo")
            return clazz
                .getDeclaredField(member)
                .get(String) as? String ?: ""
        } catch (e: Exception) {
            Dlog.e("getDeveloperModeNetworkInfo", e.toString())
            return ""
        }
    }

    /**
     * Tries the market: URI first and falls back to the web store page only on
     * ActivityNotFoundException; if both fail nothing happens. CLEAR_TASK with NEW_TASK starts the
     * store in a fresh task.
     */
    fun movePlayStoreApp(activity: BaseActivity<*>) = with(activity) {
        try {
            val appPackageName = packageName
            val appPlayIntent = Intent(
                Intent.ACTION_VIEW,
                "market://details?id=$appPackageName".toUri()
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(appPlayIntent)
        } catch (e: ActivityNotFoundException) {
            try {
                val appPackageName = packageName
                val appPlayIntent = Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=$appPackageName".toUri()
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(appPlayIntent)
            } catch (e: ActivityNotFoundException) {
                // 플레이스토어 연동 실패
            }
        }
    }

    /**
     * Does nothing when the fragment has no parent BaseActivity.
     */
    fun movePlayStoreApp(fragment: BaseFragment<*>) {
        fragment.parentBaseActivity?.let { movePlayStoreApp(it) }
    }

    /**
     * Opens the system app-details screen for this package, addressed through a package: URI.
     */
    fun goToSettings(activity: Activity) = with(activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = "package:$packageName".toUri()
        }
        startActivity(intent)
    }

    /**
     * On API 33+ the platform filters by class; below that every element is cast to the reified T,
     * so an element of another type throws ClassCastException.
     */
    inline fun <reified T : Parcelable> Intent.getCompatParcelableArrayExtra(
        name: String,
        clazz: Class<T>
    ): Array<T>? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableArrayExtra(name, clazz)
        } else {
            @Suppress("DEPRECATION")
            getParcelableArrayExtra(name)?.map { it as T }?.toTypedArray()
        }
    }

    /**
     * Below API 33 the hard cast throws on a value of the wrong type, whereas
     * getCompatSerializable uses a safe cast and returns null.
     */
    inline fun <reified T : Parcelable> Bundle.getCompatParcelable(name: String): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(name, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable<Parcelable>(name) as T?
        }
    }

    inline fun <reified T : Serializable> Bundle.getCompatSerializable(name: String): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(name, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializable(name) as? T
        }
    }

    /**
     * Builds the result with TextUtils.concat so spans in CharSequence elements survive. An
     * element is used as-is when it is already a CharSequence, otherwise its toString(); an
     * element whose transform returns null is skipped. ["a", "b", "c"] gives "a, b, c".
     */
    fun <T>Array<T>.joinToCharSequence(
        separator: CharSequence = ", ",
        transform: ((T) -> CharSequence?)? = null
    ): CharSequence {
        var result: CharSequence = ""
        for ((index, element) in this.withIndex()) {
            val text = if (transform != null) transform(element) else element as? CharSequence ?: element.toString()
            text?.let {
                result = if (index != lastIndex) {
                    TextUtils.concat(result, it, separator)
                } else {
                    TextUtils.concat(result, it)
                }
            }
        }
        return result
    }

    /**
     * False for null and for any completed or cancelled job.
     */
    fun isPending(job: Job?): Boolean {
        return job != null && job.isActive
    }

    fun getURLWithParams(uri: Uri?, params: Map<String, String> = mapOf()): String {
        if (uri == null) return ""
        val scheme = uri.scheme
        val host = uri.host
        val path = uri.path
        val queryParams = HashMap<String, String>()
        val names = uri.queryParameterNames ?: setOf()
        names.forEach {
            queryParams[it] = uri.getQueryParameter(it) ?: ""
        }
        params.forEach {
            queryParams[it.key] = Uri.encode(it.value)
        }
        val queryString = queryParams.map { "${it.key}=${it.value}" }.joinToString("&")
        return if (queryString.isNotEmpty()) {
            "$scheme://$host$path?$queryString"
        } else {
            "$scheme://$host$path"
        }
    }

    /**
     * Below API 24 the platform has no multi-window mode, so false is returned.
     */
    @Suppress("DEPRECATION")
    fun Activity.isInMultiWindowModeCompat(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= 24) {
            isInMultiWindowMode
        } else {
            false
        }
    }

    /**
     * Below API 24 the platform has no picture-in-picture mode, so false is returned.
     */
    @Suppress("DEPRECATION")
    fun Activity.isInPictureInPictureModeCompat(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= 24) {
            isInPictureInPictureMode
        } else {
            false
        }
    }
}
