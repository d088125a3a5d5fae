/*
 * End-to-end Robolectric tests of the account screens against the local ApiServer, covering SMS
 * login, nickname and sex edits, avatar upload, phone rebinding, logout, account deletion and a
 * login conflict. Each test logs in a fresh phone number through the real LoginActivity and
 * AuthCodeFragment, reading the sent code from ApiServer.lastCode, then drives views with
 * performClick and setText. Asynchronous results are awaited with waitUntil or settle, and
 * server-side effects are checked by posting forms straight to the server with post.
 */
package yc.com.socialWork.account

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.util.tools.CaptchaUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import server.ApiServer
import yc.com.socialWork.Backend
import yc.com.socialWork.R
import yc.com.socialWork.ui.activity.BindPhoneActivity
import yc.com.socialWork.ui.activity.ChangeNameActivity
import yc.com.socialWork.ui.activity.IdentityAuthActivity
import yc.com.socialWork.ui.activity.LoginActivity
import yc.com.socialWork.ui.activity.LoginLucencyActivity
import yc.com.socialWork.ui.activity.LogoutAccountActivity
import yc.com.socialWork.ui.activity.MainActivity
import yc.com.socialWork.ui.activity.PersonInfoActivity
import yc.com.socialWork.ui.activity.SettingActivity
import yc.com.socialWork.ui.fragment.AuthCodeFragment
import yc.com.socialWork.ui.dialog.SexSelectFragment
import yc.com.socialWork.ui.fragment.LoginTintFragment
import yc.com.socialWork.ui.fragment.MineFragment
import yc.com.socialWork.ui.lastToast
import yc.com.socialWork.ui.view.MineItemLayout
import yc.com.socialWork.ui.waitUntil
import yc.com.socialWork.utils.UserInfoManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    private val user get() = UserInfoManager.instance

    @Before
    fun setUp() {
        Backend.start()
        user.clearUser() // the manager outlives a test in Robolectric's sandbox: each test starts logged out
    }

    /**
     * Finds a fragment by type among the activity's fragments; null means the dialog is not
     * attached.
     */
    private inline fun <reified T> FragmentActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun settle(ms: Long = 300) {
        // Runs the main looper for roughly ms milliseconds in 50 ms steps, with short real sleeps
        // so network threads can finish; settle(300) runs six steps.
        repeat((ms / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Types the phone number into the SMS login screen and presses login. */
    private fun loginScreen(mobile: String, agree: Boolean = true): LoginActivity {
        // Builds a fresh LoginActivity on each call; agree=false leaves the agreement box
        // unticked, so the login button shows the agreement dialog instead of sending a code.
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        a.findViewById<EditText>(R.id.et_phone).setText(mobile)
        a.findViewById<CheckBox>(R.id.cb).isChecked = agree
        a.findViewById<View>(R.id.tv_login_btn).performClick()
        return a
    }

    /** The six digit boxes of the code dialog, filled one by one as a user types. */
    private fun typeCode(f: AuthCodeFragment, code: String) {
        val ids = listOf(R.id.et_company, R.id.et_inviter, R.id.et_name, R.id.et_tag, R.id.et_job, R.id.et_desc)
        // Setting each box in order mimics typing: the fragment's watchers move focus forward and
        // submit after the sixth box, so code needs at least six characters.
        ids.forEachIndexed { i, id -> f.requireView().findViewById<EditText>(id).setText(code[i].toString()) }
    }

    private fun codeDialogWithCode(a: LoginActivity, mobile: String): AuthCodeFragment {
        // Waits until the server has issued a code and the dialog's view exists, since either can
        // happen first.
        waitUntil { ApiServer.lastCode(mobile) != null && a.dialog<AuthCodeFragment>()?.view != null }
        return a.dialog()!!
    }

    /** Logs in through LoginActivity → AuthCodeFragment with the code from the stand-in's outbox. */
    private fun login(mobile: String): LoginActivity {
        val a = loginScreen(mobile)
        typeCode(codeDialogWithCode(a, mobile), ApiServer.lastCode(mobile)!!)
        // a.isFinishing confirms that the login screen closed itself after success, not just that
        // the user was stored.
        waitUntil { user.isLogin() && user.getUserInfo()?.mobile == mobile && a.isFinishing }
        return a
    }

    private fun profileTab(): MineFragment {
        // A new MainActivity is built on each call; the profile tab appears after tapping
        // ll_mine_container.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_mine_container).performClick()
        waitUntil { main.dialog<MineFragment>()?.view != null }
        return main.dialog()!!
    }

    private fun MineFragment.nickName() = requireView().findViewById<TextView>(R.id.tv_nick_name).text.toString()

    private fun post(path: String, vararg form: String): String {
        // Raw form POST straight to the server, bypassing the app, to read or change state as
        // another client would; the form pairs are joined with & and sent as given.
        val c = URL(ApiServer.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(form.joinToString("&").toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    @Test
    fun oneClickLoginFallsBackToTheSmsScreen() {
        val a = Robolectric.buildActivity(LoginLucencyActivity::class.java).setup().get()
        // One-click login finishes and hands over to the SMS login screen.
        waitUntil { a.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun smsCodeLogsInAndAWrongCodeIsRefused() {
        val mobile = "13900000601"
        val a = loginScreen(mobile)
        val f = codeDialogWithCode(a, mobile)
        assertEquals("验证码已发送至 139****0601", f.requireView().findViewById<TextView>(R.id.tv_hide_phone).text.toString())

        val right = ApiServer.lastCode(mobile)!!
        // Picks a code that is surely wrong: 000000, or 111111 when 000000 is the right one.
        typeCode(f, if (right == "000000") "111111" else "000000")
        waitUntil { lastToast() == "验证码错误" }
        assertFalse(user.isLogin())
        // A refused code clears the boxes, so the first box is empty again.
        assertEquals("", f.requireView().findViewById<EditText>(R.id.et_company).text.toString())

        typeCode(f, right)
        waitUntil { a.isFinishing }
        assertEquals("登录成功", lastToast())
        assertTrue(user.isLogin())
        assertEquals(mobile, user.getUserInfo()?.mobile)
        // A new account's default nickname is 学员 plus the last four digits of the number, here
        // 0601.
        assertEquals("学员0601", user.getUserInfo()?.nickname)
    }

    @Test
    fun invalidPhoneAndUntickedAgreementAreStopped() {
        // Seven digits fail the phone check before any request is made, so no code dialog appears.
        val bad = loginScreen("1390000")
        assertEquals("请输入正确的手机号", lastToast())
        settle()
        assertNull(bad.dialog<AuthCodeFragment>())

        val mobile = "13900000602"
        val a = loginScreen(mobile, agree = false)
        settle()
        assertTrue(a.dialog<LoginTintFragment>()?.view != null)
        assertNull(a.dialog<AuthCodeFragment>())
        // No code was sent while the agreement was unticked.
        assertNull(ApiServer.lastCode(mobile))

        // Agreeing in the dialog ticks the box and continues the login, so a code dialog still
        // appears.
        a.dialog<LoginTintFragment>()!!.requireView().findViewById<View>(R.id.tv_agree).performClick()
        assertTrue(a.findViewById<CheckBox>(R.id.cb).isChecked)
        codeDialogWithCode(a, mobile)

        // the agreement dialog survives a rotation
        val turned = Robolectric.buildActivity(LoginActivity::class.java).setup()
        turned.get().findViewById<EditText>(R.id.et_phone).setText(mobile)
        turned.get().findViewById<View>(R.id.tv_login_btn).performClick()
        settle()
        // recreate rebuilds the activity as a rotation does; the agreement dialog must come back
        // from saved state.
        turned.recreate()
        settle()
        assertTrue(turned.get().dialog<LoginTintFragment>()?.view != null)
    }

    @Test
    fun nicknameChangeShowsOnTheProfileTabAndAnEmptyOneIsRefused() {
        login("13900000603")
        val mine = profileTab()
        // The profile tab shows the default nickname before any change.
        waitUntil { mine.nickName() == "学员0603" }

        val person = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
        person.findViewById<MineItemLayout>(R.id.mil_person_name).performClick()
        // The name row opens ChangeNameActivity for a result; the test later replays that result
        // into the profile screen by hand.
        val started = shadowOf(person).nextStartedActivityForResult
        assertEquals(ChangeNameActivity::class.java.name, started.intent.component?.className)

        val change = Robolectric.buildActivity(ChangeNameActivity::class.java, started.intent).setup().get()
        assertEquals("学员0603", change.findViewById<EditText>(R.id.et_nick_name).text.toString())
        // A nickname of only spaces counts as empty and is refused without leaving the screen.
        change.findViewById<EditText>(R.id.et_nick_name).setText("  ")
        change.findViewById<View>(R.id.tv_right_name).performClick()
        assertEquals("昵称不能为空...", lastToast())
        assertFalse(change.isFinishing)

        // Lets the refusal finish before the second attempt.
        settle(600)
        change.findViewById<EditText>(R.id.et_nick_name).setText("社工小王")
        change.findViewById<View>(R.id.tv_right_name).performClick()
        waitUntil { change.isFinishing }
        val result = shadowOf(change)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Delivering the result runs PersonInfoActivity.onActivityResult, which saves the new
        // name; the profile tab then shows it.
        shadowOf(person).receiveResult(started.intent, result.resultCode, result.resultIntent)

        waitUntil { mine.nickName() == "社工小王" }
        // The profile screen's own row is updated as well, through showUserInfo.
        assertEquals("社工小王", person.findViewById<MineItemLayout>(R.id.mil_person_name).subName)
    }

    @Test
    fun sexChosenInTheSheetIsSavedAndTheSheetSurvivesARotation() {
        login("13900000609")
        val screen = Robolectric.buildActivity(PersonInfoActivity::class.java).setup()
        screen.get().findViewById<MineItemLayout>(R.id.mil_person_sex).performClick()
        settle()
        screen.get().dialog<SexSelectFragment>()!!.contentView!!.findViewById<View>(R.id.tvWomen).performClick()
        // Success is judged on the server: the stored profile must report sex 2 after tvWomen is
        // chosen.
        waitUntil { post("user/myUserInfo", "token=" + user.userToken).contains("\"sex\":2") }

        settle(600)
        screen.get().findViewById<MineItemLayout>(R.id.mil_person_sex).performClick()
        settle()
        screen.recreate()
        settle()
        // The sheet reopened before the rotation must be showing again in the new activity.
        assertTrue(screen.get().dialog<SexSelectFragment>()?.dialog?.isShowing == true)
    }

    @Test
    fun avatarUploadEndsWithTheNewFaceUrlInTheUser() {
        login("13900000604")
        val person = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
        // The permissions are granted up front so the gallery tap goes straight to the picker
        // intent.
        shadowOf(person.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        person.findViewById<MineItemLayout>(R.id.mil_person_avatar).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.tv_update_pics).performClick()
        val pick = shadowOf(person).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)

        // Writes fixed image bytes to the cache dir and returns their file URI as the gallery
        // pick.
        val picked = File(person.cacheDir, "picked.png").apply {
            writeBytes(java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))
        }
        shadowOf(person).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // The avatar URL must start with the server's base URL, with its api/ suffix removed,
        // followed by upload/.
        waitUntil { user.getUserInfo()?.avatar.orEmpty().startsWith(ApiServer.baseUrl().removeSuffix("api/") + "upload/") }
        val face = user.getUserInfo()!!.avatar!!
        // The server's own profile must carry the same face URL.
        assertTrue(post("user/myUserInfo", "token=" + user.userToken).contains("\"face\":\"$face\""))
    }

    @Test
    fun rebindingThePhoneRefusesAWrongCaptchaAndCompletesWithTheRightOne() {
        val old = "13900000605"
        val new = "13900000615"
        login(old)
        val auth = Robolectric.buildActivity(IdentityAuthActivity::class.java).setup().get()
        // The identity screen shows the current number masked as 3 digits, four stars and 4
        // digits.
        assertEquals("139****0605", auth.findViewById<EditText>(R.id.et_phone).text.toString())
        val loginCode = ApiServer.lastCode(old)
        auth.findViewById<View>(R.id.tv_sms_code).performClick()
        // Tapping send issues a fresh code for the old number; waiting for it to change avoids
        // reading the login code instead.
        waitUntil { ApiServer.lastCode(old) != loginCode }
        val captcha = CaptchaUtils.getInstance().code
        auth.findViewById<EditText>(R.id.et_smsCode).setText(ApiServer.lastCode(old))

        // Appending X makes the captcha wrong; the screen refuses it with a toast and starts
        // nothing.
        auth.findViewById<EditText>(R.id.et_verifyCode).setText(captcha + "X")
        auth.findViewById<View>(R.id.tv_next).performClick()
        assertEquals("请输入正确验证码", lastToast())
        settle(600)
        assertNull(shadowOf(auth).nextStartedActivity)

        // The captcha is entered in lowercase and must still be accepted.
        auth.findViewById<EditText>(R.id.et_verifyCode).setText(captcha.lowercase())
        auth.findViewById<View>(R.id.tv_next).performClick()
        waitUntil { auth.isFinishing }
        assertEquals(BindPhoneActivity::class.java.name, shadowOf(auth).nextStartedActivity.component?.className)

        val oldToken = user.userToken
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        bind.findViewById<EditText>(R.id.et_phone).setText(new)
        bind.findViewById<View>(R.id.tv_sms_code).performClick()
        waitUntil { ApiServer.lastCode(new) != null }
        bind.findViewById<EditText>(R.id.et_verifyCode).setText(CaptchaUtils.getInstance().code)
        bind.findViewById<EditText>(R.id.et_smsCode).setText(ApiServer.lastCode(new))
        bind.findViewById<View>(R.id.tv_next).performClick()
        waitUntil { bind.isFinishing }
        assertEquals(new, user.getUserInfo()?.mobile)
        // Rebinding issues a new token, and the app must store it.
        assertNotEquals(oldToken, user.userToken)
        assertTrue(post("user/myUserInfo", "token=" + user.userToken).contains("\"mobile\":\"$new\""))
    }

    @Test
    fun logoutFromSettingsShowsTheLoggedOutProfile() {
        login("13900000606")
        val mine = profileTab()
        waitUntil { mine.nickName() == "学员0606" }

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Settings masks the number differently from the other screens: the first three digits,
        // six stars, then the last two.
        assertEquals("139******06", settings.findViewById<MineItemLayout>(R.id.mil_setting_phone).subName)
        settings.findViewById<View>(R.id.tv_setting_exit).performClick()
        waitUntil { settings.dialog<yc.com.socialWork.ui.dialog.ExitExamFragment>()?.view != null }
        settings.dialog<yc.com.socialWork.ui.dialog.ExitExamFragment>()!!.requireView()
            .findViewById<View>(R.id.tv_confirm).performClick()

        // Logout must both close settings and reset the profile tab to its logged-out label.
        waitUntil { settings.isFinishing && mine.nickName() == "登录/注册" }
        assertFalse(user.isLogin())
    }

    @Test
    fun accountIsDeletedOnlyAfterTheBoxIsTicked() {
        login("13900000607")
        val a = Robolectric.buildActivity(LogoutAccountActivity::class.java).setup().get()
        assertEquals("注销账号139****0607后，以下信息将无法恢复", a.findViewById<TextView>(R.id.tv_info_tint).text.toString())

        a.findViewById<View>(R.id.tv_logout).performClick()
        settle(600)
        // Without the box ticked the tap does nothing: the user stays logged in and the screen
        // stays open.
        assertTrue(user.isLogin())
        assertFalse(a.isFinishing)

        a.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        a.findViewById<View>(R.id.tv_logout).performClick()
        waitUntil { a.isFinishing }
        assertFalse(user.isLogin())
        // After deletion the number works again: sending a code and logging in both answer code 1.
        assertTrue(post("user/sendsms", "mobile=13900000607").contains("\"code\":1"))
        assertTrue(post("user/codelogin", "mobile=13900000607", "code=" + ApiServer.lastCode("13900000607"))
            .contains("\"code\":1"))
    }

    @Test
    fun aSecondLoginElsewhereShowsTheConflictDialog() {
        val mobile = "13900000608"
        login(mobile)
        // the same account logs in on another device
        post("user/sendsms", "mobile=$mobile")
        // Logging the same number in directly on the server is what the app's next request must
        // treat as a conflict.
        post("user/codelogin", "mobile=$mobile", "code=" + ApiServer.lastCode(mobile))

        val change = Robolectric.buildActivity(ChangeNameActivity::class.java,
            Intent().putExtra("nick_name", "学员0608")).setup().get()
        change.findViewById<EditText>(R.id.et_nick_name).setText("新名字")
        change.findViewById<View>(R.id.tv_right_name).performClick()
        // Any authenticated request now meets the conflict; here it is the nickname save.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("您的账号已在其他设备登录，请重新登录", shadowOf(dialog).message.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // Confirming the dialog logs the user out and opens LoginLucencyActivity.
        assertEquals(LoginLucencyActivity::class.java.name,
            shadowOf(change.application).nextStartedActivity.component?.className)
        assertFalse(user.isLogin())
    }
}
