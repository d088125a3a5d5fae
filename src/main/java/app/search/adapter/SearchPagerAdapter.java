/*
 * Supplies the search result pages as Fragments, each built from the same keyword. getCount and
 * getItem must stay in step: getItem creates a new Fragment each time through pick.
 */
package app.search.adapter;

import androidx.fragment.app.Fragment;

import app.ui.pager.PageProvider;
import yc.com.socialWork.ui.fragment.SearchInformationFragment;
import yc.com.socialWork.ui.fragment.SearchPaperFragment;
import yc.com.socialWork.ui.fragment.SearchQuestionBankFragment;

/**
 * 搜索结果页的页面提供者：题库、试卷、资讯三个页面，均按关键词创建。
 */
public final class SearchPagerAdapter implements PageProvider {

    /**
     * Fixed at construction and shared by every page this provider builds.
     */
    public final String keyword;

    public SearchPagerAdapter(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        // Must equal the number of distinct cases in pick, or pages will be missing or repeated.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        return pick(position);
    }

    private Fragment pick(int position) {
        // Any position outside 0 to 2 falls through to default, so position 5 or -1 also gets the
        // information fragment.
        switch (position) {
            case 0:
                // Only this fragment is built through Factory; the other two use Companion.
                return SearchQuestionBankFragment.Factory.newInstance(keyword);
            case 1:
                return SearchPaperFragment.Companion.newInstance(keyword);
            case 2:
            default:
                return SearchInformationFragment.Companion.newInstance(keyword);
        }
    }
}
