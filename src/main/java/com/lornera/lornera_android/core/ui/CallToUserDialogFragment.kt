/*
 * Shows a bottom dialog that lets the current user reach another user by chat or by phone.
 * newInstance copies the email, phone and chat-bot flag into fields, turning null into an empty
 * string. When the view is created, the dialog closes itself if neither contact is usable and
 * hides each option whose data is missing. A click on chat opens a channel through SendbirdUtils,
 * a click on call opens the dialer, and every handled click ends with dismiss.
 */
package com.lornera.lornera_android.core.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.databinding.FragmentCallToUserBinding
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.SendbirdUtils

class CallToUserDialogFragment: BaseBottomDialogFragment<FragmentCallToUserBinding>(), View.OnClickListener {

    /**
     * Used for chat only when it is non-empty and matches Patterns.EMAIL_ADDRESS.
     */
    private var userEmail = ""
    private var userPhone = ""

    private var isChatBotOpen = false

    companion object {
        fun newInstance(userEmail: String?, userPhone: String?, isChatBotOpen: Boolean): CallToUserDialogFragment {
            val fragment = CallToUserDialogFragment()
            fragment.userEmail = userEmail ?: ""
            fragment.userPhone = userPhone ?: ""
            fragment.isChatBotOpen = isChatBotOpen
            return fragment
        }
    }

    /**
     * Checked again on click, as well as in onViewCreated, so chat is never started for an invalid
     * address.
     */
    private fun isValidEmail() = userEmail.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()


    override fun inflateBinding() = FragmentCallToUserBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no valid email and no phone there is nothing to offer, so a toast is shown and the
        // dialog closes before any listener is attached.
        if (!isValidEmail() && userPhone.isEmpty()) {
            toast("해당 회원의 정보를 가져올 수 없어요.")
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.inner)

        if (!isValidEmail()) {
            bind.callToUserByChat.visibility = View.GONE
        }

        if (userPhone.isEmpty()) {
            bind.callToUserByCall.visibility = View.GONE
        }
        bind.callToUserClose.setOnClickListener(this)
        bind.callToUserByCall.setOnClickListener(this)
        bind.callToUserByChat.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog span the full screen width, with height fitted to its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            bind.callToUserByChat.id -> {
                if (!isValidEmail()) {
                    toast("사용자의 계정 정보가 존재하지 않아 채팅을 할 수 없어요.")
                    return
                }
                // Needs the current user's id from preferences. Without it no channel is created,
                // but the dialog still closes.
                PreferenceUtils.getString(requireContext(), "userId", null)?.also {
                    SendbirdUtils.createChannel(requireContext(), it, userEmail, isChatBotOpen)
                }
                dismiss()
            }

            bind.callToUserByCall.id -> {
                if (userPhone.isEmpty()) {
                    toast("사용자의 번호 정보가 존재하지 않아 전화를 걸 수 없어요.")
                    return
                }
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$userPhone"))
                    startActivity(intent)
                } catch (e: Exception) {
                    toast("통화 가능한 앱이 설치되어 있지 않아요.")
                }
                dismiss()
            }

            bind.callToUserClose.id -> {
                dismiss()
            }
        }
    }
}
