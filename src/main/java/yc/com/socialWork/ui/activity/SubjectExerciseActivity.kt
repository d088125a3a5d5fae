/*
 * Lists the exercises of one catalog in a pull-to-refresh RecyclerView and opens a detail screen
 * for the tapped item. initViews starts the spinner, observes the view model, reads the catalog id
 * and subscribes to two LiveDataBus channels. It then builds the adapter before wiring listeners.
 * Every load goes through refreshOnAttach, which asks the view model for the catalog's exercises.
 * The result comes back through update, which fills the list or shows an empty or network-error
 * view, then stops the spinner.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.PlainLayoutBinding
import yc.com.socialWork.livedata.LiveDataBus
import app.result.DataResult
import app.result.SubjectResult
import app.ui.adapter.SubjectExerciseAdapter
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel

class SubjectExerciseActivity : BaseActivity<SubjectViewModel, PlainLayoutBinding>() {
    private lateinit var subjectExerciseAdapter: SubjectExerciseAdapter
    private var catalogId: String? = null

    companion object  ExerciseStarter{
        fun start(context: Context?, cataId: String?){
            val starter = Intent(context, SubjectExerciseActivity::class.java)
            starter.putExtra("catalog_id",cataId)
            context?.startActivity(starter)
        }
    }

    override fun refresh() {}

    override fun initViews() {
        setTitle("题库练习")
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_scheme))
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.refresh_background))
        // The spinner starts on, and it is cleared only when update receives a list result or an
        // error.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        //设置liveData
        mViewModel.observeSubjectState().observe(this, Observer(::update))
        catalogId = intent.getStringExtra("catalog_id")
        // Any value on h5_back reloads the list, and the payload itself is ignored.
        LiveDataBus.getInstance().getChannel("h5_back", String::class.java).subscribe(this, Observer {
            //刷新列表
            refreshOnAttach()
        })
        // Any value on close_activity finishes this screen, and the right view posts to this same
        // channel, so closing always goes through the bus.
        LiveDataBus.getInstance().getChannel("close_activity", String::class.java).subscribe(this, Observer {
            //关闭页面
            finish()
        })


        // initRecyclerView must run first, because it assigns the lateinit adapter that
        // initListener uses. In the reverse order an UninitializedPropertyAccessException would be
        // thrown.
        initRecyclerView()
        initListener()
    }

    private fun initListener() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener{

            refreshOnAttach()
        }
        //练习
        subjectExerciseAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // getItemOrNull returns null instead of throwing when the position is outside the
                // list.
                val info = subjectExerciseAdapter.getItemOrNull(position)
                SubjectExerciseDetailActivity.start(this@SubjectExerciseActivity, info?.id.toString(),
                        catalogId, info?.title)
            }

        })

        // Posting to the channel reaches every subscriber of close_activity, including this
        // activity's own observer.
        setRightView {
            LiveDataBus.getInstance().getChannel("close_activity", String::class.java).value = "close_activity"
        }
    }

    private fun initRecyclerView() {
        //arrange recyclerview
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView_common).layoutManager = layoutManager
        //适配器
        subjectExerciseAdapter = SubjectExerciseAdapter(null, true)
        findViewById<RecyclerView>(R.id.recyclerView_common).adapter = subjectExerciseAdapter
    }

    /**
     * This is called from the swipe gesture, from the h5_back channel and from the network-error
     * view's retry. The answer returns through the observed state into update.
     */
    override fun refreshOnAttach() {
        mViewModel.getSubjectExerciseInfos(catalogId)
    }

    override fun createViewModel(): SubjectViewModel {
        return ViewModelProvider(this, BaseViewModel.ViewModelFactory(SubjectViewModel::class.java)).get(SubjectViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exercise_list
    }

    private fun handleListResult(data: SubjectResult) {
        when (data) {
            is SubjectResult.ExerciseListRefreshed -> {
                val exerciseList = data.exercises
                // A null or empty result clears the adapter and sets the empty view, so items from
                // an earlier load do not remain on screen.
                if (exerciseList.isNullOrEmpty()) {
                    subjectExerciseAdapter.setList(null)
                    subjectExerciseAdapter.setEmptyView(loadEmptyView())
                } else {
                    subjectExerciseAdapter.setList(exerciseList)
                }
                // The spinner is stopped after every refreshed list, whether the list is empty or
                // not.
                if (findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing) {
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                }
            }
            else -> {}
        }
    }

    fun update(state: DataResult<SubjectResult>) {
        when (state) {
            //请求出错
            is DataResult.CodeMessageError -> {
                // A code of -110 selects the network-error view, whose retry calls
                // refreshOnAttach. Any other code shows the empty view with the state's message.
                val code = state.code
                // The data is cleared first, so the adapter shows the empty or error view set next
                // instead of old items.
                subjectExerciseAdapter.setList(null)
                if (code == -110) {
                    subjectExerciseAdapter.setEmptyView(loadNetErrorView { refreshOnAttach() })
                } else {
                    subjectExerciseAdapter.setEmptyView(loadEmptyView(state.message))
                }
                if (findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing) {
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                }
            }
            //数据就绪
            is DataResult.DataLoaded -> {
                // Only ExerciseListRefreshed results are handled there, and other SubjectResult
                // types leave the list unchanged.
                handleListResult(state.data)
            }
            else -> {}
        }
    }
}
