/*
 * Shows a paged list of notes for one catalog, fetched through SubjectViewModel and shown by
 * SubjectNoteAdapter with pull-to-refresh and load-more. refresh reads the catalog id and member
 * status from the launching intent, sets up the adapter and registers update as the observer of
 * the view model's state. Every fetch goes through refreshOnAttach with the current pageIndex.
 * Results come back through update, which sends loaded pages to updateNoteList, delete
 * confirmations to handleListState and coded errors to showLoadError. The listeners and these
 * callbacks share pageIndex and deletePosition, so each response is read against whatever values
 * they hold when it arrives.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.PlainLayoutBinding
import app.result.DataResult
import app.result.SubjectResult
import app.ui.adapter.SubjectNoteAdapter
import app.ui.util.ToastUtils
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.model.bean.SubjectNoteInfo
import yc.com.socialWork.ui.dialog.ExitExamFragment
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel

class SubjectNoteActivity : BaseActivity<SubjectViewModel, PlainLayoutBinding>() {
    private var catalogId: String? = null
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives, and
     * pull-to-refresh resets it to 1.
     */
    private var pageIndex = 1
    private val pageSize = 10
    /**
     * Adapter position remembered when a delete is confirmed, so the later NoteDeleted result
     * knows which row to remove.
     */
    private var deletePosition = 0
    /**
     * A value of 1 lets a tap on a row's root_layout open the note; any other value opens
     * PayActivity instead.
     */
    private var memberStatus: Int? = 0

    private lateinit var subjectNoteAdapter: SubjectNoteAdapter
    private val swipeRefreshLayout: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
    private val recyclerView_common: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView_common)!!

    override fun getLayoutId() = R.layout.activity

    override fun createViewModel() = ViewModelProvider(this, BaseViewModel.ViewModelFactory(SubjectViewModel::class.java)).get(
        SubjectViewModel::class.java
    )

    override fun refresh() {
        setTitle("题库笔记")
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.theme))
        swipeRefreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        // Starts the spinner for the first load; updateNoteList and showLoadError turn it off.
        swipeRefreshLayout.isRefreshing = true

        mViewModel.observeSubjectState().observe(this, ::update)

        catalogId = intent.getStringExtra("catalog_id")
        memberStatus = intent?.getIntExtra("member_status", 0)
        initRecyclerView()
        initListeners()
    }

    override fun refreshOnAttach() {
        // Requests page pageIndex of size pageSize for catalogId; the first load, pull-to-refresh,
        // load-more and the network-error retry all use this one call.
        mViewModel.getNoticeList(catalogId, pageIndex, pageSize)
    }

    private fun initListeners() {
        swipeRefreshLayout.setOnRefreshListener {
            // Resetting to 1 makes updateNoteList replace the list instead of appending the
            // reloaded first page.
            pageIndex = 1
            refreshOnAttach()
        }

        subjectNoteAdapter.setOnItemClickListener { adapter, view, position ->
            val bean: SubjectNoteInfo = subjectNoteAdapter.getItem(position)
            openWebSubject(bean.topic_id.toString(), bean.id.toString(), bean.id.toString())
        }

        subjectNoteAdapter.loadMoreModule.setOnLoadMoreListener {
            refreshOnAttach()
        }

        subjectNoteAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean: SubjectNoteInfo = subjectNoteAdapter.getItem(position)
            when (view.id) {
                R.id.action_delete -> {
                    val exit = ExitExamFragment("确定要删除吗？")
                    exit.show(supportFragmentManager, "")
                    exit.setListener(object : ExitExamFragment.Listener {
                        override fun onConfirm(view: View) {
                            deletePosition = position
                            mViewModel.deleteNote(bean.id.toString())
                            exit.dismiss()
                        }

                        override fun onCancel(view: View) {
                            exit.dismiss()
                        }
                    })
                }
                R.id.root_layout -> {
                    if (memberStatus == 1) {
                        openWebSubject(bean.topic_id.toString(), bean.id.toString(), bean.id.toString())
                    }else{
                        PayActivity.start(this, catalogId)
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        recyclerView_common.layoutManager = LinearLayoutManager(this)
        subjectNoteAdapter = SubjectNoteAdapter(null)
        recyclerView_common.adapter = subjectNoteAdapter
    }

    private fun handleListState(result: SubjectResult) {
        when (result) {
            is SubjectResult.NoteListLoaded -> updateNoteList(result.notes)
            is SubjectResult.NoteDeleted -> {
                // Removes the row at the saved deletePosition; once the list is empty it is
                // cleared and the empty view is shown.
                subjectNoteAdapter.remove(deletePosition)
                if (subjectNoteAdapter.data.isEmpty()) {
                    subjectNoteAdapter.setNewInstance(null)
                    subjectNoteAdapter.setEmptyView(loadEmptyView())
                }
            }
            is SubjectResult.SubjectFailed -> ToastUtils.showToast(result.message)
            else -> {}
        }
    }

    private fun updateNoteList(notes: List<SubjectNoteInfo>?) {
        // Page 1 replaces the data, or shows the empty view when nothing came back; later pages
        // append.
        if (pageIndex == 1) {
            if (notes != null && notes.isNotEmpty()) {
                subjectNoteAdapter.setList(notes)
            } else {
                subjectNoteAdapter.setNewInstance(null)
                subjectNoteAdapter.setEmptyView(loadEmptyView())
            }
        } else {
            if (notes != null) {
                subjectNoteAdapter.addData(notes)
            }
        }
        // Example: with pageSize 10, a first page of 10 notes completes loading and moves
        // pageIndex to 2; if page 2 returns an empty or null list, loadMoreEnd stops further
        // loading and pageIndex stays 2.
        if (notes.isNullOrEmpty()) {
            subjectNoteAdapter.loadMoreModule.loadMoreEnd()
        } else {
            subjectNoteAdapter.loadMoreModule.loadMoreComplete()
            pageIndex++
        }
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun showLoadError(code: Int, msg: String?) {
        // An error on the first page replaces the list with a view: code -110 gets a retry view
        // that calls refreshOnAttach again, and other codes get an empty view showing msg.
        if (pageIndex == 1) {
            subjectNoteAdapter.setNewInstance(null)
            subjectNoteAdapter.setEmptyView(if (code == -110) {
                loadNetErrorView { refreshOnAttach() }
            } else {
                loadEmptyView(msg)
            })
        }
        // On later pages the list is kept and load-more is marked failed; pageIndex was not
        // advanced, so a retry requests the same page.
        if (pageIndex > 1) subjectNoteAdapter.loadMoreModule.loadMoreFail()
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun openWebSubject(topicId: String, logTime: String, searchLogId: String) {
        WebSubjectActivity.start(this, "题库笔记", 5, catalogId, "1", logTime, null, searchLogId, "1", null, topicId)
    }

    fun update(state: DataResult<SubjectResult>) {
        when (state) {
            is DataResult.CodeMessageError -> showLoadError(state.code, state.message)
            is DataResult.DataLoaded -> handleListState(state.data)
            else -> {}
        }
    }

    companion object {
        /**
         * Builds the intent and starts the activity directly instead of returning the intent;
         * nothing starts when context is null.
         */
        inline fun createIntent(context: Context?, catalog_id: String?,member_status: Int) {
            Intent(context, SubjectNoteActivity::class.java).apply {
                putExtra("catalog_id", catalog_id)
                putExtra("member_status", member_status)
                context?.startActivity(this)
            }
        }
    }
}
