/*
 * Fetches version information through VersionRequest as a suspend function. It subscribes a
 * VersionInfoCallback whose single continuation returns the VersionInfo or throws its
 * CoroutineException.
 */
package app.repository

import app.network.api.VersionRequest
import app.util.file.IoSchedulers
import kotlin.coroutines.suspendCoroutine
import yc.com.socialWork.model.bean.VersionInfo
import yc.com.socialWork.repository.BaseRepository

class VersionRepository : BaseRepository<VersionRequest>() {
    override fun createModel(): VersionRequest {
        return VersionRequest()
    }

    /**
     * 同步获取版本信息
     */
    suspend fun fetchVersion(): VersionInfo {
        return suspendCoroutine {
            model?.fetchVersion()?.let { observable ->
                val callback = VersionInfoCallback(
                    this@VersionRepository,
                    null,
                    null,
                    it,
                    it
                )
                // The transformer is applied before subscribeWith, so the callback sees the stream
                // as shaped by IoSchedulers.ioToMain(). The subscriber is then registered through
                // addDisposable.
                observable.compose(IoSchedulers.ioToMain())
                    .subscribeWith(callback)
                addDisposable(callback)
            }
        }
    }

}
