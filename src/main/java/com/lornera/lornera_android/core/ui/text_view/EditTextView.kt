/*
 * A compound text input: a FrameLayout that inflates a bound layout holding an edit field, a clear
 * button, two divider lines, a message line and a sub-view slot, and registers itself as the
 * field's focus, text and clear-button click listener. When built from XML, each constructor wires
 * those listeners, adds the inflated root and then calls initialEditTextAttrs, which configures
 * the field and sets the animation, clear-button, message and error flags. Gaining focus plays the
 * divider animation and restores the notice state through clearError. Losing focus with an empty
 * field calls showError, which turns the message and divider to the error color and vibrates. Text
 * changes switch between the hint and normal typefaces and toggle the clear button, and extra
 * watchers are tracked in a list so they can be detached together.
 */
package com.lornera.lornera_android.core.ui.text_view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.listener.FocusChangeListener
import com.lornera.lornera_android.databinding.ViewLorneraEdittextBinding
import com.lornera.lornera_android.utils.ViewAnimationUtils

class EditTextView : FrameLayout, View.OnFocusChangeListener, View.OnClickListener, TextWatcher {
    /**
     * These public flags start false, but initialEditTextAttrs overwrites them from XML
     * attributes, where enableAnimation defaults to true instead.
     */
    var enableAnimation = false
    var enableHintMessage = false
    var enableClearButton = false

    /**
     * normalTypeFace applies while the field has text or has no hint; hintTypeFace applies while a
     * non-empty hint is showing. Each is only applied when it is non-null.
     */
    var normalTypeFace: Typeface? = null
    var hintTypeFace: Typeface? = null
    var focusListener: FocusChangeListener? = null

    /**
     * noticeMessage is the normal text of hintMessage, and errorMessage replaces it in showError.
     * showErrorMsg gates showError entirely.
     */
    private var noticeMessage: String? = null
    private var errorMessage: String? = null
    private var showErrorMsg = false

    /**
     * Lazy, so the system service is looked up only on the first vibration.
     */
    private val vibrator: Vibrator by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    /**
     * Inflated without a parent, so each constructor must attach the root itself with addView.
     */
    private val bind: ViewLorneraEdittextBinding by lazy {
        ViewLorneraEdittextBinding.inflate(LayoutInflater.from(context))
    }

    constructor(context: Context) : super(context) {
        // enableClearButton still holds its initial false here, so the clear button always starts
        // hidden; onTextChanged updates it later.
        bind.inputFieldClear.visibility = if (enableClearButton) View.VISIBLE else View.GONE
        bind.inputField.onFocusChangeListener = this
        bind.inputField.addTextChangedListener(this)
        bind.inputFieldClear.setOnClickListener(this)

        addView(bind.root)
    }

    /**
     * Listeners and the root are set up before attributes are read, so initialEditTextAttrs works
     * on an already-attached, listening field.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        bind.inputFieldClear.visibility = if (enableClearButton) View.VISIBLE else View.GONE
        bind.inputField.onFocusChangeListener = this
        bind.inputField.addTextChangedListener(this)
        bind.inputFieldClear.setOnClickListener(this)

        addView(bind.root)
        initialEditTextAttrs(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        bind.inputFieldClear.visibility = if (enableClearButton) View.VISIBLE else View.GONE
        bind.inputField.onFocusChangeListener = this
        bind.inputField.addTextChangedListener(this)
        bind.inputFieldClear.setOnClickListener(this)

        addView(bind.root)
        initialEditTextAttrs(attributeSet)
    }

    private fun initialEditTextAttrs(attrs: AttributeSet) {
        // The TypedArray is released in the finally block, even if font loading or parsing throws.
        val customAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.EditTextView)
        try {
            bind.inputField.apply {
                hint = customAttrs.getString(R.styleable.EditTextView_android_hint)
                inputType =
                    customAttrs.getInt(R.styleable.EditTextView_android_inputType, InputType.TYPE_CLASS_TEXT)
                imeOptions = customAttrs.getInt(R.styleable.EditTextView_android_imeOptions, EditorInfo.IME_NULL)
                setSingleLine(customAttrs.getBoolean(R.styleable.EditTextView_android_singleLine, true))
                // Replaces all existing filters with a single length cap, which is 10000
                // characters when maxLength is absent.
                filters = arrayOf(
                    InputFilter.LengthFilter(
                        customAttrs.getInt(
                            R.styleable.EditTextView_android_maxLength,
                            10000
                        )
                    )
                )
                gravity = customAttrs.getInt(
                    R.styleable.EditTextView_android_gravity,
                    Gravity.START
                )
                // getDimensionPixelSize already returns pixels, hence COMPLEX_UNIT_PX. The
                // fallback DEFAULT_TEXT_SIZE is therefore 12 raw pixels.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    customAttrs.getDimensionPixelSize(
                        R.styleable.EditTextView_android_textSize,
                        DEFAULT_TEXT_SIZE
                    ).toFloat()
                )

                // When set, the password style overrides the inputType read above with a numeric
                // password type.
                if (customAttrs.getBoolean(R.styleable.EditTextView_editTextHasPasswordStyle, false)) {
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                }

                // text color
                if (customAttrs.hasValue(R.styleable.EditTextView_android_textColor)) {
                    setTextColor(
                        customAttrs.getColor(
                            R.styleable.EditTextView_android_textColor,
                            ResourcesCompat.getColor(context.resources, R.color.default_text_color, null)
                        )
                    )
                }
                // hint color
                if (customAttrs.hasValue(R.styleable.EditTextView_android_textColorHint)) {
                    setHintTextColor(
                        customAttrs.getColor(
                            R.styleable.EditTextView_android_textColorHint,
                            ResourcesCompat.getColor(context.resources, R.color.default_text_color, null)
                        )
                    )
                }
                isSaveEnabled =
                    customAttrs.getBoolean(R.styleable.EditTextView_android_saveEnabled, false)

                // Font loading is skipped in the layout editor preview, where isInEditMode is
                // true.
                if (customAttrs.hasValue(R.styleable.EditTextView_editTextFontFamily) && !isInEditMode) {
                    normalTypeFace = ResourcesCompat.getFont(
                        context,
                        customAttrs.getResourceId(R.styleable.EditTextView_editTextFontFamily, -1)
                    )
                }

                if (customAttrs.hasValue(R.styleable.EditTextView_editTextHintFontFamily) && !isInEditMode) {
                    hintTypeFace = ResourcesCompat.getFont(
                        context,
                        customAttrs.getResourceId(R.styleable.EditTextView_editTextHintFontFamily, -1)
                    )
                }

                // With no hint, the normal typeface is used. With a hint, the hint typeface is
                // preferred and the normal one is the fallback when the hint typeface is null.
                if (hint.isNullOrEmpty()) {
                    normalTypeFace?.let { typeface = it }
                } else {
                    hintTypeFace?.let {
                        typeface = it
                    } ?: normalTypeFace?.let {
                        typeface = it
                    }
                }
            }

            enableAnimation = customAttrs.getBoolean(
                R.styleable.EditTextView_editTextEnableAnimation,
                true
            )
            // The clear button was already hidden by the constructor, so this value first takes
            // effect on the next onTextChanged.
            enableClearButton = customAttrs.getBoolean(
                R.styleable.EditTextView_editTextEnableClear,
                false
            )
            enableHintMessage = customAttrs.getBoolean(
                R.styleable.EditTextView_editTextHintMessage,
                false
            )
            showErrorMsg = customAttrs.getBoolean(
                R.styleable.EditTextView_editTextShowErrorMsg,
                false
            )

            errorMessage = customAttrs.getString(R.styleable.EditTextView_editTextErrorMessage)
            noticeMessage = customAttrs.getString(R.styleable.EditTextView_editTextNoticeMessage)

            // default status
            if (enableHintMessage) {
                // The message line is only made visible when enableHintMessage is set, but its
                // text is assigned either way.
                bind.hintMessage.visibility = View.VISIBLE
            }
            bind.hintMessage.text = noticeMessage


            // Missing format, suffix or prefix attributes are passed on as empty strings rather
            // than null.
            bind.inputField.setTextFormat(customAttrs.getString(R.styleable.EditTextView_editTextFormat) ?: "")

            bind.inputField.setSuffixText(customAttrs.getString(R.styleable.EditTextView_editTextSuffix) ?: "")

            bind.inputField.setPrefixText(customAttrs.getString(R.styleable.EditTextView_editTextPrefix) ?: "")
        } finally {
            customAttrs.recycle()
        }
    }

    private fun executeVibrate() {
        // Vibration is silently skipped when the context does not unwrap to an Activity, or when
        // that activity is finishing.
        val currentActivity = activity(context) ?: return

        if (!currentActivity.isFinishing) {
            // API 26 and above use VibrationEffect for a 100 ms one-shot at default amplitude.
            // Older levels use the plain 100 ms duration call.
            if (Build.VERSION.SDK_INT > 25) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        100,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator.vibrate(100)
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until an Activity is found. For example, a
     * ContextThemeWrapper around an Activity resolves in one step. It returns null on reaching a
     * context that is not a wrapper, or a wrapper with a null base.
     */
    private fun activity(context: Context): Activity? {
        var currentContext: Context? = context
        while (currentContext !is Activity) {
            currentContext = (currentContext as? ContextWrapper)?.baseContext ?: return null
        }
        return currentContext
    }

    override fun onClick(v: View?) {
        if (v == null) return

        if (v.id == bind.inputFieldClear.id) {
            // Clearing the text also fires onTextChanged with an empty sequence. Afterwards
            // showError still does nothing unless showErrorMsg is true.
            bind.inputField.setText("")
            bind.inputFieldClear.visibility = View.GONE

            if (enableHintMessage || !bind.inputField.isFocused) {
                showError()
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            //animation
            if (enableAnimation) {
                // The delegate is local, so a new one is created on every focus gain, and it is
                // read immediately by startAnimation below.
                val animation: Animation by lazy {
                    ViewAnimationUtils.getAnimation(context, R.anim.edittext_animation)
                }

                bind.inputFieldAnimationDivider.visibility = View.VISIBLE
                bind.inputFieldAnimationDivider.startAnimation(animation)
            }

            // hint error handling
            if (enableHintMessage || showErrorMsg) {
                // On focus gain the notice text and the normal divider color come back, undoing
                // any earlier showError.
                clearError()
            }
        } else {
            // animation
            bind.inputFieldAnimationDivider.visibility = View.GONE

            // hint error handling
            if (enableHintMessage || showErrorMsg) {
                if (bind.inputField.text.toString().isEmpty()) {
                    showError()
                }

                // Example: the field has text when it loses focus, so no error is shown and the
                // message still equals noticeMessage. With showErrorMsg set, the message is
                // blanked.
                if (bind.hintMessage.text == noticeMessage && showErrorMsg) {
                    bind.hintMessage.text = ""
                }
            }
        }

        // The external listener is notified last, for both gain and loss, after the view state has
        // been updated.
        focusListener?.onFocusListener(this, hasFocus)
    }

    private fun showError() {
        if (!showErrorMsg) return

        // When errorMessage is null, the message line becomes empty but still turns red.
        bind.hintMessage.text = errorMessage
        bind.hintMessage.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.register_input_error_color,
                null
            )
        )

        bind.inputFieldDefaultDivider.setBackgroundResource(R.color.register_input_error_color)
        executeVibrate()
    }

    private fun clearError() {
        // Unlike showError, this does not check showErrorMsg and always resets the text and
        // colors.
        bind.hintMessage.text = noticeMessage
        bind.hintMessage.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.register_input_selected_color,
                null
            )
        )

        bind.inputFieldDefaultDivider.setBackgroundResource(R.color.register_input_normal_color)
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) return

        // Typeface switching happens only when a hint exists. Example: the hint is set, the user
        // types one character, and s is non-empty, so the normal typeface replaces the hint
        // typeface.
        if (!bind.inputField.hint.isNullOrEmpty()) {
            if (s.isEmpty()) {
                hintTypeFace?.let { bind.inputField.typeface = it }
            } else {
                normalTypeFace?.let { bind.inputField.typeface = it }
            }
        }

        // The clear button shows only when it is enabled and the text is non-empty. Otherwise it
        // is always hidden.
        if (enableClearButton) bind.inputFieldClear.visibility =
            if (s.isNotEmpty()) View.VISIBLE else View.GONE
        else bind.inputFieldClear.visibility = View.GONE
    }

    override fun afterTextChanged(s: Editable?) {}

    // listener 로 따로 설정할 text
    private var addedTextWatchers = mutableListOf<TextWatcher>()

    fun setShowErrorMsg(show: Boolean) {
        showErrorMsg = show
    }

    fun setText(text: String) {
        bind.inputField.setText(text)
    }

    var text: CharSequence?
        get() = bind.inputField.text
        set(text) {
            bind.inputField.setText(text)
        }

    fun addTextWatcher(watcher: TextWatcher) {
        // Duplicate guard: a watcher equal to one already in the list is neither stored nor
        // registered twice.
        if (addedTextWatchers.indexOf(watcher) != -1) {
            return
        }

        addedTextWatchers.add(watcher)
        bind.inputField.addTextChangedListener(watcher)
    }

    /**
     * Detaches only watchers added through addTextWatcher, then empties the list so they can be
     * added again later.
     */
    fun removeAddedTextWatcher() {
        addedTextWatchers.forEach {
            bind.inputField.removeTextChangedListener(it)
        }
        addedTextWatchers.clear()
    }

    fun getOriginalText(): String {
        return bind.inputField.getOriginalText()
    }

    /**
     * Exposes the inner field directly. Changes made through it bypass this view's flags but still
     * trigger its listeners.
     */
    val inputView: AppCompatEditText
        get() = bind.inputField

    // addedSubView
    fun addSubView(view: View) {
        // Sub-views are refused while the clear button is enabled, and also when one is already
        // present, so the container never holds more than one child.
        if (enableClearButton) return

        val subViewContainer = bind.subViewContainer
        if (subViewContainer.childCount > 0) return

        subViewContainer.addView(view)
        subViewContainer.visibility = View.VISIBLE
    }

    fun clearSubView() {
        val subViewContainer = bind.subViewContainer
        // Does nothing when the container is already empty. Otherwise it removes the child and
        // hides the container again.
        if (subViewContainer.childCount == 0) return

        subViewContainer.removeAllViews()
        subViewContainer.visibility = View.GONE
    }

    fun getSubView(): View? {
        val subViewContainer = bind.subViewContainer
        // Returns the single child placed by addSubView, or null when none is attached.
        return if (subViewContainer.childCount == 0) null else subViewContainer.getChildAt(0)
    }

    companion object {
        /**
         * Interpreted as pixels, not sp, because the constructor applies it with COMPLEX_UNIT_PX.
         */
        private const val DEFAULT_TEXT_SIZE = 12
    }
}
