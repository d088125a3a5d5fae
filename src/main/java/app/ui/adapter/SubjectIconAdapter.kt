/*
 * Shows subject tiles, each with a cover image and the catalog name. When showPlaceholder is on
 * and the icon is null or empty, the row gets the static bg_subject_icon image directly and no
 * Glide request is made; otherwise Glide loads the icon center-cropped, with that image as its
 * placeholder.
 */
package app.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.SubjectInfo

class SubjectIconAdapter(data: MutableList<SubjectInfo>?, val showPlaceholder: Boolean) : BaseQuickImproAdapter<SubjectInfo, BaseViewHolder>(R.layout.item_subject_icon, data) {
    override fun convert(holder: BaseViewHolder, item: SubjectInfo) {

        if(showPlaceholder&& TextUtils.isEmpty(item.icon)){
            holder.setImageResource(R.id.iv_cover, R.mipmap.bg_subject_icon)
        }else{
            Glide.with(context).load(item.icon).placeholder(R.mipmap.bg_subject_icon).centerCrop().into(holder.getView<ImageView>(R.id.iv_cover))
        }




        holder.setText(R.id.tvTitle, item.catalogname)
    }


}
