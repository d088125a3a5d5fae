/*
 * Supplies one HeadlineFragment page per catalog entry, built from that entry's id, so page count
 * and order follow the list.
 */
package app.search.adapter

import androidx.fragment.app.Fragment
import app.ui.pager.PageProvider
import yc.com.socialWork.model.bean.NewsInfo
import yc.com.socialWork.ui.fragment.HeadlineFragment

class HeadlinePagerAdapter(val catalogs: List<NewsInfo>) : PageProvider {
    override fun getCount(): Int {
        return catalogs.size
    }

    override fun getItem(position: Int): Fragment {
        // The position must lie within catalogs, or the list lookup throws.
        val item = catalogs[position]
        return HeadlineFragment.newInstance(item.id)
    }
}
