package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import app.databinding.AbstractMainTabsBinding
import app.search.adapter.SearchAdapter
import app.ui.pager2.TabPagerAdapter
import app.util.file.ClickUtils
import kotlinx.android.synthetic.main.abstract_tabs.*
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.viewmodel.BaseViewModel

class SubjectRecordActivity : BaseActivity<BaseViewModel<*, *>, AbstractMainTabsBinding>() {
    private var catalogId: String? = null
    private var memberStatus: Int? = 0

    override fun getSize() = R.layout.abstract_tabs

    override fun isTopViewVisible() = false

    override fun createViewModel(): BaseViewModel<*, *>? = null

    override fun refresh() {
        tv_study_name.text=getString(R.string.answer_log)
        iv_back_back.visibility= View.VISIBLE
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
        val searchFragmentAdapter = SearchAdapter(tabTitleList,catalogId,2,memberStatus)
        val adapter = TabPagerAdapter(searchFragmentAdapter, tabTitleList, supportFragmentManager)
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
    }

    companion object {
        inline fun createIntent(context: Context?, catalog_id: String?, member_status: Int) {
            Intent(context, SubjectRecordActivity::class.java).apply {
                putExtra("catalog_id", catalog_id)
                putExtra("member_status", member_status)
                context?.startActivity(this)
            }
        }
    }
}
