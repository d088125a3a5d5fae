/*
 * Search screen that swaps fragments in one container: a history/recommendation fragment at start
 * and on reset, and a SearchFragment for each query. Keywords are kept as a JSON string array
 * through the Preference delegate, newest first and without duplicates. Typing toggles the clear
 * icon and enables the search button. The button or Enter runs performSearch, which trims the
 * input, updates history, hides the keyboard and shows results. Back presses walk the fragment
 * back stack and finish the activity once one entry or none is left.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import app.util.file.click
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivitySearchBinding
import app.result.DataResult
import app.result.SearchResult
import app.search.SearchFragment
import yc.com.socialWork.ui.fragment.SearchHistoryRecFragment
import yc.com.socialWork.utils.Preference
import app.ui.util.showToast
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SearchViewModel

open class SearchActivity : BaseActivity<SearchViewModel, ActivitySearchBinding>() {
    /**
     * Persisted under key "history_list"; the default is an empty string, so nothing is stored
     * until the first search.
     */
    private var historyList by Preference("history_list", "")
    /**
     * Rebuilt from historyList on every search rather than kept in sync between searches.
     */
    private var historyRecords: MutableList<String>? = null

    override fun createViewModel(): SearchViewModel {
        return ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(SearchViewModel::class.java)
        ).get(SearchViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initViews() {
        mViewModel.getSearchState().observe(this, Observer(this::update))
        val fragment = SearchHistoryRecFragment()
        showFragment(fragment)
        focusSearchInput()
        initListener()
    }

    override fun refresh() {}

    override fun isTopViewVisible(): Boolean {
        return false
    }

    private fun handleState(ret: SearchResult) {
        when(ret){
            is SearchResult.SearchPageLoaded -> {
            }
            else -> {}
        }
    }

    private fun update(state : DataResult<SearchResult>){
        when(state){
            is DataResult.DataLoaded -> {
                handleState(state.data)
            }
            else -> {}
        }
    }

    /**
     * Adds a fresh history fragment on top of the stack instead of popping back to the first one,
     * so the back stack grows by one.
     */
    private fun resetSearchButton() {
        val fragment = SearchHistoryRecFragment()
        showFragment(fragment)
        findViewById<TextView>(R.id.tv_search).text = "搜索"
        findViewById<TextView>(R.id.tv_search).setTextColor(ContextCompat.getColor(this, R.color.search_enabled))
    }

    private fun performSearch() {
        // When the button carries this alternate label, a tap resets the screen instead of
        // searching.
        if (TextUtils.equals(findViewById<TextView>(R.id.tv_search).text.toString(), "取消")) {
            resetSearchButton()
            return
        }

        val searchKey = findViewById<EditText>(R.id.et_search_keyword).text.toString()
        val trimKey = searchKey.trim()

        // Whitespace-only input counts as empty, so "   " shows the toast and nothing is stored.
        if (TextUtils.isEmpty(trimKey)) {
            showToast("请输入要搜索的词")
            return
        }

        historyRecords = JSON.parseArray(historyList, String::class.java)
        // Falls back to an empty list when parsing yields null, so the add below always has a
        // list.
        if (historyRecords == null) {
            historyRecords = mutableListOf()
        }

        // Removing first, then inserting at index 0, moves a repeated keyword to the front:
        // history [b, a] plus a search for "a" becomes [a, b].
        if (historyRecords?.contains(trimKey) == true) {
            historyRecords?.remove(trimKey)
        }

        historyRecords?.add(0, trimKey)
        this@SearchActivity.historyList = JSON.toJSONString(historyRecords)
        hideKeyboard()
        // Each search passes a new instance, so showFragment always takes its add branch and the
        // back stack grows by one per query.
        showFragment(SearchFragment.newInstance(trimKey))
    }

    fun setSearchKeyword(keyword: String?) {
        findViewById<EditText>(R.id.et_search_keyword).setText(keyword)
        // Places the cursor after the inserted text; a null keyword leaves the selection
        // untouched.
        if (keyword != null) {
            findViewById<EditText>(R.id.et_search_keyword).setSelection(keyword.length)
        }
    }

    private fun hideKeyboard() {
        // Nothing is hidden when no view holds focus, because the window token comes from the
        // focused view.
        val view = this@SearchActivity.currentFocus
        if (view != null) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    private fun focusSearchInput() {
        // Both focus flags are set before requestFocus so the request can succeed.
        findViewById<EditText>(R.id.et_search_keyword).isFocusable = true
        findViewById<EditText>(R.id.et_search_keyword).isFocusableInTouchMode = true
        findViewById<EditText>(R.id.et_search_keyword).requestFocus()
    }

    /**
     * Fragments are tagged and named on the back stack by class name; an already-added instance is
     * only shown, with no new entry. Open so subclasses can change how fragments are placed.
     */
    open fun showFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            ft.add(R.id.container, fragment, fragment.javaClass.name).addToBackStack(
                fragment.javaClass.name
            )
        } else {
            ft.show(fragment)
        }
        ft.commit()
    }


    private fun initListener() {
        findViewById<RelativeLayout>(R.id.rl_back_container).click {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_search).click {
            performSearch()
        }
        findViewById<EditText>(R.id.et_search_keyword).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val trimKey = s.toString().trim()
                if (TextUtils.isEmpty(trimKey)) {
                    findViewById<ImageView>(R.id.iv_delete_search).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_search).setTextColor(
                        ContextCompat.getColor(
                            this@SearchActivity,
                            R.color.text_disabled
                        )
                    )
                    findViewById<TextView>(R.id.tv_search).isEnabled = false
                    // Clearing the text while results are showing (more than one entry) steps back
                    // once through onBackPressed.
                    if (supportFragmentManager.backStackEntryCount > 1) onBackPressed()
                } else {
                    findViewById<ImageView>(R.id.iv_delete_search).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_search).setTextColor(
                        ContextCompat.getColor(
                            this@SearchActivity,
                            R.color.search_enabled
                        )
                    )
                    findViewById<TextView>(R.id.tv_search).isEnabled = true
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        findViewById<ImageView>(R.id.iv_delete_search).click {
            findViewById<EditText>(R.id.et_search_keyword).setText("")
        }
        findViewById<EditText>(R.id.et_search_keyword).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) performSearch()
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Pops only fragments pushed after the first, so the initial history fragment is never removed
     * on its own. For example, start (1), search (2), back leads to 1, and a further back finishes
     * the activity.
     */
    override fun onBackPressed() {
        val manager = supportFragmentManager
        val count = manager.backStackEntryCount
        when {
            count > 2 -> {
                // The top entry's name is its class name, so an inclusive pop by that name removes
                // just the top entry, synchronously.
                val id = manager.getBackStackEntryAt(count - 1).name
                manager.popBackStackImmediate(id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            count > 1 -> {
                // Asynchronous pop of the single entry above the first one.
                manager.popBackStack()
            }
            else -> {
                finish()
            }
        }
    }
}
