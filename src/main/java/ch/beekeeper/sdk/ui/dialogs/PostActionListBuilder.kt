/*
 * Decides which actions a post's menu offers, based on two flags fixed at construction and the
 * state of the given post. buildActionList produces the main menu, which ends with ADMIN_ACTIONS
 * when the user has stream moderator permissions. buildAdminActionList produces that sub-menu. In
 * both lists, entries appear in the order the checks run.
 */
package ch.beekeeper.sdk.ui.dialogs

import ch.beekeeper.sdk.core.model.Post

class PostActionListBuilder(
    private val movePostEnabled: Boolean,
    private val hasStreamModeratorPermissions: Boolean,
) {
    enum class PostAction {
        NOTIFICATIONS_OFF,
        NOTIFICATIONS_ON,
        COPY_URL,
        MOVE,
        EDIT,
        DELETE,
        REPORTED,
        REPORT,
        ADMIN_ACTIONS
    }

    fun buildActionList(post: Post, isUserPostAuthor: Boolean): List<PostAction> {
        val actions = mutableListOf<PostAction>()

        // Exactly one of NOTIFICATIONS_OFF and NOTIFICATIONS_ON is added, depending on the
        // subscription.
        if (post.isSubscribedByUser) {
            actions.add(PostAction.NOTIFICATIONS_OFF)
        }

        if (!post.isSubscribedByUser) {
            actions.add(PostAction.NOTIFICATIONS_ON)
        }

        actions.add(PostAction.COPY_URL)

        // Moving needs both the feature flag and authorship; non-authors can only move through the
        // admin list.
        if (movePostEnabled && isUserPostAuthor) {
            actions.add(PostAction.MOVE)
        }

        if (isUserPostAuthor) {
            actions.add(PostAction.EDIT)
            actions.add(PostAction.DELETE)
        }

        // Moderators never get report entries. For example, an author with moving enabled who is
        // not a moderator, viewing a subscribed, reportable, unreported post, gets
        // NOTIFICATIONS_OFF, COPY_URL, MOVE, EDIT, DELETE, REPORT.
        if (post.isReportable && !hasStreamModeratorPermissions) {
            if (post.isReportedByUser) {
                actions.add(PostAction.REPORTED)
            } else {
                actions.add(PostAction.REPORT)
            }
        }

        if (hasStreamModeratorPermissions) {
            actions.add(PostAction.ADMIN_ACTIONS)
        }

        return actions
    }

    enum class PostAdminAction {
        ADD_TO_FAVORITES,
        REMOVE_FROM_FAVORITES,
        PIN,
        UNPIN,
        LOCK,
        UNLOCK,
        MOVE,
        REMOVE
    }

    fun buildAdminActionList(post: Post, isUserPostAuthor: Boolean): List<PostAdminAction> {
        val actions = mutableListOf<PostAdminAction>()

        // All three toggles are always added, each offering the opposite of the current state, so
        // this list always has at least three entries.
        actions.add(if (post.isFavorite) PostAdminAction.REMOVE_FROM_FAVORITES else PostAdminAction.ADD_TO_FAVORITES)
        actions.add(if (post.isSticky) PostAdminAction.UNPIN else PostAdminAction.PIN)
        actions.add(if (post.isLocked) PostAdminAction.UNLOCK else PostAdminAction.LOCK)

        // Admin move and remove apply only to other users' posts; for example, a non-author with
        // moving enabled gets five entries.
        if (movePostEnabled && !isUserPostAuthor) {
            actions.add(PostAdminAction.MOVE)
        }
        if (!isUserPostAuthor) {
            actions.add(PostAdminAction.REMOVE)
        }
        return actions
    }
}
