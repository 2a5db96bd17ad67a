/*
 * RecyclerView adapter base that keeps all items in one mutable list, where a trailing null stands
 * for a loading row when loading is enabled. setItemList and addItemList replace or extend that
 * list, either through a DiffUtil diff when diffing is enabled and both comparators are set, or
 * through a full refresh. Named sections map contiguous position ranges onto the same list;
 * updateSection and resetSectionByName insert or remove a section's items and then restack every
 * section's top position. With isInfinite, the reported count is Int.MAX_VALUE and positions wrap
 * modulo the real size.
 */
package com.lornera.lornera_android.core.base

import android.content.res.Resources

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArrayList

import com.lornera.lornera_android.core.ui.recycler_view.Section

abstract class BaseAdapter<T, E : ExtensionViewHolder<T>>(
    itemList: List<T?>,
    val isInfinite: Boolean = false,
    private val enableLoading: Boolean = false
) : RecyclerView.Adapter<E>() {

    // The caller's ArrayList or CopyOnWriteArrayList is changed in place, so views that fill the
    // list they handed over are seen; any other list is copied first.
    private val itemList: MutableList<T?> =
        itemList as? ArrayList<T?> ?: itemList as? CopyOnWriteArrayList<T?> ?: ArrayList(itemList)

    /**
     * Diffing is used only when this is true and both comparators below are set; otherwise updates
     * call notifyDataSetChanged.
     */
    var enableDiffCallback = false

    var areItemsTheSame: ((T, T) -> Boolean)? = null

    var areContentsTheSame: ((T, T) -> Boolean)? = null


    private val sections: MutableList<Section> by lazy {
        arrayListOf()
    }

    /**
     * Throws only when every new section is already present by equality, so a partly overlapping
     * list is added whole. An empty list also throws, because containsAll of nothing is true.
     */
    fun addSectionList(newSections: List<Section>) {
        if (sections.containsAll(newSections)) throw Exception("This section already exists")
        sections.addAll(newSections)
    }

    fun addSection(newSection: Section) {
        // Unlike addSectionList, duplicates are detected by name here.
        if (existSection(newSection.sectionName)) throw Exception("This section already exists")
        sections.add(newSection)
    }

    fun findSectionByName(name: String) = sections.firstOrNull { section -> section.sectionName == name }

    fun findSectionByPosition(position: Int) = sections.firstOrNull { section -> section.isInSectionRange(position) }


    /**
     * Clears the section's items from the shared list from top (inclusive) to bottom (exclusive),
     * with both positions read before reset(). For example, top 3 and bottom 7 clear indices 3 to
     * 6. No notify call is made, so the caller must refresh the view.
     */
    fun resetSectionByName(name: String) {
        val resetTargetSection = findSectionByName(name) ?: throw Resources.NotFoundException("Not found section")
        // An empty section or an empty item list leaves both the sections and the items unchanged.
        if (resetTargetSection.sectionSize == 0 || itemList.isEmpty()) return
        val sectionTopPosition = resetTargetSection.topPosition
        val sectionBottomPosition = resetTargetSection.bottomPosition
        resetTargetSection.reset()
        itemList.subList(sectionTopPosition, sectionBottomPosition).clear()
        updateSectionPosition()
    }

    /**
     * The section grows first, then the items go in at the index that bottomPosition holds after
     * addSectionSize. Later sections are restacked, and the adapter is not notified.
     */
    fun updateSection(name: String, sectionItemList: List<T?>) {
        val updateSection = findSectionByName(name) ?: throw Resources.NotFoundException("Not found section")
        updateSection.addSectionSize(sectionItemList.size)
        itemList.addAll(updateSection.bottomPosition, sectionItemList)
        updateSectionPosition()
    }

    fun setItemList(itemList: List<T?>) {
        if (canUseDiffCallback()) {
            // The diff is taken against the list as it will be, loading null included.
            val newList = ArrayList<T?>(itemList)
            if (enableLoading && hasNextPage) newList.add(null)
            val result = DiffUtil.calculateDiff(DiffCallback(this.itemList, newList))
            this.itemList.clear()
            this.itemList.addAll(newList)
            result.dispatchUpdatesTo(this)
        } else {
            // Copied before the clear, as itemList may be the adapter's own list.
            val newList = ArrayList<T?>(itemList)
            this.itemList.clear()
            this.itemList.addAll(newList)
            if (enableLoading && hasNextPage) this.itemList.add(null)
            notifyDataSetChanged()
        }

    }

    fun addItemList(itemList: List<T?>) {
        if (canUseDiffCallback()) {
            // The diff's new list is built as the list will be after the loading null is moved.
            val newList = ArrayList<T?>()
            // When loading is enabled, every null is dropped from the old items, not just the
            // trailing one.
            newList.addAll(if (enableLoading) this.itemList.filterNotNull() else this.itemList)
            newList.addAll(itemList)
            if (enableLoading && hasNextPage) newList.add(null)
            val diffResult = DiffUtil.calculateDiff(DiffCallback(this.itemList, newList))
            // Mutation waits until the diff is calculated, because DiffCallback holds
            // this.itemList itself as the old list.
            removeLoadingIndicator()
            this.itemList.addAll(itemList)
            if (enableLoading && hasNextPage) this.itemList.add(null)
            diffResult.dispatchUpdatesTo(this)
        } else {
            removeLoadingIndicator()
            this.itemList.addAll(itemList)
            if (enableLoading && hasNextPage) this.itemList.add(null)
            notifyDataSetChanged()
        }
    }

    fun clear() {
        this.itemList.clear()
        notifyDataSetChanged()
    }


    /**
     * Stacks sections in the order they were added, so each top is the sum of the sizes before it.
     * For example, sizes 2, 3 and 4 give tops 0, 2 and 5.
     */
    private fun updateSectionPosition() {
        var currentPosition = 0
        sections.forEach { section ->
            section.topPosition = currentPosition
            section.updateBottomPosition()
            currentPosition += section.sectionSize
        }
    }

    private fun existSection(sectionName: String) = sections.any { section -> section.sectionName == sectionName }


    /**
     * Counts non-null entries, which leaves out the loading row along with any null item.
     */
    fun getItemCountWithoutLoadingView(): Int {
        return itemList.filterNotNull().size
    }

    /**
     * An empty list reports 0 even when infinite, so getRealPosition is never reached with a zero
     * divisor.
     */
    override fun getItemCount(): Int {
        return if (isInfinite && itemList.isNotEmpty()) Int.MAX_VALUE else itemList.size
    }

    /**
     * Binds through the wrapped position, so an infinite list repeats its items.
     */
    override fun onBindViewHolder(holder: E, position: Int) {
        val realPosition = getRealPosition(position)
        holder.bindTo(
            viewType = getItemViewType(realPosition),
            item = itemList[realPosition] as T,
            currentPosition = realPosition,
            payloads = mutableListOf()
        )
    }

    override fun onBindViewHolder(holder: E, position: Int, payloads: MutableList<Any>) {
        val realPosition = getRealPosition(position)
        holder.bindTo(
            viewType = getItemViewType(realPosition),
            item = itemList[realPosition] as T,
            currentPosition = realPosition,
            payloads = payloads
        )
    }

    private var isLoading = false

    // A null entry at the end of the list stands for the loading view
    var hasNextPage = false

        set(value) {
            // Assigning true appends the null while loading is enabled, unless one is already there.
            if (enableLoading && value && null !in itemList) itemList.add(null)
            // Assigning false leaves any null in place; removeLoadingIndicator removes it.
            field = value
        }

    /**
     * Removes every null, not only the trailing one, and does not notify the adapter.
     */
    fun removeLoadingIndicator() {
        if (!enableLoading) return
        itemList.removeAll { it == null }
    }

    private fun canUseDiffCallback(): Boolean {
        return enableDiffCallback && areContentsTheSame != null && areItemsTheSame != null
    }


    /**
     * Compares the two lists position by position. A loading null is compared only by equality.
     */
    inner class DiffCallback(
        private val oldList: List<T?>,
        private val newList: List<T?>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        @Suppress("UNCHECKED_CAST")
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // A loading null matches only another loading null and never reaches the comparators.
            // If no comparator is set, every other pair counts as different.
            if (oldList[oldItemPosition] == null || newList[newItemPosition] == null)
                return oldList[oldItemPosition] == newList[newItemPosition]
            return areItemsTheSame?.invoke(oldList[oldItemPosition] as T, newList[newItemPosition] as T) ?: false
        }

        @Suppress("UNCHECKED_CAST")
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            if (oldList[oldItemPosition] == null || newList[newItemPosition] == null)
                return oldList[oldItemPosition] == newList[newItemPosition]
            return areContentsTheSame?.invoke(oldList[oldItemPosition] as T, newList[newItemPosition] as T) ?: false
        }

        /**
         * Returns the default payload, so a changed item is rebound with an empty payload list.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }


    /**
     * For example, with 5 items, position 12 maps to 2.
     */
    fun getRealPosition(position: Int): Int {
        return if (isInfinite) position % itemList.size else position
    }

    /**
     * Size including the loading null, whereas getItemCount reports Int.MAX_VALUE for a non-empty
     * infinite list.
     */
    val realItemCount get() = itemList.size
}
