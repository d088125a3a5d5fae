/*
 * Reads and writes whole files as text through one shared, lazily built instance.
 */
package app.util.file

import java.io.File

/** 文本文件读写 */
class FileStore private constructor() {

    fun readText(path: String): String? {
        val file = File(path)
        // A path that does not exist gives null instead of throwing.
        return if (file.exists()) file.readText() else null
    }

    fun writeText(path: String, content: String?) {
        // Null content leaves the file empty.
        File(path).writeText(content ?: "")
    }

    companion object {
        val instance: FileStore by lazy { FileStore() }
    }
}
