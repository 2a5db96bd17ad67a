/*
 * Binds the pages of a contract-application tutorial, one page for each image resource id in the
 * list. Each page's title, body text and step number come from its position, not from the item, so
 * the item only chooses the image. The list and the infinite flag are passed unchanged to
 * BaseAdapter.
 */
package com.lornera.lornera_android.sitter.apply_to_contract.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.databinding.ViewApplyContractTutorialItemBinding

class ApplyContractTutorialAdapter(itemList: List<Int>, isInfinite: Boolean) :
    BaseAdapter<Int, ApplyContractTutorialAdapter.ViewHolder>(itemList, isInfinite) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewApplyContractTutorialItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val bind: ViewApplyContractTutorialItemBinding) :
        ExtensionViewHolder<Int>(bind.root) {

        override fun bindTo(
            viewType: Int,
            item: Int,
            currentPosition: Int,
            payloads: MutableList<Any>,
        ) {
            // The lead title appears only on the first page.
            bind.applyContractFirstTitle.visibility = if (currentPosition == 0) View.VISIBLE else View.GONE
            bind.applyContractImage.setImageResource(item)
            // Positions start at zero, so position 0 shows step 1 and position 3 shows step 4.
            bind.applyContractStepCount.text = (currentPosition + 1).toString()
            // Positions 0 to 2 each have their own title. Position 3 and anything past it fall to
            // the last title, so extra images all repeat the final step's text.
            bind.applyContractTitle.text = when (currentPosition) {
                0 -> {
                    "프로필 확인"
                }

                1 -> {
                    "부모님과 면접"
                }

                2 -> {
                    "합격 여부"
                }

                else -> {
                    "돌봄 활동비 입금"
                }
            }
            // The body texts use the same position mapping as the titles, so both when blocks must
            // change together if a step is added or reordered.
            bind.applyContractContent.text =
                when (currentPosition) {
                    0 -> {
                        "부모님이 선생님 프로필을 확인합니다."
                    }

                    1 -> {
                        "부모님께서 면접을 원하는 경우 면접 일정을 조율합니다."
                    }

                    2 -> {
                        "면접을 진행 후 최종 합격 완료 여부를 알려드립니다."
                    }

                    else -> {
                        "돌봄 활동비는 근무가 완료된 날을 기준으로 다음주 금요일에 입금됩니다."
                    }
                }
        }


    }
}
