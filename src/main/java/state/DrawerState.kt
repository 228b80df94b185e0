/*
 * A process-wide flag; @JvmField exposes it to Java as a static field.
 */
package state

/**
 * Whether the employee recognitions were opened from the drawer (true) or from a dashboard tile
 * (false). Opened from a tile, the recognitions take the dashboard's date.
 */
object DrawerState {
    @JvmField
    var recognitionEmployeeSelected: Boolean = false
}
