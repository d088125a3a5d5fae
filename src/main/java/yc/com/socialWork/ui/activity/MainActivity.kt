/*
 * Main tabbed screen with a pager and a bottom bar of four tab containers, one of which is hidden
 * by an about-info setting. refresh reads that setting into newsClosed, then highlights tab 0,
 * builds the pager adapter and attaches listeners. newsClosed must be set first, because the
 * adapter, click handlers and highlight logic all use it to map tabs to page indexes. Page changes
 * drive the highlight, and the back handler needs two presses within three seconds before it
 * reports the exit and clears the session.
 */
package yc.com.socialWork.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.umeng.analytics.MobclickAgent
import yc.com.commonlibrary.widget.NoScrollViewPager
import app.util.file.ClickUtils
import app.common.base.util.SessionStore
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivityMainBinding
import app.ui.util.ToastUtils
import app.permission.PermissionHelper
import app.search.adapter.MainPagerAdapter
import yc.com.socialWork.utils.AboutInfoManager
import app.ui.pager.TabPagerAdapter
import yc.com.socialWork.viewmodel.BaseViewModel

class MainActivity : BaseActivity<BaseViewModel<*, *>, ActivityMainBinding>() {
    /**
     * True only when close_news equals 1. With no about info it stays false and all four tabs are
     * used.
     */
    private var newsClosed = false
    private var lastBackPressTime: Long = 0

    /**
     * 权限助手
     */
    private val permissionHelper by lazy { PermissionHelper() }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun isTopViewVisible(): Boolean = false

    override fun createViewModel(): BaseViewModel<*, *> {
        // This screen supplies no ViewModel, so any call here throws.
        throw UnsupportedOperationException("MainActivity has no ViewModel")
    }

    override fun refresh() {
        newsClosed = (AboutInfoManager.instance.getAboutInfo()?.close_news == 1)
        if (newsClosed) {
            findViewById<LinearLayout>(R.id.ll_study_container).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_study_container).visibility = View.VISIBLE
        }
        // Highlights the first tab up front, since the page listener is only attached afterwards
        // in initListeners.
        updateTabState(0)
        setupViewPager()
        initListeners()
    }

    private fun initListeners() {
        findViewById<NoScrollViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                updateTabState(position)
            }
        })
        ClickUtils.click(findViewById<LinearLayout>(R.id.ll_index_container)) { selectPage(0) }
        ClickUtils.click(findViewById<LinearLayout>(R.id.ll_study_container)) { selectPage(1) }
        // When newsClosed is set, the study tab is hidden and later pages shift down by one. This
        // container maps to page 2, or 1 when closed, and the mine container maps to 3, or 2 when
        // closed.
        ClickUtils.click(findViewById<LinearLayout>(R.id.ll_integral_container)) {
            selectPage(
                if (newsClosed) 1 else 2
            )
        }
        ClickUtils.click(findViewById<LinearLayout>(R.id.ll_mine_container)) {
            selectPage(
                if (newsClosed) 2 else 3
            )
        }
    }

    private fun setupViewPager() {
        val searchAdapter = MainPagerAdapter(newsClosed, permissionHelper)
        val pagerAdapter = TabPagerAdapter(searchAdapter, fm = supportFragmentManager)
        findViewById<NoScrollViewPager>(R.id.viewPager).adapter = pagerAdapter
    }

    private fun resetTabSelection() {
        findViewById<ImageView>(R.id.iv_index_icon).isSelected = false
        findViewById<TextView>(R.id.tv_index_title).isSelected = false
        findViewById<ImageView>(R.id.iv_headline_icon).isSelected = false
        findViewById<TextView>(R.id.tv_headline_title).isSelected = false
        findViewById<ImageView>(R.id.iv_collect_icon).isSelected = false
        findViewById<TextView>(R.id.tv_collect_title).isSelected = false
        findViewById<ImageView>(R.id.iv_mine_icon).isSelected = false
        findViewById<TextView>(R.id.tv_mine_title).isSelected = false
    }

    fun selectPage(index: Int) {
        findViewById<NoScrollViewPager>(R.id.viewPager).currentItem = index
    }

    private fun updateTabState(position: Int) {
        // All eight views are cleared first, so at most one icon-title pair stays selected. A
        // position outside 0 to 3 leaves none selected.
        resetTabSelection()
        if (position == 0) {
            findViewById<ImageView>(R.id.iv_index_icon).isSelected = true
            findViewById<TextView>(R.id.tv_index_title).isSelected = true
        } else if (position == 1) {
            // Page 1 highlights the headline pair normally, but the collect pair when newsClosed
            // has hidden the study container.
            if (!newsClosed) {
                findViewById<ImageView>(R.id.iv_headline_icon).isSelected = true
                findViewById<TextView>(R.id.tv_headline_title).isSelected = true
            } else {
                findViewById<ImageView>(R.id.iv_collect_icon).isSelected = true
                findViewById<TextView>(R.id.tv_collect_title).isSelected = true
            }
        } else if (position == 2) {
            if (!newsClosed) {
                findViewById<ImageView>(R.id.iv_collect_icon).isSelected = true
                findViewById<TextView>(R.id.tv_collect_title).isSelected = true
            } else {
                findViewById<ImageView>(R.id.iv_mine_icon).isSelected = true
                findViewById<TextView>(R.id.tv_mine_title).isSelected = true
            }
        } else if (position == 3) {
            findViewById<ImageView>(R.id.iv_mine_icon).isSelected = true
            findViewById<TextView>(R.id.tv_mine_title).isSelected = true
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards only the request code to the helper, after the base class has handled the
        // result.
        permissionHelper.onRequestPermissionsResult(this, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always prompts. Example: a press at
        // t=10000 prompts and records the time. A press at 12000 (2000 ms later) takes the exit
        // path, while one at 14000 (4000 ms later) prompts again.
        if (System.currentTimeMillis() - lastBackPressTime > 3000) {
            ToastUtils.showToast("再按一次退出应用")
            lastBackPressTime = System.currentTimeMillis()
            return
        }
        // The exit path reports the process end to the analytics SDK, then clears the session
        // store.
        MobclickAgent.onKillProcess(applicationContext)
        SessionStore.clear()
    }
}
