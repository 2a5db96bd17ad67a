/*
 * A base RecyclerView holder that keeps its item view and makes subclasses bind an item using its
 * view type, position and payloads.
 */
package com.lornera.lornera_android.core.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ExtensionViewHolder<T>( val containerView: View) : RecyclerView.ViewHolder(containerView) {
    abstract fun bindTo(viewType: Int, item: T, currentPosition: Int, payloads: MutableList<Any>)
}
