/*
 * A reflection property that is also a no-argument function yielding its value, with a getter of
 * the same shape.
 */
package app.shared

import kotlin.jvm.functions.Function0 as a_2
import kotlin.reflect.KProperty as Delegate

interface Property<V : Any?> : Delegate<V>, a_2<V> {
    val delegate: Any?

    override val getter: Getter<V>
    fun get(): V

    interface Getter<V : Any?> : Delegate.Getter<V>, a_2<V>
}
