/*
 * Shows a bottom sheet of share targets for an invite link. The invite code is kept in the
 * arguments bundle and is formatted into the share URL when the views are set up. Each icon then
 * either opens a QR-code sheet or shares the URL to a social platform. Platform sharing first asks
 * PermissionHelper, then calls ShareHelper with a listener that reports start, success, error and
 * cancel to the host InviteActivity when there is one. On success the caller's successBlock runs
 * and the sheet closes.
 */
package yc.com.socialWork.ui.fragment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.permission.PermissionHelper
import app.ui.dialog.BaseBottomSheetFragment
import app.ui.util.ToastUtils
import app.util.file.click
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import social.share.helper.ShareHelper
import yc.com.socialWork.R
import yc.com.socialWork.ui.activity.InviteActivity

class ShareFragment(
    private val permissionHelper: PermissionHelper,
    inviteCode: String?,
    val successBlock: () -> Unit
) : BaseBottomSheetFragment() {
    /**
     * The no-argument constructor passes a null code, so no arguments bundle is written here, and
     * successBlock does nothing.
     */
    constructor() : this(PermissionHelper(), null, {})
    /**
     * Storing the code in arguments means it is restored with the fragment, even when the
     * no-argument constructor is used to recreate it.
     */
    init { if (inviteCode != null) arguments = bundleOf("invite_code" to inviteCode) }

    /**
     * Set only in onAttach when the host is an InviteActivity; otherwise it stays null, and the
     * share callbacks skip the loading and finished calls.
     */
    private var activity: InviteActivity? = null
    /**
     * A template whose %s takes the invite code; initViews overwrites it with the formatted URL,
     * with the package name appended after name=.
     */
    private var shareUrl =
        "http://test.share-host.example/vlue/share?appid=12&invitecode=%s&name="

    override fun getLayoutId(): Int = R.layout.invite_share

    override fun initViews() {
        super.initViews()
        // A missing invite_code is formatted as the text null; for example, code AB12 and package
        // p give ...invitecode=AB12&name=p.
        shareUrl = shareUrl.format(arguments?.getString("invite_code")) + getActivity()?.packageName
        bindClickListeners()
    }

    fun bindClickListeners() {
        contentView?.findViewById<TextView>(R.id.tv_cancel)?.click {
            this.dismiss()
        }

        contentView?.findViewById<ImageView>(R.id.share_2dcode)?.click {
            ScanCodeFragment(shareUrl).show(
                requireActivity().supportFragmentManager,
                ""
            )
            this.dismiss()
        }

        contentView?.findViewById<ImageView>(R.id.share_qq)?.click {
            shareToMedia(SHARE_MEDIA.QQ)
        }

        contentView?.findViewById<ImageView>(R.id.share_wechat)?.click {
            shareToMedia(SHARE_MEDIA.WEIXIN)
        }

        contentView?.findViewById<ImageView>(R.id.share_circle)?.click {
            shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
    }

    /**
     * The defaults are evaluated at call time, so they pick up shareUrl after initViews has
     * formatted it.
     */
    fun shareToMedia(
        media: SHARE_MEDIA?,
        url: String? = shareUrl,
        title: String? = "社工考试宝典",
        description: String? = "邀请好友得题库会员体验券"
    ) {
        // Sharing runs only inside onGranted; on denial a toast is shown and nothing is shared.
        permissionHelper.requestPermissions(
            requireActivity(),
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    val share = ShareHelper.getInstance()
                    // The listener is set on the shared helper instance before shareWeb, so the
                    // callbacks for this share reach this fragment.
                    share.setShareListener(requireActivity(), object : UMShareListener {
                        override fun onResult(platform: SHARE_MEDIA?) {
                            successBlock.invoke()
                            ToastUtils.showToast("分享成功")
                            activity?.onActionFinished()
                            // Only success closes the sheet; error and cancel leave it open so
                            // another target can be picked.
                            this@ShareFragment.dismiss()

                        }

                        override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
                            ToastUtils.showToast("分享错误")
                            activity?.onActionFinished()
                        }

                        override fun onCancel(platform: SHARE_MEDIA?) {
                            ToastUtils.showToast("取消分享")
                            activity?.onActionFinished()
                        }

                        override fun onStart(platform: SHARE_MEDIA?) {
                            activity?.showLoadingMessage("分享中")
                        }

                    })
                    // The launcher icon is used as the share thumbnail.
                    share.shareWeb(title, url, description, R.mipmap.ic_launcher, media)
                }

                override fun onDenied() {
                    ToastUtils.showToast("分享功能需要存储权限，请打开后在进行分享")
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InviteActivity) {
            this.activity = context
        }
    }
}
