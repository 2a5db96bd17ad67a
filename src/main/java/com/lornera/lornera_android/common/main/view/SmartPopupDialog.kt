/*
 * Shows a pager of popup banners in a fixed-width dialog with a "don't show today" checkbox, a
 * close button and a next button. The dialog needs both the banner list and the click listener
 * from newInstance, or it closes as soon as its view is created. The pager reports page changes
 * back to the dialog, which then relabels the next button. The next button closes the dialog on
 * the last page. Every dismiss() records today's date under a per-user-type preference key when
 * the checkbox is ticked.
 */
package com.lornera.lornera_android.common.main.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.adapter.SmartPopupListAdapter
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.WrapViewPager
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.core.ui.banner_slider_view.view.BannerSlider
import com.lornera.lornera_android.databinding.DialogSmartPopupListBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.PreferenceUtils

class SmartPopupDialog : BaseDialogFragment<DialogSmartPopupListBinding>(), View.OnClickListener,
    WrapViewPager.IndicatorPageChangeListener, BannerSlider.BannerClickListener {
    private var popupList: Array<SmartBannerModel>? = null
    private var listener : ((SmartBannerModel) -> Unit)? = null

    companion object {
        /**
         * Sets the fields directly instead of through fragment arguments, so they are only present
         * on this instance; onViewCreated closes the dialog when either is missing.
         */
        fun newInstance(popupList: Array<SmartBannerModel>, listener: ((SmartBannerModel) -> Unit)): SmartPopupDialog {
            val instance = SmartPopupDialog()
            instance.popupList = popupList
            instance.listener = listener
            return instance
        }
    }

    override fun inflateBinding(): DialogSmartPopupListBinding = DialogSmartPopupListBinding.inflate(layoutInflater)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both later code paths use popupList!! and listener!!, so an empty list or a missing
        // listener closes the dialog here before any view is bound.
        if(popupList.isNullOrEmpty() || listener == null) {
            dismiss()
            return
        }

        dialog?.setCanceledOnTouchOutside(false)

        bind.todayNotShowView.setOnClickListener(this)
        bind.closeDialogButton.setOnClickListener(this)
        bind.nextButtonView.setOnClickListener(this)

        // Screen width minus a 16dp margin on each side, matching the window width set in onStart;
        // e.g. 1080px at density 3 gives 1080 - 96 = 984px, so the pager height becomes about
        // 1023px.
        val width = (resources.displayMetrics.widthPixels - (16f * resources.displayMetrics.density) * 2f)
        // height follows the popup banner's aspect ratio
        val height = width * 1.0397553f
        bind.viewPagerView.layoutParams.height = height.toInt()

        bind.viewPagerView.adapter = (
            SmartPopupListAdapter(
                popupList!!.toMutableList(),
                false
            ).apply{
                // Banner taps on the adapter come back to onClicked, which passes them to the
                // caller's listener without closing the dialog.
                this.setListener(this@SmartPopupDialog)
            }
        )

        // The dialog receives page changes so that onIndicatorPageChange can relabel the next
        // button.
        bind.viewPagerView.setIndicatorPageChangeListener(this)
        bind.pageIndicator.attachToPager(bind.viewPagerView.viewPager2)

        bind.nextButtonView.run {
            // A single banner is already the last page, so the button starts with the closing
            // label that onIndicatorPageChange would otherwise set.
            if(popupList!!.size == 1) {
                this.text = "확인"
                this.setTextColor(Color.parseColor("#8d00af"))
            } else {
                this.text = "다음"
                this.setTextColor(Color.parseColor("#7b7b7b"))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        context?.run {
            // Same 2 × 16dp margin as in onViewCreated; the window must be sized here, after it
            // exists, so that it matches the pager width.
            val typeWeight = (16f * resources.displayMetrics.density) * 2f
            val dialogWidth = (resources.displayMetrics.widthPixels - typeWeight).toInt()

            val window = dialog?.window
            window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.view_radius_12dp_fill_fffffff, null))
        }
    }

    /**
     * Starts unticked and is flipped on each checkbox tap; dismiss() reads it to decide whether to
     * save the date.
     */
    private var isChecked = false
    override fun onClick(v: View?) {
        v?.run {
            when(id) {
                bind.todayNotShowView.id -> {
                    isChecked = !isChecked
                    bind.todayNotShowView.setDrawable(0,if(isChecked) R.drawable.ic_square_check_purple_16_16 else R.drawable.ic_square_check_gray_16_16, 0,0)
                }

                bind.closeDialogButton.id -> {
                    dismiss()
                }

                bind.nextButtonView.id -> {
                    if(popupList.isNullOrEmpty()) return@run

                    // Moves forward one page with a smooth scroll until the last index; e.g. with
                    // 3 banners, page 2 is not below 2, so the dialog closes instead.
                    if(bind.viewPagerView.currentItem < popupList!!.size - 1) {
                        bind.viewPagerView.setCurrentItem(bind.viewPagerView.currentItem + 1, true)
                    } else {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun dismiss() {
        if(isChecked && context != null) {
            // The key depends on whether getUserType() is UserType.PARENT, so each user type keeps
            // its own "not shown" date; the date is formatted with "-" as the separator.
            val key =  if(getUserType() == UserType.PARENT) "parentsSmartPopupNotShowDate" else "sitterSmartPopupNotShowDate"
            PreferenceUtils.putString(requireContext(), key, DateUtils.getDate(System.currentTimeMillis(), "-"))
        }
        super.dismiss()
    }

    override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {}

    override fun onIndicatorPageChange(newIndicatorPosition: Int) {
        if(popupList.isNullOrEmpty()) return

        bind.nextButtonView.run {
            // Only the last index gets the closing label and colour; every other page gets the
            // forward label.
            if(newIndicatorPosition == popupList!!.size - 1) {
                this.text = "확인"
                this.setTextColor(Color.parseColor("#8d00af"))
            } else {
                this.text = "다음"
                this.setTextColor(Color.parseColor("#7b7b7b"))
            }
        }
    }

    override fun onClickedMore() {}

    override fun onClicked(bannerItem: SmartBannerModel) {
        if(listener != null) {
            listener!!(bannerItem)
        }
    }
}
