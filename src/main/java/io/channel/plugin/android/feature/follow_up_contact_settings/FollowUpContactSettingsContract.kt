/*
 * Defines how the view and presenter split the work for a screen that loads profile schemas for a
 * channel and saves contact form values keyed by string. The view shows the load state and puts
 * error messages on single fields.
 */
package io.channel.plugin.android.feature.follow_up_contact_settings

import io.channel.plugin.android.base.contract.BaseActivityContract
import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.model.api.ProfileSchema
import io.channel.plugin.android.view.loadingbox.model.LoadState

interface FollowUpContactSettingsContract {
    interface View : BaseActivityContract {
        fun setLoadState(state: LoadState<List<ProfileSchema>>)

        /**
         * Ties a message to one named form field rather than to the whole form.
         */
        fun setError(field: String, message: String)
    }

    interface Presenter : BasePresenterContract {
        fun initializeFollowUpSchemas(channelId: String)

        fun saveContacts(formValues: Map<String, String>)
    }
}
