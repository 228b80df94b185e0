package app.shared

import rb.a_2

interface SuspendableFunction<R> : Invocable<R>, a_2<R> {
    /**
     * Redeclared without a body, so every implementation must supply isSuspend.
     */
    override val isSuspend: Boolean
}
