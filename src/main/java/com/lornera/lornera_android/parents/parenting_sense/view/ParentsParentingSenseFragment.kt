/*
 * Hosts a web view of parenting content for the currently chosen baby and connects its page events
 * to native screens, dialogs and a progress bar. On view creation it shows a progress dialog and
 * asks the view model for the baby list. The list arrives through the view model's LiveData and is
 * handled in handleBabyList, which picks a baby and loads the page. Choosing a baby from a dialog
 * stores its idx in preferences and reloads the page. Returning with RESULT_OK from either write
 * screen refetches the list in "added" mode, which opens the selection dialog instead of picking a
 * baby on its own.
 */
package com.lornera.lornera_android.parents.parenting_sense.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.listener.BottomMenuFragmentImpl
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.FragmentParentsParentingSenseBinding
import com.lornera.lornera_android.parents.child_development.view.ChildDevelopmentMainActivity
import com.lornera.lornera_android.parents.child_development.view.ChildDevelopmentSelectBabyDialog
import com.lornera.lornera_android.parents.parenting_sense.viewmodel.ParentsParentingSenseViewModel
import com.lornera.lornera_android.parents.write_baby_info.view.WriteBabyInfoActivity
import com.lornera.lornera_android.parents.write_profile_new.view.WriteParentsInfoActivity
import com.lornera.lornera_android.utils.LinksUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils

import org.jetbrains.anko.support.v4.browse

class ParentsParentingSenseFragment :
    BaseFragment<FragmentParentsParentingSenseBinding>(), BottomMenuFragmentImpl {

    /**
     * Scoped to this fragment. Its babyList pairs a flag for "fetched after adding a baby" with
     * the list, and selectedBaby is the baby that getPageInfo puts into the page URL.
     */
    private val viewModel by viewModels<ParentsParentingSenseViewModel>()

    override fun inflateBinding(): FragmentParentsParentingSenseBinding {
        return FragmentParentsParentingSenseBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(Color.parseColor("#ffffff"))
        applyStatusBarInsetPadding(view)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // is split into handleBabyList's two arguments.
        viewModel.babyList.observe(viewLifecycleOwner) {
            handleBabyList(it.first, it.second)
        }
        bind.webView.apply {
            setOnNewBaby {
                WriteBabyInfoActivity.startActivity(this@ParentsParentingSenseFragment)
            }
            setOnOpenRecordBaby {
                ChildDevelopmentMainActivity.startActivity(this@ParentsParentingSenseFragment)
            }
            // Reads the last emitted list rather than fetching again, so a list that has not
            // loaded yet is treated the same as an empty one.
            setOnChangeBaby {
                val babyList = viewModel.babyList.value?.second
                if (babyList.isNullOrEmpty()) {
                    showNoticeDialog("변경할 수 있는 아이가 없어요.")
                } else {
                    val dialogFragment = ChildDevelopmentSelectBabyDialog.newInstance(
                        babyList = babyList,
                        selectBabyInfo = viewModel.selectedBaby,
                        preventSelectPreventBaby = false
                    ) { babyInfo ->
                        if (babyInfo == null) WriteParentsInfoActivity.startActivity(this@ParentsParentingSenseFragment)
                        else {
                            PreferenceUtils.putInt(requireContext(), "childDevelopmentSelectBabyIdxKey", babyInfo.idx.toInt())
                            viewModel.selectedBaby = babyInfo
                            getPageInfo()
                        }
                    }
                    dialogFragment.show(childFragmentManager, null)
                }
            }
            setOnProgressChange { view, newProgress ->
                handleProgress(newProgress.toInt())
            }
            // The page-finished handler fades this container out, so each new load sets alpha and
            // visibility back before the bar is shown.
            setOnPageStarted { view, url, favicon ->
                bind.progressContainer.apply {
                    alpha = 1f
                    visibility = View.VISIBLE
                }
            }
            setOnPageFinished { view, url ->
                ViewAnimationUtils.startFadeOutAnimation(
                    view = bind.progressContainer,
                    duration = 80
                )
                ViewAnimationUtils.startFadeInAnimation(
                    view = this,
                    duration = 200
                )
            }
            // The page waits on result. It is confirmed only when the notice dialog's callback
            // runs, and a null message or result skips the dialog.
            setOnJsAlert { view, url, message, result ->
                if (message == null || result == null) return@setOnJsAlert
                val dialogFragment = NoticeDialogFragment.newInstance(message) {
                    result.confirm()
                }
                dialogFragment.show(requireActivity().supportFragmentManager, null)
            }
            setOnJsConfirm { view, url, message, result ->
                if (message == null || result == null) return@setOnJsConfirm
                // Button index 0 confirms the JavaScript confirm and any other index cancels it.
                val dialogFragment = CheckActionDialogFragment.newInstance(message) { which ->
                    if (which == 0) result.confirm()
                    else result.cancel()
                }
                dialogFragment.show(requireActivity().supportFragmentManager, null)
            }
            // Intents for in-page links are passed to LinksUtils together with the host activity,
            // if it is a BaseActivity, and this fragment's userType.
            setOnDispatchUrlLoading { intent ->
                LinksUtils.handleAppLinksAction(
                    activity = requireActivity() as? BaseActivity<*>,
                    intent = intent,
                    navView = null,
                    userType = userType
                )
            }
            setOnOpenNewWeb { url, openExternalPageInfo ->
                CommonWebViewActivity.startActivity(
                    this@ParentsParentingSenseFragment,
                    url,
                    openExternalPageInfo.title,
                    openExternalPageInfo.hideAppbar
                )
            }
            setOnOpenBrowser { url, info ->
                browse(url)
            }
            setOnExecuteIndicator {
                executeProgressDialog()
            }
            setOnRemoveIndicator {
                removeProgressDialog()
            }
        }
        // A false flag means handleBabyList selects a baby without a dialog and loads the page
        // directly.
        executeProgressDialog()
        viewModel.getBabyList(false)
    }

    /**
     * Refresh happens in two steps: the first call scrolls a scrolled page back to the top, and
     * only a call made while already at the top reloads it.
     */
    override fun onRefresh() {
        if (bind.webView.scrollY > 0)
            bind.webView.scrollTo(0, 0)
        else getPageInfo()
    }

    override fun getPageInfo() {
        // The URL carries the user token and the selected baby's idx. The idx is -1 when no baby
        // is selected, for example when the list is empty.
        bind.webView.loadUrl("https://parenting.example?token=${BaseApplication.instance?.userToken}&baby_idx=${viewModel.selectedBaby?.idx?.toInt() ?: -1}&version=2.16.35")
    }

    /**
     * In added mode with a non-empty list, the progress dialog is removed and the user picks from
     * the dialog. The early return skips automatic selection, and the dialog's callback loads the
     * page. Otherwise the stored idx is matched, falling back to the first baby. For example, with
     * idx values [3, 7], a stored 7 selects 7 and a stored 9 selects 3. An empty or null list
     * clears the selection.
     */
    private fun handleBabyList(isAddedBaby: Boolean, babyList: Array<BabyInfoModel>?) {
        if (isAddedBaby) {
            removeProgressDialog()
            if (!babyList.isNullOrEmpty()) {
                val dialogFragment = ChildDevelopmentSelectBabyDialog.newInstance(
                    babyList = babyList,
                    selectBabyInfo = viewModel.selectedBaby,
                    preventSelectPreventBaby = false
                ) { babyInfo ->
                    if (babyInfo == null) WriteParentsInfoActivity.startActivity(this@ParentsParentingSenseFragment)
                    else {
                        PreferenceUtils.putInt(
                            requireContext(),
                            "childDevelopmentSelectBabyIdxKey",
                            babyInfo.idx.toInt()
                        )
                        viewModel.selectedBaby = babyInfo
                        getPageInfo()
                    }
                }
                dialogFragment.show(childFragmentManager, null)
                return
            }
        }
        if (!babyList.isNullOrEmpty()) {
            val selectBabyIdx = PreferenceUtils.getInt(
                requireContext(),
                "childDevelopmentSelectBabyIdxKey"
            )
            viewModel.selectedBaby = babyList.firstOrNull { it.idx.toInt() == selectBabyIdx }
                ?: babyList.first()
        } else viewModel.selectedBaby = null
        getPageInfo()
    }

    /**
     * The width is applied on the container's next pre-draw, so it uses the container's laid-out
     * width. For example, on a 1000px container, 40 gives 400px. At density 3, progress 0 gives 0,
     * which is below 15px and becomes 15px.
     */
    private fun handleProgress(newProgress: Int) {
        bind.progressContainer.doOnPreDraw { container ->
            val targetWidth = container.width * (newProgress / 100f)
            // keep the bar at least 5dp wide
            val minWidth = 5 * requireContext().resources.displayMetrics.density
            val originWidth = if (targetWidth < minWidth) minWidth else targetWidth
            bind.progress.apply {
                layoutParams = layoutParams.apply { width = originWidth.toInt() }
            }
        }
    }

    /**
     * Only successful returns from the baby or parent write screens refetch the list. The true
     * flag routes the result into handleBabyList's selection-dialog path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && (requestCode == WriteBabyInfoActivity.REQUEST_CODE || requestCode == WriteParentsInfoActivity.REQUEST_CODE)) {
            executeProgressDialog()
            viewModel.getBabyList(true)
        }
    }

    /**
     * Bottom menu data is accepted but not acted on.
     */
    override fun onDataReceived(data: BottomMenuModel.BottomMenuArgs) {

    }

    companion object {

        /**
         * Creates the fragment without arguments, since everything it shows comes from the view
         * model and preferences.
         */
        fun newInstance(): ParentsParentingSenseFragment {
            return ParentsParentingSenseFragment()
        }
    }
}
