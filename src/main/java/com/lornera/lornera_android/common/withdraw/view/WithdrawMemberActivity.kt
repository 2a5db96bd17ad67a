/*
 * Lets a signed-in user pick or type a reason for leaving and then deletes their account. Every
 * reason row and the submit button go through one onClick. Picking a row stores its label in the
 * view model's secessionReason, and submit sends that reason only after a confirm dialog. The view
 * model's result message comes back through an observer. On the success code, the handler removes
 * push and chat tokens, stops step counting and background work, then returns to the intro screen.
 */
package com.lornera.lornera_android.common.withdraw.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.intro.view.IntroActivity
import com.lornera.lornera_android.common.withdraw.viewmodel.WithdrawMemberViewModel
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.core.type.ResponseCodeType
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.work.RecoveryPedometerWork
import com.lornera.lornera_android.databinding.ActivityWithdrawMemberBinding
import com.lornera.lornera_android.utils.ActivityTransitionManager
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.SendbirdUtils
import com.lornera.lornera_android.utils.WorkManagerUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.dordavel.channel.plugin.android.ChannelIO
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.stopService
import org.jetbrains.anko.support.v4.startActivity

class WithdrawMemberActivity
    : BaseActivity<ActivityWithdrawMemberBinding>(), View.OnClickListener {

    // Holds secessionReason across clicks, so the row chosen earlier is what the submit button
    // sends.
    private val viewModel: WithdrawMemberViewModel by viewModels()

    override fun inflateBinding() = ActivityWithdrawMemberBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdgeWithAdjustResize()

        // Each result string from executeWithdraw lands here, the success message as well as any
        // other message.
        viewModel.executeWithdrawResult.observe(this) {
            handleExecuteWithdraw(it)
        }

        bind.withdrawMemberToolbar.setNavigationOnClickListener { this.finish() }

        bind.withdrawMemberReasonNotUseOftenButton.setOnClickListener(this)
        bind.withdrawMemberReasonDifficultToUseButton.setOnClickListener(this)
        bind.withdrawMemberReasonUseAnotherServiceButton.setOnClickListener(this)
        bind.withdrawMemberReasonOftenRaisedErrorButton.setOnClickListener(this)
        bind.withdrawMemberReasonMatchingNotWellButton.setOnClickListener(this)
        bind.withdrawMemberReasonNotPlanToDoSitterButton.setOnClickListener(this)
        bind.withdrawMemberReasonOthersButton.setOnClickListener(this)

        bind.withdrawMemberDoButton.setOnClickListener(this)

        // Parents never see the sitter-plan reason; the row is only hidden, and its click listener
        // stays set.
        if (userType == UserType.PARENT) {
            bind.withdrawMemberReasonNotPlanToDoSitterButton.isVisible = false
        }

    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.withdrawMemberReasonNotUseOftenButton.id,
                bind.withdrawMemberReasonDifficultToUseButton.id,
                bind.withdrawMemberReasonUseAnotherServiceButton.id,
                bind.withdrawMemberReasonOftenRaisedErrorButton.id,
                bind.withdrawMemberReasonMatchingNotWellButton.id,
                bind.withdrawMemberReasonNotPlanToDoSitterButton.id,
                bind.withdrawMemberReasonOthersButton.id -> {
                    hideKeyboard()
                    // The safe cast passes null for a view that is not a LinearLayoutCompat, and
                    // setReasonSelected then does nothing.
                    setReasonSelected(it as? LinearLayoutCompat)
                }
                bind.withdrawMemberDoButton.id -> {
                    val otherReason = bind.withdrawMemberInputOtherReason.text.toString()
                    // Typed text wins over a row's label. Since picking a fixed row clears the
                    // box, typed text only counts when Others was the last row picked.
                    if (otherReason.isNotEmpty()) viewModel.secessionReason = otherReason
                    // The reason is empty when nothing was chosen, or when Others was chosen and
                    // the box was left blank, because that row resets the reason.
                    if (viewModel.secessionReason.isEmpty()) {
                        showNoticeDialog("탈퇴 이유를 선택 및 입력해 주세요.")
                    } else {
                        // The withdraw request runs only from the dialog's confirm callback. The
                        // progress dialog is shown first and removed at the top of
                        // handleExecuteWithdraw.
                        WithdrawConfirmDialogFragment.newInstance {
                            executeProgressDialog()
                            viewModel.executeWithdraw(viewModel.secessionReason)
                        }.show(supportFragmentManager, null)
                    }
                }
            }
        }
    }

    private fun handleExecuteWithdraw(resMessage: String) {
        removeProgressDialog()
        // Success is recognised by string equality with the success code's resString; any other
        // text skips the teardown.
        if (resMessage == ResponseCodeType.WITHDRAW_MEMBER_SUCCESS.resString) {
            // Logout, token deletion and the intro navigation all run inside the chat-token
            // removal callback, not right away.
            SendbirdUtils.unregisterToken(this) {
                PreferenceUtils.logout(this)

                FirebaseMessaging.getInstance().deleteToken()
                if (ChannelIO.isBooted()) ChannelIO.shutdown()

                // If the application instance is null, the service stop, transition-update removal
                // and work cancel are skipped, but the intro screen still opens.
                BaseApplication.instance?.let {
                    it.updateUserToken(null)

                    stopService<PedometerService>()

                    ActivityTransitionManager(applicationContext).removeActivityTransitionUpdates()

                    // Cancels the unique work whose name is RecoveryPedometerWork's fully
                    // qualified class name.
                    WorkManager.getInstance(WorkManagerUtils(applicationContext).context)
                        .cancelUniqueWork(RecoveryPedometerWork::class.java.name)
                }

                IntroActivity.startActivity(this, true)
            }
        }
        // The message is toasted in every case, including success, right after the teardown
        // callback is registered.
        toast(resMessage)
    }

    // Updates the stored reason and restyles every row in the container: the chosen row gets the
    // selected icon and medium font, the others the plain icon and regular font. Rows must hold an
    // ImageView at child 0 and a TextView at child 1.
    private fun setReasonSelected(selectedReason: LinearLayoutCompat?) {
        selectedReason?.let {
            if (it.id == bind.withdrawMemberReasonOthersButton.id) {
                // Choosing Others clears the reason and shows the input, so submit then needs
                // typed text.
                viewModel.secessionReason = ""
                bind.withdrawMemberInputOtherReason.isVisible = true
            } else {
                // Picking a fixed reason empties the input first, so stale text cannot override
                // this label at submit.
                bind.withdrawMemberInputOtherReason.setText("")
                viewModel.secessionReason = (selectedReason.getChildAt(1) as? TextView)?.text.toString()
                bind.withdrawMemberInputOtherReason.isVisible = false
            }

            for (i in 0 until bind.withdrawMemberReasonContainer.childCount) {
                // Only LinearLayoutCompat children are restyled; other views in the container are
                // skipped by the safe cast.
                val reasonItem = bind.withdrawMemberReasonContainer.getChildAt(i) as? LinearLayoutCompat
                reasonItem?.let { child ->
                    if (child.id == it.id) {
                        (it.getChildAt(0) as ImageView).setImageResource(R.drawable.ic_check_circle_selected)
                        (it.getChildAt(1) as TextView).typeface = ResourcesCompat.getFont(this, R.font.noto_sans_medium)
                    } else {
                        (child.getChildAt(0) as ImageView).setImageResource(R.drawable.ic_check_circle)
                        (child.getChildAt(1) as TextView).typeface = ResourcesCompat.getFont(this, R.font.noto_sans_regular)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Accepts a Fragment or an Activity; any other object starts nothing.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) context.startActivity<WithdrawMemberActivity>()
            if (context is Activity) context.startActivity<WithdrawMemberActivity>()
        }
    }
}
