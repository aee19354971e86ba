/*
 * The three states of the chat's send button: hidden, send or record.
 */
package ch.beekeeper.features.chat.ui.chat.models

enum class SendButtonState {
    HIDDEN,
    SEND,
    RECORD
}
