/*
 * Shows an invitation screen that loads an invite summary and a paged list of reward entries
 * through InviteIndexViewModel, then renders them when the view model's invite state emits.
 * initViews subscribes update to that state, update unwraps DataLoaded results, and onInviteResult
 * branches on whether the summary or a reward page arrived. The invite code and rule content from
 * the summary are kept in fields and reused by the share and rule buttons. page is the shared
 * paging cursor: the refresh button resets it to 1, and it advances only after a full page
 * arrives.
 */
package yc.com.socialWork.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.umeng.socialize.UMShareAPI
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import android.widget.ImageView
import app.util.file.click
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivityInviteBinding
import app.permission.PermissionHelper
import app.result.InviteResult
import app.result.DataResult
import yc.com.socialWork.ui.adapter.InviteRewardAdapter
import yc.com.socialWork.ui.fragment.ShareFragment
import androidx.lifecycle.Observer
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.InviteIndexViewModel

class InviteActivity : BaseActivity<InviteIndexViewModel, ActivityInviteBinding>() {
    /**
     * Assigned in initRecyclerView, which initViews runs before initListener, so the listener
     * setup depends on that call order.
     */
    private lateinit var inviteRewardAdapter: InviteRewardAdapter
    /**
     * This and inviteCode stay null until an InviteLoaded result arrives, so an early tap opens
     * the rule page with null content.
     */
    private var ruleContent:String? = null
    private var inviteCode:String? = null
    /**
     * One-based index of the next reward page to request.
     */
    private var page = 1
    private val pageSize = 10

    /**
     * Each getter looks the view up again on every access, and the !! throws if the id is absent
     * from the inflated layout.
     */
    private val iv_back_back get() = findViewById<ImageView>(R.id.iv_back_back)!!
    private val tv_invite get() = findViewById<TextView>(R.id.tv_invite)!!
    private val tv_my_reward get() = findViewById<TextView>(R.id.tv_my_reward)!!
    private val tv_rule get() = findViewById<TextView>(R.id.tv_rule)!!
    private val iv_refresh get() = findViewById<ImageView>(R.id.iv_refresh)!!
    private val reward_recyclerview get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.reward_recyclerview)!!
    private val tv_reward_content get() = findViewById<TextView>(R.id.tv_reward_content)!!
    private val tv_invited_num get() = findViewById<TextView>(R.id.tv_invited_num)!!
    private val tv_buyed_num get() = findViewById<TextView>(R.id.tv_buyed_num)!!
    private val viewModel get() = mViewModel

    override fun refresh() {}
    override fun createViewModel(): InviteIndexViewModel = ViewModelProvider(
        this,
        BaseViewModel.ViewModelFactory(InviteIndexViewModel::class.java)
    ).get(InviteIndexViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.activity_invite

    override fun isTopViewVisible(): Boolean = false

    /**
     * Reissues both requests, and loadInvites uses the current page, so the refresh button sets
     * page to 1 before calling this.
     */
    override fun refreshOnAttach() {
        viewModel?.getInviteIndexInfo()
        loadInvites()
    }
    override fun initViews() {
        hideDivider()
        // Passing this as owner ties the observer to the activity lifecycle.
        viewModel?.getInviteMainState()?.observe(
            this, Observer(
                ::update
            )
        )
        initRecyclerView()
        initListener()
    }
    private fun initListener() {
        iv_back_back.click { finish() }
        tv_invite.click {
            reportShareStatistics(inviteCode, 2)
            // The trailing lambda passed to ShareFragment reports statistics type 4 when the
            // fragment invokes it.
            ShareFragment(PermissionHelper(), inviteCode){
                reportShareStatistics(inviteCode, 4)
            }.show(supportFragmentManager, "")
        }
        tv_my_reward.click {
            startActivity(Intent(this, MyRewardActivity::class.java))
        }
        inviteRewardAdapter.setOnItemChildClickListener(ExpandListener)
        tv_rule.click {
            WebActivity.start(this,"活动规则",null,ruleContent,true)
        }
        iv_refresh.click {
            page = 1
            refreshOnAttach()
        }
        // By the time this fires, page has already been advanced by the previous full page, so the
        // next page is requested.
        inviteRewardAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadInvites()
            }
        })
    }

    private fun loadInvites() {
        viewModel?.getInviteScheduleList(page, pageSize)
    }

    private fun initRecyclerView() {
        reward_recyclerview.layoutManager = LinearLayoutManager(this)
        inviteRewardAdapter = InviteRewardAdapter(null)
        reward_recyclerview.adapter = inviteRewardAdapter
    }

    private fun onInviteResult(e: InviteResult) = when (e) {
        is InviteResult.InviteLoaded -> {
            val invite = e.invite
            // toString on a null value yields the literal text "null" rather than an empty field.
            tv_reward_content.text = invite?.invite?.excerpt.toString()
            tv_invited_num.text = invite?.total.toString()
            tv_buyed_num.text = invite?.buy_num.toString()
            inviteCode = invite?.invite_code
            ruleContent = invite?.invite?.content
            // Reports statistics type 1 once the code is known.
            reportShareStatistics(inviteCode, 1)
        }
        is InviteResult.RewardPersonLoaded -> {
            val rewardPerson = e.rewardPerson
            val list = rewardPerson?.list
            // Only a non-empty first page replaces the adapter contents, while later pages are
            // appended.
            if(page == 1){
                if(list != null && list.isNotEmpty()){
                    inviteRewardAdapter.setList(list)
                }
            }else{
                if(list!=null){
                    inviteRewardAdapter.addData(list)
                }
            }
            // With pageSize 10, a page of 10 items calls loadMoreComplete and page goes from 1 to
            // 2; a page of 7 or a null list calls loadMoreEnd and page stays.
            if(list != null && list.size == pageSize){
                inviteRewardAdapter.loadMoreModule.loadMoreComplete()
                page++
            }else{
                inviteRewardAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        else -> {
        }
    }



    /**
     * Only DataLoaded reaches the UI, and error and other states are dropped without feedback.
     */
    private fun update(state: DataResult< out InviteResult>) = when (state) {
        is DataResult.DataLoaded -> onInviteResult(state.data)
        is DataResult.CodeMessageError -> {
        }
        else -> {}
    }

    // Toggles the full description of a reward item between expanded and collapsed.
    object ExpandListener:OnItemChildClickListener{
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when(view.id){
                R.id.tv_look_all_desc->{
                    // The button's own label holds the expand state, so the comparison with its
                    // text decides which way to toggle.
                    val tv_all_desc = adapter.getViewByPosition(position, R.id.tv_look_all_desc) as TextView
                    val ll_all_desc = adapter.getViewByPosition(position, R.id.ll_all_desc)
                    if(tv_all_desc.text == "展开"){
                        ll_all_desc?.visibility = View.VISIBLE
                        tv_all_desc.text = "收起"
                    }else{
                        ll_all_desc?.visibility = View.GONE
                        tv_all_desc.text = "展开"
                    }
                }
            }
        }

    }

    private fun reportShareStatistics(inviteCode:String?,type:Int){
        // orEmpty sends an empty string when no invite code has been loaded yet.
        viewModel?.statisticsShare(inviteCode.orEmpty(),type)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the Umeng share SDK so share flows it started can deliver
        // their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the Umeng share resources held for this activity.
        UMShareAPI.get(this).release()
    }
}
