package app.ui.util

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.youth.banner.Banner
import d.b.a.k.m.d.i_2
import d.b.a.k.m.d.w
import yc.com.socialWork.utils.GlideImageLoader

object ImageBannerHelper {
    @JvmStatic
    @SuppressLint("CheckResult")
    fun loadImage(imageView: ImageView, imgUrl: String?, placeholder: Drawable?, error: Drawable?, round: Int) {
        imageView.let {
            val requestBuilder: d.b.a.f_2<Bitmap> = d.b.a.b_2.t(it.context).f()
            requestBuilder.D0(imgUrl)

            if (placeholder != null) {
                requestBuilder.a0(placeholder)
            }

            if (error != null) {
                requestBuilder.k(error)
            }

            requestBuilder.a(
                if (round != 0) {
                    d.b.a.o.g_2()
                        .n0(i_2(), w(round))
                } else {
                    d.b.a.o.g_2.q0()
                }
            )


            requestBuilder.A0(it)
        }
    }

    @JvmStatic
    fun setupBanner(banner: Banner, imageList: List<String>?, bannerStyle: Int?, delay: Boolean?, delayValue: Int?) {
        banner.s(bannerStyle ?: 1)
        banner.w(GlideImageLoader())
        if (imageList != null) {
            banner.x(imageList)
        }
        banner.r(d.i.a.f_2.a)
        banner.q(delay ?: true)
        banner.v(delayValue ?: 2500)
        banner.y(6)
        banner.C()
    }
}
