/*
 * Casts the result to String before passing it to updateDeviceToken2. A null or non-String result
 * therefore throws instead of reaching the application.
 */
package callbacks

import com.velnetia.talbevan.base.CAttendanceAdminApplication

/**
 * Receives the push token that FirebaseMessaging.getToken() completes with and hands it to the
 * application, which sends it to the server when it changed (kind 5: the device token).
 */
class ActivityResultHandler(
    private val application: CAttendanceAdminApplication,
    private val kind: Int
) : f5.c<Any?> {
    override fun b(result: Any?) {
        application.updateDeviceToken2(result as String)
    }
}
