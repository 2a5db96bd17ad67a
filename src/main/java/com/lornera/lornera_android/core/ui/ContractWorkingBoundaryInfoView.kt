/*
 * Shows a list of category names as text rows and, when there are more than four, collapses it to
 * three rows' height behind a gradient, with a button that flips between collapsed and full
 * height. setWorkingBoundaryInfo clears and rebuilds the rows. drawList then waits for one
 * pre-draw pass to measure the list and its first row, and stores those heights in listHeight and
 * itemSize. onClick and setFlipState rely on those stored heights, so flipping does nothing until
 * a long list has been measured. isFlip set to true means collapsed.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.WorkingBoundaryCategoryModel
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewContractWorkingBoundaryInfoBinding
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.ViewAnimationUtils

class ContractWorkingBoundaryInfoView : FrameLayout, View.OnClickListener {

    /**
     * Inflated without attaching so that init can add the root itself; init is its first use, so
     * the layout exists from construction.
     */
    private val bind by lazy {
        ViewContractWorkingBoundaryInfoBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * True while a long list is collapsed to three rows; drawList sets it to true after every
     * measurement, whatever the list length.
     */
    var isFlip = false
    /**
     * Full measured list height in pixels, or -1 when the list is short or not yet measured;
     * itemSize follows the same rule for the first row's height.
     */
    var listHeight = -1
    var itemSize = -1

    constructor(context: Context): super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    init {
        bind.flipExpandButtonContainer.setOnClickListener(this)
        bind.listScrollView.isNestedScrollingEnabled = false
        addView(bind.root)
    }

    override fun onClick(v: View?) {
        v?.let {
            if(it.id == bind.flipExpandButtonContainer.id){
                // Both values are -1 for short or unmeasured lists, so the click is ignored there.
                if(listHeight != -1 && itemSize != -1){
                    isFlip = !isFlip
                    setFlipState(isFlip)
                }
            }
        }
    }

    /**
     * Replaces any previous rows; a null or empty array only clears them, leaving listHeight,
     * itemSize and isFlip as they were.
     */
    fun setWorkingBoundaryInfo(info: Array<WorkingBoundaryCategoryModel>?){ //todo : Array파라미터가 이상함..
        bind.listContainer.removeAllViews()

        info?.let {
            if(info.isNotEmpty()){
                drawList(it)
            }
        }
    }

    /**
     * Collapsing slides the scroll view to three row heights and fades the gradient in; expanding
     * slides it back to the stored full height and fades the gradient out. The same rotation call
     * runs on the button in both directions.
     */
    private fun setFlipState(isFlip : Boolean){
        if(isFlip){
            ViewAnimationUtils.startFadeInAnimation(bind.listContainerGradientView, 50)
            ViewAnimationUtils.startSlideAnimationFromOrgHeight(
                bind.listScrollView,
                itemSize * 3f
            )

        }else{
            ViewAnimationUtils.startFadeOutAnimation(bind.listContainerGradientView, 50)
            ViewAnimationUtils.startSlideAnimationFromOrgHeight(
                bind.listScrollView,
                listHeight.toFloat()
            )
        }
        ViewAnimationUtils.startRotationAnimation(bind.flipExpandButton, 180f, 200)
    }

    private fun drawList(info: Array<WorkingBoundaryCategoryModel>){
        // Six density-independent pixels as a pixel count, e.g. 6 × 2.0 density gives 12 px of top
        // padding.
        val marginTop = (context.resources.displayMetrics.density * 6f).toInt()

        //set item
        info.forEachIndexed { index, workingBoundaryCategoryModel ->
            val itemView = VectorDrawableTextView(context).apply {
                // The first row gets no top padding so the list starts flush.
                if(index != 0){
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
                    setPadding(0, marginTop, 0, 0)
                }
                setTextColor(Color.parseColor("#5a5b6b"))
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                text = TextStyleBuilder(context)
                    .setText("- ${workingBoundaryCategoryModel.categoryName}")
                    .setIndentText("-")
                    .text

                bind.listContainer.addView(this)
            }
        }

        //list height 측정을 위해 미리 그려기
        OneShotPreDrawListener.add(bind.listContainer) {
            // Runs once after layout and before the next draw, so the rows have real heights here;
            // five items collapse to three rows, four are shown in full.
            val isLong = info.size > 4
            isFlip = true
            if(isLong){

                listHeight = bind.listContainer.height
                // If there is no child at index 0, the block exits here, before resizing or
                // showing the container.
                itemSize = bind.listContainer.getChildAt(0)?.height ?: return@add

                // Example: rows 60 px high give a 180 px collapsed viewport; reassigning the
                // params makes the new height take effect.
                bind.listScrollView.layoutParams = bind.listScrollView.layoutParams.apply {
                    height = itemSize * 3
                }
                bind.flipExpandButtonContainer.visibility = View.VISIBLE

                ViewAnimationUtils.startFadeInAnimation(bind.listContainerGradientView, 50)

                bind.flipExpandButton.rotation = 0f
                bind.flipExpandButton.startAnimation()
            }else{
                // Short lists reset the measurements, which also makes onClick ignore the button.
                listHeight = -1
                itemSize = -1

                bind.listScrollView.layoutParams = bind.listScrollView.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                bind.flipExpandButtonContainer.visibility = View.GONE
                bind.listContainerGradientView.visibility = View.GONE
                bind.flipExpandButton.stopAnimation()
            }
            bind.listContainer.visibility = View.VISIBLE
        }
    }

}
