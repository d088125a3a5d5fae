/*
 * Keeps a list of registered activities so that clear() can finish every one still open and then
 * empty the list.
 */
package app.common.base.util

import android.app.Activity

/**
 * 已打开的页面栈
 */
object SessionStore {
    private val activities = mutableListOf<Activity>()

    fun register(activity: Activity) {
        activities.add(activity)
    }

    fun unregister(activity: Activity) {
        activities.remove(activity)
    }

    fun clear() {
        // Loops over a copy, so unregister calls made while activities finish do not change the
        // list being walked.
        activities.toList().forEach {
            if (!it.isFinishing) it.finish()
        }
        activities.clear()
    }
}
