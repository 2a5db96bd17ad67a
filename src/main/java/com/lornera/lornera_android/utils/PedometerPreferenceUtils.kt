/*
 * Reads and writes single string and int values in one private SharedPreferences file named by
 * AppConstnats.PEDOMETER_PREFERENCE. Each call opens the preferences again.
 */
package com.lornera.lornera_android.utils

import android.content.Context

/**
 * The pedometer's values, kept in their own "PedometerPreference" file.
 */
object PedometerPreferenceUtils {

    fun putString(context: Context, key: String, text: String?): String {
        val editor = context.getSharedPreferences(AppConstnats.PEDOMETER_PREFERENCE, Context.MODE_PRIVATE).edit()
        editor.putString(key, text)
        // apply() writes to disk in the background.
        editor.apply()
        // Returns the value passed in, with null returned as "". SharedPreferences treats storing
        // null as removing the key.
        return text ?: ""
    }

    fun putInt(context: Context, key: String, number: Int): Int {
        val editor = context.getSharedPreferences(AppConstnats.PEDOMETER_PREFERENCE, Context.MODE_PRIVATE).edit()
        editor.putInt(key, number)
        editor.apply()
        // Returns the number passed in, so callers can store and use it in one expression.
        return number
    }

    fun getString(context: Context, key: String, defaultValue: String?): String? {
        val prefs = context.getSharedPreferences(AppConstnats.PEDOMETER_PREFERENCE, Context.MODE_PRIVATE)
        return prefs.getString(key, defaultValue)
    }

    fun getInt(context: Context, key: String, defaultValue: Int): Int {
        val prefs = context.getSharedPreferences(AppConstnats.PEDOMETER_PREFERENCE, Context.MODE_PRIVATE)
        return prefs.getInt(key, defaultValue)
    }

    fun existsKey(context: Context, key: String): Boolean {
        val prefs = context.getSharedPreferences(AppConstnats.PEDOMETER_PREFERENCE, Context.MODE_PRIVATE)
        // True as long as the key is stored, even if its value matches a default a reader would
        // pass.
        return prefs.contains(key)
    }
}
