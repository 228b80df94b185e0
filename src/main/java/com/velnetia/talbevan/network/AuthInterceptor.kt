/*
 * Stamps each outgoing request with the stored account id and token, plus a composite X-CompanyID
 * header built from the company id, the URL path segments, the account id and the stored IP
 * address. When the reply is 401 or 403, it logs out if the failed call was the token refresh
 * itself or the device is offline. Otherwise it starts an asynchronous refresh whose outcome goes
 * to TokenRefreshCallback or RefreshErrorCallback. The response from chain.proceed is returned
 * unchanged in every branch, and the refresh does not retry the current request.
 */
package com.velnetia.talbevan.network

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velnetia.talbevan.model.login.RefreshTokenRequest
import com.velnetia.talbevan.view.login.activity.SignInActivity

import app.session.RefreshErrorCallback
import app.session.TokenRefreshCallback
import app.util.AppUtils
import preferences.PreferenceStore
import logging.LogFileUtils

import io.reactivex.rxjava3.disposables.CompositeDisposable

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val appContext: Context, private val companyId: Int) :
    NetworkInterceptor() {
    /**
     * Calls clear on the shared preference store, creating the store first if none exists yet,
     * then starts SignInActivity with the given context.
     */
    fun logout(context: Context) {
        if (PreferenceStore.instance == null) {
            // This is double-checked locking. The second null test inside the lock stops two
            // threads from each installing their own store.
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(context)
                }
            }
        }
        val store = PreferenceStore.instance
        (store ?: PreferenceStore(context)).clear()
        SignInActivity.start(context)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (PreferenceStore.instance == null) {
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(appContext)
                }
            }
        }
        // The elvis fallback builds a separate store only if the shared instance became null again
        // after the lock was released.
        val preferenceStore = PreferenceStore.instance ?: PreferenceStore(appContext)
        val accountId = preferenceStore.getString("custom:X-AccountID")
        val auth = preferenceStore.getString("token")
        val request = chain.request()
        LogFileUtils.logInfo("X-AccountID $accountId")

        // addHeader appends rather than replaces, so a request that already carries Content-Type
        // goes out with both values.
        val newRequestBuilder = request.newBuilder()
            .addHeader("X-AccountID", accountId)
            .addHeader("X-Auth", auth)
            .addHeader("Content-Type", "application/json")

        // Module and sub-module names come from the path segments after the first one
        var moduleName = ""
        var subModuleName = ""
        try {
            val urlSegments = request.url.pathSegments
            // For a URL ending in /prod/employees/7/details, the segments are [prod, employees, 7,
            // details], giving moduleName employees and subModuleName 7/details. With only [prod,
            // users], subModuleName repeats users. Fewer than two segments leave both names empty.
            if (urlSegments.size >= 2) {
                moduleName = urlSegments[1]
                subModuleName = if (urlSegments.size > 2) {
                    urlSegments.subList(2, urlSegments.size).joinToString("/")
                } else {
                    moduleName
                }
            }
        } catch (e: Exception) {
            // header values keep whatever was parsed so far
        }

        // A companyId of zero or below, which the shared service passes, leaves X-comId empty. Any
        // positive id is written as its number.
        val comId = if (companyId <= 0) "" else companyId
        val ipAddress = preferenceStore.getString("key_ip_address")
        // With companyId 12 and path [prod, employees, 7], the value begins
        // X-comId=12,X-ModuleName=employees,X-SubModuleName=7 and continues with the account id
        // and stored IP. Commas separate the pairs, so a comma inside any value would blur them.
        val companyIdHeader =
            "X-comId=$comId,X-ModuleName=$moduleName,X-SubModuleName=$subModuleName" +
                    ",X-EntityName=$accountId,clientIp=$ipAddress"
        LogFileUtils.logDebug(companyIdHeader)
        newRequestBuilder.addHeader("X-CompanyID", companyIdHeader)
        newRequestBuilder.method(request.method, request.body)
        val response = chain.proceed(newRequestBuilder.build())
        if (response.code == 401 || response.code == 403) {
            // The refresh call goes through the same kind of interceptor, at
            // prod/users/refreshtoken. A 401 or 403 there must end the session; starting yet
            // another refresh would repeat the cycle.
            if (moduleName.contains("refreshtoken") || subModuleName.contains("refreshtoken")) {
                logout(appContext)
            } else {
                val context = appContext
                // With no network, no refresh can be sent, so the user is logged out at once.
                if (!AppUtils.isNetworkAvailable(context)) {
                    logout(context)
                } else {
                    try {
                        if (PreferenceStore.instance == null) {
                            synchronized(PreferenceStore::class.java) {
                                if (PreferenceStore.instance == null) {
                                    PreferenceStore.instance = PreferenceStore(context)
                                }
                            }
                        }
                        val preferenceStoreNew = PreferenceStore.instance ?: PreferenceStore(context)
                        val email = preferenceStoreNew.getString("email")
                        val refreshToken =
                            preferenceStoreNew.getString("refresh_token")
                        val adUser = preferenceStoreNew.getBoolean("ad_user")
                        val refreshTokenRequest =
                            RefreshTokenRequest(email, refreshToken, adUser)
                        // This round-trips the request through Gson to get the JsonObject body
                        // that requestRefreshToken takes.
                        val json = Gson().toJson(refreshTokenRequest)
                        val jsonObject = Gson().fromJson(json, JsonObject::class.java)
                        // The refresh runs on AppUtils.getScheduler() and its result is observed
                        // on the scheduler from ma.b_2.a(). The CompositeDisposable is local, so
                        // this method keeps no handle for cancelling the call.
                        CompositeDisposable().add(
                            CAApiService.ServiceProvider.getInstance(context)
                                .requestRefreshToken(jsonObject)!!.subscribeOn(AppUtils.getScheduler())
                                .observeOn(ma.b_2.a())
                                .subscribe(
                                    TokenRefreshCallback(
                                        preferenceStoreNew,
                                        this,
                                        context
                                    ), RefreshErrorCallback(this, context)
                                )
                        )
                    } catch (e: Exception) {
                        // Any exception while reading the stored values, building the body or
                        // subscribing ends in logout. This includes the !! on a null Observable.
                        logout(context)
                    }
                }
            }
        }
        return response
    }
}
