/*
 * Builds a table from a set of title cells and a set of tagged vertical columns of data cells, and
 * keeps the cells lined up as views are added. The inflated binding supplies a title section, a
 * data section and a scroll view. Title views go straight into the title section, while data views
 * go into a column that is found or created by its tag. Each add defers its resizing through
 * OneShotPreDrawListener, so widths and heights are read after the new views have been measured.
 * Titles are widened to the widest title. Each title is matched in height with the cell at the
 * same index in every column, and columns share the scroll view's width when they would not fill
 * it.
 */
package com.lornera.lornera_android.core.ui.table_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.OneShotPreDrawListener
import com.lornera.lornera_android.R
import com.lornera.lornera_android.databinding.ViewAutoTableLayoutBinding

class AutoTableLayout : FrameLayout {
    /**
     * Set from the styleable attribute at index 0, with a default of 0, but only when the view is
     * built with an AttributeSet.
     */
    var colCount = 0
    /**
     * Set from the styleable attribute at index 1, with a default of false, under the same
     * condition as colCount.
     */
    var enableScroll = false
    /**
     * Inflated without a parent the first time it is used. Each constructor uses it immediately by
     * adding its root as a child of this FrameLayout.
     */
    private val bind: ViewAutoTableLayoutBinding by lazy {
        ViewAutoTableLayoutBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Code-only construction reads no attributes, so colCount and enableScroll keep their defaults
     * of 0 and false.
     */
    constructor(context: Context) : super(context) {
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context, attributeSet
    ) {
        addView(bind.root)
        initAttrs(context, attributeSet, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        addView(bind.root)
        initAttrs(context, attributeSet, defStyleAttr)
    }

    /**
     * Reads the two attributes by position in the AutoTableLayout styleable. The TypedArray is
     * recycled in finally, so it is returned even if a read throws.
     */
    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyle: Int) {
        context.obtainStyledAttributes(
            attributeSet, R.styleable.AutoTableLayout, defStyle, 0
        ).apply {
            try {
                colCount = getInt(0, 0)
                enableScroll = getBoolean(1, false)
            } finally {
                recycle()
            }
        }
    }

    fun addTitleView(view: View) {
        // Each title starts as wrap-content so its natural width can be measured before the
        // pre-draw pass widens it.
        view.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        bind.titleSectionLayout.addView(view)
        // Runs once just before the next draw, after the new title has been measured, and sets
        // every narrower title to the widest width. For titles 80, 120 and 100 px wide, the first
        // and third become 120.
        OneShotPreDrawListener.add(bind.titleSectionLayout, Runnable {
            // 뷰 크기 조정
            var maxWidth = 0
            val childCount = bind.titleSectionLayout.childCount
            for (i in 0 until childCount) {
                bind.titleSectionLayout.getChildAt(i)?.also {
                    if (it.width > maxWidth) maxWidth = it.width
                }
            }
            for (i in 0 until childCount) {
                bind.titleSectionLayout.getChildAt(i)?.also {
                    // Titles that already have the target width are skipped, so an equal set
                    // triggers no new layout request.
                    if (it.width != maxWidth) {
                        val param = it.layoutParams
                        param.width = maxWidth
                        it.layoutParams = param
                    }
                }
            }
        })
    }

    /**
     * Adds every view first and then registers a single pre-draw pass, so the width matching runs
     * once for the whole batch. Called with no views, it still schedules the pass over the
     * existing titles.
     */
    fun addTitleView(vararg views: View) {
        for (view in views) {
            view.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            bind.titleSectionLayout.addView(view)
        }
        OneShotPreDrawListener.add(bind.titleSectionLayout, Runnable {
            // 뷰 크기 조정
            var maxWidth = 0
            val childCount = bind.titleSectionLayout.childCount
            for (i in 0 until childCount) {
                bind.titleSectionLayout.getChildAt(i)?.also {
                    if (it.width > maxWidth) maxWidth = it.width
                }
            }
            for (i in 0 until childCount) {
                bind.titleSectionLayout.getChildAt(i)?.also {
                    if (it.width != maxWidth) {
                        val param = it.layoutParams
                        param.width = maxWidth
                        it.layoutParams = param
                    }
                }
            }
        })
    }

    /**
     * Removes titles only. Data columns, and any heights already forced onto their cells, stay as
     * they are.
     */
    fun clearTitleSection() {
        bind.titleSectionLayout.removeAllViews()
    }

    /**
     * Does nothing when no view under the data section carries the tag.
     */
    fun clearDataSectionWithTag(tag: String) {
        val layout =
            bind.dataSectionLayout.findViewWithTag<LinearLayoutCompat>(tag) ?: return
        bind.dataSectionLayout.removeView(layout)
    }

    fun clearDataSection() {
        bind.dataSectionLayout.removeAllViews()
    }

    /**
     * Appends one cell to the column tagged tag, creating that column if needed. The add waits for
     * the scroll view's next pre-draw, and the resizing waits for the data section's next
     * pre-draw, so sizes are read after each change is measured.
     */
    fun addDataViewWithTag(tag: String, view: View) {
        OneShotPreDrawListener.add(bind.scrollView, Runnable {
            // A new column is vertical and wrap-content, so its width follows its widest cell
            // until the width pass below sets it.
            if (!existLayoutWithTag(tag)) {
                bind.dataSectionLayout.addView(
                    LinearLayoutCompat(context).apply {
                        orientation = LinearLayoutCompat.VERTICAL
                        this.tag = tag
                        layoutParams = LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        )
                    }
                )
            }
            // Looked up again so that a column created just above and one that already existed are
            // handled the same way.
            val layout = bind.dataSectionLayout.findViewWithTag<LinearLayoutCompat>(tag)
            // Cells match the column's width, so every cell in a column ends up as wide as the
            // column.
            view.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            layout?.addView(view)
            // Index of the cell just added. For example, a column that now holds three cells gives
            // 2, and a missing column gives 0.
            val rowIndex =
                if ((layout?.childCount ?: 0) > 0) (layout?.childCount ?: 0) - 1 else 0
            OneShotPreDrawListener.add(bind.dataSectionLayout, Runnable {
                // Matches heights only for the new cell's index: the title at that index and each
                // column's cell at that index.
                adjustCellHeight(rowIndex)
                // 뷰 크기 조정
                if (bind.scrollView.width > bind.dataSectionLayout.width) {
                    val childCount = bind.dataSectionLayout.childCount
                    val max = bind.scrollView.width / childCount
                    for (i in 0 until bind.dataSectionLayout.width) {
                        bind.dataSectionLayout.getChildAt(i)?.also {
                            val param = it.layoutParams as LinearLayoutCompat.LayoutParams
                            // The pass stops at the first column that already has the target
                            // width, leaving the columns after it unchanged.
                            if (it.layoutParams.width == max) return@Runnable
                            param.width = max
                            it.layoutParams = param
                        }
                    }
                } else {
                    for (i in 0 until bind.dataSectionLayout.width) {
                        bind.dataSectionLayout.getChildAt(i)?.also {
                            val param = it.layoutParams as LinearLayoutCompat.LayoutParams
                            // As in the branch above, the pass stops at the first column that is
                            // already wrap-content.
                            if (it.layoutParams.width == LinearLayoutCompat.LayoutParams.WRAP_CONTENT) return@Runnable
                            param.width = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                            it.layoutParams = param
                        }
                    }
                }
            })
        })
    }

    /**
     * Batch form that adds all views to one column in a single deferred step. It then matches
     * heights for every index that has a title, not only the newest row.
     */
    fun addDataViewWithTag(tag: String, vararg views: View) {
        OneShotPreDrawListener.add(bind.scrollView, object : Runnable {
            override fun run() {
                if (!existLayoutWithTag(tag)) {
                    bind.dataSectionLayout.addView(
                        LinearLayoutCompat(context).apply {
                            orientation = LinearLayoutCompat.VERTICAL
                            this.tag = tag
                            layoutParams = LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                            )
                        }
                    )
                }
                val layout = bind.dataSectionLayout.findViewWithTag<LinearLayoutCompat>(tag)
                for (view in views) {
                    view.layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
                    layout?.addView(view)
                }
                OneShotPreDrawListener.add(bind.dataSectionLayout, Runnable {
                    // Uses the full pass because several rows may have changed in this call.
                    adjustCellHeight()
                    // 뷰 크기 조정
                    if (bind.scrollView.width > bind.dataSectionLayout.width) {
                        val childCount = bind.dataSectionLayout.childCount
                        val max = bind.scrollView.width / childCount
                        for (i in 0 until bind.dataSectionLayout.width) {
                            bind.dataSectionLayout.getChildAt(i)?.also {
                                val param = it.layoutParams as LinearLayoutCompat.LayoutParams
                                if (it.layoutParams.width == max) return@Runnable
                                param.width = max
                                it.layoutParams = param
                            }
                        }
                    } else {
                        for (i in 0 until bind.dataSectionLayout.width) {
                            bind.dataSectionLayout.getChildAt(i)?.also {
                                val param = it.layoutParams as LinearLayoutCompat.LayoutParams
                                if (it.layoutParams.width == LinearLayoutCompat.LayoutParams.WRAP_CONTENT) return@Runnable
                                param.width = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                                it.layoutParams = param
                            }
                        }
                    }
                })
            }
        })

    }

    /**
     * Collects the title at rowIndex and the cell at rowIndex in each column, then sets every
     * collected view to the tallest one's height. It waits for the title section's pre-draw so
     * title heights are current. For heights of 40, 56 and 48 px, all three become 56.
     */
    private fun adjustCellHeight(rowIndex: Int) {
        OneShotPreDrawListener.add(bind.titleSectionLayout, Runnable {
            val rowBucket = mutableListOf<View>()
            (if (bind.titleSectionLayout.childCount - 1 >= rowIndex) bind.titleSectionLayout.getChildAt(
                rowIndex
            ) else null)?.also {
                rowBucket.add(it)
            }
            for (i in 0 until bind.dataSectionLayout.childCount) {
                val layout = bind.dataSectionLayout.getChildAt(i) as? LinearLayoutCompat
                // Last valid index in the column, or 0 when the child is not a LinearLayoutCompat.
                // In that case the null-safe getChildAt below adds nothing.
                val layoutChildCount = layout?.childCount?.minus(1) ?: 0
                if (layoutChildCount >= rowIndex) {
                    layout?.getChildAt(rowIndex)?.also {
                        rowBucket.add(it)
                    }
                }
            }
            // An empty bucket gives null, so nothing is resized.
            rowBucket.maxByOrNull {
                it.height
            }?.also {
                // The lambda always returns true, so all visits every view and serves purely as a
                // loop.
                rowBucket.all noError@{ view ->
                    if (view.height != it.height) {
                        val param = view.layoutParams
                        param.height = it.height
                        view.layoutParams = param
                    }
                    true
                }
            }
        })
    }

    /**
     * Runs the same height matching for each index from 0 up to the title count minus one. Data
     * cells at indexes past the last title are not adjusted by this pass.
     */
    private fun adjustCellHeight() {
        OneShotPreDrawListener.add(bind.titleSectionLayout, Runnable {
            val columnCount = bind.titleSectionLayout.childCount
            for (colIndex in 0 until columnCount) {
                val rowBucket = mutableListOf<View>()
                (if (bind.titleSectionLayout.childCount - 1 >= colIndex) bind.titleSectionLayout.getChildAt(
                    colIndex
                ) else null)?.also {
                    rowBucket.add(it)
                }
                for (i in 0 until bind.dataSectionLayout.childCount) {
                    val layout = bind.dataSectionLayout.getChildAt(i) as? LinearLayoutCompat
                    val layoutChildCount = layout?.childCount?.minus(1) ?: 0
                    if (layoutChildCount >= colIndex) {
                        layout?.getChildAt(colIndex)?.also {
                            rowBucket.add(it)
                        }
                    }
                }
                // An empty bucket gives a maxHeight of 0, but there are then no views to apply it
                // to.
                val maxHeight = rowBucket.maxByOrNull {
                    it.height
                }?.height ?: 0
                rowBucket.all noError@{ view ->
                    if (view.height != maxHeight) {
                        val param = view.layoutParams
                        param.height = maxHeight
                        view.layoutParams = param
                    }
                    true
                }
            }
        })
    }

    private fun existLayoutWithTag(tag: String): Boolean {
        // Matches any view under the data section that carries the tag, including the data section
        // itself, not only the columns.
        return bind.dataSectionLayout.findViewWithTag<View>(tag) != null
    }
}
