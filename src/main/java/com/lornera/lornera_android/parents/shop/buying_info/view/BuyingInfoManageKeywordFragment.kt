/*
 * Lets the user view, add and delete shop notification keywords. On view creation it observes
 * three LiveData results from the view model, adds a "등록" button inside the edit text and starts
 * the first keyword fetch. Adding or deleting goes through the view model, and a result code of 0
 * posts an empty fragment result under REQUEST_KEY and fetches the list again. Every fetched list
 * rebuilds the chips from scratch, and non-zero codes end in a toast. A progress dialog opened
 * before the first fetch or an add is closed when a list or an error code arrives.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.dispatcher.OnBackKeyPressedDispatcher
import com.lornera.lornera_android.core.model.ShopMyKeywordInfo
import com.lornera.lornera_android.core.ui.PushEnableFeaturesDialog
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentBuyingInfoManageKeywordBinding
import com.lornera.lornera_android.databinding.ViewBuyingInfoKeywordBinding
import com.lornera.lornera_android.parents.shop.buying_info.viewmodel.BuyingInfoManageKeywordViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.LifecycleExtension
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

import org.apmem.tools.layouts.FlowLayout

class BuyingInfoManageKeywordFragment : BaseFragment<FragmentBuyingInfoManageKeywordBinding>(), View.OnClickListener {

    companion object {

        /**
         * Key for the empty bundle posted after each successful add or delete, so a listener
         * learns only that the keywords changed.
         */
        val REQUEST_KEY = "BuyingInfoManageKeywordFragment"

        fun newInstance(): BuyingInfoManageKeywordFragment {
            return BuyingInfoManageKeywordFragment()
        }
    }

    private val viewModel: BuyingInfoManageKeywordViewModel by viewModels()

    /**
     * Enabled from construction and registered in onAttach with this fragment as owner. The
     * isAdded guard returns before viewLifecycleOwner is read on a detached fragment, and
     * requireView() throws IllegalStateException if no view exists when the block runs.
     */
    private val onBackPressedCallback = object : OnBackKeyPressedDispatcher.OnBackKeyPressedCallback(true) {
        override fun onDispatched() {
            if (!isAdded) return
            LifecycleExtension.runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
                requireView()
                FragmentExtension.previousOrBack(parentFragmentManager, parentBaseActivity)
            }
        }
    }

    override fun inflateBinding(): FragmentBuyingInfoManageKeywordBinding {
        return FragmentBuyingInfoManageKeywordBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentBaseActivity?.onBackKeyPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    /**
     * Returns the root of the binding built by inflateBinding instead of inflating with the given
     * inflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    /**
     * Observers use viewLifecycleOwner so they stop when the view is destroyed. The progress
     * dialog opened before the fetch is closed by handleAddedKeyword or by an error handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.addKeywordResult.observe(viewLifecycleOwner) { handleAddKeywordResult(it) }
        viewModel.deleteKeywordResult.observe(viewLifecycleOwner) { handleDeleteKeywordResult(it) }
        viewModel.keywords.observe(viewLifecycleOwner) { handleAddedKeyword(it) }

        bind.toolbar.setNavigationOnClickListener {
            FragmentExtension.previousFragment(parentFragmentManager)
        }

        setLayout()
        executeProgressDialog()
        viewModel.getMyShopKeywords()
    }

    /**
     * Only clicks from the edit text's current sub view count. Blank input after trimming or a
     * list already holding 30 keywords is rejected locally before addKeyword is called.
     */
    override fun onClick(v: View?) {
        if (v == null) return

        val id = v.id

        if (id == bind.editText.getSubView()?.id) {
            val keyword = bind.editText.text?.toString()?.trim() ?: ""
            if (keyword.isEmpty()) {
                showNoticeDialog("알림 받을 키워드를 입력해 주세요.")
                return
            }
            val keywords = viewModel.keywords.value
            // Before the first list arrives the value is null, so this check passes and the add
            // goes ahead.
            if(keywords?.size == 30) {
                showNoticeDialog("키워드는 최대 30개까지 추가할 수 있어요.")
                return
            }
            executeProgressDialog()
            viewModel.addKeyword(keyword)
        }
    }

    private fun setLayout() {
        // Clearing first keeps a single register button in the edit text, even if setLayout runs
        // again.
        bind.editText.clearSubView()
        val videoImageView = VectorDrawableTextView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text = "등록"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
            setTextColor(Color.parseColor("#c734ff"))
            setOnClickListener(this@BuyingInfoManageKeywordFragment)
        }
        bind.editText.addSubView(videoImageView)
    }

    /**
     * Rebuilds the chip list on every emission. For example, 3 items give the counter "3/30" with
     * "3" emphasised in #c734ff. A null list counts as 0, shows "0/30" and adds no chips.
     */
    private fun handleAddedKeyword(list: Array<ShopMyKeywordInfo>?) {
        removeProgressDialog()
        bind.flowLayout.removeAllViews()
        val size = list?.size ?: 0
        bind.addedKeywordCount.setText(TextStyleBuilder(requireContext())
            .setText("$size/30")
            .setTextColor("#c734ff")
            .setEmphasizedText(size.toString())
            .setEmphasizedCount(1)
            .getText())
        list?.forEach { info ->
            val itemBind = ViewBuyingInfoKeywordBinding.inflate(layoutInflater, bind.flowLayout, false)
            itemBind.root.layoutParams = FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, CommonUtils.getDp(16).toInt(), CommonUtils.getDp(22).toInt(), 0)
            }
            itemBind.contents.text = info.keyword
            // Deletes by the server index captured for this chip; no progress dialog is opened for
            // a delete.
            itemBind.closeImage.setOnClickListener {
                viewModel.deleteKeyword(info.idx)
            }
            bind.flowLayout.addView(itemBind.root)
        }
    }

    /**
     * Code 0 notifies the listener and fetches again, and that fetch's list closes any open
     * dialog. Any other code closes the dialog and shows a generic error toast.
     */
    private fun handleDeleteKeywordResult(resCode: Int) {
        if(resCode == 0) {
            setFragmentResult(REQUEST_KEY, bundleOf())
            viewModel.getMyShopKeywords()
        } else {
            removeProgressDialog()
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Code 0 clears the input, fetches the list again under a progress dialog, and shows the
     * push-permission dialog when notifications are off and the preference flag is unset. The flag
     * is saved only when that dialog's callback runs.
     */
    private fun handleAddKeywordResult(resCode: Int) {
        if(resCode == 0) {
            setFragmentResult(REQUEST_KEY, bundleOf())
            bind.editText.setText("")
            toast("키워드가 등록되었어요.")
            executeProgressDialog()
            viewModel.getMyShopKeywords()
            if (!CommonUtils.areNotificationsEnabled(requireContext())) {
                if (!PreferenceUtils.getBoolean(requireContext(), "is_shown_shop_alarm_popup")) {
                    PushEnableFeaturesDialog.newInstance {
                        PreferenceUtils.putBoolean(requireContext(), "is_shown_shop_alarm_popup", true)
                    }.show(childFragmentManager, null)
                }
            }
        } else {
            removeProgressDialog()
            // Code 1 means the keyword already exists, code 2 means the 30-keyword limit was
            // reached, and other codes get the generic error.
            if(resCode == 1) toast("이미 등록된 키워드예요.")
            else if(resCode == 2) toast("키워드는 30개까지 등록할 수 있어요.")
            else toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }
}
