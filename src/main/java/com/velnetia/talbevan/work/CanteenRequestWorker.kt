/*
 * Runs one background job per notification action: reads the notification id, request id and
 * action from the input data, removes the notification, then sends the new status synchronously
 * and maps the server's status to the job result.
 */
package com.velnetia.talbevan.work

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.JsonObject
import com.velnetia.talbevan.network.CAApiService
import logging.LogFileUtils.logInfo

/**
 * Approves or rejects a canteen request from its notification (CanteenRequestNotificationReceiver):
 * sends PUT canteen-request/{id} with the status number and clears the notification.
 */
class CanteenRequestWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private val tag = CanteenRequestWorker::class.simpleName
    override fun doWork(): Result {
        // Missing ids read as 0.
        val notificationId = inputData.getInt("bundle_notification_id", 0)
        val requestId = inputData.getInt("bundle_canteen_request_id", 0)
        val requestAction = inputData.getString("bundle_canteen_request_action")

        // Cancelled before the request, so the notification goes away even when the update later
        // fails.
        ContextCompat.getSystemService(applicationContext, NotificationManager::class.java)
            ?.cancel(notificationId)

        return try {
            val request = JsonObject()
            // The action is the status number ("1" approve, "2" reject).
            request.addProperty("status", requestAction!!.toInt())
            // blockingFirst waits on the worker's background thread; doWork returns only once the
            // server answers or the call throws.
            val response = CAApiService.ServiceProvider.getInstance(applicationContext)
                .updateCanteenRequests(requestId.toLong(), request)!!
                .blockingFirst()
            logInfo("$tag canteen request $requestId: ${response?.status?.responseStatus}")
            // Failure rather than retry, so WorkManager does not run the job again.
            if (response?.status?.responseStatus == "Success") Result.success() else Result.failure()
        } catch (e: Exception) {
            // Also reached when the action is missing or not a number, since the !! and toInt()
            // throw inside the try.
            logInfo("$tag canteen request $requestId failed: ${e.message}")
            Result.failure()
        }
    }
}
