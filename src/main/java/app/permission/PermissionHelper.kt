/*
 * Asks for a set of runtime permissions and reports the result through a stored
 * PermissionCallback. requestPermissions answers at once below Android 6.0 or when everything is
 * already granted. Otherwise it opens the system prompt with request code 1024, and the activity
 * must pass its result to onRequestPermissionsResult, which checks the grants again.
 */
package app.permission

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionHelper {

    /**
     * Defaults to storage read/write and phone state. setPermissions replaces the whole list, and
     * an empty list counts as granted.
     */
    private var permissions: Array<String?> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)

    private var callback: PermissionCallback? = null

    fun requestPermissions(activity: Activity, callback: PermissionCallback?) {
        this.callback = callback
        // Android 6.0 以下不需要动态申请权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback?.onGranted()
            return
        }

        // 如果权限全部申请了，那就直接获取
        if (hasPermissions(activity)) {
            callback?.onGranted()
            return
        }

        // 不全都权限的话，就去吊起权限
        ActivityCompat.requestPermissions(activity, permissions, 1024)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun hasPermissions(activity: Activity): Boolean {
        if (permissions.isEmpty()) return true
        // 和已有的权限做差集，获取还需要申请的权限
        val requestPermissions = permissions.filterNot {
            ContextCompat.checkSelfPermission(activity, it!!) == PackageManager.PERMISSION_GRANTED
        }
        return requestPermissions.isEmpty()
    }

    fun onRequestPermissionsResult(activity: Activity, requestCode: Int) {
        // The outcome comes from the current grant state, not from the result arrays, so a partial
        // grant still reports onDenied. Any other request code also reports onDenied.
        if (requestCode == 1024 && hasPermissions(activity))
            callback?.onGranted()
        else callback?.onDenied()
    }

    fun setPermissions(mustPermissions: Array<String?>) {
        this.permissions = mustPermissions
    }

    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

}
