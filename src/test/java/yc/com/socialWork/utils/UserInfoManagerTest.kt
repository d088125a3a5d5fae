/*
 * Checks that UserInfoManager stores the signed-in user and token through Preference and that a
 * newly constructed manager, with nothing cached, reads them back until clearUser wipes them. The
 * storedToken and storedUser delegates read the same "token" and "user" keys directly, so the test
 * sees what was written without going through the manager.
 */
package yc.com.socialWork.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import yc.com.socialWork.model.bean.UserInfo

@RunWith(RobolectricTestRunner::class)
class UserInfoManagerTest {

    private val storedToken by Preference("token", "")
    private val storedUser by Preference("user", "")

    /** A manager as a restarted app would make it: nothing cached, everything read back from storage. */
    private fun freshManager(): UserInfoManager =
        UserInfoManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    @Test
    fun loggedInUserAndTokenSurviveANewInstanceUntilCleared() {
        val manager = UserInfoManager.instance
        manager.setUserInfo(UserInfo(id = "42", nickname = "小明", mobile = "13800000000"))
        manager.userToken = "tk-42"

        assertEquals("tk-42", storedToken)
        // The user is stored as one string, so only the presence of the mobile number is checked.
        assertTrue(storedUser.contains("13800000000"))

        val restarted = freshManager()
        assertEquals("42", restarted.getUserInfo()?.id)
        assertEquals("小明", restarted.getUserInfo()?.nickname)
        assertEquals("tk-42", restarted.getUserToken2())
        assertTrue(restarted.isLogin())

        manager.clearUser()

        assertEquals("", storedToken)
        assertFalse(manager.isLogin())
        val afterClear = freshManager()
        // After clearing, a fresh manager finds no stored user, so getUserInfo gives null or a
        // user without an id.
        assertNull(afterClear.getUserInfo()?.id)
        assertEquals("", afterClear.getUserId())
        assertEquals("", afterClear.getUserToken2())
        assertFalse(afterClear.isLogin())
    }
}
