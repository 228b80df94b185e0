/*
 * OkHttp interceptor that sends each request on as it arrives and returns the chain's response;
 * its callbacks field holds the shared empty Defaults object from the nested interface's
 * companion.
 */
package com.velnetia.talbevan.network

import okhttp3.Interceptor
import okhttp3.Response

open class NetworkInterceptor : Interceptor {
    @JvmField
    val callbacks: Defaults = Defaults.DEFAULT

    init {
        val emptyEntries = emptySet<String>()
    }

    // Passes the request on unchanged.
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

    interface Defaults {
        companion object {
            @JvmField
            val DEFAULT: Defaults = object : Defaults {}
        }
    }
}
