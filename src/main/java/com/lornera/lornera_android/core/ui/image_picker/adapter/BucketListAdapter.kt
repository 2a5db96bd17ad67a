/*
 * Displays image buckets in a list, choosing one of two row layouts per item and reporting taps
 * through one shared callback. getItemViewType marks buckets whose bucketId is -2 as OTHER_APP and
 * all others as DEFAULT, and onCreateViewHolder inflates the matching binding from that type.
 * Default rows show a cover image, the bucket name and its image count, while other-app rows show
 * only the name. Both holders call the adapter's listener with the bound item and the position
 * that was passed to bindTo.
 */
package com.lornera.lornera_android.core.ui.image_picker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.WrapCompatImageView
import com.lornera.lornera_android.core.ui.image_picker.model.BucketModel
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewBucketListItemBinding
import com.lornera.lornera_android.databinding.ViewBucketListOtherAppItemBinding
import com.lornera.lornera_android.utils.ImageUtils

class BucketListAdapter(
    val list: List<BucketModel>
) : BaseAdapter<BucketModel, ExtensionViewHolder<BucketModel>>(list) {

    /**
     * View type codes returned by getItemViewType. onCreateViewHolder compares against the literal
     * 1, which equals DEFAULT, so the two values must stay in step.
     */
    companion object {
        const val OTHER_APP = 0
        const val DEFAULT = 1
    }

    /**
     * Set by the owner to receive the tapped bucket and its bound position; while it is null, taps
     * do nothing.
     */
    var listener: ((BucketModel, Int) -> Unit)? = null
    override fun getItemViewType(position: Int): Int {
        // For example, a bucket with bucketId -2 gets type 0 and an OtherAppViewHolder, while
        // bucketId 5 gets type 1 and a DefaultViewHolder.
        return if (list[position].bucketId == -2L)
            OTHER_APP
        else
            DEFAULT
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExtensionViewHolder<BucketModel> {
        val layoutInflater = LayoutInflater.from(parent.context)

        if(viewType == 1) {
            val binding = ViewBucketListItemBinding.inflate(layoutInflater, parent, false)
            return DefaultViewHolder(binding)
        } else {
            val binding =
                ViewBucketListOtherAppItemBinding.inflate(layoutInflater, parent, false)
            return OtherAppViewHolder(binding)
        }
    }


    inner class DefaultViewHolder(bind: ViewBucketListItemBinding) :
        ExtensionViewHolder<BucketModel>(bind.root) {
        private val context: Context = bind.root.context
        private val rootView: ConstraintLayout = bind.root
        private val imageView: WrapCompatImageView = bind.bucketImageView
        private val bucketNameView: VectorDrawableTextView = bind.bucketNameView
        private val bucketCountView: VectorDrawableTextView = bind.bucketCountView

        override fun bindTo(
            viewType: Int,
            item: BucketModel,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // A recycled row keeps the previous bucket's tag. When the cover URI is absent or
            // differs from that tag, the placeholder background is set first, so the old cover
            // does not show while the new one loads.
            if (item.firstContentUri == null || imageView.tag != item.firstContentUri) {
                imageView.setImageResource(R.drawable.bg_bucket_list_item)
            }
            imageView.tag = item.firstContentUri
            ImageUtils.setImageIntoView(context, item.firstContentUri, imageView)
            bucketNameView.text = item.bucketName
            // The count is shown as plain digits, with no formatting or plural text.
            bucketCountView.text = item.imageCount.toString()

            rootView.setOnClickListener {
                listener?.invoke(item, currentPosition)
            }
        }
    }

    inner class OtherAppViewHolder(bind: ViewBucketListOtherAppItemBinding) :
        ExtensionViewHolder<BucketModel>(bind.root) {
        private val rootView: ConstraintLayout = bind.root
        private val bucketNameView: VectorDrawableTextView = bind.bucketNameView
        override fun bindTo(
            viewType: Int,
            item: BucketModel,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            bucketNameView.text = item.bucketName
            rootView.setOnClickListener {
                listener?.invoke(item, currentPosition)
            }
        }
    }
}
