/*
 * Turns stored chat members and fetched profiles into list items for the chat details screens.
 * toMemberListItem pairs each member with its profile through the supplied lookup and sorts the
 * pairs. It then maps them to ChatMember, flagging admins and the final row.
 * toAddMemberProfileItem disables profiles whose user id is in disabledUserIds and replaces their
 * name extension with an already-added label.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.ui.chatdetails.models.AddMemberProfileItem
import ch.beekeeper.features.chat.ui.chatdetails.models.ChatMember
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.domains.profiles.localizableName
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StaticLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

/**
 * profileLookup runs once per member. A null result drops that member, so they are neither shown
 * nor counted toward isLast.
 */
fun List<GroupChatMemberRealmModel>.toMemberListItem(
    profileLookup: (String) -> SimpleProfileRealmModel?
): List<ChatMember> =
    mapNotNull { member ->
        profileLookup(member.userId)?.let {
            member to it
        }
    }
        // Active members first, ordered by name; deleted members last, ordered by id
        .sortedWith { groupChatMember1, groupChatMember2 ->
            when {
                !groupChatMember1.second.isDeleted && !groupChatMember2.second.isDeleted -> {
                    // Comparison ignores case, so "alice" sorts before "Bob".
                    groupChatMember1.second.displayName.compareTo(groupChatMember2.second.displayName, ignoreCase = true)
                }
                !groupChatMember1.second.isDeleted && groupChatMember2.second.isDeleted -> {
                    -1
                }
                groupChatMember1.second.isDeleted && !groupChatMember2.second.isDeleted -> {
                    1
                }
                else -> {
                    // Two deleted members are ordered by the member record's id, not by their
                    // profile names.
                    groupChatMember1.first.id.compareTo(groupChatMember2.first.id)
                }
            }
        }
        .run {
            mapIndexed { index, (member, profile) ->
                ChatMember(
                    userId = member.userId,
                    displayName = profile.localizableName,
                    displayNameExtension = profile.displayNameExtension,
                    avatar = profile.avatarUrl,
                    adminBadge = member.role == GroupChatMemberDTO.Role.ADMIN,
                    isLast = index + 1 == size
                )
            }
        }

fun List<Profile>.toAddMemberProfileItem(disabledUserIds: Set<String>): List<AddMemberProfileItem> =
    map { profile ->
        val isEnabled = disabledUserIds.contains(profile.userId).not()
        AddMemberProfileItem(
            userId = profile.userId,
            displayName = profile.displayName.toLocalizable(),
            displayNameExtension = if (isEnabled) StaticLocalizable(profile.displayNameExtension.orEmpty()) else StringResLocalizable(R.string.label_already_added_to_group_chat),
            avatar = profile.avatar?.toUri(),
            isEnabled = isEnabled,
        )
    }
