/*
 * Shows question-and-answer rows in a RecyclerView, and each row's button opens or closes its
 * answer. The open or closed state is kept in each QuestionModel's isFlip field, not in the
 * adapter. Tapping the button changes that field and rebinds all rows.
 */
package com.lornera.lornera_android.common.question_answer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.common.question_answer.model.QuestionModel
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.databinding.ViewQuestionItemBinding

class QuestionAdapter(
    val userType: UserType,
    val questionList: List<QuestionModel>
) : BaseAdapter<QuestionModel, QuestionAdapter.ViewHolder>(questionList) {
    init {
        setHasStableIds(true)
    }
    /**
     * The stable id is built from the user type, the question text and the flip state, so toggling
     * a row changes its id, and two rows with the same question and state share an id.
     */
    override fun getItemId(position: Int): Long {
        val item = questionList[position]
        val id = userType.stringType+"_"+item.question+"_"+item.isFlip
        return id.hashCode().toLong()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewQuestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val bind: ViewQuestionItemBinding) : ExtensionViewHolder<QuestionModel>(bind.root) {
        private val showHideView = bind.questionShowHideButton
        private val questionText = bind.questionText
        private val answerText = bind.answerText
        private val answerContainer = bind.answerContainer
        private val flipDivider = bind.flipDivider

        override fun bindTo(
            viewType: Int,
            item: QuestionModel,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // the first two characters of question and answer are skipped
            questionText.text = item.question.slice(IntRange(2, item.question.length-1)).trim()
            // IntRange(2, length-1) keeps index 2 through the end, so a 5-character answer keeps 3
            // characters before trimming. An answer of two or fewer characters gives an empty
            // range, and slice returns an empty string.
            answerText.text = item.answer.slice(IntRange(2, item.answer.length - 1)).trim()
            // When isFlip is true the row is collapsed: the answer is hidden and only the divider
            // shows.
            answerContainer.visibility = if(item.isFlip) View.GONE else View.VISIBLE
            flipDivider.visibility = if(item.isFlip) View.VISIBLE else View.GONE
            showHideView.setOnClickListener {
                item.isFlip = !item.isFlip
                // Every row is rebound, so the toggled row shows its new visibility and reports
                // its new id.
                notifyDataSetChanged()
            }

        }
    }
}
