/*
 * Wraps a Java Class so that two wrappers are equal and hash alike when they hold the same class,
 * and returns it through a().
 */
package cc

class ClassReference(private val jClass: Class<*>) : b_2 {
    override fun equals(other: Any?): Boolean =
            other is ClassReference &&
                    jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()
    override fun toString(): String {
        return jClass.toString() + " (Kotlin reflection is not available)"
    }

    override fun a(): Class<*> {
        return jClass
    }
}
