/*
 * Robolectric tests of the per-subject study flows: study home figures, subject switching, chapter
 * practice, papers, wrong answers, favourites, records and notes. Each test logs in with
 * loginBySms and keeps the token in a field. The h5 helper then sends that token with every direct
 * POST to the backend's h5 endpoints, which seeds answers, favourites and notes before the screens
 * load them. Screens are reached as a user would reach them: from the main screen's subject grid
 * to the study home, then by tapping views and building the activity each tap started. waitUntil
 * polls for asynchronous loads, and looper idling moves delayed UI work forward.
 */
package yc.com.socialWork.study

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ApiServer
import android.os.Looper
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import yc.com.socialWork.Backend
import yc.com.socialWork.R
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.ui.activity.CollectCategoryActivity
import yc.com.socialWork.ui.activity.ExamDetailActivity
import yc.com.socialWork.ui.activity.MainActivity
import yc.com.socialWork.ui.activity.PayActivity
import yc.com.socialWork.ui.activity.SelectSubjectActivity
import yc.com.socialWork.ui.activity.SubjectDetailActivity
import yc.com.socialWork.ui.activity.SubjectErrorActivity
import yc.com.socialWork.ui.activity.SubjectExerciseActivity
import yc.com.socialWork.ui.activity.SubjectExerciseDetailActivity
import yc.com.socialWork.ui.activity.SubjectNoteActivity
import yc.com.socialWork.ui.activity.SubjectRecordActivity
import yc.com.socialWork.ui.activity.SubjectTestActivity
import yc.com.socialWork.ui.activity.WebSubjectActivity
import yc.com.socialWork.ui.dialog.ExerciseSelectFragment
import yc.com.socialWork.ui.subjectGrid
import yc.com.socialWork.ui.loginBySms
import yc.com.socialWork.ui.opened
import yc.com.socialWork.ui.rows
import yc.com.socialWork.ui.texts
import yc.com.socialWork.ui.waitUntil
import yc.com.socialWork.utils.Preference

@RunWith(RobolectricTestRunner::class)
class StudyScreensTest {

    /**
     * Appended to every h5 request. It stays empty until a test assigns it from loginBySms, so h5
     * calls must come after that login.
     */
    private var token: String = ""

    @Before
    fun setUp() {
        Backend.start()
    }

    /** Calls the stand-in's H5 endpoint as the answer page would. */
    private fun h5(path: String, vararg kv: Pair<String, Any>): String {
        // The endpoint URL is the API base plus "h5/" and the path.
        val c = URI(ApiServer.baseUrl() + "h5/" + path).toURL().openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        // Form encoding with token as the last pair. Values are URL-encoded as UTF-8 and keys are
        // not, so answer(111, 1001, "A", 1) sends
        // answer_type=1&group=111&qid=1001&answer=A&num=1&exam_type=1&token=….
        val body = (kv.toList() + ("token" to token)).joinToString("&") { "${it.first}=${URLEncoder.encode(it.second.toString(), "UTF-8")}" }
        c.outputStream.use { it.write(body.toByteArray()) }
        // Reading the input stream sends the request, and the response body comes back as UTF-8
        // text.
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /**
     * type and examType default to 1. group, qid and num go through unchanged.
     */
    private fun answer(group: Int, qid: Int, ans: String, num: Int, type: Int = 1, examType: Int = 1) =
        h5("answer", "answer_type" to type, "group" to group, "qid" to qid, "answer" to ans, "num" to num, "exam_type" to examType)

    /** Home's subject grid, as a user starts: the first subject (综合能力, id 1) opens its study home. */
    private fun studyHome(): SubjectDetailActivity = studyHomeScreen().get()

    /**
     * Returns the controller, not just the activity, so a test can later pause, stop and destroy
     * the screen. It waits for the grid to fill, taps subject 0, builds the study home from the
     * intent that tap started, and counts it loaded once the experience button has text.
     */
    private fun studyHomeScreen(): ActivityController<SubjectDetailActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { (subjectGrid(main)?.adapter?.itemCount ?: 0) > 0 }
        subjectGrid(main)!!.rows()[0].performClick()
        val home = Robolectric.buildActivity(SubjectDetailActivity::class.java, nextStarted(main)).setup()
        waitUntil { home.get().findViewById<TextView>(R.id.tv_experience_btn)?.text?.isNotEmpty() == true }
        return home
    }

    /** Taps [id] on [from] and opens the screen it started. */
    private inline fun <reified T : android.app.Activity> tap(from: android.app.Activity, id: Int): T {
        from.findViewById<View>(id).performClick()
        return opened(from)
    }

    /**
     * Consumes the intent, so a second call returns the next one or null.
     */
    private fun nextStarted(a: android.app.Activity): Intent = shadowOf(a).nextStartedActivity

    /**
     * Waits until the sheet is added. last() takes the most recently added sheet if several exist.
     */
    private fun sheet(a: FragmentActivity): ExerciseSelectFragment {
        waitUntil { a.supportFragmentManager.fragments.any { it is ExerciseSelectFragment } }
        return a.supportFragmentManager.fragments.filterIsInstance<ExerciseSelectFragment>().last()
    }

    @Test
    fun subjectChoiceFromHomeIsKeptAndTheMainScreenShown() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val a = tap<SelectSubjectActivity>(main, R.id.iv_select_subject)
        val list = a.findViewById<RecyclerView>(R.id.subject_recyclerview)
        // Row 1 picks a subject. The selector stores select_subject, starts the main screen and
        // finishes itself.
        list.rows()[1].performClick()
        val kept by Preference("select_subject", false)
        assertTrue(kept)
        assertEquals(MainActivity::class.java.name, nextStarted(a).component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun studyHomeFiguresFreshThenAfterAnAnswerSetAndTheAnswerPageClosingRefreshesThem() {
        token = loginBySms("13900000501")
        val a = studyHome()
        // A new student sees the try-it button text, zero questions done, a zero rate and no
        // member panel.
        assertEquals("立刻体验", a.findViewById<TextView>(R.id.tv_experience_btn).text)
        assertEquals("0", a.findViewById<TextView>(R.id.tv_done_num).text)
        assertEquals("0", a.findViewById<TextView>(R.id.tv_rate).text)
        assertEquals(View.GONE, a.findViewById<View>(R.id.vip_container).visibility)

        // the daily practice page: answers recorded as the page records them; its bridge buys and goes back
        val page = Robolectric.buildActivity(WebSubjectActivity::class.java,
            tap<WebSubjectActivity>(a, R.id.tv_experience_btn).intent).setup()
        // The daily practice page is opened with answer_type 6.
        assertEquals(6, page.get().intent.getIntExtra("answer_type", 0))
        // Another test marks answer A to 1002 as wrong, so two of these three are right: the rate
        // becomes 2/3 ≈ 66.7, shown as 67, and done becomes 3.
        answer(111, 1001, "A", 1); answer(111, 1002, "A", 2); answer(111, 1003, "A", 3)
        // The page's JavaScript bridge is registered as "android" on the underlying platform
        // WebView, and the shadow returns it.
        val bridge = shadowOf(page.get().findViewById<com.tencent.smtt.sdk.WebView>(R.id.twbWeb).view as android.webkit.WebView).getJavascriptInterface("android")
        // Reflection calls the bridge without naming its type. mobileBuyvip("1") opens payment for
        // catalog 1.
        bridge.javaClass.getMethod("mobileBuyvip", String::class.java).invoke(bridge, "1")
        val pay = nextStarted(page.get())
        assertEquals(PayActivity::class.java.name, pay.component!!.className)
        assertEquals("1", pay.getStringExtra("catalog_id"))
        // mobileBack(1) finishes the page. The destroy below is what makes the study home reload.
        bridge.javaClass.getMethod("mobileBack", Int::class.javaPrimitiveType).invoke(bridge, 1)
        assertTrue(page.get().isFinishing)
        page.pause().stop().destroy() // leaving posts h5_back: the study home reloads its figures
        // The reload is asynchronous, so this polls until the new count appears.
        waitUntil { a.findViewById<TextView>(R.id.tv_done_num).text == "3" }
        assertEquals("67", a.findViewById<TextView>(R.id.tv_rate).text)
    }

    @Test
    fun switchingSubjectReloadsTheStudyHomeAndLeavingReportsTheStudyTime() {
        token = loginBySms("13900000506")
        val screen = studyHomeScreen()
        val home = screen.get()
        home.findViewById<View>(R.id.tv_exchange_flow).performClick()
        // Looked up fresh each time because navigation swaps the fragment inside the nav host.
        fun more(): RecyclerView? = home.findViewById<View>(R.id.main_nav_host_fragment).findViewById(R.id.recyclerView_common)
        // The switch list offers all three subjects.
        waitUntil { (more()?.adapter?.itemCount ?: 0) == 3 }
        more()!!.rows()[2].performClick()
        more()!!.rows()[1].performClick() // a second quick tap leaves once, with the first choice
        // Row 2 is the third subject, whose title must win over the second tap's choice.
        waitUntil { home.findViewById<TextView>(R.id.sub_tv_title).text == "社会工作法规与政策" }
        // Sleeping lets background work finish, and idleFor runs main-looper messages delayed up
        // to 400 ms. Together they make sure any pending navigation has run before the destination
        // is checked.
        Thread.sleep(400); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(R.id.subject_main_fragment,
            androidx.navigation.Navigation.findNavController(home, R.id.main_nav_host_fragment).currentDestination?.id)
        assertEquals("社会工作法规与政策", home.findViewById<TextView>(R.id.sub_tv_title).text)
        // The experience text has reloaded for the new subject.
        waitUntil { home.findViewById<TextView>(R.id.tv_subject_experience)?.text?.toString() == "每天一次智能考点练习3题" }

        Thread.sleep(2100) // the app times the visit by the wall clock, in whole seconds
        screen.pause().stop().destroy() // leaving reports the time studied, on the subject now shown
        // Only subject 3, the one shown when leaving, gets the time. Subject 1, shown at first,
        // gets none.
        waitUntil { ApiServer.studySeconds(token, 3) >= 2 }
        assertEquals(0L, ApiServer.studySeconds(token, 1))
    }

    @Test
    fun chapterLeafOpensTheAnswerPageAndRestartResetsIt() {
        token = loginBySms("13900000502")
        val home = studyHome()
        val ex = tap<SubjectExerciseActivity>(home, R.id.subject_exercise)
        val chapters = ex.findViewById<RecyclerView>(R.id.recyclerView_common)
        // The subject has two chapters, and chapter 0 is free.
        waitUntil { (chapters.adapter?.itemCount ?: 0) == 2 }
        chapters.rows()[0].performClick()
        val detail = opened<SubjectExerciseDetailActivity>(ex)
        val leaves = detail.findViewById<RecyclerView>(R.id.recyclerView_common)
        waitUntil { (leaves.adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf("第一节 社会工作的内涵", "第二节 社会工作的目标与功能"), leaves.texts(R.id.tvSubjectTitle))

        leaves.rows()[0].performClick()
        var web = nextStarted(detail)
        assertEquals(WebSubjectActivity::class.java.name, web.component!!.className)
        // answer_type 1 and tags_id 111 match the group that answer() posts to.
        assertEquals(1, web.getIntExtra("answer_type", 0))
        assertEquals("111", web.getStringExtra("tags_id"))
        // the page, once loaded, is handed the token and the chapter
        val view = Robolectric.buildActivity(WebSubjectActivity::class.java, web).setup().get()
            .findViewById<com.tencent.smtt.sdk.WebView>(R.id.twbWeb).view as android.webkit.WebView
        // The page URL comes from the API base with "/api/" replaced by "/vlue/answerlist".
        assertEquals(ApiServer.baseUrl().replace("/api/", "/vlue/answerlist"), shadowOf(view).lastLoadedUrl)
        // Robolectric loads no real page, so the finish callback is fired by hand. The app then
        // evaluates its JavaScript, and idle runs what it posted.
        shadowOf(view).webViewClient.onPageFinished(view, shadowOf(view).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(view).lastEvaluatedJavascript
        // The script text is the failure message, so a mismatch shows what was sent.
        assertTrue(js, js.startsWith("javascript:getMobileData(") && js.contains("\"token\":\"$token\"")
            && js.contains("\"tags_id\":\"111\"") && js.contains("\"answer_type\":1"))

        // half done: the sheet offers continue (at question 2) or restart
        answer(111, 1001, "A", 1)
        // Setting h5_back by hand stands in for the page closing and makes the leaf list reload
        // its progress.
        LiveDataBus.getInstance().getChannel("h5_back", String::class.java).setValue("success")
        // One of three questions answered shows as 1/3.
        waitUntil { leaves.texts(R.id.tvProgress).firstOrNull() == "1/3" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        leaves.rows()[0].performClick()
        // fl_second restarts: the intent carries start_num 0, and the backend's topics then report
        // start_num 1.
        sheet(detail).contentView!!.findViewById<View>(R.id.fl_second).performClick()
        waitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        web = nextStarted(detail)
        assertEquals("111", web.getStringExtra("tags_id"))
        assertEquals(0, web.getIntExtra("start_num", 0))
        // The trailing comma makes the match exact, so a value such as 10 would not pass.
        assertTrue(h5("topics", "answer_type" to 1, "group" to 111).contains("\"start_num\":1,"))
    }

    @Test
    fun papersListThenDetailShowsSectionsAndOpensTheExamModeAndAMemberOnlyPaperGoesToPay() {
        token = loginBySms("13900000503")
        val tests = tap<SubjectTestActivity>(studyHome(), R.id.subject_test)
        val papers = tests.findViewById<RecyclerView>(R.id.recyclerView_common)
        // BaseQuickAdapter exposes its data list, and both papers must be loaded.
        waitUntil { (papers.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        papers.rows()[1].performClick() // 模拟试卷（二） is member-only
        assertEquals(PayActivity::class.java.name, nextStarted(tests).component!!.className)
        // Paper 0 is free and opens its detail screen.
        papers.rows()[0].performClick()
        val a = opened<ExamDetailActivity>(tests)
        val secs = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (secs.adapter?.itemCount ?: 0) == 2 }
        // The first section header gives the question type, marks and counts.
        assertEquals("1、单项选择题（每题1分，共4题，共4分）", secs.texts(R.id.tvTypeTitle)[0])
        assertEquals("综合能力模拟试卷（一）", a.findViewById<TextView>(R.id.tv_subject_title).text)

        a.findViewById<View>(R.id.tv_go_exam).performClick()
        val web = nextStarted(a)
        assertEquals(WebSubjectActivity::class.java.name, web.component!!.className)
        // Exam mode uses answer_type 2, the paper id 201, and exam_type as the string "2".
        assertEquals(2, web.getIntExtra("answer_type", 0))
        assertEquals("201", web.getStringExtra("exam_id"))
        assertEquals("2", web.getStringExtra("exam_type"))
    }

    @Test
    fun wrongAnswersFavouritesRecordsAndNotesOfAStudent() {
        token = loginBySms("13900000504")
        answer(111, 1001, "B", 1); answer(111, 1002, "A", 2)   // two wrong, resume at 3
        // The favourite and the note both go to group 112, the second section, unlike the answers
        // in 111.
        h5("collect", "answer_type" to 1, "group" to 112, "qid" to 1004)
        h5("note", "answer_type" to 1, "group" to 112, "qid" to 1005, "content" to "记住D")
        val home = studyHome()

        val err = tap<SubjectErrorActivity>(home, R.id.subject_wrong)
        val tabs = err.findViewById<TabLayout>(R.id.tabLayout)
        // The wrong-answer screen has two tabs, and its count shows the two wrong answers.
        assertEquals(2, tabs.tabCount)
        waitUntil { err.findViewById<TextView>(R.id.tv_num).text == "2" }
        val wrong = err.findViewById<RecyclerView>(R.id.recyclerView_common)
        waitUntil { wrong.texts(R.id.tvDesc) == listOf("错题：2") }

        // favourites: from the study home, and from the main screen's favourites tab
        assertEquals("1", tap<CollectCategoryActivity>(home, R.id.subject_like).intent.getStringExtra("catalog_id"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_integral_container).performClick()
        val bySubject = main.findViewById<RecyclerView>(R.id.recyclerView_collect)
        // Only one subject has favourites, so the by-subject list holds one row.
        waitUntil { (bySubject.adapter?.itemCount ?: 0) == 1 }
        bySubject.rows()[0].performClick()
        val fav = opened<CollectCategoryActivity>(main)
        val favs = fav.findViewById<RecyclerView>(R.id.recyclerView_common)
        waitUntil { favs.texts(R.id.tvTitle) == listOf("第二节 社会工作的目标与功能") }

        val rec = tap<SubjectRecordActivity>(home, R.id.subject_do)
        val recs = rec.findViewById<RecyclerView>(R.id.recyclerView_common)
        // Records list the section where the answers were given.
        waitUntil { recs.texts(R.id.tvTitle) == listOf("第一节 社会工作的内涵") }
        recs.rows()[0].performClick()
        // fl_first continues from where the student stopped. Two questions were answered, so
        // start_num is 3.
        sheet(rec).contentView!!.findViewById<View>(R.id.fl_first).performClick()
        val web = nextStarted(rec)
        assertEquals(3, web.getIntExtra("start_num", 0))
        assertEquals("111", web.getStringExtra("tags_id"))

        val notes = tap<SubjectNoteActivity>(home, R.id.subject_record)
        val list = notes.findViewById<RecyclerView>(R.id.recyclerView_common)
        waitUntil { list.texts(R.id.tvContent) == listOf("记住D") }
        // Delete opens a confirmation dialog, which is the last fragment added.
        list.rows()[0].findViewById<View>(R.id.action_delete).performClick()
        waitUntil { notes.supportFragmentManager.fragments.lastOrNull()?.view != null }
        val confirm = notes.supportFragmentManager.fragments.last()
        confirm.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { list.texts(R.id.tvContent).isEmpty() }
        // The note is gone from the backend too, not just from the list.
        assertFalse(h5("topics", "answer_type" to 1, "group" to 112).contains("记住D"))
    }

    @Test
    fun aNonMemberOpeningAMemberOnlyChapterGoesToPay() {
        token = loginBySms("13900000505")
        val ex = tap<SubjectExerciseActivity>(studyHome(), R.id.subject_exercise)
        val chapters = ex.findViewById<RecyclerView>(R.id.recyclerView_common)
        waitUntil { (chapters.adapter?.itemCount ?: 0) == 2 }
        // Chapter 1 is member-only, so a non-member tapping its leaf is sent to payment.
        chapters.rows()[1].performClick()
        val detail = opened<SubjectExerciseDetailActivity>(ex)
        val leaves = detail.findViewById<RecyclerView>(R.id.recyclerView_common)
        waitUntil { (leaves.adapter?.itemCount ?: 0) == 2 }
        leaves.rows()[0].performClick()
        assertEquals(PayActivity::class.java.name, nextStarted(detail).component!!.className)
    }
}
