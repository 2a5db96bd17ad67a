/*
 * Pairs activity codes with display names. findType scans entries in declaration order, so
 * findType(7) gives WALKING, while an unlisted code such as 4 gives null.
 */
package com.lornera.lornera_android.core.type

enum class DetectedActivityType(val type: Int, val description: String) {
    STILL(3, "STILL"),
    WALKING(7, "WALKING"),
    ON_BICYCLE(1, "ON_BICYCLE"),
    IN_VEHICLE(0, "IN_VEHICLE"),
    RUNNING(8, "RUNNING"),
    ON_FOOT(2, "ON_FOOT")
    ;

    companion object {
        fun findType(type: Int): DetectedActivityType? {
            for (activity in values()) {
                if (activity.type == type) {
                    return activity
                }
            }
            return null
        }
    }
}
