/*
 * Maps badge types to their background colour and icon resource. Five types use fixed colour
 * resources, and every other type falls back to the theme's link colour from BeekeeperColors.
 * Icons are mapped exhaustively, and UNKNOWN takes a caller-supplied fallback.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context

import ch.beekeeper.sdk.core.model.local.BadgeType
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color

object BadgeUtils {

    fun getBadgeBackgroundColor(context: Context, type: BadgeType, colors: BeekeeperColors): Int {
        return when (type) {
            BadgeType.COMMENT -> context.color(R.color.badge_icon_background_comment)
            BadgeType.SURVEY -> context.color(R.color.badge_icon_background_form_survey)
            BadgeType.INFO -> context.color(R.color.badge_icon_background_info)
            BadgeType.LIKE -> context.color(R.color.badge_icon_background_like)
            BadgeType.MENTION -> context.color(R.color.badge_icon_background_mention)
            else -> colors.link
        }
    }

    /**
     * Returns null only for UNKNOWN when no fallback is passed. The exhaustive when makes a new
     * BadgeType fail to compile here until it is mapped, whereas getBadgeBackgroundColor's else
     * silently gives it the link colour.
     */
    fun getIcon(type: BadgeType, unknownTypeIcon: Int? = null): Int? {
        return when (type) {
            BadgeType.CAMPAIGN -> R.drawable.ic_loudspeaker_filled
            BadgeType.COMMENT -> R.drawable.ic_comment_filled
            BadgeType.SURVEY -> R.drawable.ic_feedback_filled
            BadgeType.INFO -> R.drawable.ic_info_filled
            BadgeType.LIKE -> R.drawable.ic_thumb_up_filled
            BadgeType.MENTION -> R.drawable.ic_user_filled
            BadgeType.POST -> R.drawable.ic_streams_filled
            BadgeType.UNKNOWN -> unknownTypeIcon
        }
    }

}
