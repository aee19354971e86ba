/*
 * Converts the stored stream model into the UI Stream model that the details view model pushes
 * into its view state.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels

import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toStringList
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.models.Stream

/**
 * A missing cover image or URL gives a null Uri, and missing highlighted labels give an empty
 * list. The description passes through takeUnlessEmpty.
 */
internal fun StreamRealmModel.toStream() =
    Stream(
        name = name,
        description = description.takeUnlessEmpty(),
        coverImage = coverImage?.url?.toUri(),
        highlightedLabels = highlightedLabels?.toStringList() ?: emptyList(),
        subscribed = isSubscribed
    )
