/*
 * Lazily created singleton that opens a join-group deep link by starting an activity for a fixed
 * mqqopensdkapi URI, with the caller's key appended as the final query value.
 */
package app.ui.util

import android.content.Context
import android.content.Intent
import android.net.Uri

class QqUtils private constructor() {

    companion object {
        val instance: QqUtils by lazy { QqUtils() }
    }

    /**
     * 通过 key 加入QQ群；未安装手Q或版本不支持时返回 false
     */
    fun joinQQGroup(context: Context, key: String?): Boolean {
        val intent = Intent()
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
        // NEW_TASK lets a Context that is not an Activity, such as the application, start the
        // link.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
