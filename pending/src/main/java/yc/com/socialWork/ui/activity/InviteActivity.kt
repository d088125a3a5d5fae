package yc.com.socialWork.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.umeng.socialize.UMShareAPI
import d.c.a.c.a.e_2
import d.c.a.c.a.g.b_2
import d.c.a.c.a.g.f_2
import kotlinx.android.synthetic.main.invite_main_activity.*
import app.util.file.click
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.AbstractHomeBinding
import app.permission.PermissionHelper
import app.result.InviteResult
import yc.com.socialWork.state.RequestState
import yc.com.socialWork.ui.adapter.InviteRewardAdapter
import yc.com.socialWork.ui.fragment.ShareFragment
import app.livedata.observers.LiveValueReceiver
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.InviteIndexViewModel

class InviteActivity : BaseActivity<InviteIndexViewModel, AbstractHomeBinding>() {
    private lateinit var inviteRewardAdapter: InviteRewardAdapter
    private var ruleContent:String? = null
    private var inviteCode:String? = null
    private var page = 1
    private val pageSize = 10
    override fun createViewModel(): InviteIndexViewModel = ViewModelProvider(
        this,
        BaseViewModel.ViewModelFactory(InviteIndexViewModel::class.java)
    ).get(InviteIndexViewModel::class.java)

    override fun getSize(): Int = R.layout.invite_main_activity

    override fun isTopViewVisible(): Boolean = false

    override fun refreshOnAttach() {
        viewModel?.loadInviteIndexInfo()
        loadInvites()
    }
    override fun initViews() {
        hideDivider()
        viewModel?.getInviteMainState()?.observe(
            this, LiveValueReceiver(
                ::update
            )
        )
        initRecyclerView()
        initListener()
    }
    private fun initListener() {
        iv_back_back.click { finish() }
        tv_invite.click {
            fetchInviteData(inviteCode, 2)
            ShareFragment(PermissionHelper(), inviteCode){
                fetchInviteData(inviteCode, 4)
            }.show(supportFragmentManager, "")
        }
        tv_my_reward.click {
            startActivity(Intent(this, MyRewardActivity::class.java))
        }
        inviteRewardAdapter.A0(ExpandListener)
        tv_rule.click {
            WebActivity.launcher.start(this,"活动规则",null,ruleContent,true)
        }
        iv_refresh.click {
            refreshOnAttach()
        }
        inviteRewardAdapter.d0().t(object : f_2 {
            override fun a() {
                loadInvites()
            }
        })
    }

    private fun loadInvites() {
        viewModel?.loadInviteScheduleList(page, pageSize)
    }

    private fun initRecyclerView() {
        reward_recyclerview.layoutManager = LinearLayoutManager(this)
        inviteRewardAdapter = InviteRewardAdapter(null)
        reward_recyclerview.adapter = inviteRewardAdapter
    }

    private fun onInviteResult(e: InviteResult) = when (e) {
        is InviteResult.InviteLoaded -> {
            val invite = e.invite
            tv_reward_content.text = invite?.invite?.excerpt.toString()
            tv_invited_num.text = invite?.total.toString()
            tv_buyed_num.text = invite?.buy_num.toString()
            inviteCode = invite?.invite_code
            ruleContent = invite?.invite?.content
            fetchInviteData(inviteCode, 1)
        }
        is InviteResult.RewardPersonLoaded -> {
            val rewardPerson = e.rewardPerson
            val list = rewardPerson?.list
            if(page == 1){
                if(list != null && list.isNotEmpty()){
                    inviteRewardAdapter.y0(list)
                }
            }else{
                if(list!=null){
                    inviteRewardAdapter.D(list)
                }
            }
            if(list != null && list.size == pageSize){
                inviteRewardAdapter.d0().n()
                page++
            }else{
                inviteRewardAdapter.d0().p()
            }
        }
        else -> {
        }
    }



    private fun update(state: RequestState< out InviteResult>) = when (state) {
        is RequestState.DataLoaded -> onInviteResult(state.data)
        is RequestState.CodeMessageError -> {
        }
        else -> {}
    }

    // Toggles the full description of a reward item between expanded and collapsed.
    object ExpandListener:b_2{
        override fun a(adapter: e_2<*, *>, view: View, position: Int) {
            when(view.id){
                R.id.tv_look_all_desc->{
                    val tv_all_desc = adapter.k0(position, R.id.tv_look_all_desc) as TextView
                    val ll_all_desc = adapter.k0(position, R.id.ll_all_desc)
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

    private fun fetchInviteData(inviteCode:String?,type:Int){
        viewModel?.recordShare(inviteCode,type)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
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
        UMShareAPI.get(this).release()
    }
}
