/*
 * Exercises the pay, order, invite, share and reward screens under Robolectric against the backend
 * from Backend.start. Users sign in through LoginViewModel, and other requests go straight to
 * ApiServer as form POSTs. login and registerInvited take the SMS code from ApiServer.lastCode,
 * and friends are registered with the inviter's code read from invite/index, so the inviter must
 * be logged in first. Payments are settled by ApiServer.markPaid, a LiveDataBus post on
 * wx_pay_success or PayTask.setNextResultStatus, and memberStatus reads member_status through
 * SubjectViewModel to see whether a subject unlocked. signOut runs after each test and is also
 * called mid-test to switch users.
 */
package yc.com.socialWork.pay

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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
import org.robolectric.annotation.Config
import server.ApiServer
import yc.com.socialWork.Backend
import yc.com.socialWork.R
import yc.com.socialWork.base.APP
import yc.com.socialWork.database.SubjectDatabase
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.SubjectInfo
import yc.com.socialWork.ui.activity.InviteActivity
import yc.com.socialWork.ui.activity.MainActivity
import yc.com.socialWork.ui.activity.MyRewardActivity
import yc.com.socialWork.ui.activity.OrderActivity
import yc.com.socialWork.ui.activity.PayActivity
import yc.com.socialWork.ui.activity.PaySelectActivity
import yc.com.socialWork.ui.activity.PaySuccessActivity
import yc.com.socialWork.ui.activity.RewardSubjectSelectActivity
import yc.com.socialWork.ui.activity.SubjectDetailActivity
import yc.com.socialWork.ui.adapter.OrderAdapter
import yc.com.socialWork.ui.fragment.ExperienceFragment
import yc.com.socialWork.ui.fragment.ScanCodeFragment
import yc.com.socialWork.ui.fragment.ShareFragment
import yc.com.socialWork.ui.lastToast
import yc.com.socialWork.ui.rows
import yc.com.socialWork.ui.texts
import yc.com.socialWork.ui.waitUntil
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.LoginViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel
import app.result.DataResult
import app.result.LoginResult
import app.result.SubjectResult
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class PayInviteRewardScreensTest {

    @Before
    fun setUp() {
        Backend.start()
    }

    @After
    fun signOut() {
        // the user manager is a process-wide singleton: leave the next test signed out
        UserInfoManager.instance.clearUser()
    }

    // a request straight to the stand-in, as another phone would send it
    private fun post(path: String, vararg form: Pair<String, String>): JSONObject {
        // Paths are appended as given with no leading slash, so baseUrl() must end in one.
        val c = URL(ApiServer.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Form body: each value is URL-encoded as UTF-8 while keys are written as is; use closes
        // the stream before the response is read.
        c.outputStream.use { out -> out.write(form.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray()) }
        // Reading inputStream sends the request and throws on an HTTP error status; the body is
        // parsed as one JSON object.
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    /** Registers a friend on another phone with the inviter's code (the app's login has no invite field). */
    private fun registerInvited(mobile: String, inviteCode: String) {
        post("user/sendsms", "mobile" to mobile)
        // The code is read from ApiServer after the SMS request; the !! fails the test if no code
        // was issued for this number.
        post("user/codelogin", "mobile" to mobile, "code" to ApiServer.lastCode(mobile)!!, "invite_code" to inviteCode)
    }

    private fun login(mobile: String) {
        val vm = LoginViewModel()
        val state = vm.getLoginState()
        // The SMS goes straight to the server and only codeLogin runs through the view model, so
        // the wait is for CodeLoginSucceeded rather than the SMS state.
        post("user/sendsms", "mobile" to mobile)
        vm.codeLogin(mobile, ApiServer.lastCode(mobile))
        waitUntil { (state.value as? DataResult.DataLoaded)?.data == LoginResult.CodeLoginSucceeded }
        // getUserInfo fills UserInfoManager, whose userToken the token-based requests such as
        // myInviteCode read.
        vm.getUserInfo()
        waitUntil { (state.value as? DataResult.DataLoaded)?.data is LoginResult.LoginSucceeded }
        assertTrue(UserInfoManager.instance.isLogin())
    }

    private fun myInviteCode(): String =
        post("invite/index", "token" to UserInfoManager.instance.userToken).getJSONObject("data").getString("invite_code")

    private fun memberStatus(catalogId: String): Int {
        val vm = SubjectViewModel()
        val state = vm.observeSubjectState()
        vm.getSubjectDetail(catalogId)
        waitUntil { state.value is DataResult.DataLoaded }
        // Tests assert 0 before paying or redeeming and 1 afterwards, so these are the locked and
        // unlocked values.
        return ((state.value as DataResult.DataLoaded).data as SubjectResult.SubjectDetailLoaded).detail!!.member_status
    }

    /**
     * Null while the row at that position is not laid out, which is why callers wait on it first.
     */
    private fun item(rv: RecyclerView, position: Int): View? = rv.findViewHolderForAdapterPosition(position)?.itemView

    private fun openPay(catalogId: String): PayActivity {
        // The subject arrives as the catalog_id extra; the screen counts as ready once the total
        // reads 68, the value expected for every subject opened here.
        val a = Robolectric.buildActivity(PayActivity::class.java,
            Intent(APP.getInstance(), PayActivity::class.java).putExtra("catalog_id", catalogId)).setup().get()
        waitUntil { a.findViewById<TextView>(R.id.tv_total_price).text.toString() == "68" }
        return a
    }

    @Test
    fun payScreenPreselectsTheSubjectAndShowsTotals() {
        login("13900008001")
        val a = openPay("2")
        // One preselected subject gives the 68 total and the per-day text; the interval list is
        // expected to offer three options.
        assertEquals("（已选择1个科目）", a.findViewById<TextView>(R.id.tv_select_subject_num).text.toString())
        assertEquals("2.3元/天", a.findViewById<TextView>(R.id.tv_day_price).text.toString())
        val subjects = a.findViewById<RecyclerView>(R.id.recyclerView_item)
        waitUntil { item(subjects, 0) != null }
        assertEquals(1, subjects.adapter!!.itemCount)
        assertEquals("社会工作实务（初级）", item(subjects, 0)!!.findViewById<TextView>(R.id.tv_subject_name).text.toString())
        assertEquals(3, a.findViewById<RecyclerView>(R.id.recyclerView_interval).adapter!!.itemCount)
    }

    @Test
    fun payingAnswersUnpaidAndTheSubjectStaysLocked() {
        login("13900008002")
        val a = openPay("3")
        // Comparing with the id before the tap shows a new order was created even though the
        // WeChat payment itself cannot start.
        val before = ApiServer.lastOrderId()
        a.findViewById<View>(R.id.tv_pay).performClick()  // WeChat: the SDK finds no WeChat app
        waitUntil { ApiServer.lastOrderId() > before }
        a.findViewById<View>(R.id.alipay_constraintLayout).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))  // past the pay button's debounce
        a.findViewById<View>(R.id.tv_pay).performClick()  // Alipay: the stand-in answers cancelled
        waitUntil { lastToast() == "支付取消" }
        assertFalse(a.isFinishing)
        // The cancelled payment must leave subject 3 locked.
        assertEquals(0, memberStatus("3"))
    }

    @Test
    fun paidWeChatResultShowsTheSuccessScreenAndUnlocksTheSubject() {
        login("13900008003")
        assertEquals(0, memberStatus("1"))
        val a = openPay("1")
        val before = ApiServer.lastOrderId()
        a.findViewById<View>(R.id.tv_pay).performClick()
        waitUntil { ApiServer.lastOrderId() > before }
        // The order is marked paid on the server before success is posted, so the final
        // memberStatus check can read 1.
        ApiServer.markPaid(ApiServer.lastOrderId())
        // what WXPayEntryActivity posts when WeChat reports the payment done
        LiveDataBus.getInstance().getChannel("wx_pay_success", app.pay.PayResult::class.java).value = app.pay.PayResult(0, "")
        // PayActivity finishes, and its next started intent is built by hand because Robolectric
        // records started activities without launching them.
        waitUntil { a.isFinishing }
        val next = shadowOf(a).nextStartedActivity
        assertEquals(PaySuccessActivity::class.java.name, next.component!!.className)
        val success = Robolectric.buildActivity(PaySuccessActivity::class.java, next).setup().get()
        assertEquals("返回", success.findViewById<TextView>(R.id.tv_back).text.toString())
        assertEquals("查看订单", success.findViewById<TextView>(R.id.tv_look_order).text.toString())
        assertEquals(1, memberStatus("1"))
    }

    @Test
    fun noSubjectSelectedIsRefused() {
        login("13900008004")
        val pay = openPay("2")
        pay.findViewById<View>(R.id.tv_more_subject).performClick()
        val next = shadowOf(pay).nextStartedActivity
        val a = Robolectric.buildActivity(PaySelectActivity::class.java, next).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.recyclerView_pay_select)
        waitUntil { item(list, 1) != null }
        item(list, 1)!!.performClick()  // unselects the preselected subject
        // With nothing selected, tv_next only toasts and the select screen stays open.
        a.findViewById<View>(R.id.tv_next).performClick()
        assertEquals("请先选择要购买的科目", lastToast())
        assertFalse(a.isFinishing)
    }

    @Test
    fun ordersListShowsTheNewOrder() {
        login("13900008005")
        val a = openPay("2")
        a.findViewById<View>(R.id.alipay_constraintLayout).performClick()
        // Tells PayTask which result status to report for the next payment; with this value the
        // pay screen is expected to finish and open the success screen.
        PayTask.setNextResultStatus("9000")
        a.findViewById<View>(R.id.tv_pay).performClick()
        waitUntil { a.isFinishing }
        // Marked paid after the pay screen finishes; the order list below is expected to show this
        // order.
        ApiServer.markPaid(ApiServer.lastOrderId())
        val success = Robolectric.buildActivity(PaySuccessActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        success.findViewById<View>(R.id.tv_look_order).performClick()
        val orders = Robolectric.buildActivity(OrderActivity::class.java, shadowOf(success).nextStartedActivity).setup().get()
        val list = orders.findViewById<RecyclerView>(R.id.recyclerView_common)
        // A bound price view in row 0 means the order row has been filled.
        waitUntil { item(list, 0)?.findViewById<TextView>(R.id.tvPayPrice) != null }
        assertEquals(1, (list.adapter as OrderAdapter).data.size)
        assertTrue(item(list, 0)!!.findViewById<TextView>(R.id.tv_ordercode).text.startsWith("订单编号："))
        assertEquals("社会工作实务（初级）", item(list, 0)!!.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("¥68.00", item(list, 0)!!.findViewById<TextView>(R.id.tvPrice).text.toString())
        assertEquals("实付  ¥68.0", item(list, 0)!!.findViewById<TextView>(R.id.tvPayPrice).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun inviteScreenShowsTheCodeAndInvitedFriends() {
        login("13900008006")
        // The inviter is still logged in, so myInviteCode reads their code; the friend's login
        // goes over raw POSTs and leaves UserInfoManager untouched.
        registerInvited("13900018006", myInviteCode())
        val a = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        waitUntil { a.findViewById<TextView>(R.id.tv_invited_num).text.toString() == "1" }
        assertEquals("0", a.findViewById<TextView>(R.id.tv_buyed_num).text.toString())
        val friends = a.findViewById<RecyclerView>(R.id.reward_recyclerview)
        waitUntil { item(friends, 0) != null }
        assertEquals("学员8006", item(friends, 0)!!.findViewById<TextView>(R.id.tv_nick_name).text.toString())
        assertEquals("已注册", item(friends, 0)!!.findViewById<TextView>(R.id.tv_invite_status).text.toString())

        // the code travels in the shared link
        shadowOf(a.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        shadowOf(a.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        val share = openShare(a)
        share.requireDialog().findViewById<View>(R.id.share_wechat).performClick()
        waitUntil { lastToast() == "分享成功" }
        val sent = shadowOf(a).nextStartedActivity
        // The shared text must contain invitecode= followed by the code and an &, so the code is
        // matched whole, not as the prefix of a longer value.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("invitecode=${myInviteCode()}&"))
    }

    private fun openShare(a: InviteActivity): ShareFragment {
        a.findViewById<View>(R.id.tv_invite).performClick()
        // ShareFragment shows a dialog; waiting for it ensures the share buttons exist before
        // requireDialog is called.
        waitUntil { a.supportFragmentManager.fragments.filterIsInstance<ShareFragment>().firstOrNull()?.dialog != null }
        return a.supportFragmentManager.fragments.filterIsInstance<ShareFragment>().first()
    }

    @Test
    fun theShareSheetAndTheQrCodeSurviveARotation() {
        login("13900008009")
        val screen = Robolectric.buildActivity(InviteActivity::class.java).setup()
        waitUntil { screen.get().findViewById<TextView>(R.id.tv_invited_num).text.toString() == "0" }
        shadowOf(screen.get().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        shadowOf(screen.get().application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        openShare(screen.get())
        // recreate destroys and rebuilds the activity, so the activity and its fragments must be
        // fetched again from screen.get().
        screen.recreate()
        var a = screen.get()
        // The restored ShareFragment must bring back its dialog, and its WeChat button must still
        // share the code.
        waitUntil { a.supportFragmentManager.fragments.filterIsInstance<ShareFragment>().firstOrNull()?.dialog != null }
        a.supportFragmentManager.fragments.filterIsInstance<ShareFragment>().first().requireDialog()
            .findViewById<View>(R.id.share_wechat).performClick()
        waitUntil { lastToast() == "分享成功" }
        assertTrue(shadowOf(a).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!.contains("invitecode=${myInviteCode()}&"))

        // Opening the QR view and recreating again checks that ScanCodeFragment comes back with
        // its image.
        openShare(a).requireDialog().findViewById<View>(R.id.share_2dcode).performClick()
        screen.recreate()
        a = screen.get()
        // Null until the restored ScanCodeFragment shows a BitmapDrawable in iv_share_qr; the safe
        // cast also covers any other drawable type.
        fun qr() = a.supportFragmentManager.fragments.filterIsInstance<ScanCodeFragment>().firstOrNull()
            ?.view?.findViewById<ImageView>(R.id.iv_share_qr)?.drawable as? BitmapDrawable
        waitUntil { qr() != null }
        // saving the code leaves the one shown intact
        qr()!!.bitmap.let { shown ->
            a.supportFragmentManager.fragments.filterIsInstance<ScanCodeFragment>().first().requireView()
                .findViewById<View>(R.id.btn_download_qr).performClick()
            val dir = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            // Saving happens asynchronously; the wait ends once a non-empty file ending in
            // _code.jpg appears in the app's external Pictures folder.
            waitUntil { dir.listFiles()!!.any { it.name.endsWith("_code.jpg") && it.length() > 0 } }
            assertFalse(shown.isRecycled)
        }
    }

    @Test
    fun anInvitedFriendSeesTheInvitationDialogAlsoAfterARotation() {
        login("13900008010")
        registerInvited("13900018010", myInviteCode())
        // signOut is called directly to switch users; the friend then logs in through the app so
        // the home screen can show the invitation.
        signOut()
        login("13900018010")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Searches the top-level fragments and one level of their child fragments for
        // ExperienceFragment.
        fun title() = home.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<ExperienceFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString()
        waitUntil { title() == "你已完成用户学员8010的邀请" }
        home.recreate()
        // After recreate the same invitation text must appear again.
        waitUntil { title() == "你已完成用户学员8010的邀请" }
    }

    @Test
    fun sharingWithNoAppInstalledReportsFailure() {
        login("13900008007")
        val a = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        waitUntil { a.findViewById<TextView>(R.id.tv_invited_num).text.toString() == "0" }
        // This test installs no share target package, so the QQ tap is expected to toast an error
        // and start nothing.
        shadowOf(a.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        openShare(a).requireDialog().findViewById<View>(R.id.share_qq).performClick()
        waitUntil { lastToast() == "分享错误" }
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }

    @Test
    fun redeemingARewardOpensTheSubjectAsAMember() {
        login("13900008008")
        // The format gives 13900028000 to 13900028009, ten distinct friends.
        repeat(10) { registerInvited("139000280%02d".format(it), myInviteCode()) } // a full first page of rewards
        // the subjects the home screen keeps in Room
        val dao = SubjectDatabase.getInstance(APP.getInstance()).subjectDao()
        runBlocking {
            listOf(SubjectInfo(1, null, "社会工作综合能力（初级）", "", null), SubjectInfo(2, null, "社会工作实务（初级）", "", null))
                .forEach { dao.getSubjectById(it.id) ?: dao.insertSubject(it) }
        }
        assertEquals(0, memberStatus("2"))
        val rewards = Robolectric.buildActivity(MyRewardActivity::class.java).setup().get()
        val list = rewards.findViewById<RecyclerView>(R.id.recyclerView_common)
        // Row 0 must show 去使用 before it is tapped; after redeeming, the same row is expected to
        // show 已使用.
        waitUntil { item(list, 0)?.findViewById<TextView>(R.id.tv_save_question)?.text == "去使用" }
        item(list, 0)!!.performClick()
        val select = Robolectric.buildActivity(RewardSubjectSelectActivity::class.java, shadowOf(rewards).nextStartedActivity).setup().get()
        val subjects = select.findViewById<RecyclerView>(R.id.recyclerView_common)
        waitUntil { item(subjects, 1) != null }
        // Row 1 is expected to be subject 2, since the detail screen opened afterwards carries
        // catalog_id 2.
        item(subjects, 1)!!.performClick()
        select.findViewById<View>(R.id.tv_sure).performClick()
        waitUntil { lastToast() == "使用成功" }
        // After the success toast, the select screen starts SubjectDetailActivity for the redeemed
        // subject.
        val home = shadowOf(select).nextStartedActivity
        assertEquals(SubjectDetailActivity::class.java.name, home.component!!.className)
        assertEquals("2", home.getStringExtra("catalog_id"))
        assertEquals(1, memberStatus("2"))
        // the rewards list reloads its first page
        waitUntil { item(list, 0)?.findViewById<TextView>(R.id.tv_save_question)?.text == "已使用" }
    }

    @Test
    fun refreshingTheFriendsAfterTheirSecondPageListsEachOnce() {
        login("13900008011")
        // Eleven friends are one more than the ten that fill a first page, so a second page must
        // be loaded.
        repeat(11) { registerInvited("139000381%02d".format(it), myInviteCode()) }
        val a = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        val friends = a.findViewById<RecyclerView>(R.id.reward_recyclerview)
        waitUntil { friends.texts(R.id.tv_nick_name).size == 11 } // laying the first page out loads the second
        a.findViewById<View>(R.id.iv_refresh).performClick()
        // Twenty rounds of advancing the main looper by 50 ms, sleeping 20 ms for background work
        // and re-reading the rows give the refresh and any late page time to land.
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20); friends.rows() }
        // Nicknames are 学员 plus the last four digits of the mobile, e.g. 13900038105 gives 学员8105;
        // all eleven must appear once, in registration order.
        assertEquals((0 until 11).map { "学员81%02d".format(it) }, friends.texts(R.id.tv_nick_name))
    }
}
