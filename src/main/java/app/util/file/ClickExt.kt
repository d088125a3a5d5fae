/*
 * Replaces a view's click listener so that a tap acts only if interval ms have passed since the
 * last accepted tap. With 500 ms, taps at 1000, 1300 and 1600 ms run, skip and run. Each view
 * keeps its own last time.
 */
package app.util.file

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：interval 毫秒内只响应第一次点击
 */
fun <T : View> T.click(interval: Long = 500L, action: (T) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            action(this)
        }
    }
}

fun <T : View> singleClick(view: T, action: (T) -> Unit) {
    view.click(action = action)
}
