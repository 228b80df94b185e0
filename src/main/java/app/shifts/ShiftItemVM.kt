package app.shifts

import com.velnetia.talbevan.model.shiftplan.Shift

/**
 * A shift row of a filter list (item_shift_plan_filter).
 */
class ShiftItemVM(@JvmField val reportShift: Shift)
