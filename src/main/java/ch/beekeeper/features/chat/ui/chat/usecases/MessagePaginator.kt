/*
 * Feeds the generic Paginator with pages of a chat's messages, each holding up to limit items, and
 * merges every fetched page into local storage. The next offset is a stanza id rather than a
 * count.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.sdk.core.utils.Page
import ch.beekeeper.sdk.core.utils.Paginator
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

internal class MessagePaginator(
  private val chatRepository: ChatRepository,
  private val chatId: ChatId,
  private val limit: Int
) : Paginator<Page<Message>, String>() {

  override fun fetchData(offset: String?): Single<Page<Message>> =
    chatRepository.fetchMessages(chatId, limit, offset)

  /**
   * A null hasMore counts as more; only an explicit false ends paging.
   */
  override fun hasMore(result: Page<Message>): Boolean =
    result.hasMore != false

  /**
   * Takes the stanza id of the last of up to two oldest stored messages. An empty list or a null
   * id gives no offset.
   */
  override fun nextOffset(): Maybe<String> =
    chatRepository
      .getOldestMessages(chatId, 2)
      .flatMapMaybe { it.lastOrNull()?.stanzaId?.let { Maybe.just(it) } ?: Maybe.empty() }

  override fun onResult(initial: Boolean, result: Page<Message>): Completable =
    chatRepository.mergeOrReplaceMessages(chatId, result).ignoreElement()
}
