/*
 * Shows one additional-profile question as a title, an optional example block and an answer field,
 * and reports each edit of the answer to a caller-supplied listener. The caller passes the
 * question model to setQuestionInfo, which stores it and then fills the bound views from it. The
 * text watcher forwards edits only once a question has been set. The listener can be set before or
 * after setQuestionInfo, but if it is set first, it also receives the stored answer when that
 * answer is loaded into the field.
 */
package com.lornera.lornera_android.sitter.additional_profile.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.SitterAdditionalQuestionModel
import com.lornera.lornera_android.databinding.ViewAdditionalProfileQuestionItemBinding
import com.lornera.lornera_android.utils.TextStyleBuilder

class AdditionalProfileInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent. The root is attached to this FrameLayout in init.
     */
    private val bind by lazy { ViewAdditionalProfileQuestionItemBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Stays null until setQuestionInfo runs. While it is null, the watcher forwards no edits.
     */
    private var questionInfo: SitterAdditionalQuestionModel? = null

    private var textChangeListener: ((String) -> Unit)? = null

    private val textWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // setQuestionInfo stores the model before drawing, so the setText in
                // drawQuestionView also reaches the listener with the loaded answer.
                questionInfo?.let {
                    textChangeListener?.invoke(s.toString())
                }
            }
            override fun afterTextChanged(s: Editable?) = Unit
        }
    }

    init {
        // Drop the text watcher once the root view is detached from the window
        with(bind.root) {
            this.takeIf { isAttachedToWindow }
                ?.apply {
                    addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) = Unit

                        override fun onViewDetachedFromWindow(v: View) {
                            removeOnAttachStateChangeListener(this)
                            bind.editTextView.removeTextChangedListener(textWatcher)
                        }

                    })
                }
                ?: bind.editTextView.removeTextChangedListener(textWatcher)
        }

        addView(bind.root)

        // The watcher is added after the root view has been placed in this layout. From then on,
        // every change to the field's text goes through onTextChanged.
        bind.editTextView.addTextChangedListener(textWatcher)
    }

    fun setQuestionInfo(info: SitterAdditionalQuestionModel) {
        questionInfo = info

        drawQuestionView()
    }

    private fun drawQuestionView() {
        questionInfo.let { info ->
            info ?: return@let

            bind.questionTitleView.apply {
                info.question.takeIf { !it.isNullOrEmpty() }
                    ?.run {
                        // The prefix depends on isRequired: 1 and 0 each pick a label, and any
                        // other value gives an empty prefix. For example, isRequired 2 with
                        // question "Q" yields " Q", with a leading space.
                        text =
                            (when (info.isRequired) {
                                1 -> "(필수)"
                                0 -> "(선택)"
                                else -> ""
                            }) + " ${info.question}"
                        isVisible = true
                    } ?: run {
                    isVisible = false
                }
            }

            bind.exampleTextView.apply {
                // A null or empty example hides this view. Otherwise the label line and the
                // example are joined by a newline, and the label is passed to TextStyleBuilder as
                // emphasized text with the bold font.
                info.example.takeIf { !it.isNullOrEmpty() }
                    ?.run {
                        text =
                            TextStyleBuilder(context)
                                .setText("예시)\n${info.example}")
                                .setEmphasizedText("예시)")
                                .setTypeFace(R.font.noto_sans_bold)
                                .setEmphasizedCount(1)
                                .text

                        isVisible = true
                    } ?: run {
                    isVisible = false
                }
            }

            bind.editTextView.apply {
                // Gives each field its own id, so several instances inflated from the same layout
                // do not share one id.
                id = generateViewId()
                // A null answer clears the field instead of keeping earlier text.
                setText(info.answer ?: "")
            }
        }
    }

    fun setTextChangeListener(listener: (String) -> Unit) {
        textChangeListener = listener
    }
}
