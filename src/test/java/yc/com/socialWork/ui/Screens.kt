package yc.com.socialWork.ui

import android.os.Looper
import java.time.Duration
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import yc.com.socialWork.R
import yc.com.socialWork.ui.activity.MainActivity

/** Runs the main looper until [done] holds (requests go to the backend stand-in on other threads). */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_info)?.text?.toString()

/** The first page of home's subject grid, once its pager has an adapter. */
fun subjectGrid(a: MainActivity): RecyclerView? =
    (a.findViewById<ViewPager>(R.id.subject_viewpager).takeIf { it.adapter != null }?.getChildAt(0) as? RecyclerView)
