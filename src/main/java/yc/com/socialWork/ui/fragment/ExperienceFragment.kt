/*
 * Dialog that tells the user an invitation from a given nickname has been completed and offers a
 * way to view rewards. The nickname is kept in the fragment arguments, and refresh reads it back
 * to fill the title and then wires the close and reward buttons to the two callbacks.
 */
package yc.com.socialWork.ui.fragment

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.util.file.click
import yc.com.socialWork.R
import app.ui.dialog.BaseDialogFragment
import app.databinding.FragmentExperienceBinding
import yc.com.socialWork.ui.activity.MyRewardActivity
import yc.com.socialWork.utils.UserInfoManager

class ExperienceFragment(    nickname: String?,
                             val block: () -> Unit,
                             val cancelBlock: () -> Unit) : BaseDialogFragment<FragmentExperienceBinding>() {
    /**
     * No-argument constructor with no nickname and empty callbacks, as Android needs when it
     * recreates the fragment.
     */
    constructor() : this(null, {}, {})
    /**
     * Stored in arguments so refresh can read the nickname back for the title.
     */
    init { if (nickname != null) arguments = bundleOf("nickname" to nickname) }

    override fun getWidthRatio(): Float {
        return 0.85f
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_experience
    }

    override fun refresh() {
        rootView?.findViewById<TextView>(R.id.tv_title)?.text = "你已完成用户${arguments?.getString("nickname")}的邀请"
        initListener()
    }

    private fun initListener() {

        // Closing runs cancelBlock before dismissing.
        rootView?.findViewById<ImageView>(R.id.img_close)?.click {
            cancelBlock()
            dismiss()
        }
        rootView?.findViewById<TextView>(R.id.tv_show_reward)?.click {
            // The reward screen opens only when checkLoginOrRedirect returns false, while block
            // and dismiss run in both cases.
            if(!UserInfoManager.instance.checkLoginOrRedirect(requireContext())) {
                startActivity(Intent(context, MyRewardActivity::class.java))
            }
            block()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
