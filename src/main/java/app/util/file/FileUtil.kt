/*
 * Creates a directory, creating missing ancestors first through recursion, and logs each directory
 * it makes.
 */
package app.util.file

import java.io.File

import app.base.log.AppLogger

object FileUtil {

    fun createDirs(dirPath: String): String {
        try {
            val file = File(dirPath)
            if (file.parentFile.exists()) {
                AppLogger.log("----- 创建文件夹" + file.absolutePath)
                file.mkdir()
                return file.absolutePath
            } else {
                // create the missing parent directories first
                createDirs(file.parentFile.absolutePath)
                AppLogger.log("----- 创建文件夹" + file.absolutePath)
                file.mkdir()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached after the recursive branch or after an exception, so it returns the path as
        // given, whereas an existing parent returns the absolute path.
        return dirPath
    }
}
