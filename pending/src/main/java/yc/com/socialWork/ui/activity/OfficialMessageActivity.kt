package yc.com.socialWork.ui.activity

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityBinding
import app.result.DataResult
import app.result.MessageResult
import app.ui.adapter.OfficialMessageAdapter
import kotlinx.android.synthetic.main.activity.*
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.model.bean.MessageInfo
import yc.com.socialWork.viewmodel.BaseViewModel.ViewModelFactory
import yc.com.socialWork.viewmodel.MessageViewModel

/**
 * 功能：显示消息界面
 */
class OfficialMessageActivity : BaseActivity<MessageViewModel, ActivityBinding>() {

    private lateinit var officialMessageAdapter: OfficialMessageAdapter

    override fun createViewModel():MessageViewModel {
        return ViewModelProvider(this, ViewModelFactory(MessageViewModel::class.java)).get(MessageViewModel::class.java)
    }

    override fun getSize(): Int {
        return R.layout.activity
    }

    override fun refresh(){
        setTitle("消息公告")
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorThemeRed))
        swipeRefreshLayout.isRefreshing = true
        //监听请求状态
        viewModel?.observeMessageState()?.observe(this, Observer(::updateState))
        initRecyclerView()
        initListeners()
    }

    private fun initListeners() {
        swipeRefreshLayout.setOnRefreshListener { refreshOnAttach() }

        officialMessageAdapter.D0 { adapter, view, position ->
            AfficheDetailActivity.start(
                this@OfficialMessageActivity,
                officialMessageAdapter.b0(position).id
            )
        }
    }

    private fun initRecyclerView() {
        recyclerView_common.layoutManager= LinearLayoutManager(this)
        officialMessageAdapter= OfficialMessageAdapter(null)
        recyclerView_common.adapter = officialMessageAdapter
    }

    private fun handleError(code: Int) {
        if (code == -110){
            officialMessageAdapter.y0(null)
            officialMessageAdapter.w0(createNetErrorView { refreshOnAttach() })
        }

        //停止刷新
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun handleResponse(result: MessageResult){
        when(result){
            is MessageResult.MessageListLoaded -> {
                result.messages?.let { messages -> showMessages(messages) }
            }
        }
    }

    fun showMessages(list: List<MessageInfo>) {
        if (list.isEmpty()){
            //空数据显示
            officialMessageAdapter.y0(null)
            officialMessageAdapter.w0(createEmptyView("暂无官方消息"))
        }else{
            officialMessageAdapter.y0(list)
        }

        //停止刷新
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun updateState(state: DataResult<MessageResult>) {
        when (state) {
            is DataResult.DataLoaded -> {
                handleResponse(state.data)
            }
            is DataResult.CodeMessageError -> {
                handleError(
                    state.code
                )
            }
        }
    }

    override fun refreshOnAttach() {
        viewModel?.getOfficialMessageList()
    }

}
