/*
 * Shows the numbered steps of a tutorial on what follows once a cleaning request is uploaded, one
 * page per drawable resource id in the item list. The view holder chooses both text lines from the
 * bound position alone, so the item only supplies the image, and only the first position shows the
 * title.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.databinding.ViewContractUploadedTutorialBinding

class UploadedCleaningContractTutorialAdapter(itemList: MutableList<Int?>, isInfinite: Boolean) : BaseAdapter<Int, UploadedCleaningContractTutorialAdapter.ViewHolder>(itemList, isInfinite) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ViewContractUploadedTutorialBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val bind: ViewContractUploadedTutorialBinding) : ExtensionViewHolder<Int>(bind.root) {
        /**
         * The step number is the position plus one. Positions 0 and 1 each get their own text
         * pair, and every later position shares the third pair. At position 2 the step reads 3,
         * with "계약일에" and "서비스 받기".
         */
        override fun bindTo(viewType: Int, item: Int, currentPosition: Int, payloads: MutableList<Any>) {
            bind.contractUploadedTitle.isVisible = currentPosition == 0
            bind.contractUploadedImage.setImageResource(item)
            bind.contractUploadedStepCount.text = (currentPosition + 1).toString()
            bind.contractUploadedRegularText.text = if (currentPosition == 0) {
                "청소 서비스 신청서 작성 후"
            } else if (currentPosition == 1) {
                "선생님 배정이 완료되면"
            } else {
                "계약일에"
            }
            bind.contractUploadedBoldText.text = if (currentPosition == 0) {
                "선생님 배정 받기"
            } else if (currentPosition == 1) {
                "결제하기"
            } else {
                "서비스 받기"
            }
        }
    }
}
