/*
 * Supplies one SubjectCollectFragment per title, each given its 1-based page number and the shared
 * subjectId.
 */
package app.search.adapter

import androidx.fragment.app.Fragment
import app.ui.pager.PageProvider
import yc.com.socialWork.ui.fragment.SubjectCollectFragment

class SubjectPagerAdapter(val titleList: List<String>, val subjectId: String?) : PageProvider {
    override fun getCount(): Int {
        return titleList.size
    }

    override fun getItem(position: Int): Fragment {
        // For example, position 2, the third tab, passes 3.
        return SubjectCollectFragment.newInstance(position + 1, subjectId)
    }
}
