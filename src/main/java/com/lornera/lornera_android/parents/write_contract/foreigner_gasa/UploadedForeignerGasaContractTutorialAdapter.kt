/*
 * Binds each page of the tutorial pager. The item is a drawable resource id, and every caption is
 * chosen from the page position. BaseAdapter receives the list and the infinite flag, and it
 * passes both the item and currentPosition to bindTo.
 */
package com.lornera.lornera_android.parents.write_contract.foreigner_gasa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.databinding.ViewContractUploadedTutorialBinding

class UploadedForeignerGasaContractTutorialAdapter(
    itemList: MutableList<Int>,
    isInfinite: Boolean
) : BaseAdapter<Int, UploadedForeignerGasaContractTutorialAdapter.ViewHolder>(itemList, isInfinite) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ViewContractUploadedTutorialBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    inner class ViewHolder(
        val bind: ViewContractUploadedTutorialBinding
    ) : ExtensionViewHolder<Int>(bind.root) {

        /**
         * The title shows only on the first page. The step number is the position plus one, so the
         * pages read 1, 2, 3.
         */
        override fun bindTo(viewType: Int, item: Int, currentPosition: Int, payloads: MutableList<Any>) {
            bind.contractUploadedTitle.visibility =
                if (currentPosition == 0) { View.VISIBLE } else { View.GONE }

            bind.contractUploadedImage.setImageResource(item)

            bind.contractUploadedStepCount.text = (currentPosition + 1).toString()

            // Positions 0 and 1 get their own captions. Every position from 2 up shares the last
            // pair, so a longer list would repeat it.
            bind.contractUploadedRegularText.text = when (currentPosition) {
                0 -> "서비스 신청서 작성 후"
                1 -> "가사관리사 배정이 완료되면"
                else -> "계약일에"
            }
            bind.contractUploadedBoldText.text = when (currentPosition) {
                0 -> "가사관리사 배정 받기"
                1 -> "결제하기"
                else -> "서비스 받기"
            }
        }
    }
}
