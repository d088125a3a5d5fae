/*
 * Shows the user's collections as tabs. The tab titles come from the string array collects_array.
 * Each page is supplied by a SubjectPagerAdapter built from those titles and the catalog id passed
 * to start. The pages sit in a ViewPager linked to the TabLayout, and the back icon finishes the
 * screen.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.util.file.singleClick
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.ui.pager.TabPagerAdapter
import app.databinding.PlainLayoutBinding
import app.search.adapter.SubjectPagerAdapter
import yc.com.socialWork.viewmodel.BaseViewModel

/**
 * 收藏的分类
 */
class CollectCategoryActivity : BaseActivity<BaseViewModel<*, *>, PlainLayoutBinding>() {

    private var categoryId: String? = null
    /**
     * Each getter looks the view up again on every access, and the !! throws NullPointerException
     * if the layout lacks the id.
     */
    private val tv_study_name: TextView get() = findViewById<TextView>(R.id.tv_study_name)!!
    private val iv_back_back: ImageView get() = findViewById<ImageView>(R.id.iv_back_back)!!
    private val viewPager: ViewPager get() = findViewById<ViewPager>(R.id.viewPager)!!
    private val tabLayout: TabLayout get() = findViewById<TabLayout>(R.id.tabLayout)!!

    override fun getLayoutId(): Int
        {
            return R.layout.activity_collect_category
        }

    override fun isTopViewVisible(): Boolean {
        return false
    }

    override fun initViews() {
        tv_study_name.text = getString(R.string.my_collect)

        iv_back_back.visibility = View.VISIBLE

        val searchTabs = resources.getStringArray(R.array.collects_array).toMutableList()

        // This is read before setupViewPager so that the pager source receives it; it is null when
        // start was given a null id.
        categoryId = intent?.getStringExtra("catalog_id")

        setupViewPager(searchTabs)

        initListener()
    }

    private fun initListener() {
        singleClick(iv_back_back) {
            finish()
        }
    }

    private fun setupViewPager(tags: MutableList<String>) {
        //catalog数据源
        val source = SubjectPagerAdapter(tags, categoryId)
        //设置viewPager
        viewPager.adapter = TabPagerAdapter(source, tags, supportFragmentManager)
        //tabLayout与viewPager关联起来
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun refresh() {}

    /**
     * Like the city picker, this screen has no view model, and createViewModel throws if it is
     * called.
     */
    override fun createViewModel(): BaseViewModel<*, *> = throw UnsupportedOperationException()

    companion object {
        fun start(context: Context?, categoryId: String?) {
            val intent = Intent(context, CollectCategoryActivity::class.java)
            // The id is sent under "catalog_id", the key that initViews reads back.
            intent.putExtra("catalog_id", categoryId)
            context?.startActivity(intent)
        }
    }
}
