/*
 * Pairs transition codes 0 and 1 with ENTER and EXIT labels. findType returns the matching entry
 * by linear scan, or null for any other code.
 */
package com.lornera.lornera_android.core.type

enum class DetectedTransitionType(val type: Int, val description: String) {
    ACTIVITY_TRANSITION_ENTER(0, "ENTER"),
    ACTIVITY_TRANSITION_EXIT(1, "EXIT")
    ;

    companion object {
        fun findType(type: Int): DetectedTransitionType? {
            for (transition in values()) {
                if (transition.type == type) {
                    return transition
                }
            }
            return null
        }
    }
}
