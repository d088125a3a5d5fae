/*
 * Runs the app under Robolectric on a 360x720dp screen against the local ApiServer. It starts
 * SplashActivity, accepts the privacy dialog, and launches the MainActivity intent that the splash
 * started. It then prints every visible text and writes a PNG of the screen to target/start.png.
 */
package yc.com.socialWork

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import yc.com.socialWork.ui.activity.MainActivity
import yc.com.socialWork.ui.activity.SplashActivity
import yc.com.socialWork.ui.fragment.PrivacyPolicyFragment
import java.io.File
import java.time.Duration

/** The start command (README): the app launched from SplashActivity against the backend stand-in; not a test. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartApp {

    private fun idle(ms: Long) {
        // Advances the main looper in 50 ms steps, sleeping 20 ms of real time between steps so
        // background work can post back; the count rounds down, so idle(120) runs two steps.
        repeat((ms / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View, out: MutableList<String>) {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    @Test
    fun start() {
        println("backend: " + Backend.start())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(500)
        val consent = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyFragment>().first()
        consent.rootView!!.findViewById<View>(R.id.tv_agree).performClick()
        idle(500)
        // Robolectric does not launch the next activity by itself, so the intent the splash
        // started is replayed into a new controller.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle(3000)
        val root = main.window.decorView.rootView
        val shown = mutableListOf<String>()
        texts(root, shown)
        println("screen texts: " + shown.joinToString(" | "))
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view has not been laid
        // out and measures 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + png.absolutePath)
    }
}
