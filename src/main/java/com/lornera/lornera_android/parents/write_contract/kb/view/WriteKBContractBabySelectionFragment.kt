/*
 * Lets the user pick which registered babies a contract covers, then checks those picks against
 * the KB support list before the flow moves on. The fragment observes two LiveData values on the
 * activity-scoped WriteContractViewModel. Each babies emission rebuilds the list of selectable
 * rows, and each kbBabies emission checks the current selection. The selection lives in
 * viewModel.selectedBabies, so it survives list rebuilds and is shared with the other steps.
 * onViewCreated fetches babies, the next button fetches KB babies, and adding or editing a baby
 * returns through onActivityResult, which fetches babies again.
 */
package com.lornera.lornera_android.parents.write_contract.kb.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.KBBabyInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteContractBabySelectionBinding
import com.lornera.lornera_android.databinding.ViewContractWriteSelectBabyItemBinding
import com.lornera.lornera_android.parents.modify_baby_info.view.BabyInfoModifyActivity
import com.lornera.lornera_android.parents.write_baby_info.view.WriteBabyInfoActivity
import com.lornera.lornera_android.parents.write_contract.seoul2024.view.WriteSeoulNotMatchedBabyDialog
import com.lornera.lornera_android.parents.write_contract.view.ContractWriteBabyShortInfoDialogFragment
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModelFactory
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.ImageUtils

class WriteKBContractBabySelectionFragment : BaseFragment<FragmentWriteContractBabySelectionBinding>(), View.OnClickListener {

  companion object {
    fun newInstance(): WriteKBContractBabySelectionFragment {
      return WriteKBContractBabySelectionFragment()
    }
  }

  /**
   * Scoped to the activity, so selectedBabies, selectedProduct and the contract flags are the same
   * objects the other steps of this activity use.
   */
  private val viewModel: WriteContractViewModel by activityViewModels {
    WriteContractViewModelFactory(requireActivity())
  }

  override fun inflateBinding(): FragmentWriteContractBabySelectionBinding = FragmentWriteContractBabySelectionBinding.inflate(layoutInflater)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Returns the binding created by inflateBinding; the inflater and container passed in are not
    // used.
    return bind.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.babies.observe(viewLifecycleOwner) {
      handleBabies(it)
    }

    viewModel.kbBabies.observe(viewLifecycleOwner) {
      handleKBBabies(it)
    }

    bind.toolbar.setNavigationOnClickListener {
      parentBaseActivity?.onBackPressedCompat()
    }

    bind.btnBabyAdd.setOnClickListener(this)
    bind.btnBabyAddSub.setOnClickListener(this)
    bind.nextButton.setOnClickListener(this)
    bind.closeButton.setOnClickListener(this)
    // The close button is hidden when isFirstFragmentFromStack reports this fragment as the first
    // one in parentFragmentManager.
    bind.closeButton.visibility = if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE

    val nextStepText = viewModel.getNextStepText(this)
    if (nextStepText.isNotEmpty()) {
      bind.subText.text = nextStepText
      bind.subText.visibility = View.VISIBLE
    } else {
      bind.subText.visibility = View.GONE
    }

    restoreViews()

    // The progress dialog appears only when nothing is cached yet, but the fetch always runs. A
    // cached list therefore stays visible while fresh data loads, and handleBabies removes the
    // dialog.
    if (viewModel.babies.value == null || viewModel.babies.value.isNullOrEmpty()) {
      executeProgressDialog()
    }
    viewModel.fetchBabies()
  }

  override fun onClick(v: View?) {
    if (v == null) return

    when (v.id) {
      bind.closeButton.id -> {
        // The dialog callback receives an index. Only 0 finishes the activity, and any other value
        // leaves the user on this screen. The wording changes with isModificationMode.
        CheckActionDialogFragment.newInstance("신청서 ${if (viewModel.isModificationMode) "수정" else "작성"}을 종료할까요?") {
          if (it == 0) {
            parentBaseActivity?.finish()
          }
        }.show(parentFragmentManager, null)
      }
      bind.nextButton.id -> {
        // An empty selection never reaches the KB request.
        if (viewModel.selectedBabies.isEmpty()) {
          showNoticeDialog("돌봄이 필요한 아이를 선택해 주세요.")
          return
        }

        // This dialog stays up until handleKBBabies removes it on the kbBabies emission.
        executeProgressDialog()
        viewModel.fetchKbBabies()
      }
      bind.btnBabyAdd.id, bind.btnBabyAddSub.id -> {
        WriteBabyInfoActivity.startActivity(this)
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled results are ignored. Both request codes trigger a refetch, so a newly added or
    // edited baby shows up in the rebuilt list.
    if (resultCode != Activity.RESULT_OK) return
    when (requestCode) {
      WriteBabyInfoActivity.REQUEST_CODE, BabyInfoModifyActivity.REQUEST_CODE -> {
        executeProgressDialog()
        viewModel.fetchBabies()
        return
      }
    }
  }

  private fun handleBabies(babies: Array<BabyInfoModel>?) {
    // Runs on every emission, including an empty one, so the dialog from onViewCreated or
    // onActivityResult is always dismissed.
    removeProgressDialog()

    // Rows from an earlier non-empty list stay in babyListView, but existsContainer hides them.
    if (babies.isNullOrEmpty()) {
      bind.existsContainer.visibility = View.GONE
      bind.notExistsContainer.visibility = View.VISIBLE
      return
    }

    // Clears the old rows so a refetch does not append duplicates.
    bind.babyListView.removeAllViews()

    babies.forEach { model ->
      val b = ViewContractWriteSelectBabyItemBinding.inflate(LayoutInflater.from(context), bind.babyListView, false).apply {
        babyName.text = model.name
        // When isPregnant is 1, the row shows an expected-birth label in place of the age text.
        babyAgeType.text = if (model.isPregnant == 1) "출산 예정 ${model.getSexText()}" else "${model.getAgeText()} ${model.getSexText()}"

        // The thumbnail is used when present. Otherwise sex 0 gets the boy drawable and any other
        // value gets the girl drawable.
        model.profileImage?.thumbnailUri?.let {
          ImageUtils.setImageIntoView(requireContext(), it, babyProfileImage)
        } ?: run {
          if (model.sex == 0) {
            ImageUtils.setImageIntoView(requireContext(), R.drawable.ic_baby_boy_normal, babyProfileImage)
          } else {
            ImageUtils.setImageIntoView(requireContext(), R.drawable.ic_baby_girl_normal, babyProfileImage)
          }
        }

        // Selection is matched by idx, not by object identity, so a refetched model with the same
        // idx still shows as selected.
        if (viewModel.selectedBabies.find { selected -> selected.idx == model.idx } != null) {
          babyProfileImageContainer.setBackgroundResource(R.drawable.view_baby_profile_image_select_bg)
          babyCheckBox.setImageResource(R.drawable.ic_check_line_square_8d00af)
        } else {
          babyProfileImageContainer.background = null
          babyCheckBox.setImageResource(R.drawable.ic_check_line_square_gray)
        }

        // The callback's value i is passed to BabyInfoModifyActivity, and its result comes back
        // through onActivityResult.
        babyProfileDetailButton.setOnClickListener {
          ContractWriteBabyShortInfoDialogFragment.newInstance(model) { i ->
            BabyInfoModifyActivity.startActivity(this@WriteKBContractBabySelectionFragment, i)
          }.show(childFragmentManager, null)
        }

        // Toggles the selection. If this idx is already selected, every entry with that idx is
        // removed; otherwise this model is added. Only this row's visuals are updated, with no
        // rebuild.
        root.setOnClickListener {
          viewModel.selectedBabies.find { selected -> selected.idx == model.idx }?.let { selected ->
            viewModel.selectedBabies.removeAll { it.idx == selected.idx }
            babyProfileImageContainer.background = null
            babyCheckBox.setImageResource(R.drawable.ic_check_line_square_gray)
          } ?: run {
            viewModel.selectedBabies.add(model)
            babyProfileImageContainer.setBackgroundResource(R.drawable.view_baby_profile_image_select_bg)
            babyCheckBox.setImageResource(R.drawable.ic_check_line_square_8d00af)
          }
        }
      }

      bind.babyListView.addView(b.root)
    }

    bind.notExistsContainer.visibility = View.GONE
    bind.existsContainer.visibility = View.VISIBLE
  }

  private fun restoreViews() {
    // The badge shows only for an emergency contract that is not being modified.
    bind.emergencyBadgeView.visibility = if (viewModel.isEmergencyContract && !viewModel.isModificationMode) View.VISIBLE else View.GONE
  }

  private fun handleKBBabies(babies: Array<KBBabyInfo>?) {
    removeProgressDialog()

    // Stops when KB returns no eligible babies for this user.
    if (babies.isNullOrEmpty()) {
      showNoticeDialog("지원 대상으로 등록된 아이가 없어요.")
      return
    }

    // The counts must match exactly. For example, 2 KB babies with 3 selected shows a notice
    // asking for 2.
    if (babies.size != viewModel.selectedBabies.size) {
      showNoticeDialog("지원 대상인 아이가 ${babies.size}명이에요.\n${babies.size}명의 아이를 선택해 주세요.")
      return
    }

    // The size check above has already passed, so this limit applies equally to the selection
    // count.
    if (viewModel.isEmergencyContract && babies.size >= 3) {
      showNoticeDialog("돌봄이 필요한 아이가 3명 이상일 경우, 긴급 돌봄을 신청할 수 없어요.")
      return
    }

    // Each selected baby must share a birthDate with some KB entry. Matching uses birthDate only,
    // so two selected babies born the same day both match one KB entry. The first unmatched baby
    // opens the mismatch dialog on the activity's fragment manager.
    viewModel.selectedBabies.find { babyInfoModel ->
      babies.find { kbInfo ->
        babyInfoModel.birthDate == kbInfo.birthDate
      } == null
    }?.let {
      WriteSeoulNotMatchedBabyDialog
        .newInstance(viewModel.selectedBabies.toTypedArray(), babies)
        .show(requireActivity().supportFragmentManager, null)
      return
    }

    // A previously chosen product is cleared when the new count falls outside its inclusive
    // min–max range, or when the emergency status differs from previousEmergencyContractStatus.
    // For example, min 1 and max 2 with 3 babies selected clears it.
    if (viewModel.selectedProduct != null) {
      var clearSelectedProduct = false
      if (viewModel.selectedBabies.size < viewModel.selectedProduct!!.minCareBabyNumber) {
        clearSelectedProduct = true
      } else if (viewModel.selectedBabies.size > viewModel.selectedProduct!!.maxCareBabyNumber) {
        clearSelectedProduct = true
      }

      if (viewModel.previousEmergencyContractStatus != viewModel.isEmergencyContract) {
        clearSelectedProduct = true
      }

      if (clearSelectedProduct) {
        viewModel.selectedProduct = null
      }
    }

    // Reached only after every check above has passed.
    viewModel.onNextPage()
  }
}
