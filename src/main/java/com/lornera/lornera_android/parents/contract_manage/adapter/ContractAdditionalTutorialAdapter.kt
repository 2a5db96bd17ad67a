/*
 * Shows tutorial pages in which each item is a drawable resource id and the page's position picks
 * the caption. onCreateViewHolder inflates one item binding for each holder. bindTo then sets the
 * image from the item, a zero-prefixed page number and a caption that getTextByStep builds from
 * the position alone. Each caption is built with TextStyleBuilder from text, a font and emphasized
 * substrings, and the last caption also sets two colors.
 */
package com.lornera.lornera_android.parents.contract_manage.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.databinding.ViewContractAdditionalTutorialItemBinding
import com.lornera.lornera_android.utils.TextStyleBuilder

/**
 * itemList is cast to MutableList<Int?> to fit BaseAdapter's nullable element type, and isInfinite
 * is handed to BaseAdapter unchanged.
 */
class ContractAdditionalTutorialAdapter(
    itemList: MutableList<Int>,
    isInfinite : Boolean,
): BaseAdapter<Int, ContractAdditionalTutorialAdapter.ViewHolder>(itemList as MutableList<Int?>, isInfinite) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // Passing false uses the parent's layout params without attaching the view, which leaves
        // attachment to the caller.
        val bind = ViewContractAdditionalTutorialItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(bind)
    }


    /**
     * Holds one page's binding, and its context is taken once from the root view for building
     * captions.
     */
    inner class ViewHolder(val bind: ViewContractAdditionalTutorialItemBinding): ExtensionViewHolder<Int>(bind.root){
        private val context = bind.root.context
        /**
         * The caption comes from currentPosition, not from item, so reordering the items changes
         * which images appear but leaves each caption in place; payloads are not used.
         */
        override fun bindTo(viewType: Int, item: Int, currentPosition: Int, payloads: MutableList<Any>) {
            with(bind) {
                val imageView = bind.imageView
                val pageCountView = bind.pageCountView
                val contents  =bind.contents
                val scrollView = bind.scrollView

                // Position 0 gives "01" and position 5 gives "06"; the zero is fixed text, so
                // position 9 would read "010".
                pageCountView.text = "0${currentPosition+1}"
                contents.text = getTextByStep(currentPosition)
                imageView.setImageResource(item)
                // Returns to the top because a reused holder can keep the scroll offset of the
                // page it showed before.
                scrollView.scrollTo(0, 0)
            }

        }


        /**
         * Maps a zero-based step to its caption: steps 0 to 5 each get one styled sentence, and
         * every other value, including negatives and anything from 6 up, gets the two-part closing
         * caption.
         */
        private fun getTextByStep(step: Int): CharSequence{
            return when(step){
                // Each emphasized string is copied from the caption text itself, so editing the
                // wording in one place means editing it in the other as well.
                0-> TextStyleBuilder(context)
                    .setText("[신청서 관리]" + " " + "‘서비스 일정 관리’" + " " + "탭에서\n" +
                            "추가・단축 근무 내역을 보고 싶은 \n" +
                            "신청서" + "의" + "  " + "‘일정 관리’" + " " + "버튼을 \n" + "눌러주세요.")
                    .setTypeFace(R.font.noto_sans_medium)
                    .setEmphasizedText("[신청서 관리] ‘서비스 일정 관리’", "신청서", "‘일정 관리’" )
                    .text
                1-> TextStyleBuilder(context)
                    .setText("[일정관리]" + " " + "페이지 하단에\n" + "‘추가・단축 근무’" + " " + "버튼을 눌러주세요.")
                    .setTypeFace(R.font.noto_sans_medium)
                    .setEmphasizedText("[일정관리]", "‘추가・단축 근무’")
                    .text
                2-> TextStyleBuilder(context)
                    .setText("‘확인하지 않은 추가・단축 근무’" + "를 눌러주세요.")
                    .setTypeFace(R.font.noto_sans_medium)
                    .setEmphasizedText("‘확인하지 않은 추가・단축 근무’")
                    .text
                3-> TextStyleBuilder(context)
                    .setText("변동된 근무 내역을 꼼꼼하게 읽어주시고," + " " + "‘선택’" + " " + "버튼을 눌러주세요.")
                    .setTypeFace(R.font.noto_sans_medium)
                    .setEmphasizedText("꼼꼼하게", "‘선택’" )
                    .text
                4-> TextStyleBuilder(context)
                    .setText("이의를 제기하거나" + " " + "승인을 할 내역을 선택해주세요.")
                    .setTypeFace(R.font.noto_sans_medium)
                    .setEmphasizedText("이의를 제기", "승인", "선택")
                    .text
                5-> TextStyleBuilder(context)
                    .setText("선택한 내역이 문제가 있는 내역이면 ‘이의 제기’를, 문제가 없는 내역이면 ‘승인’을 눌러주세요.")
                    .setTypeFace(R.font.noto_sans_medium)
                    .setEmphasizedText("문제가 있는 내역", "‘이의 제기’", "문제가 없는 내역", "‘승인’")
                    .text
                else -> {
                    // Built as four separately styled pieces so that only objection and approval
                    // call setTextColor, while mediation and settlement keep emphasis without a
                    // color.
                    val objection = TextStyleBuilder(context)
                        .setText("이의 제기 시,")
                        .setTypeFace(R.font.noto_sans_medium)
                        .setEmphasizedText("이의 제기")
                        .setTextColor("#f88484")
                        .text
                    val mediation = TextStyleBuilder(context)
                        .setText("매칭 매니저님이 확인 후 조율을 도와드립니다.")
                        .setTypeFace(R.font.noto_sans_medium)
                        .setEmphasizedText("매칭 매니저님", "조율")
                        .text
                    val approval = TextStyleBuilder(context)
                        .setText("승인 시,")
                        .setTypeFace(R.font.noto_sans_medium)
                        .setEmphasizedText("승인")
                        .setTextColor("#9fc2ff")
                        .text
                    val settlement = TextStyleBuilder(context)
                        .setText("이번 달 근무 종료일의 다음 날 자동으로 결제 또는 환불이 됩니다.")
                        .setTypeFace(R.font.noto_sans_medium)
                        .setEmphasizedText("다음 날", "결제 또는 환불")
                        .text
                    // TextUtils.concat keeps each piece's styling and separates the two pairs with
                    // a line break; the !! asserts that the result is non-null.
                    TextUtils.concat(objection, " ", mediation, "\n", approval, " ", settlement)!!
                }
            }
        }

    }
}
