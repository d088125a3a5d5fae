/*
 * Runs off the main thread. It loads the cached icon through Glide as a 480 by 480 center-cropped
 * bitmap, writes it as a JPEG to the given file, then posts IconUploadRunnable to the UI thread.
 */
package yc.com.socialWork.ui.activity

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.FileOutputStream

/**
 * 保存图片线程
 */
class IconSaveThread(val activity: PersonInfoActivity, val file: File) : Thread() {

    override fun run() {


        //图片解码为Bitmap
        try {
            val builder = Glide.with(activity.baseContext)
                .asBitmap()
            builder.load(activity.picDir + activity.userIconFileName)
            // submit().get() blocks until Glide finishes loading, so this must run on a background
            // thread rather than the UI thread.
            val bitmap = builder
                .apply(RequestOptions.centerCropTransform())
                .submit(480, 480)
                .get()
            //设置压缩质量为100并保存到文件中
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //回到主线程上传头像
        activity.runOnUiThread(IconUploadRunnable(this))
    }


}
