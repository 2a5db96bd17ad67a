/*
 * Lets a parent preview a night letter, choose one of five backgrounds, edit the receiver name and
 * share the letter through Kakao. The letter comes in as a serializable intent extra, and the
 * screen closes if it is absent. The background tiles and the share button go through one click
 * handler, and the receiver field's watcher updates the preview as the user types. Sharing turns
 * the preview view into a bitmap and hands it to the view model as a multipart body. When
 * sharedImageUrl emits, Kakao template arguments are built and KakaoTalk opens, or a browser web
 * share if KakaoTalk is unavailable.
 */
package com.lornera.lornera_android.parents.night_letter.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.listener.ViewAwareTextWatcher
import com.lornera.lornera_android.core.listener.ViewAwareTextWatcherImpl
import com.lornera.lornera_android.core.model.NightLetterInfo
import com.lornera.lornera_android.databinding.ActivityNightLetterShareBinding
import com.lornera.lornera_android.parents.night_letter.viewmodel.NightLetterShareViewModel
import com.lornera.lornera_android.utils.ImageUtils
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.WebSharerClient
import com.renrerex.library.ShadowLayout
import org.jetbrains.anko.startActivity

class NightLetterShareActivity : BaseActivity<ActivityNightLetterShareBinding>(), View.OnClickListener,
    ViewAwareTextWatcherImpl {

    companion object {
        private const val NIGHT_LETTER_INFO_EXTRA_KEY = "NIGHT_LETTER_INFO_EXTRA_KEY"

        /**
         * context is typed Any, so only a Fragment, through its host activity, or an Activity
         * launches the screen; any other object does nothing.
         */
        fun startActivity(context: Any, info: NightLetterInfo) {
            if (context is Fragment) {
                context.requireActivity().startActivity<NightLetterShareActivity>(NIGHT_LETTER_INFO_EXTRA_KEY to info)
            }
            if (context is Activity) {
                context.startActivity<NightLetterShareActivity>(NIGHT_LETTER_INFO_EXTRA_KEY to info)
            }
        }
    }

    private val viewModel by viewModels<NightLetterShareViewModel>()

    /**
     * This is read once and is null when the extra is missing or is not a NightLetterInfo; every
     * later letterInfo!! depends on the null check in onCreate.
     */
    private val letterInfo by lazy {
        intent.extras?.getSerializable(NIGHT_LETTER_INFO_EXTRA_KEY) as? NightLetterInfo
    }

    override fun inflateBinding(): ActivityNightLetterShareBinding {
        return ActivityNightLetterShareBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdgeWithAdjustResize()

        // This finishes before any observer or listener is attached, so no later code in onCreate
        // reaches a null letter.
        if (letterInfo == null) {
            finish()
            return
        }

        viewModel.run {
            // The observer is tied to this activity's lifecycle, so URLs are delivered only while
            // the screen is active.
            sharedImageUrl.observe(this@NightLetterShareActivity) { url ->
                handleSharedImageUrl(url)
            }
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        bind.apply {
            bg1.setOnClickListener(this@NightLetterShareActivity)
            bg2.setOnClickListener(this@NightLetterShareActivity)
            bg3.setOnClickListener(this@NightLetterShareActivity)
            bg4.setOnClickListener(this@NightLetterShareActivity)
            bg5.setOnClickListener(this@NightLetterShareActivity)
            shareButton.setOnClickListener(this@NightLetterShareActivity)
            nightLetter.apply {
                setLetterInfo(letterInfo!!, true)
                setViewType(0)
            }

            // Passing false only restyles the tile borders to mark the saved background; it does
            // not call setContentBackground.
            backgroundSelector(getBgId(letterInfo!!.backgroundRes), false)

            receiverName.apply {
                setText(letterInfo!!.toName)
                // The watcher carries the field's view id, so onTextChanged can tell which input
                // changed.
                addTextWatcher(ViewAwareTextWatcher(bind.receiverName.id, this@NightLetterShareActivity))
            }
        }
    }

    override fun onDestroy() {
        // This detaches the watcher added in onCreate before the views are torn down.
        bind.receiverName.removeAddedTextWatcher()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        v?.run {
            if (v.id == bind.shareButton.id) {
                // Null text counts as length 0, so an empty receiver name shows a notice and stops
                // the share.
                if ((bind.receiverName.text?.length ?: 0) == 0) {
                    showNoticeDialog("받는 사람 이름을 입력해 주세요.")
                    return
                }
                // Capture waits until nightLetter runs this callback. If loadBitmapFromView
                // returns null, nothing is sent and no progress dialog appears.
                bind.nightLetter.doOnFinish {
                    ImageUtils.loadBitmapFromView(bind.nightLetter)?.run {
                        val multipartBody = ImageUtils.toMultipartBody(this, this@NightLetterShareActivity, "image")
                        executeProgressDialog()
                        viewModel.shareKakao(multipartBody)
                    }
                }

                return
            }
            // Only the five tile ids change the background; other views fall through with no
            // effect.
            if (v.id == bind.bg1.id || v.id == bind.bg2.id || v.id == bind.bg3.id || v.id == bind.bg4.id || v.id == bind.bg5.id) {
                backgroundSelector(v.id, true)
            }
        }
    }

    override fun onTextChanged(id: Int, s: CharSequence, start: Int, before: Int, count: Int) {
        if (id == bind.receiverName.id) {
            bind.nightLetter.updateReceiverName(s.toString())
        }
    }

    /**
     * Every child of bgContainer is cast to ShadowLayout. The matching tile gets a purple 2dp
     * stroke and all others get a grey 1dp stroke. At density 3, that is 6px against 3px. An id
     * that matches no child leaves every tile grey.
     */
    private fun backgroundSelector(id: Int, setContent: Boolean) {
        for (index in 0 until bind.bgContainer.childCount) {
            val child = bind.bgContainer.getChildAt(index) as ShadowLayout

            if (child.id == id) {
                child.updateStrokeColor(Color.parseColor("#cd00ff"))
                child.updateStrokeWidth(resources.displayMetrics.density * 2)

                if (setContent) {
                    when (id) {
                        bind.bg1.id -> {
                            bind.nightLetter.setContentBackground(R.drawable.ic_night_letter_background_1)
                        }
                        bind.bg2.id -> {
                            bind.nightLetter.setContentBackground(R.drawable.ic_night_letter_background_2)
                        }
                        bind.bg3.id -> {
                            bind.nightLetter.setContentBackground(R.drawable.ic_night_letter_background_3)
                        }
                        bind.bg4.id -> {
                            bind.nightLetter.setContentBackground(R.drawable.ic_night_letter_background_4)
                        }
                        bind.bg5.id -> {
                            bind.nightLetter.setContentBackground(R.drawable.ic_night_letter_background_5)
                        }
                        else -> {
                            bind.nightLetter.setContentBackground(R.drawable.ic_night_letter_background_1)
                        }
                    }
                }
            } else {
                child.updateStrokeColor(Color.parseColor("#e4e4e4"))
                child.updateStrokeWidth(resources.displayMetrics.density * 1)
            }
        }
    }

    /**
     * This maps a saved background drawable to its tile id, falling back to bg1 for unknown
     * resources, so the initial highlight always lands on some tile.
     */
    private fun getBgId(res: Int): Int {
        return when (res) {
            R.drawable.ic_night_letter_background_1 -> {
                bind.bg1.id
            }
             R.drawable.ic_night_letter_background_2 -> {
                bind.bg2.id
             }
             R.drawable.ic_night_letter_background_3 -> {
                bind.bg3.id
             }
            R.drawable.ic_night_letter_background_4 -> {
                bind.bg4.id
            }
            R.drawable.ic_night_letter_background_5 -> {
                bind.bg5.id
            }
            else -> bind.bg1.id
        }
    }

    /**
     * This uses the same drawable mapping as getBgId but yields the bg_N name sent in the template
     * arguments, again defaulting to bg_1.
     */
    private fun getBgName(res: Int): String {
        return when (res) {
            R.drawable.ic_night_letter_background_1 -> {
                "bg_1"
            }
            R.drawable.ic_night_letter_background_2 -> {
                "bg_2"
            }
            R.drawable.ic_night_letter_background_3 -> {
                "bg_3"
            }
            R.drawable.ic_night_letter_background_4 -> {
                "bg_4"
            }
            R.drawable.ic_night_letter_background_5 -> {
                "bg_5"
            }
            else -> "bg_1"
        }
    }

    /**
     * This receives the URL produced by the view model after shareKakao. Every branch removes the
     * progress dialog shown before the upload.
     */
    private fun handleSharedImageUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            // The same template id is used for both the KakaoTalk and the web sharing paths.
            val celebrateTemplateId = 88388L

            // The uploaded image URL goes in the server callback arguments under the key THU.
            val serverCallbackArgs = mapOf(
                "THU" to url
            )

            // These values identify the letter, its content, its background and the current user
            // for the template; the numeric ids are sent as strings.
            val templateArgs = mapOf(
                "share_category" to "letter",
                "bg_image" to getBgName(letterInfo!!.backgroundRes),
                "letter_idx" to letterInfo!!.idx.toString(),
                "letter_contents_idx" to letterInfo!!.lettercontentsIdx.toString(),
                "uidx" to userIdx.toString()
            )

            // This checks whether KakaoTalk sharing is possible on the device and, if not,
            // switches to the web sharer URL.
            if (ShareClient.instance.isKakaoTalkSharingAvailable(this@NightLetterShareActivity)) {
                // 카카오톡 설치돼 있는 경우 카카오톡으로 카카오링크 공유 실행
                ShareClient.instance.shareCustom(
                    this@NightLetterShareActivity, celebrateTemplateId,
                    serverCallbackArgs,
                    templateArgs
                ) { sharingResult, error ->
                    removeProgressDialog()
                    // An error only shows a toast. On success, the intent returned by the SDK is
                    // started to open KakaoTalk.
                    if (error != null) {
                        this@NightLetterShareActivity.toast(getString(R.string.invite_friend_kakaotalk_share_fail_notice))
                    } else if (sharingResult != null) {
                        this@NightLetterShareActivity.startActivity(sharingResult.intent)
                    }
                }
            } else {
                // 카카오톡 미설치(웹 공유를 사용해야 하는 경우): 사용자의 디바이스 기본 브라우저로 공유됨
                val uri = WebSharerClient.instance.makeCustomUrl(celebrateTemplateId, serverCallbackArgs, templateArgs)
                // The default browser is tried first. An UnsupportedOperationException skips the
                // early return and falls through to the second attempt.
                try {
                    removeProgressDialog()
                    KakaoCustomTabsClient.openWithDefault(this@NightLetterShareActivity, uri)
                    return
                } catch (e: UnsupportedOperationException) {
                }

                // If no activity can open the URL either, the exception is swallowed and the user
                // sees no message.
                try {
                    removeProgressDialog()
                    KakaoCustomTabsClient.open(this@NightLetterShareActivity, uri)
                } catch (e: ActivityNotFoundException) {
                }
            }
        } else {
            // A null or empty URL closes the dialog and shows a generic retry toast.
            removeProgressDialog()
            this@NightLetterShareActivity.toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Only onTextChanged is needed to update the preview, so the other two watcher callbacks do
     * nothing.
     */
    override fun afterTextChanged(id: Int, s: Editable) = Unit
    override fun beforeTextChanged(id: Int, s: CharSequence, start: Int, count: Int, after: Int) = Unit
}
