/*
 * Reads and writes developer-mode settings in one private SharedPreferences file and names the
 * keys stored there. Each put writes asynchronously with apply and returns the value it was given,
 * so a caller can store and use a value in one expression. Reads fall back to the given or
 * built-in defaults. The remove and clear methods do nothing when the context is null.
 */
package com.lornera.lornera_android.utils

import android.content.Context

object DeveloperModePreferenceUtils {
    /**
     * Every method opens this same preferences file.
     */
    private const val DEVELOPER_MODE_PREFERENCE = "DeveloperModePreference"

    const val LATEST_TEST_END_POINT = "LATEST_TEST_END_POINT"
    const val LATEST_TEST_WEB_URL = "LATEST_TEST_WEB_URL"
    const val DIRECT_INPUT_TEST_END_POINT = "DIRECT_INPUT_TEST_END_POINT"
    const val DIRECT_INPUT_TEST_WEB_URL = "DIRECT_INPUT_TEST_WEB_URL"
    const val OVERLAY = "OVERLAY"
    const val NETWORK_TRACKING = "NETWORK_TRACKING"
    const val AUTO_LOGIN = "AUTO_LOGIN"

    fun putString(context: Context, key: String, text: String?): String {
        val editor = context.getSharedPreferences(DEVELOPER_MODE_PREFERENCE, Context.MODE_PRIVATE).edit()
        editor.putString(key, text)
        editor.apply()
        // The caller gets an empty string for null, even though null is what was stored.
        return text ?: ""
    }

    fun putInt(context: Context, key: String, number: Int): Int {
        val editor = context.getSharedPreferences(DEVELOPER_MODE_PREFERENCE, Context.MODE_PRIVATE).edit()
        editor.putInt(key, number)
        editor.apply()
        return number
    }

    fun putBoolean(context: Context, key: String, value: Boolean): Boolean {
        val editor = context.getSharedPreferences(DEVELOPER_MODE_PREFERENCE, Context.MODE_PRIVATE).edit()
        editor.putBoolean(key, value)
        editor.apply()
        return value
    }

    fun getString(context: Context, key: String, defaultValue: String?): String? {
        val prefs = context.getSharedPreferences(DEVELOPER_MODE_PREFERENCE, Context.MODE_PRIVATE)
        return prefs.getString(key, defaultValue)
    }

    /**
     * The default is -1 when no value is passed, and it is returned when the key is absent.
     */
    fun getInt(context: Context, key: String, defaultValue: Int = -1): Int {
        val prefs = context.getSharedPreferences(DEVELOPER_MODE_PREFERENCE, Context.MODE_PRIVATE)
        return try {
            prefs.getInt(key, defaultValue)
        } catch (e: ClassCastException) {
            // the value may have been stored as a string
            try {
                // A stored "42" returns 42, while a stored "abc" gives the default.
                prefs.getString(key, defaultValue.toString())?.toIntOrNull() ?: defaultValue
            } catch (e: ClassCastException) {
                // A value of another type, such as a boolean, ends up here as the default.
                defaultValue
            }
        }
    }

    fun getBoolean(context: Context, key: String): Boolean {
        val prefs = context.getSharedPreferences(DEVELOPER_MODE_PREFERENCE, Context.MODE_PRIVATE)
        // A missing key reads as false.
        return prefs.getBoolean(key, false)
    }

    fun existsKey(context: Context, key: String): Boolean {
        val prefs = context.getSharedPreferences(DEVELOPER_MODE_PREFERENCE, Context.MODE_PRIVATE)
        return prefs.contains(key)
    }

    fun remove(context: Context?, key: String) {
        if (context == null) return
        val editor = context.getSharedPreferences(DEVELOPER_MODE_PREFERENCE, Context.MODE_PRIVATE).edit()
        editor.remove(key)
        editor.apply()
    }

    fun remove(context: Context?, keys: Array<String>) {
        if (context == null) return
        // One editor collects every removal and applies them all at once.
        val editor = context.getSharedPreferences(DEVELOPER_MODE_PREFERENCE, Context.MODE_PRIVATE).edit()
        for (key in keys) {
            editor.remove(key)
        }
        editor.apply()
    }

    fun clear(context: Context?) {
        if (context == null) return
        val editor = context.getSharedPreferences(DEVELOPER_MODE_PREFERENCE, Context.MODE_PRIVATE).edit()
        editor.clear()
        editor.apply()
    }
}
