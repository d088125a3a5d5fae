/*
 * Sends every way of observing this event, observe, observeEvent and subscribe, through
 * SingleLiveEvent's observeOnce, so all three register alike.
 */
package yc.com.socialWork.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.livedata.SingleLiveEvent

/**
 * 事件通道：新的观察者不会收到注册之前发出的值
 */
class ProtectedUnPeekLiveData<T> : SingleLiveEvent<T>() {

    @Suppress("UNCHECKED_CAST")
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // The cast only widens the observer to accept null, to fit observeOnce.
        observeOnce(owner, observer as Observer<in T?>)
    }

    fun observeEvent(owner: LifecycleOwner, observer: Observer<in T?>) {
        observeOnce(owner, observer)
    }

    fun subscribe(owner: LifecycleOwner, observer: Observer<in T?>) {
        observeOnce(owner, observer)
    }
}
