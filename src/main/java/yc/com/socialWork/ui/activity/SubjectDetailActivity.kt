/*
 * Hosts the subject navigation graph for one catalog, started through Launcher.start with the
 * catalog id and title as extras. refresh records the start time, reads those extras, shows the
 * title and installs the graph with the id as its argument. A live subject source can later
 * replace the title and catalogId. The header buttons either move to the more-subject screen or
 * step back, and onDestroy reports the elapsed seconds for the current catalogId.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.util.file.ClickUtils
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivitySubjectDetailMainBinding
import yc.com.socialWork.model.bean.SubjectInfo
import app.repository.SubjectRepository
import app.result.DataResult
import app.result.SubjectResult
import app.search.ActionSubjectMainFragmentToMoreSubjectFragmentDirections
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel

class SubjectDetailActivity : BaseActivity<SubjectViewModel, ActivitySubjectDetailMainBinding>() {

    override fun createViewModel(): SubjectViewModel = ViewModelProvider(
        this,
        BaseViewModel.ViewModelFactory(SubjectViewModel::class.java)
    ).get(SubjectViewModel::class.java)

    companion object Launcher {
        // The extras use the keys catalog_id and catalog_title, which refresh reads back; with a
        // null context nothing is started.
        fun start(context: Context?, catalogId: String, catalogTitle: String) {
            Intent(context, SubjectDetailActivity::class.java).apply {
                putExtra("catalog_id", catalogId)
                putExtra("catalog_title", catalogTitle)
                context?.startActivity(this)
            }
        }
    }

    override fun isTopViewVisible(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_subject_detail_main

    /**
     * Taken from the intent and replaced by each live subject update; both the exchange button and
     * the duration report use the current value.
     */
    private var catalogId: String? = null
    private val subjectRepository by lazy { SubjectRepository() }
    /**
     * Stored in epoch seconds, set in refresh.
     */
    private var startTime = 0L

    private fun initListeners() {

        // Goes to the more-subject screen only from the main subject destination and only once
        // catalogId is known; taps elsewhere do nothing.
        ClickUtils.click(findViewById<TextView>(R.id.tv_exchange_flow)) {
            Navigation.findNavController(this, R.id.main_nav_host_fragment).apply {
                if (currentDestination?.id == R.id.subject_main_fragment) {
                    catalogId?.let {
                        ActionSubjectMainFragmentToMoreSubjectFragmentDirections.actionSubjectMainFragmentToMoreSubjectFragment().apply {
                            setCatelogId(it)
                            navigate(this)
                        }
                    }
                }
            }
        }


        ClickUtils.click(findViewById<RelativeLayout>(R.id.rl_sub_back)) {
            handleBack()
        }
    }


    private fun onStateChanged(subState: DataResult<SubjectResult>) {
        // 请求状态暂不处理
    }

    /**
     * Elapsed seconds are now minus startTime, e.g. start 1000 and destroy at 1125 records 125. If
     * refresh never ran, startTime is set to now and 0 is recorded; a null catalogId is sent as an
     * empty string.
     */
    private fun reportDuration() {

        val currentTime = System.currentTimeMillis() / 1000
        if (startTime == 0L) {
            startTime = currentTime
        }
        subjectRepository.recordLearningTime(catalogId.orEmpty(), currentTime - startTime)
    }

    /**
     * Pops the navigation back stack; when nothing is left to pop, it finishes the activity, so it
     * always returns true.
     */
    fun handleBack(): Boolean {
        var handle = Navigation.findNavController(this, R.id.main_nav_host_fragment).navigateUp()
        if (!handle) {
            finish()
            handle = true
        }
        return handle
    }

    override fun refreshOnAttach() {
    }


    override fun refresh() {
        startTime = System.currentTimeMillis() / 1000

        catalogId = intent?.getStringExtra("catalog_id")
        var catalogTitle = intent?.getStringExtra("catalog_title")
        findViewById<TextView>(R.id.sub_tv_title).text = catalogTitle

        mViewModel.observeSubjectState()
            ?.observe(this, Observer(this::onStateChanged))

        // Each update changes the title and catalogId, which later exchange taps and the duration
        // report will use.
        mViewModel.getLiveSubjectSource().observe(this, object : Observer<SubjectInfo> {
            override fun onChanged(t: SubjectInfo) {
                findViewById<TextView>(R.id.sub_tv_title).text = t.catalogname
                catalogId = t.id.toString()
            }
        })

        val bundle = Bundle()
        // The graph's start argument uses the key catelog_id, and it holds the id read from the
        // intent at this point.
        bundle.putString("catelog_id", catalogId)
        Navigation.findNavController(this, R.id.main_nav_host_fragment)
            .setGraph(R.xml.subject_navigation, bundle)

        initListeners()
    }

    override fun onDestroy() {
        // Called before super.onDestroy, so it runs while the activity is still being torn down.
        reportDuration()
        super.onDestroy()
    }

}
