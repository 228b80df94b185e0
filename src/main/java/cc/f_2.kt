package cc

/**
 * The explicit public modifiers are redundant inside an interface, hence suppressed.
 */
@Suppress("RedundantVisibilityModifier", "REDUNDANT_VISIBILITY_MODIFIER")
public interface f_2<out R> : Function<R> {
    /** Returns arity of this function. */
    public fun getArity(): Int
}
