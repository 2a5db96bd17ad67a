/*
 * Shows the introduction page of the work type popup. The toolbar's navigation button goes through
 * the host activity's onBackPressedCompat instead of popping the fragment, so it gets the same
 * leave confirmation. The single button replaces this page with
 * AddWorkingTypeForPopupSelectionFragment using the default page animation.
 */
package com.lornera.lornera_android.sitter.write_profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.databinding.FragmentAddWorkingTypeForPopupIntroduceBinding
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment

class AddWorkingTypeForPopupIntroduceFragment :
    BaseFragment<FragmentAddWorkingTypeForPopupIntroduceBinding>(), View.OnClickListener {

    override fun inflateBinding(): FragmentAddWorkingTypeForPopupIntroduceBinding {
        return FragmentAddWorkingTypeForPopupIntroduceBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Returns the root built by inflateBinding; the inflater and container arguments are not
        // used.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.toolbar.setNavigationOnClickListener {
            // If parentBaseActivity is null, the tap does nothing.
            parentBaseActivity?.onBackPressedCompat()
        }
        bind.button.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The safe call means a null view matches no branch and the click is ignored.
        when (v?.id) {
            bind.button.id -> {
                parentFragmentManager.changeFragment(
                    fragment = this,
                    targetFragment = AddWorkingTypeForPopupSelectionFragment(),
                    animation = FragmentExtension.DEFAULT_PAGE_ANIMATION
                )
            }
        }
    }
}
