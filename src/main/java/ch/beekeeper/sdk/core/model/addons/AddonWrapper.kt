package ch.beekeeper.sdk.core.model.addons

import io.realm.RealmObject
import io.realm.annotations.Ignore

/**
 * Holds one addon of a message. In JSON an addon is {"addon_type": t, "uuid": …, t: {…}}; the
 * whole object is kept in rawJson so unknown types can be written back unchanged
 * (GsonAddonDeserializer). Known addons are stored in the field of their type; addon reads and
 * writes whichever is set.
 */
open class AddonWrapper() : RealmObject() {

    var addonType: String? = null

    var rawJson: String? = null

    var mentionsAddon: MentionsAddon? = null

    var inputOptionsAddon: InputOptionsAddon? = null

    var progressAddon: ProgressAddon? = null

    var awaitIncomingMessageAddon: AwaitIncomingMessageAddon? = null

    var disableInputAddon: DisableInputAddon? = null

    var highlightLastMessageAddon: HighlightLastMessageAddon? = null

    var textOnlyInputAddon: TextOnlyInputAddon? = null

    var nextMessageParametersAddon: NextMessageParametersAddon? = null

    constructor(addon: Addon) : this() {
        this.addonType = ADDON_TYPE_MAP.entries.firstOrNull { it.value == addon.javaClass }?.key
        this.addon = addon
    }

    @Ignore
    private var unknownAddon: Addon? = null

    var addon: Addon?
        get() = mentionsAddon
            ?: inputOptionsAddon
            ?: progressAddon
            ?: awaitIncomingMessageAddon
            ?: disableInputAddon
            ?: highlightLastMessageAddon
            ?: textOnlyInputAddon
            ?: nextMessageParametersAddon
            ?: unknownAddon
        set(value) {
            unknownAddon = null
            mentionsAddon = value as? MentionsAddon
            inputOptionsAddon = value as? InputOptionsAddon
            progressAddon = value as? ProgressAddon
            awaitIncomingMessageAddon = value as? AwaitIncomingMessageAddon
            disableInputAddon = value as? DisableInputAddon
            highlightLastMessageAddon = value as? HighlightLastMessageAddon
            textOnlyInputAddon = value as? TextOnlyInputAddon
            nextMessageParametersAddon = value as? NextMessageParametersAddon
            if (addon == null) {
                // Types this app does not know are kept in memory only.
                unknownAddon = value
            }
        }

    companion object {
        /**
         * The addon types this app understands, by their addon_type value.
         */
        val ADDON_TYPE_MAP: Map<String?, Class<out Addon>> = mapOf(
            "mentions" to MentionsAddon::class.java,
            "input_options" to InputOptionsAddon::class.java,
            "progress" to ProgressAddon::class.java,
            "await_incoming_message" to AwaitIncomingMessageAddon::class.java,
            "disable_input" to DisableInputAddon::class.java,
            "highlight_last_message" to HighlightLastMessageAddon::class.java,
            "text_only_input" to TextOnlyInputAddon::class.java,
            "next_message_parameters" to NextMessageParametersAddon::class.java,
        )
    }
}
