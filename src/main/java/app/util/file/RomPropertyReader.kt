/*
 * Loads the system build.prop into a Properties table once per instance and answers lookups from
 * that snapshot.
 */
package app.util.file

import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Properties

/**
 * 读取系统 build.prop 中的 ROM 属性
 */
class RomPropertyReader private constructor() {
    private val properties = Properties()

    init {
        FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use {
            properties.load(it)
        }
    }

    /**
     * Names absent from the file give defaultValue, which may be null.
     */
    fun getProperty(name: String, defaultValue: String?): String? {
        return properties.getProperty(name, defaultValue)
    }

    companion object {
        /**
         * Each call builds a new reader and rereads the file; a missing or unreadable file throws
         * IOException here.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getInstance(): RomPropertyReader = RomPropertyReader()
    }
}
