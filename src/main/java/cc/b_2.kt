/*
 * Extends hc.d_2 with a(), which returns a Java Class object.
 */
package cc

interface b_2 : hc.d_2 {
    fun a(): Class<*>
}
