package com.lornera.lornera_android.core.animator

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The item animator of WrapRecyclerView: the default add/remove/move animations; WrapRecyclerView
 * turns off supportsChangeAnimations so a changed item is rebound in place.
 */
class WrapRecyclerViewAnimator : DefaultItemAnimator()
