/*
 * Shows the sitter's own invite code and lets them copy it, share it through KakaoTalk or a web
 * sharer, or open an event web page. On creation the screen observes the ViewModel's invite-code
 * LiveData, shows a progress dialog and asks the ViewModel to load the code. The observer then
 * removes the dialog and writes the code into a text view. The copy and share actions read the
 * code back from that view.
 */
package com.lornera.lornera_android.sitter.invite_friend.view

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
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.ActivitySitterInviteFriendBinding
import com.lornera.lornera_android.sitter.invite_friend.viewmodel.InviteFriendForSitterViewModel
import com.lornera.lornera_android.utils.ClipboardUtils
import com.lornera.lornera_android.utils.StringUtils
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.WebSharerClient

import org.jetbrains.anko.startActivity

class InviteFriendForSitterActivity:  BaseActivity<ActivitySitterInviteFriendBinding>(), View.OnClickListener {

    companion object {
        /**
         * Accepts a Fragment, which launches from its host activity, or an Activity; any other
         * argument starts nothing.
         */
        fun startActivity(parent: Any) {
            if (parent is Fragment)
                parent.requireActivity().startActivity<InviteFriendForSitterActivity>()

            if (parent is Activity)
                parent.startActivity<InviteFriendForSitterActivity>()
        }
    }

    /**
     * Obtained through viewModels, so the loaded code outlives configuration changes such as
     * rotation.
     */
    private val viewModel by viewModels<InviteFriendForSitterViewModel>()

    override fun inflateBinding(): ActivitySitterInviteFriendBinding {
        return ActivitySitterInviteFriendBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // Registered before the fetch so the result reaches setMyInviteCode; LiveData also hands
        // an already held value to this new observer after recreation.
        viewModel.myInviteCode.observe(this) { setMyInviteCode(it) }

        bind.inviteFriendToolbar.setNavigationOnClickListener { onBackPressedCompat() }
        bind.inviteFriendCopyCode.setOnClickListener(this)
        bind.inviteFriendKakaoShareBtn.setOnClickListener(this)
        bind.eventButtonView.setOnClickListener(this)

        setHelperText()

        // When the activity is recreated and the ViewModel already holds a code, the fetch and the
        // progress dialog are skipped.
        if (savedInstanceState != null && viewModel.myInviteCode.value != null) {
            return
        }

        // The dialog shown here is removed in setMyInviteCode on success and on failure.
        executeProgressDialog()
        viewModel.getMyInviteCode()
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.eventButtonView.id -> {
                    CommonWebViewActivity.startActivity(
                        this,
                        Network.HOMEPAGE_URL + "/event/sitter-invite?appbar=0",
                        null,
                        false
                    )
                }
                bind.inviteFriendCopyCode.id -> {
                    // Nothing is copied while the code view is empty, for example before the fetch
                    // completes or after it failed.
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
    }

    private fun setHelperText() {
        val helperText1 = StringUtils.setTextStyle(
            this,
            "1. 친구에게 공유하기",
            "공유",
            null,
            R.font.noto_sans_medium,
            null
        )

        val helperText2 = StringUtils.setTextStyle(
            this,
            "2. 친구가 회원가입 시 나의 초대 코드 입력하기",
            "회원가입 시 나의 초대 코드 입력",
            null,
            R.font.noto_sans_medium,
            null
        )

        // TextUtils.concat keeps the styling spans of both lines while joining them with a
        // newline.
        bind.inviteFriendHelper.text = TextUtils.concat(
            helperText1,
            "\n",
            helperText2
        )
    }

    private fun setMyInviteCode(myCode: MyInviteCodeModel?) {
        removeProgressDialog()

        // A null value is treated as a failed load: a toast is shown and the code view keeps its
        // current text.
        if (myCode == null) {
            toast("초대 코드를 가져오는데 실패하였습니다.")
            return
        }

        bind.inviteFriendCodeValue.text = myCode.myCode
    }

    private fun shareKakao() {
        val templateId: Long = 57142L
        // parent_name becomes an empty string when userName is null; coupon_code is whatever the
        // code view shows, so it is empty if the code has not loaded.
        val templateArgs = mutableMapOf(
            "parent_name" to (userName ?: ""),
            "coupon_code" to (bind.inviteFriendCodeValue.text?.toString() ?: ""),
        )
        // If KakaoTalk sharing is available, the SDK returns an intent that is launched on
        // success; otherwise a web sharer URL is built from the same template ID and arguments and
        // opened in a browser.
        if (ShareClient.instance.isKakaoTalkSharingAvailable(this)) {
            // 카카오톡으로 카카오톡 공유 가능
            ShareClient.instance.shareCustom(
                this,
                templateId,
                templateArgs
            ) { result, error ->
                if (error != null) {
                    val errorMessage = getString(R.string.invite_friend_kakaotalk_share_fail_notice)
                    toast(errorMessage)
                } else if (result != null) {
                    startActivity(result.intent)
                }
            }
        } else {
            // 카카오톡 미설치: 웹 공유 사용 권장
            val sharerUrl = WebSharerClient.instance.makeCustomUrl(
                templateId,
                templateArgs
            )

            // CustomTabs으로 웹 브라우저 열기

            // 1. CustomTabs으로 Chrome 브라우저 열기
            try {
                // This is tried first. On UnsupportedOperationException the code falls through to
                // the device's default browser, and the return prevents a second browser from
                // opening after a success.
                KakaoCustomTabsClient.openWithDefault(this, sharerUrl)
                return
            } catch (e: UnsupportedOperationException) {
                // CustomTabs으로 Chrome 브라우저 열기 실패
            }

            // 2. CustomTabs으로 디바이스 기본 브라우저 열기
            try {
                // If no browser exists, ActivityNotFoundException is caught and the tap ends with
                // no message.
                KakaoCustomTabsClient.open(this, sharerUrl)
            } catch (e: ActivityNotFoundException) {
                // 인터넷 브라우저가 없음
            }
        }
    }
}
