/*
 * Shows the idle content of the search screen: a wrapping list of past keywords and a list of hot
 * searches loaded through SearchViewModel. The history is stored as a JSON array of strings in a
 * Preference-backed property. refreshHistoryView parses that array into historyRecords and the
 * history adapter, and a hot-search click moves its keyword to the front and writes the array
 * back. Both list clicks hand the keyword to the hosting SearchActivity. refresh must run after
 * the view exists, because it creates the adapters that refreshHistoryView and initListeners use.
 */
package yc.com.socialWork.ui.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.file.click
import app.databinding.FragmentSearchHistoryRecBinding
import app.result.DataResult
import app.result.SearchResult
import app.core.social.ui.adapter.HotSearchAdapter
import app.core.social.ui.adapter.SearchHistoryAdapter
import app.search.SearchFragment
import com.alibaba.fastjson.JSON
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import yc.com.socialWork.R
import yc.com.socialWork.model.bean.SearchInfo
import yc.com.socialWork.ui.activity.SearchActivity
import yc.com.socialWork.ui.dialog.ExitExamFragment
import yc.com.socialWork.utils.Preference
import yc.com.socialWork.base.ui.fragment.BaseFragment
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SearchViewModel

class SearchHistoryRecFragment :BaseFragment<SearchViewModel, FragmentSearchHistoryRecBinding>(){
    private lateinit var searchHistoryAdapter: SearchHistoryAdapter
    private lateinit var hotSearchAdapter: HotSearchAdapter
    private lateinit var searchActivity: SearchActivity
    /**
     * In-memory copy of the stored array, newest first; null until history is parsed or the first
     * hot search is clicked.
     */
    private var historyRecords: MutableList<String>? = null
    private val historyPreference = Preference<String>("history_list", "")

    /**
     * Delegated to historyPreference, so every read and assignment goes through it under
     * "history_list".
     */
    private var historyList: String by historyPreference
    /**
     * Shows the history section only when the stored string is non-empty; it needs a created view
     * and initRecyclerViews to have run.
     */
    fun refreshHistoryView() {
        if (!TextUtils.isEmpty(historyList)) {
            requireView().findViewById<ConstraintLayout>(R.id.history_constraintLayout).visibility=View.VISIBLE
            // For example, the string ["b","a"] becomes the list [b, a] in that order.
            historyRecords = JSON.parseArray(historyList, String::class.java)
            searchHistoryAdapter.setList(historyRecords)
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.history_constraintLayout).visibility=View.GONE
        }

    }
    override fun initData() {

    }

    override fun getLayoutId(): Int =R.layout.fragment_search_history_rec
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if any other activity hosts this fragment; the clicks
        // and loading callbacks all go through searchActivity.
        searchActivity=context as SearchActivity
    }

    override fun createViewModel(): SearchViewModel {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        return ViewModelProvider(this,
            BaseViewModel.ViewModelFactory(SearchViewModel::class.java)
        )
            .get(SearchViewModel::class.java)
    }

    override fun refresh() {
        // The observer is registered before the hot list is requested, so the loaded result
        // reaches updateState.
        viewModel.getSearchState().observe(this, Observer(::updateState))
        //初始化列表
        initRecyclerViews()
        //获取热门搜索
        viewModel.getSearchHotList()
        //加载本地搜索缓存
        refreshHistoryView()
        //初始化监听
        initListeners()
    }
    fun initListeners() {
        //热门搜索点击监听
        hotSearchAdapter.setOnItemClickListener { _, _, position ->
            val keyword = hotSearchAdapter.getItem(position).keyword.orEmpty()
            searchActivity.showFragment(SearchFragment.newInstance(keyword))
            searchActivity.setSearchKeyword(keyword)
            if (historyRecords == null) {
                historyRecords = ArrayList()
            }

            // Removing and then inserting at index 0 keeps each keyword once and moves it to the
            // front: with history [b, a], clicking a gives [a, b].
            if (historyRecords!!.contains(keyword)) {
                historyRecords?.remove(keyword)
            }

            historyRecords?.add(0, keyword)

            //存储搜索历史记录到本地
            val jsonString = JSON.toJSONString(historyRecords)
            // Assigning the delegated property stores the new JSON array.
            historyList = jsonString
        }
        //搜索历史记录点击监听
        searchHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            val keyword = searchHistoryAdapter.getItem(position)
            // 执行搜索操作
            searchActivity.showFragment(SearchFragment.newInstance(keyword))
            searchActivity.setSearchKeyword(keyword)
        }
        //清空历史搜索记录
        requireView().findViewById<ImageView>(R.id.iv_clear_history).click{
            val clearHistoryDialog= ExitExamFragment(title = "确定清空搜索记录?", confirmText = "清空")
            clearHistoryDialog.show(childFragmentManager, "")
            clearHistoryDialog.setListener(object : ExitExamFragment.Listener {
                override fun onConfirm(view: View) {
                    // The adapter data, the in-memory list and the stored string are cleared
                    // together, so a later refreshHistoryView finds empty history and keeps the
                    // section hidden.
                    searchHistoryAdapter.data.clear()
                    historyRecords?.clear()
                    this@SearchHistoryRecFragment.historyList = ""
                    requireView().findViewById<ConstraintLayout>(R.id.history_constraintLayout).visibility=View.GONE
                    clearHistoryDialog.dismiss()
                }

                override fun onCancel(view: View) {
                    clearHistoryDialog.dismiss()
                }
            })
        }
    }
    private fun initRecyclerViews() { //设置layoutmanager
        // Row direction with wrapping lays history keywords out as chips that flow onto new lines;
        // hot searches use a plain vertical list.
        val flexboxLayoutManager = FlexboxLayoutManager(activity)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        requireView().findViewById<RecyclerView>(R.id.recyclerView_history).layoutManager = flexboxLayoutManager
        //设置adapter
        searchHistoryAdapter = SearchHistoryAdapter(null)
        requireView().findViewById<RecyclerView>(R.id.recyclerView_history).adapter = searchHistoryAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView_hot_search).layoutManager=LinearLayoutManager(activity)
        hotSearchAdapter=HotSearchAdapter(null)
        requireView().findViewById<RecyclerView>(R.id.recyclerView_hot_search).adapter=hotSearchAdapter
    }
    private fun handleSearchResult(result: SearchResult?) {
        // Only a SearchesLoaded result updates the hot list; any other result is ignored.
        if (result is SearchResult.SearchesLoaded) {
            updateHotSearch(result.searches)
        }

    }
    private fun updateHotSearch(courses: List<SearchInfo>?) {
        hotSearchAdapter.setList(courses)
    }

    private fun updateState(state: DataResult<SearchResult>) {
        // Errors and other states leave both lists unchanged.
        when (state) {
            is DataResult.CodeMessageError -> {
            }
            is DataResult.DataLoaded -> handleSearchResult(state.data)
            else -> {

            }
        }
    }
    /**
     * The loading dialog and its dismissal are handled by the hosting activity.
     */
    override fun onActionFinished() {
      searchActivity.onActionFinished()
    }
    override fun showLoading() {
      searchActivity.showLoadingDialog()
    }
    companion object{
        /**
         * The synchronized lazy builds one fragment on the first read and returns that same
         * instance on every later read.
         */
        val newInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            SearchHistoryRecFragment()
        }
    }
}
