/*
 * Presents a dialog that invites the user to enable notifications and routes them to the relevant
 * system settings screen. Creating the view records today's date in preferences. Each resume
 * closes the dialog once notifications are on, or else sets its width and background. The on
 * button checks channels before falling back to the app-wide page, and every dismissal runs the
 * optional completion callback.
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
import com.lornera.lornera_android.databinding.DialogPushEnableFeatureBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.PreferenceUtils

class PushEnableFeaturesDialog : BaseDialogFragment<DialogPushEnableFeatureBinding>(), View.OnClickListener {

    companion object {
        /**
         * Keeps the optional callback in a field. A null callback makes onDismiss do nothing
         * beyond the base handling.
         */
        fun newInstance(
            completion: (() -> Unit)? = null,
        ): PushEnableFeaturesDialog = PushEnableFeaturesDialog().apply {
            this.completion = completion
        }
    }

    private var completion: (() -> Unit)? = null
    /**
     * Looked up lazily on the first click, which needs an attached fragment. A
     * non-NotificationManager service gives null rather than an exception.
     */
    private val notificationManager: NotificationManager? by lazy {
        requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    override fun inflateBinding(): DialogPushEnableFeatureBinding {
        return DialogPushEnableFeatureBinding.inflate(layoutInflater)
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

        // Writes the date to allowPushPopupShowDate, formatted by DateUtils.getDate with "-". This
        // repeats whenever the view is recreated.
        PreferenceUtils.putString(
            requireContext(),
            "allowPushPopupShowDate",
            DateUtils.getDate(System.currentTimeMillis(), "-")
        )

        // Outside taps do not close the dialog. The buttons, back, or the onResume check do.
        dialog?.setCanceledOnTouchOutside(false)

        bind.closeButton.setOnClickListener(this@PushEnableFeaturesDialog)
        bind.later.setOnClickListener(this@PushEnableFeaturesDialog)
        bind.on.setOnClickListener(this@PushEnableFeaturesDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Calls completion, if one was given, each time onDismiss runs, after the base class has
        // handled the dismissal.
        completion?.invoke()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the settings screen resumes the fragment. If the user enabled
        // notifications there, the dialog closes itself.
        if (CommonUtils.areNotificationsEnabled(requireContext())) {
            this@PushEnableFeaturesDialog.dismiss()
        } else {
            val displayMetrics = requireContext().resources.displayMetrics
            // Subtracts a 32dp total margin from the screen width. For example, 720 px at density
            // 2.0 gives 720 - 64 = 656 px.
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
                    this@PushEnableFeaturesDialog.dismiss()
                }

                bind.later.id -> {
                    this@PushEnableFeaturesDialog.dismiss()
                }

                bind.on.id -> {
                    // 알림 채널의 중요도가 IMPORTANCE_NONE인 경우 확인하여 서브 설정으로 이동
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Checks channels in order and opens the first one with IMPORTANCE_NONE
                        // or, from API 28, a blocked group. The return exits onClick, not just the
                        // lambda, so the fallback below is skipped. If nothing matches, the app
                        // page opens.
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
        // API 26+ opens the app's notification page. Older versions open the app details screen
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
        // Called only under the API 26+ check in onClick, where this channel action is available.
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        startActivity(intent)
    }
}
