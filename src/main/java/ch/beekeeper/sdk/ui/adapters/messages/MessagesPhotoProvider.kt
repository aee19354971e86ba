/*
 * Supplies media views with the photos of all saved messages, flattened in list order and
 * recomputed each time the photos are read.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.ui.customviews.MediumView

class MessagesPhotoProvider(private val messages: ListData<Message>):
    MediumView.PhotoProvider {

    override val photos: List<Medium>
        get() = messages.flatMap { it.photos }
}
