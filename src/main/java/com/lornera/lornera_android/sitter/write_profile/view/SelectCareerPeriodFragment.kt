/*
 * Bottom-sheet dialog that lists the career periods for one career category and reports the one
 * tapped. onViewCreated builds one text row per CareerPeriodModel. A tap posts SendCategoryEvent
 * carrying a WriteCategoryModel of the category idx and the period idx, then dismisses the sheet.
 * Every way of closing ends in onDestroy, which posts SendPopupEndEvent, and onStart stretches the
 * dialog window to full width.
 */
package com.lornera.lornera_android.sitter.write_profile.view

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentSelectCareerPeriodBinding
import com.lornera.lornera_android.sitter.write_profile.model.CareerCategoryModel
import com.lornera.lornera_android.sitter.write_profile.model.CareerPeriodModel
import com.lornera.lornera_android.sitter.write_profile.model.WriteCategoryModel
import org.greenrobot.eventbus.EventBus

class SelectCareerPeriodFragment : BaseBottomDialogFragment<FragmentSelectCareerPeriodBinding>() {
    private var categoryModel: CareerCategoryModel? = null
    private var careerPeriodList: Array<CareerPeriodModel>? = null
    private var isModify = false

    companion object {
        fun newInstance(categoryModel: CareerCategoryModel?, careerPeriodList: Array<CareerPeriodModel>?): SelectCareerPeriodFragment {
            return SelectCareerPeriodFragment().apply {
                this.categoryModel = categoryModel
                this.careerPeriodList = careerPeriodList
            }
        }

        fun newInstance(categoryModel: CareerCategoryModel?, careerPeriodList: Array<CareerPeriodModel>?, isModify: Boolean): SelectCareerPeriodFragment {
            return SelectCareerPeriodFragment().apply {
                this.categoryModel = categoryModel
                this.careerPeriodList = careerPeriodList
                this.isModify = isModify
            }
        }
    }

    override fun inflateBinding(): FragmentSelectCareerPeriodBinding {
        return FragmentSelectCareerPeriodBinding.inflate(layoutInflater)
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
        applyNavigationBarInsetPadding(bind.inner)
        // With a null list the container is left as inflated, and only the close button is wired.
        if (careerPeriodList != null) {
            bind.careerPeriodItemContainer.removeAllViews()
            careerPeriodList!!.forEach { careerPeriod ->
                val periodItem = VectorDrawableTextView(requireContext()).apply {
                    // Each row gets 18 dp of vertical padding; at density 3.0 that is 54 px above
                    // and below.
                    setPadding(0, (18 * context.resources.displayMetrics.density).toInt(), 0, (18 * context.resources.displayMetrics.density).toInt())
                    text = careerPeriod.period
                    setTextColor(ResourcesCompat.getColor(context.resources, R.color.chip_text_select, null))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    gravity = Gravity.CENTER
                    // Resolves the theme's selectableItemBackground for touch feedback. A non-zero
                    // resourceId means it points at a drawable resource; otherwise the raw data
                    // value is applied as a colour.
                    val outValue = TypedValue()
                    activity?.theme?.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    if(outValue.resourceId != 0) {
                        setBackgroundResource(outValue.resourceId)
                    } else {
                        setBackgroundColor(outValue.data)
                    }
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
                    setOnClickListener {
                        // With no category nothing is posted, but the sheet is dismissed either
                        // way.
                        categoryModel?.let { category ->
                            val selectedCareer =
                                WriteCategoryModel(category.idx, careerPeriod.idx)
                            EventBus.getDefault().post(Event.SendCategoryEvent(selectedCareer))
                        }
                        dismiss()
                    }
                }
                bind.careerPeriodItemContainer.addView(periodItem)
            }
        }
        bind.careerPeriodClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Posted on every destruction, whether after a selection or after the close button, so a
     * listener learns the popup ended even when no category event came.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(Event.SendPopupEndEvent())
    }

    // onStart() 시점에 width=MATCH_PARENT 설정
    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog's window exists by then. WRAP_CONTENT height keeps
        // the sheet sized to its rows.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
