/*
 * Completes a WorkManager SettableFuture with a ListenableWorker success or failure Result,
 * returning the Boolean from set, and provides a prefixed logging tag.
 */
package worker.constraints

import androidx.work.ListenableWorker as d_2
import androidx.work.impl.utils.futures.SettableFuture as a_2
import androidx.work.Logger as WorkLogger

object ConstraintTrackingUtils {
    @JvmField
    val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")

    @JvmStatic
    fun completeWithSuccess(future: a_2<d_2.Result>): Boolean {
        return future.set(d_2.Result.success())
    }

    @JvmStatic
    fun completeWithFailure(future: a_2<d_2.Result>): Boolean {
        return future.set(d_2.Result.failure())
    }
}
