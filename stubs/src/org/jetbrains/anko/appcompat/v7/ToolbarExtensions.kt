// Stand-in for Anko's appcompat-v7 helpers (org.jetbrains.anko.appcompat.v7), which no registry
// serves: the one Toolbar helper the app calls.
package org.jetbrains.anko.appcompat.v7

import androidx.appcompat.widget.Toolbar

fun Toolbar.setNavigationIconResource(resId: Int) = setNavigationIcon(resId)
