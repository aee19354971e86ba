/*
 * Creates a group chat and returns the repository's String result, filling in a title when none is
 * given. When the title is null, the short names of the chosen users are fetched and sorted, and
 * the current user's short name is put in front. The first three names are joined with commas, and
 * any further names are counted in a "+n" suffix. The resolved title is then passed, together with
 * the avatar and the user IDs, to the chat repository.
 */
package ch.beekeeper.features.chat.ui.groupcreation.usecases

import android.net.Uri

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase

import io.reactivex.Single

import javax.inject.Inject

class CreateGroupChatUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val profileRepository: ProfileRepository,
    private val configRepository: ConfigRepository,
) : SingleParamsUseCase<CreateGroupChatUseCase.Params, String>() {

    override fun buildUseCase(params: Params): Single<String> {
        return generateTitle(title = params.title, userIds = params.userIds)
            .flatMap { title ->
                chatRepository.createGroupChat(
                    title = title,
                    avatar = params.avatar,
                    userIds = params.userIds,
                )
            }
    }

    private fun generateTitle(
        title: String?,
        userIds: Set<String>,
    ): Single<String> {
        return if (title != null) {
            Single.just(title)
        } else {
            fetchNames(userIds)
                .map { names ->
                    if (names.size > NAME_LIMIT) {
                        // Example: the current user plus four others gives five names, so the
                        // title is the first three names followed by ", +2".
                        val remaining = names.size - NAME_LIMIT
                        "${names.subList(0, NAME_LIMIT).joinToString(SEPARATOR)}$SEPARATOR+$remaining"
                    } else {
                        names.joinToString(SEPARATOR)
                    }
                }
        }
    }

    private fun fetchNames(userIds: Set<String>): Single<List<String>> {
        // Only the other users' names are sorted; the current user is added afterwards, so that
        // name stays first whatever its alphabetical place.
        return profileRepository.getSimpleProfiles(userIds)
            .map { profiles -> profiles.map { it.displayNameShort }.sorted() }
            .flatMap { names ->
                configRepository.getCurrentUser()
                    .map { currentUser ->
                        listOf(currentUser.displayNameShort) + names
                    }
            }
    }

    data class Params(
        val title: String?,
        val avatar: Uri?,
        val userIds: Set<String>,
    )

    companion object {
        private const val NAME_LIMIT = 3
        private const val SEPARATOR = ", "
    }

}
