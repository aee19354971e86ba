/*
 * Refreshes the current user's messages that are not yet fully read, so their receipt states stay
 * current. It collects their stanza ids. Only when the repository reports the cached copies as
 * older than CACHE_MAX_AGE does it refetch that id range and store the matching messages.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import me.sargunvohra.lib.ktunits.seconds
import javax.inject.Inject

class RefetchOwnMessagesUseCase @Inject constructor(
  private val chatRepository: ChatRepository
) : CompletableParamsUseCase<RefetchOwnMessagesUseCase.Params>() {

  data class Params(
    val chatId: ChatId,
    val messages: List<ChatMessageRealmModel>,
    val currentUserId: String
  )

  override fun buildUseCase(params: Params): Completable {
    val stanzaIds = params.messages
      .filter { it.stanzaId != null }
      .filter { it.senderUserId == params.currentUserId }
      .filter { it.receiptState != MessageReceiptState.FULLY_READ }
      .map { it.stanzaId!! }

    return if (stanzaIds.isNotEmpty()) {
      chatRepository.shouldUpdateMessages(params.chatId, stanzaIds, CACHE_MAX_AGE)
        .onTrue {
          // The range runs from the first to the last collected id, so other messages inside it
          // are fetched but then filtered out. Fetch and store errors are swallowed, so the caller
          // still completes.
          chatRepository
            .fetchMessageRange(params.chatId, stanzaIds.first(), stanzaIds.last())
            .flatMapCompletable { messages -> chatRepository.storeMessages(messages.filter { it.stanzaId in stanzaIds }) }
            .onErrorComplete()
        }

    } else {
      Completable.complete()
    }
  }

  companion object {
    private val CACHE_MAX_AGE = 20.seconds
  }
}
