/*
 * Builds the contact list for the lounge home: app messengers, medium links and, when allowed, a
 * phone contact. A five-store binder over channel, operations, app messengers, medium links and
 * language rebuilds the list on each emission and hands it to action, passing an empty list when
 * the section is hidden. setHasMainChat sets a flag read during that rebuild and then revokes the
 * binder.
 */
package io.channel.plugin.android.feature.lounge.screens.home.binder

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model.PhoneContact
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.store.binder.Binder5
import io.channel.plugin.android.store.AppMessengerStore
import io.channel.plugin.android.store.ChannelOperationStore
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.MediumLinkStore
import io.channel.plugin.android.store.SettingsStore

internal class AppMessengerBinder(
    private val canCall: Boolean,
    private val action: (List<Contact>) -> Unit
) : Binder() {
    /**
     * While true, every rebuild yields an empty list.
     */
    private var hasMainChat: Boolean = false

    private val binder: StoreBinder = Binder5(
        ChannelStore.get().channelState,
        ChannelOperationStore.get().channelOperations,
        AppMessengerStore.get().appMessengers,
        MediumLinkStore.get().mediumLinks,
        SettingsStore.get().language,
    ).bind { channel, channelOperations, appMessengers, mediumLinks, language ->
        val isMultiple = (channelOperations?.values?.size ?: 0) > 1
        val chatOperation = channelOperations?.values?.firstOrNull { it.defaultOperation }
        // Shown only with a channel that does not hide app messengers, and when there are several
        // operations or the default one is in operation or its away option is "active".
        val show = hasMainChat.not() && channel != null && channel.hideAppMessenger != true
            && (isMultiple || chatOperation?.inOperation == true || "active" == chatOperation?.awayOption)

        if (show) {
            // App messengers already covered by a medium link are left out
            val filtered = appMessengers?.filter { appMessenger ->
                mediumLinks.none { it.name == appMessenger.name }
            }
            val contacts = mutableListOf<Contact>()
            // Titles are set for the current language; app messengers come before medium links.
            contacts.addAll((filtered ?: emptyList()).map { it.setTitle(language) })
            contacts.addAll((mediumLinks ?: emptyList()).map { it.setTitle(language) })
            // The phone entry is added last and only when calling is allowed.
            if (canCall) {
                contacts.add(
                    PhoneContact(
                        channel?.phoneNumber ?: ""
                    )
                )
            }

            action(contacts.toList())
        } else {
            action(listOf())
        }
    }

    fun setHasMainChat(hasMainChat: Boolean) {
        this.hasMainChat = hasMainChat
        binder.revoke()
    }

    override fun unbind() {
        binder.unbind()
    }
}
