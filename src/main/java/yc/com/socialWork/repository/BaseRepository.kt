/*
 * Base for repositories that build one remote API model per instance on first access through
 * createModel(), gather Rx subscriptions into a CompositeDisposable, and dispose them in
 * release().
 */
package yc.com.socialWork.repository

import android.content.Intent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.net.api.RemoteApi
import yc.com.socialWork.base.APP

abstract class BaseRepository<M: RemoteApi> {

    var disposables: CompositeDisposable? = null
    protected abstract fun createModel(): M
    val model: M by lazy { createModel() }



    protected open fun addDisposable(disposable: Disposable?) {
        // The container is created only when the first subscription arrives, so disposables stays
        // null until then.
        disposables ?: let {
            disposables = CompositeDisposable()
        }
        if (disposable != null) {
            disposables?.add(disposable)
        }
    }

    fun sendOnlineBroadcast() {
        val intent = Intent()
        intent.action = "yc.com.cost.online"
        APP.getInstance().applicationContext.sendBroadcast(intent)
    }

    open fun release() {
        disposables?.dispose()
        // Reading model here builds it through createModel() if nothing used it before.
        model.release()
    }
}
