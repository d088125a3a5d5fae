/*
 * Supplies one page per title. Mode 1 gives error pages that carry errorCode, and any other mode
 * gives record pages, all for the same subjectId.
 */
package app.search.adapter

import androidx.fragment.app.Fragment
import app.ui.pager.PageProvider
import yc.com.socialWork.ui.fragment.SubjectErrorFragment
import yc.com.socialWork.ui.fragment.SubjectRecordFragment

class SubjectListPagerAdapter(val titleList: List<String>, val subjectId: String?, var mode:Int,val errorCode: Int?) :
    PageProvider {
    override fun getCount(): Int {
        return titleList.size
    }

    override fun getItem(position: Int): Fragment {
        // Pages get 1-based numbers, so position 0 becomes 1. Because mode is a var, a change
        // applies only to pages built afterwards.
        return if (mode == 1) SubjectErrorFragment.newInstance(position + 1, subjectId,errorCode) else SubjectRecordFragment.createInstance(
            position + 1,
            subjectId
        )

    }
}
