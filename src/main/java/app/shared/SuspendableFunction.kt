/*
 * Joins the reflection callable and plain Function contracts, restating whether calls suspend.
 */
package app.shared

import kotlin.Function as a_2
import kotlin.reflect.KCallable as Invocable

interface SuspendableFunction<R> : Invocable<R>, a_2<R> {
    override val isSuspend: Boolean
}
