/*
 * Downloads and installs an app update package, reporting progress through a callback that gets
 * the VersionInfo with its size, offset and status fields updated. updateApp first fixes the file
 * name and directory, then installs at once if the stored "upgrade" value matches this version and
 * the saved file parses as a package. Otherwise it builds one download task on a main-thread
 * coroutine scope, or toggles the existing task between running and cancelled. A completed, valid
 * download is installed and its version code stored.
 */
package yc.com.socialWork.manager

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.ui.util.PackageUtils
import java.io.File
import yc.com.base.util.PathUtil
import kotlinx.coroutines.launch
import yc.com.socialWork.model.bean.VersionInfo

object OkDownloadManager {

    /**
     * Built on the first download and never cleared, so every later updateApp call takes the
     * toggle branch.
     */
    private var downloadTask: DownloadTask? = null
    /**
     * Both lateinit values are set by prepareDownload and read again in taskEnd when the download
     * finishes.
     */
    lateinit var parentDir: String
    lateinit var fileName: String
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * 获取文件的大小(字节)
     */
    fun getFileLength(file: File): Long {
        // A missing file yields 0, the same as an empty one.
        var size: Long = 0
        if (file.exists()) {
            size = file.length()
        }
        return size
    }

    /**
     * 准备下载的必要参数
     */
    private fun prepareDownload(context: Context, info: VersionInfo) {
        // For version_code 12 this gives "yfb12.apk".
        fileName = "yfb" + info.version_code + ".apk"
        parentDir =  PathUtil.createDir(context, "/apks")
    }

    /**
     * 安装
     */
    fun installApk(context: Context, file: File) {
        PackageUtils.installApk(context , file)
    }

    /**
     * @param versionInfo 新版本信息
     * @param func        下载进度回调
     */
    fun updateApp(context: Context, versionInfo: VersionInfo, func: (VersionInfo) -> Unit) {
        prepareDownload(context, versionInfo)
        var dir: File? = null
        try {
            dir = File(parentDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // dir stays null only if the File constructor threw.
        if (dir!=null && dir.exists()) {
//            如果存在，判断安装包是否下载过了
            val kv = MMKV.defaultMMKV()
            var upgrade: String? = kv?.getString("upgrade", "")
            // The "upgrade" value is written only after a completed, valid download, so a match
            // means this version's file was fetched before.
            if (!TextUtils.isEmpty(upgrade) && upgrade == versionInfo.version_code.toString()) {
                val newFile = File(dir, fileName)
                //判断此文件是否有效，有效则直接安装
                var packageInfo = PackageUtils.getArchivePackageName(context, newFile)
                // If the saved file does not parse, execution falls through and the package is
                // downloaded again.
                if(!TextUtils.isEmpty(packageInfo)) {
                    installApk(context, newFile)
                    return
                }
            }

            scope.launch {
                if (downloadTask==null) {
                    // Reports once before the task is built, with the info as passed in.
                    func(versionInfo)
                    //设置参数
                    val builder = DownloadTask.Builder(versionInfo.downurl, dir)
                    builder.setFilename(fileName)
                    // Progress callbacks come at most every 500 ms.
                    builder.setMinIntervalMillisCallbackProcess(500)
                    builder.setPassIfAlreadyCompleted(false)
                    downloadTask = builder.build()

                    // Callbacks read and update VersionInfo through the tag, so the caller sees
                    // changes on the object it passed.
                    downloadTask?.setTag(versionInfo)

                    downloadTask?.enqueue(object : DownloadListener4WithSpeed() {

                        override fun connectStart(task: DownloadTask, index: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {

                        }

                        override fun progress(task: DownloadTask, offset: Long, taskSpeed: SpeedCalculator) {
                            val info = task.tag as VersionInfo
                            info.offsetSize = offset
                            func(info)
                        }

                        override fun progressBlock(task: DownloadTask, index: Int, offset: Long, blockSpeed: SpeedCalculator) {
                        }

                        override fun taskStart(task: DownloadTask) {

                        }

                        override fun infoReady(task: DownloadTask, info: BreakpointInfo, flag: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
                            val tagInfo = task.tag as VersionInfo
                            // Taken from the breakpoint info, so a resumed download starts at its
                            // saved offset; for example, total 10,000,000 and offset 4,000,000
                            // give a ratio of 0.4.
                            tagInfo.totalSize = info.totalLength
                            tagInfo.offsetSize = info.totalOffset
                            func(tagInfo)
                        }

                        override fun blockEnd(task: DownloadTask, index: Int, info: BlockInfo?, blockSpeed: SpeedCalculator) {}

                        override fun connectEnd(task: DownloadTask, index: Int, total: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {}

                        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
                            if (EndCause.COMPLETED == cause) {
                                val newFile = File(parentDir, fileName)
                                // An empty or missing file resets status and offset to 0 instead
                                // of installing.
                                if (getFileLength(newFile) == 0L) {
                                    func((task.tag as VersionInfo).apply { status = 0; offsetSize = 0 })
                                    return
                                }

                                // An empty package name from the archive is treated as a failed
                                // download.
                                if(TextUtils.isEmpty(PackageUtils.getArchivePackageName(context, newFile))) {
                                    func((task.tag as VersionInfo).apply { status = 0; offsetSize = 0 })
                                    return
                                }

                                installApk(context, newFile)
                                (task.tag as VersionInfo).apply {
                                    // Setting both to 1 makes offset equal total, so a ratio reads
                                    // as complete; this versionInfo is the object stored as the
                                    // tag.
                                    versionInfo.totalSize = 1
                                    versionInfo.offsetSize = 1
                                }.also { func(it) }
                                val kv = MMKV.defaultMMKV()
                                // Stored after install starts, letting the next call for this
                                // version install without downloading.
                                kv?.putString("upgrade", versionInfo.version_code.toString())
                            }
                            // Any other end cause, including the cancel in the toggle branch, sets
                            // status to 0.
                            if (EndCause.COMPLETED != cause) func((task.tag as VersionInfo).apply { status = 0 })
                        }
                    })
                }else{
                    downloadTask?.apply {
                        val info = (tag as VersionInfo)
                        // A task that is not running is enqueued again with its current listener
                        // and status 1; a running one is cancelled with status 0.
                        if(StatusUtil.getStatus(this)!=StatusUtil.Status.RUNNING) {
                            enqueue(listener)
                            info.status = 1
                        }else{
                            cancel()
                            info.status = 0
                        }
                    }?.also {
                        // Reports the toggled status through func.
                        val info = (it.tag as VersionInfo)
                        func(info)
                    }
                }
            }
        } else {
            Toast.makeText(context, "文件创建失败，请检查存储权限重试", Toast.LENGTH_SHORT).show()
        }
    }
}
