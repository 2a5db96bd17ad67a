/*
 * Logging wrapper that writes to android.util.Log only in debug builds and prefixes each message
 * with the calling file and method.
 */
package com.lornera.lornera_android.utils

import android.util.Log

import com.lornera.lornera_android.BuildConfig

object Dlog {
    fun v(tag: String, msg: String?) {
        if(BuildConfig.DEBUG) {
            Log.v(tag, buildLogMsg(msg))
        }
    }
    fun d(tag: String, msg: String?) {
        if(BuildConfig.DEBUG) {
            Log.d(tag, buildLogMsg(msg))
        }
    }
    fun i(tag: String, msg: String?) {
        if(BuildConfig.DEBUG) {
            Log.i(tag, buildLogMsg(msg))
        }
    }
    fun w(tag: String, msg: String?) {
        if(BuildConfig.DEBUG) {
            Log.w(tag, buildLogMsg(msg))
        }
    }
    fun e(tag: String, msg: String?) {
        if(BuildConfig.DEBUG) {
            Log.e(tag, buildLogMsg(msg))
        }
    }

    // build log massage
    private fun buildLogMsg(message: String?): String {
        // Index 4 steps back past the stack-trace calls, buildLogMsg and the level method to reach
        // Dlog's caller, so calling buildLogMsg from any other depth would pick the wrong frame.
        val ste = Thread.currentThread().stackTrace[4]

        val sb = java.lang.StringBuilder()
        // For example, a call from onCreate in MainActivity.kt with "hi" gives
        // "[MainActivity::onCreate]hi", and a null message appends "null".
        sb.append("[") // 로그 호출 클래스명
            .append(ste.fileName.replace(".kt", ""))
            .append("::")
            .append(ste.methodName) // 로그 호출 메소드명
            .append("]")
            .append(message) // 로그 내용

        return sb.toString()
    }

}
