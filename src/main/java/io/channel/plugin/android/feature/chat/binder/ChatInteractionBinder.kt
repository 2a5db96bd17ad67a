/*
 * Works out the chat footer's interaction state for one user chat: whether the user can type, is
 * blocked with a message, or is blocked with or without a new-chat button. A six-store binder
 * recomputes the state on each emission and passes it to action, while getState(now) builds the
 * same result from the stores' current values. Both paths meet in getFooterCategory, which picks
 * the chat's operation, uses a category stored on the chat when the map knows it, and otherwise
 * derives a key from the chat state. setUserChat swaps the chat and revokes the store binder, and
 * unbind releases it.
 */
package io.channel.plugin.android.feature.chat.binder

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.selector.ChannelSelector
import com.dordavel.channel.plugin.android.store.binder.Binder6
import io.channel.plugin.android.feature.chat.view.footer.ChatInteractionView
import io.channel.plugin.android.model.api.ChannelOperation
import io.channel.plugin.android.model.api.FooterCategory
import io.channel.plugin.android.model.api.Team
import io.channel.plugin.android.model.api.UserChatState
import io.channel.plugin.android.model.api.WorkflowEntry
import io.channel.plugin.android.store.ChannelOperationStore
import io.channel.plugin.android.store.FooterCategoryStore
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.store.TeamStore
import io.channel.plugin.android.store.TimerStore
import io.channel.plugin.android.store.WorkflowEntryStore

internal class ChatInteractionBinder(
    private var userChat: UserChat,
    private val action: (ChatInteractionView.State) -> Unit
) : Binder() {
    /**
     * Keys looked up in the footer category map; the first is the chat's marker meaning the
     * category is left to the client to derive.
     */
    private object Const {
        const val DETERMINED_BY_FRONT = "determinedByFront"
        const val BLOCKED_WITH_CHAT_UNAVAILABLE_MESSAGE = "blockedWithChatUnavailableMessage"
        const val INPUT_WITH_TYPE_MESSAGE = "inputWithTypeMessage"
        const val BLOCKED_CLOSED_CHAT_WITHOUT_BUTTON = "blockedClosedChatWithoutButton"
        const val BLOCKED_CLOSED_CHAT_WITH_NEW_CHAT_BUTTON = "blockedClosedChatWithNewChatButton"
    }

    /**
     * Language is observed but not used in the computation.
     */
    private val binder: StoreBinder = Binder6(
        ChannelOperationStore.get().channelOperations,
        TeamStore.get().teams,
        WorkflowEntryStore.get().workflowEntry,
        TimerStore.get().now,
        FooterCategoryStore.get().footerCategoryMap,
        SettingsStore.get().language
    ).bind { channelOperations, teams, workflowEntry, now, footerCategoryMap, _ ->
        action(getState(
            channelOperations = channelOperations,
            teams = teams,
            workflowEntry = workflowEntry,
            now = now,
            footerCategoryMap = footerCategoryMap
        ))

    }

    /**
     * Uses the caller's timestamp instead of the timer store's, reading every other input from the
     * stores at call time.
     */
    fun getState(now: Long): ChatInteractionView.State =
        getState(
            channelOperations = ChannelOperationStore.get().channelOperations.get(),
            teams = TeamStore.get().teams.get(),
            workflowEntry = WorkflowEntryStore.get().workflowEntry.get(),
            now = now,
            footerCategoryMap = FooterCategoryStore.get().footerCategoryMap.get()
        )

    private fun getState(
        channelOperations: Map<String, ChannelOperation>,
        teams: Map<String, Team>,
        workflowEntry: WorkflowEntry?,
        now: Long,
        footerCategoryMap: Map<String, FooterCategory>
    ): ChatInteractionView.State {
        val footerCategory = getFooterCategory(
            channelOperations = channelOperations,
            teams = teams,
            workflowEntry = workflowEntry,
            now = now,
            footerCategoryMap = footerCategoryMap
        )
        return ChatInteractionView.State.fromFooterCategory(footerCategory)
    }

    private fun getFooterCategory(
        channelOperations: Map<String, ChannelOperation>,
        teams: Map<String, Team>,
        workflowEntry: WorkflowEntry?,
        now: Long,
        footerCategoryMap: Map<String, FooterCategory>
    ): FooterCategory? {
        // True when the channel has more than one operation; only the closed-chat branch reads it.
        val isMultiple = channelOperations.values.size > 1
        // With no matching operation the footer has no category, whatever the chat says.
        val chatOperation = getChatOperation(channelOperations, teams)
            ?: return null

        val footerCategory = userChat.footerCategory
        // A category recorded on the chat wins when the map contains it.
        if (footerCategoryMap.containsKey(footerCategory)) {
            return footerCategoryMap[footerCategory]
        }

        // An unknown category other than the client marker yields null.
        if (footerCategory != Const.DETERMINED_BY_FRONT) {
            return null
        }

        val footerCategoryKey = when (userChat.state) {
            UserChatState.Initial -> {
                // A new chat is blocked when the operation does not accept actions.
                val blocked = !ChannelSelector.shouldAcceptAction(chatOperation)
                if (blocked) Const.BLOCKED_WITH_CHAT_UNAVAILABLE_MESSAGE else Const.INPUT_WITH_TYPE_MESSAGE
            }

            UserChatState.Closed -> {
                val closedAt = userChat.closedAt
                val blockDuration = chatOperation.blockReplyingAfterClosedTimeDuration
                val isClosedAndDurationIsZero = blockDuration == 0L
                // A zero duration blocks at once and a null duration never blocks; for example
                // closedAt 1000 and duration 500 give blocked at now 1600 but not at now 1500.
                val isClosedAndTimeExceeded = closedAt != null && blockDuration != null && now > closedAt + blockDuration
                val blocked = isClosedAndDurationIsZero || isClosedAndTimeExceeded
                if (blocked) {
                    // The button is dropped only with a single operation that rejects actions and
                    // no workflow entry; any other blocked case offers a new chat.
                    if (!isMultiple && !ChannelSelector.shouldAcceptAction(chatOperation) && workflowEntry == null) {
                        Const.BLOCKED_CLOSED_CHAT_WITHOUT_BUTTON
                    } else {
                        Const.BLOCKED_CLOSED_CHAT_WITH_NEW_CHAT_BUTTON
                    }
                } else {
                    Const.INPUT_WITH_TYPE_MESSAGE
                }
            }

            else -> Const.INPUT_WITH_TYPE_MESSAGE
        }

        // Null when the derived key is absent from the map.
        return footerCategoryMap[footerCategoryKey]
    }

    // Uses the operation of the chat's team, otherwise the default operation
    private fun getChatOperation(
        channelOperations: Map<String, ChannelOperation>,
        teams: Map<String, Team>
    ): ChannelOperation? {
        val team = userChat.teamId?.let { teams[it] }
        // Falls back to the default operation when the chat has no team, the team is unknown, or
        // its operation id matches nothing.
        return team?.channelOperationId?.let { channelOperations[it] } ?: channelOperations.values.find { it.defaultOperation }
    }

    fun setUserChat(userChat: UserChat) {
        this.userChat = userChat
        binder.revoke()
    }

    override fun unbind() {
        binder.unbind()
    }
}
