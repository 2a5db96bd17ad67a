/*
 * Hosts a popup flow for picking possible work types. It opens the introduce fragment in its
 * container and copies the required-profile flag from the launching intent into
 * AddWorkingTypeViewModel. A back press on the first fragment of the stack opens a confirmation
 * dialog instead of leaving. Choosing to leave finishes the activity, and when the flag is set it
 * first opens WriteSitterProfileActivity in write mode. Any other back press falls through to the
 * base behaviour.
 */
package com.lornera.lornera_android.sitter.write_profile.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityAddWorkingTypeForPopupBinding
import com.lornera.lornera_android.sitter.sitter_editable_profile_new.viewmodel.AddWorkingTypeViewModel
import com.lornera.lornera_android.sitter.write_profile.type.WriteSitterProfileType
import com.lornera.lornera_android.utils.FragmentExtension
import org.jetbrains.anko.startActivity

class AddWorkingTypeForPopupActivity :
    BaseActivity<ActivityAddWorkingTypeForPopupBinding>() {

    companion object {
        private const val IS_PROFILE_REQUIRED_EXTRA_KEY = "IS_PROFILE_REQUIRED_EXTRA_KEY"

        /**
         * context is typed Any, so only a Fragment or an Activity starts the screen; any other
         * object is ignored without error.
         */
        fun launch(context: Any, isProfileRequired: Boolean) {
            if (context is Fragment) {
                context.requireActivity().startActivity<AddWorkingTypeForPopupActivity>(
                    IS_PROFILE_REQUIRED_EXTRA_KEY to isProfileRequired
                )
            }
            if (context is Activity) {
                context.startActivity<AddWorkingTypeForPopupActivity>(
                    IS_PROFILE_REQUIRED_EXTRA_KEY to isProfileRequired
                )
            }
        }
    }

    private val viewModel by viewModels<AddWorkingTypeViewModel>()

    /**
     * Falls back to false when the intent has no extras or the key is absent.
     */
    private val isProfileRequired by lazy {
        intent.extras?.getBoolean(IS_PROFILE_REQUIRED_EXTRA_KEY, false) ?: false
    }

    override fun inflateBinding(): ActivityAddWorkingTypeForPopupBinding {
        return ActivityAddWorkingTypeForPopupBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored in the view model so onBackPressedCompat reads it from there when deciding
        // whether to open the profile screen.
        viewModel.isProfileRequiredForPopup = isProfileRequired
        applyEdgeToEdge()
        FragmentExtension.initFragment(
            fragmentManager = supportFragmentManager,
            containerView = bind.fragmentContainer,
            fragment = AddWorkingTypeForPopupIntroduceFragment(),
            null
        )
    }

    override fun onBackPressedCompat() {
        val currentFragment = FragmentExtension.currentFragment(
            this,
            bind.fragmentContainer
        )
        // The dialog appears only when a current fragment exists and FragmentExtension reports it
        // as the first in the stack; deeper pages just go back normally.
        if (
            currentFragment != null &&
            FragmentExtension.isFirstFragmentFromStack(currentFragment, supportFragmentManager)
        ) {
            val dialog = CheckActionDialogFragment.newInstance(
                "원활한 매칭을 위해 가능한 업무 선택이\n꼭 필요해요.\n\n나중에 다시 선택 하시겠어요?"
            ) {
                // Only a callback result of 0 leaves the flow; any other result keeps the user on
                // this screen.
                if (it == 0) {
                    if (viewModel.isProfileRequiredForPopup) {
                        startActivity<WriteSitterProfileActivity>(
                            WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.WRITE_PROFILE.value
                        )
                    }
                    // finish runs after startActivity, so with the flag set the profile screen
                    // takes the place of this popup.
                    finish()
                }
            }.apply {
                positiveText = "나중에 할게요"
                negativeText = "지금 선택하기"
            }
            dialog.show(supportFragmentManager, null)
        } else {
            super.onBackPressedCompat()
        }
    }
}
