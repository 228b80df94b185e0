/*
 * Groups small Android helpers for text, dates, edit fields, keyboard, network state and a
 * background scheduler. Several helpers catch exceptions, print the stack trace and return a
 * fallback value instead of throwing. The scheduler is the only state kept: it lives on the
 * application instance, is created on the first call and is reused after that.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import io.reactivex.rxjava3.core.Scheduler
import java.text.SimpleDateFormat
import java.util.Locale

object AppUtils {
    /**
     * Upper-cases only the first character, so "abc" gives "Abc". A string that already starts
     * upper-case comes back unchanged, and "" gives "".
     */
    fun capitalize(text: String): String {
        if (text.length == 0) return ""
        val c: Char = text[0]
        return if (Character.isUpperCase(c)) text else Character.toUpperCase(c)
            .toString() + text.substring(1)
    }

    /**
     * Turns a yyyy-MM-dd day into a weekday, day, short month name and year. Null gives "", and
     * text that won't parse is returned unchanged after its stack trace is printed.
     */
    fun reformatDate(text: String?): String? {
        return try {
            // Locale.US keeps the parsed and printed month and weekday names in English whatever
            // the device language is.
            val sdfSource = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val sdfMonth = SimpleDateFormat("EEE, dd MMM, yyyy", Locale.US)
            if (text == null) "" else sdfMonth.format(sdfSource.parse(text))
        } catch (e: Exception) {
            e.printStackTrace()
            text
        }
    }

    // Refusing to create an action mode suppresses the text selection menu
    class NoOpActionModeCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false
        override fun onDestroyActionMode(mode: ActionMode) {}
    }

    /**
     * Installs a focus listener built from the context and blocks the selection menu. A failure is
     * only printed, so the field may end up with the listener but not the callback.
     */
    fun bindEditText(context: Context, text: EditText) {
        try {
            text.onFocusChangeListener = com.google.android.material.datepicker.e_2(context, 1)
            text.customSelectionActionModeCallback = NoOpActionModeCallback()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On first call, stores Schedulers.io() in the application's appComponent slot. It then
     * returns that slot cast to Scheduler, so later calls get the same instance.
     */
    @JvmStatic fun getScheduler(): Scheduler {
        val instance: CAttendanceAdminApplication = CAttendanceAdminApplication.instance2
        if (instance.appComponent == null) {
            instance.appComponent = io.reactivex.rxjava3.schedulers.Schedulers.io()
        }
        return instance.appComponent as Scheduler
    }

    @JvmStatic fun hideKeyboard(activity: Activity) {
        val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a fresh View stands in so a view is always passed along.
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }

    /**
     * Checks if the device has an active network connection (mobile, WiFi, or ethernet).
     * @param context Context used to access ConnectivityManager.
     * @return `true` if connected, `false` otherwise.
     */
    @JvmStatic fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 23, a missing active network or missing capabilities returns false early.
            // Only Wi-Fi, cellular and ethernet transports count as connected, so a Bluetooth-only
            // link gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = cm.activeNetwork ?: return false
                val capabilities = cm.getNetworkCapabilities(network) ?: return false
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } else {
                // Older releases use NetworkInfo, and a null value counts as not connected.
                @Suppress("DEPRECATION")
                cm.activeNetworkInfo?.isConnected == true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
