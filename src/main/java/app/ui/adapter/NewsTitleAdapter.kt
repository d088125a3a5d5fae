/*
 * Binds each NewsInfo to the item_news_5 row and shows only its title; LoadMoreModule lets the
 * list request further pages as the user scrolls.
 */
package app.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.NewsInfo

class NewsTitleAdapter(data: MutableList<NewsInfo>?) : BaseQuickImproAdapter<NewsInfo, BaseViewHolder>(R.layout.item_news_5, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: NewsInfo) {
        holder.setText(R.id.tvNewsTitle, item.title)

    }


}
