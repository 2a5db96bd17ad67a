/*
 * Collects the sitter's free-text introduction as one page of the profile-writing flow, keeping
 * the latest text in `inputedText` so it can be put back in the input on resume. Typing fades the
 * next button in or out depending on whether the input is empty. Clicking the button stores the
 * text in `InputedProfileModel.introduce` and posts `SendNextPageEvent` on the default EventBus. A
 * global layout listener remembers the largest container height seen. While the container is
 * shorter than that height, the title is hidden and the helper text is shown. `newInstance(text,
 * isModify)` sets up edit mode, which changes the button label.
 */
package com.lornera.lornera_android.sitter.write_profile.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.databinding.FragmentSitterProfileIntroduceBinding
import com.lornera.lornera_android.sitter.write_profile.model.InputedProfileModel
import com.lornera.lornera_android.utils.ViewAnimationUtils

import org.greenrobot.eventbus.EventBus

class ProfileIntroduceFragment() : BaseFragment<FragmentSitterProfileIntroduceBinding>(), View.OnClickListener, TextWatcher, ViewTreeObserver.OnGlobalLayoutListener {

    companion object {

        fun newInstance(): ProfileIntroduceFragment {
            return ProfileIntroduceFragment()
        }

        /**
         * `isModify` and `text` are only read in onViewCreated and onResume, so they must be set
         * before the fragment is shown, as done here.
         */
        fun newInstance(text: String?, isModify: Boolean): ProfileIntroduceFragment {
            val f = newInstance()
            f.isModify = isModify
            f.inputedText = text

            return f
        }
    }

    private var inputedText: String? = null
    private var isModify: Boolean = false
    /**
     * Largest container height seen so far. Starting at -1 means the first layout pass always
     * records its height as the baseline.
     */
    private var initHeight: Int =  -1

    override fun inflateBinding(): FragmentSitterProfileIntroduceBinding {
        return FragmentSitterProfileIntroduceBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return this.bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both listeners registered here are removed again in onDestroyView.
        this.bind.sitterProfileIntroduceScrollView.viewTreeObserver.addOnGlobalLayoutListener(this)
        this.bind.sitterProfileIntroduceInput.addTextChangedListener(this)
        this.bind.sitterProfileIntroduceNextButton.let {
            it.setOnClickListener(this)

            // In edit mode, no previous text labels the button as an add action, and existing text
            // labels it as a modify action.
            if(isModify) {
                if(this.inputedText == null) {
                    it.text = getString(R.string.do_add)
                } else {
                    it.text = getString(R.string.contract_manage_notice_modify_contract)
                }
            }
        }

        // If the input already holds text when the view is built, the button is faded in at once
        // instead of waiting for a text change.
        if(this.bind.sitterProfileIntroduceInput.text.toString().isNotEmpty()) {
            ViewAnimationUtils.startFadeInAnimation(this.bind.sitterProfileIntroduceNextButton, 50)
        }
    }


    override fun onResume() {
        super.onResume()
        // setText fires onTextChanged, because the watcher was added in onViewCreated, so
        // restoring text also fades the button in. The cursor is then moved to the end.
        this.inputedText?.let {
            this.bind.sitterProfileIntroduceInput.setText(it)
            this.bind.sitterProfileIntroduceInput.setSelection(it.length)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.bind.sitterProfileIntroduceScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        this.bind.sitterProfileIntroduceInput.removeTextChangedListener(this)
    }

    override fun onGlobalLayout() {
        // Ignores layout callbacks that arrive after the view has been torn down.
        if(getView() == null) return

        // Example: heights 1600 then 900 keep initHeight at 1600, so 900 shows the helper and
        // hides the title. Going back to 1600 restores the title.
        if(this.bind.sitterProfileIntroduceContainer.height > this.initHeight) {
            this.initHeight = this.bind.sitterProfileIntroduceContainer.height
        }

        if(this.bind.sitterProfileIntroduceContainer.height < this.initHeight) {
            this.bind.sitterProfileIntroduceHelperText.visibility = View.VISIBLE
            this.bind.sitterProfileIntroduceTitleContainer.visibility = View.GONE
        } else {
            this.bind.sitterProfileIntroduceHelperText.visibility = View.GONE
            this.bind.sitterProfileIntroduceTitleContainer.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        if(v == null) return

        if(v.id == this.bind.sitterProfileIntroduceNextButton.id) {

            // The model and the local field get the same text before the event is posted, so
            // whatever reacts to the event can read the model.
            InputedProfileModel.introduce = this.bind.sitterProfileIntroduceInput.text.toString().also {
                this.inputedText = it
            }
            EventBus.getDefault().post(Event.SendNextPageEvent())

        }
    }


    override fun afterTextChanged(s: Editable?) { }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(s == null) return

        // Every edit is saved, so onResume can refill the input.
        this.inputedText = s.toString()

        // The running fade is cancelled first. Then only a fully hidden button (alpha 0) fades in,
        // and only a fully shown one (alpha 1) fades out.
        this.bind.sitterProfileIntroduceNextButton.animate()?.cancel()
        if(s.isEmpty()) {
            if(this.bind.sitterProfileIntroduceNextButton.alpha == 1f) { ViewAnimationUtils.startFadeOutAnimation(this.bind.sitterProfileIntroduceNextButton, 50) }
        } else {
            if(this.bind.sitterProfileIntroduceNextButton.alpha == 0f) { ViewAnimationUtils.startFadeInAnimation(this.bind.sitterProfileIntroduceNextButton, 50) }
        }

    }

}
