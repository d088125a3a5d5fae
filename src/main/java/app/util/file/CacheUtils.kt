/*
 * getTotalCacheSize adds up the sizes of all files under the internal and external cache
 * directories and formats the total. clearAllCache deletes everything inside both directories but
 * keeps the directories themselves.
 */
package app.util.file

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 应用缓存（内部缓存目录和外部缓存目录）的大小与清除
 */
object CacheUtils {

    fun getTotalCacheSize(context: Context): String {
        return formatSize(folderSize(context.cacheDir) + folderSize(context.externalCacheDir))
    }

    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        deleteContents(context.externalCacheDir)
    }

    private fun folderSize(dir: File?): Long {
        // A null directory, such as a missing external cache, counts as zero bytes.
        return dir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
    }

    private fun deleteContents(dir: File?) {
        // Deletes each child recursively, so the directory stays and only its contents go.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun formatSize(size: Long): String {
        // Anything under 1024 bytes reports 0M. 3,145,728 bytes gives 3072 KB, then exactly 3 MB,
        // then under 1 GB, so the result is 3.00MB.
        val kb = size / 1024.0
        if (kb < 1) {
            return "0M"
        }
        val mb = kb / 1024
        if (mb < 1) {
            return scale(kb) + "KB"
        }
        val gb = mb / 1024
        if (gb < 1) {
            return scale(mb) + "MB"
        }
        return scale(gb) + "GB"
    }

    private fun scale(value: Double): String {
        // Rounds half up to two decimals. 1.005 may print as 1.00 or 1.01, depending on the binary
        // double value.
        return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString()
    }
}
