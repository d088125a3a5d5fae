package app.receiver

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import app.common.base.util.SessionStore
import yc.com.socialWork.ui.activity.LoginLucencyActivity
import yc.com.socialWork.utils.UserInfoManager

class LoginConflictReceiver : BroadcastReceiver() {
    private var dialog: AlertDialog? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "yc.com.cost.online") {
            showConflictDialog(context)
        }
    }

    fun showConflictDialog(context: Context?) {
        if (dialog == null) {
            dialog = AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您的账号已在其他设备登录，请重新登录")
                .setPositiveButton("登录", LoginClickListener(context))
                .setNegativeButton("取消", CancelClickListener)
                .setCancelable(false)
                .create()

        }
        dialog?.show()
    }

    private class LoginClickListener(private val context: Context?) : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, id: Int) {
            context?.startActivity(Intent(context, LoginLucencyActivity::class.java))
            di.dismiss()
            UserInfoManager.instance.clearUser()
            SessionStore.clear()
        }
    }

    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, id: Int) {
            di.dismiss()
            UserInfoManager.instance.clearUser()
            SessionStore.clear()
        }
    }
}
