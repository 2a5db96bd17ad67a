/*
 * Lets a fragment return its parent fragment and activity as nullable, without throwing.
 */
package com.lornera.lornera_android.core.base

import android.app.Activity

import androidx.fragment.app.Fragment

interface FragmentAnalytics {
    fun requireSafetyParentFragment(): Fragment?

    fun requireSafetyActivity(): Activity?
}
