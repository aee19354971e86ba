package ch.beekeeper.sdk.ui.utils.emoji

/**
 * A node of the emoji prefix tree, keyed by code point. A node with a [resource] ends an emoji.
 */
internal class EmojiNode(resource: Int?) {

    var resource: Int? = resource
        private set

    private val children = HashMap<Int, EmojiNode>()

    val isEmoji: Boolean
        get() = resource != null

    fun getChild(codepoint: Int): EmojiNode? = children[codepoint]

    /**
     * Returns the child for [codepoint], creating it if needed. A non-null [resource] marks the child
     * as the end of an emoji, also when the child already exists as part of a longer sequence.
     */
    fun addChild(codepoint: Int, resource: Int?): EmojiNode {
        val child = children.getOrPut(codepoint) { EmojiNode(resource) }
        if (resource != null) {
            child.resource = resource
        }
        return child
    }
}
