/*
 * Click callback that opens the Play Store only when option index 0 is chosen.
 */
package com.lornera.lornera_android.utils

import com.lornera.lornera_android.core.base.BaseActivity

internal class AppLinksStoreCallback(
    private val activity: BaseActivity<*>
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which == 0) CommonUtils.movePlayStoreApp(activity)
    }
}
