package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData that hands each new value to every observer registered through [observeOnce] only once.
 * Null values are dropped unless [allowNullValues] is set.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    // Per-observer flag: false while a new value is still waiting to be delivered
    private val pendingFlags = HashMap<Int, Boolean>()

    var allowNullValues = false

    private fun observeWithId(id: Int, owner: LifecycleOwner, observer: Observer<in T?>) {
        // Starting at true means a value set before registration is not replayed, and registering
        // the same observer again keeps its current flag.
        if (pendingFlags[id] == null) {
            pendingFlags[id] = true
        }

        super.observe(owner, Observer {
            pendingFlags[id]?.run {
                if (this.not()) {
                    pendingFlags[id] = true

                    if (it != null || allowNullValues) {
                        observer.onChanged(it)
                    }
                }
            }
        })
    }

    fun observeOnce(owner: LifecycleOwner, observer: Observer<in T?>) {
        observeWithId(System.identityHashCode(observer), owner, observer)
    }

    override fun setValue(value: T?) {
        // A dropped null leaves every flag and the held value unchanged.
        if (value != null || allowNullValues) {
            for (entry in pendingFlags.entries) {
                entry.setValue(false)
            }
            super.setValue(value)
        }
    }
}
