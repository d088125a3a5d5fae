/*
 * Lets the user pick one subject from the full list and hands the choice back to the previous
 * screen. initView turns off pull-to-refresh and marks the subject whose id equals the catelogId
 * navigation argument. It then builds the list and wires the click handler. A click clears the old
 * selection and highlights the tapped row; after a short delay it stores the choice in the
 * SubjectViewModel and pops the back stack. selectedSubject is the state that the list observer
 * and the click handler share.
 */
package yc.com.socialWork.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.PlainLayoutBinding
import app.search.MoreSubjectFragmentArgs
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

class MoreSubjectFragment : BaseFragment<SubjectViewModel, PlainLayoutBinding>() {
    /**
     * lateinit: assigned in initRecyclerView, so reading it before that call throws.
     */
    lateinit var subjectSelectAdapter: SubjectSelectAdapter

    /**
     * The subject currently marked selected; set by the list observer from the argument or by the
     * first click, and compared by id on later clicks.
     */
    private var selectedSubject: SubjectInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_in_home_more
    }

    override fun refresh() {}

    override fun initView() {
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setPadding(
            DimensionUtil.dpToPx(requireActivity(), 15f),
            DimensionUtil.dpToPx(requireActivity(), 70f),
            DimensionUtil.dpToPx(requireActivity(), 15f),
            0)

        // Disabled so pulling down does not start a refresh; refresh() does nothing here anyway.
        swipeRefreshLayout.isEnabled = false

        // Compared as a string against each subject id, so id 12 matches "12".
        val catelogId: String = MoreSubjectFragmentArgs.fromBundle(requireArguments()).catelogId

        viewModel?.observeSubjectState()
            ?.observe(this, Observer(this::update))

        // Every emitted list is re-marked before it reaches the adapter, so only subjects matching
        // catelogId end up with selected = true.
        viewModel?.getAllSubjectList()?.observe(this, object : Observer<List<SubjectInfo>> {
            override fun onChanged(subjectInfos: List<SubjectInfo>) {
                // 遍历所有主题，如果其 ID 与从 MoreSubjectFragmentArgs 获取的 catelogId 匹配，则将其标记为选中
                subjectInfos.forEach { subjectInfo ->
                    if (subjectInfo.id.toString() == catelogId) {
                        subjectInfo.selected = true
                        selectedSubject = subjectInfo
                    } else {
                        subjectInfo.selected = false
                    }
                }

                // 更新适配器数据
                subjectSelectAdapter.setList(subjectInfos)
            }
        })

        initRecyclerView()

        setItemClickListener()
    }

    private fun setItemClickListener() {
        subjectSelectAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val clickedSubject = subjectSelectAdapter.getItem(position)

                // On a first click with no prior selection, the tapped subject becomes the
                // selection, so the id check below is equal and nothing is cleared.
                if (selectedSubject == null) {
                    selectedSubject = clickedSubject
                }

                // Example: selection id 3 at row 0, tap id 5 at row 2: id 3 is cleared and row 0
                // is rebound, then id 5 becomes the selection and row 2 is rebound below.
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

                // 延迟执行导航操作
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).postDelayed({
                    // Skips the work if the fragment is detached or has already left this
                    // destination; with two quick taps, the second callback finds another
                    // destination and returns without popping again.
                    if (!isAdded || NavHostFragment.findNavController(this@MoreSubjectFragment).currentDestination?.id != R.id.moreSubjectFragment) return@postDelayed
                    // Stored before popping, so the value is already set when the previous
                    // destination comes back.
                    viewModel?.setCurrentSubject(clickedSubject)
                    NavHostFragment.findNavController(this@MoreSubjectFragment).popBackStack()
                }, 300) // 延迟 300 毫秒
            }
        })
    }

    private fun initRecyclerView() {
        subjectSelectAdapter = SubjectSelectAdapter(null)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView_common)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = subjectSelectAdapter
        // With no item animator, notifyItemChanged rebinds rows without the change animation.
        recyclerView.itemAnimator = null
    }

    private fun update(requestState: DataResult<out SubjectResult>){

    }

    override fun initData() {
    }

    /**
     * Scoped to the activity, so fragments of the same activity that request SubjectViewModel this
     * way get the same instance.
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
