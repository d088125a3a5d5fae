/*
 * Property delegate that keeps a value in the app's socialWork SharedPreferences under a key,
 * picking the typed getter or setter from the value's runtime type. The default both supplies the
 * fallback and fixes the type read back.
 */
package yc.com.socialWork.utils

import android.content.Context
import yc.com.socialWork.base.APP
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 以 SharedPreferences 保存的属性委托
 */
class Preference<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * Looked up on every access through APP, so a delegate may be created early but must not be
     * read before APP.onCreate has set the instance.
     */
    private val prefs get() = APP.getInstance().getSharedPreferences("socialWork", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        // Long, Int, Boolean and Float defaults use their typed getters; any other default must be
        // a String or null, as it is read as a String.
        when (default) {
            is Long -> getLong(name, default)
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            else -> getString(name, default as String?)
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        with(prefs.edit()) {
            // The writer is chosen from the new value's own type; null goes through putString.
            when (value) {
                is Long -> putLong(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> putString(name, value as String?)
            }
        }.apply()
    }
}
