/*
 * Shows the parent's invite code, copies it to the clipboard and shares it through Kakao. onCreate
 * observes the view model's code, wires the click handlers, builds the styled three-step helper
 * text and requests the code under a progress dialog. The observer closes that dialog and either
 * fills the code view or shows a failure toast on null. Sharing goes through the KakaoTalk app
 * when it is available, and otherwise opens a web sharer URL in a custom tab, falling back to a
 * browser.
 */
package com.lornera.lornera_android.parents.invite_friend.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.MyInviteCodeModel
import com.lornera.lornera_android.databinding.ActivityInviteFriendBinding
import com.lornera.lornera_android.parents.invite_friend.viewmodel.InviteFriendForParentsViewModel
import com.lornera.lornera_android.utils.ClipboardUtils
import com.lornera.lornera_android.utils.StringUtils
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.WebSharerClient
import org.jetbrains.anko.startActivity
import java.util.LinkedHashMap

class InviteFriendForParentsActivity : BaseActivity<ActivityInviteFriendBinding>(),
    View.OnClickListener {
    private val viewModel: InviteFriendForParentsViewModel by viewModels()

    override fun inflateBinding(): ActivityInviteFriendBinding =
        ActivityInviteFriendBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // LiveData redelivers its latest value to a new observer, so after recreation a retained
        // code repopulates the view without a new request.
        viewModel.myInviteCode.observe(this) { setMyInviteCode(it) }
        bind.inviteFriendToolbar.setNavigationOnClickListener { onBackPressedCompat() }
        bind.inviteFriendCopyCode.setOnClickListener(this)
        bind.inviteFriendKakaoShareBtn.setOnClickListener(this)

        setHelperText()

        // A request is sent on a fresh start, or after recreation if the retained view model still
        // has no code. After a rotation with a loaded code, no dialog is shown and nothing is
        // fetched.
        if (savedInstanceState == null || viewModel.myInviteCode.value == null) {
            executeProgressDialog()
            viewModel.getMyInviteCode()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.inviteFriendCopyCode.id -> {
                // Copying is skipped while the code view is empty, for example before the fetch
                // finishes or after it fails.
                if (bind.inviteFriendCodeValue.text.isNotEmpty()) {
                    ClipboardUtils.copyToClipboard(
                        this,
                        "inviteCode",
                        bind.inviteFriendCodeValue.text.toString()
                    )
                    toast("초대코드가 복사되었습니다.")
                }
            }
            bind.inviteFriendKakaoShareBtn.id -> {
                shareKakao()
            }
        }
    }

    private fun setHelperText() {
        // Each step passes its full sentence, the phrase within it and the medium font resource to
        // the same helper.
        val font = StringUtils.setTextStyle(
            this,
            "1. 친구에게 공유하기",
            "공유",
            null,
            R.font.noto_sans_medium,
            null
        )
        val regist = StringUtils.setTextStyle(
            this,
            "2. 친구가 회원가입 시 나의 초대 코드 입력하기",
            "회원가입 시 나의 초대 코드 입력",
            null,
            R.font.noto_sans_medium,
            null
        )
        val present = StringUtils.setTextStyle(
            this,
            "3. 회원가입 완료 시 친구와 나 모두에게 5,000원 쿠폰 바로 지급",
            "친구와 나 모두에게 5,000원 쿠폰",
            null,
            R.font.noto_sans_medium,
            null
        )

        // TextUtils.concat keeps the spans of each styled part while joining them with line
        // breaks.
        bind.inviteFriendHelper.text = TextUtils.concat(font, "\n", regist, "\n", present)
    }

    private fun setMyInviteCode(myCode: MyInviteCodeModel?) {
        removeProgressDialog()
        if (myCode == null) {
            toast("초대 코드를 가져오는데 실패하였습니다.")
        } else {
            bind.inviteFriendCodeValue.text = myCode.myCode
        }
    }

    private fun shareKakao() {
        val templateId = "18977".toLong()
        // A null userName is sent as an empty string. If the code has not loaded, coupon_code is
        // empty.
        val defaultParams: LinkedHashMap<String, String> = linkedMapOf(
            "parent_name" to (userName ?: ""),
            "coupon_code" to (bind.inviteFriendCodeValue.text?.toString() ?: "")
        )

        ShareClient.instance.run {
            // The app path is taken only when KakaoTalk can handle sharing. Otherwise the same
            // template and parameters are built into a web URL.
            if (this.isKakaoTalkSharingAvailable(this@InviteFriendForParentsActivity)) {
                this.shareCustom(
                    this@InviteFriendForParentsActivity,
                    templateId,
                    defaultParams
                ) { sharingResult, error ->
                    when {
                        // An error is checked first. A result is only acted on when no error came
                        // back, by launching its intent.
                        error != null -> toast(getString(R.string.invite_friend_kakaotalk_share_fail_notice))
                        sharingResult != null -> startActivity(sharingResult.intent)
                    }
                }
            } else {
                val uri = WebSharerClient.instance.makeCustomUrl(templateId, defaultParams)
                try {
                    // openWithDefault throws UnsupportedOperationException when custom tabs cannot
                    // be used, which triggers the plain open below.
                    KakaoCustomTabsClient.openWithDefault(this@InviteFriendForParentsActivity, uri)
                } catch (e: UnsupportedOperationException) {
                    // Custom tabs not available: fall back to any browser
                    try {
                        KakaoCustomTabsClient.open(this@InviteFriendForParentsActivity, uri)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }
    }

    companion object {
        /**
         * parent is typed Any, so only a Fragment or an Activity starts the screen, and any other
         * value does nothing. A Fragment must be attached, or requireActivity throws.
         */
        fun startActivity(parent: Any) {
            when (parent) {
                is Fragment -> {
                    parent.requireActivity().startActivity<InviteFriendForParentsActivity>()
                }
                is Activity -> {
                    parent.startActivity<InviteFriendForParentsActivity>()
                }
            }
        }
    }
}
