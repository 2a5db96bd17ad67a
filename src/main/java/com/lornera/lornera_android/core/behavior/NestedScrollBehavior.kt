/*
 * Lets scrolling content under an AppBarLayout in a CoordinatorLayout stop the app bar's
 * CollapsingToolbarLayout from collapsing when the app bar and the content already fit inside the
 * parent. The constructor reads an overlap value from styled attributes. Each layout pass caches
 * the parent, the child, the child's first AppBarLayout dependency and that app bar's first
 * CollapsingToolbarLayout, each only until it is set. After layout, onGlobalLayout compares
 * heights and switches the toolbar's scroll flags between none and exit-until-collapsed plus
 * scroll. The attach listener re-registers or drops the layout listener as the child enters or
 * leaves a window.
 */
package com.lornera.lornera_android.core.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lornera.lornera_android.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class NestedScrollBehavior(
    val context: Context,
    attrs: AttributeSet
) : AppBarLayout.ScrollingViewBehavior(),
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * These four references are set during onLayoutChild and never reset, so the first parent,
     * child, app bar and toolbar found stay in use.
     */
    var parentView: CoordinatorLayout? = null
    var dependencyView: AppBarLayout? = null
    var childView: View? = null
    /**
     * Stays null if the app bar has no CollapsingToolbarLayout child, and onGlobalLayout then
     * changes nothing.
     */
    var collapsingToolbarView: CollapsingToolbarLayout? = null

    /**
     * Ties the global layout listener to the child's window: it is added again on reattach and
     * removed on detach.
     */
    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.viewTreeObserver.addOnGlobalLayoutListener(this@NestedScrollBehavior)
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.viewTreeObserver.removeOnGlobalLayoutListener(this@NestedScrollBehavior)
        }
    }

    init {
        // Index 0 of this styleable is read as a pixel size, defaulting to 0 when absent, and
        // passed to setOverlayTop.
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.ScrollingViewBehavior_Layout
        )
        val overlayTop = (styledAttrs.getDimensionPixelSize(0, 0))
        overlayTop.let {
            super.setOverlayTop(it)
        }
        // The TypedArray must be recycled, and only after its value has been read.
        styledAttrs.recycle()
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: View,
        layoutDirection: Int
    ): Boolean {

        if(parentView == null) parentView = parent
        // Registering only while childView is null adds the listener once, so only the first child
        // laid out with this instance is watched.
        if(childView == null) {
            child.viewTreeObserver.addOnGlobalLayoutListener(this)
            child.addOnAttachStateChangeListener(attachStateListener)
            childView = child
        }
        // getDependencies lists the views this child depends on, and only the first AppBarLayout
        // among them is kept.
        if(dependencyView == null && parentView != null && childView != null) {
            dependencyView = parentView?.getDependencies(childView!!)?.getFirstDependency()
        }
        if(collapsingToolbarView == null && dependencyView != null) {
            collapsingToolbarView = dependencyView?.getFirstCollapsingToolbar()
        }

        // The base behavior still positions the child below the app bar.
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onDependentViewRemoved(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ) {
        // Stops height checks from this child's observer once a dependency is gone.
        child.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDependentViewRemoved(parent, child, dependency)
    }

    // Turns off toolbar collapsing when the app bar and content fit inside the parent
    override fun onGlobalLayout() {
        if(parentView == null || childView == null || dependencyView == null) { return }
        val collapsingView = collapsingToolbarView?.layoutParams as? AppBarLayout.LayoutParams
        collapsingView?.let {layoutParams ->
            val dependencyHeight = dependencyView!!.height + childView!!.height
            val parentHeight = parentView!!.height
            when {
                parentHeight > dependencyHeight -> {
                    // Writes only on change, because reassigning layoutParams requests another
                    // layout, which would trigger this callback again.
                    if(collapsingView.scrollFlags != 0) {
                        collapsingView.scrollFlags = 0
                        collapsingToolbarView?.layoutParams = layoutParams
                    }
                }

                // Any flag set other than exactly these two, SNAP added for instance, counts as
                // different and is overwritten.
                collapsingView.scrollFlags != (AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    or AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL) -> {
                    collapsingView.scrollFlags =
                        (AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                                or AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL)

                    collapsingToolbarView?.layoutParams = layoutParams
                }
            }
        }
    }


    /**
     * Returns null when no dependency is an AppBarLayout.
     */
    private fun List<View>.getFirstDependency() = this.firstOrNull { view ->
        view is AppBarLayout
    } as? AppBarLayout

    /**
     * Scans only direct children, by index, returning the first CollapsingToolbarLayout or null.
     */
    private fun AppBarLayout.getFirstCollapsingToolbar()
            = (0 until childCount).firstNotNullOfOrNull { index ->
        getChildAt(index) as? CollapsingToolbarLayout
    }
}
