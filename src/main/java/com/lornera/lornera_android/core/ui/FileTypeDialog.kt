/*
 * Shows a bottom sheet with up to three source options and reports the tapped one to a
 * caller-supplied lambda as 0, 1 or 2, matching CAMERA, GALLERY and FILE. The caller chooses which
 * options appear through a SHOW_* value stored in the fragment arguments. The lambda is held only
 * in a field, so newInstance must set it before the dialog is shown. onViewCreated sets each
 * option's visibility and wires the buttons, onClick reports the choice and dismisses, and onStart
 * stretches the window to full width.
 */
package com.lornera.lornera_android.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.databinding.DialogPreApplicationFileTypeBinding

class FileTypeDialog : BaseBottomDialogFragment<DialogPreApplicationFileTypeBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * With no arguments, showType falls back to SHOW_CAMERA_GALLERY_FILE, so all three options
         * show.
         */
        fun newInstance(listener: (Int) -> Unit) = FileTypeDialog().apply {
            this.onClickListener = listener
        }

        /**
         * Only showType goes into the arguments bundle, so only showType comes back when the
         * fragment is recreated; the listener lives only as long as this instance.
         */
        fun newInstance(showType: Int, listener: (Int) -> Unit) = FileTypeDialog().apply {
            this.arguments = bundleOf(
                SHOW_TYPE_BUNDLE_KEY to showType
            )
            this.onClickListener = listener
        }

        /**
         * Values passed to the listener. onClick passes the same numbers as literals, so changing
         * these means changing onClick too.
         */
        const val CAMERA = 0
        const val GALLERY = 1
        const val FILE = 2

        const val SHOW_CAMERA_GALLERY = 0
        const val SHOW_GALLERY_FILE = 1
        const val SHOW_CAMERA_FILE = 2
        const val SHOW_CAMERA_GALLERY_FILE = 3

        private const val SHOW_TYPE_BUNDLE_KEY = "SHOW_TYPE_BUNDLE_KEY"
    }

    private var onClickListener: ((Int) -> Unit)? = null

    /**
     * Read once, on first use; the default covers both a missing bundle and a bundle without the
     * key.
     */
    private val showType by lazy {
        arguments?.getInt(SHOW_TYPE_BUNDLE_KEY, SHOW_CAMERA_GALLERY_FILE) ?: SHOW_CAMERA_GALLERY_FILE
    }

    override fun inflateBinding(): DialogPreApplicationFileTypeBinding {
        return DialogPreApplicationFileTypeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a listener (the system recreated the dialog, and the caller's lambda is gone) the
        // options could do nothing, so the dialog closes.
        onClickListener ?: return dismissAllowingStateLoss()
        applyNavigationBarInsetPadding(bind.inner)

        // A showType outside the four SHOW_* values matches no branch, so each option keeps the
        // visibility the layout gives it.
        when (showType) {
            SHOW_CAMERA_GALLERY -> {
                bind.camera.isVisible = true
                bind.gallery.isVisible = true
                bind.file.isVisible = false
            }
            SHOW_GALLERY_FILE -> {
                bind.camera.isVisible = false
                bind.gallery.isVisible = true
                bind.file.isVisible = true
            }
            SHOW_CAMERA_FILE -> {
                bind.camera.isVisible = true
                bind.gallery.isVisible = false
                bind.file.isVisible = true
            }
            SHOW_CAMERA_GALLERY_FILE -> {
                bind.camera.isVisible = true
                bind.gallery.isVisible = true
                bind.file.isVisible = true
            }
        }
        bind.camera.setOnClickListener(this)
        bind.gallery.setOnClickListener(this)
        bind.file.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        view ?: return

        // The listener runs before dismiss, so the caller gets the choice while the dialog is
        // still attached.
        when (view.id) {
            bind.camera.id -> {
                onClickListener?.invoke(0)
                dismiss()
                return
            }
            bind.gallery.id -> {
                onClickListener?.invoke(1)
                dismiss()
                return
            }
            bind.file.id -> {
                onClickListener?.invoke(2)
                dismiss()
                return
            }
            else -> {
                return
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists, so the sheet spans the screen width
        // and is only as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
