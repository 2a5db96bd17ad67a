/*
 * Shows an HTML contract body, passed as an intent extra, in a web view. startActivity stores the
 * body under BODY_EXTRA_KEY, and onCreate reads it lazily. If the body is missing or empty,
 * onCreate shows a toast and closes; otherwise it loads the body as text/html. During loading, a
 * bar inside progressContainer is resized from the reported progress. The container is shown again
 * on each page start, and on finish it is faded out while the web view is faded in.
 */
package com.lornera.lornera_android.core.ui.web_view

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivityUsageContractPaperBinding
import com.lornera.lornera_android.utils.ViewAnimationUtils

import org.jetbrains.anko.internals.AnkoInternals

class ContractPaperActivity : BaseActivity<ActivityUsageContractPaperBinding>() {
    private val bodyString: String by lazy {
        intent.extras?.getString(BODY_EXTRA_KEY, "") ?: ""
    }

    companion object {
        private const val BODY_EXTRA_KEY = "BODY_EXTRA_KEY"

        /**
         * Only a Fragment (through its host activity) or an Activity starts the screen; null or
         * any other type does nothing.
         */
        fun startActivity(context: Any?, body: String) {
            val param = arrayOf(BODY_EXTRA_KEY to body)
            when (context) {
                is Fragment -> AnkoInternals.internalStartActivity(
                    context.requireActivity(),
                    ContractPaperActivity::class.java,
                    param
                )
                is Activity -> AnkoInternals.internalStartActivity(
                    context,
                    ContractPaperActivity::class.java,
                    param
                )
            }
        }
    }

    override fun inflateBinding(): ActivityUsageContractPaperBinding {
        return ActivityUsageContractPaperBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // The lazy getter turns a missing extra into "", so a missing body and an empty one both
        // end here before any listener is set.
        if (bodyString.isEmpty()) {
            toast("계약서를 불러오는데 실패하였습니다. 잠시 후 다시 시도해주세요.")
            finish()
            return
        }

        with(bind) {
            toolbar.setNavigationOnClickListener {
                finish()
            }

            with(webView) {
                setOnProgressChange { _, progress ->
                    handleProgress(progress.toInt())
                }
                setOnPageStarted { _, _, _ ->
                    with(progressContainer) {
                        alpha = 1f
                        visibility = View.VISIBLE
                    }
                }
                setOnPageFinished { _, _ ->
                    ViewAnimationUtils.startFadeOutAnimation(progressContainer, 80L)
                    ViewAnimationUtils.startFadeInAnimation(this, 200L)
                }
                // The body is loaded with a null base URL and a null history URL.
                loadDataWithBaseURL(null, bodyString, "text/html", "utf-8", null)
            }
        }
    }

    private fun handleProgress(progress: Int) {
        with(bind.progressContainer) {
            // doOnPreDraw waits for the next draw, so the container width used here has been
            // measured. Example: a width of 1000 px at progress 40 gives 400 px. Progress 0 would
            // give 0 px, which is raised to 5 dp so the bar stays visible.
            doOnPreDraw {
                var nextWidth = this.width.toFloat() * (progress / 100f)
                val limit = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    this@ContractPaperActivity.resources.displayMetrics
                )
                if (nextWidth < limit) nextWidth = limit
                bind.progress.updateLayoutParams { width = nextWidth.toInt() }
            }
        }
    }
}
