/*
 * Bottom-sheet dialog that lists months as radio rows and reports the row the user taps.
 * newInstance stores the current month, the month strings and the callback directly into fields,
 * and onViewCreated builds the list from them. Tapping a row invokes the callback with that row's
 * raw string and closes the dialog. A row's radio mark is filled when its month, reformatted as
 * yyyy-MM, equals currentDate. onStart stretches the window to full width with wrap-content
 * height.
 */
package com.lornera.lornera_android.sitter.payment_state.view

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

class SitterPaymentStateDateSelectDialog : BaseBottomDialogFragment<DialogChildDevelopmentRecordHistoryDateSelectBinding>(),
    View.OnClickListener {
    companion object {
        fun newInstance(
            currentDate: String,
            dateList: Array<String>,
            listener: (String) -> Unit
        ): SitterPaymentStateDateSelectDialog {
            return SitterPaymentStateDateSelectDialog().also {
                it.currentDate = currentDate
                it.dateList = dateList
                it.listener = listener
            }
        }
    }
    /**
     * These hold what newInstance passes in. They are not placed in the arguments Bundle, so an
     * instance created any other way keeps these defaults.
     */
    private var listener: ((String) -> Unit)? = null
    private var currentDate: String = ""
    private var dateList = arrayOf<String>()

    override fun inflateBinding(): DialogChildDevelopmentRecordHistoryDateSelectBinding {
        return DialogChildDevelopmentRecordHistoryDateSelectBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty dateList, which is also the default, closes the dialog before any view setup.
        if (dateList.isEmpty()) {
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.inner)

        with(bind) {
            closeButtonView.setOnClickListener(this@SitterPaymentStateDateSelectDialog)
            // The window background is made transparent so only the layout's own drawing shows
            // behind the sheet.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            recyclerView.apply {
                layoutManager = WrapContentLinearLayoutManager(requireContext())
                setHasFixedSize(true)
                // The adapter gets a mutable copy of dateList, not the array itself.
                adapter = Adapter(dateList.toMutableList())
            }
        }
    }

    /**
     * The size is set after super.onStart, when the dialog window exists, and it overrides the
     * default window dimensions.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Only the close button is wired to this listener. Any other id is ignored.
     */
    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            bind.closeButtonView.id -> dismiss()
        }
    }

    inner class Adapter(val list: List<String>) :
        BaseAdapter<String, Adapter.ViewHolder>(list) {

        init {
            setHasStableIds(true)
        }

        /**
         * Stable ids come from the string's hashCode, so equal strings share an id. Entries
         * therefore need to be distinct.
         */
        override fun getItemId(position: Int): Long {
            return list[position].hashCode().toLong()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ViewChildDevelopResultDateSelectItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        inner class ViewHolder(val bind: ViewChildDevelopResultDateSelectItemBinding) :
            ExtensionViewHolder<String>(bind.root) {

            override fun bindTo(
                viewType: Int,
                info: String,
                currentPosition: Int,
                payloads: MutableList<Any>
            ) {
                // Each entry must be in year-month form. "-01 00:00:00" is appended to make a
                // first-of-month date-time that is then shown as "yyyy년 M월".
                bind.dateView.text =
                    DateUtils.getDateWithFormat(
                        String.format("%s-01 00:00:00", info),
                        "yyyy년 M월"
                    )

                // The check is plain string equality, so currentDate must use the same yyyy-MM
                // form or no row is marked.
                bind.radioButtonView.setImageResource(
                    if (DateUtils.getDateWithFormat(
                            String.format("%s-01 00:00:00", info),
                            "yyyy-MM"
                        ) == currentDate
                    ) {
                        R.drawable.ic_radio_purple_18_18
                    } else {
                        R.drawable.ic_radio_gray_18_18
                    }
                )

                // The callback receives the untouched entry rather than the formatted label, and
                // the dialog dismisses right after the call.
                bind.root.setOnClickListener {
                    listener?.invoke(info)
                    dismiss()
                }
            }
        }
    }
}
