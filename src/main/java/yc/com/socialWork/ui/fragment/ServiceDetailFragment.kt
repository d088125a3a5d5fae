/*
 * Shows the title and content of one service item, chosen by a serviceId navigation argument.
 * initView stores that id and observes the activity-scoped ServiceViewModel's service state.
 * initData calls onNetworkAvailable, which requests the detail for the stored id. update passes
 * loaded results to showDetail, which fills the title and the TextWebView only for a
 * NewsItemLoaded result; errors and other states are ignored.
 */
package yc.com.socialWork.ui.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import app.search.ServiceDetailFragmentArgs
import yc.com.socialWork.ui.view.TextWebView
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import app.databinding.FragmentServiceDetailBinding
import app.result.NewsListResult
import app.result.DataResult
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.ServiceViewModel

class ServiceDetailFragment : BaseFragment<ServiceViewModel, FragmentServiceDetailBinding>() {
    private var serviceId:String =""
    private val tv_question_title: TextView get() = requireView().findViewById(R.id.tv_question_title)
    private val textWebView: TextWebView get() = requireView().findViewById(R.id.textWebView)

    override fun refresh() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_service_detail
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onNetworkAvailable() {
        // Requests the detail for the serviceId that initView stored; the call is skipped only
        // when viewModel is null.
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
     override fun initView() {

         serviceId = ServiceDetailFragmentArgs.fromBundle(requireArguments()).serviceId
         // ServiceListFragment observes the same activity-scoped state, so this screen reacts only
         // to NewsItemLoaded results.
         viewModel?.getServiceState()?.observe(this, Observer(::update))
   }


    private fun showDetail(result: NewsListResult) {
         when (result) {
            is NewsListResult.NewsItemLoaded -> {
                 // A null news item leaves the title and content unchanged.
                 result.news?.let {
                     tv_question_title.setText( it.title)
                     textWebView.loadContent(it.content)
                 }
            }
            else -> {
            }
        }

    }


    private fun update(result: DataResult<NewsListResult>) {
        when (result) {
            is DataResult.DataLoaded -> {
                showDetail(result.data)
            }
            else -> {}
        }
    }
}
