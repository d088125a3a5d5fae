/*
 * Hosts a tabbed pager of subject lists for one catalog, with its own back button in place of the
 * base class's top view. refresh reads the catalog id and member status from the intent before
 * building the pager, because SubjectListPagerAdapter receives both along with the tab titles from
 * the collects_array resource. TabPagerAdapter wraps that adapter for the ViewPager, and the
 * TabLayout is linked to the pager so that its tabs follow the pager's pages.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.databinding.PlainLayoutBinding
import app.search.adapter.SubjectListPagerAdapter
import app.ui.pager.TabPagerAdapter
import app.util.file.ClickUtils
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.viewmodel.BaseViewModel

class SubjectRecordActivity : BaseActivity<BaseViewModel<*, *>, PlainLayoutBinding>() {
    private var catalogId: String? = null
    private var memberStatus: Int? = 0
    private val tv_study_name: TextView get() = findViewById<TextView>(R.id.tv_study_name)!!
    private val iv_back_back: ImageView get() = findViewById<ImageView>(R.id.iv_back_back)!!
    private val viewPager: ViewPager get() = findViewById<ViewPager>(R.id.viewPager)!!
    private val tabLayout: TabLayout get() = findViewById<TabLayout>(R.id.tabLayout)!!

    override fun getLayoutId() = R.layout.abstract_tabs

    override fun isTopViewVisible() = false

    /**
     * Throws UnsupportedOperationException instead of building a view model; no code in this class
     * calls into one.
     */
    override fun createViewModel(): BaseViewModel<*, *> = throw UnsupportedOperationException()

    override fun refresh() {
        tv_study_name.text=getString(R.string.answer_log)
        iv_back_back.visibility= View.VISIBLE
        // The same title list is passed to both pager adapters, so the two share one set of tab
        // titles.
        val resources = resources.getStringArray(R.array.collects_array).toMutableList()
        catalogId = intent.getStringExtra("catalog_id")
        memberStatus = intent?.getIntExtra("member_status", 0)
        initPager(resources)
        initBackListener()
    }

    private fun initBackListener() {
        ClickUtils.click(iv_back_back){
            finish()
        }
    }

    private fun initPager(tabTitleList: MutableList<String>) {
        val searchFragmentAdapter = SubjectListPagerAdapter(tabTitleList,catalogId,2,memberStatus)
        val adapter = TabPagerAdapter(searchFragmentAdapter, tabTitleList, supportFragmentManager)
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
    }

    companion object {
        /**
         * Starts the activity directly with the catalog id and member status extras; nothing
         * starts when context is null.
         */
        inline fun createIntent(context: Context?, catalog_id: String?, member_status: Int) {
            Intent(context, SubjectRecordActivity::class.java).apply {
                putExtra("catalog_id", catalog_id)
                putExtra("member_status", member_status)
                context?.startActivity(this)
            }
        }
    }
}
