/*
 * Groups the enum event kinds for profile and canteen request updates.
 */
package com.velnetia.talbevan.events

class MessageEvent {
    enum class ProfileUpdate {
        EVENT_UPDATE_PROFILE
    }
    enum class CanteenRequestUpdate {
        EVENT_UPDATE_CANTEEN_REQUEST,
        EVENT_UPDATE_CANTEEN_LOGS
    }
}
