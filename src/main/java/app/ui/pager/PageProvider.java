package app.ui.pager;

import androidx.fragment.app.Fragment;

/**
 * getItem is expected only for positions 0 to getCount() - 1.
 */
public interface PageProvider {

    /**
     * 已有项数量
     * @return  数量
     */
    int getCount();

    /**
     * 指定索引的内容项
     * @param position 索引位置
     * @return 内容项
     */
    Fragment getItem(int position);
}
