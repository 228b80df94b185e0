/*
 * Adds fixed qt_api_key and qt_agency_id headers and a JSON content type to each request that
 * passes through the OkHttp chain. It then forwards the rebuilt request with its original method
 * and body.
 */
package com.velnetia.talbevan.network

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor(context: Context) : NetworkInterceptor() {
    private val apiKey: String= "YOUR_QT_API_KEY"
    private val agencyIdKey: String = "YOUR_QT_AGENCY_ID"

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
            .addHeader("qt_api_key", apiKey)
            .addHeader("qt_agency_id", agencyIdKey)
            .addHeader("Content-Type", "application/json")
        requestBuilder.method(original.method, original.body)
        return chain.proceed(requestBuilder.build())
    }
}
