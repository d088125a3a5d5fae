package yc.com.socialWork.manager

import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.receiver.LoginConflictReceiver

class OnlineStateManager(private val context: Context) : LifecycleObserver {
    private var receiver: LoginConflictReceiver? = null
    /**
     * 注册是否在线的广播
     */
    private fun registerOnlineReceiver() {
        val filter = IntentFilter("yc.com.cost.online")
        receiver = LoginConflictReceiver()
        context.registerReceiver(receiver, filter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        context.unregisterReceiver(receiver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        registerOnlineReceiver()
    }
}
