/*
 * Row data for a profile list, with an optional alphabet letter and a selection flag.
 */
package ch.beekeeper.sdk.ui.domains.profiles.models

import android.net.Uri

data class ProfileListItem(
    val userId: String,
    val displayName: String,
    val displayNameExtension: CharSequence,
    val avatarUrl: Uri,
    val alphabetLetter: Char?,
    val isSelected: Boolean
)
