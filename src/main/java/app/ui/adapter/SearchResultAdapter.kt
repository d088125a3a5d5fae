/*
 * Renders search results as rows, each with a title stripped of tags, the first match of the
 * search keyword colored, a month-day date and a Glide thumbnail that is cropped and given rounded
 * corners. The keyword is a val, so it is fixed per adapter and a new keyword needs a new adapter.
 */
package app.ui.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import app.util.file.DateFormatUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.SearchInfo

class SearchResultAdapter(data: MutableList<SearchInfo>?, val keyword: String?) : BaseQuickImproAdapter<SearchInfo, BaseViewHolder>(R.layout.item_search_result, data),com.chad.library.adapter.base.module.LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SearchInfo) {
        // strip HTML tags from the title
        val title=item.title?.replace(Regex("</?.*?>"), "")
        val spannableStringBuilder = SpannableStringBuilder(title)
        if (keyword !=null){
            // indexOf is case-sensitive and finds only the first match, so for the title "abab"
            // and the keyword "b" only the range 1 to 2 is colored.
            val start = title?.indexOf(keyword)

            if (start != -1 && start !=null) {
                spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#1885FE")), start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        holder.setText(R.id.tvSearchTitle, spannableStringBuilder).setText(R.id.timeText, DateFormatUtils.format(item.add_time * 1000, "MM-dd"))
        // CenterCrop runs before RoundedCorners(4), so the corners are rounded on the already
        // cropped image; the placeholder image also serves as the error image.
        val requestOptions = RequestOptions()
                .transform(CenterCrop(), RoundedCorners(4)).placeholder(R.mipmap.placeholder_icon_long)
                .error(R.mipmap.placeholder_icon_long)
        val requestBuilder = Glide.with(context).load(item.smallimg).apply(requestOptions)
        // thumbnail(0.1f) first shows a copy at a tenth of the full size while the full image
        // loads.
        requestBuilder.thumbnail(0.1f).into(holder.getView<ImageView>(R.id.iv))

    }


}
