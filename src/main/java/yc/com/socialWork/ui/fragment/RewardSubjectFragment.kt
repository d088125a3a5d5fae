/*
 * Shows the full subject list and reports taps to the SubjectViewModel without leaving the screen.
 * initView turns off pull-to-refresh, pads the list and observes the subject list; it then creates
 * the adapter and the click handler. Each tap moves the highlight from the previous selection to
 * the tapped row. It then calls selectCatalog with that subject's id and name. Unlike
 * MoreSubjectFragment, incoming lists go to the adapter unchanged, so their selected flags are not
 * reset here.
 */
package yc.com.socialWork.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.PlainLayoutBinding
import app.ui.adapter.SubjectSelectAdapter
import app.util.file.DimensionUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import yc.com.socialWork.model.bean.SubjectInfo
import app.result.DataResult
import app.result.SubjectResult
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel

class RewardSubjectFragment : BaseFragment<SubjectViewModel, PlainLayoutBinding>() {
    lateinit var subjectSelectAdapter: SubjectSelectAdapter

    /**
     * Tracks the highlighted subject between taps; it starts null, so the first tap clears
     * nothing.
     */
    private var selectedSubject: SubjectInfo? = null

    override fun refresh() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_in_home_more
    }

    override fun initView() {
        // Disabled so the layout does not react to pull gestures.
        val swipe = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        swipe.isEnabled = false

        viewModel?.observeSubjectState()
            ?.observe(this, Observer(this::update))

        // Only horizontal padding here, unlike the top offset MoreSubjectFragment applies to the
        // refresh layout.
        requireView().findViewById<RecyclerView>(R.id.recyclerView_common)!!.setPadding(
            DimensionUtil.dpToPx(requireActivity(), 15f),
            0,
            DimensionUtil.dpToPx(requireActivity(), 15f),
            0)

        viewModel?.getAllSubjectList()?.observe(this, object : Observer<List<SubjectInfo>> {
            override fun onChanged(subjectInfos: List<SubjectInfo>?) {
                // Each delivered list replaces the adapter data as is, with no selection marking.
                subjectSelectAdapter.setList(subjectInfos)
            }
        })

        initRecyclerView()

        setItemClickListener()
    }

    private fun setItemClickListener() {
        subjectSelectAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // 获取当前点击的项目
                val clickedSubject = subjectSelectAdapter.getItem(position)

                if (selectedSubject == null) {
                    selectedSubject = clickedSubject
                }

                // A tap on the already selected subject skips the clearing step and only rebinds
                // its own row.
                if (selectedSubject?.id != clickedSubject.id) {
                    // 取消之前选中项目的选中状态
                    selectedSubject?.let {
                        it.selected = false
                        val previousSelectedPosition = subjectSelectAdapter.data.indexOf(it)
                        if (previousSelectedPosition != -1) {
                            subjectSelectAdapter.notifyItemChanged(previousSelectedPosition)
                        }
                    }

                    // 更新选中项目
                    selectedSubject = clickedSubject
                }

                // 设置当前项目为选中状态
                clickedSubject.selected = true
                subjectSelectAdapter.notifyItemChanged(position)

                // Called on every tap, including a repeat tap on the row already selected.
                viewModel?.selectCatalog(clickedSubject.id,clickedSubject.catalogname)
            }
        })
    }

    private fun initRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView_common)!!
        recyclerView.layoutManager = LinearLayoutManager(activity)
        subjectSelectAdapter = SubjectSelectAdapter(null)
        // The default item animator stays, so rebound rows animate when their selection changes.
        recyclerView.adapter = subjectSelectAdapter
    }

    private fun update(requestState: DataResult<out SubjectResult>){

    }

    override fun initData() {

    }

    /**
     * Activity-scoped like in MoreSubjectFragment, so both fragments hosted by one activity use
     * the same SubjectViewModel instance.
     */
    override fun createViewModel(): SubjectViewModel {
        return ViewModelProvider(
            requireActivity(),
            BaseViewModel.ViewModelFactory(
                SubjectViewModel::class.java
            )
        )
            .get(SubjectViewModel::class.java)
    }
}
