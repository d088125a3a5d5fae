/*
 * Drives the login, user-info and news-paging flows of the view models against the backend started
 * by Backend.start, and checks the LiveData states they publish and the token kept under the
 * "token" preference. setUp clears the user singleton and the token-conflict flag before each
 * test, so no login carries over between tests. The private login helper sends the SMS, reads the
 * issued code from ApiServer.lastCode and then code-logs in, so tests never type a code themselves
 * unless they pass a wrong one.
 */
package yc.com.socialWork.backend

import androidx.test.core.app.ApplicationProvider
import app.result.DataResult
import app.result.LoginResult
import app.result.NewsResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import yc.com.socialWork.Backend
import yc.com.socialWork.base.APP
import yc.com.socialWork.ui.waitUntil
import yc.com.socialWork.utils.Preference
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.HeadlineViewModel
import yc.com.socialWork.viewmodel.LoginViewModel
import yc.com.socialWork.viewmodel.MineViewModel

@RunWith(RobolectricTestRunner::class)
class BackendFlowsTest {

    /**
     * Delegated to Preference with key "token" and default "", so an empty string means no token
     * is stored; tests both read it and overwrite it.
     */
    private var storedToken by Preference("token", "")

    @Before
    fun setUp() {
        Backend.start()
        UserInfoManager.instance.clearUser()
        APP.setTokenConflict(false)
    }

    /** Sends the SMS, logs in with the code from the outbox and returns the state the login screen receives. */
    private fun login(vm: LoginViewModel, mobile: String, code: String? = null): DataResult<LoginResult>? {
        val state = vm.getLoginState()
        vm.sendSms(mobile, "0", false)
        // Waits for both the issued code and the SmsCodeSent state, so codeLogin below is not sent
        // before the SMS step has finished.
        waitUntil { ApiServer.lastCode(mobile) != null && (state.value as? DataResult.DataLoaded)?.data is LoginResult.SmsCodeSent }
        vm.codeLogin(mobile, code ?: ApiServer.lastCode(mobile))
        waitUntil { state.value !is DataResult.EmptyData }
        return state.value
    }

    @Test
    fun smsCodeLoginKeepsTheTokenAndFillsTheUser() {
        val vm = LoginViewModel()
        val loggedIn = login(vm, "13900000301")
        assertTrue((loggedIn as DataResult.DataLoaded).data is LoginResult.CodeLoginSucceeded)
        assertTrue(storedToken.isNotEmpty())

        vm.getUserInfo()
        waitUntil { (vm.getLoginState().value as? DataResult.DataLoaded)?.data is LoginResult.LoginSucceeded }
        val user = UserInfoManager.instance.getUserInfo()!!
        assertEquals("13900000301", user.mobile)
        assertEquals(storedToken, UserInfoManager.instance.userToken)
        assertTrue(UserInfoManager.instance.isLogin())
    }

    @Test
    fun wrongCodeAnswersTheErrorTheScreenShows() {
        val vm = LoginViewModel()
        val state = login(vm, "13900000302", "000000x")
        assertEquals("验证码错误", (state as DataResult.CodeMessageError).message)
        assertEquals("", storedToken)
    }

    @Test
    fun supersededTokenRaisesTheConflictAndTheBroadcast() {
        login(LoginViewModel(), "13900000303")
        val first = storedToken
        // A second login for the same number replaces the stored token; writing the first token
        // back makes the next request carry a superseded one.
        login(LoginViewModel(), "13900000303")
        assertNotEquals(first, storedToken)
        storedToken = first
        assertFalse(APP.tokenConflict)

        MineViewModel().getUserInfo()
        waitUntil { APP.tokenConflict }
        val app = ApplicationProvider.getApplicationContext<APP>()
        // The conflict is also expected as a broadcast with this action, which Robolectric records
        // on the application's shadow.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "yc.com.cost.online" })
    }

    @Test
    fun newsOfACategoryReturnsTheNextPage() {
        val vm = HeadlineViewModel()
        // Between the two calls the third argument goes from 1 to 2 with the fourth fixed at 2,
        // and the result shrinks from two titles to one.
        vm.loadNews(0, "2", 1, 2)
        waitUntil { vm.stateLiveData.value is DataResult.DataLoaded }
        val first = ((vm.stateLiveData.value as DataResult.DataLoaded).data as NewsResult.NewsPageLoaded)
        assertEquals("2", first.catalogId)
        assertEquals(listOf("备考社会工作综合能力的三个阶段", "个案工作考点速记"), first.newsList!!.map { it.title })

        vm.loadNews(0, "2", 2, 2)
        // Compares by reference, so the wait ends only when a new NewsPageLoaded object is
        // published rather than while the first page is still the value.
        waitUntil { ((vm.stateLiveData.value as DataResult.DataLoaded).data as NewsResult.NewsPageLoaded) !== first }
        val second = (vm.stateLiveData.value as DataResult.DataLoaded).data as NewsResult.NewsPageLoaded
        assertEquals(listOf("法规与政策高频考点"), second.newsList!!.map { it.title })
    }
}
