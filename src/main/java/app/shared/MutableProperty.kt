package app.shared

import bc.l_2

interface MutableProperty<V : Any?> : Property<V>, Delegate<V> {
    val setter: Setter<V>

    /**
     * A setter is both suspendable and an l_2 from V to rb.d_2.
     */
    interface Setter<V : Any?> : SuspendableValue<V>, l_2<V, rb.d_2>
}
