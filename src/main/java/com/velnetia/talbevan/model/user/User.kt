/*
 * Keeps the signed-in user in one in-memory cache, backed by a JSON profile in the shared
 * preference store. getLoginUser reads and parses the stored profile only while the cache is
 * empty. setLoginUser replaces the cache, then writes the profile and several single values taken
 * from it. Both create the shared store first with double-checked locking on its class.
 */
package com.velnetia.talbevan.model.user

import android.content.Context
import com.google.gson.GsonBuilder
import preferences.PreferenceStore

object User {
    /**
     * Shared cache for all callers; it stays null until a read finds a stored profile or
     * setLoginUser runs.
     */
    private var mLoginUser: LoginUser? = null
    const val ACTIVE_USER = "1"

    fun getLoginUser(context: Context): LoginUser? {
        // While the cache is null, every call reads and parses the stored profile again.
        if (mLoginUser == null) {
            // Lazily create the shared preference store
            if (PreferenceStore.instance == null) {
                synchronized(PreferenceStore::class.java) {
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(context)
                    }
                }
            }
            // The elvis fallback builds a separate, unshared store only if the shared one is still
            // null.
            val json = (PreferenceStore.instance ?: PreferenceStore(context)).getString("profile_data")
            mLoginUser = GsonBuilder().create().fromJson(json, LoginUser::class.java)
        }
        return mLoginUser
    }

    fun setLoginUser(context: Context, loginUser: LoginUser) {
        // The cache is set before storing, so later getLoginUser calls skip the stored copy.
        mLoginUser = loginUser
        // Lazily create the shared preference store
        if (PreferenceStore.instance == null) {
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(context)
                }
            }
        }
        val mPreferenceStore = PreferenceStore.instance ?: PreferenceStore(context)
        mPreferenceStore.putString("profile_data", GsonBuilder().create().toJson(loginUser))
        mPreferenceStore.putInt("plan_type", loginUser.planId)
        mPreferenceStore.putInt("emp_id", loginUser.id)
        mPreferenceStore.putBoolean("aadhaar_permission", loginUser.aadhaarPermission)
        mPreferenceStore.putInt(
            "app_version_code",
            68
        )
        mPreferenceStore.putString(
            "device_os_version",
            android.os.Build.VERSION.RELEASE)
        mPreferenceStore.putBoolean("leaveApprovalAllowed",
            loginUser.leaveApprovalAllowed)
        mPreferenceStore.putBoolean("leaveOTPEnabled",
            loginUser.leaveOTPEnabled)
    }

    /**
     * Returns false when no user is stored or its isCanteenUser flag is null.
     */
    fun isCanteenUser(context: Context): Boolean {
        val user = getLoginUser(context)
        if (user != null) {
            user.isCanteenUser?.let {
                return it
            }
        }
        return false
    }
}
