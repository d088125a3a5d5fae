/*
 * Lets the user pick a subject to claim an award on. start() passes the award id as an extra, and
 * initViews reads it and subscribes to the view model's subject state and its selected-id and
 * title LiveData. The confirm button asks the view model for the reward only once a subject id has
 * arrived. When the state reports AwardClaimed, the screen signals the bus, opens the subject
 * detail with the cached id and title, and closes.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.file.click
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivityRewardSubjectSelectBinding
import yc.com.socialWork.livedata.LiveDataBus
import app.result.DataResult
import app.result.SubjectResult
import app.ui.util.showToast
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel

class RewardSubjectSelectActivity : BaseActivity<SubjectViewModel, ActivityRewardSubjectSelectBinding>() {

    /**
     * Award id from the "award_id" extra; it stays 0 when the intent carries none.
     */
    private var awardId = 0
    /**
     * -1 means no subject has been chosen yet; it is replaced by each value selectedIdLiveData
     * emits.
     */
    private var selectedId = -1
    private var subjectTitle: String = ""
    private val viewModel get() = mViewModel

    override fun refresh() {}

    override fun createViewModel(): SubjectViewModel {
        return ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(SubjectViewModel::class.java)
        ).get(SubjectViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reward_subject_select
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_sure)!!.click {
            // Taps before any selection are ignored, so getReward never receives -1.
            if (selectedId == -1) return@click
            viewModel?.getReward(awardId, selectedId)
        }
    }

    override fun initViews() {
        setTitle("题库免费体验")
        awardId = intent.getIntExtra("award_id", 0)
        // Observers are tied to this activity's lifecycle, so updates stop once it is destroyed,
        // including after finish().
        viewModel?.observeSubjectState()?.observe(this, Observer(this::update))
        viewModel?.selectedIdLiveData?.observe(this, Observer {
            selectedId = it
        })
        viewModel?.subjectTitleLiveData?.observe(this, Observer {
            subjectTitle = it
        })
        initListener()
    }

    private fun handleState(ret: SubjectResult) {
        when (ret) {
            is SubjectResult.AwardClaimed -> {
                // Sets the shared "reward_success" channel before finishing, so observers
                // elsewhere learn of the claim even after this screen is gone.
                LiveDataBus.getInstance().getChannel(
                    "reward_success",
                    String::class.java
                ).value = "reward_success"
                // Uses the id and title last cached from LiveData, i.e. the subject the claim was
                // made for.
                SubjectDetailActivity.start(this, selectedId.toString(), subjectTitle)
                showToast("使用成功")
                finish()
            }
            else -> {}
        }
    }

    private fun update(state: DataResult<SubjectResult>) {
        when (state) {
            is DataResult.DataLoaded -> {
                handleState(state.data)
            }
            else -> {}
        }
    }

    companion object {

        fun start(context: Context?, awardId: Int?) {
            val intent = Intent(context, RewardSubjectSelectActivity::class.java)
            intent.putExtra("award_id", awardId)
            context?.startActivity(intent)
        }
    }
}
