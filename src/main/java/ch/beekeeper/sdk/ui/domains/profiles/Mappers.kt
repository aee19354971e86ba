/*
 * Maps profile models to list items and badges and picks a localizable name, substituting a
 * placeholder string for deleted profiles. List mapping walks profiles in order, showing a letter
 * only on the first of each run of same-initial names and marking profiles whose user id is in the
 * selection set.
 */
package ch.beekeeper.sdk.ui.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileBadge
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

fun List<Profile>.toProfileListItems(selectedUserIds: Set<String> = emptySet()): List<ProfileListItem> {
    // Initial of the previous profile; starting at null makes the first item always show its
    // letter.
    var previousLetter: Char? = null
    return map { profile ->
        val alphabetLetter = profile.displayName.first().uppercaseChar()
        // Only the first item of each letter group shows the letter
        profile.toProfileListItem(
            alphabetLetter.takeIf { previousLetter != it },
            selectedUserIds.contains(profile.userId)
        ).also { previousLetter = alphabetLetter }
    }
}

private fun Profile.toProfileListItem(alphabetLetter: Char?, isSelected: Boolean) =
    ProfileListItem(
        userId = userId,
        displayName = displayName,
        displayNameExtension = displayNameExtension ?: "",
        avatarUrl = avatar!!.toUri(),
        alphabetLetter = alphabetLetter,
        isSelected = isSelected
    )

val SimpleProfileRealmModel.localizableName: Localizable
    get() =
        if (isDeleted) StringResLocalizable(R.string.deleted_user_placeholder)
        else displayName.toLocalizable()

fun List<SimpleProfileRealmModel>.toProfileBadgeList(): List<ProfileBadge> =
    map { profileModel -> profileModel.toProfileBadge() }

private fun SimpleProfileRealmModel.toProfileBadge() =
    ProfileBadge(
        userId = userId,
        displayName = displayName,
        avatarUrl = avatarUrl!!
    )
