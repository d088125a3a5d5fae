/*
 * Handles a tap on the avatar row. Without a network connection it only shows a toast and stops.
 * Otherwise it opens a dialog whose two choices ask the activity for camera or gallery permission.
 * It then makes sure the userIcon folder under the external cache exists, along with the icon file
 * inside it.
 */
package yc.com.socialWork.ui.activity

import yc.com.socialWork.ui.dialog.UpdateIconDialog
import yc.com.socialWork.ui.view.MineItemLayout
import app.ui.util.ToastUtils
import java.io.File
import java.io.IOException

/**
 * 头像项点击监听
 */
class AvatarItemClickListener(private val activity: PersonInfoActivity) : Function1<MineItemLayout?, Unit> {
    override fun invoke(mineItemLayout: MineItemLayout?) {
        //如果网络没有连接，提示用户打开网络
        if (!activity.isNetworkConnected()) {
            ToastUtils.showToast("请先打开网络连接")
            return
        }

        //访问相册或者调用相机
        UpdateIconDialog(activity,
            { activity.requestCameraPermission() },
            { activity.requestGalleryPermission() }
        ).show()

        //创建一个文件用于缓存拍照图片或者从相册中读取的图片
        activity.picDir=
            (activity.externalCacheDir).toString() + "/userIcon/"
        // picDir is stored on the activity and ends with a slash, so IconSaveThread can append
        // userIconFileName directly to form the full path.
        if (!File(activity.picDir).exists()) {
            File(activity.picDir).mkdirs()
        }
        val userIconFile = File(
            activity.picDir,
            activity.userIconFileName
        )
        if (!userIconFile.exists()) {
            try {
                userIconFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
