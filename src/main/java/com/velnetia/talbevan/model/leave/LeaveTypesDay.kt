/*
 * Lists the day portions a leave can cover, each with an id, its fraction of a day as text, a type
 * code and a label.
 */
package com.velnetia.talbevan.model.leave

enum class LeaveTypesDay(
    val id: Int,
    val value: String,
    var typeValue: String,
    val day: String
) {
    FULLDAY(3, "1", "FULLDAY", "Full Day"), FIRSTHALF(1, "0.5", "HALFDAY", "1st Half"), SECONDHALF(
        2,
        "0.5", "HALFDAY", "2nd Half"
    ),
    /**
     * HALFDAY shares id 1 and value 0.5 with FIRSTHALF.
     */
    HALFDAY(1, "0.5", "HALFDAY", "Half Day"), EMPTY(0, "", "EMPTY", "")
}
