/*
 * Shows a dialog, 80% of the width, that either closes or sends a logged-in user on to the invite
 * screen. Listeners are bound in refresh, and both lookups go through the nullable rootView, so a
 * missing root or missing view leaves that button unbound.
 */
package yc.com.socialWork.ui.fragment

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import app.util.file.click
import app.ui.dialog.BaseDialogFragment
import app.databinding.FragmentInviteNewBinding
import yc.com.socialWork.R
import yc.com.socialWork.ui.activity.InviteActivity
import yc.com.socialWork.utils.UserInfoManager

class InviteNewFragment : BaseDialogFragment<FragmentInviteNewBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_invite_new
    }

    override fun refresh() {
        initListeners()
    }

    override fun getWidthRatio(): Float {
        return 0.8f
    }

    fun initListeners() {
        rootView?.findViewById<ImageView>(R.id.iv_close)?.let { view ->
            view.click {
                dismiss()
            }
        }
        rootView?.findViewById<TextView>(R.id.btn_confirm)?.let { view ->
            view.click {
                // The invite screen opens and the dialog closes only when checkLoginOrRedirect
                // returns false.
                if (UserInfoManager.instance
                        .checkLoginOrRedirect(requireContext())
                ) {
                } else {
                    val intent = Intent(requireActivity(), InviteActivity::class.java)
                    startActivity(intent)
                    dismiss()
                }
            }
        }
    }
}
