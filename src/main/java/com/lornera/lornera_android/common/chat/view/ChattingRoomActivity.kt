/*
 * Runs the screen for one chat channel. It reads a channel URL and an optional JSON payload from
 * the launch intent, waits for the Sendbird connection callback to report success, and then asks
 * ChattingViewModel for the channel and for pages of messages. Those pages are rendered into a
 * reversed RecyclerView through a ChattingRoomAdapter that is created on the first data that needs
 * one. Sendbird channel and connection handlers feed received, updated, deleted and read-status
 * events back into the view model or the adapter; they are registered in onCreate and onStart and
 * removed by the same ids in onDestroy and onStop. The input bar, the attachment menu and the
 * keyboard share one vertical offset, which ImeStateObserver callbacks and a ValueAnimator both
 * apply through adjustBottomContainer.
 */
package com.lornera.lornera_android.common.chat.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.call.IncomingCallActivity
import com.lornera.lornera_android.common.call.OutgoingCallActivity
import com.lornera.lornera_android.common.chat.adapter.ChattingRoomAdapter
import com.lornera.lornera_android.common.chat.model.WrapChatModel
import com.lornera.lornera_android.common.chat.viewmodel.ChattingViewModel
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.model.CallInfo
import com.lornera.lornera_android.core.model.ChannelUserInfoModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.MotionPointer
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.observer.ImeStateObserver
import com.lornera.lornera_android.core.service.CallService
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.chat_custom_view.model.CustomChatContractInfoModel
import com.lornera.lornera_android.core.ui.full_image_view.view.ImageFullActivity
import com.lornera.lornera_android.core.ui.image_picker.view.ImagePickerActivity
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.ActivityChattingRoomBinding
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import com.lornera.lornera_android.parents.sitter_profile.view.SitterInfoActivity
import com.lornera.lornera_android.sitter.contract_info.view.ContractInfoForSitterActivity
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.GsonUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.NotificationUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.SendbirdUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.User
import org.jetbrains.anko.startActivity

/**
 * Acts as its own View.OnClickListener, so every button registered in onCreate is handled by the
 * single onClick below, which dispatches on the view id.
 */
class ChattingRoomActivity : BaseActivity<ActivityChattingRoomBinding>(), View.OnClickListener {

    companion object {
        private const val CHANNEL_URL_EXTRA_KEY = "CHANNEL_URL_EXTRA_KEY"
        private const val JSON_DATA_EXTRA_KEY = "JSON_DATA_EXTRA_KEY"

        /**
         * Accepts either a Fragment or an Activity as the context. A Fragment launches from its
         * host through requireActivity, which throws if the fragment is not attached. A context of
         * any other type starts nothing. jsonData defaults to an empty string, which the data
         * property treats as no payload.
         */
        fun startActivity(context: Any, channelUrl: String, jsonData: String? = "") {
            if (context is Fragment) {
                context.requireActivity().startActivity<ChattingRoomActivity>(
                    CHANNEL_URL_EXTRA_KEY to channelUrl,
                    JSON_DATA_EXTRA_KEY to jsonData
                )
            }
            if (context is Activity) {
                context.startActivity<ChattingRoomActivity>(
                    CHANNEL_URL_EXTRA_KEY to channelUrl,
                    JSON_DATA_EXTRA_KEY to jsonData
                )
            }
        }
    }

    private val viewModel: ChattingViewModel by viewModels()

    /**
     * Records where a gesture started while the bottom area is open. dispatchTouchEvent uses its
     * displacement to tell a drag from a tap.
     */
    private val childMotionPointer: MotionPointer by lazy { MotionPointer(0f, 0f) }
    /**
     * Resolves to an empty string when the extra is missing. In that case onCreate finishes before
     * registering anything, so later code runs only with a non-empty URL.
     */
    private val channelUrl: String by lazy {
        intent.extras?.getString(CHANNEL_URL_EXTRA_KEY, "") ?: ""
    }
    /**
     * Holds the payload that is attached once, as a contract_info message, on the first text send.
     * An empty value means no payload is attached.
     */
    private val data: String by lazy {
        intent.extras?.getString(JSON_DATA_EXTRA_KEY, "") ?: ""
    }

    /**
     * Compared with userId to put the screen into bot mode. In that mode the input bar is hidden,
     * send and call clicks return early, and the title lists every non-bot member.
     */
    private val chatBotId: String by lazy { getString(R.string.chat_bot_live) }

    /**
     * Reports keyboard animation direction, height and progress. Its skipOnce flag lets the menu
     * button swap the keyboard for the menu without onEnd clearing the bottom area.
     */
    private val imeStateObserver: ImeStateObserver by lazy { ImeStateObserver(this, this) }
    /**
     * A single 0-to-1 animator is shared by the menu show and hide animations. While it runs, list
     * touches are intercepted and the menu button is ignored.
     */
    private val animator: ValueAnimator by lazy { ValueAnimator.ofFloat(0f, 1f) }

    override fun inflateBinding(): ActivityChattingRoomBinding {
        return ActivityChattingRoomBinding.inflate(layoutInflater)
    }


    /**
     * The remaining height is the total content height minus the current scroll offset. When that
     * remainder fits inside the list, the floating preview is hidden. For example, with content
     * 3000, offset 2200 and list height 900, the remainder is 800, which is below 900, so the
     * preview is hidden.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val computeVerticalScrollOffset = bind.chattingRoomChatList.computeVerticalScrollOffset()

            val computeContentsHeight =
                bind.chattingRoomChatList.computeContentsHeight() - computeVerticalScrollOffset
            if (computeContentsHeight < bind.chattingRoomChatList.height) {
                bind.floatMessageContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Photo picker allowing up to 5 images. It is registered as a field initializer because result
     * launchers must be registered before the activity starts. An empty result, as after a cancel,
     * sends nothing. The current time becomes the temporary id that links the upload placeholder
     * row to the finished message.
     */
    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5)) { images ->
            if (images.isEmpty()) return@registerForActivityResult
            val nowTs = System.currentTimeMillis()

            sendImageFiles(nowTs, images.toTypedArray())
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // With no channel URL nothing can be loaded. The screen therefore closes before any
        // observer or Sendbird handler is attached.
        if (channelUrl.isEmpty()) {
            finish()
            return
        }

        // The call tutorial overlay points at the call button until the flag is saved as true.
        // That happens when the overlay is closed through closeTutorialButton or the back press.
        val showChatCallTutorial = PreferenceUtils.getBoolean(this, "showChatCallTutorial")
        if (!showChatCallTutorial) {
            bind.guideView.setTargetView(bind.chattingRoomCallTextButton)
            bind.guideView.visibility = View.VISIBLE
        } else {
            bind.guideView.visibility = View.GONE
        }

        // The view model needs the URL before getChannel is called from the connection callback
        // further below.
        viewModel.channelUrl = channelUrl

        // Each channel emission resets the screen. It closes the progress dialog opened before
        // getChannel, clears both paging flags, detaches the adapter, records the last message id,
        // cancels this channel's notification, sets the title, and requests the newest page.
        viewModel.groupChannel.observe(this) {
            removeProgressDialog()

            // 다른 사용자가 채팅방을 나갔을 때 변경된 멤버 정보 적용
            val memberCount = viewModel.getMemberCount(this)
            // A member count of 1 or less means the other side has left, so the left-room notice
            // is shown.
            bind.userOutView.visibility = if (memberCount > 1) View.GONE else View.VISIBLE

            viewModel.hasNextPage = false
            viewModel.hasPreviousPage = false

            // Dropping the adapter makes the next setMessageList or handleUpdateMessage build a
            // fresh one through getAdapter. That adapter carries this emission's channel, and rows
            // from an earlier emission are not kept.
            bind.chattingRoomChatList.adapter = null

            // Uses -1 when the channel has no last message.
            viewModel.lastReceivedMessageId = it?.lastMessage?.messageId ?: -1L

            val channelUrl = viewModel.channelUrl
            // The notification id is the hash of the channel URL, or 0 when the URL is null. Only
            // the notification posted under that id is cancelled.
            NotificationUtils.cancelNotification(this@ChattingRoomActivity, channelUrl?.hashCode() ?: 0)

            setChattingRoomTitle(it)
            // Asks for messages created before the current time, which is the newest page. The
            // result arrives through the messageList observer.
            viewModel.getMessageListPreviousTs(System.currentTimeMillis())
        }

        viewModel.messageList.observe(this) {
            setMessageList(it)
        }

        // Newer messages fetched after a timestamp. A full page of 100 means more may follow, so
        // hasNextPage is armed for the bottom load trigger; a shorter page means the list has
        // caught up. Null or empty results are ignored.
        viewModel.syncMessageList.observe(this) {
            if (!it.isNullOrEmpty()) {
                val channelUrl = viewModel.channelUrl
                NotificationUtils.cancelNotification(this@ChattingRoomActivity, channelUrl?.hashCode() ?: 0)

                viewModel.hasNextPage = it.size == 100
                handleUpdateMessage(add = true, it)
            }
        }

        // The floating preview is driven by both the raw latest message and its translated form.
        viewModel.latestMessage.observe(this) {
            handleFloatingMessage(it)
        }

        viewModel.foundSitterIdx.observe(this) {
            handleFoundSitter(it)
        }

        viewModel.contractInfo.observe(this) {
            handleContractInfo(it)
        }

        // The pair's first value is passed as the add flag. True appends the message, and false
        // replaces an existing row through updateMessages.
        viewModel.translatedMessage.observe(this) {
            handleUpdateMessage(it.first, listOf(it.second))
        }

        viewModel.translatedFloatingMessage.observe(this) {
            handleFloatingMessage(it)
        }

        // The result of chunkTranslate. It replaces loaded rows and closes the progress dialog
        // opened by the translation button.
        viewModel.updateTranslatedChatList.observe(this) {
            handleUpdateTranslateChatList(it)
        }

        // The input bar is hidden when userId equals the bot id.
        bind.chattingRoomInputSendContainer.visibility =
            if (userId != chatBotId) View.VISIBLE else View.GONE

        ViewAnimationUtils.startRampAnimation(bind.cautionRampView, null, 1000L)

        // reverseLayout places adapter position 0 at the bottom. As a result, the adapter's first
        // item is the newest message and the view model list's last item is the oldest. goToBottom
        // and the load listener both rely on this ordering.
        bind.chattingRoomChatList.run {
            val layoutManager = WrapContentLinearLayoutManager(this@ChattingRoomActivity).apply {
                reverseLayout = true
                stackFromEnd = true
            }

            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            scrollToPosition(0)
        }

        // With no item animator, bulk inserts and notifyDataSetChanged redraw rows in place
        // without animated moves.
        bind.chattingRoomChatList.itemAnimator = null

        bind.chattingRoomChatList.addOnScrollListener(scrollListener)

        // While a keyboard animation is pending or the menu animator runs, list touches are
        // intercepted and then dropped by the empty onTouchEvent. This stops scrolls from
        // competing with the padding changes made by adjustBottomContainer.
        bind.chattingRoomChatList.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return imeStateObserver.isPendingAnimation || animator.isRunning
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        })

        // Each paging flag is cleared before its request, so repeated triggers during a load
        // cannot ask for the same page twice. setMessageList and the syncMessageList observer
        // re-arm the flags from the size of the page that comes back.
        bind.chattingRoomChatList.setLoadListener {

            // 0: 상단(이전 메세지), 1: 하단(다음 메세지)
            if (it == 0 && viewModel.hasPreviousPage) {
                // The oldest loaded message is the last element, and its createdAt is the cursor
                // for the older page. A missing createdAt falls back to 0.
                val lastWrapChat = viewModel.messageList.value?.lastOrNull() ?: return@setLoadListener
                viewModel.hasPreviousPage = false
                viewModel.getMessageListPreviousTs(lastWrapChat.message?.createdAt ?: 0L)
            }

            if (it == 1 && viewModel.hasNextPage) {
                // The newest row is the adapter's first item. Without an adapter, a row or a
                // message, nothing is requested and hasNextPage stays set.
                val chatRecyclerAdapter = bind.chattingRoomChatList.adapter as? ChattingRoomAdapter ?: return@setLoadListener
                val firstWrapChat = chatRecyclerAdapter.messageList?.firstOrNull() ?: return@setLoadListener
                val message = firstWrapChat.message ?: return@setLoadListener
                viewModel.hasNextPage = false
                viewModel.getMessageListAfterTs(message.createdAt)
            }
        }

        // Routed through onBackPressedCompat, so the tutorial, keyboard and menu close before the
        // screen does.
        bind.chattingRoomToolbar.setNavigationOnClickListener {
            onBackPressedCompat()
        }

        bind.run {
            translationButton.setOnClickListener(this@ChattingRoomActivity)
            chattingRoomSendButton.setOnClickListener(this@ChattingRoomActivity)
            cautionButtonView.setOnClickListener(this@ChattingRoomActivity)
            faqButtonView.setOnClickListener(this@ChattingRoomActivity)
            floatMessageContainer.setOnClickListener(this@ChattingRoomActivity)
            showButtonMenuButton.setOnClickListener(this@ChattingRoomActivity)
            chatContainerView.setOnClickListener(this@ChattingRoomActivity)
            pictureButtonView.setOnClickListener(this@ChattingRoomActivity)
            videoCallButtonView.setOnClickListener(this@ChattingRoomActivity)
            cameraButtonView.setOnClickListener(this@ChattingRoomActivity)
            voiceCallButtonView.setOnClickListener(this@ChattingRoomActivity)
            chattingRoomCallTextButton.setOnClickListener(this@ChattingRoomActivity)
            closeTutorialButton.setOnClickListener(this@ChattingRoomActivity)
        }

        // Applies the stored translate state to the button before any messages arrive.
        handleTranslationButton(viewModel.requireTranslate)

        // The empty-list notice wording depends on bot mode first, then on whether the user is a
        // parent.
        bind.chattingRoomNoExistNoticeText.text = when {
            userId == chatBotId -> "대화가 존재하지 않습니다."
            userType == UserType.PARENT -> "선생님과\n진행 중인 대화가 없습니다."
            else -> "부모님과\n진행 중인 대화가 없습니다."
        }

        // The stored token defaults to an empty string when none is saved. On success the progress
        // dialog is shown and the channel is fetched; the groupChannel observer later removes the
        // dialog. On failure a toast is shown and the screen closes.
        val token = PreferenceUtils.getString(this, "sendBirdToken", "") ?: ""
        SendbirdUtils.addConnectionManagementHandler(applicationContext, userId, token) {
            if (it) {
                executeProgressDialog()
                viewModel.getChannel()
            } else {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                finish()
            }
        }

        // Channel events arrive here for any channel, so every callback first compares against
        // this screen's URL. The handler is removed by the same id in onDestroy.
        SendbirdChat.addChannelHandler("CHANNEL_HANDLER_ID", object :
            GroupChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                if (message.channelUrl != channelUrl) return

                // Received messages are not added here directly. They reach the list and the
                // preview only through the translatedMessage and translatedFloatingMessage
                // observers.
                viewModel.translateMessage(message, true)
                viewModel.translateFloatingMessage(message)
            }

            override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {
                super.onMessageUpdated(channel, message)
                if (message.channelUrl != channelUrl) return
                // Passes false, so the observer replaces the existing row instead of appending a
                // new one.
                viewModel.translateMessage(message, false)
            }

            override fun onMessageDeleted(channel: BaseChannel, msgId: Long) {
                super.onMessageDeleted(channel, msgId)
                // Deletion bypasses the view model and removes the row from the adapter by message
                // id.
                if (channel.url == channelUrl) {
                    (bind.chattingRoomChatList.adapter as? ChattingRoomAdapter)?.deleteMessage(msgId)
                }
            }

            override fun onReadStatusUpdated(channel: GroupChannel) {
                super.onReadStatusUpdated(channel)
                // Read receipts affect rows that are already drawn, so the whole adapter is
                // redrawn. This happens only when the loaded channel is the one reported.
                if (channel.url == channelUrl && viewModel.groupChannel.value?.url == channel.url) {
                    (bind.chattingRoomChatList.adapter as? ChattingRoomAdapter)?.notifyDataSetChanged()
                }
            }

            // Refreshes the title and the left-room notice from the updated member count.
            override fun onUserLeft(channel: GroupChannel, user: User) {
                super.onUserLeft(channel, user)
                if (channel.url != channelUrl) return
                val memberCount = viewModel.getMemberCount(this@ChattingRoomActivity)
                bind.run {
                    chattingRoomTitle.text = getChattingTitle(channel)
                    userOutView.visibility = if (memberCount > 1) View.GONE else View.VISIBLE
                }
            }
        })

        // Sizes the menu to the last known keyboard height before any keyboard event, so the first
        // menu open matches the keyboard's height.
        adjustBottomMenuHeight(imeStateObserver.latestImeHeight)
        // In this class, animation direction 1 is used for showing and -1 for hiding, both for
        // keyboard events and for adjustBottomContainer.
        imeStateObserver.addObserver(object : ImeStateObserver.KeyboardStateEvent() {

            // Moves the list padding and the input bar frame by frame with the keyboard animation.
            override fun onProgress(animationDirection: Int, height: Int, progress: Float) {
                super.onProgress(animationDirection, height, progress)
                adjustBottomContainer(animationDirection, height)
            }

            // When the keyboard starts to open, the menu takes the keyboard's height and is
            // hidden, so the keyboard occupies its place.
            override fun onStart(animationDirection: Int, height: Int) {
                super.onStart(animationDirection, height)
                if (animationDirection == 1) {
                    adjustBottomMenuHeight(height)
                    showBottomMenuContainer(false)
                }
            }

            // After the keyboard hides, the bottom area normally collapses. If skipOnce was set by
            // the menu button, the keyboard is instead being swapped for the menu, and the menu is
            // animated up when it is not already raised. After a show, the final height is applied
            // with isDirect set, which bypasses the guard in adjustBottomContainer.
            override fun onEnd(animationDirection: Int, height: Int, skipOnce: Boolean) {
                super.onEnd(animationDirection, height, skipOnce)
                if (animationDirection == -1) {
                    if (!skipOnce) {
                        clearBottomContainer()
                    } else {
                        if (bind.bottomMenuContainer.translationY == 0f) {
                            // The menu height is the larger of the last keyboard height and 30% of
                            // the root height. In multi-window or picture-in-picture mode on API
                            // 24 and above it is just the 30%. For example, with root 2000 and
                            // keyboard 700 the height is max(700, 600) = 700; in multi-window it
                            // is 600.
                            val heightPx = if (
                                Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
                                !isInMultiWindowMode
                            ) {
                                if (
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
                                    !isInPictureInPictureMode
                                ) {
                                    imeStateObserver.latestImeHeight
                                        .coerceAtLeast((bind.root.height * 0.3f).toInt())
                                } else {
                                    (bind.root.height * 0.3f).toInt()
                                }
                            } else {
                                (bind.root.height * 0.3f).toInt()
                            }
                            showBottomMenuContainer(true)
                            adjustBottomMenuHeight(heightPx)
                            // The animator supplies values up to heightPx, and each value is
                            // applied as a direct show step.
                            ViewAnimationUtils.showChattingBottomContainerAnimation(
                                animator,
                                imeStateObserver.showDuration,
                                heightPx
                            ) {
                                adjustBottomContainer(1, it.toInt(), true)
                            }
                        }
                    }
                } else {
                    adjustBottomContainer(animationDirection, height, true)
                }
            }

            // Applies the same height rule when the keyboard reports a new height. It re-offsets
            // the open area to the new keyboard height and then sets menu visibility from whether
            // bottomMenuContainer's translationY is greater than 0.
            override fun onChangedImeHeight(height: Int) {
                val heightPx = if (
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
                    !isInMultiWindowMode
                ) {
                    if (
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
                        !isInPictureInPictureMode
                    ) {
                        imeStateObserver.latestImeHeight
                            .coerceAtLeast((bind.root.height * 0.3f).toInt())
                    } else {
                        (bind.root.height * 0.3f).toInt()
                    }
                } else {
                    (bind.root.height * 0.3f).toInt()
                }
                adjustBottomMenuHeight(heightPx)
                if (isShowBottomArea()) {
                    adjustBottomContainer(1, height, true)
                }
                showBottomMenuContainer(bind.bottomMenuContainer.translationY > 0)
            }
        })

    }

    override fun onStart() {
        super.onStart()

        // The channel URL is stored under this key only while the screen is started; onStop
        // removes it.
        PreferenceUtils.putString(this, "lastEnterGroupChannelUrl", channelUrl)
        // Members may have changed while the screen was stopped, so the title and left-room notice
        // are refreshed if a channel is loaded.
        if (viewModel.groupChannel.value != null) {
            // 다른 사용자가 채팅방을 나갔을 때 변경된 멤버 정보 적용
            val memberCount = viewModel.getMemberCount(this)
            bind.chattingRoomTitle.text = getChattingTitle(viewModel.groupChannel.value)
            bind.userOutView.visibility = if (memberCount > 1) View.GONE else View.VISIBLE
        }

        // Registered on every start and removed in onStop under the same id, so reconnect handling
        // is active only while the screen is visible.
        SendbirdChat.addConnectionHandler(
            "CHANNEL_CONNECTION_HANDLER_ID",
            object : ConnectionHandler {
                override fun onReconnectStarted() {
                }

                // Catches up after a reconnect. With no rows it reloads the newest page from the
                // current time. Otherwise it fetches messages after the newest row's createdAt and
                // refreshes the latest message for the preview. Nothing happens before a channel
                // has loaded.
                override fun onReconnectSucceeded() {
                    if (viewModel.groupChannel.value == null) return
                    val chatRecyclerAdapter =
                        bind.chattingRoomChatList.adapter as? ChattingRoomAdapter

                    val firstWrapChat = chatRecyclerAdapter?.messageList?.firstOrNull()
                    val message = firstWrapChat?.message

                    if (message == null) {
                        viewModel.getMessageListPreviousTs(System.currentTimeMillis())
                    } else {
                        viewModel.getMessageListAfterTs(message.createdAt)
                        viewModel.getLatestMessage()
                    }
                }

                override fun onReconnectFailed() {
                }

                override fun onConnected(userId: String) {
                }

                override fun onDisconnected(userId: String) {
                }
            },
        )
    }

    override fun onStop() {
        // The connection handler is removed before super.onStop, matching its registration in
        // onStart.
        SendbirdChat.removeConnectionHandler("CHANNEL_CONNECTION_HANDLER_ID")
        PreferenceUtils.remove(this, "lastEnterGroupChannelUrl")
        super.onStop()
    }

    override fun onDestroy() {
        // Removes the channel handler by the id it was registered with, and detaches the scroll
        // listener created with this activity.
        SendbirdChat.removeChannelHandler("CHANNEL_HANDLER_ID")
        bind.chattingRoomChatList.removeOnScrollListener(scrollListener)
        super.onDestroy()
    }

    /**
     * The button's 45-degree rotation marks the menu as open and 0 marks it closed. The menu is
     * made INVISIBLE rather than GONE, so it keeps its layout size while its height and
     * translation are adjusted.
     */
    private fun showBottomMenuContainer(isVisible: Boolean) {
        if (isVisible) {
            if (bind.showButtonMenuButton.rotation == 0f) {
                bind.showButtonMenuButton.rotation = 45f
            }
            bind.bottomMenuContainer.visibility = View.VISIBLE
        } else {
            if (bind.showButtonMenuButton.rotation == 45f) {
                bind.showButtonMenuButton.rotation = 0f
            }
            bind.bottomMenuContainer.visibility = View.INVISIBLE
        }
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            bind.closeTutorialButton.id -> {
                bind.guideView.visibility = View.GONE
                // Saving true keeps the tutorial overlay hidden on later visits, as checked in
                // onCreate.
                PreferenceUtils.putBoolean(this, "showChatCallTutorial", true)
            }

            // Requires a loaded channel and at least two members. After the permission is granted,
            // the photo is written to a temp file kept in the view model. Request code 1114 is
            // then matched in onActivityResult, which sends that file.
            bind.cameraButtonView.id -> {
                if (viewModel.groupChannel.value == null) return
                if (viewModel.getMemberCount(this) < 2) {
                    showNoticeDialog("상대방이 대화방을 나갔어요.")
                    return
                }

                requestPermissionCheck(
                    "카메라를 실행하기 위해서는 관련 권한이 필요해요.",
                    true,
                    *PermissionCheckUtils.CAMERA_PERMISSIONS
                ) { status ->
                    if (status) {
                        viewModel.tempImageFile = ImageUtils.createTempImageFile(this)

                        // 임시 촬영 사진
                        val takePhotoIntent = ImageUtils.initTakePhotoIntent(this, viewModel.tempImageFile!!)
                        startActivityForResult(takePhotoIntent, 1114)
                    } else {
                        showNoticeDialog("관련 권한이 허용되지 않아 카메라를 실행할 수 없어요.")
                    }
                }
            }

            bind.pictureButtonView.id -> {
                if (viewModel.groupChannel.value == null) return

                if (viewModel.getMemberCount(this) < 2) {
                    showNoticeDialog("상대방이 대화방을 나갔어요.")
                    return
                }

                // On API 33 and above the system photo picker needs no storage permission. Below
                // that, storage permission is requested and ImagePickerActivity opens, returning
                // under ImagePickerActivity.REQUEST_CODE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pickMediaLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    requestPermissionCheck(
                        "사진을 등록하기 위해서는 저장소 접근 권한이 필요해요.",
                        true,
                        *PermissionCheckUtils.EXTERNAL_STORAGE_PERMISSIONS
                    ) {
                        if (it) {
                            ImagePickerActivity.startActivity(this, 5)
                        } else {
                            showNoticeDialog("관련 권한이 허용되지 않아 사진 등록을 진행할 수 없어요.")
                        }
                    }
                }
            }

            // Ignored during any animation. With the keyboard up, skipOnce makes the following
            // keyboard hide raise the menu instead of clearing the area. With nothing raised, the
            // menu animates up. With the menu raised, the keyboard is shown in its place and the
            // menu is hidden.
            bind.showButtonMenuButton.id -> {
                if (imeStateObserver.isPendingAnimation || animator.isRunning) return

                if (imeStateObserver.isVisible()) {
                    imeStateObserver.skipOnce = true
                    hideKeyboardCompat(bind.chattingRoomInputMessage)
                    showBottomMenuContainer(true)
                } else {
                    if (bind.bottomMenuContainer.translationY == 0f) {
                        if (imeStateObserver.isVisible()) {
                            imeStateObserver.skipOnce = true
                            hideKeyboardCompat(bind.chattingRoomInputMessage)
                        }

                        val heightPx = if (
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
                            !isInMultiWindowMode
                        ) {
                            if (
                                Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
                                !isInPictureInPictureMode
                            ) {
                                imeStateObserver.latestImeHeight
                                    .coerceAtLeast((bind.root.height * 0.3f).toInt())
                            } else {
                                (bind.root.height * 0.3f).toInt()
                            }
                        } else {
                            (bind.root.height * 0.3f).toInt()
                        }
                        showBottomMenuContainer(true)
                        adjustBottomMenuHeight(heightPx)
                        ViewAnimationUtils.showChattingBottomContainerAnimation(
                            animator,
                            imeStateObserver.showDuration,
                            heightPx
                        ) {
                            adjustBottomContainer(1, it.toInt(), true)
                        }
                    } else {
                        imeStateObserver.skipOnce = true
                        showKeyboardCompat(bind.chattingRoomInputMessage)
                        showBottomMenuContainer(false)
                    }
                }
            }

            // Ignored while the view model is pending or before any rows are loaded. It flips the
            // flag and restyles the button, then opens a progress dialog that
            // handleUpdateTranslateChatList closes. It re-translates the visible preview and
            // passes every loaded row to chunkTranslate.
            bind.translationButton.id -> {
                if (viewModel.isPending) return
                val wrapChatList = (bind.chattingRoomChatList.adapter as? ChattingRoomAdapter)
                    ?.messageList ?: return
                if (wrapChatList.isEmpty()) return

                viewModel.requireTranslate = !viewModel.requireTranslate
                handleTranslationButton(viewModel.requireTranslate)

                executeProgressDialog()

                val translatedFloatingMessage = viewModel.translatedFloatingMessage.value
                if (translatedFloatingMessage?.message != null && bind.floatMessageContainer.visibility == View.VISIBLE) {
                    viewModel.translateFloatingMessage(viewModel.translatedFloatingMessage.value!!.message!!)
                }

                viewModel.chunkTranslate(wrapChatList, viewModel.requireTranslate)
            }

            bind.cautionButtonView.id -> {
                // Opens the notice page at position 0 with the user token appended. The adapter's
                // type 0 link opens the same page at position 1.
                val url = if (userType == UserType.PARENT) {
                    Network.BASE_WEB_URL + "/chat/parents?position=0&token=${BaseApplication.instance?.userToken}"
                } else {
                    Network.BASE_WEB_URL + "/chat/sitter?position=0&token=${BaseApplication.instance?.userToken}"
                }

                CommonWebViewActivity.startActivity(
                    this,
                    url,
                    title = "돌봄플러스 이용 시 유의사항",
                    hideAppbar = false
                )
            }

            bind.faqButtonView.id -> {
                CommonWebViewActivity.startActivity(
                    this,
                    url = "https://articles.example/1",
                    title = null,
                    hideAppbar = false
                )
            }

            // Bot users cannot send, and the room needs two members. Empty text reopens the
            // keyboard and returns. Text that isFaultMessage matches is sent tagged
            // denial_message. Otherwise, the first send while a launch payload exists carries it
            // as contract_info, and every later send is plain.
            bind.chattingRoomSendButton.id -> {
                if (userId == chatBotId) return

                if (viewModel.getMemberCount(this) < 2) {
                    showNoticeDialog("상대방이 대화방을 나갔어요.")
                    return
                }

                val text = bind.chattingRoomInputMessage.text ?: return

                if (text.isEmpty()) {
                    showKeyboardCompat(bind.chattingRoomInputMessage)
                    toast("메세지를 입력해주세요.")
                    return
                }

                if (viewModel.groupChannel.value == null) {
                    toast("메세지 전송에 실패했어요. 잠시 후 다시 시도해 주세요.")
                    return
                }

                if (viewModel.isFaultMessage(text.toString())) {
                    viewModel.sendMessageWithData(
                        text.toString(),
                        null,
                        "denial_message"
                    ) { _, wrapChatModel ->
                        handleSendMessage(wrapChatModel)
                    }
                } else {
                    if (!viewModel.isSendContractInfo && data.isNotEmpty()) {
                        // The flag is set before the send completes, so the payload is attached to
                        // at most one send for this view model.
                        viewModel.isSendContractInfo = true
                        viewModel.sendMessageWithData(
                            text.toString(),
                            data,
                            "contract_info"
                        ) { _, wrapChatModel ->
                            handleSendMessage(wrapChatModel)
                        }
                    } else {
                        viewModel.sendMessage(text.toString()) { _, wrapChatModel ->
                            handleSendMessage(wrapChatModel)
                        }
                    }
                }

                // The input is cleared without waiting for the send result. handleSendMessage
                // clears it again on success.
                bind.chattingRoomInputMessage.setText("")
            }

            // Voice and video buttons share the same guards: not in bot mode, and the other member
            // still present.
            bind.voiceCallButtonView.id -> {
                if (userId == chatBotId) return

                if (viewModel.getMemberCount(this) < 2) {
                    showNoticeDialog("상대방이 대화방을 나갔어요.")
                    return
                }

                showCallActivity(isVideoCall = false)
            }

            bind.videoCallButtonView.id -> {
                if (userId == chatBotId) return

                if (viewModel.getMemberCount(this) < 2) {
                    showNoticeDialog("상대방이 대화방을 나갔어요.")
                    return
                }

                showCallActivity(isVideoCall = true)
            }

            // When translation is required the video button is hidden, so this goes straight to a
            // voice call. Otherwise the bottom area collapses and a dialog offers a choice: result
            // 0 starts a voice call and 1 a video call.
            bind.chattingRoomCallTextButton.id -> {
                if (userId == chatBotId) return

                if (viewModel.getMemberCount(this) < 2) {
                    showNoticeDialog("상대방이 대화방을 나갔어요.")
                    return
                }

                if (viewModel.requireTranslation()) {
                    showCallActivity(isVideoCall = false)
                    return
                }

                clearBottomContainer()
                val dialog = ChattingCallDialog.newInstance {
                    when (it) {
                        0 -> showCallActivity(isVideoCall = false)
                        1 -> showCallActivity(isVideoCall = true)
                    }
                }
                dialog.show(supportFragmentManager, null)
            }

            bind.floatMessageContainer.id -> {
                // Tapping the preview scrolls to the newest message.
                goToBottom()
            }
        }
    }

    /**
     * Back closes the first open layer: the tutorial, then the keyboard, then the menu. Only when
     * none is open does the default back handling run.
     */
    override fun onBackPressedCompat() {

        if (bind.guideView.visibility == View.VISIBLE) {
            bind.guideView.visibility = View.GONE
            PreferenceUtils.putBoolean(this, "showChatCallTutorial", true)
        } else {
            if (isShowBottomArea()) {
                if (imeStateObserver.isVisible()) {
                    hideKeyboardCompat(bind.chattingRoomInputMessage)
                } else {
                    // The running animation is cancelled first, so a show in progress stops
                    // writing offsets. The hide then animates down from the current offset, the
                    // negated translationY. For example, a translationY of -700 starts the hide
                    // from 700.
                    animator.cancel()
                    ViewAnimationUtils.hideChattingBottomContainerAnimation(
                        animator,
                        imeStateObserver.dismissDuration,
                        -bind.chatContainerView.translationY
                    ) {
                        adjustBottomContainer(-1, it.toInt())
                    }
                    showBottomMenuContainer(false)
                }
            } else {
                super.onBackPressedCompat()
            }
        }
    }

    /**
     * Works only while the bottom area is open. Cancel resets the pointer. The first down and
     * every move record the position and pass through. An up more than 100 from the recorded point
     * counts as a drag and passes through. Any other event outside the input bar, menu and preview
     * closes the keyboard or the menu, and is still dispatched.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)
        if (!isShowBottomArea()) return super.dispatchTouchEvent(ev)

        if (ev.action == MotionEvent.ACTION_CANCEL) {
            childMotionPointer.clearPointer()
            return super.dispatchTouchEvent(ev)
        } else if (ev.action == MotionEvent.ACTION_DOWN && !childMotionPointer.isInitialized || ev.action == MotionEvent.ACTION_MOVE) {
            childMotionPointer.setPointer(ev.rawX, ev.rawY)
            return super.dispatchTouchEvent(ev)
        } else if (ev.action == MotionEvent.ACTION_UP && childMotionPointer.isInitialized && childMotionPointer.displacement(ev.rawX, ev.rawY) > 100f) {
            return super.dispatchTouchEvent(ev)
        }

        val containers = arrayOf(
            bind.chattingRoomInputSendContainer,
            bind.bottomMenuContainer,
            bind.floatMessageContainer
        )
        if (containers.none { isTouchInView(ev, it) }) {
            if (isShowBottomArea()) {
                if (imeStateObserver.isVisible()) {
                    hideKeyboardCompat(bind.chattingRoomInputMessage)
                } else {
                    animator.cancel()
                    ViewAnimationUtils.hideChattingBottomContainerAnimation(
                        animator,
                        imeStateObserver.dismissDuration,
                        -bind.chatContainerView.translationY
                    ) {
                        adjustBottomContainer(-1, it.toInt())
                    }
                    showBottomMenuContainer(false)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled; cancelled results leave the bottom area as it was.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ImagePickerActivity.REQUEST_CODE -> {
                    clearBottomContainer()

                    if (data == null) return

                    // Reads the picked URIs under the picker's extra key, using the typed getter
                    // on API 33 and above and a cast of each element below.
                    val uris: Array<Uri>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableArrayExtra(
                            "IMAGE_DATA_EXTRA_CODE",
                            Uri::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE")
                            ?.map { it as Uri }?.toTypedArray()
                    }
                    uris?.let {
                        val nowTs = System.currentTimeMillis()
                        sendImageFiles(nowTs, it)
                    }
                }

                // Camera result. The temp file created before launch is sent as a file URI,
                // provided the view model still holds it.
                1114 -> {
                    if (viewModel.tempImageFile != null) {
                        clearBottomContainer()
                        val nowTs = System.currentTimeMillis()
                        sendImageFiles(nowTs, arrayOf(Uri.fromFile(viewModel.tempImageFile!!)))
                    }
                }

                ContractInfoForParentsActivity.REQUEST_CODE -> {
                    val contractType = data?.getIntExtra("CONTRACT_TYPE_EXTRA_KEY", -1) ?: -1
                    val contractIdx = data?.getIntExtra("CONTRACT_IDX_EXTRA_KEY", -1) ?: -1

                    // A missing extra becomes -1 and aborts the reload.
                    if (contractType == -1 || contractIdx == -1) return

                    // Types 0 and 4 map to target type 0, and every other type maps to 1. For
                    // example, 4 gives 0 and 2 gives 1. The reloaded info reaches the adapter
                    // through the contractInfo observer.
                    val targetType = if (contractType == 0 || contractType == 4) 0 else 1

                    viewModel.getContractInfo(targetType, contractIdx)
                }
            }
        }
    }

    /**
     * tempId links the placeholder row to the finished message. PROGRESS adds a placeholder
     * showing the local paths, FINISH replaces the row with that tempId through updateFileMessage,
     * and NONE is ignored.
     */
    private fun sendImageFiles(tempId: Long, imageFiles: Array<Uri>) {
        viewModel.sendFileMessage(imageFiles, userType) { status, wrapChatModel ->
            if (status == WrapChatModel.Status.NONE) {
                return@sendFileMessage
            }

            if (status == WrapChatModel.Status.PROGRESS) {
                handleSendFileMessage(null, tempId, imageFiles)
            }

            if (status == WrapChatModel.Status.FINISH) {
                handleSendFileMessage(wrapChatModel, tempId, imageFiles)
            }
        }
    }

    /**
     * Restyles the button, status container and text to match the translate state, and sets the
     * status label to ON or OFF.
     */
    private fun handleTranslationButton(requireTranslate: Boolean) {
        if (requireTranslate) {
            bind.translationButton.updateBackgroundColor(Color.parseColor("#f5e8f9"))
            bind.translationButton.updateStrokeColor(Color.parseColor("#8d00af"))
            bind.translationStatusContainer.updateBackgroundColor(Color.parseColor("#8d00af"))
            bind.translationText.setTextColor(Color.parseColor("#8d00af"))
            bind.translationStatusText.text = "ON"
        } else {
            bind.translationButton.updateBackgroundColor(Color.parseColor("#ffffff"))
            bind.translationButton.updateStrokeColor(Color.parseColor("#1c1c1c"))
            bind.translationStatusContainer.updateBackgroundColor(Color.parseColor("#1c1c1c"))
            bind.translationText.setTextColor(Color.parseColor("#1c1c1c"))
            bind.translationStatusText.text = "OFF"
        }
    }

    private fun goToBottom() {
        // With reverseLayout, position 0 at offset 0 shows the newest message flush at the bottom
        // edge.
        val chatLayoutManager = bind.chattingRoomChatList.layoutManager as? WrapContentLinearLayoutManager
        chatLayoutManager?.scrollToPositionWithOffset(0, 0)
    }

    /**
     * A null message hides the preview. The preview is shown only when the remaining content
     * height exceeds the list height, using the same measure as the scroll listener. Otherwise the
     * preview is hidden and the text tag is cleared.
     */
    private fun handleFloatingMessage(wrapChat: WrapChatModel?) {
        val message = wrapChat?.message

        if (message == null) {
            bind.floatMessageContainer.visibility = View.GONE
            return
        }

        val computeVerticalScrollOffset = bind.chattingRoomChatList.computeVerticalScrollOffset()
        val computeContentsHeight = bind.chattingRoomChatList.computeContentsHeight() - computeVerticalScrollOffset

        if (computeContentsHeight > bind.chattingRoomChatList.height) {
            // 기본 프로필 이미지 적용
            val updateProfile = {
                val drawable = when (userType) {
                    UserType.PARENT -> R.drawable.ic_sitter_normal
                    else -> R.drawable.ic_parents_normal
                }
                bind.floatMessageProfile.setImageResource(drawable)
            }
            // A sitter viewer sees a 48dp circle bitmap made from the first character of the
            // sender's nickname. An empty or missing nickname falls back to the default icon.
            if (userType == UserType.SITTER) {
                val sender = message.sender
                val emoji = sender
                    ?.nickname?.firstOrNull()?.toString() ?: ""
                if (emoji.isEmpty()) {
                    updateProfile()
                } else {
                    val bitmap = ImageUtils.getCircleBitmap(this@ChattingRoomActivity, emoji, CommonUtils.getDp(48).toInt())
                    ImageUtils.setImageIntoView(this, bitmap, bind.floatMessageProfile)
                }
            } else {
                // The default icon is shown first unless the view's tag already equals the
                // sender's profile URL. This gives a placeholder while Glide loads the image.
                if (bind.floatMessageProfile.tag == null || bind.floatMessageProfile.tag != message.sender?.profileUrl) {
                    updateProfile()
                }
                ImageUtils.setImageIntoView(
                    this,
                    message.sender?.profileUrl,
                    bind.floatMessageProfile,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A failed load falls back to the default icon. Returning false leaves
                            // Glide's normal failure handling in place.
                            updateProfile()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    }
                )
            }

            // A UserMessage with a sendbird call plugin is shown as call text. When the status
            // text equals the plain call label, fixed wording is used; otherwise the label and the
            // status are joined with a space.
            val callInfo = (message as? UserMessage)?.plugins?.find { it ->
                it.vendor == "sendbird" && it.type == "call"
            }?.let { plugin -> CallInfo(plugin) }

            bind.floatMessageText.text = if (callInfo == null) {
                // Other messages show the translated text when it is non-empty, and the original
                // text otherwise.
                wrapChat.translatedMessage.ifEmpty { message.message }
            } else {
                if (callInfo.isVideoCall) {
                    if (callInfo.getStatusText() == "영상통화") {
                        "영상통화 해요"
                    } else {
                        "영상통화 ${callInfo.getStatusText()}"
                    }
                } else {
                    if (callInfo.getStatusText() == "음성통화") {
                        "음성통화 해요"
                    } else {
                        "음성통화 ${callInfo.getStatusText()}"
                    }
                }
            }

            bind.floatMessageContainer.visibility = View.VISIBLE
        } else {
            bind.floatMessageText.tag = null
            bind.floatMessageContainer.visibility = View.GONE
        }
    }

    /**
     * A result without a message shows the failure toast. On success the input is cleared, the
     * adapter is created if absent, the row is added, the empty notice is updated, and the list
     * scrolls to the newest row.
     */
    private fun handleSendMessage(wrapChatModel: WrapChatModel?) {
        if (wrapChatModel?.message == null) {
            toast("메세지 전송에 실패했어요. 잠시 후 다시 시도해 주세요.")
        } else {
            bind.chattingRoomInputMessage.text?.clear()
            val chatRecyclerAdapter =
                bind.chattingRoomChatList.adapter as? ChattingRoomAdapter
                    ?: getAdapter(mutableListOf()).apply {
                        bind.chattingRoomChatList.adapter = this
                    }
            chatRecyclerAdapter.addMessage(wrapChatModel)
            bind.chattingRoomNoExistNotice.visibility =
                if (bind.chattingRoomChatList.isEmpty()) View.VISIBLE else View.GONE

            goToBottom()
        }
    }

    /**
     * Called twice per upload. First, with a null model, it adds a PROGRESS placeholder holding
     * tempId and the local file paths. Second, with the sent message, the adapter replaces the row
     * that has the same tempId.
     */
    private fun handleSendFileMessage(
        wrapChatModel: WrapChatModel?,
        tempId: Long,
        imagePaths: Array<Uri>
    ) {
        val chatRecyclerAdapter =
            bind.chattingRoomChatList.adapter as? ChattingRoomAdapter
                ?: getAdapter(mutableListOf()).apply {
                    bind.chattingRoomChatList.adapter = this
                }

        if (wrapChatModel?.message != null) {
            chatRecyclerAdapter.updateFileMessage(wrapChatModel, tempId)
        } else {
            val tempChatModel = WrapChatModel().apply {
                uploadStatus = WrapChatModel.Status.PROGRESS
                this.tempId = tempId
                this.imagePaths = imagePaths.map {
                    StringUtils.getRealPathFromUri(this@ChattingRoomActivity, it)
                }.toTypedArray()
            }
            chatRecyclerAdapter.addMessage(tempChatModel)
        }

        bind.chattingRoomNoExistNotice.visibility =
            if (!bind.chattingRoomChatList.isEmpty()) View.GONE else View.VISIBLE

        goToBottom()
    }

    /**
     * Null or empty lists return before anything is marked read. The adapter's paging flags are
     * synced before rows change, so its load indicators match the view model.
     */
    private fun handleUpdateMessage(add: Boolean, wrapMessageList: List<WrapChatModel>?) {
        if (wrapMessageList.isNullOrEmpty()) return

        viewModel.readMessageAsMark()

        val chatRecyclerAdapter =
            bind.chattingRoomChatList.adapter as? ChattingRoomAdapter
                ?: getAdapter(mutableListOf()).apply {
                    bind.chattingRoomChatList.adapter = this
                }

        chatRecyclerAdapter.setHasNextPage(viewModel.hasNextPage)
        chatRecyclerAdapter.setHasPreviousPage(viewModel.hasPreviousPage)

        if (wrapMessageList.isNotEmpty()) {
            if (add) {
                chatRecyclerAdapter.addMessages(wrapMessageList)
            } else {
                chatRecyclerAdapter.updateMessages(wrapMessageList)
            }
        } else {
            chatRecyclerAdapter.notifyDataSetChanged()
        }

        val computeVerticalScrollOffset = bind.chattingRoomChatList.computeVerticalScrollOffset()
        val computeContentsHeight = bind.chattingRoomChatList.computeContentsHeight() - computeVerticalScrollOffset
        // If the remaining content now fits inside the list, the user was already near the newest
        // rows, so the list follows to the bottom.
        if (computeContentsHeight <= bind.chattingRoomChatList.height) {
            goToBottom()
        }

        bind.chattingRoomNoExistNotice.visibility =
            if (bind.chattingRoomChatList.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun setMessageList(
        wrapMessageList: List<WrapChatModel>?
    ) {
        // A full page of 100 means older messages may exist. For example, 100 arms
        // hasPreviousPage, while 37 or a null list clears it.
        viewModel.hasPreviousPage = wrapMessageList?.size == 100
        val chatRecyclerAdapter =
            bind.chattingRoomChatList.adapter as? ChattingRoomAdapter
                ?: getAdapter(mutableListOf()).apply {
                    bind.chattingRoomChatList.adapter = this
                }

        chatRecyclerAdapter.setHasPreviousPage(viewModel.hasPreviousPage)
        chatRecyclerAdapter.setHasNextPage(viewModel.hasNextPage)

        if (!wrapMessageList.isNullOrEmpty()) {
            // Older rows are added after the existing ones, which with the reversed layout places
            // them above.
            chatRecyclerAdapter.addPreviousMessages(wrapMessageList)
        } else {
            chatRecyclerAdapter.notifyDataSetChanged()
        }

        bind.chattingRoomNoExistNotice.visibility =
            if (!bind.chattingRoomChatList.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun handleUpdateTranslateChatList(wrapChatArray: Array<WrapChatModel>?) {
        // The dialog is closed before the checks, so it goes away even when the result is empty or
        // no adapter exists.
        removeProgressDialog()
        if (wrapChatArray.isNullOrEmpty()) return
        val chatRecyclerAdapter =
            bind.chattingRoomChatList.adapter as? ChattingRoomAdapter ?: return
        chatRecyclerAdapter.updateMessages(wrapChatArray.toList())
    }

    /**
     * Builds the adapter from the current paging flags and channel. The listener's type codes map
     * to actions, as each case's comment states. setLastReadMessage keeps lastReceivedMessageId
     * current, and the channel's data JSON is parsed as an array of ChannelUserInfoModel.
     */
    private fun getAdapter(wrapMessageList: MutableList<WrapChatModel>?): ChattingRoomAdapter {
        val adapter = ChattingRoomAdapter(
            wrapMessageList, userId, userType
        ).apply {
            setListener { type, data, extra ->
                when (type) {
                    // 이용 시 유의사항 안내
                    0 -> {
                        CommonWebViewActivity.startActivity(
                            this@ChattingRoomActivity,
                            if (userType == UserType.PARENT) {
                                Network.BASE_WEB_URL + "/chat/parents?position=1&token=${BaseApplication.instance?.userToken}"
                            } else {
                                Network.BASE_WEB_URL + "/chat/sitter?position=1&token=${BaseApplication.instance?.userToken}"
                            },
                            title = "돌봄플러스 이용 시 유의사항",
                            hideAppbar = false
                        )
                    }

                    // 상대방 정보 보기
                    1 -> {
                        // Only parents act on this. The first tap looks up the sitter by the other
                        // member's userId, and handleFoundSitter receives the result. Later taps
                        // reuse the cached value, where a negative index means the lookup failed.
                        if (viewModel.otherInfo == null) return@setListener
                        if (userType == UserType.PARENT) {
                            if (viewModel.foundSitterIdx.value == null) {
                                executeProgressDialog()
                                viewModel.findSitterIdxByEmail(viewModel.otherInfo!!.userId)
                            } else {
                                val idx = viewModel.foundSitterIdx.value ?: -1
                                if (idx < 0) {
                                    toast("사용자 정보를 가져올 수 없어요.")
                                } else {
                                    SitterInfoActivity.startActivity(
                                        this@ChattingRoomActivity,
                                        idx
                                    )
                                }
                            }
                        }
                    }

                    // 계약 정보 조회
                    2 -> {
                        // Ignored unless the payload is a CustomChatContractInfoModel with both
                        // type and index present. Its values are converted to Int for the view
                        // model request.
                        val customChatContractInfoModel = data as? CustomChatContractInfoModel ?: return@setListener
                        val contractType = customChatContractInfoModel.contractType
                        val contractIdx = customChatContractInfoModel.contractIdx
                        if (contractType == null || contractIdx == null) return@setListener
                        viewModel.getContractInfo(contractType.toInt(), contractIdx.toInt())
                    }

                    // 계약 정보 확인
                    3 -> {
                        val contractInfo = data as? ContractInfoModel ?: return@setListener
                        when (userType) {
                            UserType.PARENT -> {
                                // Parents get 18 for a re-paid contract and 2 otherwise, as the
                                // last argument. Sitters get a read-only info screen.
                                val typeVal = if (contractInfo.isRePaidContract == true) {
                                    18
                                } else {
                                    2
                                }
                                ContractInfoForParentsActivity.startActivity(
                                    this@ChattingRoomActivity,
                                    contractInfo.idx,
                                    contractInfo.getType(),
                                    typeVal
                                )
                            }

                            UserType.SITTER -> {
                                ContractInfoForSitterActivity.startActivity(
                                    this@ChattingRoomActivity,
                                    contractInfo.idx,
                                    contractInfo.getType(),
                                    contractInfo.getContractProductType(),
                                    onlyShowInfo = true
                                )
                            }
                            else -> {}
                        }
                    }

                    // 스토어 이동
                    4 -> {
                        // Tries the store app URI first and falls back to the web page on
                        // ActivityNotFoundException. If neither can be handled, nothing happens.
                        try {
                            val goMarket = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$packageName")
                            )
                            goMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(goMarket)
                        } catch (e: ActivityNotFoundException) {
                            try {
                                val goMarket = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                )
                                goMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(goMarket)
                            } catch (err: ActivityNotFoundException) {
                            }
                        }
                    }

                    // 계약 정보 삭제
                    5 -> {
                        val customChatContractInfoModel = data as? CustomChatContractInfoModel ?: return@setListener
                        val contractType = customChatContractInfoModel.contractType
                        val contractIdx = customChatContractInfoModel.contractIdx
                        if (contractType == null || contractIdx == null) return@setListener
                        // The cache key joins type and index with an underscore; for example, type
                        // 1 and index 42 give 1_42. Removing the key and redrawing drops that
                        // stored contract info from the rows.
                        val key = "${contractType}_${contractIdx}"
                        storedContractInfo.remove(key)
                        notifyDataSetChanged()
                    }

                    // 이미지 전체 보기
                    6 -> {
                        // Expects an array of image strings plus the tapped index in extra. Either
                        // one missing aborts.
                        val imageArray = data as? Array<String> ?: return@setListener
                        val index = extra as? Int ?: return@setListener
                        ImageFullActivity.startActivity(this@ChattingRoomActivity, imageArray, index, true)
                    }

                    // 음성통화
                    7 ->  {
                        showCallActivity(isVideoCall = false)
                    }

                    // 영상통화
                    8 -> {
                        showCallActivity(isVideoCall = true)
                    }

                    else -> {}
                }
            }

            setLastReadMessage {
                viewModel.lastReceivedMessageId = it.messageId
            }

            setHasPreviousPage(viewModel.hasPreviousPage)
            setHasNextPage(viewModel.hasNextPage)
            setGroupChannel(viewModel.groupChannel.value)
            setChannelData(
                GsonUtils().getParsedListData(
                    viewModel.groupChannel.value?.data,
                    Array<ChannelUserInfoModel>::class.java
                )
            )
        }
        return adapter
    }

    private fun setChattingRoomTitle(channel: GroupChannel?) {
        if (channel == null) {
            bind.chattingRoomTitle.text = ""
        } else {
            // Every member except the bot is assigned: the current user becomes myInfo and anyone
            // else becomes otherInfo. With several other members, the last one iterated wins.
            channel.members.forEach { member ->
                if (member.userId != chatBotId) {
                    if (member.userId != SendbirdChat.currentUser?.userId) {
                        viewModel.otherInfo = member
                    } else {
                        viewModel.myInfo = member
                    }
                }
            }
            bind.chattingRoomTitle.text = getChattingTitle(channel)
        }

        // When translation is required, video calls are hidden, the translate toggle appears, and
        // the call button reads as a voice call.
        if (viewModel.requireTranslation()) {
            bind.videoCallButtonView.visibility = View.GONE
            bind.translationButton.visibility = View.VISIBLE
            bind.chattingRoomCallTextButton.text = "음성통화"
        } else {
            bind.videoCallButtonView.visibility = View.VISIBLE
            bind.translationButton.visibility = View.GONE
            bind.chattingRoomCallTextButton.text = "연락하기"
        }
    }

    private fun getChattingTitle(channel: GroupChannel?): String {
        if (channel == null) return ""
        // In bot mode the title is every non-bot nickname joined by commas. Otherwise it is the
        // other member's nickname plus a role suffix chosen by the viewer's type, or a fallback
        // label when there is no nickname.
        if (userId == chatBotId) {
            return channel.members.filter { it.userId != chatBotId }.joinToString(",") { it.nickname }
        }
        val userNickname = viewModel.otherInfo?.nickname
        return if (userNickname.isNullOrEmpty()) {
            "대화 상대 없음"
        } else {
            "$userNickname ${if (userType == UserType.PARENT) "선생님" else "부모님"}"
        }
    }

    private fun showCallActivity(isVideoCall: Boolean) {
        // If CallService is already running, this rejoins the ongoing call instead of starting a
        // new one. It opens the outgoing screen when the current user is the caller and the
        // incoming screen otherwise, using that call's own isVideoCall. A non-zero ret or any
        // missing field aborts.
        if (CommonUtils.isServiceRunning(this, CallService::class.java)) {
            CallService.bindService(this) { ret, binder ->
                if (ret != 0) return@bindService
                val sendbirdCallInterface = binder as? CallService.SendbirdCallInterface ?: return@bindService
                val directCall = sendbirdCallInterface.directCall ?: return@bindService
                val caller = directCall.caller ?: return@bindService
                val callee = directCall.callee ?: return@bindService
                if (caller.userId == userId) {
                    OutgoingCallActivity.startActivity(
                        this,
                        channelUrl,
                        callee.userId,
                        callee.nickname ?: "",
                        callee.profileUrl ?: "",
                        directCall.isVideoCall
                    )
                } else {
                    IncomingCallActivity.startActivity(
                        this,
                        directCall.callId ?: "",
                        caller.nickname ?: "",
                        caller.profileUrl ?: "",
                        null,
                        directCall.isVideoCall,
                        true
                    )
                }
            }
        } else {
            // For a new call, permissions come first, then a charge notice in which result 0
            // confirms. It aborts with a toast when otherInfo, myInfo or the channel is missing,
            // and does nothing if OutgoingCallActivity is already resumed.
            requestPermissionCheck(
                "통화를 이용하기 위해 관련 권한을 허용해 주세요.",
                true,
                *PermissionCheckUtils.VIDEO_CALL_PERMISSIONS
            ) {
                if (it) {
                    CheckActionDialogFragment.newInstance(getString(R.string.chatting_room_video_call_occurs_charge_notice)) { result ->
                        if (result == 0) {
                            if (viewModel.otherInfo == null || viewModel.myInfo == null || viewModel.groupChannel.value == null) {
                                toast(getString(R.string.register_temp_error))
                                return@newInstance
                            }
                            if (CommonUtils.isResumedActivity(this, OutgoingCallActivity::class.java)) {
                                return@newInstance
                            }
                            OutgoingCallActivity.startActivity(
                                this,
                                viewModel.groupChannel.value!!.url,
                                viewModel.otherInfo!!.userId,
                                viewModel.otherInfo!!.nickname,
                                viewModel.otherInfo!!.profileUrl,
                                isVideoCall
                            )
                        }
                    }.show(supportFragmentManager, "")
                } else {
                    showNoticeDialog("관련 권한이 허용되지 않아 통화를 이용할 수 없어요.")
                }
            }
        }
    }

    private fun handleFoundSitter(sidx: Int) {
        // Closes the dialog opened by the adapter's type 1 lookup. A negative index means the
        // sitter was not found.
        removeProgressDialog()
        if (sidx < 0) {
            toast("사용자 정보를 가져올 수 없어요.")
            return
        }
        SitterInfoActivity.startActivity(this, sidx)
    }

    /**
     * Replaces the adapter's stored contract map and redraws. It is skipped when no adapter exists
     * yet.
     */
    private fun handleContractInfo(info: Map<String, @JvmSuppressWildcards ContractInfoModel?>) {
        val chatRecyclerAdapter =
            bind.chattingRoomChatList.adapter as? ChattingRoomAdapter ?: return
        chatRecyclerAdapter.setStoredContractInfo(info)
        chatRecyclerAdapter.notifyDataSetChanged()
    }

    private fun adjustBottomContainer(direction: Int, height: Int, isDirect: Boolean = false) {
        // The raw height has the navigation bar height removed and is floored at 0. For example,
        // 800 with a 48 bar gives 752, and 30 with a 48 bar gives 0.
        val minus = height - getNavigationBarHeight()
        val heightPx = minus.coerceAtLeast(0)

        // Show 처리에서 오동작 방지를 위해 포함
        if (
            !isDirect &&
            direction == 1 &&
            bind.chattingRoomChatList.paddingTop > heightPx
        ) {
            // For example, with the current padding at 752, a show frame of 500 becomes 452 and is
            // skipped. This keeps the area from dropping back during a keyboard show.
            return
        }
        bind.run {
            // Top padding on the list and matching negative translation on the input bar and menu
            // move all three together, so the newest rows stay above the raised area.
            chattingRoomChatList.setPadding(
                chattingRoomChatList.paddingStart,
                heightPx,
                chattingRoomChatList.paddingEnd,
                chattingRoomChatList.paddingBottom
            )
            chatContainerView.translationY = -heightPx.toFloat()
            bottomMenuContainer.translationY = -heightPx.toFloat()
        }
    }

    /**
     * Does nothing when the area is already closed. Otherwise it stops the container's view
     * animation, resets every offset to 0, and hides the menu.
     */
    private fun clearBottomContainer() {
        if (!isShowBottomArea()) return
        bind.chatContainerView.clearAnimation()
        adjustBottomContainer(-1, 0)
        showBottomMenuContainer(false)
    }

    private fun isShowBottomArea(): Boolean {
        // The area counts as open while the menu is translated or the keyboard is visible.
        return bind.bottomMenuContainer.translationY != 0f || imeStateObserver.isVisible()
    }

    private fun adjustBottomMenuHeight(imeHeight: Int) {
        // The menu also covers the navigation bar area. For example, a keyboard of 700 with a bar
        // of 48 gives 748. Layout params are changed only when the height differs, which avoids
        // needless relayouts.
        val heightPx = imeHeight + getNavigationBarHeight()
        if (bind.bottomMenuContainer.height != heightPx) {
            bind.bottomMenuContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                height = heightPx
            }
        }
    }

    private fun getNavigationBarHeight(): Int {
        // Returns 0 on API 29 and below, and also when root insets are not available yet.
        // Otherwise it returns the bottom inset of the navigation bars.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) return 0
        val windowInsets =
            ViewCompat.getRootWindowInsets(window.decorView.rootView) ?: return 0
        val currentNavigationBarFrameInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        return currentNavigationBarFrameInsets.bottom
    }
}
