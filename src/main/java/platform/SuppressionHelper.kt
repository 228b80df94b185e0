/*
 * Attaches a suppressed exception to a Throwable through a reflectively found addSuppressed
 * method, and supplies a DefaultRandom source. Both methods are open, so subclasses can replace
 * them.
 */
package platform

import java.lang.reflect.Method
import kotlin.random.Random
import random.DefaultRandom

open class SuppressionHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun random(): Random = DefaultRandom()

    private class SuppressedMethodHolder {
        companion object {
            /**
             * Looked up once, when the holder is first used. It stays null if Throwable has no
             * matching method, and addSuppressed then does nothing.
             */
            val addSuppressedMethod: Method?

            init {
                val throwableMethods = Throwable::class.java.methods
                addSuppressedMethod = throwableMethods.firstOrNull { method ->
                    method.name == "addSuppressed" && method.parameterTypes.let { params ->
                        params.size == 1 && params[0] == Throwable::class.java
                    }
                }
                // looked up, but the result is not kept
                throwableMethods.firstOrNull { it.name == "getSuppressed" }
            }
        }
    }
}
