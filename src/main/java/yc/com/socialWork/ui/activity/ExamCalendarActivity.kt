/*
 * Shows an exam countdown screen for a CalendarInfo passed in the intent under the key "calendar".
 * The screen shows the title, a heading built from the year of the start date, the remaining days
 * split across three single-digit views, and HTML content in a web view. Starter.start puts the
 * extra, and initViews reads it back with the same key. The back and location listeners are wired
 * only after the content has been filled in.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import android.widget.TextView
import yc.com.socialWork.ui.view.TextWebView
import app.util.file.DateFormatUtils
import app.util.file.click
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivityExamCalendarBinding
import yc.com.socialWork.model.bean.CalendarInfo
import yc.com.socialWork.viewmodel.BaseViewModel
import java.util.Calendar
import java.util.Date

class ExamCalendarActivity :
    BaseActivity<BaseViewModel<*, *>, ActivityExamCalendarBinding>() {
    /**
     * Each of these getters calls findViewById on every access; the view is not cached.
     */
    private val tv_build_title: TextView get() = findViewById(R.id.tv_build_title)
    private val tv_count_down: TextView get() = findViewById(R.id.tv_count_down)
    private val tv_first_num: TextView get() = findViewById(R.id.tv_first_num)
    private val tv_second_num: TextView get() = findViewById(R.id.tv_second_num)
    private val tv_three_num: TextView get() = findViewById(R.id.tv_three_num)
    private val calendar_webView: TextWebView get() = findViewById(R.id.calendar_webView)
    private val rl_back_back: RelativeLayout get() = findViewById(R.id.rl_back_back)
    private val tv_location: TextView get() = findViewById(R.id.tv_location)


    override fun createViewModel(): BaseViewModel<*, *> {
        throw UnsupportedOperationException()
    }

    override fun getLayoutId() = R.layout.activity_exam_calendar

    override fun isTopViewVisible() = false

    override fun refresh() {}

    /**
     * A missing extra leaves info null: the title and content receive null, and the let block is
     * skipped, so the digit views keep their layout text.
     */
    override fun initViews() {
        val info = intent?.getParcelableExtra<CalendarInfo>("calendar")
        tv_build_title.text = info?.title
        try {
            val calendar = Calendar.getInstance()
            // Any exception thrown here or in the digit code below lands in the catch, which shows
            // 0 0 0 and leaves the heading untouched.
            calendar.time = Date(DateFormatUtils.toMillis(info?.start_date, "yyyyMMdd"))
            tv_count_down.text = "距离${calendar.get(Calendar.YEAR)}年考试还有"
            // The remaining days are spread over three single-digit views
            info?.delay?.let {
                val num = it.toString()
                when {
                    // Values of 100 or more take the first three characters of the string, so 123
                    // gives 1, 2, 3.
                    it >= 100 -> {
                        tv_first_num.text = "${num[0]}"
                        tv_second_num.text = "${num[1]}"
                        tv_three_num.text = "${num[2]}"
                    }
                    // Negative counts are clamped to 0, so -3 and 0 both show 0 0 0, and 7 shows 0
                    // 0 7.
                    it < 10 -> {
                        val i = if (it < 0) {
                            0L
                        } else {
                            it
                        }
                        tv_first_num.text = "0"
                        tv_second_num.text = "0"
                        tv_three_num.text = "${i}"
                    }
                    else -> {
                        tv_first_num.text = "0"
                        tv_second_num.text = "${num[0]}"
                        tv_three_num.text = "${num[1]}"
                    }
                }

            }
        } catch (e: Exception) {
            tv_first_num.text = "0"
            tv_second_num.text = "0"
            tv_three_num.text = "0"
        }
        calendar_webView.loadContent(info?.content, true)
        initListener()
    }

    fun initListener() {
        rl_back_back.click {
            finish()
        }
        tv_location.click {
            startActivity(Intent(this, CityLocationActivity::class.java))
        }
    }


    companion object Starter {
        /**
         * A null context is tolerated: the intent is still built, but nothing is started.
         */
        fun start(context: Context?, info: CalendarInfo?) {
            val intent = Intent(context, ExamCalendarActivity::class.java)
            intent.putExtra("calendar", info)
            context?.startActivity(intent)

        }
    }
}
