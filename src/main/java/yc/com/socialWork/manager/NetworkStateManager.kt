/*
 * Keeps a connectivity-change broadcast receiver registered only between ON_RESUME and ON_PAUSE of
 * whatever lifecycle this observer is added to, so the receiver listens only while that lifecycle
 * is resumed.
 */
package yc.com.socialWork.manager

import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.receiver.NetworkReceiver

class NetworkStateManager(private val context: Context) : LifecycleObserver {
    private var receiver: NetworkReceiver? = null
    /**
     * 注册网络变化的广播
     */
    private fun registerNetworkReceiver() {
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // A fresh receiver is created on every resume, and the field keeps the latest one for
        // onPause to unregister.
        receiver = NetworkReceiver()
        context.registerReceiver(receiver, filter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        context.unregisterReceiver(receiver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        registerNetworkReceiver()
    }
}
