package app.repository

import app.network.api2.SettingRequest
import app.util.file.IoSchedulers
import kotlin.coroutines.suspendCoroutine
import yc.com.socialWork.repository.BaseRepository

class StringRepository : BaseRepository<SettingRequest>() {
    override fun createModel(): SettingRequest {
        return SettingRequest()
    }

    suspend fun submitFeedback(content: String): String {
        return suspendCoroutine {
            model?.submitFeedback(content)?.let { observable ->
                val callback = StringRequestCallback(
                    this@StringRepository, null, null, it, it
                )
                observable.compose(IoSchedulers.ioToMain()).subscribeWith(callback)
                addDisposable(callback)
            }
        }
    }

}
