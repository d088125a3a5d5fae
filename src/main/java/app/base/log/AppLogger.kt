/*
 * Writes messages to the Android log under one fixed tag at info, debug or error level. A null
 * message is logged as an empty string.
 */
package app.base.log

import android.util.Log

object AppLogger {
    private const val TAG = "socialWork"

    @JvmStatic
    fun log(msg: String?) {
        Log.i(TAG, msg ?: "")
    }

    @JvmStatic
    fun d(msg: String?) {
        Log.d(TAG, msg ?: "")
    }

    @JvmStatic
    fun error(msg: String?) {
        Log.e(TAG, msg ?: "")
    }
}
