/*
 * Base click handler for list items; the type-based callback is optional and ignored by default.
 */
package com.lornera.lornera_android.core.listener

abstract class RecyclerViewClickListener<T> {
    abstract fun onItemClicked(position: Int, item: T)
    open fun onItemClickedType(type: Int, item: T) {
        // nothing
    }
}
