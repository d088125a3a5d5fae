package yc.com.socialWork.ui.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.abstract_web_content.*
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import app.databinding.AbstractWebContentBinding
import app.result.NewsListResult
import yc.com.socialWork.state.RequestState
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.ServiceViewModel

class ServiceDetailFragment : BaseFragment<ServiceViewModel, AbstractWebContentBinding>() {
    private var serviceId:String =""
    override fun getSize(): Int {
        return R.layout.abstract_web_content
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onNetworkAvailable() {
        serviceId.let {  viewModel?.getServiceDetail(it) }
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

         serviceId = ServiceDetailFragmentArgs.fromBundle(requireArguments()).serviceId
         viewModel?.serviceState?.observe(this, Observer(::update))
   }


    private fun showDetail(result: NewsListResult) {
         when (result) {
            is NewsListResult.NewsItemLoaded -> {
                 result.news?.let {
                     tv_question_title.setText( it.title)
                     textWebView.loadContent(it.content)
                 }
            }
            else -> {
            }
        }

    }


    private fun update(result: RequestState<NewsListResult>) {
        when (result) {
            is RequestState.DataLoaded -> {
                showDetail(result.data)
            }
        }
    }
}
