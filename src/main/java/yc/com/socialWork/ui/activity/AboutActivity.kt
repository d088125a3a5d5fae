/*
 * Shows the about screen, with the app name, version, website, QQ group, email and links to the
 * privacy policy and user agreement. On attach it asks MineViewModel for about info, and refresh
 * observes the view model's state. When about data arrives, its links are stored in fields that
 * the click handlers read later, and firstNonEmpty falls back to defaults while they are unset. A
 * version check fetches version info and opens an upgrade dialog when the server version code is
 * higher than the installed one. The server code is kept in MMKV under MAX_VERSION_CODE so the
 * next visit can adjust the version row before any new check. Permission results go to the
 * PermissionHelper that the upgrade dialog also receives.
 */
package yc.com.socialWork.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tencent.mmkv.MMKV
import yc.com.sdk.core.AppInfoHolder
import app.util.file.ThreadUtils
import app.util.file.click
import yc.com.socialWork.R
import yc.com.socialWork.base.APP
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivityAboutBinding
import yc.com.socialWork.model.bean.AboutInfo
import yc.com.socialWork.model.bean.VersionInfo
import app.permission.PermissionHelper
import app.result.AboutResult
import app.result.DataResult
import yc.com.socialWork.ui.dialog.UpgradeAppFragment
import yc.com.socialWork.ui.view.MineItemLayout
import app.ui.util.PackageUtils
import app.ui.util.QqUtils
import app.ui.util.ToastUtils
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.MineViewModel

/**
 * 关于页面
 *
 */
class AboutActivity : BaseActivity<MineViewModel, ActivityAboutBinding>() {
    private val viewModel: MineViewModel get() = mViewModel

    override fun createViewModel(): MineViewModel {
        // Built through the base factory and scoped to this activity, so ViewModelProvider returns
        // the same instance after configuration changes.
        return ViewModelProvider(this, BaseViewModel.ViewModelFactory(MineViewModel::class.java)).get(MineViewModel::class.java)
    }

    /**
     * Starts loading on attach; the result comes back through the observer that refresh registers.
     */
    override fun refreshOnAttach() {
        viewModel?.getAboutInfo()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    /**
     * These stay null until applyAboutInfo runs, so clicks made before about info loads use the
     * fallbacks given to firstNonEmpty.
     */
    private var qqKey: String? = null
    private var email: String? = null
    private var www: String? = null
    private var yinsi: String? = null
    private var yonghu: String? = null
    override fun refresh() {
        setTitle("")
        viewModel?.observeMineState()?.observe(this, Observer(::update))
        val tvName = findViewById<TextView>(R.id.tv_about_name)
        tvName.text = ThreadUtils.getAppName(this)
        val mmkv = MMKV.defaultMMKV()
        // This is the server version code saved by the last version check, or 0 if none was saved.
        val maxVersionCode = mmkv?.getInt("MAX_VERSION_CODE", 0)
        val milAboutVersions = findViewById<MineItemLayout>(R.id.mil_about_versions)
        // With stored 12 and installed 10, the first branch replaces the version name; with stored
        // 0 or 10, the installed version name is shown.
        milAboutVersions.subName = if (null != maxVersionCode && maxVersionCode > AppInfoHolder.get().getAppInfo(this).versionCode) {
            ""
        } else {
            "${AppInfoHolder.get().getAppInfo(this).versionName}"
        }

        findViewById<TextView>(R.id.tv_private_policy).click {
            WebActivity.start(this, "", firstNonEmpty(yinsi, ""))
        }
        findViewById<TextView>(R.id.tv_user_protocol).click {
            WebActivity.start(this, "", firstNonEmpty(yonghu, "http://www.app-site.example/sgyonghu.html"))


        }
        // The version row and the check button below both trigger the same version request.
        findViewById<MineItemLayout>(R.id.mil_about_versions).click {
            viewModel?.getVersionInfo()
        }
        findViewById<MineItemLayout>(R.id.mil_about_website).click {
            WebActivity.start(this, "", firstNonEmpty(www, ""))

        }
        findViewById<TextView>(R.id.tv_check_version).click {
            viewModel?.getVersionInfo()

        }
        findViewById<MineItemLayout>(R.id.mil_about_qq).click {
            // A false return from joinQQGroup leads to a toast instead of opening the group.
            if (!QqUtils.instance.joinQQGroup(this, firstNonEmpty(qqKey, ""))) {
                ToastUtils.showToast("未安装手Q或安装的版本不支持")
            }
        }
        findViewById<MineItemLayout>(R.id.mil_about_email).click {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the loaded email, or the fallback, to the clipboard as plain text labelled
            // "email".
            val clip = ClipData.newPlainText("email", firstNonEmpty(email, ""))
            clipboard.setPrimaryClip(clip)
            ToastUtils.showToast("邮箱复制成功")
        }
    }

    /**
     * Returns value unless TextUtils.isEmpty reports it as null or empty. For example, (null, "x")
     * gives "x" and ("a", "x") gives "a".
     */
    private fun firstNonEmpty(value: String?, fallback: String): String {
        if (TextUtils.isEmpty(value)) {
            return fallback

        }
        return value.toString()
    }

    /**
     * Loaded data goes to handleResult, EmptyData shows the loading dialog and code-message errors
     * end the refresh. Any other state is ignored.
     */
    private fun update(state: DataResult<AboutResult>) {
        if (state is DataResult.DataLoaded) {
            handleResult(state.data)
        } else if (state is DataResult.EmptyData) {
            showLoadingDialog()
        } else if (state is DataResult.CodeMessageError) {
            finishRefresh()
        }
    }

    /**
     * Created lazily once per activity and shared by every upgrade dialog and by
     * onRequestPermissionsResult.
     */
    private val permissionHelper: PermissionHelper by lazy {
        PermissionHelper()
    }

    /**
     * A version result ends the refresh before being applied, while an about result only fills the
     * views and fields.
     */
    private fun handleResult(result: AboutResult) {
        if (result is AboutResult.AboutVersionLoaded) {
            finishRefresh()
            applyVersionInfo(result.version)
        } else if (result is AboutResult.AboutLoaded) {
            applyAboutInfo(result.about)
        }

    }

    private fun applyAboutInfo(about: AboutInfo?) {
        if (about != null) {
            findViewById<MineItemLayout>(R.id.mil_about_website).subName = about.website
            findViewById<MineItemLayout>(R.id.mil_about_qq).subName = about.qq_group
            findViewById<MineItemLayout>(R.id.mil_about_email).subName = about.email
            email = about.email
            // Adds an http scheme to the stored website before WebActivity opens it.
            www = "http://${about.website}"
            qqKey = about.qq_key
            yinsi = about.yinsi
            yonghu = about.yonghu
        }

    }

    private fun applyVersionInfo(about: VersionInfo?) {
        about?.apply {
            val info = PackageUtils.getPackageInfo(this@AboutActivity, APP.getApplication().packageName)
            // Compares the server version_code with the installed versionCode. With server 12 and
            // installed 10, the row changes and the upgrade dialog opens; with server 10, the row
            // reads "已是最新版本".
            if (about.version_code > info.versionCode) {
                findViewById<MineItemLayout>(R.id.mil_about_versions).subName = ""
                UpgradeAppFragment(about, permissionHelper).show(supportFragmentManager, "")
            } else {
                findViewById<MineItemLayout>(R.id.mil_about_versions).subName = "已是最新版本"
                ToastUtils.showToast("")
            }
            val mmkv = MMKV.defaultMMKV()
            // Saved whether or not it is newer, so the comparison in refresh reflects the latest
            // check.
            mmkv?.putInt("MAX_VERSION_CODE", about.version_code)
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the request code on to permissionHelper, the same instance handed to
        // UpgradeAppFragment.
        permissionHelper.onRequestPermissionsResult(this, requestCode)

    }
}
