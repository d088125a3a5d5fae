/*
 * Shows a paged list of subject records and opens the web question page for the record the user
 * picks. initView reads the log type and catalog id from the arguments, subscribes to the view
 * model's state and to the "h5_back" bus channel, then builds the list and its listeners. initData
 * sends the first request after a delay. Every request goes through onNetworkAvailable with the
 * shared pageNum, and updateState sends each result to showRecords, onError or straight into the
 * web page. pageNum goes back to 1 on pull-to-refresh and on the bus event, and it moves forward
 * only when a full page arrives.
 */
package yc.com.socialWork.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import app.util.file.ThreadUtils
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import app.databinding.PlainLayoutBinding
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.SubjectRecordInfo
import app.result.DataResult
import app.result.SubjectResult
import yc.com.socialWork.ui.activity.WebSubjectActivity
import app.ui.adapter.SubjectRecordAdapter
import yc.com.socialWork.ui.dialog.ExerciseSelectFragment
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel

class SubjectRecordFragment : BaseFragment<SubjectViewModel, PlainLayoutBinding>(){
    private lateinit var subjectRecordAdapter: SubjectRecordAdapter
    private var catalogId:String? = null
    private var pageNum  = 1
    private val pageSize = 10
    /**
     * Both view getters look the view up again on every access, so they may only be used while the
     * fragment's view exists; requireView throws otherwise.
     */
    private val swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
    private val recyclerView_common: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView_common)!!
    companion object{
         /**
          * Stores the values under "log_type" and "catalog_id", the same keys initView reads back.
          */
         fun createInstance(logType:Int,catalogId:String?)= SubjectRecordFragment().apply {
             val bundle = Bundle()
             bundle.putInt("log_type", logType)
             bundle.putString("catalog_id", catalogId)
             this.arguments = bundle

         }
    }
    override fun initView() {
        // Bundle.getInt gives 0 when arguments exist but lack the key, which replaces the field's
        // default of 1.
        logType = arguments?.getInt("log_type")
        catalogId = arguments?.getString("catalog_id")
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.blue))
        // The spinner is shown at once and is cleared only by showRecords or onError.
        swipeRefreshLayout.isRefreshing =true
        viewModel?.observeSubjectState()?.observe(this, Observer(::updateState))
        //监听webview返回刷新列表事件
        LiveDataBus.getInstance().getChannel("h5_back", String::class.java)
            .observe(this, Observer {
                // Going back to page 1 makes showRecords replace the list instead of appending to
                // it.
                pageNum = 1
                onNetworkAvailable()
            })
        initRecyclerView()
        initListeners()
    }

    /**
     * Error states go to onError. Loaded record lists go to showRecords. A LogReset result comes
     * from the reset started in gotoH5 and opens the web page with no start number. Any other
     * state is ignored.
     */
    fun updateState(state: DataResult<SubjectResult>){
        if (state is DataResult.CodeMessageError) {
            onError(state.code,state.message)
        } else if (state is DataResult.DataLoaded) {
            val result = state.data
            if(result is SubjectResult.RecordListLoaded){
                showRecords(result.records)
            }
            if(result is SubjectResult.LogReset){
                startWebSubject(logType,logType.toString(),result.tagsId ,null,result.examId)
            }
        }
    }
    private var logType:Int? = 1
    override fun initData() {
        //延迟2秒加载列表
        ThreadUtils.instance.postDelayed(object : Runnable {
            override fun run() {
                onNetworkAvailable()
            }
        }, 2000)
    }
    override fun onNetworkAvailable() {
        // Sends the current pageNum unchanged; only showRecords advances it, so load-more asks for
        // the next page.
        viewModel?.getSubjectRecordInfos(catalogId,logType,pageNum,pageSize)
    }
    override fun refresh() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_subject_record
    }

    override fun createViewModel(): SubjectViewModel {
        return ViewModelProvider(this,BaseViewModel.ViewModelFactory(SubjectViewModel::class.java)).get(SubjectViewModel::class.java)
    }

    private fun initRecyclerView(){
        recyclerView_common.layoutManager = LinearLayoutManager(context)
        subjectRecordAdapter = SubjectRecordAdapter(null)
        recyclerView_common.adapter = subjectRecordAdapter
    }
   private fun initListeners(){
        swipeRefreshLayout.setOnRefreshListener {
            pageNum = 1
            onNetworkAvailable()
        }
        subjectRecordAdapter.loadMoreModule.setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore() {
                onNetworkAvailable()
            }
        })

        subjectRecordAdapter.setOnItemChildClickListener(object :
            OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // A tap on the ll_guide child does the same as a tap on the whole row.
                val item = subjectRecordAdapter.getItem(position)
                val startNum: Int = item.start_num
                when(view.id){
                    R.id.ll_guide->{
                        gotoH5(startNum,item)
                    }
                }
            }
        })
        subjectRecordAdapter.setOnItemClickListener(object :
            OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val item = subjectRecordAdapter.getItem(position)
                val startNum: Int = item.start_num
                gotoH5(startNum,item)
            }
        })
    }
    private fun gotoH5(startNum:Int,item:SubjectRecordInfo){
        // A start number of 0 opens the page directly. Otherwise a dialog appears: choice 1
        // resumes at startNum, and any other choice calls resetSubject, whose LogReset result is
        // handled in updateState.
        if(startNum == 0){
            startWebSubject(logType,logType.toString(),item.tags_id.toString() ,null,item.exam_id.toString())
        }else{
            ExerciseSelectFragment("继续考试") {
                if (it == 1) {
                    startWebSubject(logType,logType.toString(),item.tags_id.toString(),startNum,item.exam_id.toString())
                } else {
                    viewModel?.resetSubject(logType,catalogId,item.tags_id.toString(),item.exam_id.toString(),2)
                }
            }.show(parentFragmentManager, "")
        }
    }
    /**
     * answerType takes the Int log type and logType takes its String form. catalogId comes from
     * this fragment's field, not from a parameter.
     */
    private fun startWebSubject(answerType:Int?,logType:String,tagsId:String?,startNum:Int?,examId:String?){
        WebSubjectActivity.start(
            context,
            "做题记录",
            answerType,
            catalogId,//catalogId
            logType,
            tagsId,
            startNum,
            examId,
            "2",
            null,
            null
        )
    }
    private fun showRecords(records:List<SubjectRecordInfo>?){
        // On the first page a null or empty result clears the list and shows the empty view.
        if (pageNum == 1) {
            if (records!=null&&records.isNotEmpty()) {
                subjectRecordAdapter.setList(records)
            }else {
                subjectRecordAdapter.setList(null)
                subjectRecordAdapter.setEmptyView(loadEmptyView()!!)
            }
        } else {
            records?.let {
                subjectRecordAdapter.addData(it)
            }
        }
        // With pageSize 10, a page of 10 records finishes loading and sets pageNum from 1 to 2. A
        // page of 7 records, or a null one, ends load-more and leaves pageNum as it was.
        if (records?.size == pageSize) {
            subjectRecordAdapter.loadMoreModule.loadMoreComplete()
            pageNum++
        } else {
            subjectRecordAdapter.loadMoreModule.loadMoreEnd()
        }
        if(swipeRefreshLayout.isRefreshing){
            swipeRefreshLayout.isRefreshing = false
        }
    }
    /**
     * On the first page the list is cleared. Code -110 shows a retry view that requests the same
     * page again, and other codes show the message in the empty view. On later pages load-more is
     * marked failed and pageNum stays the same, so a retry asks for the same page.
     */
    private fun onError(code:Int,message:String?){
        if(pageNum == 1){
            subjectRecordAdapter.setList(null)
            if(code == -110){
                subjectRecordAdapter.setEmptyView(showRetryView { onNetworkAvailable() }!!)
            }else{
                subjectRecordAdapter.setEmptyView(loadEmptyView(message.orEmpty())!!)
            }
        }
        if (pageNum > 1) subjectRecordAdapter.loadMoreModule.loadMoreFail()
        if(swipeRefreshLayout.isRefreshing){
            swipeRefreshLayout.isRefreshing = false
        }
    }
}
