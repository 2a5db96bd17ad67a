/*
 * Lets the user pick which registered children a Seoul 2024 contract covers, then checks that
 * choice against the children returned for the ticket before advancing the shared flow. State
 * lives in the activity-scoped WriteContractViewModel: babies and seoulBabies are observed
 * LiveData, and selectedBabies is the mutable selection that row toggles write and the checks
 * read. Control runs from onViewCreated through fetchBabies to handleBabies, which builds the
 * rows; the next button runs fetchSeoulBabies, and handleSeoulBabies validates before calling
 * onNextPage. Each fetch is preceded by executeProgressDialog, and each handler starts with
 * removeProgressDialog.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.view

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
import com.lornera.lornera_android.core.model.SeoulBabyInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteContractBabySelectionBinding
import com.lornera.lornera_android.databinding.ViewContractWriteSelectBabyItemBinding
import com.lornera.lornera_android.parents.modify_baby_info.view.BabyInfoModifyActivity
import com.lornera.lornera_android.parents.write_baby_info.view.WriteBabyInfoActivity
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.view.ContractWriteBabyShortInfoDialogFragment
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModelFactory
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.ImageUtils

class WriteSeoul2024ContractBabySelectionFragment : BaseFragment<FragmentWriteContractBabySelectionBinding>(), View.OnClickListener {
    /**
     * Scoped to the activity, so the selection and fetched lists outlive this fragment and are
     * shared with the other steps of the same contract flow.
     */
    private val viewModel: WriteContractViewModel by activityViewModels { WriteContractViewModelFactory(requireActivity()) }

    override fun inflateBinding(): FragmentWriteContractBabySelectionBinding {
        return FragmentWriteContractBabySelectionBinding.inflate(layoutInflater)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Returns the binding root, so the view comes from inflateBinding rather than from the
        // passed inflater and container.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 데이터 관찰
        this.viewModel.babies.observe(viewLifecycleOwner, ::handleBabies)
        this.viewModel.seoulBabies.observe(viewLifecycleOwner, ::handleSeoulBabies)

        // 뷰 설정
        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }

        bind.btnBabyAdd.setOnClickListener(this)
        bind.btnBabyAddSub.setOnClickListener(this)
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)



        // 닫기 버튼 표시
        bind.closeButton.visibility = if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE

        // 다음 뷰 텍스트 표시
        val text = viewModel.getNextStepText(this)
        // An empty step text hides the subtitle completely instead of leaving a blank line.
        if (text.isNotEmpty()) {
            bind.subText.text = text
            bind.subText.visibility = View.VISIBLE
        } else {
            bind.subText.visibility = View.GONE
        }

        // 복구 이후
        restoreViews()

        // 아기 데이터 확인
        if (viewModel.babies.value.isNullOrEmpty()) {
            // The spinner shows only when nothing is cached, but the fetch below always runs, so a
            // cached list is shown first and then refreshed.
            executeProgressDialog()
        }
        this.viewModel.fetchBabies()
    }
    override fun onClick(v: View?) {
        when(v?.id) {
            bind.closeButton.id -> {
                // The dialog wording depends on isModificationMode, and the activity closes only
                // when the callback gets result code 0.
                CheckActionDialogFragment.newInstance("신청서 ${if(this.viewModel.isModificationMode) "수정" else "작성"}을 종료할까요?") { resultCode: Int ->
                    if (resultCode == 0) {
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                // 선택된 아기가 없는 경우
                if (viewModel.selectedBabies.isEmpty()) {
                    // Guards the Seoul lookup, so the server is never queried with an empty
                    // selection.
                    showNoticeDialog("돌봄이 필요한 아이를 선택해 주세요.")
                    return
                }

                // 서울 2024 아동 조회
                val ticket2024 = viewModel.businessType as BusinessType.Seoul2024Type
                executeProgressDialog()
                // The ticket's validAt date is sent as the reference date; the reply arrives
                // through the seoulBabies observer, not here.
                viewModel.fetchSeoulBabies(DateUtils.toLocalDate(ticket2024.ticket.validAt)!!)
            }

            // Both add buttons open the same screen, and its result is handled in
            // onActivityResult.
            bind.btnBabyAdd.id, bind.btnBabyAddSub.id -> {
                WriteBabyInfoActivity.startActivity(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        // Only results from the add or modify screens trigger a refetch; any other request code or
        // a cancelled result leaves the list as it is.
        if (requestCode != WriteBabyInfoActivity.REQUEST_CODE && requestCode != BabyInfoModifyActivity.REQUEST_CODE) return
        executeProgressDialog()
        this.viewModel.fetchBabies()
    }

    /**
     * A null or empty list switches to the empty-state container without clearing the old rows,
     * which stay hidden under existsContainer.
     */
    private fun handleBabies(babies: Array<BabyInfoModel>?) {
        removeProgressDialog()
        if(babies.isNullOrEmpty()) {
            bind.existsContainer.visibility = View.GONE
            bind.notExistsContainer.visibility = View.VISIBLE
            return
        }

        // 아기 리스트 뷰 추가
        bind.babyListView.removeAllViews()

        val inflater = LayoutInflater.from(context)

        // A row is drawn as selected when any selected baby shares its idx, so the selection
        // survives a refetch even though the model objects are new.
        babies.forEach { baby ->
            // 뷰 생성
            val itemBind = ViewContractWriteSelectBabyItemBinding.inflate(inflater, bind.babyListView, false)

            // 이름 설정
            itemBind.babyName.text = baby.name

            // 나이 표시
            itemBind.babyAgeType.text = if (baby.isPregnant == 1) {
                "출산 예정 ${baby.getSexText()}"
            } else {
                "${baby.getAgeText()} ${baby.getSexText()}"
            }

            // 프로필 이미지 설정
            if (baby.profileImage?.thumbnailUri != null) {
                ImageUtils.setImageIntoView(requireContext(), baby.profileImage?.thumbnailUri, itemBind.babyProfileImage)
            } else {
                // A null sex is treated as 0 and gets the ic_baby_boy_normal drawable; any other
                // value gets ic_baby_girl_normal.
                if ((baby.sex ?: 0) == 0) {
                    ImageUtils.setImageIntoView(requireContext(), R.drawable.ic_baby_boy_normal, itemBind.babyProfileImage)
                } else {
                    ImageUtils.setImageIntoView(requireContext(), R.drawable.ic_baby_girl_normal, itemBind.babyProfileImage)
                }
            }

            // 현재 선택되어 있는 아기인가?
            val babyCheckBox = itemBind.babyCheckBox
            if (this.viewModel.selectedBabies.any { selectedBaby -> selectedBaby.idx == baby.idx }) {
                itemBind.babyProfileImageContainer.setBackgroundResource(R.drawable.view_baby_profile_image_select_bg)
                babyCheckBox.setImageResource(R.drawable.ic_check_line_square_8d00af)
            } else {
                itemBind.babyProfileImageContainer.background = null
                babyCheckBox.setImageResource(R.drawable.ic_check_line_square_gray)
            }

            // 프로필 상세 정보 보기
            itemBind.babyProfileDetailButton.setOnClickListener {
                // Editing starts from the short-info dialog, and the modify screen's result comes
                // back through onActivityResult.
                ContractWriteBabyShortInfoDialogFragment.newInstance(baby) { babyIdx: Int ->
                    BabyInfoModifyActivity.startActivity(this, babyIdx)
                }.show(childFragmentManager, null)
            }

            // 아기 선택 토글
            itemBind.root.setOnClickListener {
                // Matches by idx instead of by reference, because the list may hold objects from
                // an earlier fetch.
                val selectedBaby = this.viewModel.selectedBabies.find { selectedBaby -> selectedBaby.idx == baby.idx }
                if (selectedBaby == null) {
                    this.viewModel.selectedBabies.add(baby)
                    itemBind.babyProfileImageContainer.setBackgroundResource(R.drawable.view_baby_profile_image_select_bg)
                    itemBind.babyCheckBox.setImageResource(R.drawable.ic_check_line_square_8d00af)
                } else {
                    // removeAll clears every entry with that idx, so duplicates cannot keep a row
                    // half selected.
                    this.viewModel.selectedBabies.removeAll { it.idx == selectedBaby.idx }
                    itemBind.babyProfileImageContainer.background = null
                    itemBind.babyCheckBox.setImageResource(R.drawable.ic_check_line_square_gray)
                }
            }

            bind.babyListView.addView(itemBind.root)
        }

        bind.existsContainer.visibility = View.VISIBLE
        bind.notExistsContainer.visibility = View.GONE
    }

    /**
     * 긴급 돌봄 배지 표시 여부를 설정한다.
     */
    private fun restoreViews() {
        // Runs on every view creation, so the badge reflects the view model's flag after a back
        // navigation or a restore.
        bind.emergencyBadgeView.visibility = if(this.viewModel.isEmergencyContract) View.VISIBLE else View.GONE
    }

    /**
     * Checks run in a fixed order, and the first failure shows its notice and stops: empty reply,
     * count mismatch, emergency limit, birth-date mismatch; only then is the product checked and
     * the page advanced.
     */
    private fun handleSeoulBabies(babies: Array<SeoulBabyInfo>?) {
        removeProgressDialog()
        if (babies.isNullOrEmpty()) {
            showNoticeDialog("지원 대상으로 등록된 아이가 없어요.")
            return
        }

        // 선택한 아기 수와 서울 2024 아동 서버에서 내려온 아기의 수가 일치하지 않으면 공지 후 복귀
        if (babies.size != viewModel.selectedBabies.size) {
            // For example, 2 children returned and 3 selected gives a notice asking for 2
            // children, and the selection is left unchanged.
            showNoticeDialog("지원 대상인 아이가 ${babies.size}명이에요.\n" +
                    "${babies.size}명의 아이를 선택해 주세요.")
            return
        }

        // 아기가 3명 이상일 경우 긴급 돌봄 신청 불가
        if (viewModel.isEmergencyContract && babies.size >= 3) {
            // Counts have already been checked equal here, so this is 3 or more selected children
            // on an emergency contract.
            showNoticeDialog("돌봄이 필요한 아이가 3명 이상일 경우, 긴급 돌봄을 신청할 수 없어요.")
            return
        }

        // 서울 2024 정보에는 있는데 선택한 아이의 정보에는 없는 경우 다이얼로그를 표시해야 한다.
        // 선택된 데이터에서 SeoulBabyInfo 아기 정보가 있는지 확인
        val notFoundBabies = arrayListOf<SeoulBabyInfo>().apply {
            // Works on a copy so the removals below never touch the array passed to the mismatch
            // dialog.
            addAll(babies)
        }
        // Each selected child removes at most one entry with an equal birthDate; for example, two
        // returned children born the same day and only one selected child with that date leave one
        // entry unmatched.
        viewModel.selectedBabies.forEach { baby ->
            for(idx in (notFoundBabies.size - 1) downTo 0) {
                val seoulBaby = notFoundBabies[idx]
                if (baby.birthDate == seoulBaby.birthDate) {
                    // 식별할 수 있으면 삭제
                    notFoundBabies.removeAt(idx)
                    break
                }
            }
        }

        // 없는 아기가 있다면 아기 정보 리스트 표시
        if (notFoundBabies.isNotEmpty()) {
            // 일치하지 않는 아이 정보 다이얼로그 표시
            WriteSeoulNotMatchedBabyDialog.newInstance(viewModel.selectedBabies.toTypedArray(), babies).apply {
                // Shown on the activity's fragment manager with the full selected and returned
                // lists, and the flow does not advance.
                show(requireActivity().supportFragmentManager, null)
            }
            return
        }

        // 이전 화면에서 선택한 돌봄 상품이 현재 유지할 수 있는지 확인하고 보정합니다.
        if (viewModel.selectedProduct != null) {
            val careBabyCount = viewModel.selectedBabies.size
            // The product is dropped when the child count falls outside its inclusive range; for
            // example, min 1 and max 2 with 3 selected clears it, while 2 selected keeps it.
            if (careBabyCount < viewModel.selectedProduct!!.minCareBabyNumber) {
                viewModel.selectedProduct = null
            } else if (careBabyCount > viewModel.selectedProduct!!.maxCareBabyNumber) {
                viewModel.selectedProduct = null
            }
        }

        // 모든 작업이 완료되면 다음 단계로 이동
        this.viewModel.onNextPage()
    }

    companion object {
        /**
         * 인스턴스 생성
         */
        fun newInstance(): WriteSeoul2024ContractBabySelectionFragment {
            // Takes no arguments; everything the screen needs comes from the shared view model.
            return WriteSeoul2024ContractBabySelectionFragment()
        }
    }
}
