/*
 * Edits one part of an existing pre-application. It reads a modify type and a serialized detail
 * record from the launching intent. It copies the record's category, income type, period and
 * timetable into the view model in modify mode, then shows one document or schedule fragment
 * chosen by the type. Document fragments receive only the entries that the record's findDocs
 * returns, picked by docsIdx. The view model's modifyResult drives the outcome: code 0 sets
 * RESULT_OK and closes the screen, while every other code shows a toast and leaves the screen
 * open.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.PreApplicationStatusDetailInfo
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.databinding.ActivityPreApplicationModifyBinding
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivityForResult

class PreApplicationModifyActivity : BaseActivity<ActivityPreApplicationModifyBinding>() {
    override fun inflateBinding() = ActivityPreApplicationModifyBinding.inflate(layoutInflater)

    private val viewModel by viewModels<PreApplicationApplyViewModel>()

    /**
     * A missing extras bundle and a missing key both give -1, which onCreate treats as an error.
     */
    private val modifyType by lazy { intent.extras?.getInt(MODIFY_TYPE_EXTRA_KEY, -1) ?: -1 }
    /**
     * From API 33 this uses the typed getSerializable overload. Older versions use the deprecated
     * call with a safe cast, so a value of the wrong type becomes null instead of throwing.
     */
    private val info by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable(
                INFO_EXTRA_KEY,
                PreApplicationStatusDetailInfo::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getSerializable(INFO_EXTRA_KEY) as? PreApplicationStatusDetailInfo
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()
        // This check runs before any view model setup, so the later info!! calls cannot hit null.
        if (modifyType == -1 || info == null) {
            onError()
            return
        }
        // 재생성 시 남아있는 프래그먼트 정리
        if (savedInstanceState != null) {
            FragmentExtension.clearAll(supportFragmentManager)
        }
        // The view model is filled before any fragment is added below.
        with(viewModel) {
            isModifyMode = true
            selectParentsType = info!!.category
            selectIncomeType = info!!.subCategory
            expectedPeriod = info!!.expectedUsageMonth
            // An empty or null timetable leaves expectedDayOfWeeks and expectedTimes as the view
            // model already holds them. A non-empty one replaces the day list.
            info!!.timetable?.let { timetables ->
                if (timetables.isEmpty()) return@let
                expectedDayOfWeeks.clear()
                expectedDayOfWeeks.addAll(timetables.map { it.dayOfWeek })
                // Only the first slot of each day is kept, and a day with no slots maps to null.
                // For example, a day with slots 9–12 and 14–18 stores only 9–12.
                timetables.forEach { expectedTimes[it.dayOfWeek] = it.slots.map { s -> TimePairModel(s.startTime, s.endTime) }.toMutableList().firstOrNull() }
            }
            // Every emitted result code is handled by handleModifyResult.
            modifyResult.observe(this@PreApplicationModifyActivity) {
                handleModifyResult(it)
            }
        }
        when (modifyType) {
            ID_CARD_AND_FAMILY_RELATION_CERTIFICATE -> {
                // If findDocs returns null, onCreate returns early and the container stays empty
                // while the activity stays open.
                val findDocs = info!!.findDocs(0, 0, 1, 2) ?: return
                val r1 = findDocs.firstOrNull { i -> i.docsIdx == 1 }
                val r2 = findDocs.firstOrNull { i -> i.docsIdx == 2 }
                val fragment =
                    PreApplicationCommonDocumentFragment.newInstance(idCardInfo = r1, familyRelationCertificateInfo = r2)
                with(FragmentExtension) { initFragment(supportFragmentManager, bind.fragmentContainer, fragment) }
            }

            PREGNANT_CERTIFICATE -> {
                val findDocs = info!!.findDocs(0, 0, 8) ?: return
                val r1 = findDocs.firstOrNull { i -> i.docsIdx == 8 }
                val fragment = PreApplicationPregnantDocumentFragment.newInstance(r1)
                with(FragmentExtension) { initFragment(supportFragmentManager, bind.fragmentContainer, fragment) }
            }

            INCOME_FIRST_CERTIFICATE -> {
                // The findDocs arguments depend on selectIncomeType, which must be 1 to 3. Any
                // other value, or a null result, returns with no fragment shown.
                val findDocs = when (viewModel.selectIncomeType) {
                    1 -> info!!.findDocs(1, 1, 4, 5, 6)
                    2 -> info!!.findDocs(0, 1, 4, 5, 6)
                    3 -> info!!.findDocs(1, 2, 7, 5, 6)
                    else -> return
                } ?: return

                // Types 1 and 2 take the docsIdx 4 entry and type 3 takes docsIdx 7, matching the
                // 4 or 7 passed to findDocs above.
                val r1 = when (viewModel.selectIncomeType) {
                    1, 2 -> findDocs.firstOrNull { i -> i.docsIdx == 4 }
                    3 -> findDocs.firstOrNull { i -> i.docsIdx == 7 }
                    else -> null
                }
                val r2 = findDocs.firstOrNull { i -> i.docsIdx == 5 }
                val r3 = findDocs.firstOrNull { i -> i.docsIdx == 6 }
                val fragment = PreApplicationFirstIncomeDocumentFragment.newInstance(incomeDoc = r1, healthDoc = r2, hiringDoc = r3)
                with(FragmentExtension) { initFragment(supportFragmentManager, bind.fragmentContainer, fragment) }
            }

            INCOME_SECOND_CERTIFICATE -> {
                val findDocs = when (viewModel.selectIncomeType) {
                    1 -> info!!.findDocs(2, 1, 4, 5, 6)
                    2 -> info!!.findDocs(0, 2, 7, 5, 6)
                    3 -> info!!.findDocs(2, 2, 7, 5, 6)
                    else -> return
                } ?: return

                // Here type 1 takes docsIdx 4 while types 2 and 3 take docsIdx 7, which again
                // matches the findDocs call for the same type.
                val r1 = when (viewModel.selectIncomeType) {
                    1 -> findDocs.firstOrNull { i -> i.docsIdx == 4 }
                    2, 3 -> findDocs.firstOrNull { i -> i.docsIdx == 7 }
                    else -> null
                }
                val r2 = findDocs.firstOrNull { i -> i.docsIdx == 5 }
                val r3 = findDocs.firstOrNull { i -> i.docsIdx == 6 }
                val fragment = PreApplicationSecondIncomeDocumentFragment.newInstance(incomeDoc = r1, healthDoc = r2, hiringDoc = r3)
                with(FragmentExtension) { initFragment(supportFragmentManager, bind.fragmentContainer, fragment) }

            }

            SING_PARENT_CERTIFICATE -> {
                val findDocs = info!!.findDocs(0, 0, 3) ?: return
                val r1 = findDocs.firstOrNull { i -> i.docsIdx == 3 }
                val fragment = PreApplicationSingleParentDocumentFragment.newInstance(r1)
                with(FragmentExtension) { initFragment(supportFragmentManager, bind.fragmentContainer, fragment) }
            }

            // All three schedule types share one fragment. No documents are passed to it because
            // the period, days and times were already copied into the view model.
            EXPECTED_PERIOD, EXPECTED_DAY_OF_WEEK, EXPECTED_TIME -> {
                with(FragmentExtension) {
                    initFragment(supportFragmentManager, bind.fragmentContainer, PreApplicationExpectedPeriodFragment())
                }
            }
        }
    }

    /**
     * Document types close directly on back. For schedule types, back closes the screen only when
     * PreApplicationExpectedPeriodFragment is the current fragment; otherwise BaseActivity's back
     * handling runs.
     */
    override fun onBackPressedCompat() {
        if (modifyType != EXPECTED_PERIOD && modifyType != EXPECTED_DAY_OF_WEEK && modifyType != EXPECTED_TIME) {
            finish()
            return
        }
        val currentFragment = FragmentExtension.currentFragment(this, bind.fragmentContainer)
        if (currentFragment is PreApplicationExpectedPeriodFragment) {
            finish()
            return
        }
        super.onBackPressedCompat()
    }

    private fun onError() {
        toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        finish()
    }

    /**
     * The progress dialog and isPending are cleared before branching, so every code ends the
     * waiting state. Only code 0 sets RESULT_OK, which a caller sees under REQUEST_CODE.
     */
    private fun handleModifyResult(resCode: Int) {
        removeProgressDialog()
        viewModel.isPending = false
        when (resCode) {
            0 -> {
                toast("서류 수정이 완료되었어요.")
                setResult(Activity.RESULT_OK)
                finish()
                return
            }

            1 -> {
                toast("서류를 찾을 수 없어요.")
                return
            }

            3 -> {
                toast("지원하지 않는 파일 형식이 있어요.")
                return
            }

            else -> {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                return
            }
        }
    }

    companion object {
        private const val MODIFY_TYPE_EXTRA_KEY = "MODIFY_TYPE_EXTRA_KEY"
        /**
         * The key string differs from the constant's name. Both writing and reading go through
         * this constant, so the two ends match.
         */
        private const val INFO_EXTRA_KEY = "DOCS_EXTRA_KEY"
        const val REQUEST_CODE = 9050

        const val ID_CARD_AND_FAMILY_RELATION_CERTIFICATE = 1
        const val PREGNANT_CERTIFICATE = 2
        const val INCOME_FIRST_CERTIFICATE = 3
        const val INCOME_SECOND_CERTIFICATE = 4
        const val SING_PARENT_CERTIFICATE = 5
        const val EXPECTED_PERIOD = 6
        const val EXPECTED_DAY_OF_WEEK = 7
        const val EXPECTED_TIME = 8

        /**
         * context is typed Any. A Fragment launches through itself so that the result returns to
         * that fragment, and an Activity launches directly; any other type starts nothing. Both
         * paths pass the same extras and REQUEST_CODE. A null info is still sent, and onCreate
         * then shows the error toast and finishes.
         */
        fun startActivity(context: Any, modifyType: Int, info: PreApplicationStatusDetailInfo?) {
            if (context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        PreApplicationModifyActivity::class.java,
                        arrayOf(MODIFY_TYPE_EXTRA_KEY to modifyType, INFO_EXTRA_KEY to info)
                    ),
                    REQUEST_CODE
                )
            }
            if (context is Activity) {
                context.startActivityForResult<PreApplicationModifyActivity>(
                    REQUEST_CODE,
                    MODIFY_TYPE_EXTRA_KEY to modifyType,
                    INFO_EXTRA_KEY to info
                )
            }
        }
    }
}
