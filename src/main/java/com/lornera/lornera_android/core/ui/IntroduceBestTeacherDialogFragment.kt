/*
 * A dialog fragment whose whole view is the binding's root. Once the view exists, onViewCreated
 * registers the fragment itself as the close button's listener, and onClick dismisses the dialog
 * when that button's id arrives.
 */
package com.lornera.lornera_android.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.databinding.DialogIntroductBestTeacherBinding

/**
 * Explains the best-teacher section of the parents' home; the close button dismisses it.
 */
class IntroduceBestTeacherDialogFragment : BaseDialogFragment<DialogIntroductBestTeacherBinding>(),
    View.OnClickListener {

    override fun inflateBinding(): DialogIntroductBestTeacherBinding {
        return DialogIntroductBestTeacherBinding.inflate(layoutInflater)
    }

    /**
     * Returns bind.root unchanged, so inflater and container go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.closeDialogButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or any other id matches no branch and does nothing.
        when (v?.id) {
            bind.closeDialogButton.id -> dismiss()
        }
    }
}
