/*
 * Results for a loaded user profile and an uploaded avatar URL.
 */
package app.result

import yc.com.socialWork.model.bean.UserInfo

sealed class UserResult {
    class UserLoaded(val user: UserInfo?) : UserResult()
    class AvatarUploaded(val url: String?) : UserResult()
}
