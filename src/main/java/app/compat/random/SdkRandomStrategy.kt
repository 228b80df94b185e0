/*
 * Chooses which Random implementation the Kotlin standard library uses by default, based on the
 * Android SDK level read once through reflection. It extends ThrowableSuppressionStrategy, so the
 * addSuppressed handling comes from the parent class.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.compat.random

import app.compat.throwable.ThrowableSuppressionStrategy
import kotlin.random.FallbackThreadLocalRandom as FallbackRandom
import kotlin.random.jdk8.PlatformThreadLocalRandom as PlatformRandom
import kotlin.random.Random

/**
 * A [ThrowableSuppressionStrategy] that uses [PlatformRandom] if [Build.VERSION.SDK_INT] is
 * unknown or > 33 and [FallbackRandom] otherwise.
 */
open class SdkRandomStrategy : ThrowableSuppressionStrategy() {

    final override fun defaultPlatformRandom(): Random =
        if (SdkIntHolder.sdkInt == null || SdkIntHolder.sdkInt!! >= 34) PlatformRandom() else FallbackRandom()

    /**
     * A Kotlin object is initialised on first access, so the reflective lookup runs once and every
     * later call reuses the cached value.
     */
    private object SdkIntHolder {
        val sdkInt: Int? =
            try {
                // Outside Android, or if the field can't be read, the lookup fails and returns
                // null, which selects PlatformRandom. A non-positive value is also treated as
                // unknown.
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
