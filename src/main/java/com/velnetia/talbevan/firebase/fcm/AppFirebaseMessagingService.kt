/*
 * Receives Firebase Cloud Messaging traffic and turns it into local notifications. A data message
 * with a JSON "payload" entry is parsed with Gson into an AppNotification and routed by its title
 * to a canteen-request or a link notification. A message with only a notification part is handed
 * to the helper as it is. Refreshed registration tokens go to the application object for upload.
 */
package com.velnetia.talbevan.firebase.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.model.notification.AppNotification
import logging.LogFileUtils.logDebug
import logging.LogFileUtils.logInfo

class AppFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        logInfo("${TAG} onMessageReceived from: " + remoteMessage.from)
        logInfo("${TAG} onMessageReceived remoteMessage: " + remoteMessage)
        logInfo("${TAG} onMessageReceived remoteMessage.data: " + remoteMessage.data)
        logInfo("${TAG} onMessageReceived remoteMessage.notification: " + remoteMessage.notification)

        // Check if message contains a data payload.
        val dataMap = remoteMessage.data
        // The data payload takes priority: when any data key exists, the notification part is
        // never examined.
        if (dataMap.isNotEmpty()) {
            val data = remoteMessage.data
            logInfo("${TAG} Remote data notification $data")
            val notificationHelper = NotificationHelper.getInstance(applicationContext)
            // Data without a "payload" key is logged above and then dropped without a
            // notification.
            if (data.isNotEmpty() && data.containsKey("payload")) {
                try {
                    var notificationObject: AppNotification? = null
                    val notificationPayload = data.getOrDefault("payload", null)
                    // Malformed JSON is caught here, so a bad payload leaves notificationObject
                    // null and no notification is shown.
                    try {
                        notificationObject =
                            Gson().fromJson(notificationPayload, AppNotification::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (notificationObject != null) {

                        // A title such as "New Canteen Request" gets the canteen notification; a
                        // null title or any other text falls back to a link notification.
                        if (notificationObject.title?.contains("Canteen Request") == true) {
                            notificationHelper.showCanteenRequestNotification(notificationObject)
                        } else {
                            notificationHelper.showLinkNotification(notificationObject)
                        }

                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } else if (remoteMessage.notification != null) {
            // Message contains a notification payload.
            if (remoteMessage.getNotification() != null) {
                logInfo("${TAG} Short lived task is done.")
                val notificationHelper = NotificationHelper.getInstance(applicationContext)
                notificationHelper.handleMessage(remoteMessage)
           }
        }

    }

    /**
     * Called when the FCM registration token is updated.
     */
    override fun onNewToken(token: String) {
        logDebug("Refreshed token received")
        sendRegistrationTokenToServer(token)
    }

    private fun sendRegistrationTokenToServer(token: String?) {
        logDebug("sendRegistrationTokenToServer()")
        // A null or empty token is skipped; the cast below throws ClassCastException if the
        // Application class is not CAttendanceAdminApplication.
        token?.let {
            if (it.isNotEmpty()) {
                (application as CAttendanceAdminApplication).updateDeviceToken2(it)
            }
        }

    }

    companion object {
        val TAG = AppFirebaseMessagingService::class.simpleName
    }
}
