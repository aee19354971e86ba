/*
 * Holds view state for the chats tab, which here covers whether the chat creation button is
 * visible. Dependencies are injected in init. The visible flag combines the chat-creation feature
 * flag with a hidden toggle set from the UI, and a click opens the one-on-one chat creation link.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.inbox.viewstate.ChatsTabViewState
import ch.beekeeper.features.chat.ui.inbox.viewstate.ChatsTabViewStateReducer
import ch.beekeeper.features.chat.ui.inbox.viewstate.PartialChatsTabViewState
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.utils.extensions.openLink
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel
import javax.inject.Inject

class ChatsTabViewModel(application: Application) : BaseStatefulViewModel<ChatsTabViewState, PartialChatsTabViewState, BaseActivityEvent>(application) {

    /**
     * The setter pushes a new partial state only when the value actually changes, so repeated
     * calls with the same value produce no update.
     */
    private var fabHidden = false
        set(value) {
            if (field != value) {
                field = value
                updateViewStateForFAB()
            }
        }

    @Inject
    lateinit var preferences: UserPreferences

    /**
     * Read from preferences on every access, so a changed feature flag is picked up the next time
     * the button state is computed.
     */
    private val isChatCreationEnabled
        get() = preferences.featureFlags.isChatCreationEnabled()

    init {
        provideChatComponent(context).inject(this)
    }

    override val viewStateReducer = ChatsTabViewStateReducer

    /**
     * fabHidden starts false, so at this point only the feature flag decides visibility.
     */
    override fun initNewViewState() = ChatsTabViewState(
        fabVisible = PartialChatsTabViewState.FABVisible(isChatCreationEnabled)
    )

    private fun updateViewStateForFAB() {
        // Example: flag enabled and hidden true gives false; flag disabled gives false whatever
        // hidden is; only enabled and not hidden gives true.
        updatePartialViewState(
            PartialChatsTabViewState.FABVisible(data = isChatCreationEnabled && !fabHidden)
        )
    }

    fun onFloatingActionButtonClicked() {
        openLink(UrlRepository.oneOnOneChatCreationUrl())
    }

    fun setFABHidden(hidden: Boolean) {
        fabHidden = hidden
    }
}
