package com.lornera.lornera_android.utils

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment

/**
 * The answer to the update prompt of a push action this version cannot run: the positive button
 * opens the app's store page.
 */
class LinksUtilsHandlePushAction4(private val activity: BaseActivity<*>) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position == CheckActionDialogFragment.POSITIVE) {
            CommonUtils.movePlayStoreApp(activity)
        }
    }
}
