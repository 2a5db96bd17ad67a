/*
 * Always returns the fragment given at construction, for use where a lambda that produces a
 * Fragment is required.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
