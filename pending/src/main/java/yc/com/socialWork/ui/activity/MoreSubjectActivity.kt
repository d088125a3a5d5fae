package yc.com.socialWork.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import d.c.a.c.a.e_2
import d.c.a.c.a.g.d_2
import kotlinx.android.synthetic.main.activity_common.*
import app.util.file.DimensionUtil
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivityBinding
import yc.com.socialWork.model.bean.SubjectInfo
import yc.com.socialWork.state.RequestState
import app.result.SubjectResult
import app.ui.adapter.SubjectSelectAdapter
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel

class MoreSubjectActivity : BaseActivity<SubjectViewModel, ActivityBinding>() {

    private var selectedInfo: SubjectInfo? = null
    private lateinit var subjectSelectAdapter: SubjectSelectAdapter
    override fun createViewModel(): SubjectViewModel {
        return ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(SubjectViewModel::class.java)
        ).get(SubjectViewModel::class.java)
    }

    override fun getSize(): Int {
        return R.layout.activity_common
    }

    /**
     * 绑定item的点击回调函数，关闭当前页面，并回传选择的科目信息
     */
    private fun bindItemClick() {
        subjectSelectAdapter.D0(object : d_2 {
            override fun a(adapter: e_2<*, *>, view: View, position: Int) {
                val clickedInfo = subjectSelectAdapter.b0(position)
                if (selectedInfo == null) {
                    selectedInfo = clickedInfo
                }
                val gradeInfo = selectedInfo
                if (gradeInfo != null) {
                    if (gradeInfo.id != clickedInfo.id) {    //当前选中的不是之前的，则将之前的更改为未选中状态
                        gradeInfo.isSelected = false
                        val indexOf = subjectSelectAdapter.T().indexOf(gradeInfo)
                        if (indexOf != -1) {
                            subjectSelectAdapter.j(indexOf)
                        }
                        selectedInfo = clickedInfo
                    }
                    clickedInfo.isSelected = true
                    subjectSelectAdapter.j(position)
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
        swipeRefreshLayout.isEnabled = false
        val subjectId = intent.getIntExtra("catelog_id", 0)
        viewModel?.subjectState?.observe(this, Observer(this::update))
        viewModel?.subjectList?.observe(this, Observer {
            for (gradeInfo in it) {
                if (gradeInfo.id?.toInt() == subjectId) {
                    gradeInfo.isSelected = true
                    selectedInfo = gradeInfo
                }
            }
            subjectSelectAdapter.y0(it)
        })
        initRecyclerView()
        bindItemClick()
    }

    private fun update(state: RequestState<SubjectResult>) {
    }

}
