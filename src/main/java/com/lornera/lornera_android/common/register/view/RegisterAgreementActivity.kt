/*
 * Shows six terms-of-use agreements, each with a checkbox image, plus a master box that checks or
 * clears them all, and lets the user go on to registration only once all six are checked. Each
 * box's check state is kept in its image view's tag as 1 or 0. checkAgreement writes that tag, and
 * isCheckedAll and the container click branches read it. A single click handler routes every view:
 * detail buttons open a web view titled for their agreement, containers toggle their box and then
 * resync the master box, and the next button checks isCheckedAll before starting RegisterActivity.
 */
package com.lornera.lornera_android.common.register.view

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.WrapCompatImageView
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.ActivityRegisterAgreementBinding

import org.jetbrains.anko.startActivity

/**
 * The activity is the click listener for every interactive view, so each id wired up in onCreate
 * needs a matching branch in onClick.
 */
class RegisterAgreementActivity :
    BaseActivity<ActivityRegisterAgreementBinding>(),
    View.OnClickListener {
    override fun inflateBinding(): ActivityRegisterAgreementBinding = ActivityRegisterAgreementBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()
        bind.run {
            allCheckBoxContainer.setOnClickListener(this@RegisterAgreementActivity)
            agreement1Container.setOnClickListener(this@RegisterAgreementActivity)
            agreement2Container.setOnClickListener(this@RegisterAgreementActivity)
            agreement3Container.setOnClickListener(this@RegisterAgreementActivity)
            agreement4Container.setOnClickListener(this@RegisterAgreementActivity)
            agreement5Container.setOnClickListener(this@RegisterAgreementActivity)
            agreement6Container.setOnClickListener(this@RegisterAgreementActivity)
            closeButton.setOnClickListener(this@RegisterAgreementActivity)
            nextButton.setOnClickListener(this@RegisterAgreementActivity)
            agreement1DetailButton.setOnClickListener(this@RegisterAgreementActivity)
            agreement2DetailButton.setOnClickListener(this@RegisterAgreementActivity)
            agreement3DetailButton.setOnClickListener(this@RegisterAgreementActivity)
            agreement4DetailButton.setOnClickListener(this@RegisterAgreementActivity)
            agreement5DetailButton.setOnClickListener(this@RegisterAgreementActivity)
            agreement6DetailButton.setOnClickListener(this@RegisterAgreementActivity)
        }
        // This runs after the listeners are set. On a fresh layout every tag is null, so all seven
        // boxes are drawn unchecked and given tag 0.
        restoreByTag()
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            bind.agreement1DetailButton.id,
            bind.agreement2DetailButton.id,
            bind.agreement3DetailButton.id,
            bind.agreement4DetailButton.id,
            bind.agreement5DetailButton.id,
            bind.agreement6DetailButton.id -> {
                // The pressed view's tag, converted to a string, is the first argument, and a null
                // tag becomes the text "null". The title is chosen by which detail button was
                // pressed.
                CommonWebViewActivity.startActivity(
                    this,
                    v.tag.toString(),
                    when (v.id) {
                        bind.agreement6DetailButton.id -> "통신사 이용 약관"
                        bind.agreement4DetailButton.id -> "본인확인 서비스 이용 약관"
                        bind.agreement5DetailButton.id -> "개인 정보 수입 이용 약관"
                        bind.agreement3DetailButton.id -> "위치기반 서비스 이용 약관"
                        bind.agreement2DetailButton.id -> "회원 이용 약관"
                        bind.agreement1DetailButton.id -> "개인 정보 처리 방침"
                        else -> ""
                    },
                    false,
                    true,
                )
            }
            bind.closeButton.id -> {
                finish()
            }
            bind.nextButton.id -> {
                // Only the six individual boxes count here, not the master box's own tag. For
                // example, with five of six checked, the user sees a toast and does not move on.
                if (!isCheckedAll()) {
                    toast("약관에 동의하지 않아 회원가입을 진행할 수 없어요.")
                    return
                }
                RegisterActivity.startActivity(this)
            }
            bind.allCheckBoxContainer.id -> {
                // This inverts the overall state. If all six are checked, every box is cleared.
                // Otherwise, for example with four of six checked, every box including the master
                // is checked.
                val checked = !isCheckedAll()
                checkAgreement(bind.allCheckBox, checked)
                checkAgreement(bind.agreement1CheckBox, checked)
                checkAgreement(bind.agreement2CheckBox, checked)
                checkAgreement(bind.agreement3CheckBox, checked)
                checkAgreement(bind.agreement4CheckBox, checked)
                checkAgreement(bind.agreement5CheckBox, checked)
                checkAgreement(bind.agreement6CheckBox, checked)
            }
            bind.agreement1Container.id -> {
                // A tag of null (never set) or 0 means unchecked, so the click checks the box, and
                // a tag of 1 clears it. The next line then keeps the master box in step: checking
                // the last unchecked box also checks the master, and clearing any box clears it.
                checkAgreement(bind.agreement1CheckBox, bind.agreement1CheckBox.tag == null || bind.agreement1CheckBox.tag == 0)
                checkAgreement(bind.allCheckBox, isCheckedAll())
            }
            bind.agreement2Container.id -> {
                checkAgreement(bind.agreement2CheckBox, bind.agreement2CheckBox.tag == null || bind.agreement2CheckBox.tag == 0)
                checkAgreement(bind.allCheckBox, isCheckedAll())
            }
            bind.agreement3Container.id -> {
                checkAgreement(bind.agreement3CheckBox, bind.agreement3CheckBox.tag == null || bind.agreement3CheckBox.tag == 0)
                checkAgreement(bind.allCheckBox, isCheckedAll())
            }
            bind.agreement4Container.id -> {
                checkAgreement(bind.agreement4CheckBox, bind.agreement4CheckBox.tag == null || bind.agreement4CheckBox.tag == 0)
                checkAgreement(bind.allCheckBox, isCheckedAll())
            }
            bind.agreement5Container.id -> {
                checkAgreement(bind.agreement5CheckBox, bind.agreement5CheckBox.tag == null || bind.agreement5CheckBox.tag == 0)
                checkAgreement(bind.allCheckBox, isCheckedAll())
            }
            bind.agreement6Container.id -> {
                checkAgreement(bind.agreement6CheckBox, bind.agreement6CheckBox.tag == null || bind.agreement6CheckBox.tag == 0)
                checkAgreement(bind.allCheckBox, isCheckedAll())
            }
        }
    }

    /**
     * Redraws each box from its current tag. Any non-null tag, including 0, gives the checked
     * image, and only a null tag gives the unchecked one.
     */
    private fun restoreByTag() {
        checkAgreement(bind.allCheckBox, bind.allCheckBox.tag != null || bind.allCheckBox.tag == 1)
        checkAgreement(bind.agreement1CheckBox, bind.agreement1CheckBox.tag != null || bind.agreement1CheckBox.tag == 1)
        checkAgreement(bind.agreement2CheckBox, bind.agreement2CheckBox.tag != null || bind.agreement2CheckBox.tag == 1)
        checkAgreement(bind.agreement3CheckBox, bind.agreement3CheckBox.tag != null || bind.agreement3CheckBox.tag == 1)
        checkAgreement(bind.agreement4CheckBox, bind.agreement4CheckBox.tag != null || bind.agreement4CheckBox.tag == 1)
        checkAgreement(bind.agreement5CheckBox, bind.agreement5CheckBox.tag != null || bind.agreement5CheckBox.tag == 1)
        checkAgreement(bind.agreement6CheckBox, bind.agreement6CheckBox.tag != null || bind.agreement6CheckBox.tag == 1)
    }

    /**
     * Stores 1 or 0 in the tag and shows the filled or outline icon to match, so a box changed
     * through here always has a tag and image that agree.
     */
    private fun checkAgreement(view: WrapCompatImageView, isChecked: Boolean) {
        val state = if (isChecked) {
            R.drawable.ic_signup_20_20_fill
        } else {
            R.drawable.ic_signup_20_20
        }
        view.tag = if (isChecked) 1 else 0
        view.setImageResource(state)
    }

    /**
     * 전체 약관 동의 여부
     */
    private fun isCheckedAll() = bind.run {
        // Tags are compared by equality with the Int 1, so only an exact 1 counts, and a null or 0
        // on any box makes the result false.
        agreement1CheckBox.tag == 1 &&
            agreement2CheckBox.tag == 1 &&
            agreement3CheckBox.tag == 1 &&
            agreement4CheckBox.tag == 1 &&
            agreement5CheckBox.tag == 1 &&
            agreement6CheckBox.tag == 1
    }

    companion object {
        /**
         * Accepts a Fragment or an Activity. A Fragment launches through its host activity, and
         * requireActivity throws if the fragment is not attached. Any other type does nothing.
         */
        fun startActivity(context: Any) {
            when (context) {
                is Fragment -> context.requireActivity().startActivity<RegisterAgreementActivity>()
                is Activity -> context.startActivity<RegisterAgreementActivity>()
            }
        }
    }
}
