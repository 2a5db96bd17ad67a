package com.lornera.lornera_android.utils

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment

/**
 * The answer to "지금 업데이트 하고 새로운 기능을 사용해 보세요!": the positive button opens the app's store page.
 */
class CheckActionCallback(private val activity: BaseActivity<*>) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position == CheckActionDialogFragment.POSITIVE) {
            CommonUtils.movePlayStoreApp(activity)
        }
    }
}
