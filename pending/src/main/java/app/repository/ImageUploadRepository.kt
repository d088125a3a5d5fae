package app.repository

import app.network.api2.ImageUploadRequest
import app.scheduler.IoSchedulers
import java.io.File
import kotlin.coroutines.suspendCoroutine
import yc.com.socialWork.model.bean.ImageCreateBean
import yc.com.socialWork.repository.BaseRepository

class ImageUploadRepository : BaseRepository<ImageUploadRequest>() {

    override fun createModel(): ImageUploadRequest {
        return ImageUploadRequest()
    }

    suspend fun uploadImages(file: File): List<ImageCreateBean> {
        return suspendCoroutine {
            model?.upload(file)?.let { observable ->
                val callback = ImageUploadCallback(this@ImageUploadRepository, null, null, it, it)
                observable.d(IoSchedulers.io()).p(callback)
                attachDisposable(callback)
            }
        }
    }
}
