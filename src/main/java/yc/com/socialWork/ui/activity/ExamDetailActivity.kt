/*
 * Shows a paper's details and lets the user start or resume it in exam or practice mode. initViews
 * reads the ids from the intent and subscribes to the SubjectViewModel's state. refreshOnAttach
 * requests the detail, and the loaded wrapper fills the views, the topic list and the two saved
 * progress records. The buttons check those records and either open WebSubjectActivity through
 * startPaper or ask the view model to reset progress; the LogReset reply then opens the paper from
 * the start. An "h5_back" bus event reloads the detail so the records stay current.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.file.click
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivityExamDetailBinding
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.ExamInfoWrapper
import yc.com.socialWork.model.bean.ExamRecordInfo
import app.result.DataResult
import app.result.SubjectResult
import app.ui.adapter.TopicTypeAdapter
import yc.com.socialWork.ui.dialog.ExerciseSelectFragment
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel
import java.util.Calendar

class ExamDetailActivity : BaseActivity<SubjectViewModel, ActivityExamDetailBinding>() {
    /**
     * Read from the intent in initViews and passed to the detail request, the reset call and every
     * paper launch.
     */
    private var examId: String? = null
    /**
     * Saved exam-mode progress, taken from kaoshi_arr. It stays null until a detail loads, so
     * before that the exam button opens a fresh paper.
     */
    private var kaoshiRecord: ExamRecordInfo? = null
    /**
     * Saved practice-mode progress, taken from lianxi_arr, with the same null-until-loaded
     * behaviour.
     */
    private var practiceRecord: ExamRecordInfo? = null
    private var catalogId: String? = null
    private var adapter: TopicTypeAdapter? = null
    private val tv_go_exam get() = mDataBinding.tvGoExam
    private val tv_go_experience get() = mDataBinding.tvGoExperience
    private val recyclerView get() = mDataBinding.recyclerView
    private val tv_subject_title get() = mDataBinding.tvSubjectTitle
    private val tv_subject_num get() = mDataBinding.tvSubjectNum
    private val tv_year get() = mDataBinding.tvYear
    private val tv_type get() = mDataBinding.tvType
    private val tv_total_score get() = mDataBinding.tvTotalScore
    private val tv_answer get() = mDataBinding.tvAnswer

    override fun createViewModel(): SubjectViewModel {
        return ViewModelProvider(this, BaseViewModel.ViewModelFactory(SubjectViewModel::class.java)).get(SubjectViewModel::class.java)
    }


    override fun getLayoutId() = R.layout.activity_exam_detail

    /**
     * Reloads the detail for the current examId; the h5_back event also calls this.
     */
    override fun refreshOnAttach() {

        mViewModel.getExamDetail(examId)
    }

    override fun refresh() {}

    override fun initViews() {
        setTitle("试卷详情")
        examId = intent.getStringExtra("exam_id")
        catalogId = intent.getStringExtra("catalog_id")
        mViewModel.observeSubjectState().observe(this, Observer(::update))
        // Each event on this channel triggers a fresh detail load, so the resume records reflect
        // any progress made in the paper screen.
        LiveDataBus.getInstance().getChannel("h5_back", String::class.java).observeEvent(this, Observer {
            refreshOnAttach()
        })
        initAdapter()
        initListener()
    }


    fun initListener() {
        // In the select dialog, position 1 continues from the saved progress
        tv_go_exam.click {
            kaoshiRecord?.exam_id?.toInt()?.let {
                ExerciseSelectFragment("继续考试") { position ->
                    if (position == 1) {
                        // Resumes from start_num only while tags_finish is 0; any other value
                        // restarts at question 1.
                        val startNum =
                            if (kaoshiRecord?.tags_finish == 0) kaoshiRecord?.start_num else 1
                        startPaper(startNum, "2")
                    } else {
                        // Any other choice clears exam-mode progress (last argument 2). The
                        // LogReset reply is handled in handleState, which then opens the paper.
                        mViewModel.resetSubject(2, catalogId, null, examId, 2)
                    }
                }.show(supportFragmentManager, "")
            } ?: kotlin.run {
                startPaper(null, "2")
            }
        }
        tv_go_experience.click {
            practiceRecord?.exam_id?.toInt()?.let {
                ExerciseSelectFragment("继续练习") { position ->
                    if (position == 1) {
                        val startNum =
                            if (practiceRecord?.tags_finish == 0) practiceRecord?.start_num else 1
                        startPaper(startNum, "1")
                    } else {
                        // The practice reset passes 1, so the later LogReset opens the paper in
                        // practice mode "1".
                        mViewModel.resetSubject(2, catalogId, null, examId, 1)
                    }
                }.show(supportFragmentManager, "")
            } ?: kotlin.run {
                startPaper(null, "1")
            }
        }
    }


    private fun initAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = TopicTypeAdapter(null)
        recyclerView.adapter = adapter

    }


    /**
     * Only ExamLoaded and LogReset cause any action; all other results are ignored.
     */
    private fun handleState(result: SubjectResult) {
        when (result) {
            is SubjectResult.ExamLoaded -> {
                finishRefresh()
                showExamInfo(result.exam)
            }
            is SubjectResult.LogReset -> {
                // Converts examType to the mode string, so 2 opens exam mode and 1 opens practice
                // mode, with no start number in either case.
                startPaper(null, result.examType.toString())
            }
            else -> {}
        }
    }

    private fun showExamInfo(wrapper: ExamInfoWrapper?) {
        wrapper?.let {
            val examInfo = it.exam_info
            tv_subject_title.text = examInfo.title
            // Only the count is coloured; compact HTML mode turns the font tag into styled text.
            val html = "<font color='#1885FE'>${examInfo.sub_num}</font>"
            tv_subject_num.text = HtmlCompat.fromHtml("${html}人做过", HtmlCompat.FROM_HTML_MODE_COMPACT)
            // Shows the current year, not a value taken from the exam info.
            tv_year.text = "${Calendar.getInstance().get(Calendar.YEAR)}年"
            // Type 2 picks one label; every other value shows the other label.
            tv_type.text = if (examInfo.type == 2) "模拟题" else "历年真题"
            tv_total_score.text = "${examInfo.score}分"
            tv_answer.text = "${examInfo.time_min}分钟"
            kaoshiRecord = it.kaoshi_arr
            practiceRecord = it.lianxi_arr
            // Replaces the whole topic list with the one from this load.
            adapter?.setList(it.topic_info)
        }
    }


    /**
     * A null startNum means there is no resume point, and type is the mode string "1" or "2". The
     * other arguments are the same for every launch from this screen.
     */
    private fun startPaper(startNum: Int?, type: String) {
        WebSubjectActivity.start(
            this,
            "模拟试卷",
            2,
            catalogId,
            "2",
            null,
            startNum,
            examId,
            type,
            null,
            null
        )
    }

    /**
     * EmptyData shows the loading dialog rather than an empty state, and an error only ends the
     * refresh.
     */
    private fun update(result: DataResult<SubjectResult>) {
        when (result) {
            is DataResult.DataLoaded -> {
                handleState(result.data)
            }
            is DataResult.EmptyData -> {
                showLoadingDialog()
            }
            is DataResult.CodeMessageError -> {
                finishRefresh()
            }

        }

    }

    companion object Starter {
        /**
         * These extra keys must match the ones read in initViews.
         */
        fun start(context: Context?, examId: String?, catalogId: String?) {
            val intent = Intent(context, ExamDetailActivity::class.java)
            intent.putExtra("exam_id", examId)
                .putExtra("catalog_id", catalogId)
            context?.startActivity(intent)
        }
    }
}
