/*
 * Immutable UI-side notification: avatar, text, creation time, link, opened state and the badge
 * kind to show.
 */
package ch.beekeeper.sdk.ui.domains.notifications.models

import android.net.Uri
import ch.beekeeper.sdk.core.model.local.BadgeType
import java.util.Date

data class Notification(
    val id: Int,
    val avatar: Uri?,
    val text: String,
    val created: Date,
    val url: Uri?,
    val isOpened: Boolean,
    val badgeType: BadgeType
)
