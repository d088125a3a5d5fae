/*
 * Runs the search, news-list and article screens under Robolectric against the backend from
 * Backend.start, driving them by clicks and key events and reading what their RecyclerViews show.
 * The helpers find fragments by walking each FragmentManager and its child managers recursively,
 * take the newest SearchFragment's ViewPager, and turn it to each of the three result tabs. Before
 * reading titles, they wait for that tab's SwipeRefreshLayout to stop refreshing. history() builds
 * a fresh SearchActivity on every call, so it reports the saved history rather than what an open
 * screen shows.
 */
package yc.com.socialWork.news

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import yc.com.socialWork.Backend
import yc.com.socialWork.R
import yc.com.socialWork.ui.activity.ExamDetailActivity
import yc.com.socialWork.ui.activity.InformationDetailActivity
import yc.com.socialWork.ui.activity.MainActivity
import yc.com.socialWork.ui.activity.SearchActivity
import yc.com.socialWork.ui.fragment.HeadlineFragment
import yc.com.socialWork.ui.fragment.SearchInformationFragment
import yc.com.socialWork.ui.fragment.SearchPaperFragment
import yc.com.socialWork.ui.fragment.SearchQuestionBankFragment
import yc.com.socialWork.ui.lastToast
import yc.com.socialWork.ui.loginBySms
import yc.com.socialWork.ui.opened
import yc.com.socialWork.ui.rows
import yc.com.socialWork.ui.texts
import yc.com.socialWork.ui.waitUntil

@RunWith(RobolectricTestRunner::class)
class NewsAndSearchTest {

    @Before
    fun setUp() {
        Backend.start()
    }

    /**
     * Depth-first: each fragment is listed before the fragments of its own child manager, so tab
     * fragments nested inside SearchFragment are included.
     */
    private fun allFragments(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** The first (or, with [newest], the last added) fragment of type F that has a view. */
    private inline fun <reified F : Fragment> FragmentActivity.fragment(newest: Boolean = false): F? =
        allFragments(supportFragmentManager).filterIsInstance<F>().filter { it.view != null }
            .let { if (newest) it.lastOrNull() else it.firstOrNull() }

    private fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.recyclerView_common)

    private fun InformationDetailActivity.title() = findViewById<TextView>(R.id.tv_affiche_title).text.toString()

    private fun search(a: SearchActivity, word: String) {
        // Setting the text alone does not search; the tap on tv_search starts it, the same button
        // anEmptyWordIsRefused taps with no text.
        a.findViewById<EditText>(R.id.et_search_keyword).setText(word)
        a.findViewById<TextView>(R.id.tv_search).performClick()
    }

    /** Titles each tab (question bank, papers, news) lists once the user has turned to it and it has answered. */
    private fun tabs(a: SearchActivity): List<List<String>> {
        // pager returns null until a SearchFragment with a view exists, so this waits for the
        // results screen to be shown and its adapter attached.
        waitUntil { pager(a)?.adapter != null }
        return (0..2).map { i ->
            pager(a)!!.currentItem = i
            // Idling the main looper lets the ViewPager create the page for the new currentItem
            // before tab looks it up.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val f = tab(a, i)
            // Reading while the list still refreshes could return the previous search's rows or
            // none.
            waitUntil { !f.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing }
            f.list().texts(R.id.tvSearchTitle)
        }
    }

    /**
     * Takes the newest SearchFragment, so if several are attached after repeated searches the last
     * one is read.
     */
    private fun pager(a: SearchActivity): ViewPager? =
        a.fragment<app.search.SearchFragment>(newest = true)?.requireView()?.findViewById(R.id.viewpager)

    /**
     * Indices follow the pager order used by tabs: 0 question bank, 1 papers, anything else the
     * news tab.
     */
    private fun tab(a: SearchActivity, i: Int): Fragment = when (i) {
        0 -> a.fragment<SearchQuestionBankFragment>(newest = true)!!
        1 -> a.fragment<SearchPaperFragment>(newest = true)!!
        else -> a.fragment<SearchInformationFragment>(newest = true)!!
    }

    private fun history(): List<String> {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.recyclerView_history)
        // A hidden history block counts as an empty history, whatever the list's adapter holds.
        if (a.findViewById<View>(R.id.history_constraintLayout).visibility != View.VISIBLE) return emptyList()
        return list.texts(R.id.tv_history_keyword)
    }

    @Test
    fun newsItemOpensWithItsContentAndALikeRaisesTheCount() {
        loginBySms("13700000701")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_study_container).performClick()
        // Waits on itemCount because the headline list fills asynchronously after the study
        // container is tapped.
        waitUntil { (main.fragment<HeadlineFragment>()?.list()?.adapter?.itemCount ?: 0) > 0 }
        val list = main.fragment<HeadlineFragment>()!!.list()
        assertEquals("2027年社会工作者职业资格考试报名时间公布", list.texts(R.id.tvNewsTitle)[0])
        list.rows()[0].performClick()

        val d = opened<InformationDetailActivity>(main)
        waitUntil { d.title() == "2027年社会工作者职业资格考试报名时间公布" }
        assertEquals("考试动态", d.findViewById<TextView>(R.id.tv_pub_from).text.toString())
        assertTrue(d.findViewById<TextView>(R.id.tv_read_num).text.startsWith("阅读 "))
        // The article body goes into the WebView through loadDataWithBaseURL, and the shadow keeps
        // the last data passed.
        val html = shadowOf(d.findViewById<WebView>(R.id.affiche_webview)).lastLoadDataWithBaseURL.data
        assertTrue(html.contains("报名时间为3月下旬"))

        val praise = d.findViewById<TextView>(R.id.tv_praise_num)
        // The count is parsed before the tap so the wait can expect exactly one more; the view is
        // also expected to end up selected.
        val before = praise.text.toString().toInt()
        praise.performClick()
        waitUntil { praise.text.toString() == (before + 1).toString() }
        assertTrue(praise.isSelected)
    }

    @Test
    fun nextShowsTheFollowingArticle() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search(a, "个案工作考点")
        val news = tabs(a)[2]
        assertEquals(listOf("个案工作考点速记"), news)
        tab(a, 2).list().rows()[0].performClick()

        val d = opened<InformationDetailActivity>(a)
        waitUntil { d.title() == "个案工作考点速记" }
        // tv_last_page is expected to start a new detail activity from d, showing the article that
        // follows in the news list.
        d.findViewById<TextView>(R.id.tv_last_page).performClick()
        val next = opened<InformationDetailActivity>(d)
        waitUntil { next.title() == "法规与政策高频考点" }
    }

    @Test
    fun aSearchWordListsMatchesInEachTabAndIsKeptFirstInTheHistory() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search(a, "综合能力")
        // Tabs are read in pager order; the empty question list is a valid answer, because tabs
        // waits only for refreshing to stop.
        val (questions, papers, news) = tabs(a)
        assertEquals(emptyList<String>(), questions)
        assertEquals(listOf("综合能力模拟试卷（一）", "综合能力模拟试卷（二）", "2025年综合能力真题"), papers)
        assertEquals(listOf("初级社会工作者考试科目与题型说明", "备考社会工作综合能力的三个阶段"), news)

        search(a, "小组")
        // the second search's tabs may not have started their request yet when first turned to
        waitUntil { tabs(a)[0] == listOf("小组形成期社会工作者的角色主要是？", "小组后期冲突最多。") }
        // Searching 综合能力 again moves it ahead of 小组 instead of adding a second entry: each word is
        // kept once, latest first.
        search(a, "综合能力")
        assertEquals(listOf("综合能力", "小组"), history())
    }

    @Test
    fun anEmptyWordIsRefused() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // With an empty field the tap only shows a toast; no result fragment is added and nothing
        // is saved to history.
        a.findViewById<TextView>(R.id.tv_search).performClick()
        assertEquals("请输入要搜索的词", lastToast())
        assertEquals(null, a.fragment<SearchQuestionBankFragment>())
        assertEquals(emptyList<String>(), history())
    }

    @Test
    fun aHotWordRunsItsSearch() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val hot = a.findViewById<RecyclerView>(R.id.recyclerView_hot_search)
        // Hot words arrive from the backend, so the rows are read only once all three are bound.
        waitUntil { (hot.adapter?.itemCount ?: 0) == 3 }
        assertEquals(listOf("社会工作者", "个案工作", "社会救助"), hot.texts(R.id.tv_hot_keyword))
        // Row 1 is 个案工作; tapping it is expected to fill the field and run the search, as checked
        // next.
        hot.rows()[1].performClick()

        assertEquals("个案工作", a.findViewById<EditText>(R.id.et_search_keyword).text.toString())
        val (questions, _, news) = tabs(a)
        assertEquals(listOf("个案工作的第一个阶段是？"), questions)
        assertEquals(listOf("个案工作考点速记"), news)
    }

    @Test
    fun clearingTheHistoryAfterConfirmingEmptiesIt() {
        val first = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search(first, "社会救助")
        // The word is saved although this activity stays open; history() reads it through a new
        // activity.
        assertEquals(listOf("社会救助"), history())

        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        a.findViewById<View>(R.id.iv_clear_history).performClick()
        // Lets the confirmation dialog fragment be committed before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = a.fragment<yc.com.socialWork.ui.dialog.ExitExamFragment>()!!
        assertEquals("确定清空搜索记录?", dialog.requireView().findViewById<TextView>(R.id.tv_tint_content).text.toString())
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming hides the history block right away, as checked without idling.
        assertEquals(View.GONE, a.findViewById<View>(R.id.history_constraintLayout).visibility)
        assertEquals(emptyList<String>(), history())

        // searches after clearing start a new history
        val hot = a.findViewById<RecyclerView>(R.id.recyclerView_hot_search)
        waitUntil { (hot.adapter?.itemCount ?: 0) == 3 }
        hot.rows()[1].performClick()
        search(a, "小组")
        // The hot-word tap and the typed search after clearing form a two-word history, newest
        // first.
        assertEquals(listOf("小组", "个案工作"), history())
    }

    @Test
    fun theEnterKeySearchesOnceAndEmptyingTheWordKeepsTheScreen() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val word = a.findViewById<EditText>(R.id.et_search_keyword)
        word.setText("社")
        word.setText("")
        // Typing and then emptying the word must not close the screen.
        assertFalse(a.isFinishing)

        word.setText("小组")
        // Enter is sent as a down and an up event; exactly one SearchFragment afterwards shows the
        // key did not search twice.
        word.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        word.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, a.supportFragmentManager.fragments.filterIsInstance<app.search.SearchFragment>().size)
    }

    @Test
    fun aPaperResultOpensItsDetail() {
        loginBySms("13700000702")
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search(a, "真题")
        assertEquals(listOf("2025年综合能力真题"), tabs(a)[1])
        // tabs leaves the pager on the news tab, so it is turned back to papers and idled before
        // the row is tapped.
        pager(a)!!.currentItem = 1
        shadowOf(android.os.Looper.getMainLooper()).idle()
        tab(a, 1).list().rows()[0].performClick()

        val e = opened<ExamDetailActivity>(a)
        waitUntil { e.findViewById<TextView>(R.id.tv_subject_title).text.toString() == "2025年综合能力真题" }
    }
}
