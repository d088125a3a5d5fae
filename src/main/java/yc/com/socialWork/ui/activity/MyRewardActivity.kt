/*
 * Shows the user's rewards as a paged list with pull-to-refresh and load-more. refreshOnAttach
 * requests page pageIndex of size pageSize from RewardViewModel. Results arrive through
 * getRewardMainState at update, which routes loaded data to showRewards and coded errors to
 * onError. pageIndex is the shared paging state: pull-to-refresh and the "reward_success" bus
 * event reset it to 1, and showRewards advances it only after a full page. Tapping a reward whose
 * status is 0 opens RewardSubjectSelectActivity with that reward's id. Opening the page also
 * stores true under the "check_reward" preference.
 */
package yc.com.socialWork.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import androidx.core.content.ContextCompat
import app.util.file.DimensionUtil
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.PlainLayoutBinding
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.RewardInfo
import app.result.DataResult
import app.result.RewardResult
import app.ui.adapter.RewardAdapter
import yc.com.socialWork.utils.Preference
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.RewardViewModel

/**
 * 我的奖励
 */
class MyRewardActivity : BaseActivity<RewardViewModel, PlainLayoutBinding>() {

    private lateinit var myRewardAdapter: RewardAdapter
    /**
     * This is the next page to request. Page 1 replaces the list; later pages are appended.
     */
    private var pageIndex = 1
    /**
     * A page that returns exactly this many items is taken to mean more may follow.
     */
    private var pageSize = 10
    /**
     * Backed by the "check_reward" preference, which defaults to false.
     */
    var isCheckReward by Preference("check_reward", false)
    private val swipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
    private val recyclerView_common get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView_common)!!
    private val viewModel get() = mViewModel

    override fun refresh() {}

    override fun initViews() {
        // Marks rewards as checked every time the page sets up its views.
        isCheckReward = true
        val swipePadding = DimensionUtil.dpToPx(this, 15f)
        swipeRefreshLayout.setPadding(
            swipePadding,
            DimensionUtil.dpToPx(this, 10f),
            swipePadding,
            0
        )
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_FF8822))
        swipeRefreshLayout.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.color_FFFFFF
            )
        )
        setTitle("我的奖励")
        viewModel?.getRewardMainState()?.observe(this, Observer(this::update))
        //监听奖励发放状态
        LiveDataBus.getInstance().getChannel("reward_success", String::class.java)
            .observeEvent(this,
                Observer {
                    // After a reward is granted, the list reloads from the first page.
                    pageIndex = 1
                    refreshOnAttach()
                })

        // The adapter must exist before bindListeners attaches its listeners to it.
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
        // The tv_save_question button and the row click below act the same. Both only navigate for
        // status 0.
        myRewardAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.tv_save_question) {
                    val item = myRewardAdapter.getItem(position)
                    if (item.status == 0) {
                        RewardSubjectSelectActivity.start(
                            this@MyRewardActivity,
                            item.id
                        )
                    }
                }
            }
        })
        myRewardAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = myRewardAdapter.getItem(position)
                if (item.status == 0) {
                    RewardSubjectSelectActivity.start(
                        this@MyRewardActivity,
                        item.id
                    )
                }
            }
        })
        // Requests the current pageIndex, which showRewards has already advanced past the last
        // full page.
        myRewardAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                refreshOnAttach()
            }
        })
    }

    private fun initRewardAdapter() {
        recyclerView_common.layoutManager = LinearLayoutManager(this)
        myRewardAdapter = RewardAdapter(null)
        recyclerView_common.adapter = myRewardAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common
    }

    /**
     * Calls the base behaviour first, then requests the current page.
     */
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

    fun update(state: DataResult<RewardResult>) {
        // Any other DataResult state is ignored.
        when (state) {
            is DataResult.CodeMessageError -> {
                onError(state.code, state.message.orEmpty())
            }
            is DataResult.DataLoaded -> {
                handleResult(state.data)
            }
            else -> {}
        }
    }

    private fun handleResult(rewardResult: RewardResult) {
        // Any other RewardResult type is ignored.
        when (rewardResult) {
            is RewardResult.RewardInfoLoaded -> {
                showRewards(rewardResult.reward?.list)
            }
        }
    }

    private fun onError(code: Int, message: String) {
        // A failed first page clears the list. Code -110 shows a network-error view whose retry
        // reloads; other codes show the message as an empty view.
        if (pageIndex == 1) {
            myRewardAdapter.setList(null)
            myRewardAdapter.setEmptyView(
                if (code == -110)
                    loadNetErrorView { refreshOnAttach() }
                else loadEmptyView(message)
            )
        }
        // A failed later page only marks load-more as failed. pageIndex was not advanced, so a
        // retry fetches the same page.
        if (pageIndex > 1) myRewardAdapter.loadMoreModule.loadMoreFail()
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.setRefreshing(false)
        }

    }

    private fun showRewards(rewardList: List<RewardInfo>?) {
        if (pageIndex == 1) {
            // An empty or null first page shows the "暂无奖励" empty view instead of rows.
            if (rewardList == null || rewardList.size == 0) {
                myRewardAdapter.setList(null)
                myRewardAdapter.setEmptyView(loadEmptyView("暂无奖励"))
            } else {
                myRewardAdapter.setList(rewardList)
            }
        } else {
            rewardList?.let {
                myRewardAdapter.addData(rewardList)
            }
        }
        // Example with pageSize 10: page 1 returns 10 items, so loadMoreComplete runs and
        // pageIndex becomes 2. Page 2 returns 4 items, which are appended; loadMoreEnd runs and
        // pageIndex stays 2. A null list also ends loading.
        if (rewardList != null && rewardList.size == pageSize) {
            myRewardAdapter.loadMoreModule.loadMoreComplete()
            pageIndex++
        } else {
            myRewardAdapter.loadMoreModule.loadMoreEnd()
        }
        // Stops the pull-to-refresh spinner on success, as onError does on failure.
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.setRefreshing(false)
        }
    }
}
