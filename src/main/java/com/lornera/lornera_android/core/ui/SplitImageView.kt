/*
 * Lays out up to four images in a two-by-two grid and reports taps on them by position. Each
 * constructor inflates the binding, adds its root as the only child, and registers this view as
 * the click handler of the four image views. onClick turns a tapped view into an index from 0 to 3
 * and passes it to onClickListener. setImages uses the number of paths to decide which cells are
 * visible. It loads each visible cell through ImageUtils, either plainly for previews or with the
 * current user token, and past four paths it shows a count of the extra ones.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.databinding.ViewSplitImageViewBinding
import com.lornera.lornera_android.utils.ImageUtils

class SplitImageView : FrameLayout, View.OnClickListener {
    /**
     * Inflated on first access, which happens at the constructor's addView call; the inflated root
     * has no parent until addView attaches it to this FrameLayout.
     */
    private val bind: ViewSplitImageViewBinding by lazy { ViewSplitImageViewBinding.inflate(LayoutInflater.from(context)) }

    /**
     * Receives the index of the tapped cell: 0 top-left, 1 top-right, 2 bottom-left, 3
     * bottom-right. This matches the index in the paths array given to setImages for the first
     * four entries. While it is null, taps reach onClick but nothing is invoked.
     */
    var onClickListener: ((Int) -> Unit)? = null

    /**
     * All three constructors run the same setup, so a new constructor must also add the root and
     * register the four click listeners. Without that the grid stays empty and taps never reach
     * onClick.
     */
    constructor(context: Context) : super(context) {
        addView(bind.root)
        bind.run {
            topLeftImage.setOnClickListener(this@SplitImageView)
            topRightImage.setOnClickListener(this@SplitImageView)
            bottomLeftImage.setOnClickListener(this@SplitImageView)
            bottomRightImage.setOnClickListener(this@SplitImageView)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(bind.root)
        bind.run {
            topLeftImage.setOnClickListener(this@SplitImageView)
            topRightImage.setOnClickListener(this@SplitImageView)
            bottomLeftImage.setOnClickListener(this@SplitImageView)
            bottomRightImage.setOnClickListener(this@SplitImageView)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        addView(bind.root)
        bind.run {
            topLeftImage.setOnClickListener(this@SplitImageView)
            topRightImage.setOnClickListener(this@SplitImageView)
            bottomLeftImage.setOnClickListener(this@SplitImageView)
            bottomRightImage.setOnClickListener(this@SplitImageView)
        }
    }

    /**
     * Maps the clicked view to its grid position by comparing its id with the ids of the bound
     * image views; a null view or a view with any other id is ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                bind.topLeftImage.id -> {
                    onClickListener?.invoke(0)
                }
                bind.topRightImage.id -> {
                    onClickListener?.invoke(1)
                }
                bind.bottomLeftImage.id -> {
                    onClickListener?.invoke(2)
                }
                bind.bottomRightImage.id -> {
                    onClickListener?.invoke(3)
                }
            }
        }
    }

    /**
     * Each call sets the visibility of every cell and of the counter, so nothing shown by an
     * earlier call survives. With isPreview true, images load without the token and the preview
     * background is shown; otherwise each load passes the user token.
     */
    fun setImages(paths: Array<String>, isPreview: Boolean) {
        // May be null when there is no application instance or no token; it is passed on unchanged
        // and read only by the non-preview loads.
        val token = BaseApplication.instance?.userToken

        // Hidden first so that only the branch for more than four paths turns the counter back on.
        bind.countContainer.visibility = GONE
        // The path count decides how many cells fill from top-left in reading order. Cells beyond
        // the count are set to GONE rather than left showing an older image.
        when (paths.size) {
            // An empty array hides all four cells, leaving at most the preview background visible.
            0 -> {
                bind.topLeftImage.visibility = GONE
                bind.topRightImage.visibility = GONE
                bind.bottomLeftImage.visibility = GONE
                bind.bottomRightImage.visibility = GONE
            }
            1 -> {
                bind.topLeftImage.run {
                    // When the view's tag differs from the new path, the current drawable is
                    // cleared before loading, so a cell reused for another path is not left
                    // holding the previous picture. When they match, the existing drawable is
                    // kept.
                    if (tag != paths.getOrNull(0)) {
                        setImageResource(0)
                    }
                    // Preview loads go through setImageIntoView without the token; other loads use
                    // setImageIntoViewWithHeader with the token read at the top of the method.
                    if (isPreview) {
                        ImageUtils.setImageIntoView(context, paths.getOrNull(0), this)
                    } else {
                        ImageUtils.setImageIntoViewWithHeader(context, token, paths.getOrNull(0), this)
                    }
                    // Made visible only after the load for this cell has been requested.
                    visibility = VISIBLE
                }
                bind.topRightImage.visibility = GONE
                bind.bottomLeftImage.visibility = GONE
                bind.bottomRightImage.visibility = GONE
            }
            // Two paths fill the top row; the bottom row is hidden.
            2 -> {
                bind.topLeftImage.run {
                    if (tag != paths.getOrNull(0) ) {
                        setImageResource(0)
                    }
                    if (isPreview) {
                        ImageUtils.setImageIntoView(context, paths.getOrNull(0), this)
                    } else {
                        ImageUtils.setImageIntoViewWithHeader(context, token, paths.getOrNull(0), this)
                    }
                    visibility = VISIBLE
                }
                bind.topRightImage.run {
                    if (tag != paths.getOrNull(1)) {
                        setImageResource(0)
                    }
                    if (isPreview) {
                        ImageUtils.setImageIntoView(context, paths.getOrNull(1), this)
                    } else {
                        ImageUtils.setImageIntoViewWithHeader(context, token, paths.getOrNull(1), this)
                    }
                    visibility = VISIBLE
                }
                bind.bottomLeftImage.visibility = GONE
                bind.bottomRightImage.visibility = GONE
            }
            // Three paths fill top-left, top-right and bottom-left, leaving the bottom-right cell
            // hidden.
            3 -> {
                bind.topLeftImage.run {
                    if (tag != paths.getOrNull(0) ) {
                        setImageResource(0)
                    }
                    if (isPreview) {
                        ImageUtils.setImageIntoView(context, paths.getOrNull(0), this)
                    } else {
                        ImageUtils.setImageIntoViewWithHeader(context, token, paths.getOrNull(0), this)
                    }
                    visibility = VISIBLE
                }
                bind.topRightImage.run {
                    if (tag != paths.getOrNull(1)) {
                        setImageResource(0)
                    }
                    if (isPreview) {
                        ImageUtils.setImageIntoView(context, paths.getOrNull(1), this)
                    } else {
                        ImageUtils.setImageIntoViewWithHeader(context, token, paths.getOrNull(1), this)
                    }
                    visibility = VISIBLE
                }
                bind.bottomLeftImage.run {
                    if (tag != paths.getOrNull(2)) {
                        setImageResource(0)
                    }
                    if (isPreview) {
                        ImageUtils.setImageIntoView(context, paths.getOrNull(2), this)
                    } else {
                        ImageUtils.setImageIntoViewWithHeader(context, token, paths.getOrNull(2), this)
                    }
                    visibility = VISIBLE
                }
                bind.bottomRightImage.visibility = GONE
            }
            // Exactly four paths fill the whole grid with no counter, since countContainer stays
            // hidden from the start of the method.
            4 -> {
                bind.topLeftImage.run {
                    if (tag != paths.getOrNull(0) ) {
                        setImageResource(0)
                    }
                    if (isPreview) {
                        ImageUtils.setImageIntoView(context, paths.getOrNull(0), this)
                    } else {
                        ImageUtils.setImageIntoViewWithHeader(context, token, paths.getOrNull(0), this)
                    }
                    visibility = VISIBLE
                }
                bind.topRightImage.run {
                    if (tag != paths.getOrNull(1)) {
                        setImageResource(0)
                    }
                    if (isPreview) {
                        ImageUtils.setImageIntoView(context, paths.getOrNull(1), this)
                    } else {
                        ImageUtils.setImageIntoViewWithHeader(context, token, paths.getOrNull(1), this)
                    }
                    visibility = VISIBLE
                }
                bind.bottomLeftImage.run {
                    if (tag != paths.getOrNull(2)) {
                        setImageResource(0)
                    }
                    if (isPreview) {
                        ImageUtils.setImageIntoView(context, paths.getOrNull(2), this)
                    } else {
                        ImageUtils.setImageIntoViewWithHeader(context, token, paths.getOrNull(2), this)
                    }
                    visibility = VISIBLE
                }
                bind.bottomRightImage.run {
                    if (tag != paths.getOrNull(3)) {
                        setImageResource(0)
                    }
                    if (isPreview) {
                        ImageUtils.setImageIntoView(context, paths.getOrNull(3), this)
                    } else {
                        ImageUtils.setImageIntoViewWithHeader(context, token, paths.getOrNull(3), this)
                    }
                    visibility = VISIBLE
                }
            }
            else -> {
                // Shows the first four images and the count of the remaining ones
                bind.topLeftImage.run {
                    // Only indices 0 to 3 are loaded; any later paths are counted but never
                    // displayed.
                    if (tag != paths.getOrNull(0) ) {
                        setImageResource(0)
                    }
                    if (isPreview) {
                        ImageUtils.setImageIntoView(context, paths.getOrNull(0), this)
                    } else {
                        ImageUtils.setImageIntoViewWithHeader(context, token, paths.getOrNull(0), this)
                    }
                    visibility = VISIBLE
                }
                bind.topRightImage.run {
                    if (tag != paths.getOrNull(1)) {
                        setImageResource(0)
                    }
                    if (isPreview) {
                        ImageUtils.setImageIntoView(context, paths.getOrNull(1), this)
                    } else {
                        ImageUtils.setImageIntoViewWithHeader(context, token, paths.getOrNull(1), this)
                    }
                    visibility = VISIBLE
                }
                bind.bottomLeftImage.run {
                    if (tag != paths.getOrNull(2)) {
                        setImageResource(0)
                    }
                    if (isPreview) {
                        ImageUtils.setImageIntoView(context, paths.getOrNull(2), this)
                    } else {
                        ImageUtils.setImageIntoViewWithHeader(context, token, paths.getOrNull(2), this)
                    }
                    visibility = VISIBLE
                }
                bind.bottomRightImage.run {
                    if (tag != paths.getOrNull(3)) {
                        setImageResource(0)
                    }
                    if (isPreview) {
                        ImageUtils.setImageIntoView(context, paths.getOrNull(3), this)
                    } else {
                        ImageUtils.setImageIntoViewWithHeader(context, token, paths.getOrNull(3), this)
                    }
                    visibility = VISIBLE
                }
                bind.countContainer.visibility = VISIBLE
                // For seven paths, 7 - 4 gives 3 and the label reads "+ 3"; the size is at least 5
                // in this branch, so the number is always positive.
                bind.countView.text = "+ " + (paths.size - 4).toString()
            }
        }
        // Set after the when block for every path count, including zero, so the preview background
        // follows isPreview even when no cell is shown.
        bind.previewBackgroundView.visibility = if (isPreview) VISIBLE else GONE
    }
}
