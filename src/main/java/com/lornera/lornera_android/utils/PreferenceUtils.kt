/*
 * Wraps the app's default SharedPreferences in helpers that write, read, check and delete values
 * by key. Each call fetches the preferences from the given Context, so all callers share one store
 * and no setup call is needed first. Writes go through the androidx edit block, which applies
 * changes asynchronously, and each put returns the value it was given. The removal helpers ignore
 * a null Context, and logout deletes every key except a fixed set.
 */
package com.lornera.lornera_android.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit

object PreferenceUtils {

    /**
     * Returns the given text, or an empty string when it is null; passing null to the editor
     * removes the key.
     */
    fun putString(context: Context, key: String, text: String?): String {
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit {
            putString(key, text)
        }
        return text ?: ""
    }

    fun putInt(context: Context, key: String, number: Int): Int {
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit {
            putInt(key, number)
        }
        return number
    }

    fun putBoolean(context: Context, key: String, flag: Boolean): Boolean {
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit {
            putBoolean(key, flag)
        }
        return flag
    }

    fun getString(context: Context, key: String, defaultValue: String?): String? {
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getString(key, defaultValue)
    }

    /**
     * Returns -1 when the key is missing, so a stored -1 cannot be told apart from an absent key.
     */
    fun getInt(context: Context, key: String): Int {
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return try { //정수형(int)으로 조회를 시도함
            prefs.getInt(key, -1)
        } catch (error: ClassCastException) { //정수형 오류가 난 경우
            // Falls back to a value saved as a string: "42" gives 42 and "abc" gives -1. A value
            // of any other type fails both reads and also gives -1.
            try { //문자열(string)에서 정수로 변환하여 반환을 시도함
                val value: String? = prefs.getString(key, "-1")
                value?.toInt() ?: -1
            } catch (error1: java.lang.ClassCastException) { //형식 오류가 난 경우
                -1
            } catch (error2: NumberFormatException) {
                -1
            }
        }
    }

    fun getBoolean(context: Context, key: String): Boolean {
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getBoolean(key, false)
    }

    fun existsKey(context: Context, key: String): Boolean {
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.contains(key)
    }

    fun remove(context: Context?, key: String) {
        if (context == null) return
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit {
            remove(key)
        }
    }

    /**
     * All keys are removed in one edit, so the changes are applied together.
     */
    fun remove(context: Context?, keys: Array<String>) {
        if (context == null) return
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit {
            for (key in keys) {
                remove(key)
            }
        }
    }

    fun clear(context: Context?) {
        if (context == null) return
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit {
            clear()
        }
    }

    fun logout(context: Context?) {
        if (context == null) return
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit {
            // Removals are staged in the editor and applied after the loop, so the key set being
            // looped over does not change during it; only the five listed keys survive.
            prefs.all.keys.forEach { key: String ->
                when (key) {
                    "uuid", "showAuthorityPopup",
                    "notificationChannels", "keyboardHeight",
                    "showChatCallTutorial",
                    -> {}
                    else -> {
                        remove(key)
                    }
                }
            }
        }
    }
}
