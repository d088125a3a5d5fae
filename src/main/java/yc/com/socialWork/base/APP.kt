/*
 * Application that keeps itself in a static field for global access, starts MMKV on each launch,
 * and starts Umeng only when the stored privacy consent is true. It also holds process-wide login
 * and token flags that anyone can read but only the static setters change.
 */
package yc.com.socialWork.base

import android.app.Application
import android.content.pm.PackageManager
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import yc.com.socialWork.utils.Preference

class APP : Application() {

    val channel: String by lazy {
        // Uses the UMENG_CHANNEL manifest meta-data, or Umeng when the entry or the whole metadata
        // bundle is missing.
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.getString("UMENG_CHANNEL") ?: "Umeng"
    }

    private val isAgree by Preference("is_agree_privacy", false)

    override fun onCreate() {
        super.onCreate()
        // Must come first: isAgree, read below, goes through Preference, which reaches
        // SharedPreferences via getInstance; an unset instance would throw.
        instance = this
        MMKV.initialize(this)
        if (isAgree) {
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, null)
        }
    }

    companion object {
        private lateinit var instance: APP
        var tokenConflict = false
            private set
        var tokenInvalid = false
            private set
        var login = false
            private set

        @JvmStatic
        fun getInstance(): APP = instance

        @JvmStatic
        fun getApplication(): Application = instance

        @JvmStatic
        fun setTokenConflict(conflict: Boolean) {
            tokenConflict = conflict
        }

        @JvmStatic
        fun setTokenInvalid(invalid: Boolean) {
            tokenInvalid = invalid
        }

        @JvmStatic
        fun setLogin(login: Boolean) {
            this.login = login
        }
    }
}
