/*
 * Describes a message as either text with a message type and addons, or a file with its usage type
 * and optional media duration. The private constructor can only be reached through the two public
 * constructors.
 */
package ch.beekeeper.sdk.ui.dto

import android.net.Uri
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.addons.AddonWrapper

class RawMessage private constructor(
    val text: String? = null,
    val file: Uri? = null,
    val fileUsageType: FileUsageType? = null,
    val fileMediaDuration: Long? = null,
    val messageType: String = "regular",
    val addons: MutableList<AddonWrapper> = mutableListOf()
) {
    /**
     * Text form leaves the file fields null and copies addons into a new mutable list, so
     * appendAddons never changes the caller's list.
     */
    constructor(text: String, messageType: String = "regular", addons: List<AddonWrapper> = emptyList()) : this(text = text, file = null, messageType = messageType, addons = addons.toMutableList())
    /**
     * File form keeps text null, messageType "regular" and addons empty.
     */
    constructor(file: Uri, fileUsageType: FileUsageType, fileMediaDuration: Long? = null) : this(text = null, file = file, fileUsageType = fileUsageType, fileMediaDuration = fileMediaDuration)

    fun appendAddons(addons: List<AddonWrapper>) {
        this.addons.addAll(addons)
    }
}
