/*
 * Shows selectable image thumbnails plus an optional camera entry, and keeps the selection count
 * in ImagePickerViewModel. Items with id -1 render as the camera button; all others show a
 * thumbnail, a check icon and an overlay. Tapping a thumbnail toggles its isChecked flag, repaints
 * that row directly and writes the new count to viewModel.selectedCount, but refuses the tap when
 * maxSelectCount would be exceeded. The camera row and the scale-up button both report through the
 * shared listener.
 */
package com.lornera.lornera_android.core.ui.image_picker.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.image_picker.model.ImageModel
import com.lornera.lornera_android.core.ui.image_picker.viewmodel.ImagePickerViewModel
import com.lornera.lornera_android.databinding.ViewImagePickerItemBinding
import com.lornera.lornera_android.utils.ImageUtils

class ImagePickerAdapter(
    val viewModel: ImagePickerViewModel,
    val list: List<ImageModel>
) : BaseAdapter<ImageModel, ImagePickerAdapter.ViewHolder>(list) {
    init {
        setHasStableIds(true)
    }
    /**
     * Overlay colors for checked and unchecked thumbnails, parsed once on first use.
     */
    private val selectedColor by lazy { Color.parseColor("#80000000") }
    private val unselectedColor by lazy { Color.parseColor("#00000000") }

    /**
     * Receives the camera row tap and scale-up taps, with the item and its bound position; while
     * it is null, these taps are ignored.
     */
    var listener: ((ImageModel, Int) -> Unit)? = null

    override fun getItemId(position: Int): Long {
        val imageModel = list[position]
        // The checked flag is part of the id, so toggling changes an item's id. An image with id
        // 42 yields the hash of "42_false" before selection and the hash of "42_true" after it.
        return "${imageModel.id}_${imageModel.isChecked}".hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ViewImagePickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        val bind: ViewImagePickerItemBinding
    ) : ExtensionViewHolder<ImageModel>(bind.root) {
        private val context = bind.root.context
        private val rootView = bind.root
        private val cameraButtonView = bind.cameraContainer
        private val imageContainerView = bind.imageContainerView
        private val imageView = bind.imageView
        private val checkView = bind.checkView
        private val backgroundView = bind.backgroundView
        private val scaleUpView = bind.scaleUpView

        override fun bindTo(
            viewType: Int,
            item: ImageModel,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // The id -1 marks the camera entry, which has no thumbnail or check state.
            if (item.id == -1L) {
                cameraButtonView.visibility = View.VISIBLE
                imageContainerView.visibility = View.GONE
                scaleUpView.visibility = View.GONE
                rootView.setOnClickListener {
                    listener?.invoke(item, currentPosition)
                }
            } else {
                if (imageView.tag != item.uri) {
                    imageView.setImageResource(0)
                }
                imageView.tag = item.uri
                ImageUtils.setImageIntoView(context, item.uri, imageView)

                cameraButtonView.visibility = View.GONE
                imageContainerView.visibility = View.VISIBLE
                scaleUpView.visibility = View.VISIBLE
                rootView.setOnClickListener {
                    if (item.id == -1L) return@setOnClickListener

                    // A maxSelectCount of -1 means there is no limit. Unchecking is always
                    // allowed, but checking is refused when it would pass the limit. For example,
                    // with a maximum of 3 and 3 already selected, 3 + 1 > 3, so the toast is
                    // shown. This assumes currentSelectedCount holds a value, since !! throws on
                    // null.
                    if (
                        viewModel.maxSelectCount != -1
                        && !item.isChecked
                        && viewModel.currentSelectedCount.value!! + 1 > viewModel.maxSelectCount
                    ) {
                        (context as? BaseActivity<*>)?.toast(context
                            .getString(R.string.image_picker_can_not_select, viewModel.maxSelectCount))
                        return@setOnClickListener
                    }

                    // The row is repainted here rather than through a rebind, so these views must
                    // match what the bind-time block below draws.
                    item.isChecked = !item.isChecked
                    val checkBitmapId =
                        if (item.isChecked)
                            R.drawable.ic_round_check_purple
                        else
                            R.drawable.ic_round_check_white_stroke
                    val backgroundColor =
                        if (item.isChecked)
                            selectedColor
                        else
                            unselectedColor
                    backgroundView.setBackgroundColor(backgroundColor)
                    checkView.setImageResource(checkBitmapId)
                    if (item.isChecked) {
                        // Counts one up or down from the current value and hands the result to the
                        // view model through selectedCount.
                        viewModel.selectedCount = viewModel.currentSelectedCount.value!! + 1
                    } else {
                        viewModel.selectedCount = viewModel.currentSelectedCount.value!! - 1
                    }
                }

                // On every bind the check icon and overlay are redrawn from isChecked, so a
                // recycled holder does not keep the previous item's state.
                val checkBitmapId =
                    if (item.isChecked)
                        R.drawable.ic_round_check_purple
                    else
                        R.drawable.ic_round_check_white_stroke
                checkView.setImageResource(checkBitmapId)

                val backgroundColor =
                    if (item.isChecked)
                        selectedColor
                    else
                        unselectedColor
                backgroundView.setBackgroundColor(backgroundColor)
            }

            // This listener is set for both kinds of rows, but only non-camera items reach the
            // listener, and the camera row hides scaleUpView anyway.
            scaleUpView.setOnClickListener {
                // the camera button has no preview
                if (item.id != -1L) {
                    listener?.invoke(item, currentPosition)
                }
            }
        }
    }

}
