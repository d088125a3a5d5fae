package yc.com.socialWork.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import yc.com.socialWork.R
import yc.com.socialWork.model.bean.CalendarInfo
import yc.com.socialWork.ui.activity.CityLocationActivity
import yc.com.socialWork.ui.activity.ExamCalendarActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CalendarAndCityScreensTest {

    private fun RecyclerView.texts(): List<String> {
        measure(0, 0); layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv_city).text.toString() }
    }

    @Test
    fun calendarShowsTitleYearAndDaysLeft() {
        val info = CalendarInfo(1, "20270619", 0, "2027年社会工作者职业水平考试", "<p>报名时间</p>", 1, 0, 7)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ExamCalendarActivity::class.java).putExtra("calendar", info)
        val a = Robolectric.buildActivity(ExamCalendarActivity::class.java, intent).setup().get()
        assertEquals("2027年社会工作者职业水平考试", a.findViewById<TextView>(R.id.tv_build_title).text)
        assertEquals("距离2027年考试还有", a.findViewById<TextView>(R.id.tv_count_down).text)
        val digits = listOf(R.id.tv_first_num, R.id.tv_second_num, R.id.tv_three_num).map { a.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("0", "0", "7"), digits)
    }

    @Test
    fun citySearchNeedsAWordFindsAProvinceAndMarksTheChosenOne() {
        val a = Robolectric.buildActivity(CityLocationActivity::class.java).setup().get()
        val hot = a.findViewById<RecyclerView>(R.id.hot_location_recyclerView)
        assertEquals(listOf("河北", "山东", "河南", "江苏", "湖南", "福建", "浙江", "广东"), hot.texts())

        a.findViewById<TextView>(R.id.tv_search).performClick()
        assertEquals("请输入要搜索的地区", lastToast())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        a.findViewById<EditText>(R.id.et_search_content).setText("河南")
        a.findViewById<TextView>(R.id.tv_search).performClick()
        val result = a.findViewById<RecyclerView>(R.id.search_result_recyclerView)
        assertEquals(View.VISIBLE, result.visibility)
        assertEquals(listOf("河南"), result.texts())

        hot.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chosen = (0 until hot.childCount).filter { hot.getChildAt(it).findViewById<TextView>(R.id.tv_city).isSelected }
        assertEquals(listOf(2), chosen)
    }
}
