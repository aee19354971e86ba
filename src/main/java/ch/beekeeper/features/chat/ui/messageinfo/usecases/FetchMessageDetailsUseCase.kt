package ch.beekeeper.features.chat.ui.messageinfo.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.data.models.MessageDetails
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageReceiptItem
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class FetchMessageDetailsUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val simpleProfileLookupUseCase: SimpleProfileLookupUseCase
) : ParamsUseCase<FetchMessageDetailsUseCase.Params, Observable<List<MessageReceiptItem>>>() {

    data class Params(
        val messageId: String,
        val chatId: ChatId
    )

    /**
     * Fetches who has read the message and who has not, then emits the receipts each time the
     * profiles of those users are looked up. Receipts whose user has no profile are left out.
     */
    override fun buildUseCase(params: Params): Observable<List<MessageReceiptItem>> =
        chatRepository.fetchMessageDetails(params.chatId, params.messageId)
            .flatMapObservable { messageDetails ->
                val userIds = (messageDetails.readList + messageDetails.unreadList)
                    .mapNotNull { it.userId }
                    .toSet()

                // Null means every profile is already known, so the receipts are emitted once.
                (simpleProfileLookupUseCase.execute(SimpleProfileLookupUseCase.Params(userIds)) ?: Observable.just(Unit))
                    .map { messageDetails.toMessageReceiptItems() }
            }

    private fun MessageDetails.toMessageReceiptItems(): List<MessageReceiptItem> =
        readList.mapNotNull { it.toMessageReceiptItem(MessageReceiptItem.ReceiptType.READ) } +
            unreadList.mapNotNull { it.toMessageReceiptItem(MessageReceiptItem.ReceiptType.UNREAD) }

    private fun MessageDetails.UserInfoItem.toMessageReceiptItem(type: MessageReceiptItem.ReceiptType): MessageReceiptItem? {
        val profile = userId?.let { simpleProfileLookupUseCase.getProfile(it) } ?: return null
        return MessageReceiptItem(
            userId = profile.userId,
            userAvatarUrl = profile.avatarUrl,
            displayName = profile.displayName,
            displayNameExtension = profile.displayNameExtension,
            type = type,
            timestamp = timestamp
        )
    }
}
