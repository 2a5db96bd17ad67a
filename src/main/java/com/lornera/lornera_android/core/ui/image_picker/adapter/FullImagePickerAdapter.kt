/*
 * Shows images with stable IDs taken from each ImageModel's id, loading each image into a recycled
 * view and tagging that view with its URI.
 */
package com.lornera.lornera_android.core.ui.image_picker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.image_picker.model.ImageModel
import com.lornera.lornera_android.databinding.ViewFullImagePickerItemBinding
import com.lornera.lornera_android.utils.ImageUtils

class FullImagePickerAdapter(
    val list: List<ImageModel>
) : BaseAdapter<ImageModel, FullImagePickerAdapter.ViewHolder>(list) {
    init {
        // Stable IDs require getItemId to return the same value for the same item across updates,
        // and here that value is the model's id.
        setHasStableIds(true)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ViewFullImagePickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        return list[position].id
    }

    inner class ViewHolder(
        bind: ViewFullImagePickerItemBinding
    ) : ExtensionViewHolder<ImageModel>(bind.root) {
        private val context = bind.root.context
        private val imageView = bind.imageView
        override fun bindTo(viewType: Int, item: ImageModel, currentPosition: Int, payloads: MutableList<Any>) {
            // The image is cleared only when the holder was last bound to a different URI, so
            // rebinding the same image does not flash empty.
            if(imageView.tag != item.uri) {
                imageView.setImageResource(0)
            }

            imageView.tag = item.uri
            ImageUtils.setImageIntoView(context, item.uri, imageView)
        }
    }
}
