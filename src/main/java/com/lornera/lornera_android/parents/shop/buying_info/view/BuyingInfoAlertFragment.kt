/*
 * Shows the shop's keyword alert list, lets the user delete one alert or all of them, and opens
 * either the keyword management screen or a search screen for a tapped alert. onViewCreated asks
 * the ViewModel for the page data once, and the LiveData observers then draw the list, the keyword
 * count and the delete results. The isEditMode flag is shared by the toolbar, the back-key
 * callback, the edit button and each new adapter. Every read or delete posts an empty fragment
 * result under REQUEST_KEY, which only signals to a listener that something changed.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.dispatcher.OnBackKeyPressedDispatcher
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.model.ShopCategoryInfo
import com.lornera.lornera_android.core.model.ShopPushInfo
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.FragmentBuyingInfoAlertBinding
import com.lornera.lornera_android.parents.shop.buying_info.adapter.BuyingInfoAlertAdapter
import com.lornera.lornera_android.parents.shop.buying_info.viewmodel.BuyingInfoAlertViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.LifecycleExtension
import com.lornera.lornera_android.utils.ViewUtils

class BuyingInfoAlertFragment : BaseFragment<FragmentBuyingInfoAlertBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * The categories are stored as a Serializable under CATEGORIES_KEY, read back lazily by
         * categories, and only passed on to the search screen.
         */
        fun newInstance(categories: Array<ShopCategoryInfo>): BuyingInfoAlertFragment {
            val fragment = BuyingInfoAlertFragment()
            val bundle = Bundle()
            bundle.putSerializable(CATEGORIES_KEY, categories)

            fragment.arguments = bundle
            return fragment
        }

        /**
         * The result is always sent with an empty bundle, so a listener learns only that the alert
         * list changed, not what changed.
         */
        val REQUEST_KEY = BuyingInfoAlertFragment::class.java.simpleName
        private const val CATEGORIES_KEY = "CATEGORIES_KEY"
    }

    private val viewModel: BuyingInfoAlertViewModel by viewModels()
    private var isEditMode = false

    /**
     * The lazy listener is built once per fragment instance, so onDestroyView removes the same
     * object it added. screenHeight is read on first use, which needs an attached activity. For
     * example, with a height of 2000 and a scroll offset of 2100, the top button shows.
     */
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener(){
            val screenHeight = ViewUtils.getApplicationHeight(requireActivity())
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                bind.topButton.visibility =
                    if(recyclerView.computeVerticalScrollOffset() > screenHeight) View.VISIBLE
                    else View.GONE
            }
        }
    }

    private val categories: Array<ShopCategoryInfo>? by lazy{
        // The safe cast yields null when the argument is missing or of another type, and that null
        // is passed on to the search screen.
        arguments?.getSerializable(CATEGORIES_KEY) as? Array<ShopCategoryInfo>?
    }

    override fun inflateBinding(): FragmentBuyingInfoAlertBinding =
        FragmentBuyingInfoAlertBinding.inflate(layoutInflater)

    /**
     * The first back press leaves edit mode and the next one navigates back. The isAdded check is
     * needed because the callback is registered in onAttach, before any view exists.
     */
    private val onBackPressedCallback = object : OnBackKeyPressedDispatcher.OnBackKeyPressedCallback(true) {
        override fun onDispatched() {
           if(isAdded){
               // The block runs once the view lifecycle reaches CREATED, and requireView throws if
               // no view is present at that point.
               LifecycleExtension.runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
                   requireView()
                   if(isEditMode){
                       isEditMode = false
                       handleEditMode(false)
                   } else {
                       FragmentExtension.previousOrBack(parentFragmentManager, parentBaseActivity)
                   }
               }
           }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as the owner, so the callback is tied to the fragment's
        // lifecycle and not to its view.
        parentBaseActivity?.onBackKeyPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // bind comes from BaseFragment through inflateBinding, so the inflater argument is not
        // used here.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObserver()
        // Mirrors the back-key callback, but calls previousFragment instead of previousOrBack.
        bind.toolbar.setNavigationOnClickListener {
            if(isEditMode){
                isEditMode = false
                handleEditMode(false)
            } else {
                FragmentExtension.previousFragment(parentFragmentManager)
            }
        }

        bind.topButton.setOnClickListener(this)
        bind.modifyKeywordButton.setOnClickListener(this)
        bind.editButton.setOnClickListener(this)
        bind.notExistAddKeywordButton.setOnClickListener(this)
        bind.allRemoveButton.setOnClickListener(this)

        // Edit mode is reset each time the view is recreated. No adapter is set yet at this point,
        // so only the buttons change.
        isEditMode = false
        handleEditMode(isEditMode)

        val recyclerView = bind.recyclerView
        recyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            setHasFixedSize(true)
            addOnScrollListener(scrollListener)
        }

        // When the manage-keyword screen returns, only the keyword count is reloaded, not the
        // alert list.
        setFragmentResultListener(BuyingInfoManageKeywordFragment.REQUEST_KEY) { _, _ ->
            viewModel.getMyKeywordCountInfo()
        }

        // A callFinish value means the first load already finished in this ViewModel. When the
        // view is recreated, the observers then redraw from the cached LiveData without a new
        // request. The callFinish observer closes the dialog.
        if(viewModel.callFinish.value == null){
            executeProgressDialog()
            viewModel.getPageInfo()
        }
    }

    private fun setObserver(){
        viewModel.pushList.observe(viewLifecycleOwner) {
            // The data is copied into a fresh list, so a null value becomes an empty list and
            // shows the empty state.
            val list : MutableList<ShopPushInfo> = mutableListOf()
            it?.let { list.addAll(it) }
            handlePushList(list)
        }

        viewModel.callFinish.observe(viewLifecycleOwner) {
            removeProgressDialog()
        }

        viewModel.totalKeywordCount.observe(viewLifecycleOwner) {
            handleKeywordCount(it)
        }

        viewModel.deletePushResult.observe(viewLifecycleOwner){
            handleDeletePush(it)
        }

        viewModel.deleteAllPushResult.observe(viewLifecycleOwner){
            handleDeleteAllResult(it)
        }
    }

    override fun onDestroyView() {
        bind.recyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        v?.let {
            when(it.id){
                bind.topButton.id -> bind.recyclerView.anchorSmoothScrollToPosition(0)
                bind.editButton.id -> {
                    isEditMode = !isEditMode
                    handleEditMode(isEditMode)
                }
                bind.allRemoveButton.id -> {
                    // The dialog is closed in handleDeleteAllResult when deleteAllPushResult
                    // emits.
                    executeProgressDialog()
                    viewModel.deleteAllShopPush()
                }

                // Both the modify button and the empty-state add button open the same keyword
                // management screen.
                bind.modifyKeywordButton.id,
                bind.notExistAddKeywordButton.id -> parentFragmentManager.changeFragment(
                    this,
                    BuyingInfoManageKeywordFragment.newInstance(),
                    false,
                    FragmentExtension.DEFAULT_ANIMATION,
                    null)
            }
        }
    }

    private fun handleEditMode(isEditMode: Boolean) {
        // The adapter is null while the list is empty, so in that case only the buttons and labels
        // change.
        val adapter = bind.recyclerView.adapter as? BuyingInfoAlertAdapter
        if(isEditMode){
            bind.allRemoveButtonContainer.visibility = View.VISIBLE
            bind.editButton.text = "확인"
        } else {
            bind.allRemoveButtonContainer.visibility = View.GONE
            bind.editButton.text = "편집"
        }
        adapter?.editMode = isEditMode
    }

    private fun handlePushList(list : MutableList<ShopPushInfo>?){
        if(list.isNullOrEmpty()){
            bind.notExistContainer.visibility = View.VISIBLE
            bind.editButton.visibility = View.GONE
            bind.existContainer.visibility = View.GONE
        } else {
            bind.notExistContainer.visibility = View.GONE
            bind.editButton.visibility = View.VISIBLE
            bind.existContainer.visibility = View.VISIBLE
            val recyclerView = bind.recyclerView
            // A new adapter is built on every list emission and copies the current edit mode, so a
            // refresh during editing keeps the delete controls.
            val adapter = BuyingInfoAlertAdapter(list.toMutableList()).apply { editMode = isEditMode }
            adapter.listener = { index : Int, model : ShopPushInfo ->
                when(index) {
                    // Index 0 is a delete tap. The result comes back as the deleted idx through
                    // deletePushResult, which is handled in handleDeletePush.
                    0 -> {
                        executeProgressDialog()
                        viewModel.deleteShopPush(model.idx)
                    }
                    1 -> {
                        // An unread alert (readStatus 0) is marked read locally before the server
                        // call, so the row redraws at once. The change is also signalled under
                        // REQUEST_KEY.
                        if(model.readStatus == 0){
                            setFragmentResult(REQUEST_KEY, bundleOf())
                            model.readStatus = 1
                            adapter.notifyDataSetChanged()
                            viewModel.readShopPush(model.idx)
                        }
                        // The alert's contents and the push code of PUSH_PARENTS_RECEIVED_KEYWORD
                        // are passed to the search screen, together with the categories.
                        val param = BottomMenuModel.BottomMenuArgs.ShopPushParams(
                            -1,
                            model.contents,
                            "",
                            "",
                            -1,
                            LinksType.PUSH_PARENTS_RECEIVED_KEYWORD.pushCode
                        )

                        parentFragmentManager.changeFragment(
                            this,
                            BuyingInfoSearchAutoCompleteFragment.newInstance(param, categories),
                            false,
                            FragmentExtension.DEFAULT_ANIMATION,
                            null)
                    }
                }
            }
            recyclerView.adapter = adapter
        }
    }

    private fun handleKeywordCount(count: Int){
        bind.totalKeywordCount.text = "알림 받는 키워드 ${count}개"
    }

    /**
     * A pushIdx of zero or more means success and carries the deleted idx. A negative value shows
     * the error toast.
     */
    private fun handleDeletePush(pushIdx: Int){
        removeProgressDialog()
        if(pushIdx >= 0){
            setFragmentResult(REQUEST_KEY, bundleOf())
            (bind.recyclerView.adapter as? BuyingInfoAlertAdapter)?.let {
                // The list is searched from the end and only the first match is removed. For
                // example, with idx values [5, 9, 5] and pushIdx 5, index 2 is removed, leaving
                // [5, 9].
                for(i in it.list.lastIndex downTo 0){
                    if(it.list[i].idx == pushIdx){
                        it.list.removeAt(i)
                        break
                    }
                }
                if(it.list.isEmpty()){
                    /** 전체 알림을 삭제하거나, 해당 알림만 삭제할 때 알림 개수가 0일 경우 */
                    bind.notExistContainer.visibility = View.VISIBLE
                    bind.editButton.visibility = View.GONE
                    bind.existContainer.visibility = View.GONE
                    // The adapter is cleared so that later handleEditMode calls find no adapter.
                    bind.recyclerView.adapter = null
                } else {
                    /** 알림이 삭제된 list를 리스트에 반영합니다. */
                    it.notifyDataSetChanged()
                }
            }
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    private fun handleDeleteAllResult(resCode: Int) {
        removeProgressDialog()
        // Only resCode 0 clears the list. Any other code just closes the dialog, with no message.
        if(resCode == 0){
            setFragmentResult(REQUEST_KEY, bundleOf())
            bind.notExistContainer.visibility = View.VISIBLE
            bind.editButton.visibility = View.GONE
            bind.existContainer.visibility = View.GONE
            bind.recyclerView.adapter = null
        }
    }
}
