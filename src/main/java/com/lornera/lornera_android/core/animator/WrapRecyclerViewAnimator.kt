package com.lornera.lornera_android.core.animator

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The item animator of WrapRecyclerView (which turns its change animations off).
 */
class WrapRecyclerViewAnimator : DefaultItemAnimator()
