/*
 * Lists the three scale types for a progress thumb: AUTO, POINT and RATE.
 */
package com.velnetia.talbevan.utils.widget

enum class ProgressThumbScaleType {
    AUTO,
    POINT,
    RATE
}
