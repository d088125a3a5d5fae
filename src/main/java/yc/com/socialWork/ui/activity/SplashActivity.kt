/*
 * Shows the splash screen with the app name, then either opens MainActivity after a short delay
 * (if privacy consent was saved earlier) or shows the privacy dialog first. Once the user agrees,
 * it saves consent, sets up analytics and sharing, runs initSdks and opens MainActivity. initSdks
 * reads a channel config from inside the installed APK and sends an install report built from it
 * by reportInstall. launchActivity sets the navigated flag, and onStop reads it to finish this
 * screen once another activity has been started.
 */
package yc.com.socialWork.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.json.JSONObject
import social.share.core.ShareConfig
import java.util.zip.ZipFile
import app.util.file.ThreadUtils
import yc.com.sdk.core.AppInfoHolder
import yc.com.sdk.core.StatsReporter
import app.base.log.AppLogger
import yc.com.sdk.utils.ChannelConfigReader
import yc.com.socialWork.R
import yc.com.socialWork.base.APP
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivitySplashBinding
import app.result.AboutResult
import app.result.DataResult
import yc.com.socialWork.ui.fragment.PrivacyPolicyFragment
import yc.com.socialWork.utils.Preference
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.MineViewModel

class SplashActivity : BaseActivity<MineViewModel, ActivitySplashBinding>() {
    /**
     * Gives the view model created by createViewModel and held by the base class as mViewModel.
     */
    private val viewModel: MineViewModel get() = mViewModel

    /**
     * The factory is keyed on MineViewModel, and ViewModelProvider keeps the same instance for
     * this activity across configuration changes.
     */
    override fun createViewModel(): MineViewModel = ViewModelProvider(this, BaseViewModel.ViewModelFactory(MineViewModel::class.java)).get(MineViewModel::class.java)

    override fun refreshOnAttach() {

        super.refreshOnAttach()
        // The about-info result comes back through the observeMineState observer that refresh
        // registers.
        viewModel?.getAboutInfo()
    }


    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun isTopViewVisible(): Boolean = false
    /**
     * Set only by launchActivity; until it is true, onStop leaves this activity in place.
     */
    private var navigated = false
    /**
     * Reads the UMENG_CHANNEL meta-data from the manifest; the "Umeng" fallback is used when the
     * package lookup throws.
     */
    fun getUmengChannel(): String? {
        var UMENG_CHANNEL: String? = null
        try {
            val info = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            UMENG_CHANNEL = "" + info.metaData.getString("UMENG_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (UMENG_CHANNEL == null) {
            UMENG_CHANNEL = "Umeng"
        }
        return UMENG_CHANNEL
    }
    /**
     * Consent is stored under is_agree_privacy, false by default; isAgree reads and writes through
     * this delegate.
     */
    private var agreePreference = Preference("is_agree_privacy", false)
    private var isAgree by agreePreference
    private var selectPreference = Preference("select_subject", false)
    private var isSelectSubject by selectPreference

    /**
     * AppInfoHolder is set up first because reportInstall reads channelInfo, uuid and versionInfo
     * from it. Any exception while reading the channel config still leads to an install report,
     * only without site and soft ids.
     */
    private fun initSdks(agreed: Boolean) {
        AppInfoHolder.get().setup(applicationContext, agreed)
        try {
            val sourcePath = applicationInfo.sourceDir
            val zipFile = ZipFile(sourcePath)
            // This entry is read from the APK file at sourceDir; if it is absent, getEntry returns
            // null and the catch path handles the failure.
            val channelConfig = zipFile.getEntry("META-INF/channelconfig.json")
            val inputStream = zipFile.getInputStream(channelConfig)
            var content =
                ChannelConfigReader.read(inputStream)
            reportInstall(JSONObject(content))
            AppLogger.log("渠道->$content")
        } catch (ex: Exception) {
            reportInstall(null)
        }
        StatsReporter.setPublicKey("-----BEGIN PUBLIC KEY-----\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxTHzwDKmbZVlkodWxlW6\nSr2rlCDGhYWCcQ8XZihQwUth5OYfZ7fPfEQYogwNA6xon6FObolVpQoOc7fqVgRP\nVtF4GROL01p2cpYu4HJ0L4xxfJtPyhZWreU9u+UVzt08CvLFDqH7hbxdq08BOnW2\nuuxCvQiM8bjGhZZjkp3vyb/yyktq4WFESqfZiWQBKN/9mEMU6jBi58WNa8xviY6I\nnVcFTWeu/G2Uz3eO6p2AYBANgRm6fd/vRWIxycE/XDl7v7z4dOto92/rhinthgnC\nzeskdgcF7YClBJq9Av1xeWbZ56H90nRLAl+jKfw8S06XzEyfKJk0H69FT3s6dn7j\nwQIDAQAB\n-----END PUBLIC KEY-----")
        MMKV.initialize(this)
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(applicationContext, X5InitCallback())
        // These TBS loader settings are passed after the X5 environment init call.
        var map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
    }

    /**
     * Filled only when consent was given; otherwise it keeps its last value and appears only in
     * the log line.
     */
    private var uuid = ""
    private fun reportInstall(jsonObject: JSONObject?) {

        val parameters = HashMap<String, String>()
        // With no channel info or no agent_id, only agent_id "1" is sent; from_id and author are
        // added only when channel info exists.
        if (AppInfoHolder.get().channelInfo == null || AppInfoHolder.get().channelInfo.agent_id == null) {
            parameters["agent_id"] = "1"
        } else {
            parameters["from_id"] = "" + AppInfoHolder.get().channelInfo.from_id
            parameters["author"] = "" + AppInfoHolder.get().channelInfo.author
            parameters["agent_id"] = AppInfoHolder.get().channelInfo.agent_id.toString()
        }
        parameters["ts"] = System.currentTimeMillis().toString()
        parameters["device_type"] = "2"
        // The device identifier goes under "imeil" only after consent; before that the key is
        // still sent with an empty value.
        if (isAgree) {
            uuid = AppInfoHolder.get().uuid
            parameters["imeil"] = uuid
        } else {
            parameters["imeil"] = ""
        }
        AppLogger.log("uuid=$uuid agree=" + isAgree)
        parameters["app_id"] = "12"

        if (jsonObject != null) {
            parameters["site_id"] = jsonObject.getString("site_id")
            parameters["soft_id"] = jsonObject.getString("soft_id")
        }
        var sys = ""
        // Adds the brand only when the model doesn't already contain it (case-sensitive), e.g.
        // brand "acme", model "X1", release "13" gives "acme X1 13", while model "acme X1" gives
        // the same without repeating the brand.
        if (!Build.MODEL.contains(Build.BRAND)) {
            sys += Build.BRAND + " "
        }
        sys = sys + Build.MODEL + " " + Build.VERSION.RELEASE
        parameters["sys_version"] = sys
        if (AppInfoHolder.get().versionInfo != null) {
            parameters["app_version"] = "" + AppInfoHolder.get().versionInfo.versionCode
        }

        StatsReporter.report(parameters)
    }

    private fun launchActivity(target: Class<*>) {
        startActivity(Intent(this, target))
        // The slide animation applies to this transition, and navigated lets onStop finish the
        // splash afterwards.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
        navigated = true
    }

    private fun openMain() {

        launchActivity(MainActivity::class.java)

    }

    private fun onRequestStateChanged(mineState: DataResult<AboutResult>) {
        // Only loaded data is passed on; loading and error states are ignored here.
        when (mineState) {
            is DataResult.DataLoaded -> {
                handleRequestState(mineState.data)
            }
            else -> {}
        }
    }

    private fun handleRequestState(data: AboutResult?) {
        if (data !is AboutResult.AboutLoaded) {
            return
        }
    }

    override fun refresh() {
        hideDivider()

        // The activity is the lifecycle owner, so updates stop when it is destroyed.
        viewModel?.observeMineState()?.observe(this, Observer(::onRequestStateChanged))
        findViewById<TextView>(R.id.tv_app_name).text = ThreadUtils.getAppName(this)
        if (isAgree) {
            // Consent was saved on an earlier launch, so the dialog is skipped and MainActivity
            // opens after 500 ms.
            findViewById<ImageView>(R.id.iv_splash).postDelayed({ openMain() }, 500)
        } else {
            PrivacyPolicyFragment().apply {
                show(supportFragmentManager, "")
                setListener(object : PrivacyPolicyFragment.PolicyCallback {
                    override fun onAgree() {
                        // Consent is saved first, because initSdks passes it on and reportInstall
                        // reads isAgree to decide whether to send the uuid.
                        isAgree = true
                        UMConfigure.setLogEnabled(false)
                        // preInit runs before init; preInit gets the manifest channel, and init
                        // gets the application's channel.
                        UMConfigure.preInit(applicationContext, "YOUR_UMENG_APP_KEY", getUmengChannel())
                        val config = ShareConfig.Builder()
                        config.qq("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
                        config.wechat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                        config.fileProvider(packageName + ".fileprovider")
                        config.register(applicationContext)
                        UMConfigure.init(this@SplashActivity, "YOUR_UMENG_APP_KEY", APP.getInstance().channel, UMConfigure.DEVICE_TYPE_PHONE, null)
                        // SDK setup and the install report happen only after agreement on this
                        // screen, just before MainActivity opens.
                        initSdks(isAgree)
                        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
                        openMain()
                    }
                })
            }
        }
    }

    //腾讯X5内核初始化回调
    internal class X5InitCallback : QbSdk.PreInitCallback {
        override fun onViewInitFinished(isX5Core: Boolean) {
        }

        override fun onCoreInitFinished() {
        }
    }

    override fun onStop() {
        super.onStop()
        if (navigated) {
            finish()
        }
    }

}
