/*
 * Builds the settings screen with a masked phone number, the cache size, and the logout, account,
 * phone and profile entries. refresh subscribes to three LiveDataBus channels with this activity
 * as owner, so login, logout and profile changes made elsewhere re-render the page or close it. It
 * then draws the page once and attaches the click handlers. refreshSettingInfo is the single
 * render path, and it is also called with the connection state when the network changes.
 */
package yc.com.socialWork.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView

import app.databinding.ActivitySetingBinding
import app.util.file.click
import app.util.file.CacheUtils
import app.ui.util.showToast
import app.config.SwitchState

import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.UserInfo
import yc.com.socialWork.ui.dialog.ExitExamFragment
import yc.com.socialWork.ui.view.MineItemLayout
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel

/**
 * @desc: 设置页面
 */
class SettingActivity : BaseActivity<BaseViewModel<*, *>, ActivitySetingBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_seting
    }

    override fun refresh() {
        setTitle("设置")

        // A logout closes the page, including the one posted by this screen's own exit dialog.
        LiveDataBus.getInstance().getChannel("exit_login", String::class.java)
            .subscribe(this) {
                finish()
            }
        // A profile change always re-renders with masking on, while a code login uses
        // SwitchState.enabled instead.
        LiveDataBus.getInstance().getChannel("user_info_change", UserInfo::class.java)
            .subscribe(this) {
                refreshSettingInfo(true)
            }
        LiveDataBus.getInstance().getChannel("code_login_success", String::class.java)
            .subscribe(this) {
                refreshSettingInfo(SwitchState.enabled)
            }
        refreshSettingInfo(SwitchState.enabled)
        initListeners()
    }

    private fun initListeners() {
        findViewById<TextView>(R.id.tv_setting_exit).click {
            val dialog = ExitExamFragment("确定退出当前账号吗?")
            dialog.show(supportFragmentManager, "")
            dialog.setListener(object : ExitExamFragment.Listener {
                override fun onConfirm(v: View) {
                    UserInfoManager.instance.clearUser()
                    // Posting exit_login after clearing the user lets subscribers of that channel
                    // react, including this screen's own subscription above.
                    LiveDataBus.getInstance().getChannel("exit_login", String::class.java).value = "exit_login"
                    finish()
                }

                override fun onCancel(v: View) {
                    dialog.dismiss()
                }
            })
        }
        findViewById<MineItemLayout>(R.id.mil_setting_cache).click {
            CacheUtils.clearAllCache(this@SettingActivity)
            // The label is set to 0M directly and is not re-measured after clearing.
            findViewById<MineItemLayout>(R.id.mil_setting_cache).setSubName("0M")
            showToast("缓存已清除")
        }
        findViewById<MineItemLayout>(R.id.mil_setting_logout).click {
            // Each guarded entry opens its page only when checkLoginOrRedirect returns false.
            if (!UserInfoManager.instance.checkLoginOrRedirect(this@SettingActivity)) {
                startActivity(Intent(this@SettingActivity, LogoutAccountActivity::class.java))
            }
        }
        findViewById<MineItemLayout>(R.id.mil_setting_phone).click {
            if (!UserInfoManager.instance.checkLoginOrRedirect(this@SettingActivity)) {
                startActivity(Intent(this@SettingActivity, IdentityAuthActivity::class.java))
            }
        }
        findViewById<MineItemLayout>(R.id.mil_setting_info).click {
            if (!UserInfoManager.instance.checkLoginOrRedirect(this@SettingActivity)) {
                PersonInfoActivity.start(this@SettingActivity)
            }
        }
    }

    /**
     * @param isAutoLogin 为true时显示隐藏中间位数的手机号
     */
    private fun refreshSettingInfo(isAutoLogin: Boolean) {
        if (isAutoLogin) {
            var hidePhone = ""
            // Without stored user info the phone label is left unchanged; with it, a missing
            // number clears the label.
            UserInfoManager.instance.getUserInfo()?.let {
                it.mobile?.let { phone ->
                    if (phone.length >= 4) {
                        // Keeps the first three and last two digits, so 13812345678 becomes
                        // 138******78 and 1234 becomes 123******34; numbers shorter than four
                        // characters leave the label empty.
                        hidePhone = "${phone.substring(0, 3)}******${phone.substring(phone.length - 2, phone.length)}"
                    }
                }
                findViewById<MineItemLayout>(R.id.mil_setting_phone).setSubName(hidePhone)
            }
        } else {
            findViewById<MineItemLayout>(R.id.mil_setting_phone).setSubName("")
        }

        findViewById<MineItemLayout>(R.id.mil_setting_cache).setSubName(CacheUtils.getTotalCacheSize(this))
        // The exit button shows only while logged in, so it disappears when a logout re-renders
        // the page.
        findViewById<TextView>(R.id.tv_setting_exit).visibility =
            if (UserInfoManager.instance.isLogin()) View.VISIBLE else View.GONE
    }

    override fun createViewModel(): BaseViewModel<*, *> {
        throw UnsupportedOperationException("SettingActivity has no view model")
    }

    private fun MineItemLayout.setSubName(name: String?) {
        subName = name
    }

    override fun onNetworkChanged(connected: Boolean) {
        super.onNetworkChanged(connected)
        // Going offline passes false, which clears the phone label; reconnecting shows the masked
        // number again.
        refreshSettingInfo(connected)
    }
}
