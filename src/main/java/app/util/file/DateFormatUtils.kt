/*
 * Converts between millisecond timestamps and date strings with SimpleDateFormat in the default
 * locale and time zone. Each call makes a fresh formatter.
 */
package app.util.file

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtils {

    @JvmStatic
    fun format(millis: Long, pattern: String = "yyyy-MM-dd"): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }

    /**
     * 按 pattern 解析日期字符串，返回毫秒
     */
    @JvmStatic
    fun toMillis(date: String?, pattern: String): Long {
        return SimpleDateFormat(pattern, Locale.getDefault()).parse(date).time
    }
}
