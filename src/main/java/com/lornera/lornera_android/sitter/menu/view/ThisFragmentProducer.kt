/*
 * Returns the fragment it was built with on every call, for use as a producer.
 */
package com.lornera.lornera_android.sitter.menu.view

import androidx.fragment.app.Fragment

class ThisFragmentProducer(
    private val thisViewModels: Fragment
): () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
