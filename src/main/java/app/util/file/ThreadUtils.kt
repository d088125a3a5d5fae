/*
 * Main-thread helpers built on one Handler bound to the main Looper, kept in a lazily created
 * shared instance, plus a lookup of the app's display label.
 */
package app.util.file

import android.content.Context
import android.os.Handler
import android.os.Looper

class ThreadUtils private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun runOnMain(runnable: Runnable) {
        // On the main thread the runnable runs at once, synchronously; from any other thread it is
        // queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    companion object {
        val instance: ThreadUtils by lazy { ThreadUtils() }

        fun postDelayed(runnable: Runnable, delayMillis: Long) {
            instance.postDelayed(runnable, delayMillis)
        }

        /** 应用名称（清单中的 label） */
        @JvmStatic
        fun getAppName(context: Context?): String {
            // A null context yields an empty string instead of throwing.
            if (context == null) return ""
            return context.applicationInfo.loadLabel(context.packageManager).toString()
        }
    }
}
