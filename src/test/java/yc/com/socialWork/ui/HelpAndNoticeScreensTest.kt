/*
 * Checks the help centre, feedback and notice screens, each opened by a click from a tab of the
 * main screen through fromMain, which builds MainActivity, switches tab, waits for the target view
 * and passes the started intent to opened(). Lists and detail views fill in off the main thread,
 * so they are waited on with waitUntil. The feedback test signs in through loginBySms and the user
 * lives in the UserInfoManager singleton, so tearDown clears it after every test to keep later
 * tests from depending on the order they run in.
 */
package yc.com.socialWork.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.time.Duration
import yc.com.socialWork.Backend
import yc.com.socialWork.R
import yc.com.socialWork.ui.activity.AfficheDetailActivity
import yc.com.socialWork.ui.activity.MainActivity
import yc.com.socialWork.ui.activity.OfficialMessageActivity
import yc.com.socialWork.ui.activity.ServiceCenterActivity
import yc.com.socialWork.ui.activity.SuggestFeedbackActivity
import yc.com.socialWork.utils.UserInfoManager

@RunWith(RobolectricTestRunner::class)
class HelpAndNoticeScreensTest {

    @Before
    fun setUp() {
        Backend.start()
    }

    @After
    fun tearDown() {
        UserInfoManager.instance.clearUser() // a process-wide singleton: leave the next test signed out
    }

    /** Opens what [id] on the main screen's [tab] starts (home's views are there from the start). */
    private inline fun <reified T : android.app.Activity> fromMain(tab: Int, id: Int): T {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(tab).performClick()
        waitUntil { main.findViewById<View>(id) != null }
        main.findViewById<View>(id).performClick()
        return opened(main)
    }

    @Test
    fun helpCentreListsQuestionsAndOpensOne() {
        val a = fromMain<ServiceCenterActivity>(R.id.ll_index_container, R.id.iv_message)
        val list = a.findViewById<RecyclerView>(R.id.question_recyclerview)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Index 1, the second question, is the one opened below.
        assertEquals("如何修改绑定手机号？", list.texts(R.id.tvNewsTitle)[1])
        assertFalse(a.loadingDialog?.isShowing == true) // no loading left over the answered list

        // Opening a question swaps in its answer within the same activity rather than starting
        // another, so the detail title is looked up on a.
        list.getChildAt(1).performClick()
        waitUntil { a.findViewById<TextView>(R.id.tv_question_title)?.text == "如何修改绑定手机号？" }

        a.findViewById<android.view.View>(R.id.rl_back).performClick()
        waitUntil { a.findViewById<RecyclerView>(R.id.question_recyclerview) != null }
        // Back from an answer returns to the list inside the activity instead of finishing it.
        assertFalse(a.isFinishing)
    }

    @Test
    fun feedbackRefusesAnEmptyTextAndSendsAText() {
        loginBySms("13900000901") // feedback asks for a login first
        val a = fromMain<SuggestFeedbackActivity>(R.id.ll_mine_container, R.id.mineItemLayout_question)
        a.findViewById<TextView>(R.id.tv_submit_feed).performClick()
        assertEquals("请输入要反馈的内容", lastToast())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        // Padded with spaces; the server's record is only checked to contain the inner text, so
        // trimming or not both pass.
        a.findViewById<EditText>(R.id.et_feed).setText("  题目解析能再详细些  ")
        a.findViewById<TextView>(R.id.tv_submit_feed).performClick()
        // The screen finishes once the send succeeds, so isFinishing marks the reply having come
        // back.
        waitUntil { a.isFinishing }
        assertEquals("意见反馈成功！", lastToast())
        assertTrue(ApiServer.feedback().contains("题目解析能再详细些"))
    }

    @Test
    fun noticesListAndOpenOne() {
        val a = fromMain<OfficialMessageActivity>(R.id.ll_mine_container, R.id.mineItemLayout_notice)
        val list = a.findViewById<RecyclerView>(R.id.recyclerView_common)
        // Waiting for exactly two items means extra notices make the wait time out.
        waitUntil { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf("题库更新公告", "系统维护通知"), list.texts(R.id.tv_message_title))

        list.getChildAt(1).performClick()
        // A notice row starts a separate AfficheDetailActivity, unlike help questions.
        val detail = opened<AfficheDetailActivity>(a)
        waitUntil { detail.findViewById<TextView>(R.id.tv_affiche_title).text == "系统维护通知" }
        // Only the prefix is checked, as the count after it is not fixed by this test.
        assertTrue(detail.findViewById<TextView>(R.id.tv_browse_num).text.startsWith("浏览人数："))
    }
}
