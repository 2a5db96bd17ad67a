/*
 * Shows a bottom dialog describing one sitter badge and runs an optional callback when it closes.
 * newInstance stores the badge and callback directly on the instance. onViewCreated picks the
 * image and description by ownership, and onStart sizes the window. Both the confirm button and a
 * missing badge lead to the same path: invoke the callback, then dismiss.
 */
package com.lornera.lornera_android.core.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.BadgeInfoModel
import com.lornera.lornera_android.databinding.DialogSitterBadgeDescriptionBinding
import com.lornera.lornera_android.utils.ImageUtils

class SitterBadgeDescriptionDialog: BaseBottomDialogFragment<DialogSitterBadgeDescriptionBinding>(), View.OnClickListener {
    companion object {
        /**
         * Values are set as plain fields rather than in a Bundle.
         */
        fun newInstance(badgeInfo: BadgeInfoModel?, completion: (() -> Unit)? = null): SitterBadgeDescriptionDialog {
            val dialog = SitterBadgeDescriptionDialog()
            dialog.badgeInfo = badgeInfo
            dialog.completion = completion
            return dialog
        }
    }
    private var badgeInfo: BadgeInfoModel? = null

    private var completion: (() -> Unit)? = null

    override fun inflateBinding(): DialogSitterBadgeDescriptionBinding {
        return DialogSitterBadgeDescriptionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no badge there is nothing to show, so the callback still runs and the dialog closes
        // before any view is filled in.
        if (badgeInfo == null) {
            completion?.invoke()
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.inner)

        bind.confirmView.setOnClickListener(this)

        // Only an explicit isOwned of false picks the disabled image; null is treated the same as
        // true.
        val imageUrl = if (badgeInfo?.isOwned == null) {
            badgeInfo?.image?.thumbnailUri
        } else if (badgeInfo?.isOwned == true) {
            badgeInfo?.image?.thumbnailUri
        } else {
            badgeInfo?.disabledImage?.thumbnailUri
        }

        // On a null or empty URL the icon view keeps its layout default.
        if (!imageUrl.isNullOrEmpty()) {
            ImageUtils.setImageIntoView(requireContext(), imageUrl, bind.badgeIconView)
        }

        bind.badgeTitleView.text = badgeInfo?.title

        // Uses the same ownership rule as the image: false selects sitterDescription, and null or
        // true selects description.
        bind.badgeDescription.text = if (badgeInfo?.isOwned == null) {
            badgeInfo?.description
        } else if (badgeInfo?.isOwned == true) {
            badgeInfo?.description
        } else {
            badgeInfo?.sitterDescription
        }

        // Clears the window's default background so only the inflated layout paints.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        // Makes the window full width and as tall as its content each time the dialog starts.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onClick(v: View?) {
        // Only the confirm view triggers the callback; this listener is not attached to any other
        // view.
        if (v?.id == bind.confirmView.id) {
            completion?.invoke()
            dismiss()
        }
    }
}
