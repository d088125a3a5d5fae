/*
 * Shows a tabbed list of error entries for one catalog, with a count above the tabs. The starter
 * puts the catalog id and member status into the intent, and initViews reads them back and passes
 * them, with the tab titles, into the pager adapter. The view model's subject state is observed.
 * Only a loaded SubjectErrorLoaded result changes the screen, by writing its count into the number
 * text view, and every other state is ignored.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import yc.com.socialWork.R
import app.search.adapter.SubjectListPagerAdapter
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.ui.pager.TabPagerAdapter
import app.databinding.ActivitySubjectErrorBinding
import yc.com.socialWork.model.bean.SubjectErrorInfoWrapper
import app.result.DataResult
import app.result.SubjectResult
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel
import app.util.file.click

class SubjectErrorActivity : BaseActivity<SubjectViewModel, ActivitySubjectErrorBinding>() {
    private var cataId : String?= null
    private var memberStatus: Int? = 0

    /**
     * Both extras use the same keys that initViews reads back, so any key renamed here must also
     * be renamed there.
     */
    companion object ErrorStarter {
        fun startWithStatus(context: Context?, cataId: String?, memberStatus: Int) {
            val starter = Intent(context, SubjectErrorActivity::class.java)
            starter.putExtra("catalog_id", cataId)
            starter.putExtra("member_status", memberStatus)
            // With a null context the intent is built but no activity is started.
            context?.startActivity(starter)
        }
    }

    private fun initViewPager() {
        // The titles come from the error_array resource, and the same list is handed to both
        // adapters.
        val titleArray = resources.getStringArray(R.array.error_array)
        val titles = titleArray.toMutableList()
        // The literal 1 and memberStatus are passed as given, and both adapters see the values
        // read in initViews.
        val errorListAdapter = SubjectListPagerAdapter(titles, cataId, 1, memberStatus)
        val adapter = TabPagerAdapter(errorListAdapter, titles, supportFragmentManager)
        findViewById<ViewPager>(R.id.viewpager)!!.adapter = adapter
        findViewById<TabLayout>(R.id.tabLayout)!!.setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
    }

    override fun initViews() {
        //获取专项id和会员状态
        cataId = intent?.getStringExtra("catalog_id")
        // A missing extra gives 0 from getIntExtra, so memberStatus is null only when the intent
        // itself is null.
        memberStatus = intent?.getIntExtra("member_status", 0)
        mViewModel.observeSubjectState().observe(this, Observer(::update))
        // The extras must be read before initViewPager, because the pager adapter receives cataId
        // and memberStatus when it is built.
        initViewPager()
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_subject_back)!!.click {
            finish()
        }
    }

    private fun handleInfoState(data: SubjectResult) {
        when (data) {
            is SubjectResult.SubjectErrorLoaded -> {
                showCount(data.errorInfo)
            }
            else -> {}
        }
    }

    /**
     * A null wrapper leaves the count text as it was.
     */
    private fun showCount(errorInfo: SubjectErrorInfoWrapper?) {
        errorInfo?.let {
            findViewById<TextView>(R.id.tv_num)!!.text = it.count.toString()
        }
    }

    /**
     * Errors and loading states fall into the empty branch, so the count keeps whatever text it
     * last showed.
     */
    fun update(state: DataResult<SubjectResult>) {
        when (state) {
            is DataResult.DataLoaded -> {
                handleInfoState(state.data)
            }
            else -> {}
        }
    }

    override fun createViewModel(): SubjectViewModel {
        return ViewModelProvider(this,BaseViewModel.ViewModelFactory(SubjectViewModel::class.java)).get(SubjectViewModel::class.java)
    }

    override fun refresh() {}

    override fun isTopViewVisible(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_subject_error
    }
}
