package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

/**
 * A custom field of a user or profile. The type names the editor used for it (text, textarea,
 * number, email, phone, checkbox, dropdown …). Members are open so wrappers can present synthetic
 * fields (email, admin checkbox) that read and write other objects.
 */
open class ProfileField : RealmObject() {

    open var key: String = ""

    open var label: String = ""

    open var type: String = ""

    open var value: String? = null

    @SerializedName("required")
    open var isRequired: Boolean = false

    @SerializedName("editable")
    open var isEditable: Boolean = false

    open var options: RealmList<DropdownOption> = RealmList()

    /**
     * Checkbox fields keep their state in value as "true"/"false".
     */
    open var boolValue: Boolean
        get() = value?.toBoolean() ?: false
        set(value) {
            this.value = value.toString()
        }
}
