/*
 * Handles a permission check from the sitter menu. A grant runs the supplied start-detail action,
 * and a permanent refusal shows a dialog offering to open the app settings.
 */
package com.lornera.lornera_android.sitter.menu.view

import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils

class OnClickPermissionListener(
    private val startDetailActivity: () -> Unit,
    private val fragment: SitterMenuFragment
) : PermissionCheckUtils.PermissionListener {
    override fun onPermissionGranted() {
        startDetailActivity()
    }

    /**
     * Denial and errors cause no action in this listener.
     */
    override fun onPermissionDenied(dinedPermissionList: List<String>) {
    }

    override fun onOccurError() {
    }

    override fun onExistNeverAgain(neverAskList: List<String>) {
        val message = PermissionCheckUtils.getPermissionNames(neverAskList)
        val dialog = PermissionCheckUtils.PermissionCheckDialog.newInstance(
            "$message 권한을 허용하기 위해 설정창으로 이동할까요?"
        ) {
            // Settings open only when the dialog callback passes 0 and the fragment still has a
            // parent base activity.
            if (it == 0) {
                fragment.parentBaseActivity?.let { activity ->
                    CommonUtils.goToSettings(activity)
                }
            }
        }
        dialog.show(
            fragment.requireActivity().supportFragmentManager,
            null
        )
    }

}
