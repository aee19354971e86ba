/*
 * Holds a user's id, localizable name and name extension, optional avatar and enabled flag. As a
 * data class, it compares equal by all fields.
 */
package ch.beekeeper.features.chat.ui.chatdetails.models

import android.net.Uri
import ch.beekeeper.sdk.ui.utils.localization.Localizable

data class AddMemberProfileItem(
    val userId: String,
    val displayName: Localizable,
    val displayNameExtension: Localizable,
    val avatar: Uri?,
    val isEnabled: Boolean,
)
