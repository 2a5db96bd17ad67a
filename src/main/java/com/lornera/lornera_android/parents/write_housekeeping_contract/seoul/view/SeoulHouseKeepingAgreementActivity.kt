/*
 * Shows a contract given as an HTML string in a WebView, collects a drawn signature and returns it
 * to the caller as PNG bytes. launch puts the HTML in the extras and starts the activity for a
 * result with REQUEST_CODE, from either a Fragment or an Activity. onCreate shows a toast and
 * finishes at once if the body is empty. While the page loads, a bar grows with the load progress;
 * when loading ends, the bar fades out, the page fades in and the next button appears. The next
 * button opens DrawSignDialogFragment, and its bitmap goes to handleSendSignBitmap, which sets
 * RESULT_OK and finishes.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.sign_view.DrawSignDialogFragment
import com.lornera.lornera_android.databinding.ActivitySeoulHouseKeepingAgreementBinding
import com.lornera.lornera_android.utils.ViewAnimationUtils

import java.io.ByteArrayOutputStream

import org.jetbrains.anko.internals.AnkoInternals

class SeoulHouseKeepingAgreementActivity :
    BaseActivity<ActivitySeoulHouseKeepingAgreementBinding>(), View.OnClickListener {

    /**
     * Missing extras or a missing key yield an empty string, which onCreate treats as a failed
     * load.
     */
    private val bodyString by lazy { intent.extras?.getString(BODY_EXTRA_KEY) ?: "" }

    override fun inflateBinding(): ActivitySeoulHouseKeepingAgreementBinding {
        return ActivitySeoulHouseKeepingAgreementBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        if (bodyString.isEmpty()) {
            toast("계약서를 불러오는데 실패하였습니다. 잠시 후 다시 시도해주세요.")
            finish()
            return
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        bind.btnNext.setOnClickListener(this)

        with(bind.webView) {
            setOnProgressChange { _, newProgress ->
                handleProgress(newProgress)
            }

            // Restores full alpha and visibility so the bar shows again at every page start.
            setOnPageStarted { _, _, _ ->
                bind.progressContainer.run {
                    alpha = 1f
                    this.visibility = View.VISIBLE
                }
            }

            setOnPageFinished { _, _ ->
                ViewAnimationUtils.startFadeOutAnimation(bind.progressContainer, 80L)
                ViewAnimationUtils.startFadeInAnimation(this, 200L)
                bind.btnNext.visibility = View.VISIBLE
            }
            // The HTML comes straight from the string as UTF-8, with no base URL, so relative
            // links in it have nothing to resolve against.
            this.loadDataWithBaseURL(
                null,
                bodyString,
                "text/html",
                "utf-8",
                null
            )
        }
    }

    private fun handleProgress(newProgress: Int) {
        // Runs before the next draw so the container has been measured and its width is known.
        // Example: a 300px container at 40% gives 120px; at 0% with density 3 the result is 0,
        // below 15, so the bar stays 15px wide.
        bind.progressContainer.doOnPreDraw {
            val dpUnit = resources.displayMetrics.density
            val calculatedWidth = (it.width * (newProgress / 100f)).let { status ->
                // 0% 인 경우에도 보이도록 5dp 의 progress 바 보여줌
                val reSizedWidth = dpUnit * 5
                if (status < reSizedWidth) reSizedWidth else status
            }

            // Assigning the params back, instead of only changing the width, makes the view
            // request a new layout.
            bind.progress.layoutParams = bind.progress
                .layoutParams
                .also { it.width = calculatedWidth.toInt() }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.btnNext.id -> {
                // The listener may get a null bitmap, which handleSendSignBitmap handles.
                DrawSignDialogFragment.newInstance().apply {
                    setConfirmListener {
                        handleSendSignBitmap(it)
                    }
                }.show(supportFragmentManager, null)
            }
        }
    }


    private fun handleSendSignBitmap(bitmap: Bitmap?) {
        // On null the activity stays open and no result is set, so the user can sign again.
        if (bitmap == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        // toByteArray returns a copy, so the bytes put in the intent stay valid after the stream
        // is closed and the bitmap is recycled below.
        Intent().run {
            putExtra(SIGN_DATA_EXTRA_CODE, byteArray)
            setResult(Activity.RESULT_OK, this)
        }
        byteArrayOutputStream.close()
        if (bitmap.isRecycled.not()) {
            bitmap.recycle()
        }
        finish()
    }

    companion object {

        /**
         * Callers compare against this code in onActivityResult, then read the bytes under
         * SIGN_DATA_EXTRA_CODE.
         */
        const val REQUEST_CODE = 9051
        private const val BODY_EXTRA_KEY = "BODY_EXTRA_KEY"
        const val SIGN_DATA_EXTRA_CODE = "SIGN_DATA_EXTRA_CODE"

        /**
         * context is untyped: a Fragment or an Activity starts the screen, and anything else
         * starts nothing.
         */
        fun launch(context: Any, body: String) {
            val params = arrayOf<Pair<String, Any?>>(BODY_EXTRA_KEY to body)
            when (context) {
                is Fragment -> {
                    // Started through the Fragment so the result comes back to that fragment, not
                    // only to its host activity.
                    context.startActivityForResult(
                        AnkoInternals.createIntent(
                            context.requireActivity(),
                            SeoulHouseKeepingAgreementActivity::class.java,
                            params
                        ),
                        REQUEST_CODE
                    )
                }
                is Activity -> {
                    AnkoInternals.internalStartActivityForResult(
                        context,
                        SeoulHouseKeepingAgreementActivity::class.java,
                        REQUEST_CODE,
                        params
                    )
                }
            }
        }
    }
}
