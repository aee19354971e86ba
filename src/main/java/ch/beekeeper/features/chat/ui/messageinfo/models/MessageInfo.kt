/*
 * Holds a message's body, time and optional receipt state; the defaults give an empty, hidden
 * entry timed at construction.
 */
package ch.beekeeper.features.chat.ui.messageinfo.models

import ch.beekeeper.sdk.core.model.MessageReceiptState
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import java.util.Date

data class MessageInfo(
    val body: Localizable = Localizable.EMPTY,
    val time: Date = Date(),
    val receiptState: MessageReceiptState? = null,
    val visible: Boolean = false
)
