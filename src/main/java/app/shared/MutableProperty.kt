/*
 * Adds a reflection-style setter to Property, and that setter can also be called as a one-argument
 * function returning Unit.
 */
package app.shared

import kotlin.jvm.functions.Function1 as l_2
import kotlin.reflect.KMutableProperty as Delegate

interface MutableProperty<V : Any?> : Property<V>, Delegate<V> {
    override val setter: Setter<V>

    interface Setter<V : Any?> : SuspendableValue<V>, Delegate.Setter<V>, l_2<V, Unit>
}
