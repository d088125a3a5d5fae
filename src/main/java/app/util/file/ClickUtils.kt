/*
 * A Java-callable wrapper that throttles clicks through the click extension at its default 500 ms.
 */
package app.util.file

import android.view.View

object ClickUtils {

    @JvmStatic
    fun click(view: View, action: () -> Unit) {
        view.click { action() }
    }
}
