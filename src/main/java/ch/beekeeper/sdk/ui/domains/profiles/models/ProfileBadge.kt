/*
 * Holds the user id, name and avatar URL shown by one badge.
 */
package ch.beekeeper.sdk.ui.domains.profiles.models

import android.net.Uri

data class ProfileBadge(val userId: String, val displayName: String, val avatarUrl: Uri)
