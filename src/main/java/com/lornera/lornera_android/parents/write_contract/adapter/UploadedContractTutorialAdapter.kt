/*
 * Shows the contract tutorial as numbered steps, where each item is a drawable resource id for
 * that step's picture. BaseAdapter receives the list and the isInfinite flag. The view holder
 * picks the title visibility, the step number and both text lines from currentPosition.
 */
package com.lornera.lornera_android.parents.write_contract.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.databinding.ViewContractUploadedTutorialBinding

class UploadedContractTutorialAdapter(itemList: List<Int>, isInfinite: Boolean)
    : BaseAdapter<Int, UploadedContractTutorialAdapter.ViewHolder>(itemList, isInfinite) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ViewContractUploadedTutorialBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val bind : ViewContractUploadedTutorialBinding) : ExtensionViewHolder<Int>(bind.root) {
        override fun bindTo(viewType: Int, item: Int, currentPosition: Int, payloads: MutableList<Any>) {
            // Only the item at position 0 shows the title, so the heading appears once, above the
            // first step.
            bind.contractUploadedTitle.visibility = if(currentPosition == 0) View.VISIBLE else View.GONE
            bind.contractUploadedImage.setImageResource(item)
            // The step label is currentPosition plus one, so position 2 shows "3".
            bind.contractUploadedStepCount.text = "${currentPosition+1}"
            // Positions 0 to 2 get their own step text, and any other position gets the else text.
            // The regular text and the bold text below are chosen by the same position, so they
            // read as one sentence (position 1: "마음에 드는 선생님에게" + "대화 신청하기").
            bind.contractUploadedRegularText.text =
                when(currentPosition) {
                    0 -> "신청서에 지원한 선생님의"
                    1 -> "마음에 드는 선생님에게"
                    2 -> "면접에 합격한 선생님에게"
                    else -> "돌봄 선생님이 내 신청서에 지원했다면?"
                }
            bind.contractUploadedBoldText.text =
                when(currentPosition) {
                    0 -> "프로필 확인하기"
                    1 -> "대화 신청하기"
                    2 -> "돌봄 신청하고 결제하기"
                    else -> "48시간 이내에 확인!"
                }
        }

    }
}
