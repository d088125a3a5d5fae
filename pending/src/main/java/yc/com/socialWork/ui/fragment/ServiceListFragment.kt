package yc.com.socialWork.ui.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.abstract_recycler_text.*
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import app.databinding.AbstractRecyclerTextBinding
import app.result.NewsListResult
import yc.com.socialWork.state.RequestState
import app.ui.adapter.NewsAdapter2
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.ServiceViewModel

class ServiceListFragment : BaseFragment<ServiceViewModel, AbstractRecyclerTextBinding>() {
    private lateinit var questAdapter: NewsAdapter2


    override fun getSize(): Int {
        return R.layout.abstract_recycler_text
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
     override fun initViews() {

        viewModel?.serviceState?.observe(this, Observer(::update))
        setupRecyclerView()
        bindListeners()
   }

    private fun bindListeners() {

        questAdapter.D0 { _, _, position ->
            val item = questAdapter.b0(position)
            val action = ServiceListFragmentDirections.actionServiceListToServiceDetail()
            action.setServiceId(item.id.toString())
             NavHostFragment.findNavController(this)
                .navigate(action)

        }

    }

    private fun setupRecyclerView() {
        question_recyclerview.layoutManager = LinearLayoutManager(context)
        questAdapter = NewsAdapter2(null)
        question_recyclerview.adapter = questAdapter
    }

    private fun onError(code: Int) {
        when (code) {
            -110 -> {
                questAdapter.y0(null)
                questAdapter.w0(showRetryView {
                    onNetworkAvailable()
                })
            }
        }
    }

    private fun showQuests(result: NewsListResult) {
         when (result) {
            is NewsListResult.NewsFeedLoaded -> {
                    val datas = result.newsList
                    if (datas.isNullOrEmpty()) {
                        questAdapter.y0(null)
                        questAdapter.w0(showRetryView())
                    } else {
                        questAdapter.y0(datas)
                    }
            }
            else -> {
            }
        }

    }


    fun update(state: RequestState<NewsListResult>) {
        when (state) {
            is RequestState.DataLoaded -> {
                showLoadingDialog()
                showQuests(state.data)
            }
            is RequestState.CodeMessageError -> {
                showLoadingDialog()
                onError(state.code)
            }
            is RequestState.EmptyData -> {
                dismissLoadingDialog()
            }
       }
    }
}
