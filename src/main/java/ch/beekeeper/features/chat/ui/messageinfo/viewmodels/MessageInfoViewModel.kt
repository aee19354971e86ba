/*
 * Drives a screen that shows one chat message and which members have or have not read it. After
 * injection in init, initialize stores the message and chat ids once, and loadData starts two
 * streams: one emits the message itself, the other emits receipts, which are split into read and
 * unread lists. Both streams share one loading indicator whose changes become Loading states, and
 * every change reaches the view state as a partial state passed to the reducer. A no-internet
 * illustration with a reload button appears only while offline with no receipts loaded, and its
 * button reruns loadData.
 */
package ch.beekeeper.features.chat.ui.messageinfo.viewmodels

import android.app.Application
import androidx.annotation.StringRes
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageInfo
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageReceiptItem
import ch.beekeeper.features.chat.ui.messageinfo.usecases.FetchMessageDetailsUseCase
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageUseCase
import ch.beekeeper.features.chat.ui.messageinfo.usecases.HideEmptyTabUseCase
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.MessageInfoViewState
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.MessageInfoViewStateReducer
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.PartialMessageInfoViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.customviews.viewconfig.IllustrationConfig
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.openLink
import ch.beekeeper.sdk.ui.utils.extensions.showSnackbar
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel
import javax.inject.Inject

class MessageInfoViewModel(application: Application) :
    BaseStatefulViewModel<MessageInfoViewState, PartialMessageInfoViewState, BaseActivityEvent>(application) {

    override val viewStateReducer: MessageInfoViewStateReducer
        get() = MessageInfoViewStateReducer

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var network: ConnectivityService

    @Inject
    lateinit var fetchMessageDetailsUseCase: FetchMessageDetailsUseCase

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var getOrFetchMessageUseCase: GetOrFetchMessageUseCase

    @Inject
    lateinit var hideEmptyTabUseCase: HideEmptyTabUseCase

    private val loadingIndicator = LoadingIndicator()

    private lateinit var messageId: String

    private lateinit var chatId: ChatId

    init {
        // Injection has to come first because the subscription and the illustration check below
        // use injected fields such as network.
        context.provideChatComponent().inject(this)

        // Both loadData streams are bound to this one indicator; each change it emits is turned
        // into a Loading partial state, and the subscription lives until destroyer disposes it.
        loadingIndicator.onChanged.subscribe { isLoading ->
            updatePartialViewState(PartialMessageInfoViewState.Loading(isLoading))
        }.ownedBy(destroyer)

        // Sets the illustration before any data arrives: offline shows the no-internet view,
        // online clears it.
        updateNoConnectionIllustration()
    }

    /**
     * Only receipts count as loaded data, so an offline screen whose message loaded but whose
     * receipt lists are still empty keeps showing the illustration.
     */
    private val isDataLoaded: Boolean
        get() = currentViewState.readMessageReceipts.data.isNotEmpty() ||
                currentViewState.unreadMessageReceipts.data.isNotEmpty()

    /**
     * Start state: empty message, no receipts, not loading, no illustration and the empty tab not
     * hidden.
     */
    override fun initNewViewState(): MessageInfoViewState = MessageInfoViewState(
        message = PartialMessageInfoViewState.Message(MessageInfo()),
        readMessageReceipts = PartialMessageInfoViewState.ReadMessageReceipts(emptyList()),
        unreadMessageReceipts = PartialMessageInfoViewState.UnreadMessageReceipts(emptyList()),
        loading = PartialMessageInfoViewState.Loading(false),
        illustration = PartialMessageInfoViewState.Illustration(IllustrationConfig(null)),
        hideEmptyTab = PartialMessageInfoViewState.HideEmptyTab(false)
    )

    /**
     * Must run before any loading, because loadData reads the lateinit ids. A repeat call with the
     * same messageId returns without reloading; a different messageId makes check throw
     * IllegalStateException. chatId is not compared.
     */
    fun initialize(messageId: String, chatId: ChatId) {
        if (this::messageId.isInitialized) {
            check(this.messageId == messageId) { "Already initialized" }
            return
        }

        this.messageId = messageId
        this.chatId = chatId

        loadData()
    }

    fun onMessageReceiptClicked(userId: String) {
        openLink(UrlRepository.profileUrl(userId))
    }

    fun onIllustrationButtonClicked(action: PartialMessageInfoViewState.Illustration.Action) {
        when (action) {
            PartialMessageInfoViewState.Illustration.Action.RELOAD -> loadData()
        }
    }

    /**
     * The two requests are independent, so one may fail and show a snackbar while the other still
     * updates the state.
     */
    private fun loadData() {
        getOrFetchMessageUseCase.execute(GetOrFetchMessageUseCase.Params(messageId, chatId))
            .bindLoadingIndicator(loadingIndicator)
            .doOnComplete {
                // Runs only on successful completion; after an error the illustration keeps its
                // previous value.
                updateNoConnectionIllustration()
            }
            .subscribe(
                this::onMessageInfoChanged,
                { error ->
                    showErrorSnackbarIfNeeded(R.string.error_failed_to_load_message_info)
                    logException(error)
                }
            ).ownedBy(destroyer)

        fetchMessageDetailsUseCase.execute(FetchMessageDetailsUseCase.Params(messageId, chatId))
            .bindLoadingIndicator(loadingIndicator)
            .doOnComplete {
                updateNoConnectionIllustration()
            }
            .subscribe(
                this::onReadReceiptsChanged,
                { error ->
                    showErrorSnackbarIfNeeded(R.string.error_failed_to_load_message_info)
                    logException(error)
                }
            ).ownedBy(destroyer)
    }

    private fun updateNoConnectionIllustration() {
        // Example: offline with both receipt lists empty shows the reload illustration; being
        // online, or having at least one receipt, clears it.
        if (!network.isConnected && !isDataLoaded) {
            val illustrationConfig = IllustrationConfig(
                imageId = R.drawable.illustration_no_internet,
                numberOfColoredElements = 6,
                title = StringResLocalizable(R.string.title_no_internet_error_view),
                text = StringResLocalizable(R.string.message_no_internet_error_view),
                button = IllustrationConfig.Button(
                    text = StringResLocalizable(R.string.btn_reload),
                    action = PartialMessageInfoViewState.Illustration.Action.RELOAD
                )
            )
            updatePartialViewState(
                PartialMessageInfoViewState.Illustration(illustrationConfig)
            )
        } else {
            updatePartialViewState(
                PartialMessageInfoViewState.Illustration(IllustrationConfig(null))
            )
        }
    }

    /**
     * Online with a message id shows that message; offline always shows the no-network text
     * whatever the argument; online with null shows nothing.
     */
    private fun showErrorSnackbarIfNeeded(@StringRes errorMessageRes: Int? = null) {
        if (network.isConnected && errorMessageRes != null) {
            showSnackbar(errorMessageRes)
        } else if (!network.isConnected) {
            showSnackbar(R.string.error_no_network_connection)
        }
    }

    private fun onMessageInfoChanged(messageInfo: MessageInfo) {
        updatePartialViewState(
            PartialMessageInfoViewState.Message(messageInfo)
        )
    }

    private fun onReadReceiptsChanged(dataList: List<MessageReceiptItem>) {
        // The use case receives the receipt count plus one, so three receipts pass 4.
        val hideEmptyTab = hideEmptyTabUseCase.execute(HideEmptyTabUseCase.Params(chatId, dataList.size + 1))

        // isRead splits the list so each receipt lands in exactly one tab, and all three partial
        // states go to the reducer in one call.
        updatePartialViewState(
            PartialMessageInfoViewState.ReadMessageReceipts(
                dataList.filter { it.isRead }
            ),
            PartialMessageInfoViewState.UnreadMessageReceipts(
                dataList.filterNot { it.isRead }
            ),
            PartialMessageInfoViewState.HideEmptyTab(hideEmptyTab)
        )
    }
}
