/*
 * Shares one ProtectedUnPeekLiveData per string key across the app through a lazily created
 * singleton, creating each channel the first time its key is requested.
 */
package yc.com.socialWork.livedata

import java.util.concurrent.ConcurrentHashMap

class LiveDataBus private constructor() {
    private val buses: MutableMap<String, Any>

    init {
        buses = ConcurrentHashMap()
    }

    @Synchronized
    fun <T> getChannel(key: String, clazz: Class<T>): ProtectedUnPeekLiveData<T> {
        if (!buses.containsKey(key)) {
            buses.put(key, ProtectedUnPeekLiveData<T>())
        }
        val bus = buses[key]
        // The cast is unchecked and clazz is unused, so one key must always be requested with the
        // same type.
        return bus as ProtectedUnPeekLiveData<T>
    }

    companion object {

        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LiveDataBus() }
        fun getInstance() = instance.value
    }
}
