/*
 * Drives the About screen and the web page screen under Robolectric the way a user reaches them,
 * by clicking through from the main or login activity, and checks what they show. The private
 * helpers build MainActivity, click into the profile tab and its About item, then pass the started
 * intent to opened(), so each test works on a fully set-up AboutActivity. Data arrives off the
 * main thread, so every check that depends on it goes through waitUntil, which idles the main
 * looper until the condition holds or ten seconds pass. Upgrade checks find the dialog by scanning
 * the activity's fragment manager for an UpgradeAppFragment.
 */
package yc.com.socialWork.ui

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import yc.com.socialWork.Backend
import yc.com.socialWork.R
import server.ApiServer
import yc.com.socialWork.model.bean.VersionInfo
import yc.com.socialWork.ui.activity.AboutActivity
import yc.com.socialWork.ui.activity.LoginActivity
import yc.com.socialWork.ui.activity.MainActivity
import yc.com.socialWork.ui.activity.WebActivity
import yc.com.socialWork.ui.dialog.UpgradeAppFragment
import yc.com.socialWork.ui.view.MineItemLayout
import java.io.File
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class AboutScreensTest {

    @Before
    fun setUp() {
        // Comes before any activity is built, as every test here builds one.
        Backend.start()
    }

    /**
     * setup() drives the activity through create, start and resume, so its views are inflated and
     * visible when it is returned.
     */
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** 关于我们 on the profile tab, as a user reaches it. */
    private fun about(main: MainActivity = home()): AboutActivity {
        main.findViewById<View>(R.id.ll_mine_container).performClick()
        // The profile tab's views appear only after the tab switch is processed, so without this
        // wait the About item lookup would return null.
        waitUntil { main.findViewById<View>(R.id.mineItemLayout_about) != null }
        main.findViewById<View>(R.id.mineItemLayout_about).performClick()
        // The click only records a started intent; opened() checks that it targets AboutActivity
        // and builds the activity from it, the type being inferred from the return type.
        return opened(main)
    }

    private fun item(a: AboutActivity, id: Int) = a.findViewById<MineItemLayout>(id)

    /**
     * Null until a dialog of that type has been added; firstOrNull lets callers chain ?. while
     * they wait instead of throwing.
     */
    private fun upgradeDialog(a: AboutActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<UpgradeAppFragment>().firstOrNull()

    @Test
    fun aboutShowsSiteQqAndEmailAndCopiesTheEmail() {
        val a = about()
        waitUntil { item(a, R.id.mil_about_email).subName == "kefu@studyhub.example" }
        assertEquals("www.studyhub.example", item(a, R.id.mil_about_website).subName)
        assertEquals("612345678", item(a, R.id.mil_about_qq).subName)

        item(a, R.id.mil_about_email).performClick()
        val clipboard = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // primaryClip is non-null only if the click wrote to the clipboard, so !! turns a missing
        // clip into a test failure.
        assertEquals("kefu@studyhub.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("邮箱复制成功", lastToast())
    }

    @Test
    fun homeAndAboutOfferTheNewerVersionAndItsDownloadLandsInTheAppFiles() {
        // Android creates the manifest's providers at start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val main = home()
        // The home screen opens its own upgrade dialog when a newer version is known; waiting for
        // that dialog's view makes sure the check has finished before About is opened.
        waitUntil { main.supportFragmentManager.fragments.any { it is UpgradeAppFragment && it.view != null } }
        val a = about(main)
        assertEquals("", item(a, R.id.mil_about_versions).subName) // a newer version is known: no current version shown
        a.findViewById<View>(R.id.tv_check_version).performClick()
        // The wait compares the version label text, so it holds only once the new dialog's view is
        // bound with version 1.1.0.
        waitUntil { upgradeDialog(a)?.view?.findViewById<TextView>(R.id.tv_version_num)?.text == "最新版本：1.1.0" }
        val dialog = upgradeDialog(a)!!
        // An optional update can be dismissed, unlike the forced one in
        // forcedUpdateCannotBeDismissed.
        assertTrue(dialog.isCancelable)
        assertEquals("1. 新增历年真题2. 修复已知问题", dialog.requireView().findViewById<TextView>(R.id.tv_update_content).text.toString())

        // Granted ahead of the update click, which the test expects to end in a file under
        // filesDir.
        shadowOf(a.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val button = dialog.requireView().findViewById<TextView>(R.id.tv_updata)
        button.performClick()
        // the stand-in's package is a blank placeholder, not a valid apk: the app offers to fetch it again
        waitUntil { button.text == "继续" }
        val offered = URI(ApiServer.baseUrl().replace("/api/", "/download/socialwork-1.1.0.apk")).toURL().readBytes()
        // A byte-for-byte match shows the whole package was saved under apks/ in the app's private
        // files directory.
        assertArrayEquals(offered, File(a.filesDir, "apks/yfb2.apk").readBytes())
    }

    @Test
    fun forcedUpdateCannotBeDismissed() {
        val a = about()
        // Shown directly rather than through the check-version click, with mustUpdate = 1 marking
        // the update as forced.
        UpgradeAppFragment(VersionInfo().apply { version_code = 9; version_name = "9.0"; mustUpdate = 1 }, null)
            .show(a.supportFragmentManager, "")
        waitUntil { upgradeDialog(a)?.view?.findViewById<TextView>(R.id.tv_version_num)?.text == "最新版本：9.0" }
        val dialog = upgradeDialog(a)!!
        assertFalse(dialog.isCancelable)
        // With the close icon hidden as well as cancel disabled, neither back, an outside tap nor
        // the icon can dismiss the dialog.
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.iv_close).visibility)
    }

    @Test
    fun installedVersionIsTheLatest() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Raising the installed versionCode to 2 before any screen is built makes the test expect
        // the known version not to count as newer, so no upgrade dialog appears.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 2
        val a = about()
        assertEquals("1.0.0", item(a, R.id.mil_about_versions).subName) // the manifest's versionName
        a.findViewById<View>(R.id.mil_about_versions).performClick()
        waitUntil { item(a, R.id.mil_about_versions).subName == "已是最新版本" }
        assertEquals(null, upgradeDialog(a))
        // checking again shows the loading dialog again
        a.findViewById<View>(R.id.tv_check_version).performClick()
        // The loading dialog shows at once on click and the field is reset to null when the check
        // completes, so the wait for null shows it was dismissed.
        assertTrue(a.loadingDialog!!.isShowing)
        waitUntil { a.loadingDialog == null }
    }

    @Test
    fun webPageShowsItsTitleAndLoadsItsUrl() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tv_private_policy).performClick()
        val web = opened<WebActivity>(login)
        assertEquals("隐私政策", web.findViewById<TextView>(R.id.tv_title).text)
        // Robolectric's WebView loads nothing but records the last URL passed to loadUrl, which is
        // all that can be checked here.
        assertEquals("http://www.portal.example/sgyinsi.html", shadowOf(web.findViewById<WebView>(R.id.twbWeb)).lastLoadedUrl)
    }
}
