/*
 * Uploads one image as a multipart request along with text form fields for the stored token and a
 * fixed app_id, and returns the server reply as a Flowable. The token is read through the
 * tokenStore delegate each time the fields are built. The base URL is read from ApiConfig on every
 * access, so a config change applies to the next upload.
 */
package app.network.api

import app.config.ApiConfig
import app.net.api.RemoteApi
import io.reactivex.Flowable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import yc.com.rthttplibrary.bean.ResultInfo
import yc.com.socialWork.model.bean.ImageCreateBean
import yc.com.socialWork.utils.Preference

class UploadService : RemoteApi() {

    private val tokenStore = Preference("token", "")
    private var token: String by tokenStore

    /**
     * A getter rather than a stored value, so no stale URL is kept between uploads.
     */
    private val baseUrl: String
        get(){
            return ApiConfig.instance.baseUrl
        }

    private fun buildParams(): Map<String, String> {
        val map = hashMapOf<String, String>()

        // Read at build time, so a token saved since the last upload is the one that gets sent.
        map["token"] = currentToken()
        map["app_id"] = "1"
        return map
    }

    private fun currentToken(): String {
        return token
    }

    fun uploadImage(file: File?): Flowable<ResultInfo<List<ImageCreateBean>>>{
        // Upload name: base path, current time and a random number
        val  realfileName  = "$baseUrl${File.separator}${System.currentTimeMillis()}${(Math.random()*10000).toInt()}.jpg"
        val requestFile = RequestBody.create(MediaType.parse("image/png"), file)
        // The generated name, base URL prefix included, becomes the filename of the "file" part;
        // the random suffix runs from 0 to 9999 with no padding, so names differ in length.
        val body = MultipartBody.Part.createFormData("file", realfileName, requestFile)
        val map = hashMapOf<String, RequestBody>()
        buildParams().forEach { (key, value) ->
            value?.let {
                // Each field is wrapped as text/plain so the server sees token and app_id as plain
                // form values next to the file part.
                map[key] = RequestBody.create(MediaType.parse("text/plain"), it)
            }
        }
        return api.uploadFace(map, body)
    }

}
