/*
 * Changes one constraint of a child view in a ConstraintLayout by copying the layout's current
 * constraints into a shared ConstraintSet, editing that single connection or anchor, and applying
 * the set back to the layout.
 */
package com.lornera.lornera_android.utils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

object ConstraintUtils {
    /**
     * All three methods share this set, and each one re-clones it from the parent first, so no
     * earlier edit carries over.
     */
    val constraintSet = ConstraintSet()

    fun changeConstraint(
        parent: ConstraintLayout,
        changeViewId: Int,
        changeConstraint: Int,
        targetViewId: Int,
        targetConstraint: Int
    ) {
        constraintSet.apply {
            clone(parent)
            connect(changeViewId, changeConstraint, targetViewId, targetConstraint)
            applyTo(parent)
        }
    }

    fun changeConstraintWitMargin(
        parent: ConstraintLayout,
        changeViewId: Int,
        changeConstraint: Int,
        targetViewId: Int,
        targetConstraint: Int,
        margin: Int
    ) {
        constraintSet.apply {
            clone(parent)
            connect(changeViewId, changeConstraint, targetViewId, targetConstraint, margin)
            applyTo(parent)
        }
    }

    fun removeConstraint(
        parent: ConstraintLayout,
        removeViewId: Int,
        removeConstraint: Int
    ) {
        constraintSet.apply {
            clone(parent)
            // Only the named side is cleared, and the view's other constraints stay as they were.
            clear(removeViewId, removeConstraint)
            applyTo(parent)
        }
    }
}
