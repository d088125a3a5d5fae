/*
 * On the UI thread, passes the saving thread's file to the activity's upload.
 */
package yc.com.socialWork.ui.activity

/**
 * 保存图片完成后上传头像
 */
class IconUploadRunnable(private val thread: IconSaveThread) : Runnable {
    override fun run() {
        thread.activity.uploadAvatarFile(thread.file)
    }
}
