/*
 * Shows a list of official messages with pull-to-refresh. refresh() styles the refresh indicator,
 * subscribes updateState to the view model's message state, and then builds the list and its
 * listeners. refreshOnAttach() asks the view model for the messages. Each result comes back
 * through updateState, which sends loaded data to showMessages and error codes to handleError, and
 * both of those stop the spinner. Tapping a row opens AfficheDetailActivity with that item's id.
 */
package yc.com.socialWork.ui.activity

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.PlainLayoutBinding
import app.result.DataResult
import app.result.MessageResult
import app.ui.adapter.OfficialMessageAdapter
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.model.bean.MessageInfo
import yc.com.socialWork.viewmodel.BaseViewModel.ViewModelFactory
import yc.com.socialWork.viewmodel.MessageViewModel

/**
 * 功能：显示消息界面
 */
class OfficialMessageActivity : BaseActivity<MessageViewModel, PlainLayoutBinding>() {

    private lateinit var officialMessageAdapter: OfficialMessageAdapter
    /**
     * This is a getter rather than a stored value, so each read goes through mViewModel from the
     * base class.
     */
    private val viewModel: MessageViewModel get() = mViewModel
    /**
     * The view is looked up with findViewById on every access, so the layout from getLayoutId must
     * contain this id.
     */
    private val swipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayout)
    private val recyclerView_common: RecyclerView get() = findViewById(R.id.recyclerView_common)

    override fun createViewModel():MessageViewModel {
        return ViewModelProvider(this, ViewModelFactory(MessageViewModel::class.java)).get(MessageViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity
    }

    override fun refresh(){
        setTitle("消息公告")
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorThemeRed))
        // The spinner is shown before any request is made, and it is cleared later in showMessages
        // or handleError.
        swipeRefreshLayout.isRefreshing = true
        //监听请求状态
        viewModel?.observeMessageState()?.observe(this, Observer(::updateState))
        initRecyclerView()
        initListeners()
    }

    private fun initListeners() {
        // A pull gesture repeats the same request; there is no paging here, so the whole list is
        // fetched again.
        swipeRefreshLayout.setOnRefreshListener { refreshOnAttach() }

        // The handler reads the tapped item from officialMessageAdapter, so it must be set after
        // initRecyclerView has created the adapter.
        officialMessageAdapter.setOnItemClickListener { adapter, view, position ->
            AfficheDetailActivity.start(
                this@OfficialMessageActivity,
                officialMessageAdapter.getItem(position).id
            )
        }
    }

    private fun initRecyclerView() {
        recyclerView_common.layoutManager= LinearLayoutManager(this)
        // The adapter starts with null data, and rows appear only after setList in showMessages.
        officialMessageAdapter= OfficialMessageAdapter(null)
        recyclerView_common.adapter = officialMessageAdapter
    }

    private fun handleError(code: Int) {
        // Only code -110 clears the rows and shows a network-error view whose retry calls
        // refreshOnAttach again; any other code keeps the current rows and only stops the spinner.
        if (code == -110){
            officialMessageAdapter.setList(null)
            officialMessageAdapter.setEmptyView(loadNetErrorView { refreshOnAttach() })
        }

        //停止刷新
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun handleResponse(result: MessageResult){
        when(result){
            is MessageResult.MessageListLoaded -> {
                // A null message list skips showMessages, so nothing on screen changes.
                result.messages?.let { messages -> showMessages(messages) }
            }
            else -> {}
        }
    }

    fun showMessages(list: List<MessageInfo>) {
        // An empty list clears the rows and shows the "暂无官方消息" placeholder instead of a blank
        // list.
        if (list.isEmpty()){
            //空数据显示
            officialMessageAdapter.setList(null)
            officialMessageAdapter.setEmptyView(loadEmptyView("暂无官方消息"))
        }else{
            officialMessageAdapter.setList(list)
        }

        //停止刷新
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Only DataLoaded and CodeMessageError are acted on; every other state is ignored.
     */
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
            else -> {}
        }
    }

    override fun refreshOnAttach() {
        // The reply arrives later through the observer registered in refresh, not as a return
        // value.
        viewModel?.getOfficialMessageList()
    }

}
