/*
 * Pages through a list that is already split into chunks. Each page is a RecyclerView showing its
 * chunk in a four-column grid through SubjectIconAdapter. Tapping an icon opens
 * SubjectDetailActivity with that subject's id and name. Pages are built and removed on demand,
 * and each RecyclerView serves as its own page key.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import yc.com.socialWork.model.bean.SubjectInfo
import yc.com.socialWork.ui.activity.SubjectDetailActivity

/**
 * 首页考试科目：每页一个4列的科目图标表格，点击科目进入该科目的学习首页
 */
class SubjectPagerAdapter(private val chunkInfo: List<List<SubjectInfo>>) : PagerAdapter() {

    override fun getCount(): Int = chunkInfo.size

    /**
     * A page is matched to its key by the view itself, because instantiateItem returns the
     * RecyclerView.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val recyclerView = RecyclerView(container.context)
        recyclerView.layoutManager = GridLayoutManager(container.context, 4)
        val adapter = SubjectIconAdapter(chunkInfo[position].toMutableList(), true)
        adapter.setOnItemClickListener { _, _, index ->
            val subject = adapter.getItem(index)
            SubjectDetailActivity.start(container.context, subject.id.toString(), subject.catalogname)
        }
        recyclerView.adapter = adapter
        container.addView(recyclerView)
        return recyclerView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the RecyclerView that instantiateItem added and returned for this position.
        container.removeView(`object` as View)
    }
}
