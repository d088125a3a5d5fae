/*
 * Lets the user pick an exam subject from a two-column grid; a tap records that a choice was made,
 * opens MainActivity and closes this screen. refresh sets the title, the back button, the grid and
 * the click listener, and refreshOnAttach fills the adapter with four fixed subjects. Both use the
 * lateinit adapter, so initRecyclerView must run before refreshOnAttach or any click. The
 * isFromIndex extra passed to start decides whether the back button is shown.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ActivitySelectSubjectBinding
import app.ui.adapter.SubjectCatalogAdapter

import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.model.bean.SubjectInfo
import yc.com.socialWork.utils.Preference
import yc.com.socialWork.viewmodel.BaseViewModel

/**
 * @desc: 选择考试科目
 */
class SelectSubjectActivity : BaseActivity<BaseViewModel<*, *>, ActivitySelectSubjectBinding>() {

    companion object Launcher {
        /**
         * 启动该activity
         */
        fun start(context: Context?, isFromIndex: Boolean) {
            val intent = Intent(context, SelectSubjectActivity::class.java).apply {
                putExtra("isFromIndex", isFromIndex)
            }
            // With a null context the safe call skips the launch, so nothing happens.
            context?.startActivity(intent)
        }
    }

    //选择考试科目列表
    private lateinit var selectSubjectAdapter: SubjectCatalogAdapter

    /**
     * Read and written through the Preference delegate under the key select_subject, defaulting to
     * false; it is set to true once a subject is tapped.
     */
    private var isSelectSubject by Preference("select_subject", false)
    private var selectedSubject: SubjectInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_select_subject
    }

    override fun refresh() {
        setTitle("全部考试")
        hideDivider()
        // The safe call makes this a Boolean?, and a missing extra yields false, so start(context,
        // false) or a launch without the extra hides the back button; only true keeps it.
        val isFromIndex = intent?.getBooleanExtra("isFromIndex", false)
        if (isFromIndex != null) {
            if (!isFromIndex) {
                findViewById<RelativeLayout>(R.id.rl_back).visibility = View.GONE
            }
        }
        initRecyclerView()
        initListeners()
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        val layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.subject_recyclerview).layoutManager = layoutManager
        selectSubjectAdapter = SubjectCatalogAdapter(null)
        findViewById<RecyclerView>(R.id.subject_recyclerview).adapter = selectSubjectAdapter
    }

    /**
     * 初始化监听
     */
    private fun initListeners() {
        selectSubjectAdapter.setOnItemClickListener { _, _, position ->
            val subjectInfo = selectSubjectAdapter.getItem(position)
            // A result of -1 is handled below as no earlier selection; tapping the row that is
            // already selected returns early without changes.
            val oldSelectedPosition = selectSubjectAdapter.getItemPosition(selectedSubject)
            if (oldSelectedPosition == position) {
                return@setOnItemClickListener
            }
            // Clears the flag on the previous item before setting the new one, so at most one item
            // is marked selected; both rows are then redrawn.
            selectedSubject?.selected = false
            subjectInfo.selected = true
            selectSubjectAdapter.notifyItemChanged(position)
            if (oldSelectedPosition != -1) {
                selectSubjectAdapter.notifyItemChanged(oldSelectedPosition)
            }
            isSelectSubject = true
            selectedSubject = subjectInfo
            startActivity(Intent(this@SelectSubjectActivity, MainActivity::class.java))
            finish()
        }
    }

    override fun refreshOnAttach() {
        super.refreshOnAttach()
        // Four fixed subjects with zero in both numeric fields and empty strings in the last two,
        // told apart only by their names.
        val subjectCatalogs = mutableListOf<SubjectInfo>()
        subjectCatalogs.add(SubjectInfo(0, 0, "教师招聘", "", ""))
        subjectCatalogs.add(SubjectInfo(0, 0, "教师资格", "", ""))
        subjectCatalogs.add(SubjectInfo(0, 0, "导游资格", "", ""))
        subjectCatalogs.add(SubjectInfo(0, 0, "演出经纪人", "", ""))
        selectSubjectAdapter.setList(subjectCatalogs)
    }

    override fun createViewModel(): BaseViewModel<*, *> {
        throw IllegalStateException("no ViewModel")
    }
}
