/*
 * Builds the main screen's tab fragments: four tabs normally, three in compact mode. Each call
 * creates a new fragment. IndexFragment receives the permission helper given to the adapter.
 */
package app.search.adapter

import androidx.fragment.app.Fragment
import app.permission.PermissionHelper
import app.ui.pager.PageProvider
import yc.com.socialWork.ui.fragment.CollectMainFragment
import yc.com.socialWork.ui.fragment.HeadlineMainFragment
import yc.com.socialWork.ui.fragment.IndexFragment
import yc.com.socialWork.ui.fragment.MineFragment

class MainPagerAdapter(val compactMode: Boolean, val permissionHelper: PermissionHelper) : PageProvider {
    override fun getCount(): Int {
        return if (compactMode) 3 else 4
    }

    // In compact mode the headline tab is left out and the later tabs move up by one
    override fun getItem(position: Int): Fragment {
        // With compactMode true, position 1 gives CollectMainFragment and 2 gives MineFragment.
        // Position 3 gives a blank Fragment, but getCount returns 3, so that page is never
        // requested. Any position past 3 also gives a blank Fragment.
        return when (position) {
            0 -> IndexFragment(permissionHelper)
            1 -> if (compactMode) CollectMainFragment() else HeadlineMainFragment()
            2 -> if (compactMode) MineFragment() else CollectMainFragment()
            3 -> if (compactMode) Fragment() else MineFragment()
            else -> Fragment()
        }
    }
}
