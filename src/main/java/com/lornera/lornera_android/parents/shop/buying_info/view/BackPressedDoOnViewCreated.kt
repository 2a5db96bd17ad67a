/*
 * A no-argument callback that navigates back using the parent fragment's fragment manager and
 * parent activity.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import androidx.fragment.app.Fragment
import com.lornera.lornera_android.utils.FragmentExtension

internal class BackPressedDoOnViewCreated(
    private val fragment: Fragment,
    private val parentFragment: BuyingInfoSearchAutoCompleteFragment
) : Function0<Unit> {
    override fun invoke() {
        // requireView throws if no view exists, which stops the navigation before it starts.
        fragment.requireView()
        FragmentExtension.previousOrBack(
            parentFragment.parentFragmentManager,
            parentFragment.parentBaseActivity
        )
    }
}
