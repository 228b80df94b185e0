@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package app.compat.throwable

import kotlin.internal.PlatformImplementations as SuppressionHelper

/**
 * A [SuppressionHelper] strategy for attempting to call *addSuppressed* on a [Throwable] if
 * [Build.VERSION.SDK_INT] is unknown or > 18 and fallback to the behaviour of [SuppressionHelper] otherwise.
 */
open class ThrowableSuppressionStrategy : SuppressionHelper() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkIntHolder.sdkInt
        // A known SDK below 19 uses the superclass behaviour. An unknown SDK, or 19 and above,
        // calls `addSuppressed` directly.
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    /**
     * Read once, on first access.
     */
    private object SdkIntHolder {
        val sdkInt: Int? =
            try {
                // Reflection lets this run off Android. A lookup failure, a non-Int value or a
                // value ≤ 0 all give null.
                val buildVersionClass = Class.forName("android.os.Build\$VERSION")
                val sdkInit = buildVersionClass.getField("SDK_INT").get(null)
                if (sdkInit is Int) {
                    if (sdkInit > 0) sdkInit else null
                } else {
                    null
                }
            } catch (failure: Throwable) {
                null
            }
    }
}
