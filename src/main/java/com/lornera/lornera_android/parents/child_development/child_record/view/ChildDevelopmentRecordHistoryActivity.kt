/*
 * Shows one baby's growth record history, picked by an index passed in the launch intent, under
 * four tabs that swap fragments inside tabContainerView. Callers open it for a result with
 * REQUEST_CODE, from either a Fragment or an Activity. The ViewModel holds the loaded baby info,
 * the chosen tab id, each tab's page month and a load-finished signal, and the activity observes
 * these to close the progress dialog, fill the header and set its result. Tapping the tab already
 * shown forces a refresh, while tapping another tab highlights it and swaps in its fragment. When
 * the record screen returns OK, page info is reloaded for the month of whichever tab is shown.
 */
package com.lornera.lornera_android.parents.child_development.child_record.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ActivityChildDevelopmentRecordHistoryBinding
import com.lornera.lornera_android.parents.child_development.child_record.viewmodel.ChildDevelopmentRecordHistoryViewModel
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.FragmentExtension.currentFragment
import org.jetbrains.anko.internals.AnkoInternals

class ChildDevelopmentRecordHistoryActivity: BaseActivity<ActivityChildDevelopmentRecordHistoryBinding>(), View.OnClickListener {
    companion object {
        private const val BABY_IDX_EXTRA_KEY = "BABY_IDX_EXTRA_KEY"
        const val REQUEST_CODE = 9017

        fun startActivity(
            context: Any?,
            babyIdx: Int
        ) {
            // A null context returns quietly and nothing is launched.
            context ?: return

            // Launching from the fragment sends the result to the fragment's own onActivityResult.
            // The intent is built against the host activity through requireActivity, which throws
            // if the fragment is not attached.
            if (context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        ChildDevelopmentRecordHistoryActivity::class.java,
                        arrayOf(BABY_IDX_EXTRA_KEY to babyIdx)
                    ),
                    REQUEST_CODE
                )
            }

            // This is a separate check, not an else branch, so a context that is neither a
            // Fragment nor an Activity launches nothing.
            if (context is Activity) {
                AnkoInternals.internalStartActivityForResult(
                    context,
                    ChildDevelopmentRecordHistoryActivity::class.java,
                    REQUEST_CODE,
                    arrayOf(BABY_IDX_EXTRA_KEY to babyIdx)
                )
            }
        }
    }

    private val viewModel by viewModels<ChildDevelopmentRecordHistoryViewModel>()

    override fun inflateBinding(): ActivityChildDevelopmentRecordHistoryBinding = ActivityChildDevelopmentRecordHistoryBinding.inflate(layoutInflater)

    /**
     * The extra is read on first use in onCreate. A missing extras bundle or a missing key both
     * resolve to the -1 sentinel.
     */
    private val babyIdx by lazy {
        intent.extras?.getInt(BABY_IDX_EXTRA_KEY, -1) ?: -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Without a valid index the screen closes before any observer is attached or any load
        // starts.
        if (babyIdx == -1) return finish()

        // Any emission closes the progress dialog, whether it was opened by the first load below
        // or by a refresh in onActivityResult.
        viewModel.callFinish.observe(this) { removeProgressDialog() }
        viewModel.babyInfo.observe(this) { handleBabyInfo(it) }
        // The result is set to OK so that the launching screen knows the data changed.
        viewModel.requireRefresh.observe(this) { setResult(RESULT_OK) }

        bind.toolbar.setNavigationOnClickListener { finish() }
        bind.recordButtonView.setOnClickListener(this)
        bind.allTypeButton.setOnClickListener(this)
        bind.heightTypeButton.setOnClickListener(this)
        bind.weightTypeButton.setOnClickListener(this)
        bind.headCircumferenceTypeButton.setOnClickListener(this)

        // The ViewModel outlives configuration changes, so the chosen tab's highlight comes back
        // after recreation. The value -1 means no tab was tapped yet. The ids map 0 to all, 1 to
        // height and 2 to weight, and any other value maps to head circumference.
        if (viewModel.savedTabMenuId != -1) {
            handleTabMenuState(
                when (viewModel.savedTabMenuId) {
                    0 -> bind.allTypeButton
                    1 -> bind.heightTypeButton
                    2 -> bind.weightTypeButton
                    else -> bind.headCircumferenceTypeButton
                }
            )
        }

        // After recreation, a non-null callFinish means the first load already ended, so loading
        // and re-adding the All fragment are skipped. If the load had not finished, everything
        // below runs again.
        if (savedInstanceState != null && viewModel.callFinish.value != null) return

        executeProgressDialog()

        viewModel.getPageInfo(
            bidx = babyIdx
        )

        // A fresh load always starts on the All tab.
        supportFragmentManager.changeFragment(
            bind.tabContainerView,
            ChildDevelopmentRecordHistoryAllFragment.newInstance()
        )
    }

    override fun onBackPressedCompat() = finish()

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            bind.recordButtonView.id -> {
                // The record button does nothing until baby info has loaded. A null birthDate is
                // passed on as an empty string.
                if (viewModel.babyInfo.value != null) {
                    ChildDevelopmentRecordActivity.startActivity(
                        context = this,
                        babyIdx = babyIdx,
                        babyBirthDate = viewModel.babyInfo.value?.birthDate ?: ""
                    )
                }
            }

            bind.allTypeButton.id -> {
                val fragment = currentFragment(this, bind.tabContainerView)

                // When the shown fragment already matches this tab, its content is refreshed in
                // place instead of replacing the fragment.
                if (fragment is ChildDevelopmentRecordHistoryAllFragment) {
                    fragment.onRefresh(
                        forceRefresh = true
                    )
                } else {
                    handleTabMenuState(bind.allTypeButton)

                    // The stored id must match the mapping used in onCreate to restore the
                    // highlight.
                    viewModel.savedTabMenuId = 0

                    supportFragmentManager.changeFragment(
                        bind.tabContainerView,
                        ChildDevelopmentRecordHistoryAllFragment.newInstance()
                    )
                }
            }

            bind.heightTypeButton.id -> {
                val fragment = currentFragment(this, bind.tabContainerView)

                // The same pattern repeats for each remaining tab, each with its own fragment type
                // and saved id.
                if (fragment is ChildDevelopmentRecordHistoryHeightFragment) {
                    fragment.onRefresh(
                        forceRefresh = true
                    )
                } else {
                    handleTabMenuState(bind.heightTypeButton)

                    viewModel.savedTabMenuId = 1

                    supportFragmentManager.changeFragment(
                        bind.tabContainerView,
                        ChildDevelopmentRecordHistoryHeightFragment.newInstance()
                    )
                }
            }

            bind.weightTypeButton.id -> {
                val fragment = currentFragment(this, bind.tabContainerView)

                if (fragment is ChildDevelopmentRecordHistoryWeightFragment) {
                    fragment.onRefresh(
                        forceRefresh = true
                    )
                } else {
                    handleTabMenuState(bind.weightTypeButton)

                    viewModel.savedTabMenuId = 2

                    supportFragmentManager.changeFragment(
                        bind.tabContainerView,
                        ChildDevelopmentRecordHistoryWeightFragment.newInstance()
                    )
                }
            }

            bind.headCircumferenceTypeButton.id -> {
                val fragment = currentFragment(this, bind.tabContainerView)

                if (fragment is ChildDevelopmentRecordHistoryHeadSizeFragment) {
                    fragment.onRefresh(
                        forceRefresh = true
                    )
                } else {
                    handleTabMenuState(bind.headCircumferenceTypeButton)

                    viewModel.savedTabMenuId = 3

                    supportFragmentManager.changeFragment(
                        bind.tabContainerView,
                        ChildDevelopmentRecordHistoryHeadSizeFragment.newInstance()
                    )
                }
            }
        }
    }

    /**
     * Only RESULT_OK replies to the record screen's REQUEST_CODE are handled; all other results
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ChildDevelopmentRecordActivity.REQUEST_CODE -> {
                    // The result is passed upward so this screen's own caller also learns that a
                    // record was added.
                    setResult(RESULT_OK)

                    executeProgressDialog()

                    // The shown fragment's type picks which month to reload. For example, with the
                    // height tab shown, heightPageMonth is sent to refreshPageInfo.
                    val fragment = currentFragment(this, bind.tabContainerView)

                    if (fragment is ChildDevelopmentRecordHistoryAllFragment) {
                        viewModel.refreshPageInfo(
                            bidx = babyIdx,
                            date = viewModel.allPageMonth
                        )
                    } else if (fragment is ChildDevelopmentRecordHistoryHeightFragment) {
                        viewModel.refreshPageInfo(
                            bidx = babyIdx,
                            date = viewModel.heightPageMonth
                        )
                    } else if (fragment is ChildDevelopmentRecordHistoryWeightFragment) {
                        viewModel.refreshPageInfo(
                            bidx = babyIdx,
                            date = viewModel.weightPageMonth
                        )
                    } else if (fragment is ChildDevelopmentRecordHistoryHeadSizeFragment) {
                        viewModel.refreshPageInfo(
                            bidx = babyIdx,
                            date = viewModel.headSizePageMonth
                        )
                    } else {
                        // No refresh is requested for an unrecognized fragment, so the dialog
                        // opened above is closed here directly.
                        removeProgressDialog()
                    }
                }
            }
        }
    }

    private fun handleTabMenuState(
        view: VectorDrawableTextView
    ) {
        // Only children that are VectorDrawableTextView are recolored, and others are skipped. The
        // tapped view is matched by equality, so exactly the passed view gets the selected color
        // and every other tab gets the default color.
        for (i in 0 until bind.tabMenuContainerView.childCount) {
            (bind.tabMenuContainerView.getChildAt(i) as? VectorDrawableTextView)?.let { tabMenuView ->
                if (tabMenuView == view) {
                    tabMenuView.setTextColor(
                        Color.parseColor("#cd00ff")
                    )
                } else {
                    tabMenuView.setTextColor(
                        Color.parseColor("#3c3c3c")
                    )
                }
            }
        }
    }

    private fun handleBabyInfo(
        model: BabyInfoModel?
    ) {
        // A null model is treated as a failed load: an error toast is shown and the screen closes.
        model ?: run {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return finish()
        }

        // Only reached with a non-null model, so the header fields are filled from loaded data.
        bind.selectedBabyName.text = model.name

        bind.selectedBabyMonth.apply {
            // Shows month, the Korean age in parentheses, then sexText; the view stays hidden until the
            // first successful load.
            text = "${model.getMonth()}(${model.getKoreanAgeText()}) ${model.getSexText()}"

            visibility = View.VISIBLE
        }
    }
}
