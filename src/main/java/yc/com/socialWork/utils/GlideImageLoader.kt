/*
 * Banner image loader that loads any path Glide accepts into the given view, center-cropped then
 * rounded, with a default banner placeholder.
 */
package yc.com.socialWork.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.loader.ImageLoader
import yc.com.socialWork.R

class GlideImageLoader  : ImageLoader() {
    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        // CenterCrop runs before RoundedCorners so the corners are cut from the cropped image; the
        // radius of 15 is in pixels.
        var options = RequestOptions().transform(CenterCrop(), RoundedCorners(15)).apply {
            placeholder(R.mipmap.img_default_banner).diskCacheStrategy(DiskCacheStrategy.ALL)
        }
        Glide.with(context).load(path).apply(options).into(imageView)
    }
}
