package yc.com.socialWork.repository

import android.content.Intent
import e.a.o.a
import e.a.o.b_2
import app.net.api.RemoteApi
import yc.com.socialWork.base.APP

abstract class BaseRepository<M: RemoteApi> {

    var disposables: a? = null
    protected abstract fun createModel(): M
    val model: M by lazy { createModel() }



    protected open fun addDisposable(disposable: b_2?) {
        disposables ?: let {
            disposables = a()
        }
        if (disposable != null) {
            disposables?.b(disposable)
        }
    }

    fun sendOnlineBroadcast() {
        val intent = Intent()
        intent.action = "yc.com.building.online"
        APP.getInstance().applicationContext.sendBroadcast(intent)
    }

    open fun release() {
        disposables?.dispose()
        model?.reset()
    }
}
