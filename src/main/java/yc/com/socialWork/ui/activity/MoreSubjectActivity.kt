/*
 * Shows every subject from SubjectViewModel as a list and returns the one the user taps to the
 * caller as the "subject" extra with RESULT_OK. The subject whose id matches the "catelog_id"
 * extra is pre-marked when the list arrives. selectedInfo is shared between that list observer and
 * the click handler, so a tap can unmark the earlier choice. The list observer is registered
 * before initRecyclerView assigns subjectSelectAdapter, so it must not fire before that call.
 */
package yc.com.socialWork.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.util.file.DimensionUtil
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.PlainLayoutBinding
import yc.com.socialWork.model.bean.SubjectInfo
import app.result.DataResult
import app.result.SubjectResult
import app.ui.adapter.SubjectSelectAdapter
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel

class MoreSubjectActivity : BaseActivity<SubjectViewModel, PlainLayoutBinding>() {

    /**
     * Holds the currently marked subject. It is set from the loaded list when an id matches;
     * otherwise the first click sets it.
     */
    private var selectedInfo: SubjectInfo? = null
    private lateinit var subjectSelectAdapter: SubjectSelectAdapter
    private val swipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
    private val recyclerView_common get() = findViewById<RecyclerView>(R.id.recyclerView_common)!!
    private val viewModel get() = mViewModel

    override fun refresh() {}
    override fun createViewModel(): SubjectViewModel {
        return ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(SubjectViewModel::class.java)
        ).get(SubjectViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common
    }

    /**
     * 绑定item的点击回调函数，关闭当前页面，并回传选择的科目信息
     */
    private fun bindItemClick() {
        subjectSelectAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val clickedInfo = subjectSelectAdapter.getItem(position)
                // With nothing preselected, the tapped item becomes the selection, so the id check
                // below finds them equal and nothing is unmarked.
                if (selectedInfo == null) {
                    selectedInfo = clickedInfo
                }
                val gradeInfo = selectedInfo
                if (gradeInfo != null) {
                    // Example: subject 3 is marked and subject 5 is tapped. Subject 3 is unmarked
                    // and its row redrawn, and selectedInfo becomes subject 5.
                    if (gradeInfo.id != clickedInfo.id) {    //当前选中的不是之前的，则将之前的更改为未选中状态
                        gradeInfo.selected = false
                        // The lookup relies on SubjectInfo equality. If the old item is no longer
                        // in the adapter (-1), no row is refreshed.
                        val indexOf = subjectSelectAdapter.data.indexOf(gradeInfo)
                        if (indexOf != -1) {
                            subjectSelectAdapter.notifyItemChanged(indexOf)
                        }
                        selectedInfo = clickedInfo
                    }
                    clickedInfo.selected = true
                    subjectSelectAdapter.notifyItemChanged(position)
                    // The 300 ms delay, posted through the refresh layout, lets the newly checked
                    // row redraw before the page closes.
                    swipeRefreshLayout.postDelayed({
                        val data = Intent().apply {
                            putExtra("subject", clickedInfo)
                        }
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }, 300)
                }
            }
        })
    }

    private fun initRecyclerView() {
        subjectSelectAdapter = SubjectSelectAdapter(null)
        recyclerView_common.layoutManager = LinearLayoutManager(this)
        recyclerView_common.adapter = subjectSelectAdapter
    }

    override fun initViews() {
        setTitle("所有科目")
        swipeRefreshLayout.setPadding(
            DimensionUtil.dpToPx(this, 15f),
            0,
            DimensionUtil.dpToPx(this, 15f),
            0
        )
        // Pull-to-refresh is turned off; the layout only serves as a padded container.
        swipeRefreshLayout.isEnabled = false
        // A missing extra gives 0, so only a subject with id 0 would then be preselected.
        val subjectId = intent.getIntExtra("catelog_id", 0)
        // Subject state changes go to update, which ignores them.
        viewModel?.observeSubjectState()?.observe(this, Observer(this::update))
        viewModel?.getAllSubjectList()?.observe(this, Observer {
            for (gradeInfo in it) {
                // A null id never matches. If several ids match, all are marked but only the last
                // is kept in selectedInfo.
                if (gradeInfo.id?.toInt() == subjectId) {
                    gradeInfo.selected = true
                    selectedInfo = gradeInfo
                }
            }
            // Each emission replaces the adapter's whole list.
            subjectSelectAdapter.setList(it)
        })
        initRecyclerView()
        bindItemClick()
    }

    private fun update(state: DataResult<out SubjectResult>) {
    }

}
