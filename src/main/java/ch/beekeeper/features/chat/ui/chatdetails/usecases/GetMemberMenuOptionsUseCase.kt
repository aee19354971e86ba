/*
 * Builds the menu dialog shown for one group chat member, titled with the member's profile name.
 * The action list depends on whether the member is the current user and on the member's
 * canGrantAdmin, canRevokeAdmin and canRemove flags. Each action carries the member's user ID as
 * its payload.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.domains.profiles.localizableName
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject

class GetMemberMenuOptionsUseCase @Inject constructor() : ParamsUseCase<GetMemberMenuOptionsUseCase.Params, PartialChatDetailsViewState.Dialog>() {

    override fun buildUseCase(params: Params): PartialChatDetailsViewState.Dialog {
        val config = MenuDialogConfig(
            getActions(params.member, params.currentUserId),
            params.profile.localizableName
        )
        return PartialChatDetailsViewState.Dialog(config)
    }

    /**
     * Actions are appended in a fixed order, so the menu always starts with show profile. For the
     * current user with only canRemove set, the result is just show profile.
     */
    private fun getActions(member: GroupChatMemberRealmModel, currentUserId: String): List<MenuDialogConfig.Action<ActionType, String>> {
        var actions = listOf(
            MenuDialogConfig.Action(member.userId, StringResLocalizable(R.string.btn_show_profile), ActionType.SHOW_PROFILE)
        )

        val isCurrentUser = member.userId == currentUserId
        // Send message is offered only for members other than the current user.
        if (!isCurrentUser) {
            actions = actions + MenuDialogConfig.Action(member.userId, StringResLocalizable(R.string.btn_send_message), ActionType.SEND_MESSAGE)
        }
        if (member.canGrantAdmin) {
            actions = actions + MenuDialogConfig.Action(member.userId, StringResLocalizable(R.string.btn_make_admin), ActionType.GRANT_ADMIN)
        }
        if (member.canRevokeAdmin) {
            actions = actions + MenuDialogConfig.Action(member.userId, StringResLocalizable(R.string.btn_unmake_admin), ActionType.REVOKE_ADMIN)
        }
        // Remove needs both the canRemove flag and a member other than the current user, so the
        // current user never gets a remove action here, even with canRemove set.
        if (member.canRemove && !isCurrentUser) {
            actions = actions + MenuDialogConfig.Action(member.userId, StringResLocalizable(R.string.btn_remove_from_chat), ActionType.REMOVE)
        }

        return actions
    }

    enum class ActionType { SHOW_PROFILE, SEND_MESSAGE, GRANT_ADMIN, REVOKE_ADMIN, REMOVE }

    data class Params(
        val member: GroupChatMemberRealmModel,
        val profile: SimpleProfileRealmModel,
        val currentUserId: String
    )
}
