/*
 * Shows the completion screen after a housekeeping contract is written. The companion's
 * startActivity packs four extras. Lazy properties read them back, using -1 or false as defaults.
 * onCreate finishes the screen when either the index or the type reads as -1; otherwise it sets
 * the message and wires the next button. Back presses do nothing, so the next button is the way
 * forward. It opens either MainActivity with contract extras or the contract-upload tutorial,
 * depending on directMoveContract.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.databinding.ActivityHouseKeepingWriteFinishBinding
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 가사 활동 계약서 작성 완료 Activity
 */
class HouseKeepingFinishActivity :
    BaseActivity<ActivityHouseKeepingWriteFinishBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * These keys link startActivity to the lazy reads below, and both sides use the constants
         * rather than the string values.
         */
        private val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private val IS_PAY_NULL_EXTRA_KEY = "IS_PAY_NULL_EXTRA_KEY"
        private val DIRECT_MOVE_CONTRACT_EXTRA_KEY = "MOVE_CONTRACT_EXTRA_KEY"

        /**
         * Activity 시작
         * @param context 시작에 관한 context
         * @param contractIdx 계약서 번호
         * @param contractType 계약 타입
         * @param isPayNull 본인 계좌 등록 여부
         * @param directMoveContract 작성이 완료 된 후 바로 계약서 조회 확인 페이지로 이동하는 여부 (true: 바로 이동 | false: 계약서 업로드 및 계좌 등록 (본인 계좌인 경우) 페이지로 이동)
         */
        fun startActivity(
            context: Any,
            contractIdx: Int,
            contractType: Int,
            isPayNull: Boolean,
            directMoveContract: Boolean = false
        ) {
            // The context is typed Any. A Fragment starts the screen from its host activity, and
            // any other type besides Activity starts nothing.
            if (context is Fragment) {
                AnkoInternals.internalStartActivity(
                    context.requireActivity(),
                    HouseKeepingFinishActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        CONTRACT_IDX_EXTRA_KEY to contractIdx,
                        CONTRACT_TYPE_EXTRA_KEY to contractType,
                        IS_PAY_NULL_EXTRA_KEY to isPayNull,
                        DIRECT_MOVE_CONTRACT_EXTRA_KEY to directMoveContract
                    )
                )
            }

            if (context is Activity) {
                AnkoInternals.internalStartActivity(
                    context,
                    HouseKeepingFinishActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        CONTRACT_IDX_EXTRA_KEY to contractIdx,
                        CONTRACT_TYPE_EXTRA_KEY to contractType,
                        IS_PAY_NULL_EXTRA_KEY to isPayNull,
                        DIRECT_MOVE_CONTRACT_EXTRA_KEY to directMoveContract
                    )
                )
            }
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so the -1 default applies only when the intent
     * carries no extras at all.
     */
    private val contractIdx by lazy { intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY) ?: -1 }
    private val contractType by lazy { intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY) ?: -1 }
    private val isPayNull by lazy {
        // A missing flag reads as false, which selects the shorter message and the tutorial route.
        intent.extras?.getBoolean(IS_PAY_NULL_EXTRA_KEY, false) ?: false
    }
    private val directMoveContract by lazy {
        intent.extras?.getBoolean(DIRECT_MOVE_CONTRACT_EXTRA_KEY, false) ?: false
    }

    /**
     * View Binding 설정
     */
    override fun inflateBinding(): ActivityHouseKeepingWriteFinishBinding =
        ActivityHouseKeepingWriteFinishBinding.inflate(layoutInflater)

    /**
     * Life Cycle Method
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge is applied before the finish check, so it runs on both paths.
        applyEdgeToEdge()

        // A -1 index or type means the required extras were absent, so the screen closes without
        // wiring any views.
        if (contractIdx == -1 || contractType == -1) {
            finish()
        } else {
            bind.nextButton.setOnClickListener(this)

            restoreViews()
        }
    }

    /**
     * onBackPressed 방지
     */
    override fun onBackPressedCompat() {
    }

    /**
     * View.OnClickListener Implements method
     */
    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                bind.nextButton.id -> {
                    // 다음 버튼 선택 시, directMoveContract 여부에 따라 이동 페이지 구분
                    if (directMoveContract) {
                        // Builds a MainActivity intent whose request action asks it to open the
                        // written contract, passing the index, the type and an IS_SEOUL_CHILDCARE
                        // value of 0.
                        val intent = AnkoInternals.createIntent(
                            this,
                            MainActivity::class.java,
                            arrayOf<Pair<String, Any?>>(
                                LinksType.REQUEST_ACTION.actionString to LinksType.PARENTS_WRITTEN_CONTRACT.actionString,
                                LinksType.CONTRACT_IDX.actionString to contractIdx,
                                LinksType.CONTRACT_TYPE.actionString to contractType,
                                LinksType.IS_SEOUL_CHILDCARE.actionString to 0
                            )
                        )
                        // With CLEAR_TOP, if MainActivity is already in the task, the activities
                        // above it, this screen included, are removed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    } else {
                        // The tutorial's startActivity takes the type before the index, the
                        // reverse of this class's own parameter order.
                        UploadedCleaningContractTutorialActivity.startActivity(
                            this, contractType, contractIdx
                        )
                    }
                }
            }
        }
    }

    /**
     * 관련 타입 내 View 세팅 함수
     */
    private fun restoreViews() {
        // When isPayNull is true, a second line is added saying a staff member will make contact.
        bind.contents.text = if (isPayNull)
            "신청서 등록이 완료되었어요!\n담당자가 곧 연락 드릴게요."
        else
            "신청서 등록이 완료되었어요!"
    }

}
