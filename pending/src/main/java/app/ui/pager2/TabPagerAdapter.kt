package app.ui.pager2

import androidx.fragment.app.Fragment

import app.ui.pager.PageProvider

import c.l.d.l
import c.l.d.p

// behavior 1: only the current fragment is resumed
class TabPagerAdapter(fm: l) : p(fm, 1) {

    lateinit var manager: PageProvider
    private var titles: List<String>? = null

    constructor(manager: PageProvider, titles: List<String>? = null, fm: l) : this(fm) {
        this.manager = manager
        this.titles = titles
    }

    override fun a(position: Int): Fragment? {
        return manager.getItem(position)
    }

    override fun getCount(): Int {
        return manager.getCount()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles?.get(position)
    }
}
