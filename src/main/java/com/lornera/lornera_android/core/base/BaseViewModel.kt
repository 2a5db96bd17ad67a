/*
 * An empty ViewModel that adds no state or behaviour of its own.
 */
package com.lornera.lornera_android.core.base

import androidx.lifecycle.ViewModel

class BaseViewModel() : ViewModel()
