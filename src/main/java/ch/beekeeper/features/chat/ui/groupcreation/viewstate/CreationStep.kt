package ch.beekeeper.features.chat.ui.groupcreation.viewstate

/**
 * The two steps of group chat creation: first the members are picked, then title and avatar.
 */
enum class CreationStep {
    USER_SELECTION,
    META_DATA_INPUT
}
