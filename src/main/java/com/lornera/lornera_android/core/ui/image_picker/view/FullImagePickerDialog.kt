/*
 * Shows the images held in the activity-scoped ImagePickerViewModel as full-screen pages and lets
 * the user check or uncheck each one, within a selection limit. onViewCreated connects a
 * ViewPager2 to the view model's list and restores the saved position. Each page change points the
 * check button at the visible page. The currentSelectedCount LiveData drives the confirm button
 * label. Both callbacks must be assigned before the view is created, or the dialog dismisses
 * itself.
 */
package com.lornera.lornera_android.core.ui.image_picker.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.ui.image_picker.adapter.FullImagePickerAdapter
import com.lornera.lornera_android.core.ui.image_picker.model.ImageModel
import com.lornera.lornera_android.core.ui.image_picker.viewmodel.ImagePickerViewModel
import com.lornera.lornera_android.databinding.DialogFullImagePickerBinding
import com.lornera.lornera_android.utils.TextStyleBuilder

class FullImagePickerDialog :
    BaseBottomDialogFragment<DialogFullImagePickerBinding>(),
    OnClickListener {
    companion object {
        fun newInstance() = FullImagePickerDialog()
    }

    /**
     * Called from onDismiss with this dialog and 1, on every dismissal path: confirm button,
     * toolbar navigation, and the early exits in onViewCreated.
     */
    var listener: ((BaseBottomDialogFragment<*>, Int) -> Unit)? = null
    /**
     * Receives 0 from onStart and 1 from onPause.
     */
    var showListener: ((Int) -> Unit)? = null
    /**
     * Shared with the host activity, so the list, position and counts read here are the activity's
     * own state.
     */
    private val viewModel: ImagePickerViewModel by activityViewModels()

    override fun inflateBinding(): DialogFullImagePickerBinding =
        DialogFullImagePickerBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the binding root from inflateBinding and ignores the supplied inflater.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (listener == null || showListener == null) {
            dismiss()
            return
        }

        // A null or empty list leaves nothing to page through.
        if (viewModel.imageList.value.isNullOrEmpty()) {
            dismiss()
            return
        }

        viewModel.currentSelectedCount.observe(viewLifecycleOwner) {
            handleSelectedCount(it)
        }
        bind.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        bind.confirmButtonView.setOnClickListener(this)

        val viewPagerView = bind.viewPagerView
        // The adapter gets a new list that holds the same ImageModel objects, so isChecked toggles
        // made here are visible through viewModel.imageList.
        viewPagerView.adapter = FullImagePickerAdapter(viewModel.imageList.value!!.toMutableList())
        // -1 means no starting page, so the check button gets no listener until the page-change
        // callback sets one.
        if (viewModel.currentPosition != -1) {
            viewPagerView.setCurrentItem(viewModel.currentPosition, false)
            val item =
                viewModel.imageList.value?.getOrNull(viewModel.currentPosition) ?: return
            bind.checkView.setOnClickListener {
                handleCheckState(viewModel.currentPosition)
            }
            // The indicator is 1-based: position 2 in a list of 10 shows "3/10".
            bind.indicatorView.text =
                "${viewModel.currentPosition + 1}/${viewModel.imageList.value!!.size}"
            setCheckState(item)
        }

        viewPagerView.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The check click is re-pointed at each newly selected page, so a toggle
                    // always acts on the visible image.
                    bind.checkView.setOnClickListener {
                        handleCheckState(position)
                    }
                    val item = viewModel.imageList.value?.getOrNull(position) ?: return
                    bind.indicatorView.text = "${position + 1}/${viewModel.imageList.value!!.size}"
                    setCheckState(item)
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()

        // The status bar style is cleared while the dialog is visible and restored in onPause.
        clearLightStatusBar()

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        showListener?.invoke(0)
    }

    override fun onPause() {
        super.onPause()
        setLightStatusBar()
        showListener?.invoke(1)
    }

    private fun handleCheckState(position: Int) {
        val item = viewModel.imageList.value?.getOrNull(position) ?: return

        // A maxSelectCount of -1 means no limit. Unchecking is never blocked. For example, with
        // max 5 and count 5, checking a sixth image gives 6 > 5, so a toast is shown and the
        // method returns.
        if (viewModel.maxSelectCount != -1 && !item.isChecked) {
            if ((viewModel.currentSelectedCount.value!!) + 1 > viewModel.maxSelectCount) {
                // Selection limit reached: notify and leave the item unchanged
                val activity = requireActivity()
                if (activity is BaseActivity<*>) {
                    activity.toast(
                        requireContext().getString(
                            R.string.image_picker_can_not_select,
                            viewModel.maxSelectCount
                        )
                    )
                }
                return
            }
        }

        item.isChecked = !item.isChecked
        setCheckState(item)

        if (item.isChecked) {
            // The new count is derived from the current LiveData value plus or minus one rather
            // than by recounting checked items.
            viewModel.selectedCount = viewModel.currentSelectedCount.value!! + 1
        } else {
            viewModel.selectedCount = viewModel.currentSelectedCount.value!! - 1
        }
    }

    private fun setCheckState(item: ImageModel) {
        when (item.isChecked) {
            true -> bind.checkView.setImageResource(R.drawable.ic_round_check_purple)
            false -> bind.checkView.setImageResource(R.drawable.ic_round_check_white_stroke_36_36)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before the base class finishes dismissal.
        listener?.invoke(this, 1)
        super.onDismiss(dialog)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.confirmButtonView.id -> {
                dismiss()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomFullDialog
    }

    @SuppressLint("SetTextI18n")
    private fun handleSelectedCount(count: Int) {
        // Skipped when detached, because requireContext below would throw.
        context ?: return

        // With count 2 and max 5, the label reads "2/5  확인", with "2/5" emphasized in #8d00af at
        // size 15.
        val builder = TextStyleBuilder(requireContext())
            .setText("${count}/${viewModel.maxSelectCount}  확인")
            .setTextColor("#8d00af")
            .setEmphasizedText("${count}/${viewModel.maxSelectCount}")
            .setTextSize(15)

        bind.confirmButtonView.text = builder.getText()
    }
}
