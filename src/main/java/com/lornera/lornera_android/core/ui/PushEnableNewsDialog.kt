/*
 * Shows a prompt asking the user to turn on push notifications and, when they agree, opens the
 * system settings screen that matches what is blocked. Creating the view stores today's date in
 * preferences and wires the three buttons to onClick. Each onResume checks whether notifications
 * are enabled and, if so, dismisses the dialog. Every dismissal runs the completion callback
 * passed to newInstance. One tap opens one settings screen: a blocked channel's page, or else the
 * app's notification page.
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
import com.lornera.lornera_android.databinding.DialogPushEnableNewsBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.PreferenceUtils

class PushEnableNewsDialog :
    BaseDialogFragment<DialogPushEnableNewsBinding>(), View.OnClickListener {

    /**
     * Run from onDismiss; set only through newInstance, so a dialog built with the plain
     * constructor has none.
     */
    private var completion: (() -> Unit)? = null
    /**
     * Resolved on first use through requireContext, so it must not be read before the fragment is
     * attached; null when the service lookup returns anything other than a NotificationManager.
     */
    private val notificationManager: NotificationManager? by lazy {
        val manager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE)
        if (manager is NotificationManager) {
            manager
        } else {
            null
        }
    }

    override fun inflateBinding(): DialogPushEnableNewsBinding {
        return DialogPushEnableNewsBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container are unused; the view is the root of bind.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Records the day this prompt was shown, under the key allowPushPopupShowDate, each time
        // the view is created.
        PreferenceUtils.putString(
            requireContext(),
            "allowPushPopupShowDate",
            DateUtils.getDate(System.currentTimeMillis(), "-")
        )

        // Outside taps cannot close it, so dismissal goes through the buttons, back, or the
        // enabled check in onResume.
        dialog?.setCanceledOnTouchOutside(false)
        bind.closeButton.setOnClickListener(this)
        bind.later.setOnClickListener(this)
        bind.on.setOnClickListener(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        completion?.invoke()
    }

    override fun onResume() {
        super.onResume()

        // Also runs when the user returns from a settings screen opened by onClick, so enabling
        // notifications there closes the dialog and fires completion.
        if (CommonUtils.areNotificationsEnabled(requireContext())) {
            dismiss()
            return
        }

        // Leaves 32dp of total horizontal margin: for example 1080 px wide at density 3 gives 1080
        // - 96 = 984 px.
        val width =
            (resources.displayMetrics.widthPixels - 32 * resources.displayMetrics.density).toInt()

        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.view_radius_12dp_dialog_bg,
                null
            )
        )
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }

        when (v.id) {
            bind.closeButton.id -> {
                dismiss()
            }

            bind.later.id -> {
                dismiss()
            }

            bind.on.id -> {
                // Channel APIs exist only from API 26; below that the loop is skipped and the
                // app-level page opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The first channel that is switched off opens its own page. Because forEach
                    // is inline, return leaves onClick itself, so openNotificationSettings is
                    // skipped.
                    notificationManager?.notificationChannels?.forEach {
                        if (it.importance == NotificationManager.IMPORTANCE_NONE) {
                            openChannelSettings(it.id)
                            return
                        }

                        // Channel groups can only be blocked from API 28, so the group check is
                        // limited to that level.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && notificationManager?.getNotificationChannelGroup(
                                it.group
                            )?.isBlocked == true
                        ) {
                            openChannelSettings(it.id)
                            return
                        }
                    }
                }

                // Reached when no blocked channel or group was found, or when the manager or its
                // channel list is null.
                openNotificationSettings()
            }
        }
    }

    /**
     * API 26+ opens the app notification page by package extra; older versions open the app
     * details screen with a package: URI instead.
     */
    private fun openNotificationSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val settingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            }

            startActivity(settingsIntent)

        } else {
            val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:${requireContext().packageName}")
            }

            startActivity(settingsIntent)
        }
    }

    /**
     * Only called from the API 26+ branch of onClick, where channel settings exist.
     */
    private fun openChannelSettings(channelId: String) {
        val settingsIntent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        }

        startActivity(settingsIntent)
    }

    companion object {
        /**
         * The callback is stored on the instance, not in the fragment arguments.
         */
        fun newInstance(completion: (() -> Unit)? = null): PushEnableNewsDialog {
            return PushEnableNewsDialog().apply {
                this.completion = completion
            }
        }
    }
}
