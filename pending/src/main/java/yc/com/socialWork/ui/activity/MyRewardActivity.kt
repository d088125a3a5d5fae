package yc.com.socialWork.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import d.c.a.c.a.e_2
import d.c.a.c.a.g.b_2
import d.c.a.c.a.g.d_2
import d.c.a.c.a.g.f_2
import kotlinx.android.synthetic.main.activity_common.*
import app.util.file.DimensionUtil
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivityBinding
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.RewardInfo
import yc.com.socialWork.state.RequestState
import app.result.RewardResult
import app.ui.adapter.RewardAdapter
import yc.com.socialWork.utils.Preference
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.RewardViewModel

/**
 * 我的奖励
 */
class MyRewardActivity : BaseActivity<RewardViewModel, ActivityBinding>() {

    private lateinit var myRewardAdapter: RewardAdapter
    private var pageIndex = 1
    private var pageSize = 10
    var isCheckReward by Preference("check_reward", false)

    override fun initViews() {
        isCheckReward = true
        val swipePadding = DimensionUtil.dpToPx(this, 15f)
        swipeRefreshLayout.setPadding(
            swipePadding,
            DimensionUtil.dpToPx(this, 10f),
            swipePadding,
            0
        )
        swipeRefreshLayout.setColorSchemeColors(c.g.e.a.b(this, R.color.color_FF8822))
        swipeRefreshLayout.setBackgroundColor(
            c.g.e.a.b(
                this,
                R.color.color_FFFFFF
            )
        )
        setTitle("我的奖励")
        viewModel?.rewardMainState?.observe(this, Observer(this::update))
        //监听奖励发放状态
        LiveDataBus.getInstance().getChannel("reward_success", String::class.java)
            .observeEvent(this,
                Observer {
                    refreshOnAttach()
                })

        initRewardAdapter()
        bindListeners()
    }


    private fun bindListeners() {
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                pageIndex = 1
                refreshOnAttach()
            }
        })
        myRewardAdapter.A0(object : b_2 {
            override fun a(adapter: e_2<*, *>, view: View, position: Int) {
                if (view.id == R.id.tv_save_question) {
                    val item = myRewardAdapter.b0(position)
                    if (item.status == 0) {
                        RewardSubjectSelectActivity.start(
                            this@MyRewardActivity,
                            item.id
                        )
                    }
                }
            }
        })
        myRewardAdapter.D0(object : d_2 {
            override fun a(adapter: e_2<*, *>, view: View, position: Int) {
                val item = myRewardAdapter.b0(position)
                if (item.status == 0) {
                    RewardSubjectSelectActivity.start(
                        this@MyRewardActivity,
                        item.id
                    )
                }
            }
        })
        myRewardAdapter.d0().t(object : f_2 {
            override fun a() {
                refreshOnAttach()
            }
        })
    }

    private fun initRewardAdapter() {
        recyclerView_common.layoutManager = LinearLayoutManager(this)
        myRewardAdapter = RewardAdapter(null)
        recyclerView_common.adapter = myRewardAdapter
    }

    override fun getSize(): Int {
        return R.layout.activity_common
    }

    override fun refreshOnAttach() {
        super.refreshOnAttach()
        viewModel?.getRewardInfo(pageIndex, pageSize)
    }

    override fun createViewModel(): RewardViewModel {
        return ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(RewardViewModel::class.java)
        ).get(RewardViewModel::class.java)
    }

    fun update(state: RequestState<RewardResult>) {
        when (state) {
            is RequestState.ErrorResult -> {
                onError(state.code, state.message)
            }
            is RequestState.DataLoaded -> {
                handleResult(state.data)
            }
        }
    }

    private fun handleResult(rewardResult: RewardResult) {
        when (rewardResult) {
            is RewardResult.RewardInfoLoaded -> {
                showRewards(rewardResult.reward?.list)
            }
        }
    }

    private fun onError(code: Int, message: String) {
        if (pageIndex == 1) {
            myRewardAdapter.y0(null)
            myRewardAdapter.w0(
                if (code == -110)
                    createNetErrorView { refreshOnAttach() }
                else createEmptyView(message)
            )
        }
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.setRefreshing(false)
        }

    }

    private fun showRewards(rewardList: List<RewardInfo>?) {
        if (pageIndex == 1) {
            if (rewardList == null || rewardList.size == 0) {
                myRewardAdapter.y0(null)
                myRewardAdapter.w0(createEmptyView("暂无奖励"))
            } else {
                myRewardAdapter.y0(rewardList)
            }
        } else {
            rewardList?.let {
                myRewardAdapter.D(rewardList)
            }
        }
        if (rewardList != null && rewardList.size == pageSize) {
            myRewardAdapter.d0().n()
            pageIndex++
        } else {
            myRewardAdapter.d0().p()
        }
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.setRefreshing(false)
        }
    }
}
