/*
 * Frame view that shows one additional-profile question: its short title, its answer or a dash
 * when blank, and a numbered list of child questions. setQuestionInfo stores the model and redraws
 * everything from it. setListener registers the callback that the two edit buttons use to report a
 * category index. Every constructor inflates the same binding, attaches it and routes both buttons
 * to onClick.
 */
package com.lornera.lornera_android.sitter.sitter_editable_profile_new.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lornera.lornera_android.core.model.SitterAdditionalProfileModel
import com.lornera.lornera_android.databinding.ViewSitterProfileAdditionalIntroduceBinding
import com.lornera.lornera_android.databinding.ViewSitterProfileAdditionalIntroduceOptionQuestionItemBinding

class SitterProfileAdditionalIntroduceView : FrameLayout, View.OnClickListener
{


	// Inflated on first access, which happens in a constructor; attachToParent is false, so the
	// root is attached by the explicit addView call.
	private val bind: ViewSitterProfileAdditionalIntroduceBinding by lazy{
		ViewSitterProfileAdditionalIntroduceBinding.inflate(LayoutInflater.from(context), this, false)
	}

	private var questionInfo: SitterAdditionalProfileModel? = null
	// Receives a category index; while it is null, clicks on either button do nothing.
	private var listener: ((Int) -> Unit)? = null

	constructor(context: Context) : super(context)
	{
		addView(bind.root)
		bind.optionModifyButtonView.setOnClickListener(this)
		bind.modifyButtonView.setOnClickListener(this)
	}

	constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
	{
		addView(bind.root)
		bind.optionModifyButtonView.setOnClickListener(this)
		bind.modifyButtonView.setOnClickListener(this)
	}

	constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
		context,
		attributeSet,
		defStyleAttr)
	{
		addView(bind.root)
		bind.optionModifyButtonView.setOnClickListener(this)
		bind.modifyButtonView.setOnClickListener(this)
	}

	override fun onClick(v: View?)
	{
		v ?: return
		when (v.id)
		{
			bind.optionModifyButtonView.id ->
			{
				val selectOptions = questionInfo?.childQuestions
				// Fires only when at least one child question exists and a listener is set,
				// reporting the first child's categoryIdx, or -1 when that is null.
				if ((selectOptions== null || selectOptions.isEmpty()).not() && listener != null)
				{
					listener?.invoke(selectOptions?.first()?.categoryIdx ?: -1)
				}
			}

			bind.modifyButtonView.id ->
			{
				// Reports the parent question's own categoryIdx, falling back to -1 when it is
				// null.
				if (questionInfo != null && listener != null)
				{
					listener?.invoke(questionInfo?.categoryIdx ?: -1)
				}
			}
		}
	}

	fun setQuestionInfo(info: SitterAdditionalProfileModel)
	{
		questionInfo = info
		drawQuestionView()
	}

	private fun drawQuestionView()
	{
		val question = questionInfo ?: return
		bind.titleView.text = question.shortTitle
		bind.contentsView.text =
			if (question.answer.isNullOrEmpty()) "-" else question.answer
		drawChildQuestions(question.childQuestions)
	}

	private fun drawChildQuestions(list: Array<SitterAdditionalProfileModel>?)
	{
		// Old rows are cleared first so repeated setQuestionInfo calls don't stack rows; a null or
		// empty list hides the whole child container.
		bind.childIntroduceListView.removeAllViews()
		if (list == null || list.isEmpty())
		{
			bind.childIntroduceContainerView.visibility = View.GONE
			return
		}
		var counter = 0
		val inflater: LayoutInflater = LayoutInflater.from(context)
		val targetDp = 24
		val metric = context.resources.displayMetrics
		// Converts 24dp to pixels, for example 24 × 2.75 = 66 on a 2.75-density screen; toInt
		// truncates any fraction.
		val convertedMargin: Int = (targetDp * metric.density).toInt()
		for (question in list)
		{
			val introduceBind = ViewSitterProfileAdditionalIntroduceOptionQuestionItemBinding.inflate(
				inflater,
				bind.childIntroduceListView,
				false)
			introduceBind.rootContainer.layoutParams = FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT).also {
				// Only rows after the first get the top margin, so the list starts flush with its
				// container.
				if (counter != 0)
				{
					it.setMargins(0, convertedMargin, 0, 0)
				}
			}
			// Numbering starts at 1, so the third child's title begins with "선택질문3. ".
			introduceBind.questionTitleView.text = "선택질문${counter + 1}. ${question.question}"
			introduceBind.questionAnswerView.text =
				if (question.answer.isNullOrEmpty()) "-" else "- ${question.answer}"
			bind.childIntroduceListView.addView(introduceBind.root)
			counter++
		}
		bind.childIntroduceContainerView.visibility = View.VISIBLE
	}

	fun setListener(listener : (Int) -> Unit){
		this.listener = listener
	}
}
