/*
 * Lets the user assign calendar dates to time-slot sets for a short contract, and colours each
 * date by the set that holds it. selectedDateTimes maps each set of start/end time pairs to its
 * dates and is mutated in place by select. currentSet names the set that a tap applies to. A tap
 * moves the date into currentSet's list, or removes it if it is already there. bindView then
 * colours each date by its entry's position in the map.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.stratgies

import android.graphics.Color
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.databinding.ViewCalendarDayBinding
import org.joda.time.LocalDate
import org.joda.time.LocalTime

class ShortLorneraContractDateSelectionStrategy(
    val currentSet: HashSet<Pair<LocalTime, LocalTime>>?,
    val selectedDateTimes: Map<HashSet<Pair<LocalTime, LocalTime>>, MutableList<LocalDate>> = mutableMapOf()
) : CalendarSelectionStrategy {

    /**
     * Indexed by entry position modulo its size, so the eighth entry reuses the first colour.
     */
    private val colors = arrayOf("#ffae5d", "#a7e068", "#84bbfa", "#68c6bd", "#ae88ff", "#b9b9b9", "#ff8787")

    override fun bindView(binding: ViewCalendarDayBinding, date: CalendarDate) {
        val backgroundColor = getBackgroundColor(date)
        backgroundColor?.let { binding.root.setBackgroundColor(it) }

        if (!date.isClickable) return

        binding.root.setBackgroundColor(backgroundColor ?: Color.parseColor("#ffffff"))
    }

    override fun select(date: CalendarDate, completion: (DeniedDateSelectionReason?, List<LocalDate>) -> Unit) {
        val convertedDate = date.toLocalDate()

        // A non-clickable date can still be deselected if some entry holds it. The return inside
        // forEach leaves select right after the first match.
        if (!date.isClickable) {
            selectedDateTimes.forEach { (_, selectedDates) ->
                if (selectedDates.any { it.isEqual(convertedDate) }) {
                    selectedDates.removeAll { it.isEqual(convertedDate) }
                    return completion.invoke(null, listOf(convertedDate))
                }
            }
            completion.invoke(DeniedDateSelectionReason.NOT_CLICKABLE_DATE, listOf())
            return
        }

        currentSet?.let {
            // Removes the date from every other set, so a date belongs to at most one set.
            // return@forEach only moves on to the next entry.
            selectedDateTimes.forEach { (selectedSet, changeDateCandidate) ->
                if (selectedSet != currentSet && changeDateCandidate.any { it.isEqual(convertedDate) }) {
                    changeDateCandidate.removeAll { it.isEqual(convertedDate) }
                    return@forEach
                }
            }

            selectedDateTimes[it]?.apply {
                if (this.any { it.isEqual(convertedDate) }) {
                    removeAll { it.isEqual(convertedDate) }
                    return completion.invoke(null, listOf(convertedDate))
                }
                // Counts the dates across all sets. With 30 already recorded the tap is denied,
                // and with 29 the date is added to reach 30.
                if (selectedDateTimes.flatMap { t -> t.value }.size > 29) {
                    return completion.invoke(DeniedDateSelectionReason.MAXIMUM_WORKING_COUNT_SHORT_CONTRACT, listOf())
                }
                selectedDateTimes[it]?.add(convertedDate)
            }
        }

        // Reached after an add, when currentSet is null, or when currentSet has no entry in the
        // map. The last two cases report success without recording anything.
        completion.invoke(null, listOf(convertedDate))
    }

    private fun getBackgroundColor(date: CalendarDate): Int? {
        // idx is the entry's position in the map's iteration order. The first entry holding the
        // date decides the colour, and null means no entry holds it.
        var idx = 0
        selectedDateTimes.forEach { (_, dates) ->
            dates.forEach {
                if (it.isEqual(date.toLocalDate()))
                    return Color.parseColor(colors[idx % colors.size])
            }

            idx++
        }

        return null
    }
}
