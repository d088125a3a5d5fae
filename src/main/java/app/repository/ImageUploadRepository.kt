/*
 * Uploads one image file through UploadService and suspends until ImageUploadCallback resumes with
 * the server's list of created image records or throws its CoroutineException.
 */
package app.repository

import app.network.api.UploadService
import app.util.file.IoSchedulers
import java.io.File
import kotlin.coroutines.suspendCoroutine
import yc.com.socialWork.model.bean.ImageCreateBean
import yc.com.socialWork.repository.BaseRepository

class ImageUploadRepository : BaseRepository<UploadService>() {

    override fun createModel(): UploadService {
        return UploadService()
    }

    suspend fun uploadImages(file: File): List<ImageCreateBean> {
        return suspendCoroutine {
            model?.uploadImage(file)?.let { observable ->
                val callback = ImageUploadCallback(this@ImageUploadRepository, null, null, it, it)
                observable.compose(IoSchedulers.ioToMain()).subscribeWith(callback)
                // Handing the subscriber to addDisposable keeps it tracked by BaseRepository
                // alongside the repository's other subscriptions.
                addDisposable(callback)
            }
        }
    }
}
