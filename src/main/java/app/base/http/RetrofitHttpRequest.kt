/*
 * Builds one shared Retrofit client with fastjson conversion and RxJava2 call adapters, pointed at
 * the server address from ApiConfig. Every request passes through an OkHttp interceptor with
 * 15-second connect and read timeouts. The interceptor adds the stored login token to form bodies;
 * all other requests go out unchanged. Callers get services through get().create(...), which
 * reuses the single instance.
 */
package app.base.http

import app.config.ApiConfig
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import okhttp3.FormBody
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import yc.com.socialWork.utils.Preference
import java.util.concurrent.TimeUnit

/**
 * Retrofit 实例：服务器地址取自 ApiConfig，表单请求补上登录 token
 */
class RetrofitHttpRequest private constructor() {

    private val token by Preference("token", "")

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(ApiConfig.instance.baseUrl)
        .client(OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                val body = request.body()
                // Scans every field name, so a form that already has a token is sent as it is. A
                // form a=1 with no token field becomes a=1 followed by a token field.
                if (body is FormBody && (0 until body.size()).none { body.name(it) == "token" }) {
                    // FormBody cannot be changed, so the form is rebuilt. addEncoded copies the
                    // names and values that are already encoded, so they are not encoded a second
                    // time.
                    val builder = FormBody.Builder()
                    for (i in 0 until body.size()) builder.addEncoded(body.encodedName(i), body.encodedValue(i))
                    builder.add("token", token)
                    chain.proceed(request.newBuilder().post(builder.build()).build())
                } else {
                    chain.proceed(request)
                }
            }
            .build())
        .addConverterFactory(Retrofit2ConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        private val instance by lazy { RetrofitHttpRequest() }

        @JvmStatic
        fun get(): RetrofitHttpRequest = instance
    }
}
