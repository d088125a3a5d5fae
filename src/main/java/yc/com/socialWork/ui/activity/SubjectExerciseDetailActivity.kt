/*
 * Shows the exercise list for one catalog entry and routes taps on it to payment, a deeper level
 * of the list, or web-based practice. The ids and title come from the launching Intent.
 * SubjectViewModel loads the list, and its states reach the adapter through update and then
 * handleResult. Items with is_free 0 open PayActivity, items with children open another instance
 * of this screen, and the rest go through handleExerciseClick to openH5. LiveDataBus events reload
 * the list on "h5_back" and "pay_success" and finish the screen on "close_activity".
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.PlainLayoutBinding
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.SubjectExerciseInfo
import app.result.DataResult
import app.result.SubjectResult
import app.ui.adapter.SubjectExerciseAdapter
import yc.com.socialWork.ui.dialog.ExerciseSelectFragment
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel

class SubjectExerciseDetailActivity : BaseActivity<SubjectViewModel, PlainLayoutBinding>() {

    private var catalogId: String? = null
    private var subjectId: String? = null
    private lateinit var subjectExerciseAdapter: SubjectExerciseAdapter
    /**
     * Each access calls findViewById again, because the getter does not cache the view.
     */
    private val swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayout)
    private val recyclerView_common: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView_common)

    companion object Launcher {
        // A null context builds the Intent but starts nothing. The extra keys must match the ones
        // refresh reads.
        fun start(context: Context?, id: String?, catalogId: String?, title: String?) {
            val intent = Intent(context, SubjectExerciseDetailActivity::class.java)
            intent.putExtra("catalog_id", catalogId)
                .putExtra("id", id)
                .putExtra("title", title)
            context?.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_subject_exercise

    override fun refresh() {
        getIntent().getStringExtra("title").let {
            setTitle(it ?: "题库练习")
        }

        swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                this, R.color.main_text_color
            )
        )
        swipeRefreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.N00))
        // The spinner stays on until update or handleResult receives a result that turns it off.
        swipeRefreshLayout.setRefreshing(true)

        mViewModel.observeSubjectState().observe(
            this,
            Observer(::update)
        )

        // refreshOnAttach sends these two fields as they are, so an absent extra reaches the view
        // model as null.
        catalogId = getIntent().getStringExtra("catalog_id")
        subjectId = getIntent().getStringExtra("id")

        LiveDataBus.getInstance().getChannel("h5_back", String::class.java)
            .observeEvent(this, Observer {
                refreshOnAttach()
            })
        LiveDataBus.getInstance().getChannel("pay_success", String::class.java)
            .observeEvent(this, Observer {
                refreshOnAttach()
            })
        LiveDataBus.getInstance().getChannel("close_activity", String::class.java)
            .observeEvent(this, Observer {
                finish()
            })

        // This order matters because initListener dereferences the lateinit adapter. Running it
        // before initRecyclerView would throw UninitializedPropertyAccessException.
        initRecyclerView()
        initListener()
    }

    override fun refreshOnAttach() {
        mViewModel.getSubjectExerciseDetailInfos(subjectId, catalogId)
    }

    override fun createViewModel(): SubjectViewModel {
        return ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(SubjectViewModel::class.java)
        ).get(
            SubjectViewModel::class.java
        )
    }

    private fun initListener() {
        swipeRefreshLayout.setOnRefreshListener {
            refreshOnAttach()
        }
        // Only taps on the tv_start child view are handled. A free item goes to
        // handleExerciseClick, and an item with is_free 0 goes to payment for the whole catalogId.
        subjectExerciseAdapter.setOnItemChildClickListener { _, view, position ->
            subjectExerciseAdapter.getItem(position)?.let {
                if (view.id == R.id.tv_start) {
                    if (it.is_free == 0) {
                        PayActivity.start(this, catalogId)
                    } else {
                        handleExerciseClick(it)
                    }
                }
            }
        }

        // A leaf item behaves like its start button. An item with children opens a new instance
        // keyed by the child's id with the same catalogId, so nested levels stack as separate
        // activities.
        subjectExerciseAdapter.setOnItemClickListener { _, _, position ->
            subjectExerciseAdapter.getItem(position)?.let {
                if (it.children.isNullOrEmpty()) {
                    if (it.is_free == 0) {
                        PayActivity.start(this, catalogId)
                    } else {
                        handleExerciseClick(it)
                    }
                } else {
                    Launcher.start(this, it.id.toString(), catalogId, it.title)
                }
            }

        }
        // This posts "close_activity", and each instance observing that channel finishes,
        // including this one.
        setRightView {
            LiveDataBus.getInstance().getChannel("close_activity", String::class.java)
                .value = "close_activity"
        }
    }

    private fun initRecyclerView() {
        recyclerView_common.layoutManager = LinearLayoutManager(this)
        subjectExerciseAdapter = SubjectExerciseAdapter(null, false)
        recyclerView_common.adapter = subjectExerciseAdapter
    }

    /**
     * The empty view depends on the error code. For -110 the list is cleared and a retry view
     * reloads through refreshOnAttach. Any other code shows the server's message. States other
     * than the two handled here are ignored, so the spinner keeps running for them.
     */
    fun update(state: DataResult<SubjectResult>) {
        when (state) {
            is DataResult.CodeMessageError -> {
                val code = state.code
                subjectExerciseAdapter.setList(null)
                if (code == -110) {
                    subjectExerciseAdapter.setEmptyView(loadNetErrorView {
                        refreshOnAttach()
                    })
                } else {
                    subjectExerciseAdapter.setEmptyView(loadEmptyView(state.message))
                }
                if (swipeRefreshLayout.isRefreshing) {
                    swipeRefreshLayout.setRefreshing(false)
                }
            }

            is DataResult.DataLoaded -> {
                handleResult(
                    state.data
                )
            }
            else -> {}
        }
    }

    private fun handleResult(result: SubjectResult) {
        when (result) {
            is SubjectResult.ExerciseListLoaded -> {
                // A null list and an empty list are treated alike: the adapter is cleared and a
                // default empty view is shown.
                if (result.exercises.isNullOrEmpty()) {
                    subjectExerciseAdapter.setList(null)
                    subjectExerciseAdapter.setEmptyView(loadEmptyView())
                } else {
                    subjectExerciseAdapter.setList(result.exercises)
                }
                if (swipeRefreshLayout.isRefreshing) {
                    swipeRefreshLayout.setRefreshing(false)
                }
            }

            is SubjectResult.LogReset -> {
                // This arrives after resetSubject. It opens practice at the tagsId the result
                // returned, with no chapter.
                openH5(result.tagsId, null)
            }

            else -> {}
        }
    }

    /**
     * Progress picks the path, and the branches are checked in order. If finish_num is 0, practice
     * opens from the start, even when topic_num is also 0. If all topics are done, the subject is
     * reset, and the LogReset result opens the page. Partial progress asks through a dialog
     * whether to continue or reset.
     */
    private fun handleExerciseClick(item: SubjectExerciseInfo) {
        val finish_num = item.finish_num
        val topic_num = item.topic_num
        val tags_finish = item.tags_finish
        if (finish_num == 0) {
            openH5(item.id.toString(), null)
        } else if (finish_num == topic_num) {
            mViewModel.resetSubject(1, catalogId, item.id.toString(), null, null)
        } else {
            val dialog = ExerciseSelectFragment {
                if (it == 1) {
                    // The chapter depends on tags_finish. Example: finish_num 3 with tags_finish 0
                    // resumes at chapter 4, while any other tags_finish resumes at chapter 1.
                    openH5(
                        item.id.toString(),
                        if (tags_finish == 0) (finish_num + 1) else (1),
                    )
                } else {
                    mViewModel.resetSubject(1, catalogId, item.id.toString(), null, null)
                }
            }
            // This uses an empty fragment tag, so there is no tag to look the dialog up by.
            dialog.show(supportFragmentManager, "")
        }
    }

    /**
     * The title and the fixed arguments are the same for every call. Only the subject id and
     * chapter vary, and catalogId is read from the field set in refresh.
     */
    private fun openH5(subjectID: String?, chapterId: Int?) {
        WebSubjectActivity.start(
            this,
            "题库练习",
            1,
            catalogId,
            "1",
            subjectID,
            chapterId,
            null,
            null,
            null,
            null,
        )
    }
}
