package ch.beekeeper.sdk.core.model

import io.realm.RealmObject

/**
 * One choice of a dropdown profile field. key is the value stored in the field, value the label
 * shown. A no-arg option (null key) stands for "nothing selected".
 */
open class DropdownOption(
    var key: Int? = null,
    var value: String? = null,
) : RealmObject() {

    /**
     * The spinner shows an option through toString().
     */
    override fun toString(): String = value ?: ""
}
