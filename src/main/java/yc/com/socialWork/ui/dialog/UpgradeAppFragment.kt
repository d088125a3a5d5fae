/*
 * A dialog fragment that shows an app upgrade's details and starts its download once storage
 * permission is granted, reflecting download progress on its button and bar. The version info
 * travels as JSON in the fragment arguments, so it survives recreation. refresh locks the dialog
 * and wires the buttons. bindVersionInfo, posted 200 ms later, fills the texts and decides
 * cancelability. updateProgress is fed by the download callback.
 */
package yc.com.socialWork.ui.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.os.bundleOf
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

import app.util.file.click
import app.util.file.DateFormatUtils
import app.util.file.ThreadUtils
import app.ui.dialog.BaseDialogFragment
import app.databinding.FragmentUpgradeAppBinding
import app.permission.PermissionHelper

import yc.com.socialWork.R
import yc.com.socialWork.manager.OkDownloadManager
import yc.com.socialWork.model.bean.VersionInfo

class UpgradeAppFragment(private var versionInfo: VersionInfo,private val permissionHelper: PermissionHelper?) : BaseDialogFragment<FragmentUpgradeAppBinding>() {
    /**
     * The no-argument constructor lets the fragment be re-instantiated; its default version info
     * is then replaced from arguments in onCreate.
     */
    constructor() : this(VersionInfo(), PermissionHelper())
    /**
     * Arguments are written only for a non-zero version_code, so a default-constructed instance
     * keeps the arguments restored with it.
     */
    init { if (versionInfo.version_code != 0) arguments = bundleOf("version_info" to JSON.toJSONString(versionInfo)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) versionInfo = JSON.parseObject(requireArguments().getString("version_info"), VersionInfo::class.java)
    }

    override fun getWidthRatio(): Float {
        return 0.8f
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_upgrade_app
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(versionInfo: VersionInfo){
        // The ratio of downloaded to total bytes, e.g. 30 of 120 gives 0.25 and shows 25%; a zero
        // totalSize with some offset gives Infinity and counts as finished.
        val progress = (versionInfo.offsetSize.toDouble()/ versionInfo.totalSize.toDouble())
        if(progress >= 1) {
            requireView().findViewById<TextView>(R.id.tv_updata).text = "安装"
            requireView().findViewById<ProgressBar>(R.id.pb_update).progress= 100
        } else {
            // Status 0 relabels the button "continue" and leaves the bar where it was.
            if (versionInfo.status == 0) {
                requireView().findViewById<TextView>(R.id.tv_updata).text = "继续"
            } else {
                val currentProgress = (progress * 100).toInt()
                requireView().findViewById<ProgressBar>(R.id.pb_update).progress=currentProgress
                requireView().findViewById<TextView>(R.id.tv_updata).text = "${currentProgress}%"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindVersionInfo() {
        requireView().findViewById<TextView>(R.id.tv_title).text = ThreadUtils.getAppName(activity)+"-${versionInfo.version_name}"
        requireView().findViewById<TextView>(R.id.tv_version).text = "版本：${versionInfo.version_name}"
        requireView().findViewById<TextView>(R.id.tv_package).text = "包大小：${versionInfo.size}M"
        requireView().findViewById<TextView>(R.id.tv_update_time).text = "更新时间：${DateFormatUtils.format(versionInfo.upd_time*1000)}"
        // Tags are stripped non-greedily, so "<p>New</p>" becomes "New"; a null desp leaves the
        // text null.
        val content = versionInfo.desp?.replace(Regex("</?.*?>"), "")
        requireView().findViewById<TextView>(R.id.tv_update_content).text = content
        requireView().findViewById<TextView>(R.id.tv_version_num).text = "最新版本：${versionInfo.version_name}"
        // A mustUpdate of 1 makes the dialog non-cancelable with the close icon hidden; any other
        // value allows closing.
        if(versionInfo.mustUpdate == 1){
            isCancelable = false
            requireView().findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
        }else{
            isCancelable = true
            requireView().findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
        }
        val mmkv = MMKV.defaultMMKV()
        val versionCode = mmkv?.getString("upgrade","")
        // When the code stored under the "upgrade" key equals this version's code, the button
        // starts at "install" with a full bar.
        if(!TextUtils.isEmpty(versionCode) && versionCode == versionInfo.version_code.toString()){
            requireView().findViewById<TextView>(R.id.tv_updata).text = "安装"
            requireView().findViewById<ProgressBar>(R.id.pb_update).progress= 100
        }
    }

    override fun refresh() {
        // The dialog starts locked with close hidden until bindVersionInfo applies mustUpdate.
        isCancelable = false
        rootView?.findViewById<View>(R.id.iv_close)?.visibility = View.GONE
        rootView?.findViewById<View>(R.id.iv_close)?.click {
            dismiss()
        }
        rootView?.findViewById<View>(R.id.tv_updata)?.click {
            // This needs an attached activity. The updateApp callback's versionInfo shadows the
            // field and is passed straight to updateProgress.
            activity?.let { requestStoragePermission {
                OkDownloadManager.updateApp(it, versionInfo) { versionInfo ->
                    updateProgress(versionInfo)
                }
            } }
        }
        // Binding is posted on the close icon's queue; if rootView is null, nothing is bound.
        rootView?.findViewById<View>(R.id.iv_close)?.postDelayed(Runnable { bindVersionInfo() },200)

    }

    private fun requestStoragePermission(function: () -> Unit) {
        // With a null permissionHelper nothing is requested, so the download never starts.
        permissionHelper?.setPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE))
        permissionHelper?.requestPermissions(requireActivity(), GrantedCallback(function))
    }

    /**
     * This adapts a lambda to the permission callback; denial does nothing, so the tap has no
     * visible effect.
     */
    class GrantedCallback(private val callback: () -> Unit) : PermissionHelper.PermissionCallback {
        override fun onGranted() {
            callback()
        }

        override fun onDenied() {}
    }
}
