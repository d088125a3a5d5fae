/*
 * Converts dp to pixels by density, adding 0.5 to round, so 10 dp at density 2.75 gives 28 px.
 * Also reads the screen width in pixels.
 */
package app.util.file

import android.content.Context

object DimensionUtil {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun screenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
