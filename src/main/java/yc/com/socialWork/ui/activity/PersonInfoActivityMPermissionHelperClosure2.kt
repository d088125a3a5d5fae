package yc.com.socialWork.ui.activity

import app.permission.PermissionHelper

/**
 * 创建权限帮助类
 */
object PersonInfoActivityMPermissionHelperClosure2 : Function0<PermissionHelper> {
    override fun invoke(): PermissionHelper {
        return PermissionHelper()
    }
}
