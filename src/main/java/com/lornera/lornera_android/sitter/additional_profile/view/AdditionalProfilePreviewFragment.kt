/*
 * Shows how many self-introduction questions there are, using the question list held in the
 * activity's shared AdditionalProfileViewModel. When confirm is tapped and that list has at least
 * one question, it asks the view model to move to the next page. The count text is set once when
 * the view is created and again each time the list changes.
 */
package com.lornera.lornera_android.sitter.additional_profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.databinding.FragmentAdditionalProfilePreviewBinding
import com.lornera.lornera_android.sitter.additional_profile.viewmodel.AdditionalProfileViewModel

class AdditionalProfilePreviewFragment : BaseFragment<FragmentAdditionalProfilePreviewBinding>(),
    View.OnClickListener {

    /**
     * Scoped to the host activity, so a question list fetched by any other fragment in that
     * activity is visible here.
     */
    private val viewModel by activityViewModels<AdditionalProfileViewModel>()

    companion object {
        fun newInstance() = AdditionalProfilePreviewFragment()
    }

    override fun inflateBinding(): FragmentAdditionalProfilePreviewBinding =
        FragmentAdditionalProfilePreviewBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of bind and does not use inflater or container.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.questionList.observe(viewLifecycleOwner) {
            // A null list falls back to 5, so the text reads 5 questions until real data arrives.
            val questionListSize: Int = it?.size ?: 5

            bind.textView1.text = "자기소개는 총 ${questionListSize}문항이에요."
        }

        bind.confirmButton.setOnClickListener(this)

        // Needed because the observer does not fire while the LiveData has never been set, and
        // this line still shows the fallback count.
        val questionListSize: Int = viewModel.questionList.value?.size ?: 5

        bind.textView1.text = "자기소개는 총 ${questionListSize}문항이에요."
    }

    override fun onClick(view: View?) {
        view?.let {
            when (view.id) {
                bind.confirmButton.id -> {
                    // Does nothing while the list is null or empty, for example before
                    // fetchQuestionList has finished.
                    viewModel.questionList.value?.let {
                        if (it.isNotEmpty()) {
                            viewModel.setNextPage()
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
