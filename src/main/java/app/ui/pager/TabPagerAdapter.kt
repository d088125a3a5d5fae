/*
 * Feeds a FragmentPagerAdapter from a PageProvider, which supplies each page's fragment and the
 * page count, with optional titles looked up by position.
 */
package app.ui.pager

import androidx.fragment.app.Fragment

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

// behavior 1: only the current fragment is resumed
class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The one-argument constructor leaves this unset, so getItem and getCount throw until it is
     * assigned.
     */
    lateinit var manager: PageProvider
    private var titles: List<String>? = null

    constructor(manager: PageProvider, titles: List<String>? = null, fm: FragmentManager) : this(fm) {
        this.manager = manager
        this.titles = titles
    }

    override fun getItem(position: Int): Fragment {
        return manager.getItem(position)
    }

    override fun getCount(): Int {
        return manager.getCount()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles?.get(position)
    }
}
