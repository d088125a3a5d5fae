/*
 * Robolectric tests for the splash, main screen, home, news tab and profile header, run against a
 * local backend that setUp starts before each test. Most tests build MainActivity through
 * buildActivity().setup() and then poll with waitUntil until asynchronous loads have drawn their
 * views. Assertions read the visible text that texts gathers from a laid-out view tree. setUp also
 * installs a fresh AboutInfo on the shared AboutInfoManager, so a test that sets close_news does
 * not carry that setting into the next test.
 */
package yc.com.socialWork.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.result.DataResult
import app.result.LoginResult
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import yc.com.socialWork.Backend
import yc.com.socialWork.R
import yc.com.socialWork.model.bean.AboutInfo
import yc.com.socialWork.ui.activity.MainActivity
import yc.com.socialWork.ui.activity.SplashActivity
import yc.com.socialWork.ui.activity.SubjectDetailActivity
import yc.com.socialWork.ui.fragment.HeadlineFragment
import yc.com.socialWork.ui.fragment.PrivacyPolicyFragment
import yc.com.socialWork.ui.subjectGrid
import yc.com.socialWork.ui.waitUntil
import yc.com.socialWork.utils.AboutInfoManager
import yc.com.socialWork.utils.Preference
import yc.com.socialWork.viewmodel.LoginViewModel
import java.time.LocalDate
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class StartScreensTest {

    /**
     * The three names the home grid must show. showsSubjects needs all of them, in any order,
     * before it reports true.
     */
    private val subjects = listOf("社会工作综合能力（初级）", "社会工作实务（初级）", "社会工作法规与政策")

    @Before
    fun setUp() {
        Backend.start()
        AboutInfoManager.instance.setAboutInfo(AboutInfo())
    }

    /**
     * Walks the tree depth-first and keeps the text of visible TextViews only. A hidden ViewGroup
     * drops its whole subtree, and leaves that are not TextViews add nothing, so a grid with one
     * GONE cell yields only the other cells' text.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Runs the activity through create, start and resume, and returns the live instance.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Returns false instead of failing while the grid is not there yet, so waitUntil can keep
     * retrying.
     */
    private fun showsSubjects(a: MainActivity): Boolean {
        val grid = subjectGrid(a) ?: return false
        // RecyclerView only creates item views during a layout pass, so without this texts would
        // find no cells. The 1080x1000 box leaves room for all three subjects.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1000)
        return texts(grid).containsAll(subjects)
    }

    @Test
    fun agreeingOpensTheMainScreenAndIsRemembered() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The privacy dialog is added asynchronously, so this waits until its view exists before
        // clicking inside it.
        waitUntil { splash.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyFragment>().firstOrNull()?.view != null }
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyFragment>().first()
        dialog.requireView().findViewById<View>(R.id.tv_agree).performClick()
        // nextStartedActivity consumes the recorded intent, so each started screen can be checked
        // only once.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // Reads the same preference key the dialog writes. The default of false makes the
        // assertion fail if nothing was stored.
        val agreed by Preference("is_agree_privacy", false)
        assertTrue(agreed)

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // On a second launch the stored agreement means no dialog is added at all.
        assertTrue(again.supportFragmentManager.fragments.none { it is PrivacyPolicyFragment })
        // peek leaves the intent in place, so the following nextStartedActivity can still read it
        // once the delayed launch has happened.
        waitUntil { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun bottomBarSelectsThePages() {
        val a = main()
        val pager = a.findViewById<ViewPager>(R.id.viewPager)
        // With news enabled the pager holds four pages, and the mine page is the last one, at
        // index 3.
        assertEquals(4, pager.adapter!!.count)
        a.findViewById<View>(R.id.ll_mine_container).performClick()
        assertEquals(3, pager.currentItem)
        assertTrue(a.findViewById<View>(R.id.iv_mine_icon).isSelected)
        assertFalse(a.findViewById<View>(R.id.iv_index_icon).isSelected)
        a.findViewById<View>(R.id.ll_study_container).performClick()
        assertEquals(1, pager.currentItem)
        // The study container selects the news page at index 1, and its title view shows the
        // selected state.
        assertTrue(a.findViewById<View>(R.id.tv_headline_title).isSelected)
    }

    @Test
    fun closedNewsLeavesThreeTabs() {
        // close_news = 1 removes the news page, leaving three: the mine page moves to index 2 and
        // the favourites (integral) page stays at index 1.
        AboutInfoManager.instance.setAboutInfo(AboutInfo().apply { close_news = 1 })
        val a = main()
        val pager = a.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(View.GONE, a.findViewById<View>(R.id.ll_study_container).visibility)
        a.findViewById<View>(R.id.ll_mine_container).performClick()
        assertEquals(2, pager.currentItem)
        assertTrue(a.findViewById<View>(R.id.iv_mine_icon).isSelected)
        a.findViewById<View>(R.id.ll_integral_container).performClick()
        assertEquals(1, pager.currentItem)
        assertTrue(a.findViewById<View>(R.id.iv_collect_icon).isSelected)
    }

    @Test
    fun homeShowsTheSubjectsAndTheCountdown() {
        val a = main()
        waitUntil { showsSubjects(a) }
        // The day count is computed when the test runs, so the expected text stays correct on any
        // day. Note the space before 天 in the expected string.
        val days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2027, 6, 19))
        assertEquals("距离考试还有${days} 天！", a.findViewById<TextView>(R.id.tv_calendar).text.toString())
    }

    @Test
    fun homeShowsTheCacheWhenTheBackendIsDown() {
        val first = main()
        waitUntil { showsSubjects(first) }
        // Reflection reaches ApiServer's private static http field so the running server can be
        // stopped.
        val field = ApiServer::class.java.getDeclaredField("http").apply { isAccessible = true }
        val running = field.get(null) as HttpServer
        // Keeping the address lets the replacement bind to the same port, so baseUrl stays valid
        // for later tests.
        val address = running.address
        // stop(0) closes at once, so the second launch must fill the grid without the backend.
        running.stop(0)
        try {
            val a = main()
            waitUntil { showsSubjects(a) }
        } finally {
            // Invoked with a null receiver, so handle must be a static method. This rebuilds a
            // working server even if the assertion above failed.
            val handle = ApiServer::class.java.getDeclaredMethod("handle", HttpExchange::class.java).apply { isAccessible = true }
            val again = HttpServer.create(address, 0)
            again.createContext("/") { handle.invoke(null, it) }
            // Java threads inherit daemon status from their creator, so the dispatcher that
            // start() spawns is a daemon too. join waits until start has returned.
            Thread(again::start).apply { isDaemon = true; start(); join() } // a daemon dispatcher, as ApiServer's
            field.set(null, again)
        }
    }

    @Test
    fun subjectClickOpensItsStudyHome() {
        val a = main()
        waitUntil { showsSubjects(a) }
        // Position 1 is the second subject, which carries id "2" and the title asserted below.
        subjectGrid(a)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(SubjectDetailActivity::class.java.name, started.component!!.className)
        assertEquals("2", started.getStringExtra("catalog_id"))
        assertEquals("社会工作实务（初级）", started.getStringExtra("catalog_title"))
    }

    @Test
    fun newsTabListsACategorysNews() {
        val a = main()
        a.findViewById<View>(R.id.ll_study_container).performClick()
        // HeadlineFragment lives in the child manager of the pager's fragment. The isResumed
        // filter picks the tab currently shown.
        fun list(): RecyclerView? = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HeadlineFragment>().firstOrNull { it.isResumed }?.view?.findViewById(R.id.recyclerView_common)
        // A 3000-pixel height lays out every news row, so texts sees the whole list.
        fun shown(): List<String> = list()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 3000); texts(it) } ?: emptyList()
        // The first category lists these three headlines. 个案工作考点速记 belongs only to the second tab.
        waitUntil { shown().contains("2027年社会工作者职业资格考试报名时间公布") }
        assertTrue(shown().containsAll(listOf("社会工作者考试成绩查询入口开通", "初级社会工作者考试科目与题型说明")))
        assertFalse(shown().contains("个案工作考点速记"))

        val tabs = a.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals("备考指南", tabs.getTabAt(1)!!.text)
        // Selecting tab 1 replaces the list contents, so the first category's headline must
        // disappear.
        tabs.getTabAt(1)!!.select()
        waitUntil { shown().contains("个案工作考点速记") }
        assertFalse(shown().contains("社会工作者考试成绩查询入口开通"))
    }

    @Test
    fun profileHeaderForLoggedOutAndLoggedInUser() {
        val out = main()
        out.findViewById<View>(R.id.ll_mine_container).performClick()
        // A logged-out profile shows 登录/注册 as the nickname.
        waitUntil { out.findViewById<TextView>(R.id.tv_nick_name)?.text?.toString() == "登录/注册" }

        val vm = LoginViewModel()
        val state = vm.getLoginState()
        // The code must be issued and the state loaded before codeLogin can use
        // ApiServer.lastCode.
        vm.sendSms("13900000401", "0", false)
        waitUntil { ApiServer.lastCode("13900000401") != null && state.value is DataResult.DataLoaded }
        vm.codeLogin("13900000401", ApiServer.lastCode("13900000401"))
        waitUntil { (state.value as? DataResult.DataLoaded)?.data is LoginResult.CodeLoginSucceeded }
        // User info is requested only after the code login succeeds. The state then moves from
        // CodeLoginSucceeded to LoginSucceeded.
        vm.getUserInfo()
        waitUntil { (state.value as? DataResult.DataLoaded)?.data is LoginResult.LoginSucceeded }

        // A fresh main screen picks up the stored login and shows the nickname the backend returns
        // for this number.
        val a = main()
        a.findViewById<View>(R.id.ll_mine_container).performClick()
        waitUntil { a.findViewById<TextView>(R.id.tv_nick_name)?.text?.toString() == "学员0401" }
    }
}
