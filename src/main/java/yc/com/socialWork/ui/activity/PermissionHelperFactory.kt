/*
 * Returns a new PermissionHelper on every invoke(), usable wherever a no-argument supplier is
 * expected.
 */
package yc.com.socialWork.ui.activity

import app.permission.PermissionHelper

/**
 * 创建权限帮助类
 */
object PermissionHelperFactory : Function0<PermissionHelper> {
    override fun invoke(): PermissionHelper {
        return PermissionHelper()
    }
}
