package app.shared

/**
 * Declares no members of its own; joins Observable with Accessor2.
 */
interface Accessor<T> : Observable, Accessor2
