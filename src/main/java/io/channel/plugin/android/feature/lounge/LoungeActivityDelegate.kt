/*
 * Lists the actions a lounge screen asks its host activity to perform, and adds handling for
 * global navigation button clicks. Chats are started with a transition, either as a new chat or
 * from a content type and a chat id.
 */
package io.channel.plugin.android.feature.lounge

import android.content.Intent

import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.enumerate.Transition

import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.view.loadingbox.model.LoadState

interface LoungeActivityDelegate : OnGlobalNavigationButtonClickListener {
    val page: String

    fun showFileChooser(intent: Intent)
    fun onCloseButtonClick()
    /**
     * Takes a load state of any payload type, so the loading result of any screen can decide
     * whether the tab is shown.
     */
    fun setNavigationTabVisibility(loadState: LoadState<*>)
    fun startNewChat(transition: Transition)
    fun refreshLoungeData()
    fun startChat(contentType: ChatContentType, chatId: String, transition: Transition)
    fun switchTab(type: LoungeScreenType)
}
