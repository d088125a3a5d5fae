package app.search

import androidx.lifecycle.Observer

class ActionObserver(private val callback: (Any?)->Unit): Observer<Any?> {

    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }

}
