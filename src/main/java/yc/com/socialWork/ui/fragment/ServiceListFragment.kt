/*
 * Lists service entries and navigates to ServiceDetailFragment when one is tapped. initView
 * observes the activity-scoped ServiceViewModel's service state, then sets up the adapter and the
 * click listener. initData calls onNetworkAvailable to request the whole list. update dismisses
 * the loading dialog for loaded, error and empty states. It then fills the list from a
 * NewsFeedLoaded result or shows a retry view for error -110. A tap sends the item id as the
 * serviceId argument.
 */
package yc.com.socialWork.ui.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.ActionServiceListToServiceDetailDirections
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.base.ui.fragment.BaseFragment
import app.databinding.FragmentServiceListBinding
import app.result.NewsListResult
import app.result.DataResult
import app.ui.adapter.NewsTitleAdapter
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.ServiceViewModel

class ServiceListFragment : BaseFragment<ServiceViewModel, FragmentServiceListBinding>() {
    private lateinit var questAdapter: NewsTitleAdapter
    private val question_recyclerview: RecyclerView get() = requireView().findViewById(R.id.question_recyclerview)

    override fun refresh() {}

    /**
     * The host activity must be a BaseActivity, or the cast throws.
     */
    private fun showLoadingDialog() {
        (activity as BaseActivity<*, *>).showLoadingDialog()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_service_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onNetworkAvailable() {
        viewModel?.getServiceList()
    }

    override fun initData() {
        onNetworkAvailable()
    }

    override fun createViewModel(): ServiceViewModel {
        return ViewModelProvider(
            requireActivity(),
            BaseViewModel.ViewModelFactory(ServiceViewModel::class.java)
        )
            .get(ServiceViewModel::class.java)
    }
     override fun initView() {

        // ServiceDetailFragment observes the same state, so this screen reacts only to
        // NewsFeedLoaded results.
        viewModel?.getServiceState()?.observe(this, Observer(::update))
        setupRecyclerView()
        bindListeners()
   }

    private fun bindListeners() {

        questAdapter.setOnItemClickListener { _, _, position ->
            val item = questAdapter.getItem(position)
            val action = ActionServiceListToServiceDetailDirections.actionServiceListToServiceDetail()
            // The id is passed as a string, and ServiceDetailFragment reads it back through
            // ServiceDetailFragmentArgs.
            action.setServiceId(item.id.toString())
             NavHostFragment.findNavController(this)
                .navigate(action)

        }

    }

    private fun setupRecyclerView() {
        question_recyclerview.layoutManager = LinearLayoutManager(context)
        questAdapter = NewsTitleAdapter(null)
        question_recyclerview.adapter = questAdapter
    }

    private fun onError(code: Int) {
        // Only code -110 changes the list: it clears the list and shows a retry view that requests
        // the list again; other codes leave it as it was.
        when (code) {
            -110 -> {
                questAdapter.setList(null)
                questAdapter.setEmptyView(showRetryView {
                    onNetworkAvailable()
                }!!)
            }
        }
    }

    private fun showQuests(result: NewsListResult) {
         when (result) {
            is NewsListResult.NewsFeedLoaded -> {
                    // There is no paging here; each loaded feed replaces the whole list.
                    val datas = result.newsList
                    if (datas.isNullOrEmpty()) {
                        questAdapter.setList(null)
                        // A null or empty feed clears the list and shows the view built by
                        // showRetryView, with an action that does nothing.
                        questAdapter.setEmptyView(showRetryView {}!!)
                    } else {
                        questAdapter.setList(datas)
                    }
            }
            else -> {
            }
        }

    }


    /**
     * Each of the three handled states dismisses the loading dialog before anything else runs.
     */
    fun update(state: DataResult<NewsListResult>) {
        when (state) {
            is DataResult.DataLoaded -> {
                dismissLoadingDialog()
                showQuests(state.data)
            }
            is DataResult.CodeMessageError -> {
                dismissLoadingDialog()
                onError(state.code)
            }
            is DataResult.EmptyData -> {
                dismissLoadingDialog()
            }
       }
    }
}
