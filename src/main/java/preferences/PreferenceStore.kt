/*
 * Wraps one SharedPreferences file in typed getters and setters with fixed defaults, shared
 * through a lazily created singleton. Writes use apply, so they land in memory at once and reach
 * disk in the background. The plan checks read the stored plan_type, and admin status is parsed
 * from the profile_data JSON on every read.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.velnetia.talbevan.model.user.LoginUser

/**
 * The app's settings, kept in one private SharedPreferences file. Missing strings read as "",
 * missing flags as false.
 */
class PreferenceStore(context: Context) {

    /**
     * Keeping the application context means the store holds no reference to an activity.
     */
    val sharedPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The elvis turns a null from getString into "".
     */
    fun getString(key: String): String = sharedPreferences.getString(key, "") ?: ""

    fun get(key: String): String = getString(key)

    fun putString(key: String, value: String?) {
        // Passing null removes the key, so a later read gives "".
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean?) {
        // Null is stored as false; putInt below stores null as 0.
        sharedPreferences.edit().putBoolean(key, value ?: false).apply()
    }

    fun putInt(key: String, value: Int?) {
        sharedPreferences.edit().putInt(key, value ?: 0).apply()
    }

    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    /** The plan stored at login (LoginUser.planId); before any login, the full plan. */
    private val planType: Int
        get() = sharedPreferences.getInt("plan_type", FULL_PLAN)

    /** Leave menu and tiles belong to the full plan. */
    val isLeaveEnabled: Boolean
        get() = planType == FULL_PLAN

    /** Whether the signed-in user (profile_data) is an admin. */
    val isAdmin: Boolean
        get() {
            val profile = getString("profile_data")
            if (profile.isEmpty()) return false
            // A JSON null or a missing admin field reads as false; malformed JSON makes fromJson
            // throw.
            return Gson().fromJson(profile, LoginUser::class.java)?.admin ?: false
        }

    /** Shift plan and holiday calendar fields belong to the full plan. */
    fun isFeatureEnabled(): Boolean = planType == FULL_PLAN

    /** A shift plan is required where the plan has shift plans. */
    fun isValid(): Boolean = isFeatureEnabled()

    companion object {
        private const val PREFS_NAME = "CAttendanceAdminPrefs"

        /** LoginUser.planId's default: the plan with every feature. */
        private const val FULL_PLAN = 15

        @JvmStatic
        var instance: PreferenceStore? = null

        // Double-checked creation: the lock is taken only while no instance exists, and the inner
        // check stops two threads from each building one.
        @JvmStatic
        fun getInstance(context: Context): PreferenceStore {
            if (instance == null) {
                synchronized(PreferenceStore::class.java) {
                    if (instance == null) {
                        instance = PreferenceStore(context)
                    }
                }
            }
            return instance!!
        }
    }
}
