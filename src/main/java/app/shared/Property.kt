package app.shared

import bc.a_2

interface Property<V : Any?> : Delegate<V>, a_2<V> {
    val delegate: Any?

    val getter: Getter<V>
    /**
     * get() is declared apart from getter, so implementations provide both.
     */
    fun get(): V

    interface Getter<V : Any?> : Delegate.Getter<V>, a_2<V>
}
