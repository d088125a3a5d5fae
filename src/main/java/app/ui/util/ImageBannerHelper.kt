/*
 * Sets up two Glide-based views: loadImage builds one bitmap request for an ImageView, with
 * optional placeholder and error drawables and a shape transform. setupBanner gives a Banner a
 * Glide image loader, fills in defaults for unset options and starts it.
 */
package app.ui.util

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import yc.com.socialWork.utils.GlideImageLoader

object ImageBannerHelper {
    @JvmStatic
    @SuppressLint("CheckResult")
    fun loadImage(imageView: ImageView, imgUrl: String?, placeholder: Drawable?, error: Drawable?, round: Int) {
        imageView.let {
            val requestBuilder: RequestBuilder<Bitmap> = Glide.with(it.context).asBitmap()
            requestBuilder.load(imgUrl)

            // Null drawables are skipped, so the request keeps Glide's behaviour of showing
            // nothing while loading or on failure.
            if (placeholder != null) {
                requestBuilder.placeholder(placeholder)
            }

            if (error != null) {
                requestBuilder.error(error)
            }

            // A non-zero round center-crops the image and then rounds its corners by that many
            // pixels, so 8 gives 8 px corners; zero does not mean square corners but a full circle
            // crop.
            requestBuilder.apply(
                if (round != 0) {
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(round))
                } else {
                    RequestOptions.circleCropTransform()
                }
            )


            requestBuilder.into(it)
        }
    }

    @JvmStatic
    fun setupBanner(banner: Banner, imageList: List<String>?, bannerStyle: Int?, autoPlay: Boolean?, delayTime: Int?) {
        // A null style, autoPlay or delayTime falls back to CIRCLE_INDICATOR, true and 2500. A
        // null list leaves the banner with whatever images it already had.
        banner.setBannerStyle(bannerStyle ?: BannerConfig.CIRCLE_INDICATOR)
        banner.setImageLoader(GlideImageLoader())
        if (imageList != null) {
            banner.setImages(imageList)
        }
        banner.setBannerAnimation(Transformer.Default)
        banner.isAutoPlay(autoPlay ?: true)
        banner.setDelayTime(delayTime ?: 2500)
        banner.setIndicatorGravity(BannerConfig.CENTER)
        banner.start()
    }
}
