/*
 * Watches a RecyclerView's scrolling and shows or hides the fragment's top button by comparing the
 * scroll offset with an app height measured once.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.utils.ViewUtils

internal class ScrollListener(private val fragment: BuyingInfoSearchAutoCompleteFragment) :
    RecyclerView.OnScrollListener() {

    /**
     * The height is read once at construction, which needs an attached activity, so later size
     * changes are not picked up.
     */
    val screenHeight: Int =
        ViewUtils.getApplicationHeight(fragment.requireActivity())

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Show the top button once the list is scrolled past one screen height
        fragment.bind.topButton.visibility =
            if (recyclerView.computeVerticalScrollOffset() > screenHeight) View.VISIBLE else View.GONE
    }


}
