/*
 * Binds each CityInfo into an item_city row, showing its name and reflecting its isSelect flag.
 */
package yc.com.socialWork.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.CityInfo

class CityAdapter(data: MutableList<CityInfo>?) : BaseQuickImproAdapter<CityInfo, BaseViewHolder>(R.layout.item_city, data) {
    override fun convert(holder: BaseViewHolder, item: CityInfo) {
        holder.getView<TextView>(R.id.tv_city).apply {
            text = item.name
            // Selection shows twice: as the view's selected state and as main_blue rather than
            // black text.
            isSelected = item.isSelect
            setTextColor(ContextCompat.getColor(context, if (item.isSelect) R.color.main_blue else R.color.black))
        }
    }
}
