/*
 * Runs as a no-argument callback that hides the fragment's reward icon and tells the fragment the
 * reward is now checked.
 */
package yc.com.socialWork.ui.fragment

import android.view.View
import android.widget.ImageView
import yc.com.socialWork.R
import yc.com.socialWork.model.bean.BeInfo

class IndexRewardCheckedAction(
    private val beInfo: BeInfo,
    private val fragment: IndexFragment,
) : () -> Unit {
    override fun invoke() {
        val view: ImageView = fragment.requireView().findViewById(R.id.iv_reward)
        view.visibility = View.GONE
        fragment.updateCheckReward(true)
    }
}
