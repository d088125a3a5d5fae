/*
 * Switches the status bar between light and dark icons and makes it transparent. It picks a
 * technique for each device: reflection on hidden window flags, standard systemUiVisibility flags,
 * or a read-modify-write of those flags. The two shared fields hold the content top padding and
 * the bar color that these methods apply, so they need to be set before the methods are called.
 */
package app.ui.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.util.file.RomPropertyReader
import java.io.IOException
import java.lang.reflect.Method

object StatusBarUtils {
    /**
     * Top padding that setDefaultStatusBarDark and setBasicStatusBarDark add to the content view.
     * Nothing here assigns it, so while it stays at 0 no padding is added.
     */
    @JvmField
    var statusBarPaddingTop: Int = 0
    /**
     * Color that setTransparentStatusBar gives the bar on Lollipop and later. The default 0 is a
     * fully transparent ARGB color.
     */
    @JvmField
    var statusBarColor: Int = 0

    /**
     * The checks run in order and the first match wins: the hasSmartBar reflection test, then the
     * ROM property test, then a case-insensitive manufacturer match, and otherwise the basic
     * flags.
     */
    @JvmStatic
    fun setStatusBarDarkMode(dark: Boolean, activity: Activity) = if (isSmartBarDevice()) {
        setMeizuStatusBarDark(activity, dark)
    } else if (isMiuiRom()) {
        setDefaultStatusBarDark(activity, dark)
    } else {
        if (Build.MANUFACTURER.equals("OPPO", true)) {
            setOppoStatusBarDark(dark, activity)
        } else {
            //Use basic
            setBasicStatusBarDark(activity, dark)
        }
    }


    fun isSmartBarDevice(): Boolean {
        try {
            // getMethod throws when Build has no hasSmartBar, so getting past it means the method
            // exists. Any exception gives false.
            val method: Method? = Build::class.java.getMethod("hasSmartBar")
            return (method != null)
        } catch (e: Exception) {
        }
        return false
    }

    fun isMiuiRom(): Boolean {
        try {
            val systemPropertyReader: RomPropertyReader = RomPropertyReader.getInstance()
            // The presence of any one of the three properties counts as a match. An IOException
            // from the reader gives false.
            return (null != systemPropertyReader.getProperty("ro.miui.ui.version.code", null) || null != systemPropertyReader.getProperty("ro.miui.ui.version.name", null) || null != systemPropertyReader.getProperty("ro.miui.internal.storage", null))
        } catch (e: IOException) {
            //ignore
        }
        return false
    }

    fun setMiuiStatusBarDark(activity: Activity, dark: Boolean): Unit = with(activity) {
        try {
            val window: Window = window
            val clazz: Class<*> = window.javaClass
            val layoutParams: Class<*> =
                    Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field: java.lang.reflect.Field =
                    layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag: Int = field.getInt(layoutParams)
            val method: java.lang.reflect.Method = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            // setExtraFlags takes a value and a mask. With the flag as the mask, passing the flag
            // sets just that bit and passing 0 clears it. Missing classes, fields or methods are
            // swallowed, and the bar is left unchanged.
            method.invoke(window, if (dark) darkModeFlag else 0, darkModeFlag)
        } catch (e: Exception) {
        }
    }

    fun setDefaultStatusBarDark(activity: Activity, dark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                // LIGHT_STATUS_BAR gives dark icons. These assignments replace the whole
                // systemUiVisibility, so any earlier flags not listed here are dropped.
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            // The padding keeps content below the bar even though LAYOUT_FULLSCREEN lets it draw
            // under it. The !! throws if the decor view has no content view.
            activity.window.decorView.findViewById<View>(android.R.id.content)!!.setPadding(0, statusBarPaddingTop, 0, 0)
        } else {
            // Below M the standard light-bar flag does not exist, so this path falls back to the
            // reflection-based setMiuiStatusBarDark.
            setMiuiStatusBarDark(activity, dark)
        }
    }

    fun setTransparentStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added,
            // because the window paints statusBarColor only under those conditions.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //设置颜色
            window.statusBarColor = statusBarColor
        } else {
            val window = activity.window
            val attributes = window.attributes
            val flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            // Before Lollipop the bar can only be made translucent, so statusBarColor is not used
            // on this path.
            attributes.flags = attributes.flags or flagTranslucentStatus
            window.attributes = attributes
        }
        if (activity is AppCompatActivity) {
            activity.supportActionBar?.hide()
        }
    }

    fun setMeizuStatusBarDark(activity: Activity, dark: Boolean) {
        try {
            val window = activity.window
            val windowParams = window.attributes
            val meizuFlag =
                    WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizu_Flags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            meizuFlag.isAccessible = true
            meizu_Flags.isAccessible = true
            val value = meizuFlag.getInt(null)
            var flags = meizu_Flags.getInt(windowParams)
            flags = if (dark) {
                flags or value
            } else {
                // Setting or clearing only this bit keeps the window's other flags. Assigning the
                // attributes back afterwards is what makes the window apply the change.
                flags and value.inv()
            }
            meizu_Flags.setInt(windowParams, flags)
            activity.window.attributes = windowParams
        } catch (e: Exception) {
        }
    }

    fun setOppoStatusBarDark(dark: Boolean, activity: Activity) {
        var mWindow = activity.window
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var mView = mWindow.decorView
        // Unlike setBasicStatusBarDark, this starts from the current flags, so unrelated bits
        // survive. Between Lollipop and M it toggles the raw bit 0x00000010 in the same way, and
        // before Lollipop only the background flag is added.
        var uiOptions = mView.systemUiVisibility
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uiOptions = if (dark) { uiOptions or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR } else {
                uiOptions and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            uiOptions = if (dark) {
                uiOptions or 0x00000010
            } else {
                uiOptions and 0x00000010.inv()
            }
        }
        mWindow.decorView.systemUiVisibility = uiOptions
    }
    fun setBasicStatusBarDark(activity: Activity, dark: Boolean) {
        // Asking for dark below M leaves the flags untouched but still applies the padding. The
        // light case replaces the flags on every version.
        if(dark){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }else activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        activity.window.decorView.findViewById<View>(android.R.id.content)!!.setPadding(0, statusBarPaddingTop, 0, 0)
    }



}
