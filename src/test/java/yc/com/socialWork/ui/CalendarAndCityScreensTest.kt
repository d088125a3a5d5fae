/*
 * Checks the exam calendar and city picker screens, both reached from home's exam countdown. The
 * calendar() helper starts the backend, waits for home to show its countdown, opens
 * ExamCalendarActivity from it and returns that activity with the day count cut out of home's
 * text, so the calendar's digits are compared with what home computed rather than with a fixed
 * number. The city test opens the picker from the calendar and exercises empty search, a matching
 * search and selection in the hot list.
 */
package yc.com.socialWork.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import yc.com.socialWork.Backend
import yc.com.socialWork.R
import yc.com.socialWork.ui.activity.CityLocationActivity
import yc.com.socialWork.ui.activity.ExamCalendarActivity
import yc.com.socialWork.ui.activity.MainActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CalendarAndCityScreensTest {

    /** Home's exam countdown opens the calendar; returns it with the days home shows. */
    private fun calendar(): Pair<ExamCalendarActivity, String> {
        Backend.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val countdown = main.findViewById<TextView>(R.id.tv_calendar)
        waitUntil { countdown.text.startsWith("距离考试还有") }
        main.findViewById<View>(R.id.calendar_constraintLayout).performClick()
        val a = opened<ExamCalendarActivity>(main)
        // Strips the fixed text around the number, e.g. "距离考试还有45 天！" gives "45".
        return a to countdown.text.toString().removePrefix("距离考试还有").removeSuffix(" 天！")
    }

    @Test
    fun calendarShowsTitleYearAndTheDaysLeftThatHomeComputed() {
        val (a, days) = calendar()
        assertEquals("2027年社会工作者职业资格考试", a.findViewById<TextView>(R.id.tv_build_title).text)
        assertEquals("距离2027年考试还有", a.findViewById<TextView>(R.id.tv_count_down).text)
        val digits = listOf(R.id.tv_first_num, R.id.tv_second_num, R.id.tv_three_num).map { a.findViewById<TextView>(it).text.toString() }
        // The three digit views hold the count zero-padded to three places, one digit each: "45"
        // becomes "0", "4", "5".
        assertEquals(days.padStart(3, '0').map { it.toString() }, digits)
    }

    @Test
    fun citySearchNeedsAWordFindsAProvinceAndMarksTheChosenOne() {
        val calendar = calendar().first
        calendar.findViewById<View>(R.id.tv_location).performClick()
        val a = opened<CityLocationActivity>(calendar)
        val hot = a.findViewById<RecyclerView>(R.id.hot_location_recyclerView)
        assertEquals(listOf("河北", "山东", "河南", "江苏", "湖南", "福建", "浙江", "广东"), hot.texts(R.id.tv_city))

        a.findViewById<TextView>(R.id.tv_search).performClick()
        // An empty search field gives only a toast and no search.
        assertEquals("请输入要搜索的地区", lastToast())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        a.findViewById<EditText>(R.id.et_search_content).setText("河南")
        a.findViewById<TextView>(R.id.tv_search).performClick()
        val result = a.findViewById<RecyclerView>(R.id.search_result_recyclerView)
        assertEquals(View.VISIBLE, result.visibility)
        // Searching for a province name leaves exactly that one row in the result list.
        assertEquals(listOf("河南"), result.texts(R.id.tv_city))

        // Index 2 of the hot list is 河南 in the order asserted above; the following idle lets the
        // selection update run before rows are read.
        hot.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the clicked row may be selected, so the selected indices must be exactly [2].
        val chosen = (0 until hot.childCount).filter { hot.getChildAt(it).findViewById<TextView>(R.id.tv_city).isSelected }
        assertEquals(listOf(2), chosen)
    }
}
