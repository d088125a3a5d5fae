/*
 * Robolectric tests for the API callbacks that resume a suspended call from a ResultInfo answer.
 * Each test pushes one ResultInfo through Flowable.just into a callback and captures what the
 * callback hands to its continuations. Code 1 gives the data and code 0 gives a
 * CoroutineException; a token-conflict message also sets APP.tokenConflict and sends the online
 * broadcast.
 */
package app.callback

import app.repository.StringResultCallback
import app.repository.TokenRetryExamInfoCallback
import app.repository.TokenRetryStringCallback
import app.repository.TokenRetrySubjectErrorInfoCallback
import app.repository.UserInfoCallback
import app.repository.UserRepository
import app.repository.LoginRepository
import app.repository.VersionRepository
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import yc.com.rthttplibrary.bean.ResultInfo
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.ExamInfoWrapper
import yc.com.socialWork.model.bean.SubjectErrorInfoWrapper
import yc.com.socialWork.model.bean.UserInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class ApiCallbackTest {

    /**
     * Continuation that only records the last Result, so a test can check synchronously whether
     * and how a callback resumed.
     */
    private class Capture<T> : Continuation<T> {
        var result: Result<T>? = null
        override val context: CoroutineContext = EmptyCoroutineContext
        override fun resumeWith(result: Result<T>) {
            this.result = result
        }
    }

    private val success = Capture<UserInfo>()
    private val failure = Capture<UserInfo>()

    @Before
    fun setUp() {
        // Resets the global conflict flag, which one test sets and another asserts is false.
        APP.setTokenConflict(false)
    }

    private fun deliver(code: Int, msg: String, data: UserInfo?) {
        val result = ResultInfo<UserInfo>().apply {
            this.code = code
            message = msg
            this.data = data
        }
        // The callback gets separate success and failure captures so the test can see which path
        // fired.
        Flowable.just(result).subscribeWith(UserInfoCallback(VersionRepository(), null, null, success, failure))
    }

    @Test
    fun code1HandsTheDataOn() {
        val user = UserInfo(id = "7")
        deliver(1, "ok", user)
        assertSame(user, success.result!!.getOrThrow())
        assertNull(failure.result)
    }

    @Test
    fun code0HandsTheErrorOn() {
        deliver(0, "验证码错误", null)
        val e = failure.result!!.exceptionOrNull() as CoroutineException
        assertEquals(0, e.code)
        assertEquals("验证码错误", e.message)
        assertNull(success.result)
        assertFalse(APP.tokenConflict)
    }

    @Test
    fun tokenConflictFlagsAppAndBroadcastsOnlineAndEndsTheCall() {
        deliver(0, "Token不同,请重新登录", null)
        // This conflict wording differs from the one in everyAnswerEndsTheAwaitingCall, so both
        // phrasings are exercised.
        assertTrue(APP.tokenConflict)
        assertNull(success.result)
        assertEquals(0, (failure.result!!.exceptionOrNull() as CoroutineException).code)
        val intents = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
        // The broadcast is checked through Robolectric's record of intents sent by the
        // application.
        assertTrue(intents.any { it.action == "yc.com.cost.online" })
    }

    /**
     * Feeds one answer to a freshly built callback and returns what its continuation received;
     * null means the callback never resumed.
     */
    private fun <T> answer(code: Int, msg: String, data: T?, callback: (Capture<T>) -> ApiCallback<T>): Result<T>? {
        val done = Capture<T>()
        Flowable.just(ResultInfo<T>().apply { this.code = code; message = msg; this.data = data }).subscribeWith(callback(done))
        return done.result
    }

    /** A suspended request always resumes: on a token conflict, on any error, and on success without data. */
    @Test
    fun everyAnswerEndsTheAwaitingCall() {
        val repo = VersionRepository()
        val conflict = "Token不同，您的账号已在其他设备登录"
        // The success and error continuations are the same capture, so a non-null result only
        // shows that the call ended, not which way.
        assertNotNull(answer<ExamInfoWrapper>(0, conflict, null) { TokenRetryExamInfoCallback(repo, null, null, it, it) })
        assertNotNull(answer<String>(0, conflict, null) { TokenRetryStringCallback(repo, null, null, it, it) })
        assertNotNull(answer<SubjectErrorInfoWrapper>(0, conflict, null) { TokenRetrySubjectErrorInfoCallback(repo, null, null, it, it) })
        assertNotNull(answer<UserInfo>(0, conflict, null) { UserRepository.UserInfoCallback(repo, successContinuation = it as Continuation<UserInfo?>, errorContinuation = it) })
        // StringResultCallback must pass the server message through unchanged as the exception
        // message.
        assertEquals("手机号格式不正确", (answer<String>(0, "手机号格式不正确", null) { StringResultCallback(repo, null, null, it) }!!
            .exceptionOrNull() as CoroutineException).message)
        val users = LoginRepository()
        assertNotNull(answer<String>(0, "发送失败", null) { users.ContentCallback(null, it as Continuation<String?>) })
        // Code 1 with null data resumes successfully with null rather than failing.
        assertNull(answer<UserInfo>(1, "ok", null) { users.UserInfoCallback(null, null, it as Continuation<UserInfo?>) }!!.getOrThrow())
    }
}
