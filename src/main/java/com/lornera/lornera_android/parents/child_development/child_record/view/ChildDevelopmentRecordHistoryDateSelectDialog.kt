/*
 * Bottom-sheet dialog that lists every month from the child's birth month up to the current month,
 * newest first, and reports the month the user picks. newInstance stores the current date, birth
 * date and callback in fields. onViewCreated closes the dialog when the birth date is empty;
 * otherwise it fills dateList through makeDateList and gives that list to the inner Adapter. A row
 * shows the selected radio icon when its month matches currentDate. Tapping a row sends that row's
 * first-of-month date to the callback and closes the dialog.
 */
package com.lornera.lornera_android.parents.child_development.child_record.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.DialogChildDevelopmentRecordHistoryDateSelectBinding
import com.lornera.lornera_android.databinding.ViewChildDevelopResultDateSelectItemBinding
import com.lornera.lornera_android.utils.DateUtils

class ChildDevelopmentRecordHistoryDateSelectDialog :
    BaseBottomDialogFragment<DialogChildDevelopmentRecordHistoryDateSelectBinding>(), View.OnClickListener {

    /**
     * Receives the tapped row's date string in yyyy-MM-01 form.
     */
    private var listener : ((String) -> Unit)? = null

    /**
     * Each row's date is reformatted with yyyy-MM before it is compared with this value, so only a
     * value in that form marks a row as selected.
     */
    private var currentDate = ""
    /**
     * Each pair holds a display label and a yyyy-MM-01 date string; the adapter reads this same
     * list.
     */
    private val dateList = arrayListOf<Pair<String, String>>()

    /**
     * Holds only the date part; makeDateList appends a midnight time before parsing it.
     */
    private var birthDate = ""

    companion object {
        fun newInstance(currentDate : String, birthDate : String, listener: (String) -> Unit) : ChildDevelopmentRecordHistoryDateSelectDialog =
            ChildDevelopmentRecordHistoryDateSelectDialog().apply {
                this.currentDate = currentDate
                this.birthDate = birthDate
                this.listener = listener
            }
    }

    override fun inflateBinding(): DialogChildDevelopmentRecordHistoryDateSelectBinding {
        return DialogChildDevelopmentRecordHistoryDateSelectBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no birth date there is no first month to list, so the dialog closes before any
        // views are set up.
        if (birthDate.isEmpty()) {
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.inner)

        bind.closeButtonView.setOnClickListener(this)

        // 바텀시트의 배경을 투명처리
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        makeDateList()

        bind.recyclerView.let {
            it.layoutManager = WrapContentLinearLayoutManager(requireContext())
            it.setHasFixedSize(true)
            it.adapter = Adapter(dateList)
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButtonView.id -> {
                dismiss()
            }
        }
    }

    private fun makeDateList()
    {
        dateList.clear()

        // The +1 on the months shifts the value from getMonth into the 1 to 12 range that the
        // loops and labels use.
        val currentYear = DateUtils.getYear(System.currentTimeMillis())
        val startYear = DateUtils.getYear("$birthDate 00:00:00")
        val startMonth = DateUtils.getMonth("$birthDate 00:00:00") + 1

        // A birth year later than the current year leaves the list empty.
        if (startYear > currentYear) {
            return
        }

        // Example: birth month 11 two years back and current month 2 give 2 + 12 + 2 = 16 rows,
        // listed newest first.
        for (year in currentYear downTo startYear) {
            val endOfMonth = if (year == currentYear) DateUtils.getMonth(System.currentTimeMillis()) + 1 else 12
            // When the birth year is the current year, both bounds apply to the same year.
            val startOfMonth = if (year == startYear) startMonth else 1

            for (month in endOfMonth downTo startOfMonth)
            {
                // %02d pads the month, so 3 becomes 03 and the value reads like 2024-03-01.
                dateList.add(
                    Pair(
                        "${year}년 ${month}월",
                        "$year-${String.format("%02d", month)}-01"
                    )
                )
            }
        }
    }

    inner class Adapter(val list : List<Pair<String, String>>) : BaseAdapter<Pair<String, String>, Adapter.ViewHolder>(list as MutableList<Pair<String, String>?>) {

        init {
            setHasStableIds(true)
        }

        /**
         * The id comes from the date string, so each month gets its own id from its text.
         */
        override fun getItemId(position: Int): Long {
            return list[position].second.hashCode().toLong()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ViewChildDevelopResultDateSelectItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        }

        inner class ViewHolder(val bind: ViewChildDevelopResultDateSelectItemBinding) : ExtensionViewHolder<Pair<String, String>>(bind.root) {
            override fun bindTo(
                viewType: Int,
                info: Pair<String, String>,
                currentPosition: Int,
                payloads: MutableList<Any>
            ) {
                bind.dateView.text = info.first

                // Adds a midnight time so the row's date can be parsed, then cuts it back to
                // yyyy-MM for the check against currentDate.
                val checkDate = DateUtils.getDateWithFormat("${info.second} 00:00:00", "yyyy-MM")
                val resourceId = if (checkDate == currentDate) R.drawable.ic_radio_purple_18_18 else R.drawable.ic_radio_gray_18_18

                bind.radioButtonView.setImageResource(resourceId)

                // The callback gets the full first-of-month string, not the yyyy-MM form used for
                // the check, and then the dialog closes.
                bind.root.setOnClickListener {
                    listener?.invoke(info.second)
                    dismiss()
                }
            }
        }
    }
}
