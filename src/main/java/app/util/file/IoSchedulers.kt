/*
 * Supplies an RxJava Flowable transformer that moves upstream work onto the io scheduler and
 * delivers items on the Android main thread; apply it with compose.
 */
package app.util.file

import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object IoSchedulers {
    /** 在 io 线程请求，在主线程回调 */
    @JvmStatic
    fun <T> ioToMain(): FlowableTransformer<T, T> = FlowableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
