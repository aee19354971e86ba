/*
 * Callable that returns the id held by the given GroupChatDTO each time it is called.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dtos.GroupChatDTO
import java.util.concurrent.Callable

internal class CreateGroupChatCallable(private val groupChat: GroupChatDTO) : Callable<String> {

    override fun call(): String = groupChat.id
}
