/*
 * Background WorkManager job that blocks until Firebase returns the current registration token,
 * logs the fetch and reports success. The token value itself is not used here.
 */
package com.velnetia.talbevan.firebase.fcm

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import logging.LogFileUtils.logInfo

class FirebaseTokenSenderWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private val tag = FirebaseTokenSenderWorker::class.simpleName
    override fun doWork(): Result {

        // Fetch the current FCM registration token, blocking until it is available
        Tasks.await(FirebaseMessaging.getInstance().token)
        logInfo(tag +" deviceToken fetched")

        // This point is reached only when await returns; a failed token task throws out of doWork
        // instead.
        return Result.success()
    }
}
