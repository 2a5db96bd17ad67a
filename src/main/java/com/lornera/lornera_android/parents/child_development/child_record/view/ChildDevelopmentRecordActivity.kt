/*
 * Hosts a two-step flow for recording a child's development: a date-selection fragment, then an
 * input fragment, both swapped into one container. Callers launch it for a result through the
 * companion's startActivity overloads, which put the baby index, birth date and an optional spec
 * date into the intent extras. onCreate copies those extras into the view model, picks the first
 * fragment based on whether a spec date was given, and requests page info for the current month
 * while a progress dialog shows. From then on the view model drives the screen through LiveData:
 * nextPage pushes the input fragment, callFinish hides the progress dialog, and recordResult ends
 * the flow. pageStack is shared between nextPage and back handling, which pops pushed pages until
 * none remain and then finishes.
 */
package com.lornera.lornera_android.parents.child_development.child_record.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityChildDevelopmentRecordBinding
import com.lornera.lornera_android.parents.child_development.child_record.viewmodel.ChildDevelopmentRecordViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.FragmentExtension.replaceFragmentByOffsetFromBackStack
import org.jetbrains.anko.internals.AnkoInternals

class ChildDevelopmentRecordActivity : BaseActivity<ActivityChildDevelopmentRecordBinding>(),
    View.OnClickListener {

    private val viewModel: ChildDevelopmentRecordViewModel by viewModels()

    /**
     * Falls back to -1 when the extra or the extras bundle is missing; onCreate treats -1 as
     * invalid and closes the screen.
     */
    private val babyIdx: Int by lazy { intent.extras?.getInt(BABY_IDX_EXTRA_KEY, -1) ?: -1 }
    private val babyBirthDate: String by lazy { intent.extras?.getString(BABY_BIRTH_DATE_EXTRA_KEY, "") ?: "" }
    private val specDate: String by lazy { intent.extras?.getString(SPEC_DATE_EXTRA_KEY, "") ?: "" }
    /**
     * Counts pages pushed after the first fragment: nextPage increments it and back presses
     * decrement it.
     */
    private var pageStack = 0
    /**
     * Starts as today at midnight and is replaced by specDate when one is given; only its
     * year-month part is used, in the getPageInfo request.
     */
    private var currentDate =
        DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd 00:00:00")

    override fun inflateBinding(): ActivityChildDevelopmentRecordBinding {
        return ActivityChildDevelopmentRecordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()
        // Returning right after finish keeps observers, fragments and the page-info request from
        // being set up without a valid baby.
        if (babyIdx == -1) {
            finish()
            return
        }

        viewModel.recordResult.observe(this) { result ->
            handleRecordResult(result)
        }

        // Each emission pushes a new input fragment and shows the close button, which is only
        // visible on pushed pages.
        viewModel.nextPage.observe(this) {
            bind.closeButton.visibility = View.VISIBLE
            pageStack += 1
            supportFragmentManager.changeFragment(
                bind.fragmentContainer,
                ChildDevelopmentRecordInputFragment.newInstance()
            )
        }

        viewModel.callFinish.observe(this) {
            removeProgressDialog()
        }

        // Without a birth date, January 1st of two years ago is used
        viewModel.babyBirthDate = babyBirthDate.ifEmpty { "${DateUtils.getYear(System.currentTimeMillis()) - 2}-01-01" }
        viewModel.specDate = specDate
        viewModel.babyIdx = babyIdx

        bind.closeButton.setOnClickListener(this)
        bind.toolbar.setNavigationOnClickListener { onBackPressedCompat() }
        // An empty spec date means the user must pick a date first; otherwise the input fragment
        // opens directly, and currentDate takes the spec date so page info is loaded for that
        // month.
        if(viewModel.specDate.isEmpty()) {
            supportFragmentManager.changeFragment(
                bind.fragmentContainer,
                ChildDevelopmentRecordDateSelectFragment.newInstance()
            )
        } else {
            currentDate = viewModel.specDate
            supportFragmentManager.changeFragment(
                bind.fragmentContainer,
                ChildDevelopmentRecordInputFragment.newInstance()
            )
        }
        executeProgressDialog()
        viewModel.getPageInfo(babyIdx, DateUtils.getDateWithFormat(currentDate, "yyyy-MM"))
    }

    /**
     * A result code of 0 means success; any other code shows a retry message and keeps the screen
     * open. The success message says "registered" when the selected spec info has no data, and
     * "modified" when existing data was loaded.
     */
    private fun handleRecordResult(resCode: Int) {
        removeProgressDialog()
        if (resCode == 0) {
            if (this.viewModel.selectedSpecInfo.value?.data == null) {
                toast("아이의 발달기록이 등록되었어요.")
            } else {
                toast("아이의 발달기록이 수정되었어요.")
            }
            setResult(RESULT_OK)
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    override fun onBackPressedCompat() {
        // pageStack 0 means the first fragment is showing, so back leaves the activity without
        // setting a result.
        if (pageStack < 1) {
            finish()
            return
        }

        bind.closeButton.visibility = View.GONE

        // The post-decrement passes the old count as the offset. For example, with pageStack 1 the
        // offset is 1 and the count becomes 0, so the next back press finishes.
        supportFragmentManager.replaceFragmentByOffsetFromBackStack(
            bind.fragmentContainer,
            pageStack--
        )
    }

    override fun onClick(v: View?) {
        if (v?.id == bind.closeButton.id) {
            // The dialog callback finishes only on 0; any other value keeps the flow open, and no
            // result is set.
            CheckActionDialogFragment.newInstance("성장 기록을 종료할까요?") {
                if (it == 0) finish()
            }.show(supportFragmentManager, null)
        }
    }

    companion object {

        private const val BABY_IDX_EXTRA_KEY = "BABY_IDX_EXTRA_KEY"
        private const val BABY_BIRTH_DATE_EXTRA_KEY = "BABY_BIRTH_DATE_EXTRA_KEY"
        private const val SPEC_DATE_EXTRA_KEY = "SPEC_DATE_EXTRA_KEY"

        /**
         * Shared by both launch paths so the caller can match the returned result.
         */
        const val REQUEST_CODE = 9016
        const val NONE = -1
        const val ALL = 0
        const val HEIGHT = 1
        const val WEIGHT = 2
        const val HEAD = 3

        /**
         * Starts the flow without a spec date, so it opens at date selection. Fragment callers
         * receive the result in the fragment, Activity callers in the activity, and any other
         * context is silently ignored.
         */
        fun startActivity(context: Any?, babyIdx: Int, babyBirthDate: String) {
            when (context) {
                is Fragment -> {
                    context.startActivityForResult(
                        AnkoInternals.createIntent(
                            context.requireActivity(),
                            ChildDevelopmentRecordActivity::class.java,
                            arrayOf(
                                BABY_IDX_EXTRA_KEY to babyIdx,
                                BABY_BIRTH_DATE_EXTRA_KEY to babyBirthDate
                            )
                        ), REQUEST_CODE
                    )
                }

                is Activity -> {
                    AnkoInternals.internalStartActivityForResult(
                        context,
                        ChildDevelopmentRecordActivity::class.java,
                        REQUEST_CODE,
                        arrayOf(
                            BABY_IDX_EXTRA_KEY to babyIdx,
                            BABY_BIRTH_DATE_EXTRA_KEY to babyBirthDate
                        )
                    )
                }

                else -> {}
            }
        }

        /**
         * Same as the other overload but also passes specDate, which opens the input fragment
         * directly; an empty specDate behaves like the overload without one.
         */
        fun startActivity(context: Any?, babyIdx: Int, babyBirthDate: String, specDate: String) {
            when (context) {
                is Fragment -> {
                    context.startActivityForResult(
                        AnkoInternals.createIntent(
                            context.requireActivity(),
                            ChildDevelopmentRecordActivity::class.java,
                            arrayOf(
                                BABY_IDX_EXTRA_KEY to babyIdx,
                                BABY_BIRTH_DATE_EXTRA_KEY to babyBirthDate,
                                SPEC_DATE_EXTRA_KEY to specDate
                            )
                        ), REQUEST_CODE
                    )
                }

                is Activity -> {
                    AnkoInternals.internalStartActivityForResult(
                        context,
                        ChildDevelopmentRecordActivity::class.java,
                        REQUEST_CODE,
                        arrayOf(
                            BABY_IDX_EXTRA_KEY to babyIdx,
                            BABY_BIRTH_DATE_EXTRA_KEY to babyBirthDate,
                            SPEC_DATE_EXTRA_KEY to specDate,
                        )
                    )
                }

                else -> {}
            }
        }
    }
}
