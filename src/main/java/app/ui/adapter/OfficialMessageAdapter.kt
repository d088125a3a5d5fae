/*
 * Shows each official message's title and time. add_time is in seconds, so it is multiplied by
 * 1000 into milliseconds before it is formatted as yyyy-MM-dd HH:mm.
 */
package app.ui.adapter

import app.util.file.DateFormatUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.MessageInfo

class OfficialMessageAdapter(data: MutableList<MessageInfo>?) : BaseQuickImproAdapter<MessageInfo, BaseViewHolder>(R.layout.item_official_message, data) {
    override fun convert(holder: BaseViewHolder, item: MessageInfo) {
        holder.setText(R.id.tv_message_title, item.title)
            .setText(R.id.tv_message_time, DateFormatUtils.format(item.add_time * 1000, "yyyy-MM-dd HH:mm"))
    }
}
