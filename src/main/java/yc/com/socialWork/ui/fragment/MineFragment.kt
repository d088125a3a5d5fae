/*
 * Shows the user's profile header and a menu of entries that each open another screen, and keeps
 * the user info held in MineViewModel in step with app events. initData first fills the view model
 * from an MMKV cache entry and then asks the view model to reload from the network. refresh binds
 * the view model to the layout, sets the listeners and subscribes to three LiveDataBus channels
 * tied to this fragment's lifecycle. Several entries, and the profile header, open their screen
 * only when checkLoginOrRedirect returns false.
 */
package yc.com.socialWork.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.util.file.click
import app.databinding.FragmentMineBinding
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.UserInfo
import yc.com.socialWork.ui.activity.AboutActivity
import yc.com.socialWork.ui.activity.InviteActivity
import yc.com.socialWork.ui.activity.MyRewardActivity
import yc.com.socialWork.ui.activity.OfficialMessageActivity
import yc.com.socialWork.ui.activity.OrderActivity
import yc.com.socialWork.ui.activity.PersonInfoActivity
import yc.com.socialWork.ui.activity.ServiceCenterActivity
import yc.com.socialWork.ui.activity.SettingActivity
import yc.com.socialWork.ui.activity.SuggestFeedbackActivity
import yc.com.socialWork.ui.view.MineItemLayout
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.MineViewModel

class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * Building through ViewModelProvider with this fragment as owner returns the same
     * MineViewModel across configuration changes instead of a new one on each call.
     */
    override fun createViewModel(): MineViewModel {
        return ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(MineViewModel::class.java)
        ).get(MineViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Called both on first load and after a code login, so the user info is fetched again in each
     * case.
     */
    override fun onNetworkAvailable() {
        viewModel?.getUserInfo()
    }

    override fun refresh() {
        binding?.setViewModel(viewModel)
        initListeners()

        // 监听用户信息变化
        LiveDataBus.getInstance()
            .getChannel("user_info_change", UserInfo::class.java)
            .observe(this) { info ->
                viewModel?.setUserInfo(info)
                // Updates UserInfoManager as well as the view model, unlike the exit_login handler
                // below, which only clears the view model.
                UserInfoManager.instance.setUserInfo(info)
            }

        LiveDataBus.getInstance()
            .getChannel("code_login_success", String::class.java)
            .observe(this) {
                onNetworkAvailable()
            }

        // 监听退出登录事件：清空当前用户信息
        LiveDataBus.getInstance()
            .getChannel("exit_login", String::class.java)
            .observe(this) {
                viewModel?.setUserInfo(null)
            }
    }

    override fun initData() {
        // 读取本地缓存的用户信息（key带日期）
        MMKV.defaultMMKV()
            ?.getString(UserInfoManager.instance.getUserId() + currentDateKey(), "")
            ?.let { cachedJson ->
                if (!TextUtils.isEmpty(cachedJson)) {
                    // An empty or absent entry skips parsing, while a malformed one makes Gson
                    // throw JsonSyntaxException, which is not caught here.
                    val userInfo = Gson().fromJson<UserInfo>(cachedJson, UserInfo::class.java)
                    updateUserInfo(userInfo)
                }
            }
        // Runs after the cache read, so the cached info is set before the network reload is
        // requested.
        onNetworkAvailable()
    }

    fun initListeners() {
        // Avatar, nickname and description all lead to openPersonInfo, which applies the login
        // check.
        requireView().findViewById<ImageView>(R.id.iv_mine_avtor).click {
            openPersonInfo()

        }
        requireView().findViewById<TextView>(R.id.tv_nick_name).click {
            openPersonInfo()
        }
        requireView().findViewById<TextView>(R.id.tv_desc).click {
            openPersonInfo()
        }

        // The notice, setting, about and service entries open without a login check, and the
        // others check first.
        requireView().findViewById<MineItemLayout>(R.id.mineItemLayout_notice).click {
            startActivity(
                Intent(
                    requireContext(),
                    OfficialMessageActivity::class.java
                )
            )
        }
        requireView().findViewById<MineItemLayout>(R.id.mineItemLayout_question)
            .click {
                if (UserInfoManager.instance
                        .checkLoginOrRedirect(requireContext())
                ) {

                } else {
                    startActivity(
                        Intent(
                            requireContext(),
                            SuggestFeedbackActivity::class.java
                        )
                    )
                }
            }
        requireView().findViewById<MineItemLayout>(R.id.mineItemLayout_setting)
            .click {
                startActivity(Intent(requireContext(), SettingActivity::class.java))
            }
        requireView().findViewById<MineItemLayout>(R.id.mineItemLayout_about).click {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }
        requireView().findViewById<MineItemLayout>(R.id.mineItemLayout_service)
            .click {
                startActivity(Intent(requireContext(), ServiceCenterActivity::class.java))
            }
        requireView().findViewById<MineItemLayout>(R.id.mineItemLayout_order).click {
            if (UserInfoManager.instance
                    .checkLoginOrRedirect(requireContext())
            ) {

            } else {
                startActivity(Intent(requireContext(), OrderActivity::class.java))
            }
        }
        requireView().findViewById<MineItemLayout>(R.id.mineItemLayout_invite).click {
            if (UserInfoManager.instance
                    .checkLoginOrRedirect(requireContext())
            ) {

            } else {
                startActivity(Intent(requireContext(), InviteActivity::class.java))
            }
        }
        requireView().findViewById<MineItemLayout>(R.id.mineItemLayout_reward).click {
            if (UserInfoManager.instance
                    .checkLoginOrRedirect(requireContext())
            ) {

            } else {
                startActivity(Intent(requireContext(), MyRewardActivity::class.java))
            }
        }
    }

    /**
     * Only passes the info to the view model; unlike the user_info_change handler, it does not
     * touch UserInfoManager.
     */
    fun updateUserInfo(data: UserInfo) {
        viewModel?.setUserInfo(data)
    }

    /**
     * PersonInfoActivity opens only when checkLoginOrRedirect returns false.
     */
    internal fun openPersonInfo() {
        if (UserInfoManager.instance
                .checkLoginOrRedirect(requireContext())
        ) {

        } else {
            PersonInfoActivity.start(requireContext())
        }

    }

    /**
     * The result is appended to the user id to form the MMKV key read in initData, so the key
     * follows whatever the formatter yields for the current time.
     */
    fun currentDateKey(): String {
        val dateFormat = SimpleDateFormat("", Locale.getDefault())
        return dateFormat.format(Date(System.currentTimeMillis()))
    }
}
