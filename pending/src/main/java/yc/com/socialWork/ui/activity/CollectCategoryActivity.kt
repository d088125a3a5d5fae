package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import kotlinx.android.synthetic.main.abstract_main_tabs.*
import app.util.file.singleClick
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.ui.pager2.TabPagerAdapter
import app.databinding.AbstractMainTabsBinding
import yc.com.socialWork.search.CatalogSource
import yc.com.socialWork.viewmodel.BaseViewModel

/**
 * 收藏的分类
 */
class CollectCategoryActivity : BaseActivity<BaseViewModel<*, *>, AbstractMainTabsBinding>() {

    private var categoryId: String? = null

    override val size: Int
        get() {
            return 2131492953
        }

    override fun isTopViewVisible(): Boolean {
        return false
    }

    override fun initViews() {
        tv_study_name.text = getString(2131755104)

        iv_back_back.visibility = View.VISIBLE

        val searchTabs = resources.getStringArray(R.array.collects_array).toMutableList()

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
        val source = CatalogSource(tags, categoryId)
        //设置viewPager
        viewPager.adapter = TabPagerAdapter(source, tags, supportFragmentManager)
        //tabLayout与viewPager关联起来
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun createViewModel(): BaseViewModel<*, *>? = null

    companion object {
        fun start(context: Context?, categoryId: String?) {
            val intent = Intent(context, CollectCategoryActivity::class.java)
            intent.putExtra("catalog_id", categoryId)
            context?.startActivity(intent)
        }
    }
}
