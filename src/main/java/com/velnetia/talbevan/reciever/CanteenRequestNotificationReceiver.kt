/*
 * Handles a tap on a canteen-request notification action: it copies the notification id, request
 * id and action from the intent into WorkManager input data, queues a one-time
 * CanteenRequestWorker, then dismisses the notification.
 */
package com.velnetia.talbevan.reciever

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.velnetia.talbevan.work.CanteenRequestWorker

import java.util.HashMap

class CanteenRequestNotificationReceiver : BroadcastReceiver() {
    final override fun onReceive(context: Context, intent: Intent?) {
        val notificationManager =
            ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager

        // A null intent or a missing extra gives 0 for either id, so cancel(0) is then called.
        val notificationId = intent?.getIntExtra("bundle_notification_id", 0) ?: 0
        val requestId = intent?.getIntExtra("bundle_canteen_request_id", 0) ?: 0
        val requestAction = intent?.getStringExtra("bundle_canteen_request_action")

        // The keys match the intent extras, so the worker reads the same names; the action may be
        // null.
        val map: HashMap<String, Any?> = HashMap()
        map.apply {
            put("bundle_notification_id", notificationId)
            put("bundle_canteen_request_id", requestId)
            put("bundle_canteen_request_action", requestAction)
        }

        val workRequest = OneTimeWorkRequestBuilder<CanteenRequestWorker>()
            .setInputData(Data.Builder().putAll(map).build())
            .build()
        WorkManager.getInstance(context).enqueue(workRequest)
        // The notification goes away as soon as the work is queued, not after the worker finishes.
        notificationManager.cancel(notificationId)
    }
}
