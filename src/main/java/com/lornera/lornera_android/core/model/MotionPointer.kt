/*
 * Records a sequence of touch positions and measures the total distance travelled along them.
 * setPointer appends points, and displacement adds one final point, sums the segment lengths and
 * then clears the list.
 */
package com.lornera.lornera_android.core.model

import kotlin.math.pow
import kotlin.math.sqrt

class MotionPointer(
    private var pointerX: Float,
    private var pointerY: Float
) {
    /**
     * The getter reads only whether any points are recorded; assigning false clears them, while
     * assigning true changes nothing it reports.
     */
    var isInitialized: Boolean = false
        get() = motionPointers.isNotEmpty()
        set(value) {
            if (!value) motionPointers.clear()
            field = value
        }

    private val motionPointers: MutableList<MotionPointer> by lazy {
        mutableListOf()
    }

    fun setPointer(pointerX: Float, pointerY: Float) {
        motionPointers.add(MotionPointer(pointerX, pointerY))
    }

    // Total path length over the recorded points; the points are cleared afterwards.
    fun displacement(pointerX: Float, pointerY: Float): Float {
        setPointer(pointerX, pointerY)
        var result = 0f
        // Example: with (0,0) and (3,4) recorded, a call with (3,8) gives 5 + 4 = 9; with no
        // earlier points the result is 0.
        for (index in motionPointers.indices) {
            if (index + 1 == motionPointers.size) break
            val prev = motionPointers[index]
            val next = motionPointers[index + 1]
            result += sqrt((next.pointerX - prev.pointerX).toDouble().pow(2.0) + (next.pointerY - prev.pointerY).toDouble().pow(2.0)).toFloat()
        }
        return result.also { clearPointer() }
    }

    fun clearPointer() = motionPointers.clear()
}
