/*
 * Wraps UserActionModel's binding, verification-code and verification requests as suspend
 * functions. Each one subscribes a matching ApiCallback whose continuation ends the call.
 * bindMobile relies on LoginTokenCallback writing the returned token into this repository's token
 * property, which is backed by a Preference delegate.
 */
package app.repository

import app.network.api.UserActionModel
import app.util.file.IoSchedulers
import kotlin.coroutines.suspendCoroutine
import yc.com.socialWork.model.bean.UserInfo
import yc.com.socialWork.repository.BaseRepository
import yc.com.socialWork.utils.Preference

/**
 * 用户中心
 */
class PhoneBindRepository : BaseRepository<UserActionModel>() {
    private val tokenPreference = Preference("token", "")
    /**
     * Every read and write of this property is delegated to tokenPreference, under the "token"
     * key.
     */
    var token by tokenPreference

    override fun createModel(): UserActionModel {
        return UserActionModel()
    }

    /**
     * 同步登录获取账号信息Token
     */
    suspend fun bindMobile(account: String, code: String): String {
        // This repository is passed twice to LoginTokenCallback. It serves once as the broadcast
        // source for token conflicts and once as the holder that receives the new token.
        return suspendCoroutine {
            model?.bindMobile(account, code)?.let { observable ->
                val callback = LoginTokenCallback(
                    this@PhoneBindRepository, null, null, it, it, this@PhoneBindRepository, account, code
                )
                observable.compose(IoSchedulers.ioToMain()).subscribeWith(callback)
                addDisposable(callback)
            }
        }
    }

    /**
     * 同步获取短信验证码
     */
    suspend fun requestMessage(account: String, type: String): String {
        // Resolves with the server's message rather than the response body, because
        // StringResultCallback resumes with msg.
        return suspendCoroutine {
            model?.sendVerifyCode(account, type)?.let { observable ->
                val callback = StringResultCallback(
                    this@PhoneBindRepository, null, null, it
                )
                observable.compose(IoSchedulers.ioToMain()).subscribeWith(callback)
                addDisposable(callback)
            }
        }
    }

    /**
     * 同步获取个人信息
     */
    suspend fun verifyMobile(account: String, code: String): UserInfo {
        return suspendCoroutine {
            model?.verifyMobile(account, code)?.let { observable ->
                val callback = UserInfoCallback(
                    this@PhoneBindRepository, null, null, it, it
                )
                observable.compose(IoSchedulers.ioToMain()).subscribeWith(callback)
                addDisposable(callback)
            }
        }
    }
}
