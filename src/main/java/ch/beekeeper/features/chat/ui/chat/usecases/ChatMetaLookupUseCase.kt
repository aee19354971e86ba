package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.data.models.GroupChat
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.ui.domains.profiles.localizableName
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ChatMetaLookupUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val profileRepository: ProfileRepository,
) : ParamsUseCase<ChatMetaLookupUseCase.Params, Observable<ChatMetaLookupUseCase.ChatMeta>>() {

    /**
     * Both chat kinds map to the same header model. User chats take their subtitle from the
     * profile's display name extension; group chats leave the subtitle and avatar defaults unless
     * set.
     */
    override fun buildUseCase(params: Params): Observable<ChatMeta> = when (val id = params.chatId) {
        is ChatId.UserChatId -> fetchUserProfile(id.userId).map { profile ->
            ChatMeta(
                title = profile.localizableName,
                subtitle = profile.displayNameExtension.toLocalizable(),
                avatar = profile.avatarUrl,
            )
        }
        is ChatId.GroupChatId -> fetchGroupChat(id.groupChatId).map { chat ->
            ChatMeta(
                title = chat.title.toLocalizable(),
                avatar = chat.avatarUrl,
            )
        }
    }

    /**
     * first() throws if the repository emits an empty set, which ends the stream with an error.
     * Values are observed on the main thread.
     */
    private fun fetchUserProfile(userId: String): Observable<SimpleProfileRealmModel> {
        return profileRepository
            .getOrFetchSimpleProfiles(setOf(userId))
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.first() }
    }

    /**
     * As with profiles, an empty emission makes first() throw and errors the stream.
     */
    private fun fetchGroupChat(groupChatId: String): Observable<GroupChat> {
        return chatRepository
            .getOrFetchGroupChats(setOf(groupChatId))
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.first() }
    }

    data class Params(val chatId: ChatId)

    data class ChatMeta(
        val title: Localizable,
        val subtitle: Localizable? = null,
        val avatar: Uri? = null,
    )
}
