package yc.com.socialWork.ui.activity

import android.graphics.Bitmap
import d.b.a.b_2
import d.b.a.o.g_2
import java.io.File
import java.io.FileOutputStream

/**
 * 保存图片线程
 */
class IconSaveThread(val activity: PersonInfoActivity, val file: File) : Thread() {

    override fun run() {


        //图片解码为Bitmap
        try {
            val builder = b_2.t(activity.baseContext)
                .f()
            builder.D0(activity.picDir + activity.userIconFileName)
            val bitmap = builder
                .a(g_2.p0())
                .G0(480, 480)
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
        activity.runOnUiThread(IconSaveRunnable(this))
    }


}
