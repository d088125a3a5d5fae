/*
 * Holds the signed-in user as a lazily parsed, cached UserInfo backed by the JSON in the user
 * preference, plus a token in the token preference. Login state comes from a non-empty user id,
 * and clearUser resets both values.
 */
package yc.com.socialWork.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import app.base.log.AppLogger
import yc.com.socialWork.model.bean.UserInfo
import yc.com.socialWork.ui.activity.LoginLucencyActivity

class UserInfoManager private constructor() {

    var userInfoStr by Preference("user", "")
    var userToken by Preference("token", "")
    private var userInfo: UserInfo? = null

    companion object {
        val instance: UserInfoManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UserInfoManager()
        }
    }

    fun getUserInfo(): UserInfo? {
        if (userInfo != null) {
            return userInfo
        }
        try {
            userInfo = JSON.parseObject(userInfoStr, UserInfo::class.java)
        } catch (e: Exception) {
            AppLogger.error("userinfo  解析用户数据错误")
        }


        return userInfo
    }

    fun getUserId(): String {
        return getUserInfo()?.id ?: ""
    }

    /**
     * Null only resets the in-memory copy; a non-null value also overwrites the stored JSON,
     * logging rather than throwing on failure.
     */
    fun setUserInfo(userInfo: UserInfo?) {
        if (userInfo == null)
            this.userInfo = UserInfo()
        else {
            this.userInfo = userInfo
            try {
                userInfoStr = JSON.toJSONString(userInfo)
            } catch (e: Exception) {
                AppLogger.error("userinfo   保存用户数据错误 : " + e.message)
            }
        }
    }

    fun getUserToken2(): String {
        return userToken
    }


    fun isLogin(): Boolean {
        val userInfo = getUserInfo()
        return userInfo != null && !TextUtils.isEmpty(userInfo.id)
    }

    /**
     * Returns true when the user is not logged in and the login screen was requested, so callers
     * can stop; a null context skips navigation but still returns true.
     */
    fun checkLoginOrRedirect(activity: Context?): Boolean {
        return if (!isLogin()) {
            activity?.startActivity(Intent(activity, LoginLucencyActivity::class.java))
            true
        } else {
            false
        }
    }

    fun clearUser() {
        val userInfo = UserInfo()
        userToken = ""
        setUserInfo(userInfo)
    }
}
