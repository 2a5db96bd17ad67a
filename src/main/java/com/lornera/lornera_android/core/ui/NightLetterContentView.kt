/*
 * Shows one letter card in one of four layouts (opened content, new sealed letter, old sealed
 * letter, or a save layout without buttons) and reports its button taps as action codes through
 * listener. A caller passes a letter to setLetterInfo, which fills text and images through
 * drawLayout and then picks a layout from the letter's opening flag, status, issue date and
 * isTodayOpened. setViewType switches the layout by changing visibilities, and in SHOW_TYPE it
 * clears the letter's isOpening flag. The attach and detach handlers restart the new-letter
 * background animation or finish an interrupted opening. doOnFinish reloads the letter image and
 * calls back once it is loaded and the card is laid out.
 */
package com.lornera.lornera_android.core.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.NightLetterInfo
import com.lornera.lornera_android.databinding.ViewNightLetterBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils

class NightLetterContentView : FrameLayout, View.OnClickListener {

    /**
     * View types (0 to 3) and click actions (0 to 3) use the same numbers, so SAVE_TYPE equals
     * SAVE and SHOW_TYPE equals SHARE; they are separate sets and must not be mixed.
     */
    companion object {
        const val SHOW_TYPE = 1
        const val NEW_LETTER_TYPE = 2
        const val OLD_LETTER_TYPE = 3
        const val SAVE = 0
        const val SHARE = 1
        const val OPEN = 2
        const val LIKE = 3
        const val SAVE_TYPE = 0
    }

    /**
     * Inflated without a parent; each constructor then adds the root to this FrameLayout with
     * addView.
     */
    val bind by lazy {
        ViewNightLetterBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Receives SAVE, SHARE, OPEN or LIKE; it is called only while a letter is set.
     */
    var listener: ((Int) -> Unit)? = null

    private var info: NightLetterInfo? = null

    /**
     * Registered on attach and removed on detach, so the tree observer does not keep this listener
     * after the view leaves the window.
     */
    private val drawListener = ViewTreeObserver.OnDrawListener {}

    /**
     * Sets up the same listeners and child views as the other constructors, but reads no XML
     * attributes, so no view type is applied until setViewType or setLetterInfo is called.
     */
    constructor(context: Context) : super(context) {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                viewTreeObserver.addOnDrawListener(drawListener)
                // If the view is reattached while the new-letter background is showing, its
                // animation is started again.
                if (bind.newContentBackground.visibility == View.VISIBLE && !bind.newContentBackground.isAnimating) {
                    bind.newContentBackground.startAnimation()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewTreeObserver.removeOnDrawListener(drawListener)
                // If an opening is still in progress when the view leaves the window, it jumps
                // straight to the opened layout. The next attach then shows the letter as opened.
                if (info?.isOpening == true) {
                    setViewType(SHOW_TYPE)
                }
            }
        })

        clipChildren = false
        clipToPadding = false
        bind.open.setOnClickListener(this)
        bind.save.setOnClickListener(this)
        bind.share.setOnClickListener(this)
        bind.likeButton.setOnClickListener(this)
        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                viewTreeObserver.addOnDrawListener(drawListener)
                if (bind.newContentBackground.visibility == View.VISIBLE && !bind.newContentBackground.isAnimating) {
                    bind.newContentBackground.startAnimation()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewTreeObserver.removeOnDrawListener(drawListener)
                if (info?.isOpening == true) {
                    setViewType(SHOW_TYPE)
                }
            }
        })

        clipChildren = false
        clipToPadding = false
        bind.open.setOnClickListener(this)
        bind.save.setOnClickListener(this)
        bind.share.setOnClickListener(this)
        bind.likeButton.setOnClickListener(this)
        addView(bind.root)
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                viewTreeObserver.addOnDrawListener(drawListener)
                if (bind.newContentBackground.visibility == View.VISIBLE && !bind.newContentBackground.isAnimating) {
                    bind.newContentBackground.startAnimation()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewTreeObserver.removeOnDrawListener(drawListener)
                if (info?.isOpening == true) {
                    setViewType(SHOW_TYPE)
                }
            }
        })
        clipChildren = false
        clipToPadding = false
        bind.open.setOnClickListener(this)
        bind.save.setOnClickListener(this)
        bind.share.setOnClickListener(this)
        bind.likeButton.setOnClickListener(this)
        addView(bind.root)
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        initAttrsLayout(context, attrs, defStyleAttr)
    }

    @SuppressLint("CustomViewStyleable", "ResourceType")
    private fun initAttrsLayout(context: Context, attrs: AttributeSet, defStyle: Int) {
        // Index 0 of the styleable is read as the starting view type, with SHOW_TYPE as the
        // default. recycle runs in finally, so it also runs if setViewType throws.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.NightLetterContentView,
            defStyle,
            0
        )
        try {
            val mode = typedArray.getInt(0, SHOW_TYPE)
            setViewType(mode)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            bind.save.id -> {
                // This is the same as checking info for null: taps are ignored until setLetterInfo
                // has stored a letter.
                if (info?.hashCode() == null) return
                listener?.invoke(SAVE)
            }
            bind.share.id -> {
                if (info?.hashCode() == null) return
                listener?.invoke(SHARE)
            }
            bind.open.id -> {
                if (info?.hashCode() == null) return
                listener?.invoke(OPEN)
            }
            bind.likeButton.id -> {
                if (info?.hashCode() == null) return
                listener?.invoke(LIKE)
            }

        }
    }

    /**
     * Also writes the resource back into the current letter. A value of 0 means no custom
     * background and loads the first default drawable. Any other value is loaded as given.
     */
    fun setContentBackground(res: Int) {
        info?.backgroundRes = res
        when (res) {
            0 -> ImageUtils.setImageIntoView(
                context,
                R.drawable.ic_night_letter_background_1,
                bind.contentBackground
            )
            else -> ImageUtils.setImageIntoView(context, res, bind.contentBackground)
        }
    }

    fun setLetterInfo(info: NightLetterInfo, isForceShow: Boolean) {
        this.info = info
        drawLayout(info)

        // The order of checks matters. A forced show wins over everything. Next, an opening in
        // progress is finished. Only then is the layout chosen from status and date.
        if (isForceShow) {
            setViewType(SHOW_TYPE)
        } else if (info.isOpening) {
            // A new-letter card stops its animation and opens at once. An old-letter card plays
            // its background animation first and opens in the completion callback.
            if (bind.newContents.visibility == View.VISIBLE) {
                bind.newContentBackground.stopAnimation()
                setViewType(SHOW_TYPE)
            }

            if (bind.oldContents.visibility == View.VISIBLE) {
                bind.oldContentBackground.startAnimation(false) {
                    setViewType(SHOW_TYPE)
                }
            }
        } else {
            val sysTime = System.currentTimeMillis()
            // A letter counts as new until one day after its issue date
            val rcvTime = DateUtils.getTimeStampFromDate(info.issuedDate) + (1000 * 60 * 60 * 24)
            // Status 0 chooses new or old by date alone. Any other status shows the content only
            // if isTodayOpened is set, and otherwise shows the old-letter cover.
            if (info.status == 0) {
                if (rcvTime >= sysTime) {
                    setViewType(NEW_LETTER_TYPE)
                } else {
                    setViewType(OLD_LETTER_TYPE)
                }
            } else {
                if (info.isTodayOpened) {
                    setViewType(SHOW_TYPE)
                } else {
                    setViewType(OLD_LETTER_TYPE)
                }
            }
        }
    }

    /**
     * Any value other than the four types leaves the visibilities unchanged.
     */
    fun setViewType(type: Int) {
        when (type) {
            SHOW_TYPE -> {
                bind.showLetterContainer.visibility = View.VISIBLE
                bind.newOldLetterContainer.visibility = View.GONE
                bind.saveShare.visibility = View.VISIBLE
                bind.bubble.visibility = View.VISIBLE
                bind.likeButton.visibility = View.VISIBLE
                // Clearing the flag here means the detach handler will not switch the layout
                // again.
                info?.isOpening = false
            }

            NEW_LETTER_TYPE -> {
                bind.showLetterContainer.visibility = View.GONE
                bind.newOldLetterContainer.visibility = View.VISIBLE
                bind.oldContents.visibility = View.GONE
                bind.newContents.visibility = View.VISIBLE
                bind.newContentBackground.startAnimation()
            }

            OLD_LETTER_TYPE -> {
                bind.showLetterContainer.visibility = View.GONE
                bind.newOldLetterContainer.visibility = View.VISIBLE
                bind.oldContents.visibility = View.VISIBLE
                bind.newContents.visibility = View.GONE
            }

            SAVE_TYPE -> {
                bind.showLetterContainer.visibility = View.VISIBLE
                bind.newOldLetterContainer.visibility = View.GONE
                bind.saveShare.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the bubble's space, so the layout does not
                // shift compared with SHOW_TYPE.
                bind.bubble.visibility = View.INVISIBLE
                bind.likeButton.visibility = View.GONE
            }
        }
    }

    private fun drawLayout(info: NightLetterInfo) {
        setContentBackground(info.backgroundRes)
        bind.date.text = DateUtils.getDateWithFormat(info.issuedDate, "M월 d일")
        bind.oldDate.text = DateUtils.getDateWithFormat(info.issuedDate, "M월 d일")
        bind.newDate.text = DateUtils.getDateWithFormat(info.issuedDate, "M월 d일")
        // The old image is cleared only when the view's tag differs from this letter's URL. This
        // keeps a reused view from showing a previous letter's image while the new one loads. The
        // tag is read here but not written.
        if (bind.contents.tag != info.noneExpireUrl) {
            bind.contents.setImageResource(0)
        }
        ImageUtils.setImageIntoView(context, info.noneExpireUrl, bind.contents)
        bind.toName.text = "to. ${info.toName},"
        bind.fromName.text = "from. ${info.fromName}"

        bind.likeButton.apply {
            // Only isLike equal to 1 counts as liked; any other value shows the unliked icon and
            // the medium font.
            if (info.isLike == 1) {
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
                setDrawable(R.drawable.ic_night_letter_like, 0, 0, 0)
            } else {
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                setDrawable(R.drawable.ic_night_letter_unlike, 0, 0, 0)
            }
        }
    }

    // Calls completion once the letter image is loaded and the view has been laid out
    fun doOnFinish(completion: (View) -> Unit) {
        // With no letter set, the method returns and completion is never called.
        if (this.info == null) return
        ImageUtils.setImageIntoView(
            context,
            info!!.noneExpireUrl,
            bind.contents,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true tells Glide the failure is handled, so the target does not
                    // show an error. Completion is not called when loading fails.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // This waits for the next pre-draw of the image view, so the new drawable has
                    // been applied before the layout state is checked.
                    OneShotPreDrawListener.add(bind.contents) {
                        // If the root already has a finished layout with nothing pending,
                        // completion runs at once. Otherwise it runs after the next layout pass.
                        if (bind.root.isLaidOut && !bind.root.isLayoutRequested) {
                            completion(this@NightLetterContentView)
                        } else {
                            bind.root.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    // The listener removes itself before calling back, so
                                    // completion runs once, not on every later layout change.
                                    v.removeOnLayoutChangeListener(this)
                                    completion(this@NightLetterContentView)
                                }
                            })
                        }
                    }
                    // Returning false lets Glide put the drawable into the image view itself.
                    return false
                }

            })
    }

    fun updateReceiverName(name: String) {
        // Only the receiver label changes; the stored letter keeps its old toName, so a later
        // setLetterInfo or drawLayout writes the old name again.
        bind.toName.text = "to. $name,"
    }
}
