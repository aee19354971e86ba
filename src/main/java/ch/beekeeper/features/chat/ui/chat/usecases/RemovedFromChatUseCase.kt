/*
 * Emits a Unit each time the current user is removed from the given group chat, by filtering the
 * repository's chat event stream. For one-to-one chats it never emits and completes at once.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Unit

class RemovedFromChatUseCase @Inject constructor(
  private val chatRepository: ChatRepository,
  private val preferences: UserPreferences
) : ParamsUseCase<RemovedFromChatUseCase.Params, Observable<Unit>>() {

  /**
   * Read from preferences on every event, so it reflects the id stored at that moment.
   */
  private val currentUserId: String
    get() = preferences.userId

  data class Params(val chatId: ChatId)

  override fun buildUseCase(params: Params): Observable<Unit> {
    return when (params.chatId) {
      is ChatId.UserChatId -> Observable.empty()
      is ChatId.GroupChatId -> {
        chatRepository.chatEvents
          .filter { event ->
            event is ChatEvent.RemovedFromGroupChat
                && event.groupChatId == params.chatId.groupChatId
                && event.userId == currentUserId
          }
          .map { }
      }
    }
  }
}
