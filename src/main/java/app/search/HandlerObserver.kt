package app.search

import androidx.lifecycle.Observer

class HandlerObserver(private val callback: (Any?)->Unit): Observer<Any?> {

    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }

}
