/*
 * Shows each saved search string, unchanged, in the keyword text view of an item_search_history
 * row.
 */
package app.core.social.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter

class SearchHistoryAdapter(data: MutableList<String>?) : BaseQuickImproAdapter<String, BaseViewHolder>(R.layout.item_search_history, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_history_keyword, item)
    }
}
