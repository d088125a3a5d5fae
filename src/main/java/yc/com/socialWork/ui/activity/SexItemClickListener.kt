/*
 * Handles a tap on the sex row. Offline it only shows a toast; otherwise it opens a sex picker
 * whose choice is sent through changeUserInfoViewModel.
 */
package yc.com.socialWork.ui.activity

import yc.com.socialWork.ui.dialog.SexSelectFragment
import yc.com.socialWork.ui.view.MineItemLayout
import app.ui.util.ToastUtils

/**
 * 性别项点击监听
 */
class SexItemClickListener(private val activity: PersonInfoActivity) : Function1<MineItemLayout?, Unit> {
    override fun invoke(mineItemLayout: MineItemLayout?) {
        //如果网络没有连接，提示用户打开网络
        if (!activity.isNetworkConnected()) {
            ToastUtils.showToast("请先打开网络连接")
            return
        }
        // Only the sex argument is set; if the view model is null, the safe call skips the update.
        SexSelectFragment { sex: Int ->
            activity.changeUserInfoViewModel?.changeUserInfo(null, null, null, sex, null)
        }.show(activity.supportFragmentManager, "")
    }
}
