/*
 * Builds the home screen from index data that the view model delivers. initView subscribes to the
 * index state, requests version and invite-reward data, and then runs initListener, which posts
 * the first onRefresh to load the index. Each result reaches updateState and is sent on by its
 * IndexResult subtype. Index data fills the subject pager, banner, news list and exam countdown. A
 * version result may open the upgrade dialog, and a reward result may show an invite or experience
 * dialog. Reward flags and dates are stored through Preference delegates, so they persist between
 * launches, and this fragment is passed to the reward action objects.
 */
package yc.com.socialWork.ui.fragment

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import com.youth.banner.Banner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.youth.banner.listener.OnBannerListener
import me.relex.circleindicator.CircleIndicator
import app.base.log.AppLogger
import app.permission.PermissionHelper
import app.result.DataResult
import app.result.IndexResult
import app.databinding.FragmentIndexBinding
import app.search.FunctionObserver
import app.ui.adapter.NewsTitleAdapter
import app.ui.adapter.SubjectPagerAdapter
import app.ui.util.CacheDirHelper
import app.ui.util.PackageUtils
import app.util.file.click
import app.util.file.DateFormatUtils
import yc.com.commonlibrary.widget.MySwipeRefreshLayout
import yc.com.commonlibrary.widget.MyViewPager
import yc.com.socialWork.R
import yc.com.socialWork.base.APP
import yc.com.socialWork.base.ui.fragment.BaseFragment
import yc.com.socialWork.model.bean.CalendarInfo
import yc.com.socialWork.model.bean.IndexInfo
import yc.com.socialWork.model.bean.IndexRewardInfo
import yc.com.socialWork.model.bean.Scoreline
import yc.com.socialWork.model.bean.SubjectInfo
import yc.com.socialWork.model.bean.VersionInfo
import yc.com.socialWork.ui.activity.ExamCalendarActivity
import yc.com.socialWork.ui.activity.InformationDetailActivity
import yc.com.socialWork.ui.activity.MainActivity
import yc.com.socialWork.ui.activity.MyRewardActivity
import yc.com.socialWork.ui.activity.SearchActivity
import yc.com.socialWork.ui.activity.SelectSubjectActivity
import yc.com.socialWork.ui.activity.ServiceCenterActivity
import yc.com.socialWork.ui.activity.WebActivity
import yc.com.socialWork.ui.dialog.UpgradeAppFragment
import yc.com.socialWork.utils.AboutInfoManager
import yc.com.socialWork.utils.Preference
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.IndexViewModel

/**
 * upgradeListener is only passed through to UpgradeAppFragment when a newer version is reported.
 * It may be null.
 */
class IndexFragment(private val upgradeListener: PermissionHelper? = null) : BaseFragment<IndexViewModel, FragmentIndexBinding>(), SwipeRefreshLayout.OnRefreshListener{
    override fun initData() {}

    override fun refresh() {}

    override fun getLayoutId(): Int =
        R.layout.fragment_index

    /**
     * The provider is scoped to this fragment, so repeated calls while the fragment lives return
     * the same IndexViewModel.
     */
    override fun createViewModel(): IndexViewModel {
        return ViewModelProvider(this, BaseViewModel.ViewModelFactory(IndexViewModel::class.java)).get(IndexViewModel::class.java)
    }

    /**
     * Only starts the index request. The loaded data comes back through the index state observed
     * in initView.
     */
    override fun onRefresh() {
        viewModel?.getIndexInfo()
    }

    /**
     * This is assigned in initRecyclerViews. initListener and showIndexInfo both use it, so
     * initRecyclerViews must run first or a lateinit access error is thrown.
     */
    private lateinit var newsAdapter: NewsTitleAdapter

    private var calendarInfo: CalendarInfo? = null

    /**
     * Holds the formatted date on which the invite dialog was last shown. The empty default means
     * it has never been shown.
     */
    var activityDate by Preference("activity_date", "")
    /**
     * Once set to true, the experience dialog is never offered again, because nothing in this
     * class resets it.
     */
    private var isShowReward by Preference("show_reward", false)
    internal var isCheckReward by Preference("check_reward", false)
    /**
     * Holds epoch seconds, compared with System.currentTimeMillis() / 1000. At the default of 0
     * the elapsed value is huge, so the 15-day reward-icon window stays closed until a date is
     * stored.
     */
    internal var unCheckRewardDate by Preference("uncheck_reward_date", 0L)

    fun updateCheckReward(checked: Boolean) {
        isCheckReward = checked
    }

    fun updateUnCheckRewardDate(date: Long) {
        unCheckRewardDate = date
    }

    /**
     * Image URLs are added in the same order as data, so a banner position maps to the same index
     * in data on click.
     */
    private fun setupBanner(data: List<Scoreline>?) {
        val images = ArrayList<String>()
        if (data != null) {
            for (i in data) {
                images.add(i.banner_img)
            }
            // When data is null, the banner items are left as they were, but the click listener
            // below is still installed.
            binding?.setItems(images)
        }
        requireView().findViewById<Banner>(R.id.banner).setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                val scoreline = data?.get(position)
                WebActivity.start(activity, scoreline?.title, null, scoreline?.content, true)
            }

        })
    }

    private fun initListener() {
        requireView().findViewById<MySwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)
        // Posting defers the first load to the view's message queue, so it runs after initView has
        // shown the refresh spinner.
        requireView().findViewById<MySwipeRefreshLayout>(R.id.swipeRefreshLayout).post {
            onRefresh()
        }
        // This cast assumes the host activity is MainActivity. Any other host throws
        // ClassCastException on click.
        requireView().findViewById<TextView>(R.id.tv_more_new_course).click {
            (activity as MainActivity).selectPage(1)
        }

        requireView().findViewById<ImageView>(R.id.iv_search).click {
            startActivity(Intent(activity, SearchActivity::class.java))
        }

        requireView().findViewById<ConstraintLayout>(R.id.calendar_constraintLayout).click {
            ExamCalendarActivity.start(activity, calendarInfo)
        }

        newsAdapter.setOnItemClickListener(object: OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val news = newsAdapter.getItem(position)
                // The item at the clicked position supplies the id that opens the detail screen.
                InformationDetailActivity.start(activity,news.id,1)
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_message).click {
            startActivity(Intent(activity, ServiceCenterActivity::class.java))
        }
        requireView().findViewById<ImageView>(R.id.iv_select_subject).click{
            SelectSubjectActivity.start(activity,true)
        }
        requireView().findViewById<ImageView>(R.id.iv_reward).click {
            // The reward screen opens only when checkLoginOrRedirect returns false.
            if (!UserInfoManager.instance.checkLoginOrRedirect(activity)) {
                startActivity(Intent(activity, MyRewardActivity::class.java))
            }
        }
    }

    /**
     * Only layout managers and the news adapter are set up here. The subject pages come from
     * SubjectPagerAdapter in showIndexInfo.
     */
    private fun initRecyclerViews() {
        val subjectLayoutManager = GridLayoutManager(activity, 4)
        val recyclerViewSubject = requireView().findViewById<RecyclerView>(R.id.recyclerView_subject)
        recyclerViewSubject.layoutManager = subjectLayoutManager
        val newsLayoutManager = LinearLayoutManager(activity)
        val recyclerViewNews = requireView().findViewById<RecyclerView>(R.id.recyclerview_news)
        recyclerViewNews.layoutManager = newsLayoutManager
        newsAdapter = NewsTitleAdapter(null)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_news).adapter = newsAdapter
    }

    /**
     * Result variants other than the three handled here are ignored. On CodeMessageError the
     * screen is filled from the JSON cached under "index_info". That JSON is parsed only when it
     * is non-empty, so an empty cache leaves the views unchanged.
     */
    fun updateState(data: DataResult<IndexResult>) {
        if (data == DataResult.EmptyData) {
            dismissLoadingDialog()
        } else if (data is DataResult.CodeMessageError) {
            dismissLoadingDialog()
            CacheDirHelper.loadCache("index_info",object:CacheDirHelper.CacheCallback(){
                override fun run() {
                    if (!TextUtils.isEmpty(result)) {
                        val info = JSON.parseObject(result, IndexInfo::class.java)
                        showIndexInfo(info)
                    }
                }
            })
        } else if (data is DataResult.DataLoaded) {
            // The data is rendered before the loading dialog is dismissed.
            handleIndexData(data.data)
            dismissLoadingDialog()
        }
    }

    /**
     * Each result carries only one kind of data, so index, version and reward data reach the
     * screen as separate results on the same state.
     */
    private fun handleIndexData(result: IndexResult) {
        if (result is IndexResult.IndexLoaded) {
            showIndexInfo(result.index)
        } else if (result is IndexResult.VersionLoaded) {
            showVersionUpdate(result.version)
        } else if (result is IndexResult.RewardLoaded){
            showInviteRewardInfo(result.reward)
        }
    }

    /**
     * Needs list.size >= index + 8. Each call emits 8 items from index and recurses while more
     * than 8 remain, then emits the rest. For 20 items it emits pages of 8, 8 and 4. For exactly
     * 16 items it emits 8 and then 8.
     */
    private fun chunkSubjects(list: List<SubjectInfo>, index: Int, onChunk: (List<SubjectInfo>) -> Unit) {
        // subList returns views backed by list, not copies.
        onChunk(list.subList(index, index + 8))
        val subList = list.subList(index + 8, list.size)
        if (subList.size > 8) {
            chunkSubjects(list, index + 8, onChunk)
        } else {
            onChunk(subList)
        }
    }

    private fun showIndexInfo(indexInfo: IndexInfo) {
        val subjectList = indexInfo.subjectList
        val chunkInfo = ArrayList<List<SubjectInfo>>()
        if (subjectList != null) {
            // With 5 or 6 subjects, the list splits into a page of 4 and one of 1 or 2; for 6 that
            // is [4, 2]. With more than 8 subjects, chunkSubjects makes pages of 8. With 0 to 4, 7
            // or 8 subjects, the list stays as one page, so an empty list gives one empty page. A
            // null list gives no pages.
            if (subjectList.size in 5..6) {
                val firstPage = subjectList.subList(0, 4)
                val secondPage = subjectList.subList(4, subjectList.size)
                chunkInfo.add(firstPage)
                chunkInfo.add(secondPage)
            } else {
                if (subjectList.size > 8) {
                    chunkSubjects(subjectList, 0) {
                        chunkInfo.add(it)
                    }
                } else {
                    chunkInfo.add(subjectList)
                }
            }
        }
        val adapter = SubjectPagerAdapter(chunkInfo)
        val subjectViewPager = requireView().findViewById<MyViewPager>(R.id.subject_viewpager)
        subjectViewPager.adapter = adapter
        // The indicator is bound after the adapter is set, so its dots match the number of pages.
        requireView().findViewById<CircleIndicator>(R.id.circleIndicator)
            .setViewPager(requireView().findViewById<MyViewPager>(R.id.subject_viewpager))

        setupBanner(indexInfo.scorelineList)
        newsAdapter.setList(indexInfo.newsList)

        val today = indexInfo.today

        val calendarList = indexInfo.calendarList
        // Only the first calendar entry drives the countdown and the calendar screen.
        if (calendarList.isNotEmpty()) {
            calendarInfo = calendarList[0]
            val examTime = calendarInfo?.start_date
            val examMillis = DateFormatUtils.toMillis(examTime, "yyyyMMdd")
            // Both dates are parsed with the same "yyyyMMdd" pattern. A gap of 259,200,000 ms
            // becomes 259,200 s and then 3 days. Integer division drops any part of a day, and
            // past exams are clamped to 0.
            val leftSecondTimes = (examMillis - DateFormatUtils.toMillis(today, "yyyyMMdd")) / 1000
            var leftDay = (leftSecondTimes / 60 / 60 / 24)
            if (leftDay < 0) {
                leftDay = 0
            }
            requireView().findViewById<TextView>(R.id.tv_calendar).text = "距离考试还有${leftDay} 天！"
            // The day count is stored on the entry passed to ExamCalendarActivity when the
            // calendar is clicked.
            calendarInfo?.delay = leftDay
        }
    }

    private fun showInviteRewardInfo(reward: IndexRewardInfo?){
        if (reward != null) {
            // Nothing happens unless is_open is 1.
            if (reward.is_open == 1) {
                val inviteInfo = reward.invite_list
                val beInfo = reward.be_info
                val userInfo = UserInfoManager.instance.getUserInfo()
                val nowDate = DateFormatUtils.format(System.currentTimeMillis())
                // reg_time is multiplied by 1000 to go from seconds to milliseconds before
                // formatting. A user who registered today, or a missing user, counts as new.
                val isNewUser = if(userInfo != null){
                    val date = DateFormatUtils.format((userInfo.reg_time * 1000))
                    date == nowDate
                }else{
                    true
                }
                val popShowToday = if(activityDate != "" && activityDate == nowDate){
                    true
                }else{
                    false
                }

                // Existing users get the invite dialog at most once per formatted date. New users,
                // or users who already saw it today, can instead get the one-time experience
                // dialog, but only when beInfo has a nick_name and a non-zero id.
                if(!isNewUser && !popShowToday) { //每天弹出一次
                    InviteNewFragment().show(parentFragmentManager, "")
                    activityDate = nowDate
                }else if(beInfo != null && !TextUtils.isEmpty(beInfo.nick_name) && beInfo.id != 0){
                    if(!isShowReward) {
                        ExperienceFragment(
                            beInfo.nick_name,
                            IndexRewardCheckedAction(beInfo, this),
                            IndexRewardUncheckedAction(beInfo, this)
                        ).show(parentFragmentManager, "")
                        isShowReward = true
                    }
                }
                // The reward icon is shown while the reward is unchecked and fewer than 15 * 24 *
                // 60 * 60 = 1,296,000 seconds have passed since unCheckRewardDate. It is only ever
                // made visible here, never hidden.
                if (beInfo != null && !TextUtils.isEmpty(beInfo.nick_name) && beInfo.id != 0 && !isCheckReward
                    && ((System.currentTimeMillis() / 1000) - unCheckRewardDate < 15 * 24 * 60 * 60)
                )
                {
                    if(requireView().findViewById<ImageView>(R.id.iv_reward).visibility == View.GONE){
                        requireView().findViewById<ImageView>(R.id.iv_reward).visibility = View.VISIBLE
                    }
                }
            }
        }
    }


    /**
     * On API 28 and above, longVersionCode is compared. Older releases compare the int
     * versionCode. Either way, the dialog opens only when the server version_code is strictly
     * greater.
     */
    private fun showVersionUpdate(versionInfo: VersionInfo?) {
        if (versionInfo != null) {
            val packageInfo = PackageUtils.getPackageInfo(activity, APP.getInstance().packageName)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                AppLogger.log("versionCode---"+packageInfo.longVersionCode)
                val versionCode = packageInfo.longVersionCode
                if(versionInfo.version_code > versionCode){
                    val upgradeDialog = UpgradeAppFragment(versionInfo, upgradeListener)
                    upgradeDialog.show(parentFragmentManager, "")
                }
            }else{
                AppLogger.log("versionCode---"+packageInfo.versionCode)
                val versionCode = packageInfo.versionCode
                if(versionInfo.version_code > versionCode){
                    val upgradeDialog = UpgradeAppFragment(versionInfo, upgradeListener)
                    upgradeDialog.show(parentFragmentManager, "")
                }
            }
            // The server version code is stored even when no upgrade dialog is shown.
            MMKV.defaultMMKV()?.putInt("MAX_VERSION_CODE", versionInfo.version_code)
        }
    }

    override fun initView() {
        val aboutInfo = AboutInfoManager.instance.getAboutInfo()
        // A missing about-info record leaves the news section visible. Only close_news == 1 hides
        // it.
        val isCloseNews = aboutInfo != null && aboutInfo.close_news == 1
        requireView().findViewById<RelativeLayout>(R.id.rl_news_container).visibility = if(isCloseNews) View.GONE else View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recyclerview_news).visibility = if(isCloseNews) View.GONE else View.VISIBLE

        //网络状态
        viewModel?.getIndexState()?.observe(this, FunctionObserver { updateState(it as DataResult<IndexResult>) })
        viewModel?.loading?.observe(this, Observer(fun(it: Boolean) {
            if(it){
                if(requireView().findViewById<MySwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing) {
                    requireView().findViewById<MySwipeRefreshLayout>(R.id.swipeRefreshLayout).setRefreshing(false)
                }
            }
        }))

        // The version and reward requests start once, here. Pull-to-refresh only asks for the
        // index again.
        viewModel?.getVersionInfo()
        //邀请奖励
        viewModel?.getInviteReward()

        requireView().findViewById<MySwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        // The spinner is turned on before the first load, which initListener posts.
        requireView().findViewById<MySwipeRefreshLayout>(R.id.swipeRefreshLayout).setRefreshing(true)
        // This must come before initListener, which attaches a click listener to newsAdapter.
        initRecyclerViews()
        initListener()
    }
}
