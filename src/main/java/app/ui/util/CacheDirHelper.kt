/*
 * Stores named text entries as files in a cache folder under the app's external files directory,
 * running the file work through TaskExecutor instead of on the caller's thread. saveCache writes a
 * whole string to <dir>/cache/<name>, and loadCache reads that file back and gives the text to a
 * CacheCallback.
 */
package app.ui.util

import android.content.Context
import android.text.TextUtils
import app.util.file.FileStore
import app.util.file.FileUtil
import app.util.file.TaskExecutor
import app.util.file.ThreadUtils
import yc.com.socialWork.base.APP
import java.io.File

object CacheDirHelper {
    @JvmStatic
    fun loadCache(name: String?, callback: CacheCallback?) {
        TaskExecutor(0, 5).execute(Runnable {
            with(FileUtil) {
                val cacheDir = createDirs(buildDirPath(APP.getInstance().applicationContext) + "/cache")
                val result = FileStore.instance.readText("$cacheDir/$name")
                // A missing or empty file, or a null callback, means the callback is never run, so
                // a cache miss gives the caller no signal at all.
                if (!TextUtils.isEmpty(result) && callback != null) {
                    // The text is set on the callback before it is handed to runOnMain, so run()
                    // reads it from result.
                    callback.result = result
                    ThreadUtils.instance.runOnMain(callback)
                }
            }
        })
    }

    @JvmStatic
    fun saveCache(name: String?, content: String?) {
        TaskExecutor(1, 5).execute(Runnable {
            with(FileUtil) {
                val cacheDir = createDirs(buildDirPath(APP.getInstance().applicationContext) + "/cache")
                FileStore.instance.writeText("$cacheDir/$name", content)
            }
        })
    }


    private fun buildDirPath(context: Context?): String {
        val dir =
            File("${context?.getExternalFilesDir(null)}/${context?.packageName}")
        if (!dir.exists()) {
            // mkdir creates only this last folder, so the external files directory above it must
            // already exist.
            dir.mkdir()
        }
        return dir.absolutePath
    }

    abstract class CacheCallback : Runnable {
        var result: String? = null
    }
}
