/*
 * Shows the user's chat channels in a list backed by a channel collection, with a search mode for
 * two configured ids, an edit mode for deleting channels, and a tap-to-refresh title. getPageInfo
 * makes sure the chat connection is up using the stored token. setupCollection then builds a
 * collection wired to handler, and the first loadMore plus the collection events push channels
 * into the view model, whose channelList LiveData drives setChannelList to build or update the
 * adapter. Edit mode lives in three places at once: the adapter's isCheckedMode, the edit button's
 * label and color, and whether onBackPressedCallback is enabled. Each path that leaves edit mode
 * resets them together. Before each reload, and when the view or fragment goes away, the
 * collection is disposed and channels are cleared.
 */
package com.lornera.lornera_android.common.chat.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.chat.adapter.ChattingRoomListAdapter
import com.lornera.lornera_android.common.chat.viewmodel.ChattingRoomListViewModel
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.decoration.LinearVerticalSpacesItemDecoration
import com.lornera.lornera_android.core.dispatcher.OnBackKeyPressedDispatcher
import com.lornera.lornera_android.core.listener.BottomMenuFragmentImpl
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.FragmentChattingRoomListBinding
import com.lornera.lornera_android.parents.contract_manage.view.SelectContractTypeBottomSheet
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.LifecycleExtension
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.SendbirdUtils
import com.lornera.lornera_android.utils.ViewUtils
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.EventDetail
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.handler.GroupChannelCollectionHandler

class ChattingRoomListFragment : BaseFragment<FragmentChattingRoomListBinding>(),
    View.OnClickListener, BottomMenuFragmentImpl {

    /**
     * Scoped to the fragment rather than its view, so channelList, spinnerType and nameOrId
     * outlive view recreation and are read back in onViewCreated and setupChatBot.
     */
    private val viewModel by viewModels<ChattingRoomListViewModel>()
    /**
     * Lazy because getString needs an attached context; a userId equal to either entry switches
     * the screen into keyword search with an admin collection.
     */
    private val chatBotId by lazy {
        arrayOf(
            getString(R.string.chat_bot_dev),
            getString(R.string.chat_bot_live)
        )
    }

    /**
     * Created disabled and enabled only when the edit button turns checked mode on, so it
     * intercepts back presses only while editing.
     */
    private val onBackPressedCallback =
        object : OnBackKeyPressedDispatcher.OnBackKeyPressedCallback(false) {
            override fun onDispatched() {
                // The callback is registered in onAttach and can fire when no view exists, so it
                // bails out unless the fragment is added.
                if (!isAdded) return
                LifecycleExtension.runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
                    requireView()
                    (bind.chattingRoomListRecyclerView.adapter as? ChattingRoomListAdapter)?.run {
                        if (isCheckedMode) {
                            setEditMode(false)
                            bind.chatEditButton.apply {
                                setTextColor(Color.parseColor("#333333"))
                                text = "편집"
                            }
                        }
                    }
                    // Disabled even when the adapter was not in checked mode, so one activation
                    // handles exactly one back press.
                    isEnabled = false
                }
            }
        }

    override fun inflateBinding(): FragmentChattingRoomListBinding {
        return FragmentChattingRoomListBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as owner before any view exists, which is why onDispatched
        // goes through viewLifecycleOwner instead of touching bind directly.
        parentBaseActivity?.onBackKeyPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bind.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(Color.parseColor("#f8f9fa"))
        applyStatusBarInsetPadding(view)
        // Observers use viewLifecycleOwner so they detach at onDestroyView and are re-added on the
        // next view; the isAdded checks skip deliveries while detached.
        viewModel.apply {
            exitChannelFinish.observe(viewLifecycleOwner) {
                if (!isAdded) return@observe
                handleExitChannel()
            }

            channelList.observe(viewLifecycleOwner) {
                if (!isAdded) return@observe
                setChannelList(it)
            }

            refreshFinish.observe(viewLifecycleOwner) {
                if (!isAdded) return@observe
                // Repaints the whole list instead of item diffs after the view model signals a
                // refresh.
                bind.chattingRoomListRecyclerView.adapter?.notifyDataSetChanged()
            }
        }

        bind.apply {
            chatTitle.setOnClickListener(this@ChattingRoomListFragment)
            chattingRoomListNoExistButton.setOnClickListener(this@ChattingRoomListFragment)
            chatEditButton.setOnClickListener(this@ChattingRoomListFragment)
            searchButton.setOnClickListener(this@ChattingRoomListFragment)
        }

        // Only parents see the helper text and the button that opens the contract type bottom
        // sheet from the empty state.
        if (userType == UserType.PARENT) {
            bind.apply {
                chattingRoomListNoExistHelper.visibility = View.VISIBLE
                chattingRoomListNoExistButton.visibility = View.VISIBLE
            }
        } else {
            bind.apply {
                chattingRoomListNoExistHelper.visibility = View.GONE
                chattingRoomListNoExistButton.visibility = View.GONE
            }
        }

        bind.chattingRoomListRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            // Paging runs only when the listener reports state 1, and is skipped while listQuery
            // is loading or the collection reports no more pages; a loadMore error is dropped and
            // no items are appended.
            setLoadListener { loadState ->
                if (loadState == 1) {
                    if (viewModel.listQuery.isLoading) return@setLoadListener
                    if (viewModel.channelCollection?.hasMore == false) return@setLoadListener
                    viewModel.channelCollection?.loadMore { channels, e ->
                        if (e != null) {
                            return@loadMore
                        }

                        // Update a UI with the newly loaded channels list.
                        viewModel.insertChannels(channels)
                    }
                }
            }
            addItemDecoration(
                LinearVerticalSpacesItemDecoration(
                    0,
                    CommonUtils.getDp(8).toInt(),
                    ignoreTopSpacingOfTop = false,
                    ignoreBottomSpacingOfBottom = true
                )
            )
        }

        // The search container and spinner are set up only for the configured ids, and
        // setupCollection uses the same check to choose the admin collection.
        if (chatBotId.contains(userId)) {
            setupChatBot()
        }

        // Drops any leftover channels and collection so the reload below starts from an empty
        // list.
        clearCollection()
        if (viewModel.channelList.value.isNullOrEmpty()) executeProgressDialog()

        // Starts the connect-then-load sequence that eventually feeds channelList and dismisses
        // the progress dialog.
        getPageInfo()
    }

    /**
     * Disposes only the collection here; the cached channels are cleared later in onDestroy
     * through clearCollection.
     */
    override fun onDestroyView() {
        viewModel.channelCollection?.apply {
            dispose()
            viewModel.channelCollection = null
        }

        super.onDestroyView()
    }

    override fun onDestroy() {
        clearCollection()

        super.onDestroy()
    }

    /**
     * In admin mode the trimmed search text (empty when the text is null) is saved into nameOrId
     * so setupChatBot can restore it, and the spinner picks the mode: the second option passes 1,
     * anything else passes 0.
     */
    private fun setupCollection() {
        if (chatBotId.contains(userId)) {
            val keyword = bind.searchEditText.text?.toString()?.trim() ?: ""
            // 선택된 스피너 값 가져오기
            val nickNameCheck = bind.spinner.selectedItem == "아이디"
            viewModel.apply {
                nameOrId = keyword
                initAdminChannelCollection(if (nickNameCheck) 1 else 0, keyword, handler = handler)
            }
        } else {
            viewModel.initChannelCollection(handler = handler)
        }
    }

    /**
     * Disposing before nulling means a later setupCollection never leaves two collections
     * delivering events to handler.
     */
    private fun clearCollection() {
        viewModel.clearChannels()
        viewModel.channelCollection?.apply {
            dispose()
            viewModel.channelCollection = null
        }
    }

    /**
     * Routes live collection events into the view model: additions go to the front of the list,
     * deletions are matched by channel URL, and updates either move the channel (OnChannelChanged)
     * or change it in place.
     */
    private val handler = object : GroupChannelCollectionHandler {
        override fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>) {
            viewModel.insertChannelsFromFirst(channels.toList())
        }

        override fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>) {
            viewModel.removeChannels(deletedChannelUrls.toList())
        }

        override fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>) {
            // Only the view access is guarded; the view model updates below still run after the
            // fragment is detached. The notice follows this update batch alone, so an empty batch
            // shows it even if other channels exist.
            if (isAdded) {
                if (channels.isNotEmpty()) {
                    bind.chattingRoomListRecyclerView.visibility = View.VISIBLE
                    bind.chattingRoomListNoExistNotice.visibility = View.GONE
                } else {
                    bind.chattingRoomListRecyclerView.visibility = View.GONE
                    bind.chattingRoomListNoExistNotice.visibility = View.VISIBLE
                }
            }

            if (context.eventDetail == EventDetail.OnChannelChanged) {
                viewModel.updateAndMoveChannels(channels.toList())
            } else {
                viewModel.updateChannels(channels.toList())
            }
        }
    }


    /**
     * Example: with an application height of 2000 and a scroll offset of 2500, the list only
     * scrolls smoothly to the top; at an offset of 1500 it does a full reload. Clearing the
     * adapter makes setChannelList build a fresh one.
     */
    override fun onRefresh() {
        val applicationHeight = ViewUtils.getApplicationHeight(requireActivity())

        bind.chattingRoomListRecyclerView.apply {
            if (computeVerticalScrollOffset() > applicationHeight) {
                anchorSmoothScrollToPosition(0)
            } else {
                adapter = null
                scrollToPosition(0)
                clearCollection()
                executeProgressDialog()
                getPageInfo()
            }
        }
    }

    /**
     * Resets the edit button and back callback to the non-edit state but does not touch the
     * adapter's edit mode; callers that reload either null the adapter or rebuild the list.
     */
    override fun getPageInfo() {
        bind.chatEditButton.apply {
            onBackPressedCallback.isEnabled = false
            setTextColor(Color.parseColor("#333333"))
            text = "편집"
        }

        // A missing token falls back to an empty string, and the connection handler decides the
        // outcome through completed.
        val token = PreferenceUtils.getString(requireContext(), "sendBirdToken", "") ?: ""
        SendbirdUtils.addConnectionManagementHandler(
            requireContext().applicationContext,
            userId,
            token
        ) { completed ->
            if (!isAdded) return@addConnectionManagementHandler

            if (completed) {
                // The collection must exist before loadMore; a false completed skips both and
                // shows the empty notice with an error toast instead.
                setupCollection()
                viewModel.channelCollection?.loadMore { channels, e ->
                    if (!isAdded) return@loadMore
                    if (e != null) {
                        // Error.
                        return@loadMore
                    }

                    // Update a UI with the newly loaded channels list.
                    viewModel.insertChannels(channels)
                }
            } else {
                removeProgressDialog()
                bind.chattingRoomListRecyclerView.visibility = View.GONE
                bind.chattingRoomListNoExistNotice.visibility = View.VISIBLE
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }

    /**
     * Click routing by view id. Search reloads with the current keyword and spinner choice, and
     * the title acts like onRefresh.
     */
    override fun onClick(v: View?) {
        v?.run {
            when (id) {
                bind.searchButton.id -> {
                    clearCollection()
                    executeProgressDialog()
                    getPageInfo()
                }

                bind.chatTitle.id -> {
                    onRefresh()
                }

                bind.chattingRoomListNoExistButton.id -> {
                    val fragment = SelectContractTypeBottomSheet.newInstance()
                    fragment.show(parentFragmentManager, null)
                }

                bind.chatEditButton.id -> {
                    // isEmpty checks the RecyclerView's child views, not adapter items, so a list
                    // with no laid-out rows counts as empty here.
                    if (bind.chattingRoomListRecyclerView.isEmpty()) {
                        showNoticeDialog("편집가능한 채팅목록이 없어요.")
                    } else {
                        val adapter = bind.chattingRoomListRecyclerView.adapter as? ChattingRoomListAdapter
                        // With checked mode on and at least one selection, the button acts as
                        // delete. For example, 3 checked groups gives a prompt starting with 3,
                        // and only a dialog result of 0 calls exitChannel. Otherwise the button
                        // toggles checked mode.
                        if (adapter != null
                            && adapter.isCheckedMode
                            && adapter.checkedGroups.isNotEmpty()) {
                            val message = adapter.checkedGroups.size.toString() + "개의 대화를 삭제할까요?"
                            CheckActionDialogFragment.newInstance(message) {
                                if (it == 0) {
                                    viewModel.exitChannel(adapter.checkedGroups)
                                }
                            }.show(childFragmentManager, null)
                        } else {
                            // A missing adapter counts as not in checked mode, so the button
                            // switches to its editing look.
                            val isCheckedMode = adapter?.isCheckedMode ?: false
                            bind.chatEditButton.apply {
                                if (!isCheckedMode) {
                                    onBackPressedCallback.isEnabled = true
                                    setTextColor(Color.parseColor("#8d00af"))
                                    text = "완료"
                                } else {
                                    onBackPressedCallback.isEnabled = false
                                    setTextColor(Color.parseColor("#333333"))
                                    text = "편집"
                                }
                            }

                            adapter?.setEditMode(!isCheckedMode)
                        }
                    }
                }
            }
        }
    }

    /**
     * Always dismisses the progress dialog, even for a null list, which leaves the current adapter
     * and visibility unchanged.
     */
    private fun setChannelList(list: Array<GroupChannel>?) {
        removeProgressDialog()

        list?.run {
            bind.chattingRoomListRecyclerView.run {
                val currentAdapter = adapter as? ChattingRoomListAdapter
                if (currentAdapter == null) {
                    // Built on the first non-null list; its listener relabels the edit button to
                    // delete when any channel is checked and back to done when none are.
                    adapter = ChattingRoomListAdapter(requireContext(), list.toMutableList(), userId, userType).apply {
                        setListener { channels ->
                            bind.chatEditButton.apply {
                                text = if (!channels.isEmpty()) "삭제" else "완료"
                            }
                        }
                    }
                } else {
                    // Later lists replace the adapter's items, keeping its checked mode and
                    // listener.
                    currentAdapter.setItemList(list.toMutableList())
                }
            }

            if (bind.chattingRoomListRecyclerView.isEmpty()) {
                bind.chattingRoomListRecyclerView.visibility = View.GONE
                bind.chattingRoomListNoExistNotice.visibility = View.VISIBLE
            } else {
                bind.chattingRoomListRecyclerView.visibility = View.VISIBLE
                bind.chattingRoomListNoExistNotice.visibility = View.GONE
            }
        }
    }

    /**
     * Runs after exitChannel finishes: leaves checked mode, restores the edit button and back
     * callback, then updates the unread message count.
     */
    private fun handleExitChannel() {
        (bind.chattingRoomListRecyclerView.adapter as? ChattingRoomListAdapter)?.run {
            setEditMode(false)
        }
        onBackPressedCallback.isEnabled = false
        bind.chatEditButton.text = "편집"
        bind.chatEditButton.setTextColor(Color.parseColor("#333333"))
        SendbirdUtils.setUnreadMessageCount()
    }

    /**
     * The listener is installed before setSelection, so restoring spinnerType from the view model
     * also writes the same position back through onItemSelected.
     */
    private fun setupChatBot() {
        val spinnerOptions = arrayOf("이름", "아이디")
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, spinnerOptions)
        bind.spinner.apply {
            setAdapter(adapter)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    viewModel.spinnerType = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            setSelection(viewModel.spinnerType)
            // Restores the keyword saved by setupCollection so a recreated view searches with the
            // same text.
            bind.searchEditText.setText(viewModel.nameOrId) // nameOrId 값 복원
            bind.searchContainer.visibility = View.VISIBLE
        }
    }

    /**
     * This screen takes no data from the bottom menu.
     */
    override fun onDataReceived(data: BottomMenuModel.BottomMenuArgs) {}

    companion object {
        /**
         * Takes no arguments; all state comes from the view model and stored preferences.
         */
        fun newInstance(): ChattingRoomListFragment {
            return ChattingRoomListFragment()
        }
    }
}
