/*
 * Shows one document slot in an upload form: a title, a required/optional toggle, a register
 * button, and a preview of either a local file or a server document. Callers set the register and
 * preview callbacks, then call setImage or setPdf for a local Uri, or setImageFromFile or
 * setPdfFromFile for a DocInfo; each of these hides the register button and shows the preview
 * container. Server PDFs are fetched by downloadPdf on IO and passed to handleDownloadResult on
 * Main for rendering. Detaching the view cancels running downloads, and fileUri gives the form the
 * chosen local Uri.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnAttach
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.PreApplicationStatusDetailInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.databinding.ViewPreApplicationUploadFormBinding
import com.lornera.lornera_android.utils.ImageUtils
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreApplicationUploadFormView : FrameLayout, View.OnClickListener {
    /**
     * Inflated without attaching, so each constructor must call addView(bind.root) before the
     * layout is shown; lazy means the first property that touches bind triggers inflation.
     */
    private val bind by lazy { ViewPreApplicationUploadFormBinding.inflate(LayoutInflater.from(context), this, false) }

    private var onClickRegisterButton: ((PreApplicationUploadFormView) -> Unit)? = null
    private var onClickPreviewButton: ((PreApplicationStatusDetailInfo.DocInfo) -> Unit)? = null

    fun setOnClickRegisterButton(listener: (PreApplicationUploadFormView) -> Unit) { onClickRegisterButton = listener }
    fun setOnClickPreviewButton(listener: (PreApplicationStatusDetailInfo.DocInfo) -> Unit) { onClickPreviewButton = listener }

    var isRequired = true
        private set

    /**
     * Only stored while isSelectable is true, and only when there is no server doc or its status
     * is 2. For example, after setImageFromFile with status 1, setting this to true only hides
     * requiredTitle and leaves the field false.
     */
    var optional = false
        set(value) {
            if(isSelectable) {
                if(doc == null || doc!!.status == 2) {
                    field = value
                    bind.requiredTitle.isVisible = field
                } else {
                    bind.requiredTitle.isVisible = false
                }
            }
        }

    /**
     * Setting false hides the preview and the register button and shows the title with the purple
     * icon; setting true again restores none of these views.
     */
    var isSelectable = true
        set(value) {
            field = value
            if(!field) {
                bind.previewContainer.isVisible = false
                bind.btnRegister.isVisible = false
                bind.requiredTitle.isVisible = true
                bind.requiredTitle.setDrawable(R.drawable.ic_radio_purple_18_18, 0, 0, 0)
            }
        }

    /**
     * isRequired changes whenever the view is selectable, but the views change only when optional
     * is true. When required, the register button shows if no local uri was chosen yet, otherwise
     * the preview shows; when not required, both are hidden.
     */
    private fun setRequired(value: Boolean) {
        if(isSelectable) {
            isRequired = value

            if (optional) {
                if (isRequired) {
                    if (uri == null) bind.btnRegister.isVisible = true
                    else bind.previewContainer.isVisible = true
                    bind.requiredTitle.setDrawable(R.drawable.ic_radio_gray_18_18, 0, 0, 0)
                } else {
                    bind.previewContainer.isVisible = false
                    bind.btnRegister.isVisible = false
                    bind.requiredTitle.setDrawable(R.drawable.ic_radio_purple_18_18, 0, 0, 0)
                }
            }
        }
    }

    /**
     * Set only by setImage and setPdf; server documents are tracked in doc instead.
     */
    private var uri: Uri? = null
    private var doc: PreApplicationStatusDetailInfo.DocInfo? = null

    /**
     * Parent job for every download scope; cancelCall cancels its children but leaves it active,
     * so downloads started after a reattach can still run.
     */
    private val downloadCall = Job()
    /**
     * Guards against a second body running inside the same download coroutine; downloadPdf resets
     * it before each launch.
     */
    private var isPending = false
    private var downloadJob: Job? = null

    var mimeType = ""
        private set

    /**
     * This constructor never calls initAttrs, so the title texts keep their layout defaults and
     * setRequired is never run here.
     */
    constructor(context: Context) : super(context) {
        addView(bind.root)
        bind.btnRegister.setOnClickListener(this)
        bind.btnModify.setOnClickListener(this)
        bind.requiredTitle.setOnClickListener(this)

        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { /* Do nothing */ }

            override fun onViewDetachedFromWindow(v: View) {
                cancelCall()
            }
        })
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(bind.root)
        bind.btnRegister.setOnClickListener(this)
        bind.btnModify.setOnClickListener(this)
        bind.requiredTitle.setOnClickListener(this)

        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { /* Do nothing */ }

            override fun onViewDetachedFromWindow(v: View) {
                cancelCall()
            }
        })

        initAttrs(context, attributeSet, 0)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        addView(bind.root)
        bind.btnRegister.setOnClickListener(this)
        bind.btnModify.setOnClickListener(this)
        bind.requiredTitle.setOnClickListener(this)

        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { /* Do nothing */ }

            override fun onViewDetachedFromWindow(v: View) {
                cancelCall()
            }
        })

        initAttrs(context, attributeSet, defStyle)
    }

    /**
     * Reads the styleable by index: 0 is the title, 1 the required label, 2 the required flag,
     * which defaults to true. The array is recycled even if a read throws.
     */
    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyle: Int) {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.PreApplicationUploadFormView, defStyle, 0)

        try {
            val title = a.getString(0)
            val required = a.getString(1)
            bind.title.text = title
            bind.requiredTitle.text = required
            setRequired(a.getBoolean(2, true))
        } finally {
            a.recycle()
        }
    }

    override fun onClick(view: View?) {
        view?.let {
            when (view.id) {
                // Tapping the required label flips isRequired through setRequired, which changes
                // the views only when optional is set.
                bind.requiredTitle.id -> setRequired(!isRequired)
                bind.btnRegister.id -> onClickRegisterButton?.invoke(this)
                // With a server doc whose status is not 2 the preview callback gets the doc;
                // otherwise, including when only a local uri was set, the modify button acts like
                // register.
                bind.btnModify.id -> {
                    val doc = doc
                    if (doc != null && doc.status != 2) onClickPreviewButton?.invoke(doc)
                    else onClickRegisterButton?.invoke(this)
                }
            }
        }
    }

    /**
     * Only resCode 0 with a stream renders; any other code or a null stream just stops the loading
     * indicator. Results that arrive after detach are dropped.
     */
    internal fun handleDownloadResult(resCode: Int, inputStream: InputStream?) {
        if(!isAttachedToWindow) return

        if (resCode != 0 || inputStream == null) {
            bind.loadingView.isVisible = false
            bind.loadingView.stopAnimation()
            return
        }

        bind.previewPdf.run {
            isVisible = true
            // Reads the whole stream into memory; the loading indicator stays on until the PDF
            // view reports its first render.
            fromBytes(inputStream.readBytes())
                .onRender { nbPages ->
                    bind.loadingView.isVisible = false
                    bind.loadingView.stopAnimation()
                }
                .pageFitPolicy(FitPolicy.HEIGHT)
                .spacing(0)
                .load()
        }
    }

    /**
     * Hides the chosen file when the slot is optional and unchecked. For example, optional = true
     * with isRequired = false gives null even after setPdf.
     */
    val fileUri get() = if(optional && !isRequired) null else uri

    /**
     * @param uri image uri
     */
    fun setImage(uri: Uri) {
        // mimeType tells callers which kind of local file fileUri points to.
        mimeType = "image"
        bind.btnRegister.isVisible = false
        bind.previewPdf.isVisible = false
        bind.previewImage.isVisible = true
        bind.previewContainer.isVisible = true

        this.uri = uri
        ImageUtils.setImageIntoView(context, uri, bind.previewImage)
    }

    /**
     * @param uri pdf uri
     */
    fun setPdf(uri: Uri) {
        mimeType = "pdf"
        bind.btnRegister.isVisible = false
        bind.previewImage.isVisible = false
        bind.previewPdf.isVisible = true
        bind.previewContainer.isVisible = true

        this.uri = uri
        // Renders straight from the local Uri, so there is no loading indicator and nothing to
        // cancel on detach.
        bind.previewPdf
            .fromUri(uri)
            .onRender { nbPages ->
            }
            .pageFitPolicy(FitPolicy.HEIGHT)
            .spacing(0)
            .load()
    }

    /**
     * @param doc image document
     */
    fun setImageFromFile(doc: PreApplicationStatusDetailInfo.DocInfo) {
        val url = doc.url?.uri
        // Returns before any view or state changes, so an empty URL leaves the previous preview in
        // place.
        if (url.isNullOrEmpty()) return

        mimeType = "image"
        bind.loadingView.isVisible = true
        bind.loadingView.startAnimation()

        bind.btnRegister.isVisible = false
        bind.previewPdf.isVisible = false
        bind.previewImage.isVisible = true
        bind.previewContainer.isVisible = true

        this.doc = doc

        // The button label depends only on whether status is 2, matching the branch in onClick.
        if(doc.status == 2) bind.btnModify.text = "눌러서\n서류 수정하기"
        else bind.btnModify.text = "서류를 크게 보려면\n터치하기"
        // The rejection reason and the title's color and bold font are applied only when status is
        // 2 and a reason is present; otherwise they are reset to the normal color and font.
        if(!doc.reasonsForRejection.isNullOrEmpty() && doc.status == 2) {
            bind.title.setTextColor(Color.parseColor("#f02a2a"))
            bind.title.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
            bind.tvReasonForRejection.run {
                text = doc.reasonsForRejection
                isVisible = true
            }
        } else {
            bind.title.setTextColor(Color.parseColor("#343a40"))
            bind.title.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
            bind.tvReasonForRejection.isVisible = false
        }

        ImageUtils.setImageIntoView(
            context,
            url,
            bind.previewImage,
            object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    bind.loadingView.isVisible = false
                    bind.loadingView.stopAnimation()
                    // Returning false lets Glide still place the drawable into previewImage.
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    bind.loadingView.isVisible = false
                    bind.loadingView.stopAnimation()
                    // Returning true marks the failure as handled, so Glide does not pass it on to
                    // the target.
                    return true
                }
            }
        )
    }

    /**
     * @param doc pdf
     */
    fun setPdfFromFile(doc: PreApplicationStatusDetailInfo.DocInfo) {
        // Unlike setImageFromFile, the URL is not checked here; downloadPdf returns early on a
        // null or empty one.
        mimeType = "pdf"
        bind.loadingView.isVisible = true
        bind.loadingView.startAnimation()

        bind.btnRegister.isVisible = false
        bind.previewImage.isVisible = false
        bind.previewPdf.isVisible = true
        bind.previewContainer.isVisible = true

        this.doc = doc

        if(doc.status == 2) bind.btnModify.text = "눌러서\n서류 수정하기"
        else bind.btnModify.text = "서류를 크게 보려면\n터치하기"
        if(!doc.reasonsForRejection.isNullOrEmpty() && doc.status == 2) {
            bind.title.setTextColor(Color.parseColor("#f02a2a"))
            bind.title.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
            bind.tvReasonForRejection.run {
                text = doc.reasonsForRejection
                isVisible = true
            }
        } else {
            bind.title.setTextColor(Color.parseColor("#343a40"))
            bind.title.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
            bind.tvReasonForRejection.isVisible = false
        }

        // Download only once the view is attached, since detaching cancels the call
        if(isAttachedToWindow) {
            downloadPdf(doc.url?.uri)
        } else {
            doOnAttach { downloadPdf(doc.url?.uri) }
        }
    }

    fun setTitle(title: String) {
        bind.title.text = title
    }

    /**
     * Returns early for a null or empty uri, before any earlier download is cancelled.
     */
    internal fun downloadPdf(uri: String?) {
        if(uri.isNullOrEmpty()) return

        // Each call gets a new scope, so cancellation reaches it through downloadCall or downloadJob.
        // A newer download replaces the one still running.
        downloadJob?.cancel()
        isPending = false
        // The scope combines Main with downloadCall as parent, so cancelCall on detach reaches
        // this job.
        downloadJob = CoroutineScope(Dispatchers.Main + downloadCall).launch {
            // The flag is checked and set on Main. The finally block clears the
            // flag on success, failure and cancellation.
            if(isPending) return@launch
            else isPending = true

            try {
                val inputStream = withContext(Dispatchers.IO) {
                    val download = NetworkRepository.downloadFile(uri)
                    // use closes the response body after its bytes are copied; a null body yields
                    // a null stream.
                    download.body()?.use { ByteArrayInputStream(it.bytes()) }
                }

                withContext(Dispatchers.Main) {
                    // A null stream is reported as code 1, which stops the loading indicator
                    // without rendering.
                    if(inputStream == null) handleDownloadResult(1, null)
                    else                    handleDownloadResult(0, inputStream)
                }
            } catch (e: CancellationException) {
                // Cancellation is reported as code 2 so the loading indicator is cleared; other
                // failures report code 1.
                withContext(Dispatchers.Main) { handleDownloadResult(2, null) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { handleDownloadResult(1, null) }
            } finally {
                isPending = false
            }
        }
    }

    /**
     * Called from onViewDetachedFromWindow in every constructor; it cancels only the running
     * downloads, not downloadCall.
     */
    fun cancelCall() {
        downloadCall.cancelChildren()
    }
}
