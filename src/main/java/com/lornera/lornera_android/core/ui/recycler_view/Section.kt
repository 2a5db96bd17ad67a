/*
 * Tracks the span of adapter positions one named section occupies. The caller sets topPosition,
 * adds item counts, then calls updateBottomPosition to fix the half-open range from top up to
 * bottom; a zero size marks the section empty and out of range.
 */
package com.lornera.lornera_android.core.ui.recycler_view

class Section(val sectionName: String) {
    var topPosition: Int = 0
    var bottomPosition: Int = 0
    var sectionSize: Int = 0

    fun updateBottomPosition() {
        bottomPosition = topPosition + sectionSize
    }

    fun addSectionSize(size: Int) {
        sectionSize += size
    }

    val topPositionWhenInitialized : Int get() {
        if (sectionSize == 0) {
            return -1
        }

        return topPosition
    }

    fun isInSectionRange(position: Int) : Boolean {
        if (sectionSize == 0) {
            return false
        }

        // With top 3 and size 2, bottom is 5, so positions 3 and 4 match and 5 does not.
        if (position < bottomPosition && position >= topPosition) {
            return true
        }

        return false
    }

    fun reset() {
        topPosition = 0
        bottomPosition = 0
        sectionSize = 0
    }
}
