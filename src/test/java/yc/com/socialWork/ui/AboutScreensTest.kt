package yc.com.socialWork.ui

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.permission.PermissionHelper
import com.liulishuo.okdownload.OkDownloadProvider
import com.sun.net.httpserver.HttpServer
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
import yc.com.socialWork.model.bean.VersionInfo
import yc.com.socialWork.ui.activity.AboutActivity
import yc.com.socialWork.ui.dialog.UpgradeAppFragment
import yc.com.socialWork.ui.view.MineItemLayout
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AboutScreensTest {

    @Before
    fun setUp() {
        Backend.start()
    }

    private fun item(a: AboutActivity, id: Int) = a.findViewById<MineItemLayout>(id)

    private fun upgradeDialog(a: AboutActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<UpgradeAppFragment>().firstOrNull()

    @Test
    fun aboutShowsSiteQqAndEmailAndCopiesTheEmail() {
        val a = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        waitUntil { item(a, R.id.mil_about_email).subName == "kefu@studyhub.example" }
        assertEquals("www.studyhub.example", item(a, R.id.mil_about_website).subName)
        assertEquals("612345678", item(a, R.id.mil_about_qq).subName)

        item(a, R.id.mil_about_email).performClick()
        val clipboard = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("kefu@studyhub.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("邮箱复制成功", lastToast())
    }

    @Test
    fun newerVersionOpensTheUpgradeDialog() {
        val a = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        a.findViewById<View>(R.id.tv_check_version).performClick()
        waitUntil { upgradeDialog(a)?.view?.findViewById<TextView>(R.id.tv_version_num)?.text == "最新版本：1.0.0" }
        val dialog = upgradeDialog(a)!!
        assertTrue(dialog.isCancelable)
        assertEquals("1. 新增历年真题2. 修复已知问题", dialog.requireView().findViewById<TextView>(R.id.tv_update_content).text.toString())
    }

    @Test
    fun upgradeDownloadsTheApkIntoTheAppFiles() {
        val apk = ByteArray(64 * 1024) { it.toByte() }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app.apk") { ex ->
            ex.sendResponseHeaders(200, apk.size.toLong())
            ex.responseBody.use { it.write(apk) }
        }
        server.start()
        try {
            // Android creates the manifest's providers at start; Robolectric leaves that to the test
            Robolectric.setupContentProvider(OkDownloadProvider::class.java)
            val a = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
            val info = VersionInfo().apply { version_code = 7; version_name = "7.0"; downurl = "http://127.0.0.1:${server.address.port}/app.apk" }
            UpgradeAppFragment(info, PermissionHelper()).show(a.supportFragmentManager, "")
            waitUntil { upgradeDialog(a)?.view != null }
            shadowOf(a.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            val button = upgradeDialog(a)!!.requireView().findViewById<TextView>(R.id.tv_updata)
            button.performClick()
            waitUntil { button.text == "安装" }
            assertArrayEquals(apk, File(a.filesDir, "apks/yfb7.apk").readBytes())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun forcedUpdateCannotBeDismissed() {
        val a = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        UpgradeAppFragment(VersionInfo().apply { version_code = 9; version_name = "9.0"; mustUpdate = 1 }, null)
            .show(a.supportFragmentManager, "")
        waitUntil { upgradeDialog(a)?.view?.findViewById<TextView>(R.id.tv_version_num)?.text == "最新版本：9.0" }
        val dialog = upgradeDialog(a)!!
        assertFalse(dialog.isCancelable)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.iv_close).visibility)
    }

    @Test
    fun installedVersionIsTheLatest() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 1
        val a = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        a.findViewById<View>(R.id.mil_about_versions).performClick()
        waitUntil { item(a, R.id.mil_about_versions).subName == "已是最新版本" }
        assertEquals(null, upgradeDialog(a))
    }
}
