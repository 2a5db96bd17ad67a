/*
 * Saves and reads a last-exposure timestamp per ad in the app's default SharedPreferences, keyed
 * by zone then ad index; for example, zone 3 and ad 17 give the key "3_17".
 */
package com.lornera.lornera_android.core.ui.ad.lib

import android.content.Context
import android.preference.PreferenceManager

class AdPreference(private val context: Context) {

    fun updateLastExposedTimeMils(adcidx: Int, exposedZone: Int, value: Long): Long {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sp.edit()
        editor.putLong("${exposedZone}_${adcidx}", value)
        editor.apply()
        return value
    }

    fun getLastExposedTimeMils(adcidx: Int, exposedZone: Int): Long {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        return try {
            // Yields 0 when the key is absent or holds a value that is not a long.
            sp.getLong("${exposedZone}_${adcidx}", 0)
        } catch (e: ClassCastException) {
            return 0L
        }
    }
}
