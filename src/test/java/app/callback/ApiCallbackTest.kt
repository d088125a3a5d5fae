package app.callback

import app.repository.UserInfoCallback
import app.repository.VersionRepository
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import yc.com.socialWork.model.bean.UserInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class ApiCallbackTest {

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
        APP.setTokenConflict(false)
    }

    private fun deliver(code: Int, msg: String, data: UserInfo?) {
        val result = ResultInfo<UserInfo>().apply {
            this.code = code
            message = msg
            this.data = data
        }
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
    fun tokenConflictFlagsAppAndBroadcastsOnline() {
        deliver(0, "Token不同,请重新登录", null)
        assertTrue(APP.tokenConflict)
        assertNull(success.result)
        assertNull(failure.result)
        val intents = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
        assertTrue(intents.any { it.action == "yc.com.cost.online" })
    }
}
