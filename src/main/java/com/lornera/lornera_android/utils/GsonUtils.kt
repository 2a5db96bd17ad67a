/*
 * Wraps one lazily created Gson instance for converting JSON strings and plain objects into typed
 * models and back. Every parse method returns null for null input, and when fromJson throws
 * JsonSyntaxException it logs the error and returns null, so callers must check for null rather
 * than catch. The Any? overload converts an object that is already parsed by writing it to JSON
 * and reading that back as the target class.
 */
package com.lornera.lornera_android.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class GsonUtils {
    val gson by lazy { Gson() }

    fun <T> getParsedData(gsonData: Any?, classOfT: Class<T>): T? {
        gsonData ?: return null
        val jsonString = gson.toJson(gsonData)
        return try {
            gson.fromJson(jsonString, classOfT)
        } catch (e: JsonSyntaxException) {
            Dlog.e("${javaClass.simpleName}", "$e")
            null
        }
    }

    internal inline fun <reified T> getParsedData(gsonData: String?): T? {
        gsonData ?: return null
        return try {
            gson.fromJson(gsonData, T::class.java)
        } catch (e: JsonSyntaxException) {
            Dlog.e("${javaClass.simpleName}", "$e")
            null
        }
    }

    fun <T> getParsedData(gsonData: String?, classOfT: Class<T>): T? {
        gsonData ?: return null
        return try {
            gson.fromJson(gsonData, classOfT)
        } catch (e: JsonSyntaxException) {
            Dlog.e("${javaClass.simpleName}", "$e")
            null
        }
    }

    /**
     * Expects a JSON array and an array class, e.g. "[{},{}]" with Array<Foo>::class.java yields
     * an Array<Foo> of two elements.
     */
    fun <T> getParsedListData(gsonData: String?, classOfT: Class<Array<T>>): Array<T>? {
        gsonData ?: return null
        return try {
            gson.fromJson(gsonData, classOfT)
        } catch (e: JsonSyntaxException) {
            Dlog.e("${javaClass.simpleName}", "$e")
            null
        }
    }

    fun getJsonString(jsonData: Any?) = try {
        gson.toJson(jsonData)
    } catch (e: JsonSyntaxException) {
        Dlog.e("${javaClass.simpleName}", "$e")
        null
    }
}
