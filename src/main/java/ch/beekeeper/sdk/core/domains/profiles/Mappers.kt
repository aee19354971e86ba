/*
 * Converts full profiles into the slim model used for stored simple profiles. Missing optional
 * text becomes an empty string.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

fun List<Profile>.toSimpleProfiles(): List<SimpleProfileRealmModel> {
    // Maps element by element, so order and size are kept.
    return map { it.toSimpleProfile() }
}

fun Profile.toSimpleProfile(): SimpleProfileRealmModel {
    // The short name is firstname after takeUnlessEmpty, and falls back to displayName when that
    // yields null. The extension and avatar become empty strings when null.
    return SimpleProfileRealmModel(
        userId = userId,
        displayName = displayName,
        displayNameExtension = displayNameExtension.orEmpty(),
        displayNameShort = firstname?.takeUnlessEmpty() ?: displayName,
        avatar = avatar.orEmpty()
    )
}
