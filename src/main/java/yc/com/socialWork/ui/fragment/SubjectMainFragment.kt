/*
 * Shows the overview screen for one subject and opens that subject's practice, test, record,
 * favourite, note, wrong-answer and payment screens. refresh() reads the subject id from the
 * arguments, observes the shared SubjectViewModel and two LiveDataBus channels, and then wires the
 * click handlers. Each detail load goes through update() and renderState() into showDetailInfo(),
 * which fills the statistics and switches the layout between member and non-member views. The
 * subject id and memberStatus are shared with the click lambdas, which read them only when tapped,
 * so they follow later reloads and subject switches.
 */
package yc.com.socialWork.ui.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.util.file.ClickUtils
import app.util.file.DateFormatUtils
import app.util.file.DimensionUtil
import app.databinding.FragmentSubjectDetailMainBinding
import app.result.DataResult
import app.result.SubjectResult
import app.search.SubjectMainFragmentArgs
import kotlin.math.abs
import kotlin.math.ceil
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.SubjectDetailIndexInfo
import yc.com.socialWork.ui.activity.CollectCategoryActivity
import yc.com.socialWork.ui.activity.OfficialMessageActivity
import yc.com.socialWork.ui.activity.PayActivity
import yc.com.socialWork.ui.activity.SubjectErrorActivity
import yc.com.socialWork.ui.activity.SubjectExerciseActivity
import yc.com.socialWork.ui.activity.SubjectNoteActivity
import yc.com.socialWork.ui.activity.SubjectRecordActivity
import yc.com.socialWork.ui.activity.SubjectTestActivity
import yc.com.socialWork.ui.activity.WebSubjectActivity
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel

/**
 * Hosts the subject summary and uses the view model and binding type declared in the BaseFragment
 * generics.
 */
class SubjectMainFragment : BaseFragment<SubjectViewModel, FragmentSubjectDetailMainBinding>() {

    /**
     * Stays null until refresh() copies catelogId from the arguments, and is replaced whenever the
     * view model reports a subject switch.
     */
    private var subjectId: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_subject_detail_main

    /**
     * Requests the detail with whatever subjectId holds at this point, which is null if refresh()
     * has not run yet.
     */
    override fun initData() {
        onNetworkAvailable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Scoping the view model to the activity means any other fragment of this activity that asks
     * the same way gets this same instance and its LiveData.
     */
    override fun createViewModel(): SubjectViewModel {
        return ViewModelProvider(
            requireActivity(),
            BaseViewModel.ViewModelFactory(SubjectViewModel::class.java)
        )[SubjectViewModel::class.java]
    }



    fun initListeners() {
        // The sizes are read inside post() because measuredHeight is zero until layout has run.
        requireView().findViewById<LinearLayout>(R.id.ll_mine_time).post {
            val mineTimeHeight = requireView().findViewById<LinearLayout>(R.id.ll_mine_time).measuredHeight
            val noticeHeight =
                requireView().findViewById<ConstraintLayout>(R.id.notice_container).measuredHeight
            // Sets the collapsed height so the time row and notice box stay visible, for example
            // 40px + 60px + 15dp (30px at density 2) gives 130px.
            requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).minimumHeight =
                mineTimeHeight + noticeHeight + DimensionUtil.dpToPx(requireActivity(), 15f)
        }

        // ScrollOffsetListener is a singleton object, so every app bar it is added to shares this
        // one instance.
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(ScrollOffsetListener)


        // Each lambda reads subjectId when tapped, not when registered, so a subject switch after
        // setup still opens the new subject.
        ClickUtils.click(
            requireView().findViewById<yc.com.socialWork.ui.view.SubjectItemView>(R.id.subject_exercise),
            action = {
                SubjectExerciseActivity.start(requireActivity(), subjectId)
            })

        ClickUtils.click(requireView().findViewById<TextView>(R.id.tv_notice_more), action = {
            startActivity(
                Intent(
                    requireActivity(),
                    OfficialMessageActivity::class.java
                )
            )
        })


        ClickUtils.click(
            requireView().findViewById<yc.com.socialWork.ui.view.SubjectItemView>(R.id.subject_test),
            action = {
                SubjectTestActivity.start(
                    requireActivity(),
                    subjectId,
                    2
                )
            })

        ClickUtils.click(requireView().findViewById<yc.com.socialWork.ui.view.SubjectItemView>(R.id.subject_history),
            action = {
                SubjectTestActivity.start(
                    requireActivity(),
                    subjectId,
                    3
                )
            })

        // memberStatus is still 0 if this is tapped before the first detail arrives, so the record
        // screen gets the non-member value.
        ClickUtils.click(
            requireView().findViewById<yc.com.socialWork.ui.view.SubjectItemView>(R.id.subject_do),
            action = {
                SubjectRecordActivity.createIntent(requireActivity(), subjectId, memberStatus)
            })

        ClickUtils.click(requireView().findViewById<yc.com.socialWork.ui.view.SubjectItemView>(R.id.subject_like),
            action = {
                CollectCategoryActivity.start(requireActivity(), subjectId)
            })
        ClickUtils.click(requireView().findViewById<yc.com.socialWork.ui.view.SubjectItemView>(R.id.subject_record),
            action = {
                SubjectNoteActivity.createIntent(requireActivity(), subjectId, memberStatus)
            })
        ClickUtils.click(requireView().findViewById<yc.com.socialWork.ui.view.SubjectItemView>(R.id.subject_wrong), action = {
            SubjectErrorActivity.startWithStatus(requireActivity(), subjectId, memberStatus)
        })

        ClickUtils.click(requireView().findViewById<TextView>(R.id.tv_renew), action = {
            PayActivity.start(requireActivity(), subjectId)
        })


    }

    /**
     * The offset is zero when fully expanded and goes down to minus totalScrollRange when
     * collapsed. The abs value over the range gives a fraction from 0 to 1, for example an offset
     * of -150 with a range of 300 gives 0.5.
     */
    object ScrollOffsetListener : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
            val totalScrollRange = appBarLayout.totalScrollRange//可以滑动的总高度
            val percent = abs(offset * 1.0) / totalScrollRange

        }
    }

    /**
     * 会员状态，0为非会员
     */
    private var memberStatus = 0

    /**
     * Only two result types change the screen: a full detail load, or a holder that refreshes only
     * the study hours. Null and any other type leave the views unchanged.
     */
    fun renderState(result: SubjectResult?) {
        when (result) {
            is SubjectResult.SubjectDetailLoaded -> {
                showDetailInfo(result.detail)

            }
            else -> {}
        }
        if (result is SubjectResult.SubjectDetailHolder) {
            requireView().findViewById<TextView>(R.id.tv_hours).text =
                result.detail?.study_time


        }

    }

    /**
     * A null detail changes nothing on the screen. Otherwise every field below is read from the
     * detail through run.
     */
    fun showDetailInfo(detail: SubjectDetailIndexInfo?) {
        detail?.run {
            requireView().findViewById<TextView>(R.id.tv_done_num).text = finish_num.toString()
            requireView().findViewById<TextView>(R.id.tv_study_people).text =
                "超过${user_percent}%的学习伙伴"
            requireView().findViewById<TextView>(R.id.tv_hours).text = study_time
            // The accuracy is rounded up to a whole percent, for example 7 right out of 9 done
            // gives 77.78, which shows as 78.
            requireView().findViewById<TextView>(R.id.tv_rate).text = ceil(
                (right_num.toDouble() / finish_num.toDouble() * 100.0))
                .toInt().toString()
            val tvExperienceBtn = requireView().findViewById<TextView>(R.id.tv_experience_btn)
            tvExperienceBtn.visibility = View.VISIBLE
            //今日已练习的免费题目数量
            val topicNumber = free_topic
            //每日免费题目总数
            val totalNumber = total_free
            // Stored so the record, note and wrong-answer handlers can pass the latest status on
            // to their screens.
            memberStatus = member_status
            //非会员
            if (member_status == 0) {
                // The non-member layout hides the VIP block and shows the centre panel and
                // divider. The member branch below does the reverse.
                requireView().findViewById<ViewGroup>(R.id.vip_container).visibility = View.GONE
                requireView().findViewById<ViewGroup>(R.id.center_constraintLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.bottom_divider).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ViewGroup>(R.id.vip_container).visibility = View.VISIBLE
                requireView().findViewById<ViewGroup>(R.id.center_constraintLayout).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.bottom_divider).visibility = View.GONE

                // end_time is multiplied by 1000 before formatting, so it is treated as seconds
                // and shown as a date in milliseconds.
                requireView().findViewById<TextView>(R.id.tv_expire_time).text =
                    "该科目的题库资源将于${DateFormatUtils.format(end_time * 1000, "yyyy/MM/dd")}到期"
            }
            // When the free questions done today equal the daily free total, the button becomes a
            // purchase button that opens PayActivity. Otherwise it stays a trial button that opens
            // the web practice screen.
            if (topicNumber == totalNumber) {
                tvExperienceBtn.text = "立即购买"
                tvExperienceBtn.background = ContextCompat.getDrawable(requireActivity(), R.drawable.stroke_blue_r4dp)
                requireView().findViewById<TextView>(R.id.tv_subject_experience).text =
                    """
                                     您今天的智能考点练习已做完
                                      购买题库即可享受海量试题资源~
                                    """.trimIndent()
                // The button's click action is set again on each load, because its target depends
                // on the branch chosen.
                ClickUtils.click(tvExperienceBtn, action = {
                    PayActivity.start(requireActivity(), subjectId)
                })


            } else {
                // The first label is used only when no free question has been done today, and the
                // second one once at least one has.
                tvExperienceBtn.text = if (topicNumber == 0) "立刻体验" else "继续体验"
                tvExperienceBtn.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.btn_bg_orange_rd20)
                requireView().findViewById<TextView>(R.id.tv_subject_experience).text =
                    HtmlCompat.fromHtml(
                        "每天一次智能考点练习<font color='#1885FE'>${totalNumber}</font>题",
                        63
                    )

                ClickUtils.click(tvExperienceBtn, action = {
                    WebSubjectActivity.start(
                        requireActivity(),
                        "题库练习",
                        6,
                        subjectId,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                })
            }


            //公告

            notice_list?.let {
                // Only the first notice is shown. A null or empty list leaves the previous title
                // in place.
                if (it.isNotEmpty()) {
                    val info = it[0]


                    requireView().findViewById<TextView>(R.id.tv_notice_title).text = info.title


                }
            }


        }

    }

    /**
     * Error results are not handled, so the screen keeps its last content. Only DataLoaded reaches
     * renderState().
     */
    fun update(state: DataResult<SubjectResult>) {
        if (state is DataResult.CodeMessageError) {

        } else if (state is DataResult.DataLoaded) {
            renderState(state.data)

        }
    }


    /**
     * Every reload path ends here: the first load, a return from H5, a payment success and a
     * subject switch.
     */
    override fun onNetworkAvailable() {
        viewModel.getSubjectDetail(subjectId)


    }

    /**
     * Reads the id, then sets up observers and bus subscriptions with the fragment as lifecycle
     * owner, then wires the listeners. Detail results arrive through update().
     */
    override fun refresh() {
        val args = SubjectMainFragmentArgs.fromBundle(requireArguments())
        subjectId = args.catelogId
        viewModel.observeSubjectState().observe(this, ::update)

        // A return from the H5 page and a successful payment both reload the detail, so the counts
        // and membership state stay current.
        LiveDataBus.getInstance()
            .getChannel("h5_back", String::class.java)
            .subscribe(this) { onNetworkAvailable() }
        //支付成功
        LiveDataBus.getInstance()
            .getChannel("pay_success", String::class.java)
            .subscribe(this) { onNetworkAvailable() }
        //切换科目
        viewModel.getLiveSubjectSource().observe(this) {
            // The new id is stored before the reload, so both the request and the click handlers
            // use the switched subject.
            subjectId = it.id.toString()
            onNetworkAvailable()

        }

        initListeners()
    }
}
