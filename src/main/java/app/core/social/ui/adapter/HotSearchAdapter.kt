/*
 * Binds each SearchInfo to an item_hot_search row, showing only its keyword text. This adapter
 * sets no click handling of its own.
 */
package app.core.social.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.SearchInfo

class HotSearchAdapter(data: MutableList<SearchInfo>?) : BaseQuickImproAdapter<SearchInfo, BaseViewHolder>(R.layout.item_hot_search, data) {
    override fun convert(holder: BaseViewHolder, item: SearchInfo) {
        holder.setText(R.id.tv_hot_keyword, item.keyword)
    }
}
