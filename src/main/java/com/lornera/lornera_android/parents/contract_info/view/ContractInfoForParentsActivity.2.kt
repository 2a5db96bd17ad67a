package com.lornera.lornera_android.parents.contract_info.view

import android.view.View
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.listener.PaymentCardSelectorListener
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.ui.CallToUserDialogFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityContractInfoForParentsBinding
import com.lornera.lornera_android.parents.additional_payment.view.ContractAdditionalConfirmedListActivity
import com.lornera.lornera_android.parents.contract_cancel.view.ContractCancelReasonActivity
import com.lornera.lornera_android.parents.contract_cancel.view.ContractEmergencyCancelActivity
import com.lornera.lornera_android.parents.mange_check_inout.view.ManageCheckInoutActivity
import com.lornera.lornera_android.parents.parents_matching.view.ContractPaymentActivity
import com.lornera.lornera_android.parents.parents_matching.view.KBContractPaymentActivity
import com.lornera.lornera_android.parents.parents_matching.view.SelectSitterConfirmActivity
import com.lornera.lornera_android.parents.parents_matching.view.SeoulContractPaymentActivity
import com.lornera.lornera_android.parents.repaid.view.RepaidActivity
import com.lornera.lornera_android.parents.sitter_profile.view.SitterInfoActivity
import com.lornera.lornera_android.parents.usage_history_new.view.UsageDetailActivity
import com.lornera.lornera_android.parents.write_contract.inhouse.view.ModifyInHouseContractActivity
import com.lornera.lornera_android.parents.write_contract.oneday.view.ModifyOnedayContractActivity
import com.lornera.lornera_android.parents.write_contract.regular.view.ModifyRegularContractActivity
import com.lornera.lornera_android.parents.write_contract.short_.view.ModifyShortContractActivity
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_housekeeping_contract.modify.ModifyHouseKeepingOnedayActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.modify.ModifyHouseKeepingPeriodicActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.modify.ModifyHouseKeepingSeoulActivity
import com.lornera.lornera_android.utils.DateUtils
import com.dordavel.channel.plugin.android.ChannelIO

/**
 * Shows one contract to a parent and sends each button to a modify, cancel, payment or contact
 * flow. The route depends on the product type, the contract type and the Seoul, KB and cleaning
 * flags.
 */
class ContractInfoForParentsActivity : BaseActivity<ActivityContractInfoForParentsBinding>(), View.OnClickListener, PaymentCardSelectorListener {

    companion object {


    }

    // Sends a tap on each contract button to the matching screen, dialog or action, based on the contract's state.
    override fun onClick(v: View?) {
        // A null view does nothing. Every branch except contractPaymentCardModify also does
        // nothing while contractInfo has no value.
        v?.let { view ->
            when(view.id){
                bind.showBasicCleaningManual.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (viewModel.basicManuals.value == null || viewModel.basicManuals.value?.isEmpty() == true){
                            // The progress dialog is shown only when a fetch starts. The cached
                            // path calls handleBasicManuals directly, with no dialog.
                            executeProgressDialog()
                            viewModel.getBasicManuals(
                                safeContractInfo.isOriginalSeoulCleaning == 1,
                                safeContractInfo.isNewSeoulCleaning == 1)
                        } else {
                            handleBasicManuals(viewModel.basicManuals.value!!)
                        }
                    }
                }
                bind.showExtraCleaningManual.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (viewModel.extraManuals.value == null || viewModel.extraManuals.value?.isEmpty() == true){
                            executeProgressDialog()
                            viewModel.getExtraManuals(
                                safeContractInfo.idx,
                                safeContractInfo.contractTableType)
                        } else {
                            handleExtraManuals(viewModel.extraManuals.value!!)
                        }
                    }
                }
                bind.selectButton.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->

                        //서울시형 케어 예외처리
                        if (safeContractInfo.isSeoulContract == 1
                            && safeContractInfo.seoulChildcareApplicantInfo?.approvalStatus == 1){

                            // This branch is only entered with approvalStatus 1, so the first
                            // message is the one always shown here. The 2 and else arms of this
                            // when cannot match.
                            val message = when(safeContractInfo.seoulChildcareApplicantInfo?.approvalStatus){
                                1 -> "사용 정지된 사용자예요."
                                2 -> "일시 정지된 사용자예요."
                                else -> "이용할 수 없는 사용자예요."
                            }
                            showNoticeDialog(message)
                        } else if (safeContractInfo.isSeoulContract == 1
                            && safeContractInfo.seoulChildcareApplicantInfo?.approvalStatus == 2) {
                            // This branch has the same shape as the one above, but approvalStatus
                            // is always 2 here, so the second message is the one shown.
                            val message = when(safeContractInfo.seoulChildcareApplicantInfo?.approvalStatus){
                                1 -> "사용 정지된 사용자예요."
                                2 -> "일시 정지된 사용자예요."
                                else -> "이용할 수 없는 사용자예요."
                            }
                            showNoticeDialog(message)
                        } else {
                            // Reached for contracts that are not Seoul contracts, and for Seoul
                            // contracts whose approvalStatus is null or any value other than 1 or
                            // 2.
                            executeProgressDialog()
                            viewModel.fetchMatchingUnavailableMessage(contractIdx, contractType)
                        }
                    }
                }

                // Unlike removeButton, this path has no accompanying-contract guard. Original
                // Seoul cleaning is offered the chat, and every other contract goes to the cancel
                // reason screen.
                bind.removeCleaningButton.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.isOriginalSeoulCleaning == 1) {
                            val message = "서울형 가사서비스의 취소는 고객센터에서 채팅 상담으로 관리해요.\n\n고객센터 채팅 상담으로 연결할까요?"
                            CheckActionDialogFragment.newInstance(message) {
                                // The messenger opens only when the dialog reports 0. Any other
                                // value simply closes the dialog.
                                if (it == 0) {
                                    ChannelIO.showMessenger(this)
                                }
                            }.show(supportFragmentManager, null)
                        } else {
                            // The comparison with true turns a null isRePaidContract into false.
                            ContractCancelReasonActivity.startActivity(
                                this,
                                safeContractInfo.idx,
                                safeContractInfo.type,
                                safeContractInfo.isRePaidContract == true)
                        }
                    }
                }
                bind.removeButton.id ->{

                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            // The product type is tested before type 4. A foreign housekeeper
                            // contract of type 4 is offered the chat, not the emergency cancel
                            // screen.
                            if (safeContractInfo.contractProductType == ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
                                val message = "외국인 가사관리사 서비스의 취소는 고객센터에서 채팅 상담으로 관리해요.\n\n고객센터 채팅 상담으로 연결할까요?"
                                CheckActionDialogFragment.newInstance(message) {
                                    if (it == 0) {
                                        ChannelIO.showMessenger(this)
                                    }
                                }.show(supportFragmentManager, null)
                            } else if (safeContractInfo.type == 4) {
                                // Type 4 contracts use the emergency cancel screen, with 0 as the
                                // third argument, instead of the cancel reason screen.
                                ContractEmergencyCancelActivity.startActivity(this, safeContractInfo.idx, 0)
                            } else {
                                ContractCancelReasonActivity.startActivity(
                                    this,
                                    safeContractInfo.idx,
                                    safeContractInfo.type,
                                    safeContractInfo.isRePaidContract == true)
                            }
                        }
                    }
                }

                // 날짜 및 시간 변경
                bind.contractInfoScheduleModify.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            if (safeContractInfo.type == 4) {
                                showNoticeDialog("긴급 신청서는 날짜 및 시간을 변경할 수 없어요.")
                                // This return leaves onClick itself, not just the let block,
                                // because let is inline. Type 4 contracts therefore never reach
                                // the ticket checks or any modify screen.
                                return
                            }
                            if (safeContractInfo.isSeoulContract == 1) {
                                val ticketInfo = safeContractInfo.availableSeoulChildCareTicket
                                val validAt = ticketInfo?.validAt
                                if (!validAt.isNullOrEmpty()) {
                                    // The check runs only when the ticket exists and its validAt
                                    // is non-empty. A null ticket or an empty validAt skips the
                                    // check and editing goes on. An empty start date ends onClick
                                    // with the notice.
                                    var startDate = BusinessType.SmallBusinessType.getSelectableStartDate(safeContractInfo.type, validAt)
                                    if (startDate.isNullOrEmpty()) {
                                        showNoticeDialog("신청 가능한 날짜가 없어요.\n신청서를 지우고 등록해 주세요!")
                                        return
                                    }
                                }
                            }

                            // This is not an else of the Seoul check. A contract flagged as both
                            // Seoul and KB must pass both ticket checks before any modify screen
                            // opens.
                            if (safeContractInfo.isKBContract == 1) {
                                val ticketInfo = safeContractInfo.kbSmallBusinessTicket
                                val validAt = ticketInfo?.validAt
                                if (!validAt.isNullOrEmpty()) {
                                    var startDate = BusinessType.SmallBusinessType.getSelectableStartDate(safeContractInfo.type, validAt)
                                    if (startDate.isNullOrEmpty()) {
                                        showNoticeDialog("신청 가능한 날짜가 없어요.\n신청서를 지우고 등록해 주세요!")
                                        return
                                    }
                                }
                            }

                            // Housekeeping is tested after the Seoul and KB ticket checks, so
                            // those checks also apply to housekeeping contracts.
                            if (safeContractInfo.contractProductType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                                if (safeContractInfo.isOriginalSeoulCleaning == 1) {

                                    // Both dates are cut to midnight, so only the calendar day is
                                    // compared. A start date of tomorrow at 09:00 is after today's
                                    // midnight and offers the chat. A start date of today, or any
                                    // earlier day, opens the one-day modify screen with 5.
                                    val currentMidnight = DateUtils.getMidNightDate(System.currentTimeMillis())
                                    val dateTime = DateUtils.getMidNightDate(safeContractInfo.startDate)

                                    if (DateUtils.getTimeStampFromDate(dateTime) > DateUtils.getTimeStampFromDate(currentMidnight)) {
                                        val message = "서비스 예약 날짜 이전에 날짜 변경 시 고객센터를 통해 요청해 주세요.\n\n고객센터 채팅 상담으로 연결할까요?"
                                        CheckActionDialogFragment.newInstance(message) {
                                            if (it == 0) {
                                                ChannelIO.showMessenger(this)
                                            }
                                        }.show(supportFragmentManager, null)
                                    } else {
                                        ModifyHouseKeepingOnedayActivity.startActivity(this, safeContractInfo.idx, 5)
                                    }

                                } else {
                                    // New Seoul cleaning goes to its own screen whatever the type.
                                    // Other housekeeping handles only types 0 and 1, and any other
                                    // type does nothing on tap.
                                    if (safeContractInfo.isNewSeoulCleaning == 1) {
                                        ModifyHouseKeepingSeoulActivity.startActivity(this, safeContractInfo.idx, 0)
                                    } else {
                                        when(safeContractInfo.type) {
                                            0 -> ModifyHouseKeepingOnedayActivity.startActivity(this, safeContractInfo.idx, 3)
                                            1 -> ModifyHouseKeepingPeriodicActivity.startActivity(this, safeContractInfo.idx, 3)
                                        }
                                    }
                                }
                            } else {
                                // Type 4 reuses the one-day modify screen with the same number as
                                // type 0. A type outside 0 to 4 matches no arm, and the tap does
                                // nothing.
                                when(safeContractInfo.type) {
                                    0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 0))
                                    1 -> ModifyRegularContractActivity.launch(this, ModifyRegularContractActivity.Params(safeContractInfo.idx, 0))
                                    2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 0))
                                    3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 0))
                                    4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 0))
                                }
                            }

                        }

                    }
                }
                // 방문 청소 - 변경하기
                bind.cleaningServiceBoundaryModify.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            // Only types 0 and 1 open a screen. Both pass 2, the same number the
                            // housekeeping path of contractInfoPayModify uses.
                            when(safeContractInfo.type) {
                                0 -> ModifyHouseKeepingOnedayActivity.startActivity(this, safeContractInfo.idx, 2)
                                1 -> ModifyHouseKeepingPeriodicActivity.startActivity(this, safeContractInfo.idx, 2)
                            }
                        }
                    }
                }
                bind.contractInfoForeignSitterAllowableModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            when (safeContractInfo.type) {
                                0 -> ModifyHouseKeepingOnedayActivity.startActivity(this, safeContractInfo.idx, 0)
                                1 -> ModifyHouseKeepingPeriodicActivity.startActivity(
                                    this,
                                    safeContractInfo.idx,
                                    0
                                )
                            }
                        }
                    }
                }
                bind.contractInfoFloorOptionModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            // New Seoul cleaning is checked first and takes precedence over the
                            // type.
                            if(safeContractInfo.isNewSeoulCleaning == 1){
                                ModifyHouseKeepingSeoulActivity.startActivity(this, safeContractInfo.idx, 1)
                            } else {
                                when (safeContractInfo.type) {
                                    0 -> ModifyHouseKeepingOnedayActivity.startActivity(this, safeContractInfo.idx, 1)
                                    1 -> ModifyHouseKeepingPeriodicActivity.startActivity(
                                        this,
                                        safeContractInfo.idx,
                                        1
                                    )
                                }
                            }
                        }
                    }
                }
                bind.contractInfoMealAndRoomModify.id -> {

                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            // Each button passes one fixed number to every modify screen, 7 for
                            // this one. A newly added type should get the same number as its
                            // neighbours so it opens the same section.
                            when (safeContractInfo.type) {
                                0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 7))
                                1 -> ModifyRegularContractActivity.launch(this, ModifyRegularContractActivity.Params(safeContractInfo.idx, 7))
                                2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 7))
                                3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 7))
                                4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 7))
                            }
                        }
                    }
                }
                bind.contractInfoChangeModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            when (safeContractInfo.type) {
                                0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 1))
                                1 -> ModifyRegularContractActivity.launch(this, ModifyRegularContractActivity.Params(safeContractInfo.idx, 1))
                                2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 1))
                                3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 1))
                                4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 1))
                            }
                        }
                    }
                }
                bind.contractInfoAddressModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            // Housekeeping contracts split on new Seoul cleaning first and then on
                            // type, and they pass 4 by type where the Seoul screen gets 2. Other
                            // products pass 4 for every type.
                            if (safeContractInfo.contractProductType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                                if(safeContractInfo.isNewSeoulCleaning == 1){
                                    ModifyHouseKeepingSeoulActivity.startActivity(this, safeContractInfo.idx, 2)
                                } else {
                                    when (safeContractInfo.type) {
                                        0 -> ModifyHouseKeepingOnedayActivity.startActivity(this, safeContractInfo.idx, 4)
                                        1 -> ModifyHouseKeepingPeriodicActivity.startActivity(this, safeContractInfo.idx, 4)
                                    }
                                }
                            }  else {
                                when (safeContractInfo.type) {
                                    0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 4))
                                    1 -> ModifyRegularContractActivity.launch(this,ModifyRegularContractActivity.Params( safeContractInfo.idx, 4))
                                    2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 4))
                                    3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 4))
                                    4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 4))
                                }
                            }

                        }

                    }
                }
                bind.contractInfoBabyModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            when (safeContractInfo.type) {
                                0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 5))
                                1 -> ModifyRegularContractActivity.launch(this, ModifyRegularContractActivity.Params(safeContractInfo.idx, 5))
                                2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 5))
                                3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 5))
                                4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 5))
                            }
                        }
                    }
                }
                bind.contractInfoActivityModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->

                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            when (safeContractInfo.type) {
                                0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 3))
                                1 -> ModifyRegularContractActivity.launch(this, ModifyRegularContractActivity.Params(safeContractInfo.idx, 3))
                                2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 3))
                                3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 3))
                                4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 3))
                            }
                        }


                    }
                }
                bind.contractInfoPayModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            // Unlike the address button, housekeeping here has no new Seoul
                            // cleaning branch. Only types 0 and 1 open a screen.
                            if (safeContractInfo.contractProductType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                                when (safeContractInfo.type) {
                                    0 -> ModifyHouseKeepingOnedayActivity.startActivity(this, safeContractInfo.idx, 2)
                                    1 -> ModifyHouseKeepingPeriodicActivity.startActivity(this, safeContractInfo.idx, 2)
                                }
                            } else {
                                when (safeContractInfo.type) {
                                    0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 2))
                                    1 -> ModifyRegularContractActivity.launch(this, ModifyRegularContractActivity.Params(safeContractInfo.idx, 2))
                                    2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 2))
                                    3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 2))
                                    4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 2))
                                }
                            }
                        }

                    }
                }
                // Both buttons share this branch and open the same section, 6, on every screen.
                bind.contractInfoEtcModify.id ,
                bind.contractInfoCautionModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            when (safeContractInfo.type) {
                                0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 6))
                                1 -> ModifyRegularContractActivity.launch(this, ModifyRegularContractActivity.Params(safeContractInfo.idx, 6))
                                2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 6))
                                3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 6))
                                4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 6))
                            }
                        }
                    }
                }
                // This branch does not read contractInfo, so it also runs before the contract
                // details have loaded.
                bind.contractPaymentCardModify.id -> {
                    executeProgressDialog()
                    viewModel.getPaymentCardList()
                }

                bind.resubscribeRemoveButton.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            // The cancel path matches removeButton, except that type 4 has no
                            // emergency screen here and goes to the cancel reason screen.
                            if (safeContractInfo.contractProductType == ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
                                val message = "외국인 가사관리사 서비스의 취소는 고객센터에서 채팅 상담으로 관리해요.\n\n고객센터 채팅 상담으로 연결할까요?"
                                CheckActionDialogFragment.newInstance(message) {
                                    if (it == 0) {
                                        ChannelIO.showMessenger(this)
                                    }
                                }.show(supportFragmentManager, null)
                            } else {
                                ContractCancelReasonActivity.startActivity(this, safeContractInfo.idx, safeContractInfo.type, safeContractInfo.isRePaidContract == true)
                            }
                        }
                    }
                }

                bind.resubscribeSelectButton.id ->{

                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.relatedContractSitterInfo == null) {
                            toast("돌봄선생님이 탈퇴하여 다음 달 결제를 진행할 수 없어요.")
                        } else {
                            RepaidActivity.launch(this, RepaidActivity.Params(safeContractInfo.idx))
                        }
                    }
                }

                bind.resubscribeSitterCall.id ->{
                    viewModel.contractInfo.value?.relatedContractSitterInfo?.let { safeSitterInfo ->
                        if (!safeSitterInfo.sitterEmail.isNullOrEmpty() || !safeSitterInfo.phone.isNullOrEmpty()){
                            CallToUserDialogFragment.newInstance(safeSitterInfo.sitterEmail, safeSitterInfo.phone, true).show(supportFragmentManager, null)
                        } else {
                            toast("탈퇴한 돌봄선생님에게는 연락할 수 없어요.")
                        }
                    } ?: run {
                        toast("탈퇴한 돌봄선생님에게는 연락할 수 없어요.")
                    }
                }
                bind.resubscribeSitterProfileDetail.id ->{

                    // Missing related sitter info shows a toast in place of the profile screen.
                    viewModel.contractInfo.value?.relatedContractSitterInfo?.let { safeSitterInfo ->
                        SitterInfoActivity.startActivity(this, safeSitterInfo.sidx)
                    } ?: run {
                        toast("탈퇴한 돌봄선생님 프로필은 열람할 수 없어요.")
                    }

                }

                bind.additionalShortcutButton.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.contractProductType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                            val message = "청소 서비스의 근무 시간은 고객센터에서 채팅 상담으로 관리해요.\n\n고객센터 채팅 상담으로 연결할까요?"
                            CheckActionDialogFragment.newInstance(message) {
                                if (it == 0) {
                                    ChannelIO.showMessenger(this)
                                }
                            }.show(supportFragmentManager, null)
                        } else if (safeContractInfo.contractProductType == ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
                            ManageCheckInoutActivity.launch(this, safeContractInfo.idx, safeContractInfo.contractTableType)
                        } else {
                            ContractAdditionalConfirmedListActivity.startActivity(this, safeContractInfo.type, safeContractInfo.idx)
                        }
                    }
                }
                bind.useDetailShortcutButton.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        UsageDetailActivity.startActivity(this, safeContractInfo.type, safeContractInfo.idx)
                    }
                }

                bind.sitterCall.id ->{
                    // Same rules as resubscribeSitterCall, but applied to the selected sitter
                    // instead of the related one.
                    viewModel.contractInfo.value?.selectedSitterInfo?.let { safeSitterInfo ->
                        if (!safeSitterInfo.sitterEmail.isNullOrEmpty() || !safeSitterInfo.phone.isNullOrEmpty()){
                            CallToUserDialogFragment.newInstance(safeSitterInfo.sitterEmail, safeSitterInfo.phone, true).show(supportFragmentManager, null)
                        } else {
                            toast("탈퇴한 돌봄선생님에게는 연락할 수 없어요.")
                        }
                    } ?: run {
                        toast("탈퇴한 돌봄선생님에게는 연락할 수 없어요.")
                    }
                }
                bind.sitterProfileDetail.id ->{
                    viewModel.contractInfo.value?.selectedSitterInfo?.let { safeSitterInfo ->
                        SitterInfoActivity.startActivity(this, safeSitterInfo.sidx)
                    } ?: run {
                        toast("탈퇴한 돌봄선생님 프로필은 열람할 수 없어요.")
                    }
                }

                bind.contractPaymentNextButton.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.contractProductType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                            // Seoul is tested before KB, so a housekeeping contract flagged as
                            // both opens the Seoul payment screen. All three screens take the
                            // activity's own contractType, contractIdx and contractCandidateIdx,
                            // not values from contractInfo.
                            if (safeContractInfo.isSeoulContract == 1) {
                                SeoulContractPaymentActivity.startActivity(
                                    this, contractType, contractIdx, contractCandidateIdx,
                                    safeContractInfo.contractProductType, sitterNationality, payPerHourPerTier)
                            } else if (safeContractInfo.isKBContract == 1) {
                                KBContractPaymentActivity.startActivity(
                                    this, contractType, contractIdx, contractCandidateIdx,
                                    safeContractInfo.contractProductType, sitterNationality, payPerHourPerTier)
                            } else {
                                ContractPaymentActivity.startActivity(
                                    this, contractType, contractIdx, contractCandidateIdx,
                                    safeContractInfo.contractProductType, sitterNationality, payPerHourPerTier)
                            }
                        } else {
                            // Products other than housekeeping go to sitter confirmation first.
                            // The Seoul and KB flags are passed as booleans, where only the value
                            // 1 counts as true.
                            SelectSitterConfirmActivity.startActivity(
                                this, contractType, contractIdx, contractCandidateIdx,
                                sitterIdx, sitterName, sitterProfileImage,
                                safeContractInfo.isSeoulContract == 1,
                                safeContractInfo.isKBContract == 1,
                                payPerHourPerTier, safeContractInfo.contractProductType)
                        }
                    }
                }

            }
        }
    }

}
