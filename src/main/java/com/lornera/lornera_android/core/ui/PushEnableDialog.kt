/*
 * Shows a dialog asking the user to turn notifications on, and opens the system settings screen
 * that matches what is blocking them. When the view is created it saves today's date in
 * preferences. Each resume either closes the dialog, once notifications are enabled, or sizes and
 * styles its window. Dismissal hands control back through the optional completion callback.
 */
package com.lornera.lornera_android.core.ui

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.databinding.DialogPushEnableBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.PreferenceUtils

class PushEnableDialog : BaseDialogFragment<DialogPushEnableBinding>(), View.OnClickListener {

    companion object {
        /**
         * Stores the optional callback in a field that onDismiss reads. Passing nothing leaves it
         * null, so dismissal does nothing extra.
         */
        fun newInstance(
            completion: (() -> Unit)? = null,
        ): PushEnableDialog = PushEnableDialog().apply {
            this.completion = completion
        }
    }

    private var completion: (() -> Unit)? = null
    /**
     * Resolved on first use in onClick, so the fragment must be attached by then. The as? cast
     * gives null instead of throwing.
     */
    private val notificationManager: NotificationManager? by lazy {
        requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    override fun inflateBinding(): DialogPushEnableBinding {
        return DialogPushEnableBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saves the date under allowPushPopupShowDate, using DateUtils.getDate with a dash
        // separator. This runs on every view creation, so a recreated dialog overwrites it.
        PreferenceUtils.putString(
            requireContext(),
            "allowPushPopupShowDate",
            DateUtils.getDate(System.currentTimeMillis(), "-")
        )

        // Taps outside are ignored, which leaves the buttons, back and the onResume check to close
        // it.
        dialog?.setCanceledOnTouchOutside(false)

        bind.closeButton.setOnClickListener(this@PushEnableDialog)
        bind.later.setOnClickListener(this@PushEnableDialog)
        bind.on.setOnClickListener(this@PushEnableDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, including close, later and the automatic dismiss in
        // onResume, but not when the dialog is only being recreated for a configuration change.
        if (activity?.isChangingConfigurations == true) return
        completion?.invoke()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs again when the user comes back from the settings screen opened by onClick.
        // So enabling notifications there closes the dialog and runs completion.
        if (CommonUtils.areNotificationsEnabled(requireContext())) {
            this@PushEnableDialog.dismiss()
        } else {
            val displayMetrics = requireContext().resources.displayMetrics
            // Leaves 16dp on each side. For example, 1080 px at density 2.75 gives 1080 - 88 = 992
            // px.
            val width = (displayMetrics.widthPixels - (32 * displayMetrics.density)).toInt()

            dialog?.let {
                if(it.window != null) {
                it.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.window!!.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.view_radius_12dp_dialog_bg,
                        null
                    )
                )}
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
           when (it.id) {
               bind.closeButton.id -> {
                   this@PushEnableDialog.dismiss()
               }

               bind.later.id -> {
                   this@PushEnableDialog.dismiss()
               }

               bind.on.id -> {
                   // 알림 채널의 중요도가 IMPORTANCE_NONE인 경우 확인하여 서브 설정으로 이동
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                       // Picks the first channel in list order that is muted or, on API 28+, sits
                       // in a blocked group. The return inside forEach leaves onClick itself, so
                       // openNotificationSettings is skipped. If there are no channels or no
                       // manager, the app screen opens.
                       notificationManager?.notificationChannels?.forEach { channel ->
                           if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                               openChannelSettings(channel.id)
                               return
                           }
                           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                               if (notificationManager?.getNotificationChannelGroup(channel.group)?.isBlocked == true) {
                                   openChannelSettings(channel.id)
                                   return
                               }
                           }
                       }
                   }
                   // 메인 알림 설정으로 이동
                   openNotificationSettings()
               }
           }
        }
    }

    // 앱의 메인 알림 설정으로 이동하는 함수
    private fun openNotificationSettings() {
        // Below API 26 there is no per-app notification page, so the app details screen opens
        // through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            startActivity(intent)
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:${requireContext().packageName}")
            startActivity(intent)
        }
    }

    // 특정 채널 또는 그룹의 서브 설정으로 이동하는 함수
    private fun openChannelSettings(channelId: String) {
        // Reached only from the API 26+ branch of onClick, where this action and EXTRA_CHANNEL_ID
        // exist.
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        startActivity(intent)
    }
}
