/*
 * Narrows SuspendableFunction to a Unit result and adds a value type parameter V.
 */
package app.shared

interface SuspendableValue<V> : SuspendableFunction<Unit>
