package worker.constraints

import androidx.work.d_2
import androidx.work.impl.utils.futures.a_2
import work.WorkLogger

object ConstraintTrackingUtils {
    /**
     * Built once when the object loads and exposed as a plain static field to Java callers.
     */
    @JvmField
    val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")

    @JvmStatic
    fun completeWithSuccess(future: a_2<d_2.a_2>): Boolean {
        return future.j(d_2.a_2.a_3())
    }

    @JvmStatic
    fun completeWithFailure(future: a_2<d_2.a_2>): Boolean {
        return future.j(d_2.a_2.b_2())
    }
}
