/*
 * Lets the user pick one of three income types during a multi-step application flow and advance to
 * the income document step. The chosen type lives in an activity-scoped view model, so the value
 * survives moving between fragments of the same activity. Each radio tap stores the new type,
 * wipes previously attached income documents when the type changes, and redraws the radio icons.
 * The confirm button refuses to advance until a type other than 0 is stored.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentPreApplicationIncomeTypeBinding
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel
import com.lornera.lornera_android.utils.FragmentExtension

class PreApplicationIncomeTypeFragment: BaseFragment<FragmentPreApplicationIncomeTypeBinding>(),
  View.OnClickListener {


  /**
   * Scoped to the host activity, so every fragment in the flow reads and writes the same
   * selectIncomeType and income documents.
   */
  private val viewModel: PreApplicationApplyViewModel by activityViewModels()

  /**
   * Re-read from arguments on each access; yields an empty string when arguments or the key are
   * absent.
   */
  private val subTitle: String
    get() = arguments?.getString(SUB_TITLE_BUNDLE_KEY, "") ?: ""
  companion object {
    private const val SUB_TITLE_BUNDLE_KEY = "SUB_TITLE_BUNDLE_KEY"

    /**
     * Passing the subtitle through arguments lets the framework restore it when the fragment is
     * recreated.
     */
    fun newInstance(subTitle: String): PreApplicationIncomeTypeFragment {
      val fragment = PreApplicationIncomeTypeFragment()
      val bundle = Bundle()
      bundle.putString(SUB_TITLE_BUNDLE_KEY, subTitle)
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun inflateBinding(): FragmentPreApplicationIncomeTypeBinding =
    FragmentPreApplicationIncomeTypeBinding.inflate(layoutInflater)

  /**
   * Returns the binding's root rather than inflating with the supplied inflater and container.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = bind.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    bind.toolbar.setNavigationOnClickListener {
      FragmentExtension.previousOrFinish(parentFragmentManager, parentBaseActivity)
    }

    // An empty subtitle keeps whatever text the layout defines.
    if (subTitle.isNotEmpty()) {
      bind.subTitle.text = subTitle
    }

    // The first fragment in the stack hides the close button and has no click listener for it.
    if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) {
      bind.btnClose.visibility = View.GONE
    } else {
      bind.btnClose.visibility = View.VISIBLE
      bind.btnClose.setOnClickListener(this)
    }

    bind.btnConfirm.setOnClickListener(this)
    bind.allEmployee.setOnClickListener(this)
    bind.employeeAndCeo.setOnClickListener(this)
    bind.allCeo.setOnClickListener(this)


    // Redraws the radios from the stored type, so returning to this screen shows the earlier
    // choice.
    setupViews(viewModel.selectIncomeType)
  }

  override fun onClick(v: View?) {
    v?.run {
      when(v.id) {
        bind.btnClose.id -> {
          // The prompt asks whether to end editing when isModifyMode is set, otherwise whether to
          // end applying.
          val title = if(viewModel.isModifyMode) "외국인 가사관리사 서비스 수정을 종료하시겠습니까?" else "외국인 가사관리사 서비스 신청을 종료하시겠습니까?"
          CheckActionDialogFragment.newInstance(
            title
          ) {
            // Choice 0 finishes the whole host activity; choice 1 does nothing.
            when(it) {
              0 -> {
                parentBaseActivity?.finish()
              }
              1 -> {}
            }
          }.also {
            it.show(parentFragmentManager, null)
          }
        }

        bind.btnConfirm.id -> {
          // Type 0 means nothing chosen, so a notice is shown instead of moving on.
          if(viewModel.selectIncomeType == 0 ) {
            showNoticeDialog("유형을 선택해 주세요.")
          } else {
            // The next screen is labelled as step 3 of 5.
            with(FragmentExtension) { parentFragmentManager.changeFragment(
              fragment = this@PreApplicationIncomeTypeFragment,
              targetFragment = PreApplicationFirstIncomeDocumentFragment.newInstance("증명서 제출 5단계 중 3단계"),
              forceAddToBackStack = false,
              animation = FragmentExtension.DEFAULT_PAGE_ANIMATION
            ) }
          }

        }

        bind.allEmployee.id -> {
          // Documents are cleared only on a real change: going from type 2 to type 1 clears them,
          // while tapping type 1 again keeps them.
          if(viewModel.selectIncomeType != 1) {
            viewModel.clearIncomeDocument()
          }
          viewModel.selectIncomeType = 1
          setupViews(viewModel.selectIncomeType)
        }

        bind.employeeAndCeo.id -> {
          if(viewModel.selectIncomeType != 2) {
            viewModel.clearIncomeDocument()
          }
          viewModel.selectIncomeType = 2
          setupViews(viewModel.selectIncomeType)
        }

        bind.allCeo.id -> {
          if(viewModel.selectIncomeType != 3) {
            viewModel.clearIncomeDocument()
          }
          viewModel.selectIncomeType = 3
          setupViews(viewModel.selectIncomeType)
        }
      }
    }
  }


  // 0 means no income type selected; 1, 2 and 3 highlight the matching radio
  private fun setupViews(type: Int) {
    // Values outside 0 to 3 match no branch and leave the icons untouched.
    when(type) {
      0 -> {
        bind.allEmployeeRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
        bind.employeeAndCeoRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
        bind.allCeoRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
      }

      1 -> {
        bind.allEmployeeRadio.setImageResource(R.drawable.ic_radio_purple_18_18)
        bind.employeeAndCeoRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
        bind.allCeoRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
      }

      2 -> {
        bind.allEmployeeRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
        bind.employeeAndCeoRadio.setImageResource(R.drawable.ic_radio_purple_18_18)
        bind.allCeoRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
      }

      3 -> {
        bind.allEmployeeRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
        bind.employeeAndCeoRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
        bind.allCeoRadio.setImageResource(R.drawable.ic_radio_purple_18_18)
      }
    }
  }
}
