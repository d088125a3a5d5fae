package yc.com.socialWork.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import yc.com.socialWork.R
import yc.com.socialWork.ui.activity.MainActivity
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.LoginViewModel

/** Runs the main looper until [done] holds (requests go to the backend stand-in on other threads). */
fun waitUntil(done: () -> Boolean) {
    // Ten seconds of real time; after that check() throws IllegalStateException "timed out".
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Runs main-looper work due within the next 50 ms of Robolectric's clock, delayed posts
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Gives the request threads real time to answer before the next round.
        Thread.sleep(20)
    }
}

/**
 * Null when no toast was shown or its view has no tv_info.
 */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_info)?.text?.toString()

/** The first page of home's subject grid, once its pager has an adapter. */
fun subjectGrid(a: MainActivity): RecyclerView? =
    (a.findViewById<ViewPager>(R.id.subject_viewpager).takeIf { it.adapter != null }?.getChildAt(0) as? RecyclerView)

/** Logs in through the app's own LoginViewModel with the code the backend stand-in sent; returns the token. */
fun loginBySms(mobile: String): String {
    val vm = LoginViewModel()
    vm.getLoginState()
    vm.sendSms(mobile, "1", false)
    waitUntil { ApiServer.lastCode(mobile) != null }
    vm.codeLogin(mobile, ApiServer.lastCode(mobile))
    // The token is stored first; the user info is fetched only after it, then isLogin is awaited.
    waitUntil { UserInfoManager.instance.getUserToken2().isNotEmpty() }
    vm.getUserInfo()
    waitUntil { UserInfoManager.instance.isLogin() }
    return UserInfoManager.instance.getUserToken2()
}

/** Lays the list out tall enough for every row and returns the rows. */
fun RecyclerView.rows(): List<View> {
    // measure(0, 0) gives both sides an UNSPECIFIED spec; rows below 4000 px are not laid out and
    // are not returned.
    measure(0, 0); layout(0, 0, 1080, 4000)
    return (0 until childCount).map { getChildAt(it) }
}

/**
 * Rows without a view of that id are dropped rather than giving null.
 */
fun RecyclerView.texts(id: Int) = rows().mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

/** Opens the screen [from] started last, checking that it is a [T]. */
inline fun <reified T : Activity> opened(from: Activity): T {
    val next = shadowOf(from).nextStartedActivity
    // Fails on a different screen; if nothing was started, next is null and next.component throws.
    assertEquals(T::class.java.name, next.component!!.className)
    return Robolectric.buildActivity(T::class.java, next).setup().get()
}
