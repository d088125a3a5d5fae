/*
 * Each instance builds an ApiService through RetrofitHttpRequest; release is empty.
 */
package app.net.api

import app.base.http.RetrofitHttpRequest
import app.network.api.ApiService

open class RemoteApi {
    val api: ApiService = RetrofitHttpRequest.get().create(ApiService::class.java)

    fun release() {}
}
