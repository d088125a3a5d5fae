/*
 * Lets the user pick a city or region from three four-column grids: hot regions, all regions and
 * search results. refreshOnAttach fills the hot grid with a fixed list of provinces. Tapping a hot
 * item clears the selection in both the hot and the all adapters, then marks the tapped item, so
 * one selection is held across the two lists. A search looks for an exact name in the hot data,
 * then hides the main group and shows the result grid; cancel clears the text and brings the group
 * back. The screen also closes itself when "close_activity" is posted on the LiveDataBus channel
 * of the same name.
 */
package yc.com.socialWork.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import yc.com.socialWork.R
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.util.file.singleClick
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivityCityLocationBinding
import app.ui.util.showToast
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.CityInfo
import yc.com.socialWork.ui.adapter.CityAdapter
import yc.com.socialWork.viewmodel.BaseViewModel

/**
 * 城市选择
 */
class CityLocationActivity : BaseActivity<BaseViewModel<*, *>, ActivityCityLocationBinding>() {
    private val et_search_content: EditText get() = findViewById(R.id.et_search_content)
    private val iv_search_cancel: ImageView get() = findViewById(R.id.iv_search_cancel)
    private val tv_search: TextView get() = findViewById(R.id.tv_search)
    private val group: View get() = findViewById(R.id.group)
    private val rl_back_back: RelativeLayout get() = findViewById(R.id.rl_back_back)
    private val hot_location_recyclerView: RecyclerView get() = findViewById(R.id.hot_location_recyclerView)
    private val all_location_recyclerView: RecyclerView get() = findViewById(R.id.all_location_recyclerView)
    private val search_result_recyclerView: RecyclerView get() = findViewById(R.id.search_result_recyclerView)

    override fun getLayoutId(): Int
        = R.layout.activity_city_location

    override fun isTopViewVisible() = false

    override fun refresh() {}

    override fun initViews() {
        // Other screens can close this one by posting the string "close_activity"; any other value
        // posted on the channel is ignored.
        LiveDataBus.getInstance().getChannel("close_activity", String::class.java)
            .observe(this, Observer {
                if (TextUtils.equals("close_activity", it)) {
                    finish()
                }
            })

        // This must run before initListener, because the listeners read the lateinit adapters and
        // would throw UninitializedPropertyAccessException if they were not yet assigned.
        initRecyclerViews()

        initListener()
    }

    private fun initListener() {
        et_search_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val searchKey = s.toString()
                // Only shows or hides the cancel icon: for example, "  " trims to empty and hides
                // it, while "山" shows it.
                iv_search_cancel.visibility =
                    if (!TextUtils.isEmpty(searchKey.trim())) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })


        singleClick(iv_search_cancel) {
            // Clearing the text also hides the cancel icon, through afterTextChanged.
            et_search_content.setText("")

            group.visibility = View.VISIBLE
            search_result_recyclerView.visibility = View.GONE
        }

        singleClick(tv_search) {
            val searchKey = et_search_content.text.toString().trim()

            // A blank search returns early, so the group and result grid keep their current
            // visibility.
            if (TextUtils.isEmpty(searchKey)) {
                showToast("请输入要搜索的地区")
                return@singleClick
            }

            group.visibility = View.GONE
            search_result_recyclerView.visibility = View.VISIBLE
            //搜索该城市
            searchLocation(searchKey)
        }

        hotLocationAdapter.setOnItemClickListener { _, _, position ->
            deselectAll(hotLocationAdapter)
            // Clearing the all-regions list too means that a selection made there is dropped when
            // a hot item is chosen.
            deselectAll(allLocationAdapter)

            hotLocationAdapter.getItem(position).isSelect = true
            // Only the hot grid is redrawn here.
            hotLocationAdapter.notifyDataSetChanged()
        }

        singleClick(rl_back_back) {
            finish()
        }
    }

    private fun searchLocation(searchKey: String) {
        //根据搜索内容索搜
        val searchResult = arrayListOf<CityInfo>()
        // The search compares only against the hot list, and the name must match exactly: "山东"
        // matches, but "山东省" and "山" do not. Items with a null name are skipped.
        hotLocationAdapter.data.forEach {
            it.name?.let { name ->
                if (name == searchKey) {
                    searchResult.add(it)
                }
            }
        }

        if (searchResult.isNotEmpty()) {
            searchLocationAdapter.setList(searchResult)
        } else {
            // When nothing matches, the earlier results are cleared and an empty view from
            // loadEmptyView is shown.
            searchLocationAdapter.setList(null)
            searchLocationAdapter.setEmptyView(loadEmptyView())
        }
    }

    private fun deselectAll(adapter: CityAdapter) {
        adapter.data.forEach {
            it.isSelect = false
        }
    }

    override fun refreshOnAttach() {
        // There are eight fixed provinces, and setList replaces whatever the hot adapter held
        // before.
        val hotData = arrayListOf(
            CityInfo("河北"),
            CityInfo("山东"),
            CityInfo("河南"),
            CityInfo("江苏"),
            CityInfo("湖南"),
            CityInfo("福建"),
            CityInfo("浙江"),
            CityInfo("广东")
        )

        hotLocationAdapter.setList(hotData)
    }

    private lateinit var hotLocationAdapter: CityAdapter
    private lateinit var allLocationAdapter: CityAdapter
    private lateinit var searchLocationAdapter: CityAdapter

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerViews() {
        // Every adapter starts with null data; the grids get their content later through setList.
        hot_location_recyclerView.layoutManager = GridLayoutManager(this, 4)
        hotLocationAdapter = CityAdapter(null)
        hot_location_recyclerView.adapter = hotLocationAdapter

        all_location_recyclerView.layoutManager = GridLayoutManager(this, 4)
        allLocationAdapter = CityAdapter(null)
        all_location_recyclerView.adapter = allLocationAdapter

        search_result_recyclerView.layoutManager = GridLayoutManager(this, 4)
        searchLocationAdapter = CityAdapter(null)
        search_result_recyclerView.adapter = searchLocationAdapter
    }

    /**
     * This screen has no view model of its own; any call to createViewModel throws
     * UnsupportedOperationException.
     */
    override fun createViewModel(): BaseViewModel<*, *> = throw UnsupportedOperationException()

}
