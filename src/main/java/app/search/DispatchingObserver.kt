package app.search

import androidx.lifecycle.Observer

class DispatchingObserver(private val callback: (Any?)->Unit): Observer<Any?> {

    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }

}
