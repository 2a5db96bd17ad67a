/*
 * Feeds a paged tutorial about next-month contract payment, with one page per list item. Each item
 * is a drawable resource id shown as the page image, while the page number, main text and sub text
 * are picked from the bound position. The main texts are built by TextStyleBuilder from a full
 * sentence, the phrases to emphasize and the medium font. Only positions 0 to 3 have main text and
 * only 0 to 2 have sub text.
 */
package com.lornera.lornera_android.parents.contract_manage.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.databinding.ViewContractAdditionalTutorialItemBinding
import com.lornera.lornera_android.utils.TextStyleBuilder

/**
 * The item list is cast to the MutableList<Int?> type that BaseAdapter expects, and isInfinite is
 * passed through unchanged.
 */
class ContractResubscribeTutorialAdapter(
    itemList: List<Int>,
    isInfinite: Boolean
) : BaseAdapter<Int, ContractResubscribeTutorialAdapter.ViewHolder>(itemList as MutableList<Int?>, isInfinite) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewContractAdditionalTutorialItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(
        val bind: ViewContractAdditionalTutorialItemBinding
    ) : ExtensionViewHolder<Int>(bind.root) {

        /**
         * Taken once from the binding root and used by TextStyleBuilder for every page this holder
         * binds.
         */
        private val context = bind.root.context

        @SuppressLint("SetTextI18n")
        override fun bindTo(viewType: Int, item: Int, currentPosition: Int, payloads: MutableList<Any>) {
            with(bind) {
                // The page label is "0" plus the one-based position, e.g. position 2 shows "03".
                // Position 9 would show "010".
                pageCountView.text = "0${currentPosition + 1}"
                // Text depends on currentPosition, not on the item, so it is the position that has
                // to line up with the step order.
                contents.text = getTextByStep(currentPosition)
                subContents.text = getSubTextByStep(currentPosition)
                // The item is used directly as a drawable resource id.
                imageView.setImageResource(item)
                // The scroll view is reset to the top, so a recycled page does not open scrolled
                // down.
                scrollView.scrollTo(0, 0)
            }
        }

        /**
         * Maps a page position to styled main text: each branch passes its whole sentence and the
         * phrases to emphasize, which appear in that sentence. Any other position returns an empty
         * string.
         */
        private fun getTextByStep(position: Int) = when (position) {
            0 -> {
                val fullText =
                    "신청서가 만료되기 일주일 전에,\n[신청서 관리] ‘매칭 중인 신청서’ \n탭에서 재결제 신청서가 생겨요."

                TextStyleBuilder(context)
                    .setText(fullText)
                    .setEmphasizedText(
                        "[신청서 관리] ‘매칭 중인 신청서’",
                        "재결제 신청서"
                    )
                    .setTypeFace(R.font.noto_sans_medium)
                    .text
            }

            1 -> {
                val fullText = "‘다음달 결제' 버튼을 눌러주세요."

                TextStyleBuilder(context)
                    .setText(fullText)
                    .setEmphasizedText(
                        "‘다음달 결제'",
                    )
                    .setTypeFace(R.font.noto_sans_medium)
                    .text
            }

            2 -> {
                val fullText = "근무를 제외할 날짜를 선택하시고 ‘다음’ 버튼을 눌러주세요."

                TextStyleBuilder(context)
                    .setText(fullText)
                    .setEmphasizedText(
                        "근무를 제외할 날짜",
                        "‘다음’"
                    )
                    .setTypeFace(R.font.noto_sans_medium)
                    .text
            }

            3 -> {
                val fullText =
                    "새로 생성된 계약서를 바탕으로 결제를 진행해주시면 다음 달에도 우리 아이 걱정은 끝!"

                TextStyleBuilder(context)
                    .setText(fullText)
                    .setEmphasizedText("다음 달", "우리 아이 걱정은 끝!")
                    .setTypeFace(R.font.noto_sans_medium)
                    .text
            }

            else -> ""
        }

        /**
         * Plain sub text for positions 0 to 2. Position 3 and any other position get an empty
         * string, which clears the view.
         */
        private fun getSubTextByStep(position: Int) = when (position) {
            0 -> {
                "단, 하루나 단기 돌봄 신청서의 경우에는\n다음 달 결제를 진행하실 수 없어요."
            }

            1 -> {
                "다음 달에 결제를 진행하지 않으시려면,\n‘이용 종료’ 버튼을 눌러주세요."
            }

            2 -> {
                "배경이 보라색이면 근무를 하는 날,\n하얀색이면 근무를 제외하는 날입니다."
            }

            else -> {
                ""
            }
        }
    }
}
