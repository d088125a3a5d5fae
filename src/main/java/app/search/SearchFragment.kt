/*
 * Shows search results for one keyword as tabbed pages. newInstance stores the keyword in the
 * arguments, and refresh reads it back and builds the pager. A SearchPagerAdapter for that keyword
 * is wrapped, together with titles from a string array, in a TabPagerAdapter. That adapter is then
 * bound to the ViewPager and TabLayout. The fragment has no ViewModel.
 */
package app.search

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.ui.pager.TabPagerAdapter
import app.databinding.FragmentSearchResultBinding
import app.search.adapter.SearchPagerAdapter
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import yc.com.socialWork.viewmodel.BaseViewModel

class SearchFragment : BaseFragment<BaseViewModel<*, *>, FragmentSearchResultBinding>() {
    private var keyword: String? = null
    override fun getLayoutId() =
        R.layout.fragment_search_result

    /**
     * error() throws IllegalStateException whenever this is called.
     */
    override fun createViewModel(): BaseViewModel<*, *> = error("SearchFragment has no ViewModel")

    override fun refresh() {
        // With no arguments, keyword keeps its previous value, which is null at first, and the
        // pager is still built.
        arguments?.also { keyword = it.getString("keyword") }
        setupViewPager()
    }

    private fun setupViewPager() {
        val titles = resources.getStringArray(R.array.search_array).toMutableList()
        val searchPagerAdapter = SearchPagerAdapter(keyword)
        val tabPagerAdapter = TabPagerAdapter(
            searchPagerAdapter,
            titles,
            childFragmentManager
        )
        // requireView throws if refresh runs before the view is created or after it is destroyed.
        requireView().let {
            it.findViewById<ViewPager>(R.id.viewpager).adapter = tabPagerAdapter
            it.findViewById<TabLayout>(R.id.tabLayout).apply {
                // This runs after the adapter is set, so the TabLayout builds its tabs from the
                // ViewPager's current adapter.
                setupWithViewPager(it.findViewById(R.id.viewpager))
            }
        }
    }

    override fun onNetworkAvailable() {
    }

    override fun initData() {
        // onNetworkAvailable is empty, so this call has no effect.
        onNetworkAvailable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The keyword is stored under the same "keyword" key that refresh reads, and a null
         * keyword is stored as null.
         */
        fun newInstance(keyword: String?) = SearchFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("keyword", keyword)
                }
            }
    }
}
